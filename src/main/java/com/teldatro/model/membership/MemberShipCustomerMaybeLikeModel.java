package com.teldatro.model.membership;

/** A product a member may like (getMaybeLikeProduct): productName, productPrice and productUrl (its picture). */
public class MemberShipCustomerMaybeLikeModel {

    private String productName;
    private String productPrice;
    private String productUrl;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }
}
