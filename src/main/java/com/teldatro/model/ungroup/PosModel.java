package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/**
 * A POS sales entry of a shop: an hourly entry (hourId, dealNum = goods count as text,
 * dealPersonNum = number of bills, total = sales amount) or a ticket entered by hand (ticketDate /
 * ticketTime, plus the previous ones pastTicketDate / pastTicketTime when edited, price = ticket
 * amount as text, goodsList). depId is the shop id as text, shopName its name, createTime "yyyy-
 * MM-dd HH:mm:ss". Serializable: the edit screen receives it as POS_DATA.
 */
public class PosModel implements Serializable {

    private Integer id;
    private int hourId;
    private String depId;
    private String shopName;
    private String ticketDate;
    private String ticketTime;
    private String pastTicketDate;
    private String pastTicketTime;
    private String createTime;
    private String dealNum;
    private int dealPersonNum;
    private double total;
    private String price;
    private List<GoodInfo> goodsList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getHourId() {
        return hourId;
    }

    public void setHourId(int hourId) {
        this.hourId = hourId;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTicketDate() {
        return ticketDate;
    }

    public void setTicketDate(String ticketDate) {
        this.ticketDate = ticketDate;
    }

    public String getTicketTime() {
        return ticketTime;
    }

    public void setTicketTime(String ticketTime) {
        this.ticketTime = ticketTime;
    }

    public String getPastTicketDate() {
        return pastTicketDate;
    }

    public void setPastTicketDate(String pastTicketDate) {
        this.pastTicketDate = pastTicketDate;
    }

    public String getPastTicketTime() {
        return pastTicketTime;
    }

    public void setPastTicketTime(String pastTicketTime) {
        this.pastTicketTime = pastTicketTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDealNum() {
        return dealNum;
    }

    public void setDealNum(String dealNum) {
        this.dealNum = dealNum;
    }

    public int getDealPersonNum() {
        return dealPersonNum;
    }

    public void setDealPersonNum(int dealPersonNum) {
        this.dealPersonNum = dealPersonNum;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<GoodInfo> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodInfo> goodsList) {
        this.goodsList = goodsList;
    }
}
