/*
 * Callbacks FansListPresenter calls: first page, appended page, and a successful follow with its
 * row position.
 */
package com.pelrelix.studyabroad.ui.mine.user.fans;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.person.FansListRep;
import com.pelrelix.studyabroad.data.person.FollowAddRep;

public interface FansListView extends BaseView {

    void showData(FansListRep rep);

    void showMoreData(FansListRep rep);

    void onFollowAddSuccess(FollowAddRep rep, int pos);
}
