/*
 * Holds online and total counts for shops, devices and video as a HomeBaseModel bean of int fields
 * with plain accessors. Unset counts read as 0, and nothing here keeps each online count at or
 * below its total. A ratio such as shopOnline / shopTotal therefore needs a check for a zero
 * total.
 */
package com.teldatro.model.ungroup;

/**
 * @类名: DeviceStatistic
 * @描述: 视频设备统计实体类 
 * 
 */
public class DeviceStatistic implements HomeBaseModel {
	private int shopTotal;
	private int videoOnline;
	private int deviceTotal;
	private int deviceOnline;
	private int videoTotal;
	private int shopOnline;
	public int getShopTotal() {
		return shopTotal;
	}
	public void setShopTotal(int shopTotal) {
		this.shopTotal = shopTotal;
	}
	public int getVideoOnline() {
		return videoOnline;
	}
	public void setVideoOnline(int videoOnline) {
		this.videoOnline = videoOnline;
	}
	public int getDeviceTotal() {
		return deviceTotal;
	}
	public void setDeviceTotal(int deviceTotal) {
		this.deviceTotal = deviceTotal;
	}
	public int getDeviceOnline() {
		return deviceOnline;
	}
	public void setDeviceOnline(int deviceOnline) {
		this.deviceOnline = deviceOnline;
	}
	public int getVideoTotal() {
		return videoTotal;
	}
	public void setVideoTotal(int videoTotal) {
		this.videoTotal = videoTotal;
	}
	public int getShopOnline() {
		return shopOnline;
	}
	public void setShopOnline(int shopOnline) {
		this.shopOnline = shopOnline;
	}
	
}
