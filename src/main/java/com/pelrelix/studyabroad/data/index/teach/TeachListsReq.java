package com.pelrelix.studyabroad.data.index.teach;

import com.pelrelix.studyabroad.data.index.easya.EasyaListReq;

/**
 * 教授列表 / 教授搜索, same fields as EasyaListReq.
 */
public class TeachListsReq extends EasyaListReq {
}
