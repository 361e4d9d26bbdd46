package com.teldatro.result;

/**
 * What a web page registers as the toolbar's right item (event 10): the text or the icon (base64)
 * shown, and the page's JS method called when it is tapped.
 */
public class RegisterRightWebViewResult {

    private String text;
    private String icon;
    private String method;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
