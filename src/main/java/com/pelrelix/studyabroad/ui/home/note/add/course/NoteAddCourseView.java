package com.pelrelix.studyabroad.ui.home.note.add.course;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.user.EasyaTeachSeachRep;

/**
 * Results for the course search screen: showData replaces the list and showMoreData appends a
 * page.
 */
public interface NoteAddCourseView extends BaseView {
    void showData(EasyaTeachSeachRep rep);

    void showMoreData(EasyaTeachSeachRep rep);

    /**
     * The keyword now in the search box; a reply to a request for another keyword is stale.
     */
    String getKeyword();
}
