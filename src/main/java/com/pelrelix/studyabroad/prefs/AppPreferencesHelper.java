/*
 * Persists the signed-in user's profile, IM token, login account and password, two unread counters
 * and a first-launch flag in one private SharedPreferences file named studybroad_pref, behind the
 * PreferencesHelper interface. Callers usually reach it through the shared instance from
 * getAppPreferencesHelper. Each single-value setter writes one key with apply(), so the value is
 * visible to getters at once and reaches disk later. setUserInfo and setLogOut are batch calls
 * built from those setters: the first skips empty values, and the second overwrites the profile
 * keys with empty strings.
 */
package com.pelrelix.studyabroad.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class AppPreferencesHelper implements PreferencesHelper {

    /**
     * Each key string is also the stored key name, so renaming a constant leaves data already
     * saved under the old name unreachable.
     */
    private static final String PREF_KEY_OPEN_ID ="PREF_KEY_OPEN_ID";
    private static final String PREF_KEY_NICK_NAME ="PREF_KEY_NICK_NAME";
    private static final String PREF_KEY_HEAD_IMG ="PREF_KEY_HEAD_IMG";
    private static final String PREF_KEY_MOBILE ="PREF_KEY_MOBILE";
    private static final String PREF_KEY_AREA_CODE ="PREF_KEY_AREA_CODE";
    private static final String PREF_KEY_SCHOOL_NAME ="PREF_KEY_SCHOOL_NAME";
    private static final String PREF_KEY_SCHOOL_ID ="PREF_KEY_SCHOOL_ID";
    private static final String PREF_KEY_SCHOOL_LOGO ="PREF_KEY_SCHOOL_LOGO";
    private static final String PREF_KEY_RY_TOKEN = "PREF_KEY_RY_TOKEN";
    private static final String PREF_KEY_ACCOUNT = "PREF_KEY_ACCOUNT";
    private static final String PREF_KEY_PASSWORD = "PREF_KEY_PASSWORD";
    private static final String PREF_KEY_FIRST = "PREF_KEY_FIRST";
    private static final String PREF_KEY_NOTICE_UNREAD = "PREF_KEY_NOTICE_UNREAD";
    private static final String PREF_KEY_PUSH_UNREAD = "PREF_KEY_PUSH_UNREAD";

    private final SharedPreferences mPrefs;

    /**
     * Shared instance, built on the first getAppPreferencesHelper call and returned on every later
     * one.
     */
    public static AppPreferencesHelper mAppPreferencesHelper;

    /**
     * Only the first call's context is used to build the instance; context arguments on later
     * calls are ignored.
     */
    public static AppPreferencesHelper getAppPreferencesHelper(Context context){
        if(mAppPreferencesHelper == null){
            mAppPreferencesHelper = new AppPreferencesHelper(context);
        }
        return mAppPreferencesHelper;
    }

    /**
     * MODE_PRIVATE keeps the file to this app; the constructor is public, and any extra instance
     * reads and writes the same file.
     */
    public AppPreferencesHelper(Context context) {
        mPrefs = context.getSharedPreferences("studybroad_pref", Context.MODE_PRIVATE);
    }

    @Override
    public void setOpenId(String openId) {
        mPrefs.edit().putString(PREF_KEY_OPEN_ID, openId).apply();
    }
    @Override
    public String getOpenId() {
        // The null default lets callers tell a value that was never saved from a cleared one,
        // because setLogOut stores an empty string instead.
        return mPrefs.getString(PREF_KEY_OPEN_ID, null);
    }
    @Override
    public void setNickName(String nickName) {
        mPrefs.edit().putString(PREF_KEY_NICK_NAME, nickName).apply();
    }
    @Override
    public String getNickName() {
        return mPrefs.getString(PREF_KEY_NICK_NAME, null);
    }
    @Override
    public void setHeadImg(String headImg) {
        mPrefs.edit().putString(PREF_KEY_HEAD_IMG, headImg).apply();
    }
    @Override
    public String getHeadImg() {
        return mPrefs.getString(PREF_KEY_HEAD_IMG, null);
    }
    @Override
    public void setMobile(String mobile) {
        mPrefs.edit().putString(PREF_KEY_MOBILE, mobile).apply();
    }
    @Override
    public String getMobile() {
        return mPrefs.getString(PREF_KEY_MOBILE, null);
    }
    @Override
    public void setAreaCode(String areaCode) {
        mPrefs.edit().putString(PREF_KEY_AREA_CODE, areaCode).apply();
    }
    @Override
    public String getAreaCode() {
        return mPrefs.getString(PREF_KEY_AREA_CODE, null);
    }
    @Override
    public void setSchoolName(String schoolName) {
        mPrefs.edit().putString(PREF_KEY_SCHOOL_NAME, schoolName).apply();
    }
    @Override
    public String getSchoolName() {
        return mPrefs.getString(PREF_KEY_SCHOOL_NAME, null);
    }
    @Override
    public void setSchoolId(String schoolId) {
        mPrefs.edit().putString(PREF_KEY_SCHOOL_ID, schoolId).apply();
    }
    @Override
    public String getSchoolId() {
        return mPrefs.getString(PREF_KEY_SCHOOL_ID, null);
    }
    @Override
    public void setSchoolLogo(String schoolLogo) {
        mPrefs.edit().putString(PREF_KEY_SCHOOL_LOGO, schoolLogo).apply();
    }
    @Override
    public String getSchoolLogo() {
        return mPrefs.getString(PREF_KEY_SCHOOL_LOGO, null);
    }

    @Override
    public void setRyToken(String ryToken) {
        mPrefs.edit().putString(PREF_KEY_RY_TOKEN, ryToken).apply();
    }

    @Override
    public String getRyToken() {
        return mPrefs.getString(PREF_KEY_RY_TOKEN, null);
    }

    @Override
    public void setUserInfo(String openId, String token, String nickName, String headImg, String mobile, String areaCode, String schoolName, String schoolId, String logo) {
        if(!TextUtils.isEmpty(openId)) this.setOpenId(openId);
        if(!TextUtils.isEmpty(token)) this.setRyToken(token);
        if(!TextUtils.isEmpty(nickName)) this.setNickName(nickName);
        if(!TextUtils.isEmpty(headImg)) this.setHeadImg(headImg);
        if(!TextUtils.isEmpty(mobile)) this.setMobile(mobile);
        if(!TextUtils.isEmpty(areaCode)) this.setAreaCode(areaCode);
        if(!TextUtils.isEmpty(schoolName)) this.setSchoolName(schoolName);
        if(!TextUtils.isEmpty(schoolId)) this.setSchoolId(schoolId);
        if(!TextUtils.isEmpty(logo)) this.setSchoolLogo(logo);
    }

    @Override
    public void setLogOut() {
        // The profile and token keys are overwritten with empty strings, not removed, so
        // afterwards the getters return an empty string rather than null. Account, password,
        // unread counters and the first-launch flag are left as they are.
        this.setOpenId("");
        this.setNickName("");
        this.setHeadImg("");
        this.setMobile("");
        this.setAreaCode("");
        this.setSchoolName("");
        this.setSchoolId("");
        this.setSchoolLogo("");
        this.setRyToken("");
    }

    @Override
    public void setNoticeUnread(int unread) {
        // The count is stored as given, with no increment.
        mPrefs.edit().putInt(PREF_KEY_NOTICE_UNREAD, unread).apply();
    }

    @Override
    public int getNoticeUnread() {
        // Returns zero when the key has never been written.
        return mPrefs.getInt(PREF_KEY_NOTICE_UNREAD, 0);
    }

    @Override
    public void setPushUnread(int unread) {
        mPrefs.edit().putInt(PREF_KEY_PUSH_UNREAD, unread).apply();
    }

    @Override
    public int getPushUnread() {
        return mPrefs.getInt(PREF_KEY_PUSH_UNREAD, 0);
    }

    @Override
    public void setAccount(String account) {
        mPrefs.edit().putString(PREF_KEY_ACCOUNT, account).apply();
    }

    @Override
    public String getAccount() {
        // Unlike the profile getters, this one defaults to an empty string, so the result is never
        // null when the key is missing.
        return mPrefs.getString(PREF_KEY_ACCOUNT, "");
    }

    @Override
    public void setPassword(String password) {
        mPrefs.edit().putString(PREF_KEY_PASSWORD, password).apply();
    }

    @Override
    public String getPassword() {
        return mPrefs.getString(PREF_KEY_PASSWORD, "");
    }

    @Override
    public void setFirst(boolean data) {
        mPrefs.edit().putBoolean(PREF_KEY_FIRST, data).apply();
    }

    @Override
    public boolean getFirst() {
        // Defaults to true, so a fresh install reports a first launch until setFirst(false) is
        // stored.
        return mPrefs.getBoolean(PREF_KEY_FIRST,true);
    }
}
