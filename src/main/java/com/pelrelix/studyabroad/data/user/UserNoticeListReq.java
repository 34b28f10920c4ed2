package com.pelrelix.studyabroad.data.user;

/**
 * 互动消息列表, same fields as UserNoteIndexReq.
 */
public class UserNoticeListReq extends UserNoteIndexReq {
}
