/*
 * Screen contract for group notes: showData renders a first load and showMoreData adds later
 * pages.
 */
package com.pelrelix.studyabroad.ui.talk.group.note;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.group.GroupNoteIndexRep;

public interface GroupNoteView extends BaseView {
    void showData(GroupNoteIndexRep rep);

    void showMoreData(GroupNoteIndexRep rep);
}
