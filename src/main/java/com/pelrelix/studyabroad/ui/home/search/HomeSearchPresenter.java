/*
 * Drives the home search. The requests and the EmptyLayout handling are the note search's: the
 * request's type (1 for the home search) decides what the server searches.
 */
package com.pelrelix.studyabroad.ui.home.search;

import com.pelrelix.studyabroad.ui.home.note.serch.NoteSearchPresenter;

public class HomeSearchPresenter extends NoteSearchPresenter {
}
