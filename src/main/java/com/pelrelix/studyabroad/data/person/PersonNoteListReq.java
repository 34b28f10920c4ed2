package com.pelrelix.studyabroad.data.person;

/**
 * 个人主页笔记列表 (usopenid: whose notes), same fields as FansListReq.
 */
public class PersonNoteListReq extends FansListReq {
}
