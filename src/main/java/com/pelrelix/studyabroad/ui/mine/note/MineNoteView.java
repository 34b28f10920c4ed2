/*
 * View contract for the notes section, declaring nothing beyond BaseView.
 */
package com.pelrelix.studyabroad.ui.mine.note;

import com.pelrelix.studyabroad.base.BaseView;

public interface MineNoteView extends BaseView {
}
