/*
 * Saves the user's tags as one comma-separated string; for example, three tags a, b and c are sent
 * as "a,b,c".
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 保存我的标签
 */
public class UserLabelSaveReq extends ReqCode {

    private String label;// 标签，逗号分隔

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
