/*
 * Asks to like or dislike one Easy Access comment, picked by ecopenid, on behalf of the user in
 * the inherited openid.
 */
package com.pelrelix.studyabroad.data.index.easya;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * Easy Access 评论 {点赞，踩}
 */
public class EasyaCommentLikeReq extends ReqCode {
    public static final int TYPE_LIKE = 1;
    public static final int TYPE_DISLIKE = 0;

    //评论openid
    private String ecopenid;
    //点赞类型 0点踩 1表示点赞
    private int like_type;

    public EasyaCommentLikeReq() {
    }

    /**
     * Parameter order is openid, ecopenid, like_type; openid is not declared here, so the
     * assignment goes to the field inherited from ReqCode.
     */
    public EasyaCommentLikeReq(String openid, String ecopenid, int like_type) {
        this.ecopenid = ecopenid;
        // Any int is stored; only 1 and 0 have named constants in TYPE_LIKE and TYPE_DISLIKE.
        this.like_type = like_type;
        this.openid=openid;
    }

    public String getEcopenid() {
        return ecopenid;
    }

    public void setEcopenid(String ecopenid) {
        this.ecopenid = ecopenid;
    }

    public int getLike_type() {
        return like_type;
    }

    public void setLike_type(int like_type) {
        this.like_type = like_type;
    }
}
