/*
 * Carries one feedback submission: the text, a numeric type, a contact handle and the URLs of
 * uploaded images, with openid inherited from ReqCode.
 */
package com.pelrelix.studyabroad.data.advice;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 意见反馈
 */
public class AdviceIndexReq extends ReqCode {

    private String content;// 反馈内容
    /**
     * type is a primitive, so an unset value reads as 0, not null.
     */
    private int type;// 反馈类型
    private String wx_account;// 联系方式
    /**
     * All URLs travel in one string; for example, two uploads give "u1,u2".
     */
    private String imgs;// 已上传图片url，逗号分隔

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWx_account() {
        return wx_account;
    }

    public void setWx_account(String wx_account) {
        this.wx_account = wx_account;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
