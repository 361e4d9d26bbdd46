package com.teldatro.model.intelligent;

/** The enterprise's account on the smart-device platform (getEnterpriseInfo): uid and passwd, used to sign in to the lighting SDK. */
public class EnterPriseInfoModel {

    private String uid;
    private String passwd;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
}
