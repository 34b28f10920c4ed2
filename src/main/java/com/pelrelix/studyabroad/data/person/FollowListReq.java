package com.pelrelix.studyabroad.data.person;

/**
 * 关注列表 (usopenid: whose follows), same fields as FansListReq.
 */
public class FollowListReq extends FansListReq {
}
