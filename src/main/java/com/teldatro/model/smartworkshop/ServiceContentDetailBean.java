package com.teldatro.model.smartworkshop;

/** A service item of a workshop service category (workshopServerList of ServiceKindDetailBean): id and serverName. */
public class ServiceContentDetailBean {

    private int id;
    private String serverName;
    private double price;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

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
}
