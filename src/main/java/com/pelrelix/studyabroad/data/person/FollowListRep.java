package com.pelrelix.studyabroad.data.person;

/**
 * 关注列表, same shape as FansListRep.
 */
public class FollowListRep extends FansListRep {
}
