package com.pelrelix.studyabroad.ui.home.easy.serch;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.pelrelix.studyabroad.data.index.easya.EasyaListRep;

/**
 * Callbacks for the easy search screen: first page of results, further pages appended, and the
 * hot-word list.
 */
public interface EasySearchView extends BaseView {

    void showData(EasyaListRep rep);
    void showMoreData(EasyaListRep rep);
    void showHotWord(IndexSearchHotListRep rep);

    /**
     * The keyword now in the search box; a reply to a request for another keyword is stale.
     */
    String getKeyword();
}
