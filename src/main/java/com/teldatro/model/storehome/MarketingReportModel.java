/*
 * Bundles a SalesDetailModel and a CustomerFlowModel into one report object under the
 * BaseStoreHomeModel type.
 */
package com.teldatro.model.storehome;

/**
 * Unlike the two models it holds, this class does not itself declare Serializable. Both references
 * stay null until set.
 */
public class MarketingReportModel implements BaseStoreHomeModel{
	
	private SalesDetailModel salesDetailModel;
	private CustomerFlowModel customerFlowModel;
	
	public SalesDetailModel getSalesDetailModel() {
		return salesDetailModel;
	}
	
	public void setSalesDetailModel(SalesDetailModel salesDetailModel) {
		this.salesDetailModel = salesDetailModel;
	}
	
	public CustomerFlowModel getCustomerFlowModel() {
		return customerFlowModel;
	}
	
	public void setCustomerFlowModel(CustomerFlowModel customerFlowModel) {
		this.customerFlowModel = customerFlowModel;
	}
}
