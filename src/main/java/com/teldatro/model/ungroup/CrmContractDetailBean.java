package com.teldatro.model.ungroup;

import com.teldatro.model.crm.CrmSubmitAttachmentBean;
import com.teldatro.model.crm.CrmSubmitProductBean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of getContractDetail (CRM contract): id, contract_name, type ("1".."3"), status
 * ("1" draft ... "5"/"6" delivering), the creator (create_by, create_time, usercode, username),
 * processinstance_id of its approval and isExamine (awaiting this user's review), the customer side
 * (customer_id, customer_name, area, phone, customer_address, bank and tax data, customer_remark,
 * sign_user), project_remark, sign_date, shop_count, warranty_time, pay_type / pay_type_content,
 * contract_clause, the prices (price, price_hard, price_platform, price_construction), the money
 * figures (payment_amount, arrears_amount, already_billing__amount, havenot_billing__amount1),
 * the chosen products and the attachments. Serializable: it is passed to the edit screen.
 */
public class CrmContractDetailBean implements Serializable {

    private int id;
    private String contract_name;
    private String type;
    private String status;
    private String create_by;
    private String create_time;
    private String usercode;
    private String username;
    private String processinstance_id;
    private boolean isExamine;
    private int customer_id;
    private String customer_name;
    private String area;
    private String phone;
    private String customer_address;
    private String customer_open_bank;
    private String customer_open_account;
    private String customer_taxpayer_account;
    private String customer_remark;
    private String sign_user;
    private String project_remark;
    private String sign_date;
    private int shop_count;
    private int warranty_time;
    private String pay_type;
    private String pay_type_content;
    private String contract_clause;
    private float price;
    private float price_hard;
    private float price_platform;
    private float price_construction;
    private float payment_amount;
    private float arrears_amount;
    private float already_billing__amount;
    private float havenot_billing__amount1;
    private List<CrmSubmitProductBean> products;
    private List<CrmSubmitAttachmentBean> attachments;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContract_name() {
        return contract_name;
    }

    public void setContract_name(String contract_name) {
        this.contract_name = contract_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProcessinstance_id() {
        return processinstance_id;
    }

    public void setProcessinstance_id(String processinstance_id) {
        this.processinstance_id = processinstance_id;
    }

    public boolean isExamine() {
        return isExamine;
    }

    public void setExamine(boolean isExamine) {
        this.isExamine = isExamine;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getCustomer_remark() {
        return customer_remark;
    }

    public void setCustomer_remark(String customer_remark) {
        this.customer_remark = customer_remark;
    }

    public String getSign_user() {
        return sign_user;
    }

    public void setSign_user(String sign_user) {
        this.sign_user = sign_user;
    }

    public String getProject_remark() {
        return project_remark;
    }

    public void setProject_remark(String project_remark) {
        this.project_remark = project_remark;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }

    public int getShop_count() {
        return shop_count;
    }

    public void setShop_count(int shop_count) {
        this.shop_count = shop_count;
    }

    public int getWarranty_time() {
        return warranty_time;
    }

    public void setWarranty_time(int warranty_time) {
        this.warranty_time = warranty_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type_content() {
        return pay_type_content;
    }

    public void setPay_type_content(String pay_type_content) {
        this.pay_type_content = pay_type_content;
    }

    public String getContract_clause() {
        return contract_clause;
    }

    public void setContract_clause(String contract_clause) {
        this.contract_clause = contract_clause;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPrice_hard() {
        return price_hard;
    }

    public void setPrice_hard(float price_hard) {
        this.price_hard = price_hard;
    }

    public float getPrice_platform() {
        return price_platform;
    }

    public void setPrice_platform(float price_platform) {
        this.price_platform = price_platform;
    }

    public float getPrice_construction() {
        return price_construction;
    }

    public void setPrice_construction(float price_construction) {
        this.price_construction = price_construction;
    }

    public float getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_amount(float payment_amount) {
        this.payment_amount = payment_amount;
    }

    public float getArrears_amount() {
        return arrears_amount;
    }

    public void setArrears_amount(float arrears_amount) {
        this.arrears_amount = arrears_amount;
    }

    public float getAlready_billing__amount() {
        return already_billing__amount;
    }

    public void setAlready_billing__amount(float already_billing__amount) {
        this.already_billing__amount = already_billing__amount;
    }

    public float getHavenot_billing__amount1() {
        return havenot_billing__amount1;
    }

    public void setHavenot_billing__amount1(float havenot_billing__amount1) {
        this.havenot_billing__amount1 = havenot_billing__amount1;
    }

    public List<CrmSubmitProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<CrmSubmitProductBean> products) {
        this.products = products;
    }

    public List<CrmSubmitAttachmentBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<CrmSubmitAttachmentBean> attachments) {
        this.attachments = attachments;
    }
}
