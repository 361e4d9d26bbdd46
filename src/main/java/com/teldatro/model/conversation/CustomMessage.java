/*
 * Base for custom IM messages. The no-arg constructor creates an empty TIMMessage that subclasses
 * fill with the element from buildSendData. The receiving constructor reads element 0 as a
 * TIMCustomElem and hands its bytes to parse.
 */
package com.teldatro.model.conversation;

import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

public abstract class CustomMessage extends Message {


    private String TAG =this.getClass().getSimpleName();

    /**
     * 消息数据
     */

    public String data;

    public String desc;



    public CustomMessage() {
        message = new TIMMessage();
    }

    public CustomMessage(TIMMessage message) {
        this.message = message;
        // Element 0 must be a TIMCustomElem, or the cast throws ClassCastException.
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        // parse runs before the subclass's field initializers, so a subclass field given an
        // initializer would overwrite what parse set.
        parse(elem.getData());
    }

    /**
     * 用于发送的TIMCustomElem构造
     * @return
     * TIMCustomElem
     */
    public abstract TIMCustomElem buildSendData();

    /**
     * 用于从收到的TIMCustomElem中解析data
     * @param  data
     */
    public abstract void parse(byte[] data);


}
