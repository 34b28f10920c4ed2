package com.pelrelix.studyabroad.data.user;

/**
 * 我下载的笔记, same shape as UserNoteIndexRep.
 */
public class UserNoteDownloadIndexRep extends UserNoteIndexRep {
}
