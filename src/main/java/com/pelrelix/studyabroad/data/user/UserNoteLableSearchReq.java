/*
 * Tag autocomplete request; keyword is the text typed so far, which the response completes into
 * full tag names.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 笔记标签联想
 */
public class UserNoteLableSearchReq extends ReqCode {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
