/*
 * Presenter for the note screen; it adds nothing to BasePresenter.
 */
package com.pelrelix.studyabroad.ui.home.note;

import com.pelrelix.studyabroad.base.BasePresenter;

public class NotePresenter extends BasePresenter<NoteView> {
}
