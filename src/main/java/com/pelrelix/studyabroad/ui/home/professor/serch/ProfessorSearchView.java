/*
 * Callbacks that ProfessorSearchPresenter uses to deliver the first result page, later pages and
 * the hot-word list to the screen.
 */
package com.pelrelix.studyabroad.ui.home.professor.serch;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.pelrelix.studyabroad.data.index.teach.TeachListsRep;

public interface ProfessorSearchView extends BaseView {
    void showData(TeachListsRep rep);


    void showMoreData(TeachListsRep rep);

    void showHotWord(IndexSearchHotListRep rep);

    /**
     * The keyword now in the search box; a reply to a request for another keyword is stale.
     */
    String getKeyword();
}
