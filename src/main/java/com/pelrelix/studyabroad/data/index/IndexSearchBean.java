/*
 * Flattens the three kinds of search result into one type for a multi-type list adapter. Note
 * fields come from NoteInfoRep.DataBean, while the professor and course fields are declared here.
 * getItemType tells the adapter which layout a row uses. On any given row, the fields that belong
 * to the other two kinds stay unset.
 */
package com.pelrelix.studyabroad.data.index;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrelix.studyabroad.data.person.NoteInfoRep;

/**
 * One row of the home search list (client side, not JSON): a note (the inherited fields), a
 * professor or a course copied from IndexSearchListRep, told apart by itemType.
 */
public class IndexSearchBean extends NoteInfoRep.DataBean implements MultiItemEntity {

    /**
     * Only these three values are defined; the home scope, 1 in IndexSearchHotListReq, has no row
     * kind of its own.
     */
    private int itemType;// 2 笔记，3 教授，4 课程
    /**
     * The fields from tsopenid through like_num mirror IndexSearchListRep.DataBean.TeachListBean
     * and are filled only on professor rows.
     */
    private String tsopenid;
    private String topenid;
    private String position;
    /**
     * One like_num holds either a professor's count or a course's count, depending on itemType,
     * because both source beans have a like_num.
     */
    private int like_num;
    private String name;
    /**
     * The fields from eaopenid through difficulty mirror IndexSearchListRep.DataBean.EasyaListBean
     * and are filled only on course rows.
     */
    private String eaopenid;
    private String number;
    private String number_search;
    private String name_short;
    private String department;
    private String img;
    private String difficulty;

    /**
     * This is MultiItemEntity's hook: the adapter calls it to pick the view type registered for 2,
     * 3 or 4.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTsopenid() {
        return tsopenid;
    }

    public void setTsopenid(String tsopenid) {
        this.tsopenid = tsopenid;
    }

    public String getTopenid() {
        return topenid;
    }

    public void setTopenid(String topenid) {
        this.topenid = topenid;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEaopenid() {
        return eaopenid;
    }

    public void setEaopenid(String eaopenid) {
        this.eaopenid = eaopenid;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber_search() {
        return number_search;
    }

    public void setNumber_search(String number_search) {
        this.number_search = number_search;
    }

    public String getName_short() {
        return name_short;
    }

    public void setName_short(String name_short) {
        this.name_short = name_short;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }
}
