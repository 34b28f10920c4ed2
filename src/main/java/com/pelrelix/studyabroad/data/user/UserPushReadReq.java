/*
 * Marks one push as read; id carries that push's int push_id as text.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 推送消息标记已读
 */
public class UserPushReadReq extends ReqCode {

    private String id;// push_id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
