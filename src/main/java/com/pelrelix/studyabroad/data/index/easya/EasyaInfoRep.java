/*
 * Course detail reply: the course's number, name, type and credits, plus a list of the professors
 * who teach it. Each professor entry has a difficulty, a like count, recommender avatars and some
 * inline reviews. Each review holds its author, text, time, agree and oppose counts and the
 * current user's vote. Every nested bean is Serializable, so the whole detail, lists included, can
 * be passed between screens. EasyaCommentListRep reuses the review bean for its paged lists.
 */
package com.pelrelix.studyabroad.data.index.easya;

import com.pelrelix.studyabroad.data.RepCode;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情 with the professors who teach it.
 */
public class EasyaInfoRep extends RepCode {

    /**
     * Stays null if the reply omits data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable: handed to other screens in Intents and Bundles.
     */
    public static class DataBean implements Serializable {

        private String number;// 课程编号
        private String name;
        /**
         * type and units are strings, so credits must be parsed before any arithmetic.
         */
        private String type;// 课程类型，shown as text
        private String units;// 学分
        /**
         * Each entry pairs this course with one professor; its etopenid is the key that
         * EasyaCommentListReq sends to fetch further reviews.
         */
        private List<TeachListBean> teach_list;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public List<TeachListBean> getTeach_list() {
            return teach_list;
        }

        public void setTeach_list(List<TeachListBean> teach_list) {
            this.teach_list = teach_list;
        }

        /**
         * Java serialization also writes nested objects, so EvaluationListBean implements
         * Serializable too; without that, passing this bean would throw NotSerializableException.
         */
        public static class TeachListBean implements Serializable {

            private String etopenid;// 课程-教授openid
            private String name;// 教授
            /**
             * A numeric string such as "3", which must be parsed before it is used as a number or
             * a rating.
             */
            private String difficulty;// 难度，数字字符串
            private int like_num;
            private List<String> recommender_list;// 推荐人头像url
            /**
             * Holds only the reviews sent with the detail; the full paged list comes from
             * EasyaCommentListRep, whose ListBean extends EvaluationListBean.
             */
            private List<EvaluationListBean> evaluation_list;
            /**
             * A primitive, so every parsed entry starts unselected (false) until UI code sets it;
             * it is also serialized, so the choice survives being passed in an Intent.
             */
            private boolean selected;// client side: chosen in the list

            public String getEtopenid() {
                return etopenid;
            }

            public void setEtopenid(String etopenid) {
                this.etopenid = etopenid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDifficulty() {
                return difficulty;
            }

            public void setDifficulty(String difficulty) {
                this.difficulty = difficulty;
            }

            public int getLike_num() {
                return like_num;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public List<String> getRecommender_list() {
                return recommender_list;
            }

            public void setRecommender_list(List<String> recommender_list) {
                this.recommender_list = recommender_list;
            }

            public List<EvaluationListBean> getEvaluation_list() {
                return evaluation_list;
            }

            public void setEvaluation_list(List<EvaluationListBean> evaluation_list) {
                this.evaluation_list = evaluation_list;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * EasyaCommentListRep.DataBean.ListBean extends this class, so a field added here
             * appears in both replies.
             */
            public static class EvaluationListBean implements Serializable {

                private String ecopenid;// 评论openid
                private String usopenid;// 评论人openid
                private String head_img;
                private String nick_name;
                private String comment;// 评论内容
                /**
                 * Held as a long; this class does not fix its unit, so formatting code must know
                 * whether it counts seconds or milliseconds.
                 */
                private long add_time;
                /**
                 * agree_num and oppose_num are primitive counts, so a missing key reads as 0.
                 */
                private int agree_num;// 点赞数
                private int oppose_num;// 点踩数
                /**
                 * A missing key leaves the default 0, which reads as the 0 case; a value of "no
                 * vote" is recognized only from an explicit value other than 0 or 1, such as 2.
                 */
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
}
