package com.teldatro.model.crm;

import java.io.Serializable;

/**
 * One chosen contract product (an entry of the contract detail's products and of the saved contract):
 * the product (id, top_type 4 device / 1 service / 2 construction, first_type, sencond_type,
 * product_name, brand, spec, unit), the amounts (nums, year), prices (unit_price the list price,
 * sale_price the unit price after discount, discount as a fraction, discount_price the line total)
 * and remark. Built from a CrmProductListBean.CrmProductBean with the 16-argument constructor.
 */
public class CrmSubmitProductBean implements Serializable {

    private int id;
    private int top_type;
    private int first_type;
    private int sencond_type;
    private String product_name;
    private String brand;
    private String spec;
    private int nums;
    private float unit_price;
    private float discount;
    private String unit;
    private String unit_name;
    private float sale_price;
    private float year;
    private float discount_price;
    private String remark;

    public CrmSubmitProductBean() {
    }

    public CrmSubmitProductBean(int id, int top_type, int first_type, int sencond_type, String product_name,
                                String brand, String spec, int nums, float unit_price, float discount, String unit,
                                String unit_name, float sale_price, float year, float discount_price, String remark) {
        this.id = id;
        this.top_type = top_type;
        this.first_type = first_type;
        this.sencond_type = sencond_type;
        this.product_name = product_name;
        this.brand = brand;
        this.spec = spec;
        this.nums = nums;
        this.unit_price = unit_price;
        this.discount = discount;
        this.unit = unit;
        this.unit_name = unit_name;
        this.sale_price = sale_price;
        this.year = year;
        this.discount_price = discount_price;
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTop_type() {
        return top_type;
    }

    public void setTop_type(int top_type) {
        this.top_type = top_type;
    }

    public int getFirst_type() {
        return first_type;
    }

    public void setFirst_type(int first_type) {
        this.first_type = first_type;
    }

    public int getSencond_type() {
        return sencond_type;
    }

    public void setSencond_type(int sencond_type) {
        this.sencond_type = sencond_type;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public float getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(float unit_price) {
        this.unit_price = unit_price;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public float getSale_price() {
        return sale_price;
    }

    public void setSale_price(float sale_price) {
        this.sale_price = sale_price;
    }

    public float getYear() {
        return year;
    }

    public void setYear(float year) {
        this.year = year;
    }

    public float getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(float discount_price) {
        this.discount_price = discount_price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
