/*
 * Declares the storage contract for session data: paired getters and setters for the profile
 * fields, the IM token, login credentials, two unread counters and a first-launch flag. It also
 * declares batch calls that save a profile and clear it on logout.
 */
package com.pelrelix.studyabroad.prefs;

public interface PreferencesHelper {

    void setOpenId(String openId);
    String getOpenId();
    void setNickName(String nickName);
    String getNickName();
    void setHeadImg(String headImg);
    String getHeadImg();
    void setMobile(String mobile);
    String getMobile();
    void setAreaCode(String areaCode);
    String getAreaCode();
    void setSchoolName(String schoolName);
    String getSchoolName();
    void setSchoolId(String schoolId);
    String getSchoolId();
    void setSchoolLogo(String schoolLogo);
    String getSchoolLogo();
    void setRyToken(String ryToken);
    String getRyToken();
    /**
     * In the shown implementation, empty arguments are skipped rather than stored.
     */
    void setUserInfo(String openId, String token, String nickName, String headImg,
                     String mobile, String areaCode, String schoolName, String schoolId, String logo);
    void setLogOut();

    void setNoticeUnread(int unread);
    int getNoticeUnread();

    void setPushUnread(int unread);
    int getPushUnread();

    void setAccount(String account);
    String getAccount();

    void setPassword(String password);
    String getPassword();

    void setFirst(boolean data);

    boolean getFirst();
}
