/*
 * Serializable line item for an added service, with a getter and setter per field. Only serviceId
 * is an int. Money, quantity and discount are kept as text, so totals need parsing, and a
 * non-numeric value fails only at the caller. serviceDiscount and serviceDiscountName are stored
 * independently, with nothing tying one to the other.
 */
package com.teldatro.model.smartworkshop;

import java.io.Serializable;

public class ContinueAddServiceBean implements Serializable {
    /**
     * Text value; its paired display label lives in serviceDiscountName.
     */
    private String serviceDiscount;
    private String serviceDiscountName;
    private int serviceId;
    private String serviceItems;
    /**
     * Amount as text, so it avoids floating-point rounding until parsed.
     */
    private String serviceMoney;
    /**
     * Text quantity, paired with the unit string in serviceUnit.
     */
    private String serviceQuantity;
    private String serviceUnit;

    public String getServiceItems() {
        return serviceItems;
    }

    public void setServiceItems(String serviceItems) {
        this.serviceItems = serviceItems;
    }

    public String getServiceUnit() {
        return serviceUnit;
    }

    public void setServiceUnit(String serviceUnit) {
        this.serviceUnit = serviceUnit;
    }

    public String getServiceQuantity() {
        return serviceQuantity;
    }

    public void setServiceQuantity(String serviceQuantity) {
        this.serviceQuantity = serviceQuantity;
    }

    public String getServiceDiscount() {
        return serviceDiscount;
    }

    public void setServiceDiscount(String serviceDiscount) {
        this.serviceDiscount = serviceDiscount;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceDiscountName() {
        return serviceDiscountName;
    }

    public void setServiceDiscountName(String serviceDiscountName) {
        this.serviceDiscountName = serviceDiscountName;
    }
}
