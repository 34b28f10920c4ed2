/*
 * Callbacks the presenter makes to the note detail screen, one for each finished action. Each
 * receives either the server reply or a value the caller gave with the request, such as fileName,
 * isEncryption or nopenid.
 */
package com.pelrelix.studyabroad.ui.talk.group.note.info;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.group.GroupNoteInfoRep;
import com.pelrelix.studyabroad.data.report.ReportIndexRep;
import com.pelrelix.studyabroad.data.user.UserNoteAddCollectRep;
import com.pelrelix.studyabroad.data.user.UserNoteInfoSetSaveRep;

public interface GroupNoteInfoView extends BaseView {

    void showData(GroupNoteInfoRep rep);

    void showDownLoadSuccess(String fileName);

    void showReportSuccess(ReportIndexRep reportIndexRep);

    void showCollectSuccess(UserNoteAddCollectRep rep);

    void showNoteInfoSetSuccess(UserNoteInfoSetSaveRep rep, boolean isEncryption);

    void showNoteInfoDelSuccess(String nopenid);

}
