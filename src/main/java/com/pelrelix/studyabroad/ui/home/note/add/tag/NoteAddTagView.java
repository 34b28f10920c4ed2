package com.pelrelix.studyabroad.ui.home.note.add.tag;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.user.UserNoteLableSearchRep;

public interface NoteAddTagView extends BaseView {

    /**
     * Called on the main thread with a successful search response.
     */
    void showData(UserNoteLableSearchRep rep);

    /**
     * The keyword now in the search box; a reply to a request for another keyword is stale.
     */
    String getKeyword();
}
