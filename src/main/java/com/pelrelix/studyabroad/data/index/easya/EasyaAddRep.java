/*
 * Holds the reply to an Easy Access add request on top of the shared RepCode fields: an untyped
 * data value and, in a separate field, a typed DataBean carrying one etopenid string.
 */
package com.pelrelix.studyabroad.data.index.easya;

import com.pelrelix.studyabroad.data.RepCode;

public class EasyaAddRep extends RepCode {
    /**
     * Declared as Object, so any value read from here must be cast by the caller before use.
     */
    private Object data;
    private EasyaAddRep.DataBean dataBean;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public EasyaAddRep.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(EasyaAddRep.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public static class DataBean {
        private String etopenid;

        public String getEtopenid() {
            return etopenid;
        }

        public void setEtopenid(String etopenid) {
            this.etopenid = etopenid;
        }
    }
}
