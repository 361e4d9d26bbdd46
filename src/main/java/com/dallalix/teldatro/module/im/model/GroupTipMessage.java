/*
 * Group tip entry that is built the same way as a text message but opts out of name and avatar
 * setup.
 */
package com.dallalix.teldatro.module.im.model;

import android.content.Context;

import com.dallalix.teldatro.module.im.elem.IMTextElem;

public class GroupTipMessage extends ChatMessage{
    public GroupTipMessage(IMMessage msg){
        setMessage(msg);
    }

    /**
     * The text is stored both as one IMTextElem and as the message body.
     */
    public GroupTipMessage(String content) {
        message = new IMMessage();
        IMTextElem elem = new IMTextElem();
        elem.setText(content);
        message.addElement(elem);
        message.setMessage(content);
    }

    @Override
    public void copy(Context context) {

    }

    @Override
    public void save(Context context) {

    }

    /**
     * Returning false tells callers of isNeedInitMsgNameAndAvatar to skip sender name and avatar
     * setup for tips.
     */
    @Override
    public boolean isNeedInitMsgNameAndAvatar() {
        return false;
    }
}
