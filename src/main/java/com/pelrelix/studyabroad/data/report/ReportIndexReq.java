/*
 * Report request: type picks whether a note (1) or a user (2) is reported, type_openid is that
 * note's or user's openid, and info carries the reason.
 */
package com.pelrelix.studyabroad.data.report;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 举报
 */
public class ReportIndexReq extends ReqCode {

    /**
     * An unset type stays 0, which is neither of the two listed values.
     */
    private int type;// 1 笔记，2 用户
    private String type_openid;// 被举报的笔记或用户openid
    private String info;// 举报理由

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_openid() {
        return type_openid;
    }

    public void setType_openid(String type_openid) {
        this.type_openid = type_openid;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
