package com.teldatro.model.conversation;

import android.content.Context;

import com.teldatro.model.ungroup.User;
import com.teldatro.utils.StringUtils;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;

import java.util.List;

/**
 * Base of the chat list items: wraps one TIMMessage (message) and the display state the chat rows
 * read - whether a time header goes above it (hasTime), the note under it (desc) and the sender's
 * name, avatar, short name and id, filled by initMsgNameAndAvatar. Subclasses give the summary
 * and what save and copy do.
 */
public abstract class Message {

    public TIMMessage message;
    public String desc;
    public String nickName = "";
    public String avatarUrl = "";
    public String shortName = "";
    public int userId = -1;

    private boolean hasTime;

    public TIMMessage getMessage() {
        return message;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public boolean getHasTime() {
        return hasTime;
    }

    /**
     * The time header shows above the first message, and where more than 5 minutes (timestamps in
     * seconds) passed since the previous one.
     */
    public void setHasTime(TIMMessage prevMessage) {
        if (prevMessage == null) {
            hasTime = true;
        } else {
            hasTime = message.timestamp() - prevMessage.timestamp() > 5 * 60;
        }
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * The sender's IM account; an own message without one is the signed-in user's (tlsName of
     * cachedUser), any other without one gives "".
     */
    public String getSender(User cachedUser) {
        String sender = message.getSender();
        if (StringUtils.isBlank(sender)) {
            if (message.isSelf() && cachedUser != null) {
                return cachedUser.tlsName;
            }
            return "";
        }
        return sender;
    }

    /**
     * The prefix of a summary: in a group chat another member's message starts with "name: ", an
     * own message or a one-to-one chat has none.
     */
    public String getSenderName(Context context) {
        if (message.getConversation() != null && message.getConversation().getType() == TIMConversationType.Group
                && !message.isSelf() && !StringUtils.isBlank(nickName)) {
            return nickName + ": ";
        }
        return "";
    }

    /**
     * Takes name, avatar, id and short name from the user whose IM account is the sender; with no
     * such user the defaults stay.
     */
    public void initMsgNameAndAvatar(List<User> users, User cachedUser) {
        if (users == null) {
            return;
        }
        String sender = getSender(cachedUser);
        for (User user : users) {
            if (user.tlsName != null && user.tlsName.equals(sender)) {
                nickName = user.showName;
                avatarUrl = user.thumbUrl;
                userId = user.id == null ? -1 : user.id;
                shortName = user.shortName;
                break;
            }
        }
    }

    /**
     * Subclasses that show no sender (group tips) return false.
     */
    public boolean isNeedInitMsgNameAndAvatar() {
        return true;
    }

    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    public void remove() {
        if (message != null) {
            message.remove();
        }
    }

    /** The one-line text of this message in the conversation list. */
    public abstract String getSummary(Context context);

    /** Saves the message's file to the device (text messages have none). */
    public abstract void save(Context context);

    /** Copies the message's text or file. */
    public abstract void copy(Context context);
}
