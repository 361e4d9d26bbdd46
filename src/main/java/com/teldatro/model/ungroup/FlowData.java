/*
 * Plain mutable holder for one organisation's traffic and sales figures; it does no calculation,
 * so each getter returns exactly what its setter last stored, and unset fields stay at Java
 * defaults (0, 0.0 or null).
 */
package com.teldatro.model.ungroup;

public class FlowData {
    private int id;//组织(公司)编号
    private String tidai;//连带率
    private String zhuanhua;//转化率
    /**
     * Rate-like values here are kept as String, so any formatting such as a percent sign is
     * whatever the producer supplied; nothing in this class parses or checks them.
     */
    private String inRate;
    private String kedanjia;
    /**
     * sales defaults to 0.0, so a record whose sales were never set reads the same as one with
     * zero sales.
     */
    private double sales;
    private int countIn;
    private int shopCount;
    private String name;

    public int getId() {
        return id;
    }

    public String getTidai() {
        return tidai;
    }

    public String getZhuanhua() {
        return zhuanhua;
    }

    public String getInRate() {
        return inRate;
    }

    public String getKedanjia() {
        return kedanjia;
    }

    public double getSales() {
        return sales;
    }

    public int getCountIn() {
        return countIn;
    }

    public int getShopCount() {
        return shopCount;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTidai(String tidai) {
        this.tidai = tidai;
    }

    public void setZhuanhua(String zhuanhua) {
        this.zhuanhua = zhuanhua;
    }

    public void setInRate(String inRate) {
        this.inRate = inRate;
    }

    public void setKedanjia(String kedanjia) {
        this.kedanjia = kedanjia;
    }

    public void setSales(double sales) {
        this.sales = sales;
    }

    public void setCountIn(int countIn) {
        this.countIn = countIn;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public void setName(String name) {
        this.name = name;
    }
}
