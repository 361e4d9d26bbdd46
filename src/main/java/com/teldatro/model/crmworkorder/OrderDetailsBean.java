/*
 * Work-order detail with urgency, on-site service terms, free-visit counts and the order's stock
 * task list, adding these to the base detail bean through plain getters and setters.
 */
package com.teldatro.model.crmworkorder;

import java.util.List;

public class OrderDetailsBean extends OrderDetailsBaseBean{
	
	/**
	 * Boxed Integer fields can be null when a value was never set, so unboxing one into an int
	 * without a check throws NullPointerException.
	 */
	private Integer urgency;//紧急度： 0-正常  1-重要  2- 紧急

	private String callTime;	//上门服务时间
	private String expensesBearing;	//费用承担
	private Integer doorService;	//上门服务： -1-不上门 0-免费上门   8-收费上门（费用根据费用承担）
	/**
	 * Free count and used count are kept apart and nothing here derives the remaining visits, so a
	 * caller computing freeService minus usedFreeService must handle either being null.
	 */
	private Integer freeService;	//免费次数
	private Integer usedFreeService;	//已用次数
	private String reason;	//免费上门原因
	
	private List<OrderTaskBean> taskList;//工单库存任务列表
	
	public Integer getUrgency() {
		return urgency;
	}

	public void setUrgency(Integer urgency) {
		this.urgency = urgency;
	}

	public String getCallTime() {
		return callTime;
	}

	public void setCallTime(String callTime) {
		this.callTime = callTime;
	}

	public String getExpensesBearing() {
		return expensesBearing;
	}

	public void setExpensesBearing(String expensesBearing) {
		this.expensesBearing = expensesBearing;
	}

	public Integer getDoorService() {
		return doorService;
	}

	public void setDoorService(Integer doorService) {
		this.doorService = doorService;
	}

	public Integer getFreeService() {
		return freeService;
	}

	public void setFreeService(Integer freeService) {
		this.freeService = freeService;
	}

	public Integer getUsedFreeService() {
		return usedFreeService;
	}

	public void setUsedFreeService(Integer usedFreeService) {
		this.usedFreeService = usedFreeService;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public List<OrderTaskBean> getTaskList() {
		return taskList;
	}

	public void setTaskList(List<OrderTaskBean> taskList) {
		this.taskList = taskList;
	}
}
