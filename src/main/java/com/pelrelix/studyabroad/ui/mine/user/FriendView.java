/*
 * View contract for FriendActivity, adding nothing to BaseView's methods.
 */
package com.pelrelix.studyabroad.ui.mine.user;

import com.pelrelix.studyabroad.base.BaseView;

public interface FriendView extends BaseView {
}
