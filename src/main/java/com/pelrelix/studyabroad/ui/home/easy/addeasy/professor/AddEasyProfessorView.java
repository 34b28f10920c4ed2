package com.pelrelix.studyabroad.ui.home.easy.addeasy.professor;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.index.teach.TeachListsRep;

/**
 * Callbacks for the first page and for appended pages of search results.
 */
public interface AddEasyProfessorView extends BaseView {

    void showData(TeachListsRep teachRep);

    void showMoreData(TeachListsRep teachRep);

    /**
     * The keyword now in the search box; a reply to a request for another keyword is stale.
     */
    String getKeyword();
}
