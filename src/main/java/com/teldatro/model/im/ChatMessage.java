/*
 * Base for chat-list entries. Each subclass wraps one IMMessage, and this class adds the sender's
 * display name, avatar and id plus a flag for whether a timestamp is shown. The message must be
 * set, through a subclass constructor or setMessage, before isSelf or getSender is called, since
 * both read it. Display fields start empty and are filled by one of the init methods. Subclasses
 * supply save and copy.
 */
package com.teldatro.model.im;

import android.content.Context;

import com.teldatro.model.ungroup.User;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.TimeUtil;

import java.text.ParseException;

public abstract class ChatMessage {

    /**
     * Public and also reachable through getMessage and setMessage, which hand out and store this
     * same object.
     */
    public IMMessage message;

    /**
     * 是否显示时间
     */
    private boolean hasTime;

    /**
     * 是否是自己发送的消息
     *
     * @return true/false
     */

    public boolean isSelf() {
        return this.message.isSender();
    }

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }



    public boolean getHasTime() {
        return hasTime;
    }

    /**
     * The time is shown when there is no earlier message or either creation time is missing.
     * Otherwise both times are formatted, parsed back to milliseconds and compared, and the time
     * shows only for a gap above 300000 ms (5 * 60 * 1000, five minutes). Example: 10:00:00 then
     * 10:06:00 gives 360000, so true; 10:00:00 then 10:05:00 gives exactly 300000, so false. A
     * ParseException only prints its stack trace and leaves hasTime at its earlier value.
     */
    public void setHasTime(IMMessage preMessage) {
        if (preMessage == null) {
            hasTime = true;
            return;
        } else if (preMessage.getCreateTime() == null) {
            hasTime = true;
            return;
        }
        String preTime = TimeUtil.format(preMessage.getCreateTime());
        if (message.getCreateTime() == null) {
            hasTime = true;
            return;
        }
        String selfTime = TimeUtil.format(message.getCreateTime());

        try {
            long preTimeStap = TimeUtil.dateToStamp(preTime);
            long selfTimeStap = TimeUtil.dateToStamp(selfTime);
            hasTime = (selfTimeStap - preTimeStap > 5 * 60 * 1000) ? true : false;

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public String avatarUrl = "";
    public boolean isLight;
    public String nickName = "";
    public String shortName = "";
    public int userId;

    public boolean isNeedInitMsgNameAndAvatar() {
        return true;
    }

    //初始化当前消息的名字和头像
    public void initMsgNameAndAvatar(User toBean) {
        this.nickName = toBean.showName;
        this.avatarUrl = toBean.thumbUrl;
        this.userId = toBean.id;
        this.shortName = toBean.shortName;
    }

    //初始化当前消息的头像
    public void initMsgNameAndAvatar2(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void initOtherNameAndAvatar(UserInfoBean toBean) {
        this.nickName = toBean.getNickName();
        this.avatarUrl = toBean.getPortrait();
        this.userId = toBean.getUserId();
        this.shortName = toBean.getShortName();
    }
    /**
     * Uses the sender id, as text, for the nickname; avatarUrl and shortName keep whatever they
     * held before.
     */
    public void initCustomerNameAndAvatar(IMMessage message) {
        this.nickName = String.valueOf(message.getFromUserId());
        this.userId = message.getFromUserId();
    }

    /**
     * Returns the sender id as text. If that text is blank, it falls back to the user's tlsName
     * for the user's own messages, or to an empty string otherwise.
     */
    public String getSender(User user) {
        String id = String.valueOf(message.getFromUserId());
        if (StringUtils.isBlank(id)){
            if (message.isSender()){
                return user.tlsName;
            }
            return "";
        }
        return id;
    }

    /**
     * 将消息保存到本地
     */
    public abstract void save(Context context);

    /**
     * 复制消息
     */
    public abstract void copy(Context context);

    public boolean isLight() {
        return isLight;
    }

    public void setLight(boolean light) {
        isLight = light;
    }
}
