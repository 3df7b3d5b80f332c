/*
 * Lists the account's other online clients and lets the user kick each one. The list arrives
 * serialized in the launching intent; onCreate finds the container, reads the list, then adds one
 * row per client labelled by its type, and clientCount starts at the list size. Each row's kick
 * button asks the SDK to kick that client, and on success the row is hidden; when the kick that
 * carried count 1 succeeds, the activity closes.
 */
package com.zalrotro.yunxin.recentcontacts.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class MultiportActivity extends BaseActivity {
    /**
     * Rows not yet kicked by a click; lowered at each click, before the SDK answers.
     */
    int clientCount = 0;

    private LinearLayout clientContainer;
    private List<OnlineClient> onlineClients;

    public static void startActivity(Context context, List<OnlineClient> onlineClients) {
        Intent intent = new Intent();
        intent.setClass(context, MultiportActivity.class);
        // The cast fails unless the list is Serializable, such as an ArrayList; the key must match
        // the one read in loadClientsFromIntent.
        intent.putExtra("EXTRA_DATA", (Serializable) onlineClients);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yx_multiport_layout);
        setTitle(R.string.yx_multiport_activity_title);
        initViews();
        // Must run after initViews and before bindClientTypes, which adds rows to the container
        // for each client in onlineClients.
        loadClientsFromIntent();
        bindClientTypes();
    }

    private void initViews() {
        clientContainer = (LinearLayout) findViewById(R.id.client_container);
    }

    private void loadClientsFromIntent() {
        onlineClients = (List<OnlineClient>) getIntent().getSerializableExtra("EXTRA_DATA");
        clientCount = onlineClients.size();
    }

    private void bindClientTypes() {
        for (OnlineClient client : onlineClients) {
            TextView clientTypeView = addClientView(client);
            switch (client.getClientType()) {
                case ClientType.Android:
                case ClientType.iOS:
                    clientTypeView.setText(R.string.yx_multiport_activity_mobile);
                    break;
                case ClientType.Windows:
                    clientTypeView.setText(R.string.yx_multiport_activity_windows);
                    break;
                case ClientType.Web:
                    clientTypeView.setText(R.string.yx_multiport_activity_web);
                    break;
                // Other client types keep the row's layout default text.
                default:
                    break;
            }
        }
    }

    private TextView addClientView(OnlineClient client) {
        View clientView = getLayoutInflater().inflate(R.layout.yx_multiport_item_layout, null);
        clientContainer.addView(clientView);
        TextView clientTypeTextView = (TextView) clientView.findViewById(R.id.client_type_view);
        TextView kickBtn = (TextView) clientView.findViewById(R.id.kick_btn);
        kickBtn.setOnClickListener(new KickClientClickListener(this, client, clientView));
        return clientTypeTextView;
    }

    void kickClient(OnlineClient client, View clientView, int position) {
        NIMClient.getService(AuthService.class).kickOtherClient(client)
                .setCallback(new KickResultCallback(this, clientView, position));
    }

    void onClientKicked(View clientView , int position) {
        // The row is hidden, not removed, so the container keeps its child count.
        clientView.setVisibility(View.GONE);
        // the last remaining client was kicked
         if (1==position) {
            finish();
        }
    }

}
