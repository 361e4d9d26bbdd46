/*
 * Base for a chat list entry that wraps a TIMMessage and draws the shared parts of its row: the
 * time header, description line, avatar or initials badge, sender name and send-status indicators.
 * Subclasses supply showMessage, getSummary, save and copy, and getBubbleView, initBubbleView,
 * showStatus and clearView give them the common drawing. The display fields nickName, avatarUrl,
 * shortName and userId start as empty strings or -1 until initMsgNameAndAvatar fills them, and
 * hasTime is decided by setHasTime from the previous message.
 */
package com.dallalix.teldatro.model.conversation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.ui.adapter.ChatAdapter;
import com.teldatro.enums.ColorEnum;
import com.teldatro.model.ungroup.User;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.TimeUtil;
import com.teldatro.utils.glide.GlideUtils;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;

import java.util.List;

/**
 * 聊天消息列表项的基类
 */
public abstract class Message {

    protected final String TAG = Message.class.getSimpleName();

    /**
     * Package-private so classes in this package can set it. Almost every method here dereferences
     * it without a check, so it must be set before they are called.
     */
    com.tencent.TIMMessage message;
    private String desc;
    private boolean hasTime;

    /**
     * Layout params for a child view in the right bubble (own messages) and the left bubble
     * (others'); null until setBubbleLayoutParams is called.
     */
    public RelativeLayout.LayoutParams bubbleParamsRight;
    public RelativeLayout.LayoutParams bubbleParamsLeft;
    public String nickName = "";
    public String avatarUrl = "";
    public String shortName = "";
    /**
     * Stays -1 until a matching user is found; its value picks the badge color.
     */
    public int userId = -1;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * 显示消息
     *
     * @param viewHolder 界面样式
     */
    public abstract void showMessage(ChatAdapter.ViewHolder viewHolder, Context context);

    /**
     * 获取消息摘要
     */
    public abstract String getSummary();

    /**
     * Own messages go in the right bubble and others' in the left; clearing and adding must both
     * use this same side.
     */
    public RelativeLayout getBubbleView(ChatAdapter.ViewHolder holder) {
        if (message.isSelf()) {
            return holder.rightMessage;
        }
        return holder.leftMessage;
    }

    public void setBubbleLayoutParams(RelativeLayout.LayoutParams right, RelativeLayout.LayoutParams left) {
        this.bubbleParamsRight = right;
        this.bubbleParamsLeft = left;
    }

    /**
     * Does nothing until both params are set, so the child keeps its own params.
     */
    public void setBubbleChildViewLayoutParams(View bubbleChildView) {
        if (bubbleParamsRight == null || bubbleParamsLeft == null)
            return;
        bubbleChildView.setLayoutParams(message.isSelf() ? bubbleParamsRight : bubbleParamsLeft);
    }

