package com.pelrelix.studyabroad.data.person;

import com.pelrelix.studyabroad.data.index.easya.EasyaListReq;

/**
 * 搜索用户, same fields as EasyaListReq.
 */
public class UserSearchReq extends EasyaListReq {
}
