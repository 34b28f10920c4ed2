package com.pelrelix.studyabroad.ui.talk.group.search;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.group.GroupIndexRep;

/**
 * Callbacks for the two ways results arrive: replace the list with page 1 or append a later page.
 */
public interface GroupSearchView extends BaseView {
    void showData(GroupIndexRep rep);
    void showMoreData(GroupIndexRep rep);

    /**
     * The keyword now in the search box; a reply to a request for another keyword is stale.
     */
    String getKeyword();
}
