package com.teldatro.model.crm;

import java.io.Serializable;

/**
 * A CRM customer as picked for a contract: id, customer_name, area, customer_phone, customer_address,
 * the bank and tax data (customer_open_bank, customer_open_account, customer_taxpayer_account),
 * resp_name (the legal representative), pay_type ("1".."4") and shop_count.
 */
public class CrmCustomerBean implements Serializable {

    private int id;
    private String customer_name;
    private String area;
    private String customer_phone;
    private String customer_address;
    private String customer_open_bank;
    private String customer_open_account;
    private String customer_taxpayer_account;
    private String resp_name;
    private String pay_type;
    private int shop_count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    public String getCustomer_open_bank() {
        return customer_open_bank;
    }

    public void setCustomer_open_bank(String customer_open_bank) {
        this.customer_open_bank = customer_open_bank;
    }

    public String getCustomer_open_account() {
        return customer_open_account;
    }

    public void setCustomer_open_account(String customer_open_account) {
        this.customer_open_account = customer_open_account;
    }

    public String getCustomer_taxpayer_account() {
        return customer_taxpayer_account;
    }

    public void setCustomer_taxpayer_account(String customer_taxpayer_account) {
        this.customer_taxpayer_account = customer_taxpayer_account;
    }

    public String getResp_name() {
        return resp_name;
    }

    public void setResp_name(String resp_name) {
        this.resp_name = resp_name;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public int getShop_count() {
        return shop_count;
    }

    public void setShop_count(int shop_count) {
        this.shop_count = shop_count;
    }
}
