/*
 * Receives the home search presenter's successful results: a first page, an extra page, and the
 * hot-word list.
 */
package com.pelrelix.studyabroad.ui.home.search;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.pelrelix.studyabroad.data.index.IndexSearchListRep;

public interface HomeSearchView extends BaseView {

    void showHotWord(IndexSearchHotListRep rep);

    void showData(IndexSearchListRep rep);

    void showMoreData(IndexSearchListRep rep);

}
