/*
 * Presenter for FriendActivity with no behaviour beyond what BasePresenter gives.
 */
package com.pelrelix.studyabroad.ui.mine.user;

import com.pelrelix.studyabroad.base.BasePresenter;

public class FriendPresenter extends BasePresenter<FriendView> {
}
