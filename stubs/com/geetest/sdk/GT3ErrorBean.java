// Stand-in for com.geetest.sdk (Geetest GT3 captcha SDK), not served by any registry: only the members this project calls.
package com.geetest.sdk;

public class GT3ErrorBean {
    public final String errorCode;
    public final String errorDesc;

    public GT3ErrorBean(String errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    @Override
    public String toString() { return "GT3ErrorBean{errorCode='" + errorCode + "', errorDesc='" + errorDesc + "'}"; }
}
