package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.RepCode;

import java.util.List;

/**
 * 我的笔记
 */
public class UserNoteIndexRep extends RepCode {

    private List<DataBean> data;
    private int total_num;// 总条数

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public static class DataBean {

        private String nopenid;
        private String title;
        private String ext;// 文件类型，见 NoteInfoRep.EXT_*
        private int read_num;
        private int download_num;
        private long add_time;// 上传时间
        private String label;// 标签，逗号分隔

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
    }
}
