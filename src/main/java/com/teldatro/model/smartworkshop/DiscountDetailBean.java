package com.teldatro.model.smartworkshop;

/** A discount offered for workshop services (the discount wheel; the app adds a "not attending" entry first): discountName and discountRate. */
public class DiscountDetailBean {

    private String discountName;
    private int discountRate;

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }
}
