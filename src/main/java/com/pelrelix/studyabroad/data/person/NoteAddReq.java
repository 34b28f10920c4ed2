/*
 * Request for creating or editing a note; it carries the title, body, image urls, tags, anonymity
 * flag and the course-professor link the note belongs to. Images must already be uploaded, since
 * only their urls travel in this request, joined into one string.
 */
package com.pelrelix.studyabroad.data.person;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 上传 / 编辑笔记 (nopenid only when editing)
 */
public class NoteAddReq extends ReqCode {

    private String nopenid;// 笔记id，编辑时传
    private String title;
    private String content;
    /**
     * Joined into one string, e.g. two uploaded urls a and b are sent as a,b.
     */
    private String imgs;// 已上传文件url，逗号分隔
    private String label;// 标签，逗号分隔
    /**
     * Any value other than 1, including the unset default 0, publishes the note under the user's
     * own name.
     */
    private int is_anonymous;// 1 匿名
    private String etopenid;// 所属课程-教授

    public String getNopenid() {
        return nopenid;
    }

    public void setNopenid(String nopenid) {
        this.nopenid = nopenid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public String getEtopenid() {
        return etopenid;
    }

    public void setEtopenid(String etopenid) {
        this.etopenid = etopenid;
    }
}
