/*
 * Asks to like or dislike one teacher comment, picked by tcopenid, for the user held in the
 * inherited openid.
 */
package com.pelrelix.studyabroad.data.index.teach;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 教授评论 点赞
 */
public class TeachCommentlikeReq extends ReqCode {
    public static final int TYPE_LIKE = 1;
    public static final int TYPE_DISLIKE = 0;

    /**
     * tcopenid	点踩评论openid
     * like_type       1是赞  0是踩
     */
    private String tcopenid;
    private int like_type;

    public TeachCommentlikeReq() {
    }

    /**
     * Takes openid, tcopenid and like_type in that order, the same shape as EasyaCommentLikeReq;
     * openid lands in the field inherited from ReqCode.
     */
    public TeachCommentlikeReq(String openid, String tcopenid, int like_type) {
        this.openid = openid;
        this.tcopenid = tcopenid;
        this.like_type = like_type;
    }

    public String getTcopenid() {
        return tcopenid;
    }

    public void setTcopenid(String tcopenid) {
        this.tcopenid = tcopenid;
    }

    public int getLike_type() {
        return like_type;
    }

    public void setLike_type(int like_type) {
        this.like_type = like_type;
    }
}
