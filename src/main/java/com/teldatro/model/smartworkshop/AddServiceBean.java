package com.teldatro.model.smartworkshop;

import java.io.Serializable;

/**
 * A service added to a workshop order (servers of CreateOrderDetailBean): id, serverName, amount,
 * price (unit price), discountRate (percent) and total.
 */
public class AddServiceBean implements Serializable {

    private int id;
    private String serverName;
    private int amount;
    private Double price;
    private Double discountRate;
    private Double total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(Double discountRate) {
        this.discountRate = discountRate;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }
}
