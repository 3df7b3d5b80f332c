/*
 * Base activity that builds NetRequest objects reporting back to itself and starts them either
 * straight through Volley or through a ProgressDialog made on the activity context. The last
 * request created is kept in netRequest, and both execute methods act only on that field. Results
 * arrive through serverFinish, which does nothing here unless a subclass overrides it.
 */
package com.zalrotro.common.net.control;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.zalrotro.common.net.view.ProgressDialog;

/**
 * 网络访问Activity基类
 * 所有需要网络访问的Activity都从此类继承
 */
public class BaseNetActivity extends FragmentActivity implements ServerFinishListener {
    /**
     * Set only in onCreate, so requests started through a ProgressDialog must come after onCreate
     * has run.
     */
    public Context context;
    protected NetRequest netRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
    }

    /**
     * 创建通信请求对象
     *
     * @return 网络通信请求对象
     */
    protected NetRequest createRequest(int method, String url, Object... params) {
        NetRequest netRequest = null;
        if (null == netRequest) {
            netRequest = new NetRequest(method, url, params);
        }
        // Makes ResultHandler call this activity's serverFinish when the request ends.
        netRequest.finishListener = this;
        return netRequest;
    }

    /**
     * 创建并执行FragmentActivity对应的Volley请求
     *
     * @param url    请求URL
     * @param params 请求要上传的参数
     */
    protected void startVolleyRequest(int method, String url, Object... params) {
        // Replaces any earlier request held in the field; executeVolley then sends this one.
        netRequest = createRequest(method, url, params);
        executeVolley();
    }

    /**
     * 创建并执行FragmentActivity对应的带进度框的请求
     *
     * @param url    请求URL
     * @param params 请求要上传的参数
     */
    protected void startControlRequest(int method, String url, Object... params) {
        netRequest = createRequest(method, url, params);
        startControlView();
    }

    /**
     * 网络处理结束后回调
     */
    @Override
    public void serverFinish(ServerResult result) {
    }


    /**
     * 执行网络View消息控制通信
     */
    protected void startControlView() {
        if (null == netRequest) {
            return;
        }
        new ProgressDialog(context).startControl(netRequest);
    }

    /**
     * 执行网络Volley通信
     */
    protected void executeVolley() {
        if (null == netRequest) {
            return;
        }
        netRequest.startVolley();
    }

}
