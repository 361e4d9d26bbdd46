/*
 * Custom IM message that carries an IPC action. On sending, an IpcCustomMsgEntity's data string
 * becomes the payload of a custom element tagged "#ipc#". On receiving, the base constructor calls
 * parse, which decodes the UTF-8 payload into the entity and then the entity's actionParam into an
 * IpcEntity. getSummary uses both objects to build an invite line for action 257 or an exit line
 * for action 258, worded by whether this side sent the message.
 */
package com.teldatro.model.conversation;

import android.content.Context;

import com.teldatro.lib_common.R;
import com.teldatro.lib_utils.ListUtils;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

public class CustomIpcMsg extends CustomMessage {
    /**
     * 消息持有的数据
     */

    public IpcEntity ipcEntity;
    
    public IpcCustomMsgEntity entity;
    

    public CustomIpcMsg(TIMMessage message) {
        super(message);
    }

    /**
     * Sending path: the implicit no-arg superclass constructor has already created the TIMMessage,
     * and entity must be assigned before buildSendData reads it.
     */
    public CustomIpcMsg(IpcCustomMsgEntity entity){
        this.entity=entity;
        TIMCustomElem elem=buildSendData();
        message.addElement(elem);
    }


    @Override
    public TIMCustomElem buildSendData() {
        TIMCustomElem elem = new TIMCustomElem();

        data=entity.getDataStr();

        elem.setData(data.getBytes());
        elem.setDesc("#ipc#");
        return elem;
    }

    @Override
    public void parse(byte[] data) {

        // If any step fails, entity or ipcEntity stays null and the exception is only printed;
        // getSummary then returns an empty string.
        try {
            String str=new String(data,"UTF-8");
            entity=IpcCustomMsgEntity.stringToBean(str);
            ipcEntity=IpcEntity.stringToBean(entity.actionParam);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getSummary(Context context) {
        if(entity==null||ipcEntity==null){
            return "";
        }

        boolean fromSelf=message.isSelf();
        StringBuilder sb=new StringBuilder();
        switch (entity.userAction){
            // 邀请成员
            case 257:
                if(fromSelf){
                    sb.append(context.getResources().getString(R.string.ipc_invite_tip_0));
                    if(!ListUtils.isEmpty(ipcEntity.invitePeoples)){
                        for(UserEasyEntity user:ipcEntity.invitePeoples){
                            sb.append(user.name+"、");
                        }
                        // Removes the separator left after the last name, so "A、B、" becomes "A、B".
                        sb.deleteCharAt(sb.length()-1);
                    }
                    sb.append(context.getResources().getString(R.string.ipc_invite_tip_1));
                }else{
                    // For a message from someone else, the text is the sender name, then the
                    // invite tip, then the invitees and a closing period; when the list is empty,
                    // there are no names and no period.
                    sb.append(ipcEntity.sender.name);
                    sb.append(context.getResources().getString(R.string.ipc_invite_tip_2));
                    if(!ListUtils.isEmpty(ipcEntity.invitePeoples)){
                        for(UserEasyEntity user:ipcEntity.invitePeoples){
                            sb.append(user.name+"、");
                        }
                        sb.deleteCharAt(sb.length()-1);
                        sb.append(".");
                    }
                }
                break;
            // 成员退出
            case 258:
                if(fromSelf){
                    sb.append(context.getResources().getString(R.string.ipc_me_exit));
                }else{
                    sb.append(ipcEntity.sender.name);
                    sb.append(context.getResources().getString(R.string.ipc_member_exit));
                }
                break;
        }
        // Any userAction other than 257 or 258 leaves the builder empty, so the summary is "".
        return sb.toString();
    }

    @Override
    public void copy(Context context) {

    }

    @Override
    public void save(Context context) {

    }
}
