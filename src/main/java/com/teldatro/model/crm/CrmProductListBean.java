package com.teldatro.model.crm;

import java.io.Serializable;
import java.util.List;

/** The reply of queryProductList: the products of one top type. */
public class CrmProductListBean implements Serializable {

    private List<CrmProductBean> list;

    public List<CrmProductBean> getList() {
        return list;
    }

    public void setList(List<CrmProductBean> list) {
        this.list = list;
    }

    public static class CrmProductBean implements Serializable {

        private int id;
        private int top_type;
        private int first_type;
        private int sencond_type;
        private String product_name;
        private String brand;
        private String spec;
        private String unit;
        private float unit_price;
        private String description;
        private String remark;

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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public float getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(float unit_price) {
            this.unit_price = unit_price;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
