// Stand-in for the Volley fork's com.android.volley.ext.HttpCallback: the callbacks of an upload
// started with NetRequest.upload.
package com.android.volley.ext;

public interface HttpCallback {
    void onStart();

    void onResult(String result);

    void onLoading(long count, long current);

    void onFinish();

    void onError(Exception e);

    void onCancelled();
}
