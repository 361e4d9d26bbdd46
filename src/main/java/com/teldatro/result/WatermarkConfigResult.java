package com.teldatro.result;

/** The enterprise's watermark setting: whether photos get a watermark, and its text. */
public class WatermarkConfigResult {

    private boolean isOpen;
    private String message;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
