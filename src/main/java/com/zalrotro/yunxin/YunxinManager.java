/*
 * Lazily created singleton that starts the messaging SDK and, in the app's main process only, the
 * UI kit, the session module and the incoming-call observer. Startup builds login info from the
 * saved session, plus SDK options carrying notification settings, a storage path on external
 * storage and a database key kept in private preferences. initYunxin is the start-up entry.
 * doLogin later logs in with a given account and token and reports to LoginCallback. The user and
 * contact providers are created once with the instance and shared with the SDK and UI kit.
 */
package com.zalrotro.yunxin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.base.BaseApplication;
import com.zalrotro.common.loading.LoadingActivity;
import com.zalrotro.common.utilis.ProcessUtils;
import com.zalrotro.yunxin.config.ConfigHolder;
import com.zalrotro.yunxin.config.StatusConfigStore;
import com.zalrotro.yunxin.session.SessionHelper;

import java.security.SecureRandom;

public class YunxinManager {
    private static YunxinManager instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static YunxinManager getInstance() {
        if (instance == null) {
            instance = new YunxinManager();
        }
        return instance;
    }
    /**
     * Both providers are built with this manager and passed to NimUIKit.init. userInfoProvider
     * also goes into the SDK options.
     */
    private ContactProvider contactProvider = new ContactProviderImpl(this);
    private UserInfoProvider userInfoProvider = new UserInfoProviderImpl(this);
    public void initYunxin() {
        // SDK初始化，传入已保存的登录信息
        ConfigHolder.setContext(BaseApplication.instance);
        // Arguments evaluate left to right, so buildLoginInfo, which may call NimUIKit.setAccount
        // or return null without saved credentials, runs before buildSDKOptions.
        NIMClient.init(BaseApplication.instance, buildLoginInfo(), buildSDKOptions());
        // Other processes of the app get only the SDK init, without the UI kit or the call
        // observer.
        if (inMainProcess()) {
            // 初始化UIKit模块
            initUIKit();
            // 注册网络通话来电
            startCallObserver();
        }
    }
    private void startCallObserver() {
        observeIncomingCall(true);
    }
    private void observeIncomingCall(boolean register) {
        // startCallObserver is the only caller and always passes true, so this only ever registers
        // a new observer.
        AVChatManager.getInstance().observeIncomingCall(new IncomingCallObserver(this), register);
    }
    public boolean inMainProcess() {
        String packageName = BaseApplication.instance.getPackageName();
        String processName = ProcessUtils.getProcessName(BaseApplication.instance);
        // True when the current process name equals the package name, the default name of an
        // Android app's main process. A separately named process yields false.
        return packageName.equals(processName);
    }
    private void initUIKit() {
        // 初始化，需要传入用户信息提供者
        NimUIKit.init(BaseApplication.instance, userInfoProvider, contactProvider);
        // 初始化会话模块
        SessionHelper.init();
    }
    private LoginInfo buildLoginInfo() {
        UserSession session = UserSession.getInstance();
        String account = session.account;

        // Both the session account and the saved password must be non-empty. For example, an
        // account with an empty stored password yields null, and setAccount is skipped.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(UserPrefs.gethxpass())) {
            NimUIKit.setAccount(account);
            return new LoginInfo(account, UserPrefs.gethxpass());
        } else {
            return null;
        }
    }
    private SDKOptions buildSDKOptions() {
        SDKOptions options = new SDKOptions();

        // 通知栏配置，优先使用已保存的配置
        StatusBarNotificationConfig statusBarNotificationConfig = StatusConfigStore.getStatusConfig();
        // A saved config is reused, but the entry activity, sound and small icon below are
        // overwritten on every start.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = new StatusBarNotificationConfig();
        }

        // 点击通知打开的入口
        statusBarNotificationConfig.notificationEntrance = LoadingActivity.class;
        // 消息提示音
        statusBarNotificationConfig.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";
        // 通知栏小图标
        statusBarNotificationConfig.notificationSmallIconId = 2130837605;
        options.statusBarNotificationConfig = statusBarNotificationConfig;
        // The finished config is kept in ConfigHolder for LoginCallback and written back to
        // StatusConfigStore.
        ConfigHolder.setNotificationConfig(statusBarNotificationConfig);
        StatusConfigStore.setStatusConfig(statusBarNotificationConfig);

        // 配置保存图片，文件，log等数据的目录
        String sdkPath = Environment.getExternalStorageDirectory() + "/" + BaseApplication.instance.getPackageName() + "/nim";
        // For example, a package named com.example gives the external storage root followed by
        // /com.example/nim.
        options.sdkStorageRootPath = sdkPath;
        // 配置数据库加密秘钥: made at random on first start and kept in the app's private preferences
        options.databaseEncryptKey = databaseEncryptKey();
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;
        // 用户信息提供者
        options.userInfoProvider = userInfoProvider;
        return options;
    }

    private String databaseEncryptKey() {
        SharedPreferences preferences = BaseApplication.instance.getSharedPreferences("yunxin_config", Context.MODE_PRIVATE);
        String key = preferences.getString("database_encrypt_key", null);
        // A key is made only when none is stored, so the same key is reused on later starts. The
        // 16 random bytes become 32 lowercase hex characters; for example, bytes 0x0a and 0xff
        // give "0aff".
        if (key == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            key = hex.toString();
            // commit writes synchronously, so the key is saved before it is returned to the SDK
            // options.
            preferences.edit().putString("database_encrypt_key", key).commit();
        }
        return key;
    }

    public boolean getLoginState()
    {
        // Any status other than UNLOGIN counts as logged in, so in-progress statuses also return
        // true.
        return !NIMClient.getStatus().equals(StatusCode.UNLOGIN);
    }

    /**
     * 登录云信
     */
    public void doLogin(String account,String token)
    {
        LoginInfo info = new LoginInfo(account, token);
        // The account goes to the callback so that it is registered with the UI kit only after a
        // successful login.
        LoginCallback callback =new LoginCallback(this,account) ;



        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }


}
