/*
 * Callbacks that GroupNoteAddPresenter uses to hand successful upload and note-save results back
 * to the screen.
 */
package com.pelrelix.studyabroad.ui.talk.group.note.add;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.group.GroupNoteSaveRep;
import com.pelrelix.studyabroad.data.upload.UpLoadRep;

public interface GroupNoteAddView extends BaseView {
    /**
     * position is the value given to onUpLoad, returned unchanged.
     */
    void onUpLoadSuccess(UpLoadRep upLoadRep, int position);

    void onAddEasySuccess(GroupNoteSaveRep groupNoteSaveRep);

}
