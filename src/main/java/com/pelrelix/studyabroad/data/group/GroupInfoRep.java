/*
 * Response for one group's details. The inherited RepCode fields sit beside a single DataBean
 * holding the group's id, names, images, member count, notice, owner and 0/1 setting flags. OPEN
 * and CLOSE give names to the 1 and 0 values those flags hold.
 */
package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.RepCode;

public class GroupInfoRep extends RepCode {



    /**
     * Null until set, so callers must check it before reading group fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder of the group fields, with one getter and setter per field and no logic.
     */
    public static class DataBean {

        private String gopenid;
        private String name;
        private String img;

        /**
         * Accessors for the two flags appear before their field declarations below.
         */
        public int getIs_lesson_reminding() {
            return is_lesson_reminding;
        }

        public void setIs_lesson_reminding(int is_lesson_reminding) {
            this.is_lesson_reminding = is_lesson_reminding;
        }

        public int getIs_notice() {
            return is_notice;
        }

        public void setIs_notice(int is_notice) {
            this.is_notice = is_notice;
        }

        /**
         * Int fields read as 0 when never set, which is the same as CLOSE.
         */
        private int num;
        private String notice;
        /**
         * Kept separate from name; each has its own accessor pair.
         */
        private String group_name;
        /**
         * The three flags are 0/1 values, matching CLOSE and OPEN.
         */
        private int is_top;
        private int is_notice;
        private int is_lesson_reminding;
        /**
         * Owner id, nick name and image describe the group owner, apart from the group's own name
         * and img.
         */
        private String owner_uid;
        private String owner_nick_name;
        private String owner_img;
        private String easya_number;
        /**
         * A single string, not a list, even though it carries images for the member list.
         */
        private String user_list_img;

        public String getGopenid() {
            return gopenid;
        }

        public void setGopenid(String gopenid) {
            this.gopenid = gopenid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public String getOwner_uid() {
            return owner_uid;
        }

        public void setOwner_uid(String owner_uid) {
            this.owner_uid = owner_uid;
        }

        public String getOwner_nick_name() {
            return owner_nick_name;
        }

        public void setOwner_nick_name(String owner_nick_name) {
            this.owner_nick_name = owner_nick_name;
        }

        public String getOwner_img() {
            return owner_img;
        }

        public void setOwner_img(String owner_img) {
            this.owner_img = owner_img;
        }

        public String getEasya_number() {
            return easya_number;
        }

        public void setEasya_number(String easya_number) {
            this.easya_number = easya_number;
        }

        public String getUser_list_img() {
            return user_list_img;
        }

        public void setUser_list_img(String user_list_img) {
            this.user_list_img = user_list_img;
        }
    }

    /**
     * 群状态常量，用来显示和控制
     */
    public static final int OPEN=1;//打开
    /**
     * Paired with OPEN so that a flag value can be compared by name.
     */
    public static final int CLOSE=0;//关闭

}
