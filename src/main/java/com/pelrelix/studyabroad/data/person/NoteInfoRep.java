/*
 * Describes one note: a DataBean under data holds its id, title, file type, counters, flags,
 * author and the Easy Access entry and teacher it belongs to. The EXT_ constants list the text
 * values the ext field is compared with, and the block comment gives the 0/1 meaning of the flag
 * fields. DataBean is Serializable, so a loaded note can be passed on whole.
 */
package com.pelrelix.studyabroad.data.person;

import com.pelrelix.studyabroad.data.RepCode;

import java.io.Serializable;

public class NoteInfoRep extends RepCode {

    /**
     * ext is a String, so these match by string equality; an ext outside this list has no constant
     * here.
     */
    public static final String EXT_PDF = "pdf";
    public static final String EXT_TXT = "txt";
    public static final String EXT_IMG = "img";
    public static final String EXT_PPT = "ppt";
    public static final String EXT_VIDEO = "video";
    public static final String EXT_WORD = "word";
    //    is_show  0默认不显示   1加精显示
//    is_anonymous  0默认不显示  1表示匿名用户
//    label  标签
//    is_top  0不置顶   1置顶
//    is_collect  0未收藏   1收藏
//    easya_name 所属简言简称
//    teach_name 所属教授简称

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serialization works because every field is a String or a primitive; adding a field of a
     * non-serializable type would break it.
     */
    public static class DataBean implements Serializable {

        private String nopenid;
        private String title;
        private String ext;
        /**
         * read_num and download_num are plain int counters; nothing here keeps them from going
         * negative or checks them against each other.
         */
        private int read_num;
        private int download_num;
        /**
         * is_pay and integral are plain ints with no constants in this class, so their values are
         * kept exactly as received.
         */
        private int is_pay;
        private int integral;
        /**
         * add_time is a long, so values beyond the 32-bit int range fit; this class fixes no unit
         * for it.
         */
        private long add_time;
        private String label;
        /**
         * is_read and state, like the flags noted above, are int rather than boolean, so any
         * number can be stored, not just 0 and 1.
         */
        private int is_read;
        private int state;
        private int is_show;
        private int is_anonymous;
        /**
         * imgs and content are each a single String; this class does no parsing or splitting of
         * either.
         */
        private String imgs;
        private String content;
        /**
         * usopenid and nick_name name the author; when is_anonymous is 1 the user counts as
         * anonymous, yet both fields are still present.
         */
        private String usopenid;
        private String nick_name;
        private int is_collect;
        private int is_top;
        /**
         * etopenid ties the note to an Easy Access entry, the same key EasyaCommentSaveReq and
         * EaysaAddGroupReq use; easya_name and teach_name carry the short names that go with it.
         */
        private String etopenid;
        private String easya_name;
        private String teach_name;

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

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public int getRead_num() {
            return read_num;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public int getDownload_num() {
            return download_num;
        }

        public void setDownload_num(int download_num) {
            this.download_num = download_num;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getIs_anonymous() {
            return is_anonymous;
        }

        public void setIs_anonymous(int is_anonymous) {
            this.is_anonymous = is_anonymous;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUsopenid() {
            return usopenid;
        }

        public void setUsopenid(String usopenid) {
            this.usopenid = usopenid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public String getEtopenid() {
            return etopenid;
        }

        public void setEtopenid(String etopenid) {
            this.etopenid = etopenid;
        }

        public String getEasya_name() {
            return easya_name;
        }

        public void setEasya_name(String easya_name) {
            this.easya_name = easya_name;
        }

        public String getTeach_name() {
            return teach_name;
        }

        public void setTeach_name(String teach_name) {
            this.teach_name = teach_name;
        }
    }
}
