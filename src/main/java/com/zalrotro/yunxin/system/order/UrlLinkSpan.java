package com.zalrotro.yunxin.system.order;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalrotro.common.web.WebActivity;

import net.sf.json.JSONObject;

/**
 * A link in a guide notice. A web address opens in the app's web page; any other address, such as
 * one of the app's own links, is handed to the system to open.
 */
class UrlLinkSpan extends ClickableSpan {

    final OrderAdapter adapter;
    final String url;
    final JSONObject entry;

    UrlLinkSpan(OrderAdapter adapter, String url, JSONObject entry) {
        this.adapter = adapter;
        this.url = url;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        if (adapter.isUrl(url)) {
            WebActivity.startWebActivity(adapter.context, url);
        } else {
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
