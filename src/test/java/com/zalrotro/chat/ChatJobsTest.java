package com.zalrotro.chat;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zalrotro.Driver;
import com.zalrotro.R;
import com.zalrotro.home.HomActivity;
import com.zalrotro.order.detail.OrderDitailActivity;
import com.zalrotro.user.JuniorIntroductionActivity;
import com.zalrotro.yunxin.recentcontacts.fragment.MultiportActivity;
import com.zalrotro.yunxin.session.avchat.activity.AVChatActivity;
import com.zalrotro.yunxin.system.order.SystemOrderActivity;
import com.zalrotro.yunxin.ui.chat.activity.P2PMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.zalrotro.chat.Chats.badge;
import static com.zalrotro.chat.Chats.chatWith;
import static com.zalrotro.chat.Chats.rows;
import static com.zalrotro.chat.Chats.send;
import static com.zalrotro.chat.Chats.signIn;
import static com.zalrotro.chat.Chats.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** One test a chat job, through the app's screens against the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Two users exchange two messages each: sign-in logs in to IM, the message centre, the badge, the
     * chat (opened here as a push opens it: the paid booking that opens it in run/chat.txt is other tests' to change).
     */
    @Test
    public void twoUsersChatThroughTheMessageCentre() throws Exception {
        Driver app = Chats.home();
        signIn(app, "13800000003", false);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        chatWith(app, "zr1001");
        assertTrue(app.top() instanceof P2PMessageActivity);
        assertEquals("李明", ((TextView) app.find("title_txt")).getText().toString());
        send(app, "");
        send(app, "   ");
        assertEquals(0, rows(app).size());
        send(app, "你好，李老师");
        send(app, "明天方便吗");
        assertEquals(2, rows(app).size());
        app.back();
        signOut(app);
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());

        signIn(app, "13800000001", false);
        assertTrue(badge());
        app.click("foot_message");
        assertEquals("张伟 明天方便吗  (2)", rows(app).get(0));
        app.item("android:list", 0);
        assertEquals("张伟", ((TextView) app.find("title_txt")).getText().toString());
        assertEquals("[你好，李老师, 明天方便吗]", rows(app).toString());
        app.click("android:icon");
        assertTrue(app.top() instanceof JuniorIntroductionActivity);
        assertEquals("zr1003", app.top().getIntent().getStringExtra("id"));
        app.back();
        send(app, "可以");
        send(app, "下午三点");
        app.back();
        assertEquals("read: no count (other tests' booking notices may keep the badge)", "张伟 下午三点", rows(app).get(0));
        signOut(app);

        String me = signIn(app, "13800000003", false);
        assertTrue(badge());
        app.click("foot_message");
        assertEquals("李明 下午三点  (2)", rows(app).get(0));
        app.item("android:list", 0).back();
        assertFalse("all read", badge());
        Chats.receive(app, "zr1001", me, "到了", null, false);
        assertTrue("told while on Home", badge());
    }

    /** The chat's call button: nobody can answer here, so the call screen shows it cannot connect. */
    @Test
    public void audioCallShowsNotConnected() throws Exception {
        Driver app = Chats.home();
        signIn(app, "13900060001", true);
        chatWith(app, "zr1002");
        app.click("p2p_action");
        assertTrue(app.top() instanceof AVChatActivity);
        assertEquals(app.top().getString(R.string.avchat_not_connected), ((TextView) app.find("avchat_status")).getText().toString());
        assertEquals("王芳", ((TextView) app.find("avchat_name")).getText().toString());
        assertFalse(app.find("avchat_mute").isEnabled());
        assertEquals(View.GONE, app.find("avchat_accept").getVisibility());
        app.click("avchat_hangup");
        assertTrue(app.top() instanceof P2PMessageActivity);
    }

    /** A push (a notification's message, a P2P or a call extra) opens Home, then the chat; the system account opens the notices. */
    @Test
    public void pushOpensTheChat() throws Exception {
        Driver app = Chats.home();
        chatWith(app, "zr1001");
        app.waitMs(1500);
        assertTrue("not signed in: the push only opens Home, not " + app.top(), app.top() instanceof HomActivity);

        String me = signIn(app, "13900060002", true);
        Chats.receive(app, "zr1001", me, "在吗", null, false);
        IMMessage message = ImStore.history(MessageBuilder.createEmptyMessage("zr1001", SessionTypeEnum.P2P, 0), 1, true).get(0);
        ArrayList<IMMessage> notifications = new ArrayList<>();
        notifications.add(message);
        Intent push = Driver.intentFor("LoadingActivity");
        push.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", notifications);
        app.start(push);
        assertTrue(app.top() instanceof P2PMessageActivity);
        assertEquals("李明", ((TextView) app.find("title_txt")).getText().toString());
        assertEquals("[在吗]", rows(app).toString());

        app.start(Driver.intentFor("LoadingActivity", "INTENT_ACTION_AVCHAT=zr1002"));
        assertEquals("王芳", ((TextView) app.find("title_txt")).getText().toString());

        chatWith(app, Chats.SYSTEM);
        assertTrue(app.top() instanceof SystemOrderActivity);
        assertEquals(0, ((android.widget.ListView) app.find("list")).getCount());
    }

    /** A notice that arrives while the notice list is open shows at its end (the first in an empty list too); a chat message does not. */
    @Test
    public void noticesArriveWhileTheListIsOpen() throws Exception {
        Driver app = Chats.home();
        String me = signIn(app, "13900060004", true);
        Chats.otherUser(Chats.SYSTEM, "通知中心", false);
        chatWith(app, Chats.SYSTEM);
        Chats.receive(app, Chats.SYSTEM, me, "欢迎", null, false);
        assertEquals(1, ((android.widget.ListView) app.find("list")).getCount());
        app.back();
        chatWith(app, Chats.SYSTEM);
        Chats.receive(app, "zr1001", me, "在吗", null, false);
        Chats.receive(app, Chats.SYSTEM, me, "您有一笔收入，查看订单", Chats.map("msg_type", "order_income",
                "order_id", "20001", "from_face", ""), false);
        assertEquals(2, ((android.widget.ListView) app.find("list")).getCount());
        List<String> notices = rows(app, "list");
        assertTrue(notices.get(1), notices.get(1).endsWith("您有一笔收入，查看订单"));
    }

    /** Another device of mine shows in the message centre; kicking the last one closes the list. */
    @Test
    public void kickMyOtherDevice() throws Exception {
        Driver app = Chats.home();
        signIn(app, "13800000002", false);
        app.click("foot_message");
        assertFalse("no other device is logged in", app.find("multiport_entry").isShown());
        final List<OnlineClient> clients = new ArrayList<>();
        clients.add(new Pc());
        for (Observer<List<OnlineClient>> o : new ArrayList<>(ImStore.otherClientsObservers)) {
            o.onEvent(clients);
        }
        assertEquals("正在其他设备登录电脑", ((TextView) app.find("multiport_status")).getText().toString());
        app.click("multiport_entry");
        assertTrue(app.top() instanceof MultiportActivity);
        assertEquals("电脑", ((TextView) app.find("client_type_view")).getText().toString());
        app.click("kick_btn");
        assertTrue(app.top() instanceof HomActivity);
    }

    static class Pc implements OnlineClient {
        @Override
        public int getClientType() {
            return ClientType.Windows;
        }
    }

    /** Notices from the system account: the message centre row opens them; a card opens its order. */
    @Test
    public void systemNoticesOpenOrders() throws Exception {
        Driver app = Chats.home();
        String me = signIn(app, "13900060003", true);
        Chats.otherUser(Chats.SYSTEM, "通知中心", false);
        Chats.receive(app, Chats.SYSTEM, me, "您有新的预约", Chats.map("msg_type", "new_booking", "order_id", "20003",
                "order_type", "paid", "name", "张伟", "face", "", "user_id", "1003", "theme_title", "大厂产品面试辅导",
                "order_price", "240", "order_time", 60, "order_create_time", "2024-06-10 11:00", "discount", true,
                "discount_title", "限时特惠", "discount_color", "F5A623", "original_price", "300"), false);
        Chats.receive(app, Chats.SYSTEM, me, "您有一笔收入，查看订单", Chats.map("msg_type", "order_income",
                "order_id", "20001", "from_face", ""), false);
        Chats.receive(app, Chats.SYSTEM, me, "欢迎", null, false);
        app.click("foot_message");
        assertEquals("通知中心 欢迎  (3)", rows(app).get(0));
        app.item("android:list", 0);
        assertTrue(app.top() instanceof SystemOrderActivity);
        assertEquals(3, ((android.widget.ListView) app.find("list")).getCount());
        List<String> notices = rows(app, "list");
        assertTrue(notices.get(0), notices.get(0).contains("进行中 张伟 订单编号：20003 大厂产品面试辅导 限时特惠 ￥300元 ￥240元"));
        assertTrue(notices.get(1), notices.get(1).endsWith("您有一笔收入，查看订单"));
        app.item("list", 0);
        assertTrue(app.top() instanceof OrderDitailActivity);
        assertEquals("20003", app.top().getIntent().getStringExtra("id"));
        app.back().back();
        assertFalse(badge());
    }
}
