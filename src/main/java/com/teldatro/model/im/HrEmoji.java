package com.teldatro.model.im;

import java.io.Serializable;

/** One emoji of the chat panel: code is the text put into the message (e.g. "[smile]"). */
public class HrEmoji implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
