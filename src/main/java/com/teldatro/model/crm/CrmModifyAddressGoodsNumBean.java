/*
 * Holds one product line of a contract as a mutable record, with a getter and setter for each
 * field, plus list-view state (selection, header flag, header type, a held count) kept beside the
 * product data. No method reads more than one field or checks a value, so null strings and zero or
 * negative numbers are all stored as given. Nothing here keeps nums, tempNums and the price fields
 * consistent with one another; callers must do that.
 */
package com.teldatro.model.crm;

public class CrmModifyAddressGoodsNumBean {  
    /**
     * Defaults to 0 until setId is called, so 0 cannot be told apart from an unset id here.
     */
    private int id;  
     /**
   * 上级分类领用
   */
  private int first_type;
  /**
   * 合同ID
   */
  private int contract_id;
  /**
   * 产品名称
   */
  private String product_name;
  /**
   * 品牌
   */
  private String brand;
  /**
   * 匹配年限
   */
  private float years;
  /**
   * 单位
   */
  private String unit;
  /**
   * 单价
   */
  private float unit_price;
  /**
   * 产品描述
   */
  private String description;
  /**
   * 顶级父分类显示
   */
  private int top_type;
  /**
   * 二级分类显示
   */
  private int sencond_type;
  /**
   * 挂网价
   */
  private float sale_price;
  /**
   * 规格参数
   */
  private String spec;
  /**
   * 折扣
   */
  private float discount;
  /**
   * 备注
   */
  private String remark;
  /**
   * 折扣价格
   */
  private float discount_price;  
    /**
     * Held as an int, unlike the float price fields, and kept apart from tempNums; no method here
     * copies one into the other.
     */
    private int nums;  
    /**
     * Held as text rather than a number, so nothing here parses it or checks it against nums.
     */
    private String unit_count;  
    /**
     * An int flag rather than a boolean; any int is accepted, and this class gives no meaning to
     * particular values.
     */
    private int can_add;  
    /**
     * Explicitly false on each new instance, as is isHead below, though false is already the Java
     * default for a boolean field.
     */
    private boolean isSelect = false;  
    //判断是否是头部item  
    private boolean isHead = false;  
    //当前头部标题类型  
    private int headType;  
    //临时存储item选中后的数量  
    private int tempNums;
    
    public int getFirst_type() {
		return first_type;
	}

	public void setFirst_type(int first_type) {
		this.first_type = first_type;
	}

	public int getContract_id() {
		return contract_id;
	}

	public void setContract_id(int contract_id) {
		this.contract_id = contract_id;
	}

	public float getDiscount_price() {
		return discount_price;
	}

	public void setDiscount_price(float discount_price) {
		this.discount_price = discount_price;
	}

	public int getTop_type() {
		return top_type;
	}

	public void setTop_type(int top_type) {
		this.top_type = top_type;
	}

	public int getSencond_type() {
		return sencond_type;
	}

	public void setSencond_type(int sencond_type) {
		this.sencond_type = sencond_type;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public float getDiscount() {
		return discount;
	}

	public void setDiscount(float discount) {
		this.discount = discount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public float getUnit_price() {
		return unit_price;
	}

	public void setUnit_price(float unit_price) {
		this.unit_price = unit_price;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public float getSale_price() {
		return sale_price;
	}

	public void setSale_price(float sale_price) {
		this.sale_price = sale_price;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public float getYears() {
		return years;
	}

	public void setYears(float years) {
		this.years = years;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCan_add() {
		return can_add;
	}

	public void setCan_add(int can_add) {
		this.can_add = can_add;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public int getNums() {
		return nums;
	}

	public void setNums(int nums) {
		this.nums = nums;
	}

	public String getUnit_count() {
		return unit_count;
	}

	public void setUnit_count(String unit_count) {
		this.unit_count = unit_count;
	}

	/**
	 * Under JavaBeans naming, this accessor pair exposes a property called select, not isSelect;
	 * isHead and setHead below likewise expose head.
	 */
	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public boolean isHead() {
		return isHead;
	}

	public void setHead(boolean isHead) {
		this.isHead = isHead;
	}

	public int getHeadType() {
		return headType;
	}

	public void setHeadType(int headType) {
		this.headType = headType;
	}

	public int getTempNums() {
		return tempNums;
	}

	public void setTempNums(int tempNums) {
		this.tempNums = tempNums;
	}
  
}
