/*
 * Callbacks the presenter uses to hand search pages and follow results back to the screen, on top
 * of BaseView's loading, toast and error methods.
 */
package com.pelrelix.studyabroad.ui.mine.user.serch;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.person.FollowAddRep;
import com.pelrelix.studyabroad.data.person.UserSearchRep;

public interface UserSearchView extends BaseView {

    void showData(UserSearchRep response);

    void showMoreData(UserSearchRep response);

    /**
     * pos is the adapter position of the row whose follow button was tapped.
     */
    void onFollowAddSuccess(FollowAddRep response, int pos);
}
