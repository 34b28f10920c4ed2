/*
 * Wraps the server's reply to a join-course-group call in a typed object whose nested DataBean
 * subclass reuses GroupAddRep's group fields without adding any.
 */
package com.pelrelix.studyabroad.data.index.easya;

import com.pelrelix.studyabroad.data.RepCode;
import com.pelrelix.studyabroad.data.group.GroupAddRep;

/**
 * 加入课程群. data is the group, as in GroupAddRep.
 */
public class EaysaAddGroupRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends GroupAddRep.DataBean {
    }
}
