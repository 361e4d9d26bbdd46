package com.teldatro.model.crm;

import java.io.Serializable;

/**
 * A contract's delivery address with its goods: region (province, city, area), receiver,
 * receive_contact (phone), receive_address, status ("1"/"2"/"3" as the detail page shows) and
 * products (a JSON array of the goods and their numbers).
 */
public class CrmProductAddressDetailBean implements Serializable {

    private int id;
    private String province;
    private String city;
    private String area;
    private String receiver;
    private String receive_contact;
    private String receive_address;
    private String status;
    private String products;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceive_contact() {
        return receive_contact;
    }

    public void setReceive_contact(String receive_contact) {
        this.receive_contact = receive_contact;
    }

    public String getReceive_address() {
        return receive_address;
    }

    public void setReceive_address(String receive_address) {
        this.receive_address = receive_address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }
}
