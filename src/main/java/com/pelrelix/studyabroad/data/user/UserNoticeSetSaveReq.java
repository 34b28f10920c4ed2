/*
 * Saves the new-follower alert switch: 1 turns it on, 0 turns it off, and an unset field sends 0.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 保存消息设置
 */
public class UserNoticeSetSaveReq extends ReqCode {

    private int fans;// 新粉丝提醒，1 开 0 关

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }
}
