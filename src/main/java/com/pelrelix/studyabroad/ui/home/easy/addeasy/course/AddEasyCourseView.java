package com.pelrelix.studyabroad.ui.home.easy.addeasy.course;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.index.group.GroupShortNameListRep;

/**
 * Callbacks for the first page of results and for appended pages.
 */
public interface AddEasyCourseView extends BaseView {
    void showData(GroupShortNameListRep rep);

    void showMoreData(GroupShortNameListRep rep);

    /**
     * The keyword now in the search box; a reply to a request for another keyword is stale.
     */
    String getKeyword();
}
