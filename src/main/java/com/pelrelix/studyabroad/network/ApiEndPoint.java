/*
 * Holds the request URLs as string constants, each made of a host prefix joined to a fixed path.
 * BASEURL supplies the prefix for the /api entries, and the private WX_HOST supplies it for the
 * two /sns entries. The class has no methods and is never instantiated, and every value is
 * computed once during static initialisation. Because BASEURL and WX_HOST come from
 * System.getProperty, none of these strings is a compile-time constant. Code that reads one
 * therefore triggers that initialisation instead of receiving an inlined copy.
 */
package com.pelrelix.studyabroad.network;

/**
 * BASEURL, WX_GET_TOKEN and WX_USER_INFO take their scheme and host from the system property
 * "studyabroad.api" (for example "http://127.0.0.1:8080") when it is set, else keep the values
 * below. They are read once, when this class is first loaded, so the property must be set before
 * that; every other constant is built from BASEURL at the same time.
 */
public class ApiEndPoint {
    //基本信息api
   public static final String BASEURL = System.getProperty("studyabroad.api", "https://api.app.example");
    /**
     * Reads the same property key as BASEURL, so when the property is set both hosts are the same
     * string and only the defaults differ. For example, with the value V, WX_USER_INFO becomes V
     * plus /sns/userinfo and LOGIN_LOGIN becomes V plus /api/login/login, so one server must
     * answer both path families.
     */
    private static final String WX_HOST = System.getProperty("studyabroad.api", "https://api.weixin.qq.com");
    /*掌上登陆*/
    public static final String WX_GET_TOKEN = WX_HOST + "/sns/oauth2/access_token?";
    /**
     * Unlike WX_GET_TOKEN, this has no trailing '?', so any query string added here must supply
     * its own.
     */
    public static final String WX_USER_INFO = WX_HOST + "/sns/userinfo";
    /**
     * Every path here and below begins with '/', so a host value ending in '/' produces a double
     * slash, such as '//api/login/login'.
     */
    public static final String LOGIN_OR_BIND = BASEURL + "/api/login/login_or_bind";
    /*注册登陆_登陆*/
    public static final String LOGIN_CODE_LOGIN = BASEURL + "/api/login/code_login";
    /**
     * Constant names follow their paths: the segment after /api and the final segment are
     * uppercased and joined by '_'. For example, /api/login/login gives LOGIN_LOGIN and
     * /api/user_note/add_collect gives USER_NOTE_ADD_COLLECT.
     */
    public static final String LOGIN_LOGIN = BASEURL + "/api/login/login";
    public static final String LOGIN_MOBILE_CODE = BASEURL + "/api/login/login_mobile_code";
    public static final String LOGIN_EMAIL_REGISTER = BASEURL + "/api/login/email_register";
    public static final String LOGIN_REGISTER = BASEURL + "/api/login/register";
    public static final String LOGIN_REGISTER_MOBILE_CODE = BASEURL + "/api/login/register_mobile_code";
    public static final String LOGIN_BIND_EMAIL = BASEURL + "/api/login/bind_email";
    public static final String LOGIN_FORGET_CODE = BASEURL + "/api/login/forget_code";
    public static final String LOGIN_FORGET_CODE_CHECK = BASEURL + "/api/login/forget_code_check";
    public static final String LOGIN_RESET_PASSWORD = BASEURL + "/api/login/reset_password";
    /*首页*/
    public static final String INDEX_INDEX = BASEURL + "/api/index/index";
    public static final String INDEX_NOTE_LIST = BASEURL + "/api/index/note_list";
    public static final String INDEX_SEARCH_HOT_LIST = BASEURL + "/api/index/search_hot_list";
    public static final String INDEX_SEARCH_LIST = BASEURL + "/api/index/search_list";
    /*个人中心*/
    public static final String PERSON_INDEX = BASEURL + "/api/person/index";
    public static final String PERSON_NOTE_LIST = BASEURL + "/api/person/note_list";
    public static final String PERSON_NOTE_INFO = BASEURL + "/api/person/note_info";

    /**
     * The PERSON_ entries resolve under /api/person/ and the USER_ entries under /api/user/. The
     * block a constant is grouped in has no effect on its path; only the name prefix matches it.
     */
    public static final String PERSON_USER_SEARCH = BASEURL + "/api/person/user_search";
    public static final String PERSON_FOLLOW_ADD = BASEURL + "/api/person/follow_add";
    public static final String PERSON_FOLLOW_LIST = BASEURL + "/api/person/follow_list";
    public static final String PERSON_FANS_LIST = BASEURL + "/api/person/fans_list";
    public static final String USER_PERSON_DATA = BASEURL + "/api/user/person_data";
    public static final String USER_PERSON_DATA_SAVE = BASEURL + "/api/user/person_data_save";
    public static final String USER_LABEL_SAVE = BASEURL + "/api/user/label_save";
    public static final String USER_RESET_PSW = BASEURL + "/api/user/reset_psw";
    /*个人中心 消息中心*/
    public static final String USER_PUSH_LIST = BASEURL + "/api/user/push_list";
    public static final String USER_PUSH_READ = BASEURL + "/api/user/push_read";
    public static final String USER_NOTICE_LIST = BASEURL + "/api/user/notice_list";
    public static final String USER_NOTICE_READ = BASEURL + "/api/user/notice_read";
    public static final String USER_NOTICE_SET_SAVE = BASEURL + "/api/user/notice_set_save";
    public static final String USER_NOTICE_SET = BASEURL + "/api/user/notice_set";

