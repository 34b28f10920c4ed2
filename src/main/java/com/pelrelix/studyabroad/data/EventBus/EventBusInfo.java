/*
 * Event payload: a type string from the constants below, plus optional mobile, name, email, note
 * id and group id fields that a sender fills as needed.
 */
package com.pelrelix.studyabroad.data.EventBus;

public class EventBusInfo {

    /**
     * Possible values for the type field. They are plain strings, so receivers must compare them
     * with equals.
     */
    public static final String TYPE_KICKED_OFFLINE_BY_OTHER_CLIENT="TYPE_KICKED_OFFLINE_BY_OTHER_CLIENT";
    public static final String TYPE_MINE_TAG_REFRESH="TYPE_MINE_TAG_REFRESH";
    public static final String TYPE_RONGIM_RECEIVE_MESSAGE="TYPE_RONGIM_RECEIVE_MESSAGE";
    public static final String TYPE_NOTICE_READ_REFRESH="TYPE_NOTICE_READ_REFRESH";
    public static final String TYPE_PUSH_READ_REFRESH="TYPE_PUSH_READ_REFRESH";
    public static final String TYPE_NOTE_DEL_REFRESH="TYPE_NOTE_DEL_REFRESH";//笔记删除后，笔记身详情-》笔记-》首页刷新
    public static final String TYPE_NOTE_COLLECT_REFRESH="TYPE_NOTE_COLLECT_REFRESH";//笔记收藏同步，互斥
    public static final String TYPE_GROUP_ADD_REFRESH="TYPE_GROUP_ADD_REFRESH";//启动首页
    public static final String TYPE_FOLLOW_ADD_REFRESH="TYPE_FOLLOW_ADD_REFRESH";//关注列表首页刷新
    public static final String TYPE_FOLLOW_LIST_FOLLOW_ADD_REFRESH="TYPEFOLLOW_LIST_FOLLOW_ADD_REFRESH";//关注列表刷新
    public static final String TYPE_FANS_LIST_FOLLOW_ADD_REFRESH="TYPE_FANS_LIST_FOLLOW_ADD_REFRESH";//粉丝列表刷新
    public static final String TYPE_ADD_NOTE_REFRESH="TYPE_ADD_NOTE_REFRESH";
    public static final String TYPE_GROUP_NOTICE_REFRESH="TYPE_GROUP_NOTICE_REFRESH";//公告刷新

    public static final String TYPE_HOME_SCHOOL_REFRESH="TYPE_HOME_SCHOOL_REFRESH";//活动首页国际学校
    public static final String TYPE_BIND_MOBILE_SUCCEED="TYPE_BIND_MOBILE_SUCCEED";//绑定手机成功刷新设置页
    public static final String TYPE_BIND_EMAIL_SUCCEED="TYPE_BIND_EMAIL_SUCCEED";//绑定邮箱成功刷新设置页
    public static final String TYPE_EDUCATION_INFO_SAVE_SUCCEED="TYPE_EDUCATION_INFO_SAVE_SUCCEED";//学术信息维护成功刷新个人信息页
    public static final String TYPE_EASY_EVALUATION_REFRESH="TYPE_EASY_EVALUATION_REFRESH";//笔记评论
    public static final String TYPE_PROFESSOR_EVALUATION_REFRESH="TYPE_PROFESSOR_EVALUATION_REFRESH";//教授评分
    public static final String TYPE_GROUP_ADD_NOTE_REFRESH="TYPE_GROUP_ADD_NOTE_REFRESH";//群首页添加笔记




    /**
     * Null after the no-argument constructor until setType is called.
     */
    private String type;
    /**
     * Optional payload fields that stay null unless a sender sets them.
     */
    private String mobile;
    private String name;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Declared after its accessors but handled like the other optional fields.
     */
    private String email;
    private String nopenid;
    private String gopenid;

    /**
     * Leaves every field null, including type.
     */
    public EventBusInfo(){}

    /**
     * For events that need nothing beyond their type; the other fields stay null.
     */
    public EventBusInfo(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }



    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNopenid() {
        return nopenid;
    }

    public void setNopenid(String nopenid) {
        this.nopenid = nopenid;
    }

    public String getGopenid() {
        return gopenid;
    }

    public void setGopenid(String gopenid) {
        this.gopenid = gopenid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
