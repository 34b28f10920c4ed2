/*
 * Submits a comment on an Easy Access entry, picked by etopenid, together with a like or dislike
 * flag, a difficulty score and the comment text. It is built either empty and filled with setters
 * or through the four-argument constructor.
 */
package com.pelrelix.studyabroad.data.index.easya;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * Easy Access 评论
 */
public class EasyaCommentSaveReq extends ReqCode {
    /**
     * TYPE_LIKE and TYPE_DISLIKE are the 1 and 0 values for like_type; the field itself is a plain
     * int and takes any value.
     */
    public static final int TYPE_LIKE = 1;
    public static final int TYPE_DISLIKE = 0;

    private String etopenid;
    private int like_type;
    private float difficulty;
    private String comment;

    public EasyaCommentSaveReq() {

    }

    /**
     * Sets only the four fields declared here; the inherited openid is left untouched, unlike the
     * like requests whose constructors assign it.
     */
    public EasyaCommentSaveReq(String etopenid, int like_type, float difficulty, String comment) {
        this.etopenid = etopenid;
        this.like_type = like_type;
        this.difficulty = difficulty;
        this.comment = comment;
    }

    public String getEtopenid() {
        return etopenid;
    }

    public void setEtopenid(String etopenid) {
        this.etopenid = etopenid;
    }

    public int getLike_type() {
        return like_type;
    }

    public void setLike_type(int like_type) {
        this.like_type = like_type;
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