    /*反馈*/
    public static final String ADVICE_INDEX = BASEURL + "/api/advice/index";
    /*报告*/
    public static final String REPORT_INDEX = BASEURL + "/api/report/index";

    /*圈子 群*/
    public static final String GROUP_INDEX = BASEURL + "/api/group/index";
    public static final String GROUP_ADD = BASEURL + "/api/group/add";
    public static final String GROUP_JOIN = BASEURL + "/api/group/join";
    public static final String GROUP_INFO = BASEURL + "/api/group/info";
    public static final String GROUP_NOTICE_SAVE = BASEURL + "/api/group/notice_save";
    /**
     * This breaks the naming pattern, since the final path segment is group_name_save rather than
     * name_save. GROUP_SET below likewise points at group_set, not set.
     */
    public static final String GROUP_NAME_SAVE = BASEURL + "/api/group/group_name_save";
    public static final String GROUP_USER_LIST = BASEURL + "/api/group/user_list";
    public static final String GROUP_LOGIN_OUT = BASEURL + "/api/group/login_out";
    public static final String GROUP_SHORT_NAME_LIST = BASEURL + "/api/group/short_name_list";
    public static final String GROUP_SET = BASEURL + "/api/group/group_set";
    /*群 笔记*/
    public static final String GROUP_NOTE_INDEX = BASEURL + "/api/group_note/index";
    public static final String GROUP_NOTE_SAVE = BASEURL + "/api/group_note/save";
    public static final String GROUP_NOTE_INFO = BASEURL + "/api/group_note/info";
    //笔记
    public static final String USER_NOTE_ADD_COLLECT = BASEURL + "/api/user_note/add_collect";
    public static final String USER_NOTE_INFO_SAVE = BASEURL + "/api/user_note/info_save";
    public static final String USER_NOTE_INDEX = BASEURL + "/api/user_note/index";
    /**
     * Path segments are sent exactly as spelled here, such as lable_search and, below,
     * easya_teach_seach. Changing a single letter changes the URL that is requested.
     */
    public static final String USER_NOTE_LABLE_SEARCH = BASEURL + "/api/user_note/lable_search";
    public static final String USER_NOTE_INFO_SET_SAVE = BASEURL + "/api/user_note/info_set_save";
    public static final String USER_NOTE_DOWNLOAD_INDEX = BASEURL + "/api/user_note/download_index";
    public static final String USER_NOTE_EASYA_TEACH_SEACH = BASEURL + "/api/user_note/easya_teach_seach";
    public static final String USER_NOTE_INFO_DEL = BASEURL + "/api/user_note/info_del";

    //    换题 秘籍 分段接口
    public static final String TEACH_LISTS = BASEURL + "/api/teach/lists";
    public static final String TEACH_INFO = BASEURL + "/api/teach/info";
    public static final String TEACH_COMMENT_SAVE = BASEURL + "/api/teach/comment_save";
    public static final String TEACH_COMMENT_LIST = BASEURL + "/api/teach/comment_list";
    public static final String TEACH_COMMENT_LIKE = BASEURL + "/api/teach/comment_like";
    //    要出个圈 接口
    public static final String EAYSA_ADD_EAYSA = BASEURL + "/api/eaysa/add_eaysa";
    public static final String EAYSA_ADD_GROUP = BASEURL + "/api/eaysa/add_group";
    public static final String EAYSA_LISTS = BASEURL + "/api/eaysa/lists";
    public static final String EAYSA_INFO = BASEURL + "/api/eaysa/info";
    public static final String EAYSA_COMMENT_SAVE = BASEURL + "/api/eaysa/comment_save";
    public static final String EAYSA_COMMENT_LIST = BASEURL + "/api/eaysa/comment_list";
    public static final String EAYSA_COMMENT_LIKE = BASEURL + "/api/eaysa/comment_like";
    /*上传图片*/
    public static final String UPLOAD_UPLOAD = BASEURL + "/api/upload/upload";
    /*用户 绑定*/
    public static final String USER_BIND_CLEAR = BASEURL + "/api/user/bind_clear";
    public static final String USER_BIND_DEFAULT_SCHOOL = BASEURL + "/api/user/bind_default_school";
    public static final String USER_BIND_EMAIL_CODE = BASEURL + "/api/user/bind_email_code";
    public static final String USER_BIND_MOBILE_CODE = BASEURL + "/api/user/bind_mobile_code";
    public static final String USER_BIND_MOBILE_SAVE = BASEURL + "/api/user/bind_mobile_save";
    public static final String USER_EDUCATION_DEL = BASEURL + "/api/user/education_del";
    public static final String USER_EDUCATION_INFO_SAVE = BASEURL + "/api/user/education_info_save";
    /**
     * The schoole and secend segments in these three paths are part of the request URL, so they
     * must stay exactly as spelled.
     */
    public static final String USER_SCHOOLE_BIND = BASEURL + "/api/user/schoole_bind";
    public static final String USER_SCHOOLE_BIND_SECEND = BASEURL + "/api/user/schoole_bind_secend";
    public static final String USER_SCHOOLE_LIST = BASEURL + "/api/user/schoole_list";

}
