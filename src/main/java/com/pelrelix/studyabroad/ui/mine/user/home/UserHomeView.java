/*
 * Screen callbacks the presenter calls after a successful profile load, follow or report; loading,
 * toast and error display come from BaseView.
 */
package com.pelrelix.studyabroad.ui.mine.user.home;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.person.FollowAddRep;
import com.pelrelix.studyabroad.data.person.PersonIndexRep;
import com.pelrelix.studyabroad.data.report.ReportIndexRep;

public interface UserHomeView extends BaseView {

    void showData(PersonIndexRep data);

    void onFollowAddSuccess(FollowAddRep data);

    void  showReportSuccess(ReportIndexRep data) ;
}
