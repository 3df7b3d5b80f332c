/*
 * Hosts the UI kit's recent-contacts list and adds a multiport entry and a connection status bar
 * to it. onActivityCreated finds the child list and both bars, hides the bars and registers the
 * two SDK observers, which then update those views; onDestroy unregisters them. The list's
 * callback is set in onResume. A tap on the empty list fetches a hot tag, whose handler may open a
 * group.
 */
package com.zalrotro.yunxin.recentcontacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseFragment;
import com.zalrotro.common.net.control.NetRequest;

import java.util.List;

public class RecentContactsFragment_my extends BaseFragment {
    public RecentContactsFragment recentContactsFragment;
    View multiportEntry;
    View statusLayout;
    TextView statusText;
    /**
     * Latest list from OnlineClientsObserver; null until its first event.
     */
    List<OnlineClient> onlineClients;


    /**
     * Kept as fields so the same instances are passed when registering and when unregistering.
     */
    Observer<List<OnlineClient>> onlineClientsObserver = new OnlineClientsObserver(this);

    Observer<StatusCode> statusObserver = new LoginStatusObserver(this);

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yx_recent_contacts_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (recentContactsFragment != null) {
            // Set on each resume, which runs after onActivityCreated has looked up the child; the
            // null check covers a layout where it is not found.
            recentContactsFragment.setCallback(new RecentContactsActionCallback(this));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recentContactsFragment = (RecentContactsFragment) getChildFragmentManager().findFragmentById(R.id.fragment_recents);
        titleFragment.setLeftImageInVisable();
        setTitle("消息中心");
        multiportEntry = getView().findViewById(R.id.multiport_entry);
        // Stays hidden until an online-client event shows it.
        multiportEntry.setVisibility(View.GONE);
        multiportEntry.setOnClickListener(new MultiportClickListener(this));


        statusLayout = getView().findViewById(R.id.status_layout);
        statusText = (TextView) getView().findViewById(R.id.status_text);
        statusLayout.setVisibility(View.GONE);
        // Registered only after the views are found, since both observers write to them.
        observeOnlineState(true);
    }

    public void getHotID() {
        NetRequest mLoadRequest = new NetRequest(Request.Method.GET, "http://api.example/transaction_app/tags?tag=&", new Object[0]);
        mLoadRequest.finishListener = new HotTagResponseCallback(this);
        mLoadRequest.startVolley();
    }


    @Override
    public void onDestroy() {
        // Unregistered before super so the SDK stops calling observers that write to this
        // fragment's views.
        observeOnlineState(false);
        super.onDestroy();
    }


    private void observeOnlineState(boolean register) {
        // One flag registers or unregisters both observers together.
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(onlineClientsObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, register);

    }

}
