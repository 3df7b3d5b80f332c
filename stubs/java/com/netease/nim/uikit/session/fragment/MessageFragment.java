// Stand-in for the NetEase IM UI kit's message list of a one-to-one session: a plain list over the
// in-process IM store, oldest first, that follows the store as messages are sent and received and
// counts the session as read while it shows. Tips use the holder registered with
// NimUIKit.registerCustomMsgViewHolder; other messages are a text beside the sender's avatar (a tap
// on the avatar is told to the SessionEventListener). Its view is built in code: a ListView
// (android.R.id.list). Sending is the hosting screen's (MessageBuilder + MsgService.sendMessage).
package com.netease.nim.uikit.session.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows at most the 100 newest messages of the one-to-one session. They are reloaded whole on
 * resume and on each change reported to the observer registered in onCreate, and the unread count
 * is cleared only while the fragment is resumed. Every getView builds a new row and ignores
 * convertView, and older messages are never fetched. The kit's message list recycles rows and
 * loads earlier messages as the user scrolls back.
 */
public class MessageFragment extends Fragment {
    private String account;
    private final List<IMMessage> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();

    /** Told whenever the logged-in account's sessions change: a message sent or received. */
    private final Observer<List<RecentContact>> changeObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recents) {
            load();
        }
    };

    /** The session with account. */
    public static MessageFragment newInstance(String account) {
        MessageFragment fragment = new MessageFragment();
        Bundle arguments = new Bundle();
        arguments.putString("account", account);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getArguments().getString("account");
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changeObserver, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setId(android.R.id.list);
        list.setDivider(null);
        list.setStackFromBottom(true);
        list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changeObserver, false);
        super.onDestroy();
    }

    private void load() {
        IMMessage anchor = MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, 0);
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 100, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        items.clear();
                        items.addAll(messages);
                        adapter.notifyDataSetChanged();
                        if (isResumed()) {
                            NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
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
            IMMessage message = items.get(position);
            Class<? extends MsgViewHolderBase> holder = NimUIKit.getViewHolder(message);
            if (holder != null) {
                try {
                    return holder.newInstance().getView(getActivity(), message);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(holder.getName(), e);
                }
            }
            TextView text = new TextView(getActivity());
            int padding = ScreenUtil.dip2px(8);
            text.setPadding(padding, padding, padding, padding);
            text.setText(message.getContent());
            return MsgViewHolderBase.row(getActivity(), message, text, false);
        }
    }
}
