/*
 * Gives a process-wide snapshot of the logged-in user, copied from UserPrefs. Every getInstance
 * call reloads the profile fields, so values saved through UserPrefs since the last call show up.
 * The boolean flags and session strings exist only in this object; reloads leave them alone and
 * they last until the process ends. Several fields are aliases filled from the same stored value.
 */
package com.zalrotro.common.account;

/**
 * 当前登录用户
 * 用户信息每次取实例时从UserPrefs读取,退出登录清除UserPrefs后即为未登录;
 * 其余标记只保存在内存中
 */
public class UserSession {
    private static UserSession instance;

    /** 登录标识,即登录用户的id,未登录时为空串 */
    public String token;
    /** 用户id */
    public String userId;
    public String id;
    /** 使用说明的显示标记所用的用户id */
    public String loginShowKey;
    /** 头像地址 */
    public String face;
    public String avatarPath;
    /** 用户名 */
    public String userName;
    public String username;
    /** 云信账号 */
    public String hxId;
    public String hxName;
    public String account;
    public String accountId;
    /** 身份,前辈为"1",否则为"0" */
    public String identity;
    public String userType;
    public String userRole;

    /**
     * These three start empty and are never filled by load, so they keep whatever callers assign.
     */
    public String sessionToken = "";
    public String sessionId = "";
    public String sessionKey = "";

    public boolean canApplyMaster;
    public boolean canUpdateInfo;
    public boolean applyInfo;
    public boolean verified;
    /** 本次运行中是否发布过主题 */
    public boolean topicPublished;

    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        // The reload runs on every call, even when the instance already exists; because it is the
        // same object, references held elsewhere see the refreshed fields too.
        instance.load();
        return instance;
    }

    private void load() {
        // token, userId, id and loginShowKey all take the stored user id; an empty id means nobody
        // is logged in.
        token = UserPrefs.getUserID();
        userId = token;
        id = token;
        loginShowKey = token;
        face = UserPrefs.getFace();
        avatarPath = face;
        userName = UserPrefs.getUserName();
        username = userName;
        hxId = UserPrefs.gethxID();
        hxName = hxId;
        account = hxId;
        accountId = hxId;
        // Reads through the package-private UserPrefs.getIdentity, which can only be called from
        // this package.
        identity = UserPrefs.getIdentity();
        userType = identity;
        userRole = identity;
    }
}
