package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.person.NoteInfoRep;

/**
 * 群笔记详情, same keys as person.NoteInfoRep (DataBean is NoteInfoRep.DataBean).
 */
public class GroupNoteInfoRep extends NoteInfoRep {
}
