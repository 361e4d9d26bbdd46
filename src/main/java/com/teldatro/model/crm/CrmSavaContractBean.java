/*
 * Carries every field of a contract being saved, as a mutable record with one getter and setter
 * per field. The fields cover header data, customer billing details, a price breakdown, free-text
 * notes, and two lists held as strings. Values pass through untouched: no setter validates, trims
 * or converts, so nulls, empty strings and zero or negative amounts are stored as given. All
 * fields are String, int or float, so Java serialization can write the whole object.
 */
package com.teldatro.model.crm;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that id, and streams written before the change will no longer
 * deserialize.
 */
public class CrmSavaContractBean implements Serializable {

	/**
	 * 合同类型
	 */
	private int type;

	/**
	 * 合同编号
	 */
	private String contract_no;

	/**
	 * These accessors sit above the field they use. Java lets methods refer to an instance field
	 * declared later in the class, so moving either part changes nothing.
	 */
	public String getCustomer_remark() {
		return customer_remark;
	}

	public void setCustomer_remark(String customer_remark) {
		this.customer_remark = customer_remark;
	}

	/**
	 * 客户备注
	 */
	private String customer_remark;
	
	/**
	 * 合同名称
	 */
	private String contract_name;

	/**
	 * 项目备注
	 */
	private String project_remark;

	/**
	 * 签约时间
	 */
	private String sign_date;

	/**
	 * 签约人
	 */
	private String sign_user;

	/**
	 * 品牌客户ID
	 */
	private int customer_id;
	/**
	 * 付款方式
	 */
	private int pay_type;
	/**
	 * 付款方式说明
	 */
	private String pay_type_content;
	/**
	 * 签约面积
	 */
	private String area;
	/**
	 * 签约门店数
	 */
	private int shop_count;
	
	/**
	 * 联系方式
	 */
	private String phone;
	/**
	 * 合同总价
	 */
	private float price;
	/**
	 * 硬件配置费用
	 */
	private float price_hard;
	/**
	 * 平台使用费用
	 */
	private float price_platform;
	
	/**
	 * 施工费用
	 */
	private float price_construction;
	/**
	 * 归属用户
	 */
	private String usercode;
	/**
	 * 保修期限
	 */
	private String warranty_time;
	
	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 硬件配置说明
	 */
	private String remark_hard;

	/**
	 * 平台使用说明
	 */
	private String remark_platform;

	/**
	 * 施工说明
	 */
	private String remark_construction;

	/**
	 * 客户地址
	 */
	private String customer_address;

	/**
	 * 客户开户行
	 */
	private String customer_open_bank;

	/**
	 * 客户开户行账户
	 */
	private String customer_open_account;

	/**
	 * 客户纳税人识别码
	 */
	private String customer_taxpayer_account;

	/**
	 * 合同内容
	 */
	private String contract_clause;

	/**
	 * An int flag with no meaning assigned here; it defaults to 0 and accepts any value.
	 */
	private int isSubmit;

	/**
	 * 附件列表
	 */
	private String attachment_list;
	/**
	 * 产品列表
	 */
	private String productJsonlist;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContract_no() {
		return contract_no;
	}

	public void setContract_no(String contract_no) {
		this.contract_no = contract_no;
	}

	public String getContract_name() {
		return contract_name;
	}

	public void setContract_name(String contract_name) {
		this.contract_name = contract_name;
	}

	public String getProject_remark() {
		return project_remark;
	}

	public void setProject_remark(String project_remark) {
		this.project_remark = project_remark;
	}

	/**
	 * The sign date travels as an unparsed string, so no format or validity check happens here.
	 */
	public String getSign_date() {
		return sign_date;
	}

	public void setSign_date(String sign_date) {
		this.sign_date = sign_date;
	}

	public String getSign_user() {
		return sign_user;
	}

	public void setSign_user(String sign_user) {
		this.sign_user = sign_user;
	}

	public int getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(int customer_id) {
		this.customer_id = customer_id;
	}

	public int getPay_type() {
		return pay_type;
	}

	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}

	public String getPay_type_content() {
		return pay_type_content;
	}

	public void setPay_type_content(String pay_type_content) {
		this.pay_type_content = pay_type_content;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public int getShop_count() {
		return shop_count;
	}

	public void setShop_count(int shop_count) {
		this.shop_count = shop_count;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Returns the total exactly as set. It is not computed from price_hard, price_platform and
	 * price_construction, and nothing here keeps those three summing to it.
	 */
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

	public String getUsercode() {
		return usercode;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public String getWarranty_time() {
		return warranty_time;
	}

	public void setWarranty_time(String warranty_time) {
		this.warranty_time = warranty_time;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark_hard() {
		return remark_hard;
	}

	public void setRemark_hard(String remark_hard) {
		this.remark_hard = remark_hard;
	}

	public String getRemark_platform() {
		return remark_platform;
	}

	public void setRemark_platform(String remark_platform) {
		this.remark_platform = remark_platform;
	}

	public String getRemark_construction() {
		return remark_construction;
	}

	public void setRemark_construction(String remark_construction) {
		this.remark_construction = remark_construction;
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

	public String getContract_clause() {
		return contract_clause;
	}

	public void setContract_clause(String contract_clause) {
		this.contract_clause = contract_clause;
	}

	public int getIsSubmit() {
		return isSubmit;
	}

	public void setIsSubmit(int isSubmit) {
		this.isSubmit = isSubmit;
	}

	public String getAttachment_list() {
		return attachment_list;
	}

	public void setAttachment_list(String attachment_list) {
		this.attachment_list = attachment_list;
	}

	/**
	 * Returns the product list as stored text; this class neither parses nor validates it, and the
	 * same holds for attachment_list.
	 */
	public String getProductJsonlist() {
		return productJsonlist;
	}

	public void setProductJsonlist(String productJsonlist) {
		this.productJsonlist = productJsonlist;
	}

}
