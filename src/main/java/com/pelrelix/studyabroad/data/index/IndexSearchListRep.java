package com.pelrelix.studyabroad.data.index;

import com.pelrelix.studyabroad.data.RepCode;

import java.util.List;

/**
 * 搜索结果：笔记、教授、课程
 */
public class IndexSearchListRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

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

        public static class NoteListBean {

            private String nopenid;
            private String title;
            private String ext;// 文件类型，见 NoteInfoRep.EXT_*
            private int read_num;
            private int download_num;
            private int is_pay;// 0/1，定制化笔记
            private int integral;
            private long add_time;// 上传时间
            private String label;// 标签，逗号分隔
            private int is_read;
            private int state;
            private int is_show;
            private int is_anonymous;// 1 匿名
            private String nick_name;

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

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }
        }

        public static class TeachListBean {

            private String tsopenid;// 教授openid
            private String topenid;
            private String name;
            private String position;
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

        public static class EasyaListBean {

            private String eaopenid;// 课程openid
            private String number;// 课程编号
            private String number_search;
            private String name;
            private String name_short;
            private String department;// 院系
            private String img;
            private String difficulty;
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
