package com.teldatro.model.conversation;

import android.content.Context;

import com.tencent.TIMConversationType;

/**
 * One entry of the conversation list: the peer (identify, a user's IM account or a group id), the
 * kind (type), the name shown (name, or showName once the user's profile is known) and the
 * avatar, short name and user id of a one-to-one peer. Subclasses say how each is read.
 */
public abstract class Conversation {

    protected String identify;
    protected TIMConversationType type;
    protected String name;
    protected String showName;
    protected String avatarUrl;
    protected String shortName;
    protected Integer userId;

    /** The drawable shown when there is no avatar (0: none). */
    public abstract int getAvatarDefaultIcon();

    /** Opens the chat of this conversation. */
    public abstract void navToDetail(Context context);

    public abstract String getLastMessageSummary(Context context);

    public abstract String getName(Context context);

    public abstract long getUnreadNum();

    public abstract void readAllMessage();

    /** Time of the last message or draft, 0 without either. */
    public abstract long getLastMessageTime();
}
