// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

/** A conversation's messages and draft, kept in memory for this process. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private TIMMessageDraft draft;
    private int readCount;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() { return type; }
    public String getPeer() { return peer; }

    public boolean hasDraft() { return draft != null; }
    public TIMMessageDraft getDraft() { return draft; }
    public void setDraft(TIMMessageDraft draft) { this.draft = draft; }

    public synchronized long getUnreadMessageNum() {
        long unread = 0;
        for (int i = readCount; i < messages.size(); i++) if (!messages.get(i).isSelf()) unread++;
        return unread;
    }

    public synchronized void setReadMessage() { readCount = messages.size(); }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) { send(msg, cb); }

    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) { send(msg, cb); }

    private void send(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null) {
            Callbacks.fail(cb, "not logged in");
            return;
        }
        synchronized (this) {
            msg.sent(this, self);
            messages.add(msg);
            readCount = messages.size();
        }
        Callbacks.ok(cb, msg);
    }

    /** Up to count messages older than lastMsg (all when it is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            if (end < 0) end = messages.size();
            for (int i = end - 1; i >= 0 && result.size() < count; i--) result.add(messages.get(i));
        }
        Callbacks.ok(cb, result);
    }

    synchronized boolean removeMessage(TIMMessage msg) {
        int i = messages.indexOf(msg);
        if (i < 0) return false;
        messages.remove(i);
        if (i < readCount) readCount--;
        return true;
    }
}
