/*
 * Wraps the result of liking or disliking an Easy Access comment: a DataBean under data with the
 * updated agree and oppose totals and a type value, beside the common RepCode fields.
 */
package com.pelrelix.studyabroad.data.index.easya;

import com.pelrelix.studyabroad.data.RepCode;

public class EasyaCommentLikeRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int agree_num;
        private int oppose_num;
        /**
         * type is a bare int; this class defines no constants for it, unlike the like_type values
         * in EasyaCommentLikeReq.
         */
        private int type;

        public int getAgree_num() {
            return agree_num;
        }

        public void setAgree_num(int agree_num) {
            this.agree_num = agree_num;
        }

        public int getOppose_num() {
            return oppose_num;
        }

        public void setOppose_num(int oppose_num) {
            this.oppose_num = oppose_num;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
