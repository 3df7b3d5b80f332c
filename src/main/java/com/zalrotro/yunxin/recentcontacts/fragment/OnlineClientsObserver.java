/*
 * Keeps the fragment's online-client list in step with the SDK and shows or hides the multiport
 * entry. A non-empty list shows the entry with a tip naming the type of the first client. A null
 * or empty list, or a first client whose type is not mobile, Windows or web, hides it.
 */
package com.zalrotro.yunxin.recentcontacts.fragment;

import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.zalrotro.R;

import java.util.List;

class OnlineClientsObserver implements Observer<List<OnlineClient>> {
    final RecentContactsFragment_my fragment;
    OnlineClientsObserver(RecentContactsFragment_my fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onEvent(List<OnlineClient> onlineClients) {
        // Stored before the checks, so the multiport page receives even a null or empty list.
        fragment.onlineClients = onlineClients;
        if (onlineClients != null && onlineClients.size() != 0) {
            System.out.println("onlineClients.size()=="+onlineClients.size());
            fragment.multiportEntry.setVisibility(View.VISIBLE);
            TextView textView = (TextView) fragment.multiportEntry.findViewById(R.id.multiport_status);
            // Only the first client's type is named: with a Web client first and an Android one
            // second, the tip says web.
            int clientType = onlineClients.get(0).getClientType();
            switch (clientType) {
                case ClientType.Android:
                case ClientType.iOS:
                    textView.setText(fragment.getString(R.string.yx_multiport_tip) + fragment.getString(R.string.yx_multiport_activity_mobile));
                    break;
                case ClientType.Windows:
                    textView.setText(fragment.getString(R.string.yx_multiport_tip) + fragment.getString(R.string.yx_multiport_activity_windows));
                    break;
                case ClientType.Web:
                    textView.setText(fragment.getString(R.string.yx_multiport_tip) + fragment.getString(R.string.yx_multiport_activity_web));
                    break;
                default:
                    // An unknown first type hides the entry, although the list is still kept.
                    fragment.multiportEntry.setVisibility(View.GONE);
                    break;
            }
        } else {
            fragment.multiportEntry.setVisibility(View.GONE);
            System.out.println("onlineClients.size()==0");
        }
    }
}
