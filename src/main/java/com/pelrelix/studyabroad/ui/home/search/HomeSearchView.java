/*
 * Receives the home search presenter's results. The home search shows the same three results as
 * the note search (a first page, an extra page, the hot-word list), so it is that view.
 */
package com.pelrelix.studyabroad.ui.home.search;

import com.pelrelix.studyabroad.ui.home.note.serch.NoteSearchView;

public interface HomeSearchView extends NoteSearchView {
}
