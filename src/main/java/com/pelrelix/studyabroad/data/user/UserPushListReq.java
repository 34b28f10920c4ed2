package com.pelrelix.studyabroad.data.user;

/**
 * 推送消息列表, same fields as UserNoteIndexReq.
 */
public class UserPushListReq extends UserNoteIndexReq {
}
