/*
 * Custom message for sharing a report. The sending constructor serializes a
 * ShareReportCustomMsgEntity into a payload tagged "#sharereport#". The receiving path decodes the
 * UTF-8 payload into that entity and its actionParam into a ShareReportEntity.
 */
package com.teldatro.model.conversation;

import android.content.Context;

import com.teldatro.lib_common.R;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

/**
 * 分享数据
 */
public class CustomShareReportMsg extends CustomMessage {

    /**
     * 消息持有的数据
     */
    public ShareReportEntity shareEntity;
    
    public ShareReportCustomMsgEntity entity;
    

    public CustomShareReportMsg(TIMMessage message) {
        super(message);
    }

    public CustomShareReportMsg(ShareReportCustomMsgEntity entity){
        this.entity=entity;
        TIMCustomElem elem=buildSendData();
        message.addElement(elem);
    }


    @Override
    public TIMCustomElem buildSendData() {
        TIMCustomElem elem = new TIMCustomElem();

        data=entity.getDataStr();

        elem.setData(data.getBytes());
        elem.setDesc("#sharereport#");
        return elem;
    }

    @Override
    public void parse(byte[] data) {

        // On failure, entity or shareEntity stays null and the exception is only printed.
        try {
            String str=new String(data,"UTF-8");
            entity=ShareReportCustomMsgEntity.stringToBean(str);
            shareEntity=ShareReportEntity.stringToBean(entity.actionParam);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getSummary(Context context) {
        // The summary ignores the parsed data: it is the sender name, the share label and a
        // bracketed link label.
        return getSenderName(context)+context.getString(R.string.menu_share)+"["+context.getString(R.string.im_share_link)+"]";
    }

    @Override
    public void copy(Context context) {

    }

    @Override
    public void save(Context context) {

    }
}
