/*
 * Response body for a professor's detail page. DataBean extends the professor item from the search
 * list with the school name, the courses this professor teaches and the comments about them. Each
 * course entry carries its course group's id, the current user's join state, the member count and
 * member avatars; each comment carries its author, text, time, vote counts and the current user's
 * own vote. CourseListBean is Serializable so a single course can be put into a Bundle, and
 * EvaluationListBean is also the item type of TeachCommentListRep's paged list.
 */
package com.pelrelix.studyabroad.data.index.teach;

import com.pelrelix.studyabroad.data.RepCode;
import com.pelrelix.studyabroad.data.index.IndexSearchListRep;

import java.io.Serializable;
import java.util.List;

/**
 * 教授详情
 */
public class TeachInfoRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inherits every field of the search list item, so code that reads a professor from the list
     * can use the same getters here.
     */
    public static class DataBean extends IndexSearchListRep.DataBean.TeachListBean {

        private String school_name;
        private List<CourseListBean> course_list;// 所教课程
        /**
         * Comments sent with the detail; TeachCommentListRep pages through the same item type and
         * adds a total count.
         */
        private List<EvaluationListBean> evaluation_list;

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public List<CourseListBean> getCourse_list() {
            return course_list;
        }

        public void setCourse_list(List<CourseListBean> course_list) {
            this.course_list = course_list;
        }

        public List<EvaluationListBean> getEvaluation_list() {
            return evaluation_list;
        }

        public void setEvaluation_list(List<EvaluationListBean> evaluation_list) {
            this.evaluation_list = evaluation_list;
        }

        /**
         * Serializable: put in a Bundle by ProfessorInfoCourseFragment.
         */
        public static class CourseListBean implements Serializable {

            /**
             * Links this course to this professor; NoteAddReq sends the same kind of value to file
             * a note under a course.
             */
            private String etopenid;// 课程-教授openid
            /**
             * Has no setter, so code outside this class can only read it; whatever builds this
             * object from the reply must write the field directly.
             */
            private String gopenid;// 课程群openid
            private String number;// 课程编号
            /**
             * Held as a String, so no numeric range is checked in this class.
             */
            private String difficulty;
            private int like_num;
            private int join_num;// 群人数
            /**
             * Any value other than 1, including the default 0 when the key is absent, means not
             * joined.
             */
            private int is_join;// 1 已加入群
            /**
             * Null when the reply omits the key, so check it before iterating.
             */
            private List<String> header_imgs;// 群成员头像url

            public String getEtopenid() {
                return etopenid;
            }

            public void setEtopenid(String etopenid) {
                this.etopenid = etopenid;
            }

            public String getGopenid() {
                return gopenid;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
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

            public int getJoin_num() {
                return join_num;
            }

            public void setJoin_num(int join_num) {
                this.join_num = join_num;
            }

            public int getIs_join() {
                return is_join;
            }

            public void setIs_join(int is_join) {
                this.is_join = is_join;
            }

            public List<String> getHeader_imgs() {
                return header_imgs;
            }

            public void setHeader_imgs(List<String> header_imgs) {
                this.header_imgs = header_imgs;
            }
        }

        /**
         * Also the item type of TeachCommentListRep's list, so a field added here appears in both
         * replies.
         */
        public static class EvaluationListBean {

            private String tcopenid;// 评论openid
            private String usopenid;// 评论人openid
            private String head_img;
            private String nick_name;
            private String comment;// 评论内容
            /**
             * Held as a long, which fits both second and millisecond epoch times, while an int
             * tops out at 2147483647.
             */
            private long add_time;
            private int agree_num;// 点赞数
            private int oppose_num;// 点踩数
            /**
             * An int left unset is 0, which reads as 踩; a neutral state needs some other value,
             * such as -1, set explicitly.
             */
            private int type;// 我的态度：1 赞，0 踩，其他 未表态

            public String getTcopenid() {
                return tcopenid;
            }

            public void setTcopenid(String tcopenid) {
                this.tcopenid = tcopenid;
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
