package com.pelrelix.studyabroad.data.index.note;

import com.pelrelix.studyabroad.data.RepCode;
import com.pelrelix.studyabroad.data.person.NoteInfoRep;

import java.util.List;

/**
 * 笔记列表. The other note lists (PersonNoteListRep, GroupNoteIndexRep, UserNoteIndexRep) extend it.
 */
public class NoteListRep extends RepCode {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A list item: its keys are a subset of the note detail's.
     */
    public static class DataBean extends NoteInfoRep.DataBean {
    }
}
