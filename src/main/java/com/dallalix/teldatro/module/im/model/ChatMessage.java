/*
 * Wraps one IMMessage as a chat entry and adds the sender's name, avatar, short name and id, plus
 * a flag that says whether a timestamp shows above the entry. Subclasses decide how the IMMessage
 * is built and implement copy and save. setHasTime reads the message's create time, so the message
 * must be assigned before setHasTime is called.
 */
package com.dallalix.teldatro.module.im.model;

import android.content.Context;

import com.teldatro.model.ungroup.User;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.TimeUtil;

import java.text.ParseException;

public abstract class ChatMessage{

    private boolean hasTime;
    public String avatarUrl = "";
    public String nickName = "";
    public String shortName = "";
    public int userId;

    public IMMessage message;

    public abstract void copy(Context context);

    public abstract void save(Context context);

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }

    public boolean isSelf() {
        return message.isSender();
    }

    public boolean getHasTime() {
        return hasTime;
    }

    /**
     * 判断是否需要显示时间
     *
     * @param lastExtra
     */
    public void setHasTime(IMMessage lastExtra) {
        // A null previous message means this is the first entry, so its time is shown. Otherwise
        // both create times go through TimeUtil.format and back to milliseconds, and the time
        // shows only when the gap is strictly over five minutes. For example, 10:00:00 then
        // 10:06:00 gives 360000 ms, which is above 300000, so the time shows; a gap of exactly
        // 10:05:00 gives 300000, so it does not.
        boolean hasTime = true;
        if (lastExtra == null) {
            this.hasTime = true;
            return;
        }

        String lastTime = TimeUtil.format(lastExtra.getCreateTime());
        String curTime = TimeUtil.format(message.getCreateTime());
        long lastTimeLong = 0;
        long curTimeLong = 0;
        try {
            lastTimeLong = TimeUtil.dateToStamp(lastTime);
            curTimeLong = TimeUtil.dateToStamp(curTime);
            long distance = curTimeLong - lastTimeLong;
            //大于5分钟则显示时间
            hasTime = distance > 5 * 60 * 1000;
            this.hasTime = hasTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //初始化发送人名字和头像
    public void initMsgNameAndAvatar(User user){
        nickName = user.getShowName();
        avatarUrl = user.getThumbUrl();
        userId = user.getId();
        shortName = user.getShortName();
    }
    //初始化接收人名字和头像
    public void initOtherNameAndAvatar(UserInfoBean userInfoBean){
        nickName = userInfoBean.getNickName();
        avatarUrl = userInfoBean.getPortrait();
        userId = userInfoBean.getUserId();
        shortName = userInfoBean.getShortName();
    }

    /**
     * The sender id, as text, becomes the nickname, and avatarUrl and shortName keep whatever they
     * held before.
     */
    public void initCustomerNameAndAvatar(IMMessage imMessage){
        nickName = String.valueOf(imMessage.getFromUserId());
        userId = imMessage.getFromUserId();
    }

    /**
     * Returns the sender id as text; user.getTlsName() is used only when that text is blank and
     * this side sent the message.
     */
    public String getSender(User user) {
        String fromUserId = String.valueOf(message.getFromUserId());
        if (StringUtils.isBlank(fromUserId)) {
            if (message.isSender()) {
                return user.getTlsName();
            } else {
                return "";
            }
        } else {
            return fromUserId;
        }
    }

    /**
     * Subclasses override this to return false when the entry needs no sender name or avatar, as
     * GroupTipMessage does.
     */
    public boolean isNeedInitMsgNameAndAvatar(){
        return true;
    }
}
