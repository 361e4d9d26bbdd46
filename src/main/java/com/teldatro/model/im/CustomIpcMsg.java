/*
 * Chat entry wrapping an IMMessage; the string constructor builds a fresh IMMessage that holds the
 * content as its text. copy and save do nothing.
 */
package com.teldatro.model.im;

import android.content.Context;

public class CustomIpcMsg extends ChatMessage {


    public CustomIpcMsg(IMMessage message) {
        setMessage(message);
    }

    public CustomIpcMsg(String content) {
        IMMessage message = new IMMessage();
        message.setMessage(content);
        setMessage(message);
    }

    @Override
    public void copy(Context context) {

    }

    @Override
    public void save(Context context) {

    }
}
