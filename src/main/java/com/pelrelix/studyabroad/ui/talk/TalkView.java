/*
 * Screen contract driven by TalkPresenter: the two showData overloads are chosen by argument type,
 * and onSuccess receives a successful GroupAddRep.
 */
package com.pelrelix.studyabroad.ui.talk;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.group.GroupAddRep;
import com.pelrelix.studyabroad.data.group.GroupInfoRep;
import com.pelrelix.studyabroad.data.person.PersonIndexRep;

public interface TalkView extends BaseView {
    void showData(PersonIndexRep personIndexRep);

    void showData(GroupInfoRep groupInfoRep);

    void onSuccess(GroupAddRep rep);
}
