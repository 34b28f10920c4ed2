/*
 * Presenter for MineNoteView that declares no members beyond BasePresenter's.
 */
package com.pelrelix.studyabroad.ui.mine.note;

import com.pelrelix.studyabroad.base.BasePresenter;

public class MineNotePresenter extends BasePresenter<MineNoteView> {
}
