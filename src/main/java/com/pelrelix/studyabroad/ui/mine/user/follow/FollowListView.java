/*
 * Callbacks FollowListPresenter invokes: showData for page one, showMoreData for appended pages,
 * onFollowAddSuccess with the clicked position.
 */
package com.pelrelix.studyabroad.ui.mine.user.follow;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.person.FollowAddRep;
import com.pelrelix.studyabroad.data.person.FollowListRep;

public interface FollowListView extends BaseView {

    void showData(FollowListRep rep);

    void showMoreData(FollowListRep rep);

    void onFollowAddSuccess(FollowAddRep rep, int pos);
}
