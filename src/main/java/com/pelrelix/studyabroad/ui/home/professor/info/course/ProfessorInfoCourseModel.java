/*
 * Offers a static getData hook that takes a parameter string and a callback.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.course;

import com.pelrelix.studyabroad.base.MvpCallback;

public class ProfessorInfoCourseModel {
    public static void getData(String getOpenIdParams, MvpCallback<String> mvpCallback) {
    }
}
