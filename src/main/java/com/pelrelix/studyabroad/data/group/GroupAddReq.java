/*
 * Request to create a course group: a display name, the course number and the professor, plus the
 * inherited openid.
 */
package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 创建群
 */
public class GroupAddReq extends ReqCode {

    private String name;// 群名称
    /**
     * GroupAddRep.DataBean returns this number again in its reply.
     */
    private String number;// 课程编号
    private String teach;// 教授

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTeach() {
        return teach;
    }

    public void setTeach(String teach) {
        this.teach = teach;
    }
}
