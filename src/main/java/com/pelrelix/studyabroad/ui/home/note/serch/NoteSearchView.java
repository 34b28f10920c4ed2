/*
 * Receives the note search presenter's successful results: a first page, an extra page, and the
 * hot-word list.
 */
package com.pelrelix.studyabroad.ui.home.note.serch;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.pelrelix.studyabroad.data.index.IndexSearchListRep;

public interface NoteSearchView extends BaseView {

    void showData(IndexSearchListRep rep);

    void showMoreData(IndexSearchListRep rep);

    void showHotWord(IndexSearchHotListRep rep);

    /**
     * The keyword now in the search box; a reply to a request for another keyword is stale.
     */
    String getKeyword();
}
