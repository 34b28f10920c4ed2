/*
 * These are the callbacks the download presenter uses to hand the activity either a first page,
 * which replaces the list, or a further page, which is appended.
 */
package com.pelrelix.studyabroad.ui.mine.note.download;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.user.UserNoteDownloadIndexRep;

public interface DownloadNoteView extends BaseView {

    void showData(UserNoteDownloadIndexRep userNoteDownloadIndexRep);

    void showMoreData(UserNoteDownloadIndexRep userNoteDownloadIndexRep);
}
