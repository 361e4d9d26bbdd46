/*
 * Chat entry for text; copy puts the message text on the clipboard, and save does nothing.
 */
package com.teldatro.model.im;

import android.content.Context;

import com.teldatro.utils.ClipboardUtils;
import com.teldatro.utils.GsonUtils;

public class TextMessage extends ChatMessage {

    public TextMessage(IMMessage message) {
        setMessage(message);
    }

    public TextMessage(String text) {
        IMMessage message = new IMMessage();
        message.setMessage(text);
        setMessage(message);
    }

    @Override
    public void save(Context context) {
    }

    @Override
    public void copy(Context context) {
        //判断群名称发生改变
        if (getMessage().getMsgType() == 7){
            // Type 7 carries JSON, which is parsed into GroupNameMsg so that only its remark is
            // copied; every other type copies the raw text.
            ClipboardUtils.copyText(context, GsonUtils.fromJson(getMessage().getMessage(), GroupNameMsg.class).getRemark());
        }else {
            ClipboardUtils.copyText(context, getMessage().getMessage());
        }

    }
}
