/*
 * Holds one product-and-shop row of sales and stock figures, bound to JSON by fastjson through the
 * @JSONField names, so the JSON keys are Chinese labels while the Java fields keep English-style
 * names. Fields come in parallel groups at three scopes (single shop, area and country) for sales
 * quantity, sales amount, stock quantity and stock amount, with quantities as int and amounts as
 * float. There is no logic beyond plain accessors, so every value is whatever the parser or a
 * caller last set.
 */
package com.teldatro.model.ungroup;

import com.alibaba.fastjson.annotation.JSONField;

public class ShopInfoBean {

   /**
    * The name attribute, not the field name, is the JSON key fastjson reads and writes, so the
    * Chinese string must match the incoming data character for character.
    */
   @JSONField(name = "品牌")
   private String brand;

  @JSONField(name = "店号")
    private String shopId;

    @JSONField(name = "年份")
    private String year;

    @JSONField(name = "产品日")
    private String pday;

    @JSONField(name = "季节")
    private String season;

    @JSONField(name = "货号")
    private String pId;

    @JSONField(name = "图片")
    private String image;

    /**
     * Price is an int while the money totals are float, so this field holds whole units only.
     */
    @JSONField(name = "牌价")
    private int   price;

    @JSONField(name = "单店销售量")
    private int shopSaleNum;

    @JSONField(name = "区域销售量")
    private int areaSaleNum;

    @JSONField(name = "全国销售量")
    private int countrySaleNum;

    /**
     * A float keeps about seven significant digits, so large totals round: 16,777,217 stored here
     * reads back as 16,777,216, which matters most at country scope where sums are largest.
     */
    @JSONField(name = "单店销售额")
    private float shopSaleMoney;

    @JSONField(name = "区域销售额")
    private float areaSaleMoney;

    @JSONField(name = "全国销售额")
    private float countrySaleMoney;


    /**
     * The stock fields mirror the sales fields scope for scope, quantity as int and amount as
     * float, so the groups stay aligned by shop, area and country.
     */
    @JSONField(name = "单店库存量")
    private int shopStockNum;

    @JSONField(name = "区域库存量")
    private int areaStockNum;

    @JSONField(name = "全国库存量")
    private int countryStockNum;

    @JSONField(name = "单店库存额")
    private float shopStockMoney;

    @JSONField(name = "区域库存额")
    private float areaStockMoney;

    @JSONField(name = "全国库存额")
    private float countryStockMoney;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPday() {
        return pday;
    }

    public void setPday(String pday) {
        this.pday = pday;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    /**
     * Accessor names keep the field's spelling exactly, getpId rather than getPId, so the property
     * name stays pId.
     */
    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getShopSaleNum() {
        return shopSaleNum;
    }

    public void setShopSaleNum(int shopSaleNum) {
        this.shopSaleNum = shopSaleNum;
    }

    public int getAreaSaleNum() {
        return areaSaleNum;
    }

    public void setAreaSaleNum(int areaSaleNum) {
        this.areaSaleNum = areaSaleNum;
    }

    public int getCountrySaleNum() {
        return countrySaleNum;
    }

    public void setCountrySaleNum(int countrySaleNum) {
        this.countrySaleNum = countrySaleNum;
    }

    public float getShopSaleMoney() {
        return shopSaleMoney;
    }

    public void setShopSaleMoney(float shopSaleMoney) {
        this.shopSaleMoney = shopSaleMoney;
    }

    public float getAreaSaleMoney() {
        return areaSaleMoney;
    }

    public void setAreaSaleMoney(float areaSaleMoney) {
        this.areaSaleMoney = areaSaleMoney;
    }

    public float getCountrySaleMoney() {
        return countrySaleMoney;
    }

    public void setCountrySaleMoney(float countrySaleMoney) {
        this.countrySaleMoney = countrySaleMoney;
    }

    public int getShopStockNum() {
        return shopStockNum;
    }

    public void setShopStockNum(int shopStockNum) {
        this.shopStockNum = shopStockNum;
    }

    public int getAreaStockNum() {
        return areaStockNum;
    }

    public void setAreaStockNum(int areaStockNum) {
        this.areaStockNum = areaStockNum;
    }

    public int getCountryStockNum() {
        return countryStockNum;
    }

    public void setCountryStockNum(int countryStockNum) {
        this.countryStockNum = countryStockNum;
    }

    public float getShopStockMoney() {
        return shopStockMoney;
    }

    public void setShopStockMoney(float shopStockMoney) {
        this.shopStockMoney = shopStockMoney;
    }

    public float getAreaStockMoney() {
        return areaStockMoney;
    }

    public void setAreaStockMoney(float areaStockMoney) {
        this.areaStockMoney = areaStockMoney;
    }

    public float getCountryStockMoney() {
        return countryStockMoney;
    }

    public void setCountryStockMoney(float countryStockMoney) {
        this.countryStockMoney = countryStockMoney;
    }

}
