package com.pelrelix.studyabroad.data.person;

import com.pelrelix.studyabroad.data.index.note.NoteListRep;

/**
 * 个人主页笔记列表, same shape as NoteListRep.
 */
public class PersonNoteListRep extends NoteListRep {
}
