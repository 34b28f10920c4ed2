/*
 * Request that saves part or all of the user's profile. Only fields that were set are sent, so a
 * screen fills in just what it edits, for example only head_img after an avatar upload. Location
 * is split into province and city for the home country and usa_province and usa_city for the US,
 * whereas PersonDataRep returns it as area and domestic_city.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 保存个人资料. Only the fields that are set are sent, so each screen updates its own part.
 */
public class PersonDataSaveReq extends ReqCode {

    private String nick_name;
    private String head_img;
    /**
     * back_banner has no counterpart in PersonDataRep, so the current banner is not read back
     * through that response.
     */
    private String back_banner;// 背景图
    private String sex;// 男 / 女
    private String age;
    private String signature;
    private String province;// 国内省份
    private String city;// 国内城市
    private String usa_province;// 美国州
    /**
     * A field left null is not sent, but an empty string is, so clearing a value and skipping it
     * are different requests.
     */
    private String usa_city;// 美国城市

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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUsa_province() {
        return usa_province;
    }

    public void setUsa_province(String usa_province) {
        this.usa_province = usa_province;
    }

    public String getUsa_city() {
        return usa_city;
    }

    public void setUsa_city(String usa_city) {
        this.usa_city = usa_city;
    }
}
