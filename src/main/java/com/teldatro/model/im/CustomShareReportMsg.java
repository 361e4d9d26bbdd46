/*
 * Chat entry for a shared report, carrying ShareReportCustomMsgEntity and ShareReportEntity fields
 * beside the wrapped IMMessage; copy and save do nothing.
 */
package com.teldatro.model.im;

import android.content.Context;

import com.teldatro.model.conversation.ShareReportCustomMsgEntity;
import com.teldatro.model.conversation.ShareReportEntity;

public class CustomShareReportMsg extends ChatMessage {
    public ShareReportCustomMsgEntity entity;
    public ShareReportEntity shareEntity;


    public CustomShareReportMsg(IMMessage message) {
        setMessage(message);
    }

    /**
     * Sets only entity and leaves message null, so isSelf and getSender throw NullPointerException
     * until setMessage is called.
     */
    public CustomShareReportMsg(ShareReportCustomMsgEntity content) {
        entity = content;
    }
    public CustomShareReportMsg(){
        IMMessage message = new IMMessage();
        setMessage(message);
    }
    @Override
    public void copy(Context context) {

    }

    @Override
    public void save(Context context) {

    }
}
