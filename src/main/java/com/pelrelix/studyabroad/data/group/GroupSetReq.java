package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * Changes group settings. At least one of the three flags must be set.
 */
public class GroupSetReq extends ReqCode {
    /**
     * gopenid	是	string	群ID
     * is_top	否	string	是否置顶，0-否；1-是，三个参数必填一个，不可全为空，置顶时可不用传免打扰和上课提醒
     * is_notice	否	string	是否接受免打扰，0-否；1-是，三个参数必填一个，不可全为空，免打扰时可不用传置顶和上课提醒
     * is_lesson_reminding	否	string	是否上课提醒，0-否；1-是，三个参数必填一个，不可全为空，上课提醒时可不用传置顶和免打扰
     * is_top=1、is_notice=0时可同时使用;
     */

    private String gopenid;
    /**
     * Integer rather than int, so a flag that was never set stays null instead of 0.
     */
    private Integer is_top;
    private Integer is_notice;
    private Integer is_lesson_reminding;

    public String getGopenid() {
        return gopenid;
    }

    public void setGopenid(String gopenid) {
        this.gopenid = gopenid;
    }

    /**
     * Returns null for a flag that was never set.
     */
    public Integer getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public Integer getIs_notice() {
        return is_notice;
    }

    public void setIs_notice(int is_notice) {
        this.is_notice = is_notice;
    }

    public Integer getIs_lesson_reminding() {
        return is_lesson_reminding;
    }

    public void setIs_lesson_reminding(int is_lesson_reminding) {
        this.is_lesson_reminding = is_lesson_reminding;
    }
}
