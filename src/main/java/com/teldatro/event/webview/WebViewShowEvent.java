package com.teldatro.event.webview;

import java.util.List;

/**
 * A request from a web page's JS bridge to the screen showing it: type says what (close, scan, pick
 * a store, location, ...), with the page's text (name), number (num), switch (canAble), tips list,
 * or number plus two texts (paramStr2, paramStr3).
 */
public class WebViewShowEvent {

    private final int type;
    private String name;
    private int num;
    private boolean canAble;
    private List<String> tipsArr;
    private String paramStr2;
    private String paramStr3;

    public WebViewShowEvent(int type) {
        this.type = type;
    }

    public WebViewShowEvent(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public WebViewShowEvent(int type, int num) {
        this.type = type;
        this.num = num;
    }

    public WebViewShowEvent(int type, boolean canAble) {
        this.type = type;
        this.canAble = canAble;
    }

    public WebViewShowEvent(int type, List<String> tipsArr) {
        this.type = type;
        this.tipsArr = tipsArr;
    }

    public WebViewShowEvent(int type, int num, String paramStr2, String paramStr3) {
        this.type = type;
        this.num = num;
        this.paramStr2 = paramStr2;
        this.paramStr3 = paramStr3;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public boolean getCanAble() {
        return canAble;
    }

    public List<String> getTipsArr() {
        return tipsArr;
    }

    public String getParamStr2() {
        return paramStr2;
    }

    public String getParamStr3() {
        return paramStr3;
    }
}
