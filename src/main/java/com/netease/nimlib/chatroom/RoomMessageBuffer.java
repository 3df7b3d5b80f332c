/*
 * Holds receive-side state for one room: a bounded queue of recent message uuids for duplicate
 * checks, a pending message list that flushPendingMessages posts in one batch to
 * observeReceiveMessage observers, and a lazily created handler named after the room. reset
 * returns all of this to its starting state.
 */
package com.netease.nimlib.chatroom;

import android.os.Handler;

import com.netease.nimlib.event.EventNotifier;
import com.netease.nimlib.message.ChatMessage;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.thread.handler.HandlerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 聊天室消息缓存器
 */
public final class RoomMessageBuffer {
    private final String roomId;
    /** 已记录的消息uuid队列，用于消息去重 */
    Queue<String> recentUuids = new ConcurrentLinkedQueue<>();
    private Handler handler;
    List<ChatMessage> pendingMessages = new CopyOnWriteArrayList<>();
    /**
     * Holds the wall-clock time of the last non-empty flush; 0 means no flush since creation or
     * the last reset.
     */
    long lastFlushTime = 0;
    boolean flushing = false;
    /**
     * reset removes this same instance from the handler, which cancels a flush still waiting
     * there.
     */
    Runnable flushTask = new MessageFlushTask(this);

    public RoomMessageBuffer(String roomId) {
        this.roomId = roomId;
    }

    /**
     * 把待通知的消息一次性通知给观察者
     */
    static void flushPendingMessages(RoomMessageBuffer buffer) {
        // The pending list is copied and then only the copied messages are removed, so observers get
        // one batch and a message added meanwhile stays pending. An empty batch posts nothing and
        // leaves lastFlushTime unchanged.
        List<ChatMessage> messages = new ArrayList<>();
        messages.addAll(buffer.pendingMessages);
        buffer.pendingMessages.removeAll(messages);
        if (!messages.isEmpty()) {
            EventNotifier.post(ChatRoomServiceObserver.class.getSimpleName() + "/observeReceiveMessage", messages);
            buffer.lastFlushTime = System.currentTimeMillis();
        }
    }

    public final void reset() {
        this.recentUuids.clear();
        // getHandler creates a handler if none exists so the callbacks can be removed. The field
        // is then nulled, so the next use builds a fresh handler.
        getHandler().removeCallbacks(this.flushTask);
        this.handler = null;
        this.pendingMessages.clear();
        this.lastFlushTime = 0;
        this.flushing = false;
    }

    /**
     * 批量记录消息的uuid，最多缓存500个
     * @param messages 消息列表
     */
    public final void recordMessageUuids(List<ChatMessage> messages) {
        if (messages.isEmpty()) {
            return;
        }
        for (ChatMessage message : messages) {
            // 限制大小为500
            if (this.recentUuids.size() >= 500) {
                this.recentUuids.poll();
            }
            this.recentUuids.add(message.getUuid());
        }
    }

    public final Handler getHandler() {
        if (this.handler == null) {
            // The handler name is RoomMessage_ followed by the room id.
            this.handler = HandlerFactory.getInstance().createHandler("RoomMessage_" + this.roomId);
        }
        return this.handler;
    }
}