    /**
     * 消息基类，主要是消息的状态等显示
     *
     * @param holder
     */
    public void initBubbleView(ChatAdapter.ViewHolder holder) {
        // The time header is shown only when setHasTime found a big enough gap, but its text is
        // set either way.
        holder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        holder.systemMessage.setText(TimeUtil.getChatTimeStr(BaseApplication.getContext(), message.timestamp()));
        showDesc(holder);
        long elementCount = message.getElementCount();

        for (int i = 0; i < elementCount; ++i) {
            message.getElement(i).getType();
        }

        GlideUtils.createRoundV2(BaseApplication.getContext(), avatarUrl, message.isSelf() ? holder.rightAvatar : holder.leftAvatar);

        if (message.isSelf()) {
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.VISIBLE);
            holder.leftAvatarNoIcon.setVisibility(View.GONE);
            holder.rightAvatarNoIcon.setVisibility(View.VISIBLE);
            holder.rightAvatarNoIcon.setText(shortName);

            // Badge color comes from ColorEnum, keyed by StringUtils.getLastInt of the user id.
            // While userId is still -1, this uses the string "-1".
            holder.rightAvatarNoIcon.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(String.valueOf(userId)))));
        } else {
            holder.leftPanel.setVisibility(View.VISIBLE);
            holder.rightPanel.setVisibility(View.GONE);
            holder.leftAvatarNoIcon.setVisibility(View.VISIBLE);
            holder.leftAvatarNoIcon.setText(shortName);
            holder.leftAvatarNoIcon.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(String.valueOf(userId)))));

            // The sender name shows only for incoming messages in group conversations; one-to-one
            // chats hide it.
            if (message.getConversation().getType() == TIMConversationType.Group) {
                holder.sender.setVisibility(View.VISIBLE);
                holder.sender.setText(nickName);
            } else {
                holder.sender.setVisibility(View.GONE);
            }
        }
    }

    public void showStatus(ChatAdapter.ViewHolder holder) {
        switch (message.status()) {
            case Sending:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.VISIBLE);
                break;
            case SendSucc:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                break;
            case SendFail:
                holder.error.setVisibility(View.VISIBLE);
                holder.sending.setVisibility(View.GONE);
                // SendFail also hides leftPanel, so this must run after initBubbleView, which
                // would otherwise make it visible again for incoming messages.
                holder.leftPanel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 保存消息
     */
    public abstract void save();

    /**
     * 获取发送者
     *
     * @return 发送者的id
     */
    public String getSender() {
        // A blank sender falls back to the cached login user's TLS name for own messages. With no
        // conversation, it returns an empty string. An incoming message with a blank sender
        // returns that blank value unchanged.
        String sender = message.getSender();
        if (StringUtils.isBlank(sender)) {
            if (message.getConversation() == null) {
                return "";
            }
            if (message.isSelf()) {
                User cachedUser = LoginUtils.getCachedUser();
                sender = cachedUser.getTlsName();
            }
        }
        return sender;
    }

    /**
     * 获取发送者的昵称，目前总是返回空字符串
     *
     * @return 昵称
     */
    public String getSenderName() {
        if (message.getConversation().getType() == TIMConversationType.Group) {
            return "";
        }

        return "";
    }

    /**
     * 是否是自己发出的消息
     *
     * @return true表示自己发出，否则别人发出
     */
    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * 复制消息
     */
    public abstract void copy();

    public void remove() {
        // Removing an entry with no message does nothing.
        if (message != null) {
            message.remove();
        }
    }

    public boolean getHasTime() {
        return hasTime;
    }

    public void setHasTime(TIMMessage prevMessage) {
        if (prevMessage == null) {
            hasTime = true;
        } else {
            // The header is shown only when this message is more than 300 timestamp units after
            // the previous one. For example, 1000 then 1301 shows it, while 1000 then 1300 does
            // not. A null previous message, the first in the list, always shows it.
            hasTime = message.timestamp() - prevMessage.timestamp() > 5 * 60;
        }
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private void showDesc(ChatAdapter.ViewHolder holder) {
        // Null and empty descriptions both hide the line, so a reused row never keeps an old
        // description.
        if (desc != null && !desc.equals("")) {
            holder.rightDesc.setVisibility(View.VISIBLE);
            holder.rightDesc.setText(desc);
        } else {
            holder.rightDesc.setVisibility(View.GONE);
        }

    }

    /**
     * Takes the first user whose TLS name equals getSender(). Later duplicates are ignored, and
     * with no match the fields keep their current values.
     */
    public void initMsgNameAndAvatar(List<User> users) {
        for (User user : users) {
            if (user.getTlsName().equals(getSender())) {
                nickName = user.getShowName();
                avatarUrl = user.getThumbUrl();
                userId = user.getId();
                shortName = user.getShortName();
                break;
            }
        }
    }

    public boolean isNeedInitMsgNameAndAvatar() {
        return true;
    }

    public boolean isSendFail() {
        return this.message.status() == TIMMessageStatus.SendFail;
    }

    /**
     * 清除view，进行view的重用
     */
    protected void clearView(ChatAdapter.ViewHolder viewHolder) {
        // Both children and listener are dropped because rows are reused; a leftover listener
        // would act on the previously bound message.
        getBubbleView(viewHolder).removeAllViews();
        getBubbleView(viewHolder).setOnClickListener(null);
    }
}
