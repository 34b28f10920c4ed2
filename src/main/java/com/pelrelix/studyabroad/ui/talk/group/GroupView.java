/*
 * View contract for the group screen: BaseView plus a text display.
 */
package com.pelrelix.studyabroad.ui.talk.group;

import com.pelrelix.studyabroad.base.BaseView;

/**
 * 讨论组
 */

public interface GroupView extends BaseView {
    void showData(String text);
}
