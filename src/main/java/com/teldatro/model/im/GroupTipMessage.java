/*
 * Chat entry for a group tip; the string constructor wraps the content in a new IMMessage, and
 * copy and save do nothing.
 */
package com.teldatro.model.im;

import android.content.Context;

public class GroupTipMessage extends ChatMessage {
    public GroupTipMessage(IMMessage message) {
        setMessage(message);
    }

    public GroupTipMessage(String content) {
        IMMessage message = new IMMessage();
        message.setMessage(content);
        setMessage(message);
    }
    /**
     * Overrides the base default of true; it is the only entry shown that reports false.
     */
    @Override
    public boolean isNeedInitMsgNameAndAvatar() {
        return false;
    }

    @Override
    public void copy(Context context) {

    }

    @Override
    public void save(Context context) {

    }
}
