// Stand-in for the NetEase IM UI kit's RecentContactsFragment: a plain list over the in-process
// IM store, one row per contact (name, last message, unread count), newest first. Its views are
// built in code: a ListView (android.R.id.list) and, when there is no contact, a text
// (android.R.id.empty) whose tap is told to the callback's onNOdataClick.
package com.netease.nim.uikit.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the store's recent contacts, reloaded whole on resume and on each change reported to the
 * observer registered in onCreate, and tells the callback after every load; a failed query leaves
 * the list as it was. Each row is one plain text of display name, last-message digest and unread
 * count. The kit's list also shows the contact's avatar and the time of the last message; this one
 * shows neither.
 */
public class RecentContactsFragment extends Fragment {
    private RecentContactsCallback callback;
    private final List<RecentContact> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();

    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recents) {
            show(recents);
        }
    };

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        ListView list = new ListView(getActivity());
        list.setId(android.R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onItemClick(items.get(position));
                }
            }
        });
        TextView empty = new TextView(getActivity());
        empty.setId(android.R.id.empty);
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onNOdataClick();
                }
            }
        });
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> recents) {
                show(recents);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    @Override
    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroy();
    }

    private void show(List<RecentContact> recents) {
        items.clear();
        items.addAll(recents);
        adapter.notifyDataSetChanged();
        if (callback != null) {
            callback.onRecentContactsLoaded();
            callback.onUnreadCountChange(NIMClient.getService(MsgService.class).getTotalUnreadCount());
        }
    }

    /** A tip's digest comes from the callback; any other message shows its text. */
    private String digest(RecentContact recent) {
        List<IMMessage> last = NIMClient.getService(MsgService.class)
                .queryMessageListByUuidBlock(Collections.singletonList(recent.getRecentMessageId()));
        if (callback != null && !last.isEmpty() && last.get(0).getMsgType() == MsgTypeEnum.tip) {
            String digest = callback.getDigestOfTipMsg(recent);
            if (digest != null) {
                return digest;
            }
        }
        return recent.getContent();
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int padding = ScreenUtil.dip2px(12);
            row.setPadding(padding, padding, padding, padding);
            RecentContact recent = items.get(position);
            String text = NimUserInfoCache.getInstance().getUserDisplayName(recent.getContactId()) + "\n" + digest(recent);
            if (recent.getUnreadCount() > 0) {
                text += "  (" + recent.getUnreadCount() + ")";
            }
            row.setText(text);
            return row;
        }
    }
}
