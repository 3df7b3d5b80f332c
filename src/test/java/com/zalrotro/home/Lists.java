package com.zalrotro.home;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrotro.Driver;
import com.zalrotro.home.page1.HomeAdapter;
import com.zalrotro.home.page1.usersection.UserListAdapter;

import java.util.ArrayList;
import java.util.List;

/** What the home area's lists hold, read from their adapters (rows off screen included). */
final class Lists {
    private Lists() {
    }

    static ListAdapter data(Driver app, String listId) {
        ListAdapter a = ((ListView) app.find(listId)).getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** The names of the masters a list shows, in order. */
    static List<String> masters(Driver app, String listId) {
        UserListAdapter a = (UserListAdapter) data(app, listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            out.add(a.getItem(i).name);
        }
        return out;
    }

    /** The type of each row of the home list. */
    static List<String> homeRows(Driver app) {
        HomeAdapter a = (HomeAdapter) data(app, "list_view");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            out.add(a.getItem(i).type);
        }
        return out;
    }

    /** The text of the last toast shown, or null. */
    static String lastToast() {
        List<android.widget.Toast> shown = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts();
        if (shown.isEmpty()) {
            return null;
        }
        android.view.View v = shown.get(shown.size() - 1).getView();
        TextView message = v == null ? null : (TextView) v.findViewById(com.zalrotro.common.R.id.message);
        return message == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : message.getText().toString();
    }

    /** How many requests the app has sent so far (NetRequest logs each one). */
    static int requests() {
        int n = 0;
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("devlog")) {
            n += item.msg.startsWith("request_url=") ? 1 : 0;
        }
        return n;
    }

    /** The text of the load-more footer of a list. */
    static String footer(Driver app, String listId) {
        return ((TextView) ((com.zalrotro.common.LoadMoreListView) app.find(listId)).getFooterView()
                .findViewById(com.zalrotro.R.id.common_pull_to_refresh_text)).getText().toString();
    }

    /** Runs a step with the backend out of reach (the proxy points at a closed port), then reconnects. */
    static void offline(Runnable step) {
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        System.setProperty("https.proxyPort", "1");
        try {
            step.run();
        } finally {
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyPort", port);
        }
    }
}
