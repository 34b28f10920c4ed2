package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.RepCode;
import com.pelrelix.studyabroad.data.login.LoginRep;

import java.io.Serializable;
import java.util.List;

/**
 * 绑定学校. On success data is the logged-in user; with code 9999 it is the list of schools to
 * choose from. dataBean is the typed form of data, filled by the caller. Serializable: it is
 * passed in an Intent.
 */
public class SchooleBindRep extends RepCode implements Serializable {

    /**
     * Kept untyped; callers turn it into DataBean with a Gson round-trip.
     */
    private Object data;
    private DataBean dataBean;// client side

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public static class DataBean extends LoginRep.DataBean {

        private List<SchoolListBean> school_list;// 可选学校，code 9999 时

        public List<SchoolListBean> getSchool_list() {
            return school_list;
        }

        public void setSchool_list(List<SchoolListBean> school_list) {
            this.school_list = school_list;
        }

        public static class SchoolListBean implements Serializable {

            private String school_name;

            public String getSchool_name() {
                return school_name;
            }

            public void setSchool_name(String school_name) {
                this.school_name = school_name;
            }
        }
    }
}
