/*
 * Callbacks that deliver a replaced first page or an appended later page.
 */
package com.pelrelix.studyabroad.ui.home.note.list;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.index.note.NoteListRep;

public interface NoteListView extends BaseView {
    void showData(NoteListRep rep);
    void showMoreData(NoteListRep rep);
}
