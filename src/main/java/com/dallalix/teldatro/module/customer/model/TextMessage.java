/*
 * Chat list item for text. It wraps an existing IMMessage or builds one from a plain string.
 */
package com.dallalix.teldatro.module.customer.model;

import android.content.Context;

import com.dallalix.teldatro.module.customer.elem.IMTextElem;

public class TextMessage extends CustomerMessage {

    public TextMessage(IMMessage message) {
        this.message = message;
    }

    public TextMessage(String msg) {
        this.message = new IMMessage();
        // The text is stored twice, as one IMTextElem and as the message string, so readers of
        // either form see it.
        IMTextElem element = new IMTextElem();
        element.setText(msg);
        message.addElement(element);
        message.setMessage(msg);
    }

    @Override
    public void save(Context context) {

    }
}
