/*
 * Response for the push message list, shaped like the interaction list: data pairs unread_num with
 * the current page of entries. Each ListBean is one push with an int push_id, a title, an image
 * url, the web page to open when tapped, a 0/1 read flag and the time it was added.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.RepCode;

import java.util.List;

/**
 * 推送消息列表
 */
public class UserPushListRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int unread_num;// 未读数
        private List<ListBean> list;

        public int getUnread_num() {
            return unread_num;
        }

        public void setUnread_num(int unread_num) {
            this.unread_num = unread_num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * push_id is an int here, but UserPushReadReq sends it as the String id, so it must be
             * converted when marking it read; for example, 42 becomes "42".
             */
            private int push_id;
            private String title;
            private String img;// 图片url
            private String url;// 点击打开的网页
            /**
             * Only 0 and 1 have meanings; a missing value reads as 0, which means unread.
             */
            private int is_read;// 0 未读，1 已读
            private long add_time;

            public int getPush_id() {
                return push_id;
            }

            public void setPush_id(int push_id) {
                this.push_id = push_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getIs_read() {
                return is_read;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }

            public long getAdd_time() {
                return add_time;
            }

            public void setAdd_time(long add_time) {
                this.add_time = add_time;
            }
        }
    }
}
