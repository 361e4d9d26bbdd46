package com.teldatro.event.im;

import com.teldatro.model.im.HrEmoji;

/** A tap in the emoji panel: code 1 = put hrEmoji into the input, code 2 = delete backwards. */
public class EmojiClickEvent {

    private HrEmoji hrEmoji;
    private final int code;

    public EmojiClickEvent(int code) {
        this.code = code;
    }

    public EmojiClickEvent(HrEmoji hrEmoji, int code) {
        this.hrEmoji = hrEmoji;
        this.code = code;
    }

    public HrEmoji getHrEmoji() {
        return hrEmoji;
    }

    public int getCode() {
        return code;
    }
}
