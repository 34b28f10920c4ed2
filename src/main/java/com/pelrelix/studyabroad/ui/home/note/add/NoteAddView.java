/*
 * Screen callbacks for the presenter's two successful results, on top of BaseView's loading and
 * message methods.
 */
package com.pelrelix.studyabroad.ui.home.note.add;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.person.NoteAddRep;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;

public interface NoteAddView extends BaseView {

    /**
     * position is the same value that was passed to NoteAddPresenter.onUpLoad.
     */
    void onUpLoadSuccess(UpLoadRep rep, int position);

    void onAddEasySuccess(NoteAddRep rep);
}
