package com.pelrelix.studyabroad.data.person;

/**
 * 搜索用户, same shape as FansListRep.
 */
public class UserSearchRep extends FansListRep {
}
