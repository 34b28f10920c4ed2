/*
 * Response holding the profile shown by the edit-profile screen. DataBean carries the display
 * fields, the user's location, the contact and social accounts linked to the account, and a list
 * of academic records. An account field that is not linked comes back empty, which is how the
 * screen tells linked from unlinked. Each education record is Serializable, so a single record can
 * be handed to EducationInfoActivity, and its eopenid is the same field that EducationInfoSaveReq
 * sends to edit that record.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.RepCode;

import java.io.Serializable;
import java.util.List;

/**
 * 个人资料 shown by the edit-profile screen
 */
public class PersonDataRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the nested EducationListBean this is not Serializable, so only single education
     * records, not the whole profile, can go into an Intent.
     */
    public static class DataBean {

        private String nick_name;
        private String head_img;
        private String sex;// 男 / 女
        /**
         * age is a String, matching PersonDataSaveReq, so no number parsing happens in this model.
         */
        private String age;
        /**
         * area is one display string combining US state and city, while PersonDataSaveReq sends
         * those two parts separately as usa_province and usa_city.
         */
        private String area;// 所在地区 (美国州 城市)
        /**
         * Only the domestic city comes back here, whereas saves send province and city separately.
         */
        private String domestic_city;// 国内城市
        private String signature;
        /**
         * area_code belongs with mobile; both are needed to show the bound number.
         */
        private String area_code;// 手机区号
        private String mobile;// 绑定的手机，未绑定为空
        private String email;// 绑定的邮箱，未绑定为空
        private String wx;// 绑定的微信，未绑定为空
        private String ing;// Instagram，未绑定为空
        private String fb;// Facebook，未绑定为空
        /**
         * When the response has no education_list key this stays null, so readers must handle null
         * as well as an empty list.
         */
        private List<EducationListBean> education_list;// 学术信息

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

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDomestic_city() {
            return domestic_city;
        }

        public void setDomestic_city(String domestic_city) {
            this.domestic_city = domestic_city;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        public String getIng() {
            return ing;
        }

        public void setIng(String ing) {
            this.ing = ing;
        }

        public String getFb() {
            return fb;
        }

        public void setFb(String fb) {
            this.fb = fb;
        }

        public List<EducationListBean> getEducation_list() {
            return education_list;
        }

        public void setEducation_list(List<EducationListBean> education_list) {
            this.education_list = education_list;
        }

        /**
         * Serializable: passed to EducationInfoActivity as an Intent extra.
         */
        public static class EducationListBean implements Serializable {

            /**
             * Passing this id back as EducationInfoSaveReq.eopenid edits this record instead of
             * adding a new one.
             */
            private String eopenid;// 学术信息id
            private String school;
            private String major;// 专业
            private String education;// 学历
            /**
             * Year kept as text, the same type as in EducationInfoSaveReq.
             */
            private String enrolment_time;// 入学年份

            public String getEopenid() {
                return eopenid;
            }

            public void setEopenid(String eopenid) {
                this.eopenid = eopenid;
            }

            public String getSchool() {
                return school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public String getMajor() {
                return major;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getEnrolment_time() {
                return enrolment_time;
            }

            public void setEnrolment_time(String enrolment_time) {
                this.enrolment_time = enrolment_time;
            }
        }
    }
}
