/*
 * Keeps the user's profile fields and per-user flags as static accessors over one private
 * shared-preferences file, looked up through BaseApplication.instance on each call. A missing
 * string reads as "" and setters store null as "", so strings read here are never null. Booleans
 * have a default chosen per key. Every write uses apply, so the new value is readable immediately
 * while the disk write happens in the background.
 */
package com.zalrotro.common.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrotro.common.base.BaseApplication;

/**
 * 用户信息的本地保存
 * 登录时写入,退出登录时清除用户id、头像和用户名
 */
public class UserPrefs {
    private static final String PREFS_NAME = "user_prefs";

    /**
     * The platform caches the preferences object per name, so this repeated lookup is cheap.
     * BaseApplication.instance must already be assigned, or this throws a NullPointerException.
     */
    private static SharedPreferences prefs() {
        return BaseApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(String key) {
        return prefs().getString(key, "");
    }

    private static void putString(String key, String value) {
        // Turning null into "" keeps the getters' empty-string contract; for example setFace(null)
        // followed by getFace() gives "".
        prefs().edit().putString(key, value == null ? "" : value).apply();
    }

    private static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    private static void putBoolean(String key, boolean value) {
        // apply updates the in-memory values immediately and does not report whether the write to
        // disk succeeded.
        prefs().edit().putBoolean(key, value).apply();
    }

    /** 用户id */
    public static String getUserID() {
        return getString("user_id");
    }

    public static void setUserID(String value) {
        putString("user_id", value);
    }

    /** 用户名 */
    public static String getUserName() {
        return getString("user_name");
    }

    public static void setUserName(String value) {
        putString("user_name", value);
    }

    /** 头像地址 */
    public static String getFace() {
        return getString("face");
    }

    public static void setFace(String value) {
        putString("face", value);
    }

    /** 用户类型,前辈为"true" */
    public static String getUserType() {
        return getString("user_type");
    }

    public static void setUserType(String value) {
        putString("user_type", value);
    }

    /** 手机号 */
    public static String getUserPhone() {
        return getString("user_phone");
    }

    public static void setUserPhone(String value) {
        putString("user_phone", value);
    }

    /** 性别 */
    public static String getSex() {
        return getString("sex");
    }

    public static void setSex(String value) {
        putString("sex", value);
    }

    /** 城市 */
    public static String getCity() {
        return getString("city");
    }

    public static void setCity(String value) {
        putString("city", value);
    }

    /** 国家 */
    public static String getCountry() {
        return getString("country");
    }

    public static void setCountry(String value) {
        putString("country", value);
    }

    /** 职业 */
    public static String getCareer() {
        return getString("career");
    }

    public static void setCareer(String value) {
        putString("career", value);
    }

    /** 未提交的前辈申请信息(JSON) */
    public static String getApplyInfo() {
        return getString("apply_info");
    }

    public static void setApplyInfo(String value) {
        putString("apply_info", value);
    }

    /** 未提交的回答内容 */
    public static String getAnswerContent() {
        return getString("answer_content");
    }

    public static void setAnswerContent(String value) {
        putString("answer_content", value);
    }

    /** 云信账号 */
    public static String gethxID() {
        return getString("hx_id");
    }

    public static void sethxID(String value) {
        putString("hx_id", value);
    }

    /** 云信密码 */
    public static String gethxpass() {
        return getString("hx_pass");
    }

    public static void sethxpass(String value) {
        putString("hx_pass", value);
    }

    /** 身份,前辈为"1",否则为"0" */
    static String getIdentity() {
        return getString("identity");
    }

    public static void setIdentity(String value) {
        putString("identity", value);
    }

    /** 个人介绍 */
    public static void setIntroduction(String value) {
        putString("introduction", value);
    }

    /** 昵称 */
    public static void setNickName(String value) {
        putString("nick_name", value);
    }

    /** 是否开启问答 */
    public static boolean getAnswerOpen() {
        // Question answering counts as off until it is saved as on.
        return getBoolean("answer_open", false);
    }

    public static void setAnswerOpen(boolean value) {
        putBoolean("answer_open", value);
    }

    /** 是否绑定微信 */
    public static boolean getBindWeiXin() {
        return getBoolean("bind_weixin", false);
    }

    /**
     * Writes the same "bind_weixin" key that getBindWeiXin reads, despite the different method
     * name.
     */
    public static void setBindWinXin(boolean value) {
        putBoolean("bind_weixin", value);
    }

    /** 是否绑定银行卡 */
    public static boolean getBindBankCard() {
        return getBoolean("bind_bank_card", false);
    }

    public static void setBindBankCard(boolean value) {
        putBoolean("bind_bank_card", value);
    }

    /** 是否第一次进入银行卡页面 */
    public static boolean getBindBankCardFirst() {
        // Defaults to true, unlike the other binding flags, so a user who has never opened the
        // page reads as a first visit.
        return getBoolean("bind_bank_card_first", true);
    }

    public static void setBindBankCardFirst(boolean value) {
        putBoolean("bind_bank_card_first", value);
    }

    /** 是否刚登录/注册 */
    public static boolean getFirstLogin() {
        // Defaults to false, so only an explicit setFirstLogin(true) makes this report a fresh
        // login.
        return getBoolean("first_login", false);
    }

    public static void setFirstLogin(boolean value) {
        putBoolean("first_login", value);
    }

    /** 消息提示音 */
    public static boolean getSound() {
        // Sound defaults to on until the user turns it off.
        return getBoolean("sound", true);
    }

    public static void setSound(boolean value) {
        putBoolean("sound", value);
    }

    /** 消息震动 */
    public static boolean getVibrate() {
        // Vibration defaults to on until the user turns it off.
        return getBoolean("vibrate", true);
    }

    public static void setVibrate(boolean value) {
        putBoolean("vibrate", value);
    }

    /**
     * 该用户是否还没看过登录后的使用说明,默认为true
     */
    public static boolean getLoginshow(String userId) {
        // The key includes the user id, so each account on the device has its own flag; for
        // example user "42" uses key "login_show_42".
        return getBoolean("login_show_" + userId, true);
    }

    public static void setLoginshow(boolean show, String userId) {
        putBoolean("login_show_" + userId, show);
    }

    /**
     * 记录已回答的问题
     */
    public static void setAnswerQues(String questionId, boolean answered) {
        // Stores one boolean per question id, for example key "answer_ques_7"; this class has no
        // getter for it.
        putBoolean("answer_ques_" + questionId, answered);
    }
}
