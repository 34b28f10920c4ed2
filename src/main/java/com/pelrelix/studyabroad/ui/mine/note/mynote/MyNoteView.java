/*
 * Callbacks through which MyNotePresenter hands first-page and next-page results to the screen.
 */
package com.pelrelix.studyabroad.ui.mine.note.mynote;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.user.UserNoteIndexRep;

public interface MyNoteView extends BaseView {
    void showData(UserNoteIndexRep rep);
    void showMoreData(UserNoteIndexRep rep);
}
