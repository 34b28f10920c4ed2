/*
 * Response for the interaction message list. data pairs unread_num, the count of unread messages,
 * with list, the current page of entries. Each ListBean names the message, its type, its text, the
 * user who caused it with that user's nickname and avatar, its read flag and when it was added.
 * unread_num comes back apart from the list, so it need not match the number of unread entries on
 * this page.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.RepCode;

import java.util.List;

/**
 * 互动消息列表 (comments, likes, follows)
 */
public class UserNoticeListRep extends RepCode {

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

            private String nopenid;// 消息id
            /**
             * type is an int code whose values are not defined in this class, so a new kind of
             * message shows up only as a new number.
             */
            private int type;// 消息类型，如关注、点赞
            private String content;
            /**
             * Same key name that PersonNoteListReq uses to say whose notes to list.
             */
            private String usopenid;// 触发消息的用户
            private String nick_name;
            private String head_img;
            /**
             * Only 0 and 1 have meanings; a missing value reads as 0, which means unread.
             */
            private int is_read;// 0 未读，1 已读
            private long add_time;

            public String getNopenid() {
                return nopenid;
            }

            public void setNopenid(String nopenid) {
                this.nopenid = nopenid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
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

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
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
