package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.index.easya.EasyaListReq;

/**
 * 笔记所属课程搜索, same fields as EasyaListReq.
 */
public class EasyaTeachSeachReq extends EasyaListReq {
}
