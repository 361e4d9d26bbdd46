// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/** A message kept in memory by its conversation. */
public class TIMMessage {
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis());

    private final List<TIMElem> elems = new ArrayList<>();
    private final long uniqueId = SEQ.incrementAndGet();
    private long timestamp = System.currentTimeMillis() / 1000;
    private TIMConversation conversation;
    private String sender;
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    private TIMMessageOfflinePushSettings offlinePushSettings;

    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) { return i >= 0 && i < elems.size() ? elems.get(i) : null; }
    public int getElementCount() { return elems.size(); }
    public TIMConversation getConversation() { return conversation; }
    public String getSender() { return sender; }
    public boolean isSelf() { return sender != null && sender.equals(TIMManager.getInstance().getLoginUser()); }
    public TIMMessageStatus status() { return status; }
    public long timestamp() { return timestamp; }
    public String getMsgId() { return String.valueOf(uniqueId); }
    public long getMsgUniqueId() { return uniqueId; }
    public void setOfflinePushSettings(TIMMessageOfflinePushSettings s) { offlinePushSettings = s; }

    /** Marks the message deleted and drops it from its conversation. */
    public boolean remove() {
        status = TIMMessageStatus.HasDeleted;
        return conversation != null && conversation.removeMessage(this);
    }

    void sent(TIMConversation conversation, String sender) {
        this.conversation = conversation;
        this.sender = sender;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.status = TIMMessageStatus.SendSucc;
    }
}
