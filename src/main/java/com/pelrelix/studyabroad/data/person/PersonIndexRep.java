/*
 * Response body for a user's profile page. DataBean holds the profile owner's id, name, avatar and
 * background image, personal details such as sex, age, school, signature and tags, the follow and
 * fan counts, and whether the current user follows this person.
 */
package com.pelrelix.studyabroad.data.person;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * 个人主页
 */
public class PersonIndexRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The profile owner's id, the kind of value FansListReq takes as usopenid to list this
         * person's followers.
         */
        private String openid;
        private String nick_name;
        private String head_img;
        private String back_banner;// 背景图
        /**
         * Text, not a code, so compare it against 男 or 女 directly.
         */
        private String sex;// 男 / 女
        /**
         * Kept as a String, so turning it into a number must handle an empty or non-numeric value.
         */
        private String age;
        private String school_name;
        private String signature;
        /**
         * In Java, splitting an empty string on commas yields one empty element, so check isEmpty
         * before splitting or a tag-less profile shows one blank tag.
         */
        private String label;// 标签，逗号分隔，没有时为空串
        /**
         * Counts the users this person follows, while fans_num counts the users following this
         * person.
         */
        private int follow_num;
        private int fans_num;
        private int is_follow;// 我是否关注了他

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getBack_banner() {
            return back_banner;
        }

        public void setBack_banner(String back_banner) {
            this.back_banner = back_banner;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(int follow_num) {
            this.follow_num = follow_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}
