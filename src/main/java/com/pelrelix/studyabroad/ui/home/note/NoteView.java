/*
 * View contract for the note screen; it adds nothing to BaseView.
 */
package com.pelrelix.studyabroad.ui.home.note;

import com.pelrelix.studyabroad.base.BaseView;

public interface NoteView extends BaseView {
}
