package com.teldatro.model.im;

import java.io.Serializable;

/** The server's "message received" reply: gid, the local id of the sent message, and msg, the server id (mid) as text. */
public class SuccessMessage implements Serializable {

    private long gid;
    private String msg;

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
