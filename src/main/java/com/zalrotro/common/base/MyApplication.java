/*
 * Application entry point. At process start it first sets the shared statics, then prepares app
 * info, the Volley queue and the not-logged-in listener for NetRequest, and finally the messaging
 * setup.
 */
package com.zalrotro.common.base;

import com.android.volley.toolbox.Volley;
import com.zalrotro.common.account.AppInfo;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.user.session.SessionListener;
import com.zalrotro.yunxin.YunxinManager;

/**
 * 清单中声明的Application
 * 启动时完成全局初始化
 */
public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because AppInfo.getInstance and UserPrefs use BaseApplication.instance as
        // their context.
        instance = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // NetRequest的静态初始化读取AppInfo,所以AppInfo要先准备好
        AppInfo.getInstance();
        // One request queue is shared by all NetRequest calls for the life of the process.
        NetRequest.requestQueue = Volley.newRequestQueue(this);
        NetRequest.setUnloginListener(new SessionListener());
        // 云信初始化,每个进程都要执行 (IM: uses the NIM stand-in in stubs/java)
        YunxinManager.getInstance().initYunxin();
    }
}
