/*
 * Callbacks that GroupInfoPresenter uses to push results to the group info screen, alongside the
 * loading, toast and error calls from BaseView; each one runs only for a reply whose success flag
 * is set.
 */
package com.pelrelix.studyabroad.ui.talk.group.info;

import ch.ielse.view.SwitchView;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.group.GroupInfoRep;
import com.pelrelix.studyabroad.data.group.GroupLoginOutRep;
import com.pelrelix.studyabroad.data.group.GroupNameSaveRep;
import com.pelrelix.studyabroad.data.group.GroupSetRep;

public interface GroupInfoView extends BaseView {
    void showData(GroupInfoRep rep);

    void onSetSuccess(GroupSetRep rep, boolean isOpened, SwitchView view);

    void onGroupNameSaveSuccess(GroupNameSaveRep rep, String group_name);

    void onGroupLoginOutSuccess(GroupLoginOutRep rep);
}
