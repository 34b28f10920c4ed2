/*
 * Saves one academic record for the user: school, major, degree and enrolment year. The same
 * request both creates and edits; setting eopenid to an existing record's id selects that record,
 * and leaving it null adds a new one.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 保存学术信息 (eopenid only when editing)
 */
public class EducationInfoSaveReq extends ReqCode {

    private String eopenid;// 学术信息id，编辑时传
    private String school;
    private String major;// 专业
    private String education;// 学历
    /**
     * The year is a String, so it is sent as text rather than a number.
     */
    private String enrolment_time;// 入学年份

    public String getEopenid() {
        return eopenid;
    }

    public void setEopenid(String eopenid) {
        this.eopenid = eopenid;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEnrolment_time() {
        return enrolment_time;
    }

    public void setEnrolment_time(String enrolment_time) {
        this.enrolment_time = enrolment_time;
    }
}
