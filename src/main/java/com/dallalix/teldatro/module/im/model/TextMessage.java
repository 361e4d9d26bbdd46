/*
 * Text chat entry whose copy method puts the message text on the clipboard.
 */
package com.dallalix.teldatro.module.im.model;

import android.content.Context;

import com.dallalix.teldatro.module.im.elem.IMTextElem;
import com.teldatro.utils.ClipboardUtils;
import com.teldatro.utils.GsonUtils;

public class TextMessage extends ChatMessage  {
    public TextMessage(IMMessage msg){
        setMessage(msg);
    }

    /**
     * The text is stored both as one IMTextElem and as the message body; copy reads the body.
     */
    public TextMessage(String content) {
        message = new IMMessage();
        IMTextElem elem = new IMTextElem();
        elem.setText(content);
        message.addElement(elem);
        message.setMessage(content);
    }

    @Override
    public void copy(Context context) {
        // A message of type 7 holds JSON, which is parsed as GroupNameMsg so that only its remark
        // is copied. Messages of any other type copy the raw message string.
        if(getMessage().getMsgType() == 7){
            ClipboardUtils.copyText(context, GsonUtils.fromJson(getMessage().getMessage(), GroupNameMsg.class).getRemark());

        }else {
            ClipboardUtils.copyText(context, getMessage().getMessage());
        }
    }

    @Override
    public void save(Context context) {

    }


}
