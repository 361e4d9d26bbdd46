package com.teldatro.result;

/**
 * The company watermark setting as HomeActivity reads it: whether the watermark is on (isOpen) and
 * the text to print (message).
 */
public class WatermarkConfigResult {

    private boolean isOpen;
    private String message;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
