package com.pelrelix.studyabroad.ui.talk.group;

import com.pelrelix.studyabroad.base.BasePresenter;

/**
 * 讨论组
 */

public class GroupPresenter extends BasePresenter<GroupView> {
}
