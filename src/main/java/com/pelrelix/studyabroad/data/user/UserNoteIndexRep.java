/*
 * Response for the user's own notes: the note list from NoteListRep plus total_num, the count
 * across all pages, used for paging.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.index.note.NoteListRep;

/**
 * 我的笔记: NoteListRep plus total_num.
 */
public class UserNoteIndexRep extends NoteListRep {

    private int total_num;// 总条数

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }
}
