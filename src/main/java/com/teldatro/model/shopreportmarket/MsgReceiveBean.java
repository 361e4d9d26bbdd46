package com.teldatro.model.shopreportmarket;

/**
 * A websocket message of the shop-report helper: its type (msgType, "9007" is a new helper
 * message) and the message itself.
 */
public class MsgReceiveBean {

    private String msgType;
    private PaperHelperBean msg;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public PaperHelperBean getMsg() {
        return msg;
    }

    public void setMsg(PaperHelperBean msg) {
        this.msg = msg;
    }
}
