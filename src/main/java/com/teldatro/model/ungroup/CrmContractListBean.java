package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/** A page of CRM contracts (list). */
public class CrmContractListBean implements Serializable {

    private List<Content> list;

    public List<Content> getList() {
        return list;
    }

    public void setList(List<Content> list) {
        this.list = list;
    }

    public static class Content implements Serializable {

        private String customer_name;
        private String type;
        private String contract_name;
        private String resp_username;
        private int price;
        private String sign_date;
        private String contract_no;
        private String status;

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContract_name() {
            return contract_name;
        }

        public void setContract_name(String contract_name) {
            this.contract_name = contract_name;
        }

        public String getResp_username() {
            return resp_username;
        }

        public void setResp_username(String resp_username) {
            this.resp_username = resp_username;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getSign_date() {
            return sign_date;
        }

        public void setSign_date(String sign_date) {
            this.sign_date = sign_date;
        }

        public String getContract_no() {
            return contract_no;
        }

        public void setContract_no(String contract_no) {
            this.contract_no = contract_no;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
