package com.teldatro.model.shopreportmarket;

/**
 * What the potential-customer page passes to goCustomerDetail: the route of the detail page (path)
 * and the customer's userId / openId with the page's token (nToken), added to its query.
 */
public class JsReceiver {

    private String path;
    private String userId;
    private String openId;
    private String nToken;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getnToken() {
        return nToken;
    }

    public void setnToken(String nToken) {
        this.nToken = nToken;
    }
}
