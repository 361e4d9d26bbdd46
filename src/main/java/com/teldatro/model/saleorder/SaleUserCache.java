package com.teldatro.model.saleorder;

import java.io.Serializable;

/**
 * The sale-order (POS) login of the current user: token (sent as the ticket header), nickname,
 * userId and whether the live order module is on (hasLiveOrderModel).
 */
public class SaleUserCache implements Serializable {
    private String token;
    private String nickname;
    private String userId;
    private Boolean hasLiveOrderModel;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Boolean getHasLiveOrderModel() {
        return hasLiveOrderModel;
    }

    public void setHasLiveOrderModel(Boolean hasLiveOrderModel) {
        this.hasLiveOrderModel = hasLiveOrderModel;
    }

    private static final SaleUserCache INSTANCE = new SaleUserCache();

    /**
     * The one cache the sale-order requests read their ticket from; the auto-login copies the
     * fields of the login reply into it.
     */
    public static SaleUserCache getInstance() {
        return INSTANCE;
    }
}
