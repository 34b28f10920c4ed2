/*
 * Home screen reply. DataBean adds the school name, logo and banner images to the note, professor
 * and course lists it inherits from IndexSearchListRep.DataBean. As a result, code written for
 * search results can also take the home screen data.
 */
package com.pelrelix.studyabroad.data.index;

import com.pelrelix.studyabroad.data.RepCode;

import java.util.List;

/**
 * 首页: the school, the banner and the same three lists as IndexSearchListRep.
 */
public class IndexRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Because this extends the search DataBean, one JSON object fills both the inherited lists and
     * these three fields.
     */
    public static class DataBean extends IndexSearchListRep.DataBean {

        private String school_name;
        private String logo;// 学校logo
        private List<BannerListBean> banner;// 轮播图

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

        /**
         * This is a bean because each banner arrives as a JSON object with an img key, not as a
         * bare string.
         */
        public static class BannerListBean {

            private String img;// 图片url

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
