/*
 * Empty model class for the notes section, with no data or behaviour.
 */
package com.pelrelix.studyabroad.ui.mine.note;

public class MineNoteModel {
}
