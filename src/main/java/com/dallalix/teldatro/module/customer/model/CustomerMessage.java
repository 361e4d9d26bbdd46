/*
 * Base for chat list items. It wraps an IMMessage and adds the sender's display name, avatar and
 * id, plus whether a timestamp header shows above the item. Subclasses only supply how the message
 * is built and saved.
 */
package com.dallalix.teldatro.module.customer.model;

import android.content.Context;

import com.teldatro.model.ungroup.User;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.TimeUtil;

import java.text.ParseException;

public abstract class CustomerMessage {
    /**
     * Set only by setHasTime, and false until then.
     */
    private boolean hasTime;
    public String avatarUrl = "";
    public String nickName = "";
    public String shortName = "";
    public int userId;
    public IMMessage message;

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }

    public boolean isSelf() {
        // Throws if no IMMessage has been set.
        return message.isSender();
    }

    public boolean getHasTime() {
        return hasTime;
    }

    /**
     * The argument is the previous message in the list, and null means this is the first, which
     * always shows a time. Both creation times are formatted and parsed back to milliseconds. For
     * example, a previous message at 10:00:00 and this one at 10:06:00 differ by 360000 ms, which
     * is more than 300000, so hasTime becomes true. A ParseException leaves hasTime unchanged.
     */
    public void setHasTime(IMMessage message) {
        if (message == null) {
            hasTime = true;
            return;
        }
        String dateStr = TimeUtil.format(message.getCreateTime());
        String dateStr0 = TimeUtil.format(this.message.getCreateTime());
        try {
            long dateLong = TimeUtil.dateToStamp(dateStr);
            long dateLong0 = TimeUtil.dateToStamp(dateStr0);
            // show the time when this message is more than five minutes after the previous one
            hasTime = dateLong0 - dateLong > 5 * 60 * 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void initMsgNameAndAvatar(User user) {
        nickName = user.getShowName();
        avatarUrl = user.getThumbUrl();
        userId = user.getId();
        shortName = user.getShortName();
    }

    public void initCustomerNameAndAvatar(IMMessage message) {
        nickName = message.getFromUserName();
        avatarUrl = message.getPortrait();
        // Integer.parseInt throws NumberFormatException if the sender id is null or not a plain
        // integer. shortName is not touched here.
        userId = Integer.parseInt(message.getFromUserId());
    }

    public String getSender(User user) {
        // The message's own sender name comes first. If it is blank, the user's TLS name is used
        // only for messages this side sent, and others get an empty string.
        String sender = this.message.getFromUserName();
        if (StringUtils.isBlank(sender)) {
            if (message.isSender()) {
                return user.getTlsName();
            }
        } else {
            return sender;
        }
        return "";
    }

    public boolean isNeedInitMsgNameAndAvatar() {
        return true;
    }

    public abstract void save(Context context);
}
