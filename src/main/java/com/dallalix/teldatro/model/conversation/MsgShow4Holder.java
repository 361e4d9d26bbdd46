/*
 * Generic presenter that draws a message entity into a ChatAdapter row, reading the entity's
 * display fields (avatarUrl, shortName, userId, nickName, desc, hasTime) instead of keeping its
 * own. Subclasses implement showMessage. The helpers pick the bubble side by the entity's isSelf,
 * set up the header, description, avatar and panels, and set the status indicators. Bubble layout
 * params and the adapter are set from outside after construction; the adapter gives subclasses
 * access to the other rows.
 */
package com.dallalix.teldatro.model.conversation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.ui.adapter.ChatAdapter;
import com.teldatro.enums.ColorEnum;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.TimeUtil;
import com.teldatro.utils.glide.GlideUtils;
import com.tencent.TIMConversationType;

public abstract class MsgShow4Holder<T extends com.teldatro.model.conversation.Message> {
    public T msgEntity;
    public RelativeLayout.LayoutParams bubbleParamsRight;
    public RelativeLayout.LayoutParams bubbleParamsLeft;
    /**
     * Null until setAdapter is called; gives access to the adapter's whole data list.
     */
    public ChatAdapter adapter;

    public MsgShow4Holder(T msgEntity) {
        this.msgEntity = msgEntity;
    }

    public void setAdapter(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    public void setBubbleLayoutParams(RelativeLayout.LayoutParams right, RelativeLayout.LayoutParams left) {
        this.bubbleParamsRight = right;
        this.bubbleParamsLeft = left;
    }

    /**
     * Does nothing until both params are set.
     */
    public void setBubbleChildViewLayoutParams(View bubbleChildView) {
        if (bubbleParamsRight == null || bubbleParamsLeft == null)
            return;
        bubbleChildView.setLayoutParams(msgEntity.isSelf() ? bubbleParamsRight : bubbleParamsLeft);
    }

    public RelativeLayout getBubbleView(ChatAdapter.ViewHolder holder) {
        if (msgEntity.isSelf()) {
            return holder.rightMessage;
        }
        return holder.leftMessage;
    }

    /**
     * Sets the time header, shown only when the entity's hasTime is set, then the description,
     * avatar, initials badge and which side's panel is visible.
     */
    public void initBubbleView(ChatAdapter.ViewHolder holder) {
        holder.systemMessage.setVisibility(msgEntity.getHasTime() ? View.VISIBLE : View.GONE);
        holder.systemMessage.setText(TimeUtil.getChatTimeStr(BaseApplication.getContext(), msgEntity.message.timestamp()));
        showDesc(holder);
        long elementCount = msgEntity.message.getElementCount();

        for (int i = 0; i < elementCount; ++i) {
            msgEntity.message.getElement(i).getType();
        }

        GlideUtils.createRoundV2(BaseApplication.getContext(), msgEntity.avatarUrl, msgEntity.message.isSelf() ? holder.rightAvatar : holder.leftAvatar);
        if (msgEntity.message.isSelf()) {
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.VISIBLE);
            holder.leftAvatarNoIcon.setVisibility(View.GONE);
            holder.rightAvatarNoIcon.setVisibility(View.VISIBLE);
            holder.rightAvatarNoIcon.setText(msgEntity.shortName);
            // Badge color comes from ColorEnum, keyed by StringUtils.getLastInt of the entity's
            // user id.
            holder.rightAvatarNoIcon.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(String.valueOf(msgEntity.userId)))));
        } else {
            holder.leftPanel.setVisibility(View.VISIBLE);
            holder.rightPanel.setVisibility(View.GONE);
            holder.leftAvatarNoIcon.setVisibility(View.VISIBLE);
            holder.leftAvatarNoIcon.setText(msgEntity.shortName);
            holder.leftAvatarNoIcon.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(String.valueOf(msgEntity.userId)))));
            // The sender nickname shows only for incoming messages in group conversations.
            if (msgEntity.message.getConversation().getType() == TIMConversationType.Group) {
                holder.sender.setVisibility(View.VISIBLE);
                holder.sender.setText(msgEntity.nickName);
            } else {
                holder.sender.setVisibility(View.GONE);
            }
        }
    }

    public void showStatus(ChatAdapter.ViewHolder holder) {
        switch (msgEntity.message.status()) {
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
                // SendFail hides leftPanel too, so showStatus has to follow initBubbleView, which
                // would show it again.
                holder.leftPanel.setVisibility(View.GONE);
                break;
        }
    }

    public abstract void showMessage(ChatAdapter.ViewHolder holder, Context context);

    /**
     * 清除view，进行view的重用
     */
    public void clearView(ChatAdapter.ViewHolder viewHolder) {
        // Drops children and the click listener, so a recycled row carries nothing from the
        // message it showed before.
        getBubbleView(viewHolder).removeAllViews();
        getBubbleView(viewHolder).setOnClickListener(null);
    }

    public void showDesc(ChatAdapter.ViewHolder holder) {
        // Null and empty descriptions both hide the line.
        if (msgEntity.desc != null && !msgEntity.desc.equals("")) {
            holder.rightDesc.setVisibility(View.VISIBLE);
            holder.rightDesc.setText(msgEntity.desc);
        } else {
            holder.rightDesc.setVisibility(View.GONE);
        }
    }
}
