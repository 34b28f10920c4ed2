/*
 * Submits a comment on a teacher's teaching style: the teacher's tsopenid, a like or dislike flag
 * and the text, on top of ReqCode. Unlike EasyaCommentSaveReq it carries no difficulty score.
 */
package com.pelrelix.studyabroad.data.index.teach;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 教授 Teaching Style 评论
 */
public class TeachCommentSaveReq extends ReqCode {
    public static final int TYPE_LIKE = 1;
    public static final int TYPE_DISLIKE = 0;

    /**
     * like_type:  1赞   0踩
     * tsopenid 	教授openid
     */
    private String tsopenid;
    private int like_type;
    private String comment;

    public TeachCommentSaveReq() {

    }

    /**
     * Sets the three declared fields only; like_type is stored as given, and only 1 and 0 have
     * named constants.
     */
    public TeachCommentSaveReq(String tsopenid, int like_type, String comment) {
        this.tsopenid = tsopenid;
        this.like_type = like_type;
        this.comment = comment;
    }

    public String getTsopenid() {
        return tsopenid;
    }

    public void setTsopenid(String tsopenid) {
        this.tsopenid = tsopenid;
    }

    public int getLike_type() {
        return like_type;
    }

    public void setLike_type(int like_type) {
        this.like_type = like_type;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
