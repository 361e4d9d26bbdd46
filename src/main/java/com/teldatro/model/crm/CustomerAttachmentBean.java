/*
 * Wraps one unchecked string field; pay_type is text here, but an int in the contract bean.
 */
package com.teldatro.model.crm;

public class CustomerAttachmentBean {  
    /** 
     * 付款方式
     */  
    private String pay_type;

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}  
  
   
}
