/*
 * Response to tag autocomplete: data is just the matching tag names in the order received, with no
 * ids or counts.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.RepCode;

import java.util.List;

/**
 * 笔记标签联想：a plain list of tag names
 */
public class UserNoteLableSearchRep extends RepCode {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
