/*
 * Search reply holding three lists: notes, professors and courses. The nested beans are base
 * shapes reused elsewhere. NoteListBean keeps the note detail fields unchanged, and
 * IndexRep.DataBean extends DataBean to add the home page fields. As a result, any field added to
 * these beans also appears in the home reply and in every subclass that builds on them.
 */
package com.pelrelix.studyabroad.data.index;

import com.pelrelix.studyabroad.data.RepCode;
import com.pelrelix.studyabroad.data.person.NoteInfoRep;

import java.util.List;

/**
 * 搜索结果：笔记、教授、课程. IndexRep.DataBean extends DataBean.
 */
public class IndexSearchListRep extends RepCode {

    /**
     * data is a single object, not an array; the three lists sit side by side inside it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * IndexRep.DataBean extends this class, so renaming or removing a list here also changes what
     * the home reply parses.
     */
    public static class DataBean {

        /**
         * Each of the three lists stays null if its key is absent, so each must be checked
         * separately before use.
         */
        private List<NoteListBean> note_list;
        private List<TeachListBean> teach_list;
        private List<EasyaListBean> easya_list;

        public List<NoteListBean> getNote_list() {
            return note_list;
        }

        public void setNote_list(List<NoteListBean> note_list) {
            this.note_list = note_list;
        }

        public List<TeachListBean> getTeach_list() {
            return teach_list;
        }

        public void setTeach_list(List<TeachListBean> teach_list) {
            this.teach_list = teach_list;
        }

        public List<EasyaListBean> getEasya_list() {
            return easya_list;
        }

        public void setEasya_list(List<EasyaListBean> easya_list) {
            this.easya_list = easya_list;
        }

        /**
         * An empty subclass: note rows use NoteInfoRep.DataBean's fields as they are, and the
         * separate name only binds them to note_list.
         */
        public static class NoteListBean extends NoteInfoRep.DataBean {
        }

        /**
         * A professor; TeachListsRep's items and TeachInfoRep.DataBean extend it.
         */
        public static class TeachListBean {

            /**
             * Both ids are kept as strings exactly as sent; this class does not relate one to the
             * other.
             */
            private String tsopenid;// 教授openid
            private String topenid;
            private String name;
            private String position;
            /**
             * A primitive count, so a missing key reads as 0 rather than null.
             */
            private int like_num;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
        }

        /**
         * A course; EasyaListRep's items extend it.
         */
        public static class EasyaListBean {

            /**
             * Each course in the search list carries its own id, number, names, department, image,
             * difficulty and like count.
             */
            private String eaopenid;// 课程openid
            private String number;// 课程编号
            /**
             * number_search is stored beside number as a separate string; nothing in this class
             * derives one from the other.
             */
            private String number_search;
            private String name;
            private String name_short;
            private String department;// 院系
            private String img;
            /**
             * Kept as a string, so any numeric use must parse it and must handle a value that is
             * not a number.
             */
            private String difficulty;
            /**
             * A primitive, so a missing key gives 0.
             */
            private int like_num;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public int getLike_num() {
                return like_num;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }
        }
    }
}
