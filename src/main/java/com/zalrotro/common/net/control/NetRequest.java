/*
 * Describes one server call and runs it through Volley. Alternating key/value arguments become a
 * JSONObject; startVolley sends it as a CookieStringRequest, adding it to the URL for GET, while
 * upload sends fields and files as a MultiPartUploadRequest reporting to an HttpCallback.
 * startVolley results come back through NetResponseListener or NetErrorListener, which post a
 * ServerResult to this object's ResultHandler; that Handler is created with the object, so a
 * NetRequest must be built on a thread with a Looper and its results are handled there.
 */
package com.zalrotro.common.net.control;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.RequestInfo;
import com.android.volley.toolbox.MultiPartRequest;
import com.zalrotro.common.account.AppInfo;
import com.zalrotro.common.log.AppLog;
import com.zalrotro.common.net.control.callback.NetCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向服务器发起的网络通信请求
 * 抽象不同通信方式的用法
 */
public class NetRequest {
    /**
     * Not assigned in this class; it must hold a queue before startVolley or upload add to it.
     */
    public static RequestQueue requestQueue;
    /**
     * Filled once in the static block and merged into every form body and GET query, where it
     * overrides any same-named parameter.
     */
    static Map<String, String> commonParams = new HashMap<String, String>();
    private static NetCallback unloginListener;
    public ProgressListener progressListener;
    public ServerFinishListener finishListener;
    String url;
    JSONObject sendJson;
    /**
     * 处理服务器返回数据的Handler
     */
    Handler handler = new ResultHandler(this);
    private int method = Request.Method.POST;

    static {
        // 填写通用参数
        AppInfo appInfo = AppInfo.getInstance();
        // Values are copied when the class loads, so later changes to these AppInfo fields do not
        // reach the parameters.
        commonParams.put("token[mobile_type]", appInfo.platform);
        commonParams.put("token[app_version]", appInfo.versionName);
        commonParams.put("token[device_name]", appInfo.model);
        commonParams.put("token[network_type]", appInfo.networkType);
        commonParams.put("token[device_system_version]", appInfo.sdkVersion);
    }

    public NetRequest() {
    }

    /**
     * 初始化一个网络请求
     *
     * @param method 请求方式
     * @param url    请求URL
     * @param params 要发送的参数,按键值交替排列
     */
    public NetRequest(int method, String url, Object... params) {
        this.method = method;
        this.url = url;
        this.sendJson = createSendJson(params);
    }

    public NetRequest(String url, Object... params) {
        this.url = url;
        this.sendJson = createSendJson(params);
    }

    /**
     * Pairs each even-index key with the next value, e.g. ("a", 1, "b", null) gives
     * {"a":"1","b":""}; with an odd count the last key is dropped, a repeated key keeps the later
     * value, and no arguments give an empty object.
     */
    public static JSONObject createSendJson(Object... params) {
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < params.length - 1; i++) {
            if (i % 2 == 0) {
                try {
                    if (params[i + 1] != null) {
                        jsonObject.put(params[i].toString(), params[i + 1].toString());

                    } else {
                        jsonObject.put(params[i].toString(), "");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return jsonObject;
    }
    /**
     * 请求服务器进行处理
     * GET请求时把参数拼接到URL上
     */
    public void startVolley() {
        String requestUrl = url;
        if (method == Request.Method.GET) {
            AppInfo.getInstance();
            Map<String, Object> data = (Map<String, Object>) JSON.parse(sendJson.toString());
            // 填写通用参数
            data.putAll(commonParams);
            StringBuffer sb = new StringBuffer();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                // Each pair is URL-encoded as UTF-8 and followed by "&", so {"q":"a b"} yields
                // "q=a+b&" among the common pairs; the result is appended to url as is, without
                // adding "?".
                sb.append(encode(entry.getKey()) + "=" + encode(String.valueOf(entry.getValue())) + "&");
            }
            requestUrl += sb;
        }
        // For other methods the parameters stay out of the URL and CookieStringRequest supplies
        // them through getParams.
        sendRequest(requestUrl, method);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void sendRequest(String url, int method) {
        AppLog.dLog("request_url=" + url);
        // The final URL is passed twice: once to Volley and once as requestUrl for the cookie
        // check.
        Request<String> request = new CookieStringRequest(this, method, url, new NetResponseListener(this), new NetErrorListener(this), url);
        // Tagging with this NetRequest lets the queue cancel all of its requests by tag.
        request.setTag(this);
        requestQueue.add(request);
    }

    public void upload(RequestInfo requestInfo, final HttpCallback callback) {
        String url = requestInfo.getUrl();
        // With no URL the callback gets onStart, onError and onFinish at once and nothing is
        // queued.
        if (TextUtils.isEmpty(url)) {
            if (null != callback) {
                callback.onStart();
                callback.onError(new Exception("url can not be empty!"));
                callback.onFinish();
            }
            return;
        }
        MultiPartRequest<String> request = null;
        Map<String, String> params = requestInfo.getParams();
        Map<String, File> fileParams = requestInfo.getFileParams();
        Response.Listener<String> resultListener = new HttpResponseListener(this, callback);
        Response.ErrorListener errorListener = new HttpErrorListener(this, callback);
        Response.LoadingListener loadingListener = new HttpLoadingListener(this, callback);
        if (null != callback) {
            callback.onStart();
        }
        request = new MultiPartUploadRequest(this, Request.Method.POST, url, resultListener, errorListener, loadingListener, callback);
        if (params != null && params.size() != 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                request.addPart(entry.getKey(), entry.getValue());
                AppLog.dLog("key=" + entry.getKey() + "**value=" + entry.getValue());
            }
        }
        if (fileParams != null && fileParams.size() != 0) {
            for (Map.Entry<String, File> entry : fileParams.entrySet()) {
                String key = entry.getKey();
                // A file key may carry the boundary as a suffix so several map entries share one
                // part name, e.g. "img" + boundary + "2" is sent as "img"; a key that starts with
                // the boundary (index 0) is kept whole.
                int index = key.indexOf(requestInfo.boundary);
                if (index > 0) {
                    key = key.substring(0, index);
                }
                request.addPart(key, entry.getValue());
            }
        }
        request.setTag(this);
        requestQueue.add(request);
    }

    /**
     * 解析服务器返回的数据
     *
     * @param responseString 服务器返回的数据
     * @return 服务器返回的数据对象
     */
    final ServerResult parseResponse(String responseString) throws JSONException {
        ServerResult serverResult = new ServerResult();
        // Non-JSON text throws JSONException here, which NetResponseListener turns into a failed
        // result.
        serverResult.bodyData = new JSONObject(responseString);
        String status = serverResult.bodyData.optString("status");
        if (null != status) {
            // Status 100001 sets isLogin and notifies the registered unlogin listener, if any.
            if (status.equals("100001")) {
                serverResult.isLogin = true;
                if (unloginListener != null) {
                    unloginListener.unloginlistener();
                }

            } else {
                // Only the literal status "true" lets ResultHandler skip the server msg toast;
                // status 100003 is also copied into resultCode.
                serverResult.isContinue = status.equals("true");
                serverResult.isLogin = false;
                if (status.equals("100003")) {
                    serverResult.resultCode = status;
                }
            }
        } else {
            serverResult.exception = new Exception("code2 = null");
        }
        return serverResult;
    }

    /**
     * 注册未登录监听
     *
     * @param callback 未登录时通知的监听
     */
    public static void setUnloginListener(NetCallback callback) {
        unloginListener = callback;
    }
}
