package com.pelrelix.studyabroad.data.index.easya;

import com.pelrelix.studyabroad.data.RepCode;

import java.util.List;

/**
 * 课程评价列表
 */
public class EasyaCommentListRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int total;// 评价总数
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String ecopenid;// 评论openid
            private String usopenid;// 评论人openid
            private String head_img;
            private String nick_name;
            private String comment;// 评论内容
            private long add_time;
            private int agree_num;// 点赞数
            private int oppose_num;// 点踩数
            private int type;// 我的态度：1 赞，0 踩，其他 未表态

            public String getEcopenid() {
                return ecopenid;
            }

            public void setEcopenid(String ecopenid) {
                this.ecopenid = ecopenid;
            }

            public String getUsopenid() {
                return usopenid;
            }

            public void setUsopenid(String usopenid) {
                this.usopenid = usopenid;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public long getAdd_time() {
                return add_time;
            }

            public void setAdd_time(long add_time) {
                this.add_time = add_time;
            }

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
}
