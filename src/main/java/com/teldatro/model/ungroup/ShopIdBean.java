package com.teldatro.model.ungroup;

import java.io.Serializable;

/** The store a scanned code belongs to. */
public class ShopIdBean implements Serializable {

    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
