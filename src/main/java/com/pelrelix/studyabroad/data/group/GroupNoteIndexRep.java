package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.index.note.NoteListRep;

/**
 * 群笔记列表, same shape as NoteListRep.
 */
public class GroupNoteIndexRep extends NoteListRep {
}
