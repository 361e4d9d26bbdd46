package com.teldatro.model.saleorder;

/** A tab of the sale order list: its label and the order status type it lists. */
public class SaleOrderTypeBean {

    private String name;
    private int type;

    public SaleOrderTypeBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
