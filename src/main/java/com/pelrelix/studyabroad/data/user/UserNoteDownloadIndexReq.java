package com.pelrelix.studyabroad.data.user;

/**
 * 我下载的笔记, same fields as UserNoteIndexReq.
 */
public class UserNoteDownloadIndexReq extends UserNoteIndexReq {
}
