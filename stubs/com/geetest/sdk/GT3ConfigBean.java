// Stand-in for com.geetest.sdk (Geetest GT3 captcha SDK), not served by any registry: only the members this project calls.
package com.geetest.sdk;

import org.json.JSONObject;

public class GT3ConfigBean {
    private JSONObject api1Json;
    private boolean canceledOnTouchOutside = true;
    private String lang;
    private GT3Listener listener;
    private int pattern;
    private int timeout;
    private int webviewTimeout;

    public JSONObject getApi1Json() { return api1Json; }
    public void setApi1Json(JSONObject api1Json) { this.api1Json = api1Json; }
    public boolean isCanceledOnTouchOutside() { return canceledOnTouchOutside; }
    public void setCanceledOnTouchOutside(boolean b) { canceledOnTouchOutside = b; }
    public String getLang() { return lang; }
    public void setLang(String lang) { this.lang = lang; }
    public GT3Listener getListener() { return listener; }
    public void setListener(GT3Listener listener) { this.listener = listener; }
    public int getPattern() { return pattern; }
    public void setPattern(int pattern) { this.pattern = pattern; }
    public int getTimeout() { return timeout; }
    public void setTimeout(int timeout) { this.timeout = timeout; }
    public int getWebviewTimeout() { return webviewTimeout; }
    public void setWebviewTimeout(int webviewTimeout) { this.webviewTimeout = webviewTimeout; }
}
