/*
 * Callbacks the presenter uses: showData replaces the list with page 1, and showMoreData appends a
 * later page.
 */
package com.pelrelix.studyabroad.ui.mine.user.home.note;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.person.PersonNoteListRep;

public interface UserHomeNoteListView extends BaseView {

    void showData(PersonNoteListRep rep);

    void showMoreData(PersonNoteListRep rep);

}
