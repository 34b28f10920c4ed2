/*
 * Mirrors EasyaCommentLikeRep for teacher comments: a DataBean with agree_num, oppose_num and type
 * sits under data, beside the shared RepCode fields.
 */
package com.pelrelix.studyabroad.data.index.teach;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * 只返回总点踩，总点赞，type
 */
public class TeachCommentlikeRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The totals are int, so each count tops out at 2,147,483,647.
         */
        private int agree_num;
        private int oppose_num;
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
