package com.pelrelix.studyabroad.data.index;

import com.pelrelix.studyabroad.data.RepCode;

import java.util.List;

/**
 * 首页
 */
public class IndexRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String school_name;
        private String logo;// 学校logo
        private List<BannerListBean> banner;// 轮播图
        private List<EasyaListBean> easya_list;// 课程
        private List<TeachListBean> teach_list;// 教授
        private List<NoteListBean> note_list;// 笔记

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public List<BannerListBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerListBean> banner) {
            this.banner = banner;
        }

        public List<EasyaListBean> getEasya_list() {
            return easya_list;
        }

        public void setEasya_list(List<EasyaListBean> easya_list) {
            this.easya_list = easya_list;
        }

        public List<TeachListBean> getTeach_list() {
            return teach_list;
        }

        public void setTeach_list(List<TeachListBean> teach_list) {
            this.teach_list = teach_list;
        }

        public List<NoteListBean> getNote_list() {
            return note_list;
        }

        public void setNote_list(List<NoteListBean> note_list) {
            this.note_list = note_list;
        }

        public static class BannerListBean {

            private String img;// 图片url

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        public static class EasyaListBean {

            private String eaopenid;// 课程openid
            private String number;// 课程编号
            private String name;
            private String name_short;// 简称
            private String img;// 卡片图片
            private String difficulty;// 难度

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

        public static class TeachListBean {

            private String tsopenid;// 教授openid
            private String name;
            private String position;// 职位
            private int like_num;

            public String getTsopenid() {
                return tsopenid;
            }

            public void setTsopenid(String tsopenid) {
                this.tsopenid = tsopenid;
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

        public static class NoteListBean {

            private String nopenid;
            private String title;
            private String ext;// 文件类型，见 NoteInfoRep.EXT_*
            private int read_num;
            private String nick_name;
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

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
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
}
