/*
 * Receives the result of the login started in YunxinManager.doLogin. Failures are printed and
 * shown in a toast with their code. Success turns on notifications, registers the account with the
 * UI kit and seeds the stored notification settings if none exist yet.
 */
package com.zalrotro.yunxin;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.yunxin.config.ConfigHolder;
import com.zalrotro.yunxin.config.StatusConfigStore;

class LoginCallback implements RequestCallback<LoginInfo> {
    final YunxinManager manager;
    final String account;

    LoginCallback(YunxinManager yunxinManager,String aAccount) {
        manager = yunxinManager;
        account=aAccount;
    }

    @Override
    public void onException(Throwable exception) {
        // Exceptions are only printed, with no toast, unlike onFailed.
        System.out.println("云信登录异常");
    }

    @Override
    public void onFailed(int code) {
        System.out.println("云信登录失败" + code);
        new MessageToast().show("云信登录失败" + code);
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        System.out.println("云信登录成功");
        NIMClient.toggleNotification(true);
        NimUIKit.setAccount(account);

        // 尚未保存通知配置时，使用初始化时的配置
        if (StatusConfigStore.getStatusConfig() == null) {
            // ConfigHolder's value is set by buildSDKOptions during initYunxin, so this copies
            // that config only while the store is still empty.
            StatusConfigStore.setStatusConfig(ConfigHolder.getNotificationConfig());
        }

    }
}
