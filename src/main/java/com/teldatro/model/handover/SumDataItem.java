/*
 * Holds one stored data entry as a serializable bean: a value tied to its department, config,
 * user, group and module ids, with an old value in data and a new one in dataReport. It is plain
 * getters and setters with no logic.
 */
package com.teldatro.model.handover;

import java.io.Serializable;

public class SumDataItem implements Serializable{
	/**
	 * Every id is a boxed Integer, so an unset one is null and unboxing it throws.
	 */
	private Integer id;
	private Integer departId;
	private Integer confId;
	private String confName;
	/**
	 * data and dataReport are set independently; nothing here keeps them in step.
	 */
	private String data;//旧的值
	private String dataReport;//新的值
	private Integer userId;//用户id
	private Integer hbId;
	private Integer groupId;//企业id
	private Integer moudleId;//模块id
	private Integer numType;//显示的数字类型
	/**
	 * Kept as the raw string; nothing here parses or checks its format.
	 */
	private String createTime;// 创建时间
	
	
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getDepartId() {
		return departId;
	}
	public void setDepartId(Integer departId) {
		this.departId = departId;
	}
	public Integer getConfId() {
		return confId;
	}
	public void setConfId(Integer confId) {
		this.confId = confId;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public Integer getUserId() {
		return userId;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	public Integer getHbId() {
		return hbId;
	}
	public void setHbId(Integer hbId) {
		this.hbId = hbId;
	}
	public Integer getGroupId() {
		return groupId;
	}
	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}
	public Integer getMoudleId() {
		return moudleId;
	}
	public void setMoudleId(Integer moudleId) {
		this.moudleId = moudleId;
	}
	public Integer getNumType() {
		return numType;
	}
	public void setNumType(Integer numType) {
		this.numType = numType;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getDataReport() {
		return dataReport;
	}
	public void setDataReport(String dataReport) {
		this.dataReport = dataReport;
	}
	public String getConfName() {
		return confName;
	}
	public void setConfName(String confName) {
		this.confName = confName;
	}
	
	
	
}
