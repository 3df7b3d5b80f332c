// Part of the stand-in for the NetEase IM SDK (no class of the real SDK): the IM server and the
// SDK's local state in one in-memory store for the JVM. One account is logged in at a time; the
// messages stay when it logs out, so users who log in one after the other exchange messages.
// Observers are told on the main Looper. register and serverSend are the server side that the
// app's backend stand-in uses (accounts with their tokens and profiles, system and tip messages).
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ImStore {
    /** A bad parameter (an empty account, token or text) or no account logged in. */
    static final int CODE_REFUSED = 414;
    /** An account the server never issued, or a token other than the one it issued last. */
    static final int CODE_WRONG_TOKEN = 302;

    public static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    public static final List<Observer<List<OnlineClient>>> otherClientsObservers = new ArrayList<>();
    public static final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    public static final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();

    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static final List<Msg> messages = new ArrayList<>();
    private static long lastTime;
    /** owner account -> contact -> messages from the contact that the owner has not read */
    private static final Map<String, Map<String, Integer>> unread = new HashMap<>();
    /** every account the server knows -> its profile's extension fields */
    private static final Map<String, Map<String, Object>> users = new HashMap<>();
    /** account -> its name, as the app's backend registered it */
    private static final Map<String, String> names = new HashMap<>();
    /** account -> the token the app's backend issued last */
    private static final Map<String, String> tokens = new HashMap<>();

    private ImStore() {
    }

    // ---- login

    /**
     * The app's process starts (NIMClient.init): no account is logged in on this device yet and
     * nobody observes; what the server keeps (messages, unread counts, accounts) stays.
     */
    static synchronized void startClient() {
        account = null;
        status = StatusCode.UNLOGIN;
        statusObservers.clear();
        otherClientsObservers.clear();
        receiveObservers.clear();
        recentObservers.clear();
    }

    public static synchronized InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return failed(CODE_REFUSED);
        }
        if (!info.getToken().equals(tokens.get(info.getAccount()))) {
            return failed(CODE_WRONG_TOKEN);
        }
        account = info.getAccount();
        status = StatusCode.LOGINED;
        know(account);
        tell(statusObservers, StatusCode.LOGINED);
        tell(otherClientsObservers, Collections.<OnlineClient>emptyList());
        tellRecent();
        return done(info);
    }

    public static synchronized void logout() {
        account = null;
        status = StatusCode.UNLOGIN;
        tell(statusObservers, StatusCode.UNLOGIN);
        tellRecent();
    }

    public static synchronized StatusCode getStatus() {
        return status;
    }

    // ---- messages

    public static IMMessage newMessage(String sessionId, SessionTypeEnum sessionType, String text, long time) {
        Msg msg = new Msg();
        msg.to = sessionId;
        msg.sessionType = sessionType;
        msg.type = MsgTypeEnum.text;
        msg.content = text;
        msg.time = time;
        return msg;
    }

    public static synchronized InvocationFuture<Void> send(IMMessage message) {
        Msg msg = (Msg) message;
        if (account == null || TextUtils.isEmpty(msg.to) || TextUtils.isEmpty(msg.content)) {
            return failed(CODE_REFUSED);
        }
        msg.from = account;
        store(msg);
        return done(null);
    }

    /**
     * The server side: a message from one account to another, as the app's backend sends system
     * notices (tip = false) and session tips (tip = true).
     */
    public static synchronized void serverSend(String from, String to, String content, Map<String, Object> remoteExtension, boolean tip) {
        Msg msg = new Msg();
        msg.from = from;
        msg.to = to;
        msg.sessionType = SessionTypeEnum.P2P;
        msg.type = tip ? MsgTypeEnum.tip : MsgTypeEnum.text;
        msg.content = content;
        msg.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
        store(msg);
    }

    private static void store(Msg msg) {
        msg.uuid = UUID.randomUUID().toString();
        // strictly increasing, so the order of sending is the order of time
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        msg.time = lastTime;
        messages.add(msg);
        know(msg.from);
        know(msg.to);
        if (!msg.from.equals(msg.to)) {
            Map<String, Integer> counts = unreadOf(msg.to);
            Integer n = counts.get(msg.from);
            counts.put(msg.from, n == null ? 1 : n + 1);
        }
        if (account != null && account.equals(msg.to) && !account.equals(msg.from)) {
            List<IMMessage> received = new ArrayList<>();
            received.add(msg);
            tell(receiveObservers, received);
        }
        if (account != null && (account.equals(msg.to) || account.equals(msg.from))) {
            tellRecent();
        }
    }

    public static synchronized List<IMMessage> history(IMMessage anchor, int limit, boolean asc) {
        String contact = anchor.getSessionId();
        List<IMMessage> found = new ArrayList<>();
        for (Msg msg : messages) {
            if (inSession(msg, contact) && (anchor.getTime() == 0 || msg.time < anchor.getTime())) {
                found.add(msg);
            }
        }
        found = new ArrayList<>(found.subList(Math.max(0, found.size() - limit), found.size()));
        if (!asc) {
            Collections.reverse(found);
        }
        return found;
    }

    public static synchronized List<IMMessage> byUuid(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        for (Msg msg : messages) {
            if (uuids.contains(msg.uuid)) {
                found.add(msg);
            }
        }
        return found;
    }

    private static boolean inSession(Msg msg, String contact) {
        return account != null
                && (account.equals(msg.from) && contact.equals(msg.to)
                || contact.equals(msg.from) && account.equals(msg.to));
    }

    // ---- recent contacts and unread counts

    public static synchronized List<RecentContact> recentContacts() {
        List<RecentContact> recents = new ArrayList<>();
        if (account == null) {
            return recents;
        }
        Map<String, Msg> last = new LinkedHashMap<>();
        for (Msg msg : messages) {
            if (account.equals(msg.from)) {
                last.remove(msg.to);
                last.put(msg.to, msg);
            } else if (account.equals(msg.to)) {
                last.remove(msg.from);
                last.put(msg.from, msg);
            }
        }
        for (Map.Entry<String, Msg> entry : last.entrySet()) {
            Integer n = unreadOf(account).get(entry.getKey());
            recents.add(new Recent(entry.getKey(), entry.getValue(), n == null ? 0 : n));
        }
        Collections.reverse(recents);
        return recents;
    }

    public static synchronized int totalUnread() {
        int total = 0;
        if (account != null) {
            for (Integer n : unreadOf(account).values()) {
                total += n;
            }
        }
        return total;
    }

    public static synchronized void clearUnread(String contact) {
        if (account == null) {
            return;
        }
        Integer n = unreadOf(account).remove(contact);
        if (n != null && n > 0) {
            tellRecent();
        }
    }

    private static Map<String, Integer> unreadOf(String owner) {
        Map<String, Integer> counts = unread.get(owner);
        if (counts == null) {
            counts = new HashMap<>();
            unread.put(owner, counts);
        }
        return counts;
    }

    // ---- user profiles

    /**
     * The server side: an account as the app's backend issues it, with the token it logs in with
     * (a new one replaces the old), its name and its profile's extension fields.
     */
    public static synchronized void register(String account, String token, String name, Map<String, Object> extension) {
        tokens.put(account, token);
        names.put(account, name);
        users.put(account, new HashMap<>(extension));
    }

    /** Null for an account the server has never seen. */
    public static synchronized NimUserInfo userInfo(String account) {
        Map<String, Object> extension = users.get(account);
        String name = names.get(account);
        return extension == null ? null : new User(account, TextUtils.isEmpty(name) ? account : name, new HashMap<>(extension));
    }

    private static void know(String account) {
        if (!users.containsKey(account)) {
            users.put(account, new HashMap<String, Object>());
        }
    }

    // ---- observers and futures

    public static synchronized <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    private static void tellRecent() {
        tell(recentObservers, recentContacts());
    }

    /** Told on the main Looper, to those still registered then. */
    private static <T> void tell(final List<Observer<T>> observers, final T event) {
        main(new Runnable() {
            @Override
            public void run() {
                List<Observer<T>> now;
                synchronized (ImStore.class) {
                    now = new ArrayList<>(observers);
                }
                for (Observer<T> observer : now) {
                    synchronized (ImStore.class) {
                        if (!observers.contains(observer)) {
                            continue;
                        }
                    }
                    observer.onEvent(event);
                }
            }
        });
    }

    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static <T> InvocationFuture<T> done(T result) {
        return new Future<>(result, 0);
    }

    static <T> InvocationFuture<T> failed(int code) {
        return new Future<>(null, code);
    }

    private static final class Future<T> implements InvocationFuture<T> {
        final T result;
        final int code;

        Future(T result, int code) {
            this.result = result;
            this.code = code;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            main(new Runnable() {
                @Override
                public void run() {
                    if (code == 0) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailed(code);
                    }
                }
            });
        }
    }

    private static final class Msg implements IMMessage {
        String uuid;
        /** null for a message not sent yet (its sender is whoever sends it) */
        String from;
        String to;
        SessionTypeEnum sessionType;
        MsgTypeEnum type;
        String content;
        long time;
        Map<String, Object> remoteExtension;

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            synchronized (ImStore.class) {
                return from != null && !from.equals(account) ? from : to;
            }
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return type;
        }

        @Override
        public String getFromAccount() {
            return from;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public MsgAttachment getAttachment() {
            return null;
        }

        @Override
        public Map<String, Object> getRemoteExtension() {
            return remoteExtension;
        }

        @Override
        public boolean isTheSame(IMMessage message) {
            return message != null && uuid != null && uuid.equals(message.getUuid());
        }
    }

    private static final class Recent implements RecentContact {
        final String contactId;
        final Msg last;
        final int unreadCount;

        Recent(String contactId, Msg last, int unreadCount) {
            this.contactId = contactId;
            this.last = last;
            this.unreadCount = unreadCount;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return SessionTypeEnum.P2P;
        }

        @Override
        public String getRecentMessageId() {
            return last.uuid;
        }

        @Override
        public String getContent() {
            return last.content;
        }

        @Override
        public long getTime() {
            return last.time;
        }

        @Override
        public int getUnreadCount() {
            return unreadCount;
        }
    }

    private static final class User implements NimUserInfo {
        final String account;
        final String name;
        final Map<String, Object> extension;

        User(String account, String name, Map<String, Object> extension) {
            this.account = account;
            this.name = name;
            this.extension = extension;
        }

        @Override
        public String getAccount() {
            return account;
        }

        /** The name the app's backend gave, or the account when it gave none. */
        @Override
        public String getName() {
            return name;
        }

        @Override
        public Map<String, Object> getExtensionMap() {
            return extension;
        }
    }
}
