package com.teldatro.model.shopreportmarket;

import java.io.Serializable;

/** A reader of a shop report who read it again: the WeChat user (user) and num (the times read). */
public class PaperSeeBean implements Serializable {

    private WxUsers user;
    private int num;

    public WxUsers getUser() {
        return user;
    }

    public void setUser(WxUsers user) {
        this.user = user;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
