/*
 * Screen contract the note detail presenter drives: each method here follows a successful request
 * and receives the reply or an argument the presenter held, while loading and toast calls come
 * from BaseView.
 */
package com.pelrelix.studyabroad.ui.home.note.info;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.person.NoteInfoRep;
import com.pelrelix.studyabroad.data.report.ReportIndexRep;
import com.pelrelix.studyabroad.data.user.UserNoteAddCollectRep;
import com.pelrelix.studyabroad.data.user.UserNoteInfoSetSaveRep;

public interface NoteInfoView extends BaseView {


  void showData(NoteInfoRep rep);

  void showDownLoadSuccess(String filePath);

    void showReportSuccess(ReportIndexRep result);

    void showCollectSuccess(UserNoteAddCollectRep result);

    void showNoteInfoSetSuccess(UserNoteInfoSetSaveRep result, boolean isEncryption);

    void showNoteInfoDelSuccess(String nopenid);
}
