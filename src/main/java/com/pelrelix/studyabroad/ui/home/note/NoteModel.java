/*
 * An empty class with no fields or methods.
 */
package com.pelrelix.studyabroad.ui.home.note;

public class NoteModel {
}
