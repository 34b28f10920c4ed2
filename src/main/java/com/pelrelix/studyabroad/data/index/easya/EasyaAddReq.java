/*
 * Carries an Easy Access join application on top of whatever ReqCode holds: the short name, its
 * number, a teacher name, a difficulty score and a comment. It can be built empty and filled
 * through setters, or filled in one go by the five-argument constructor.
 */
package com.pelrelix.studyabroad.data.index.easya;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 申请 添加 Easy Access （简言）申请加入
 */
public class EasyaAddReq extends ReqCode {
    private String eaysa_name;
    private String number;
    private String teach_name;
    /**
     * Difficulty is a float with no range check in this class; whatever value is set is stored as
     * given.
     */
    private float difficulty;
    private String comment;

    public EasyaAddReq() {

    }

    /**
     * Argument order matches field order; number is a String, so leading zeros or letters in it
     * are kept as typed.
     */
    public EasyaAddReq(String eaysa_name, String number, String teach_name, float difficulty, String comment) {
        this.eaysa_name = eaysa_name;
        this.number = number;
        this.teach_name = teach_name;
        this.difficulty = difficulty;
        this.comment = comment;
    }

    public String getEaysa_name() {
        return eaysa_name;
    }

    public void setEaysa_name(String eaysa_name) {
        this.eaysa_name = eaysa_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTeach_name() {
        return teach_name;
    }

    public void setTeach_name(String teach_name) {
        this.teach_name = teach_name;
    }

    public float getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(float difficulty) {
        this.difficulty = difficulty;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
