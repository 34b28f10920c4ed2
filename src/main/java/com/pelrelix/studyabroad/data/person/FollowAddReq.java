/*
 * Carries one usopenid for both the follow and the unfollow call; the request itself holds nothing
 * that says which of the two is meant.
 */
package com.pelrelix.studyabroad.data.person;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 我的 关注 关注人  取消关注
 */
public class FollowAddReq extends ReqCode {
    /**
     * usopenid 关注/取关人openid
     */
    private String usopenid;

    public String getUsopenid() {
        return usopenid;
    }

    public void setUsopenid(String usopenid) {
        this.usopenid = usopenid;
    }
}
