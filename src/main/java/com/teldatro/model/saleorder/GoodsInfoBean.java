package com.teldatro.model.saleorder;

import java.io.Serializable;

/** A goods line of a sale order's detail: goodsName, picUrl, goodsPrice, quantity and totalPrice (summed for the order total). */
public class GoodsInfoBean implements Serializable {

    private String goodsName;
    private String picUrl;
    private String goodsPrice;
    private int quantity;
    private float totalPrice;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }
}
