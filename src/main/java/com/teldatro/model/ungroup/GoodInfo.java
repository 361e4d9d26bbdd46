package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * One goods line of a POS ticket (PosModel.goodsList): its id, category (iposCategoryId, 0 = none
 * chosen; categoryName), goodsName, unitPrice and price (line amount) as text, quantity, and the
 * number of bills saleNum.
 */
public class GoodInfo implements Serializable {

    private Integer id;
    private Integer iposCategoryId;
    private String categoryName;
    private String goodsName;
    private String unitPrice;
    private Double quantity;
    private Integer saleNum;
    private String price;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIposCategoryId() {
        return iposCategoryId;
    }

    public void setIposCategoryId(Integer iposCategoryId) {
        this.iposCategoryId = iposCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Integer getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(Integer saleNum) {
        this.saleNum = saleNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
