/*
 * Web page that first asks the service for banner 0 and then opens the URL found in the response.
 * onCreate sends the request through WebActivity's requestData, and the reply arrives in
 * serverFinish. That method loads the "url" value, relative to the service host, into the
 * inherited webView.
 */
package com.zalrotro.user;

import android.os.Bundle;

import com.android.volley.Request;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.web.WebActivity;

public class JoninActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int id=0;
        // The id is fixed at 0, so this always requests banners/0 with a trailing "?".
        String str= "http://service.example/transaction_app/banners/"+id+"?";
        requestData(Request.Method.GET,str);
    }

    @Override
    public void serverFinish(ServerResult serverResult) {
        // Stops when the base request handling marks the result as not to be continued.
        if(!serverResult.isContinue)return;
        final String url = serverResult.bodyData.optString("url");
        if(url!=null){
            // The returned url is treated as a path and prefixed with the service host.
            webView.loadUrl("http://service.example/"+url);
        }
    }
}
