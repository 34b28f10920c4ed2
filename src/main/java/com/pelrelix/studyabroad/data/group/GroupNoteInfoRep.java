package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.RepCode;

import java.io.Serializable;

/**
 * 群笔记详情，same keys as person.NoteInfoRep.
 */
public class GroupNoteInfoRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable: passed to GroupNoteAddActivity as an Intent extra.
     */
    public static class DataBean implements Serializable {

        private String nopenid;
        private String title;
        private String content;
        private String imgs;// 文件url，逗号分隔
        private String label;// 标签，逗号分隔
        private String ext;// 文件类型，见 NoteInfoRep.EXT_*
        private int read_num;
        private int download_num;
        private long add_time;// 上传时间
        private int is_anonymous;// 1 匿名
        private String usopenid;
        private int is_collect;// 0/1 已收藏
        private int is_pay;// 0 或 2 (加密)
        private int is_top;// 0/1 置顶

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

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public int getIs_anonymous() {
            return is_anonymous;
        }

        public void setIs_anonymous(int is_anonymous) {
            this.is_anonymous = is_anonymous;
        }

        public String getUsopenid() {
            return usopenid;
        }

        public void setUsopenid(String usopenid) {
            this.usopenid = usopenid;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }
    }
}
