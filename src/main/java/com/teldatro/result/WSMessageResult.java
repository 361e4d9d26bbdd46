package com.teldatro.result;

import com.teldatro.result.listobj.GetMessageListObj;

import java.io.Serializable;

/**
 * A message pushed over the app's web socket: dataType, msgType (e.g. 1000 a grant notice, 5001/5006
 * message updates, 9007 the app's own to-do count change), the message itself (msg) and the sessions
 * it went between (srcSessionId, targetSessionId).
 */
public class WSMessageResult implements Serializable {

    private String dataType;
    private int msgType;
    private GetMessageListObj msg;
    private String srcSessionId;
    private String targetSessionId;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public GetMessageListObj getMsg() {
        return msg;
    }

    public void setMsg(GetMessageListObj msg) {
        this.msg = msg;
    }

    public String getSrcSessionId() {
        return srcSessionId;
    }

    public void setSrcSessionId(String srcSessionId) {
        this.srcSessionId = srcSessionId;
    }

    public String getTargetSessionId() {
        return targetSessionId;
    }

    public void setTargetSessionId(String targetSessionId) {
        this.targetSessionId = targetSessionId;
    }
}
