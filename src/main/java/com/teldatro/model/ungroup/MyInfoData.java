/*
 * Holds a snapshot of the signed-in account: the user and enterprise objects, a row of boolean
 * switches, a role list, and a few numbers and texts. Each sits behind a plain getter and setter
 * that neither checks nor derives anything. Because the class is Serializable, the whole object
 * can be written out and read back, but only if the User, Enterprise, role list and
 * EnterpriseTypeRole objects it holds (when non-null) are serializable too; otherwise writing
 * throws NotSerializableException. No method reads another field, so calls can come in any order.
 */
package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

public class MyInfoData implements Serializable{
	private User data;
	private Enterprise enterprise;
	/**
	 * By JavaBeans naming, isAdmin() and setAdmin() expose this field as property admin rather
	 * than isAdmin. isDelay, isSuper and isStorer follow the same pattern, so accessor-based
	 * mapping sees delay, super and storer.
	 */
	private boolean isAdmin; // true管理员  false员工
	private boolean isDelay;// 是否已经欠费
	private boolean isSuper;// 是否是超级用户
	private boolean isStorer;// 是否是储值用户
	private boolean apnsProduction;// 是否是离线消息
	private String validateMessage;// 剩余时间提示
	private boolean needCrmRelation;
	/**
	 * An int read back through isMapConfig(), which returns it unchanged; it is 0 until
	 * setMapConfig is called.
	 */
	private int mapConfig;
	private String version;
	private boolean showBanner; // apk后台开关
	private boolean mainPageShowBanner; // H5首页开关
	/**
	 * The setter keeps the caller's list and the getter returns that same list, so changes made
	 * through either reference show up here; it is null until set.
	 */
	private List<EnterpriseTypeRole> enterpriseTypeRole;
	private boolean noPhoneWarning;
	/**
	 * The setter does no range check, so zero or negative values are stored as given.
	 */
	private int nextPeriodDays;// 离lifetime需支付的天数
	private boolean needBindSecurityDevice;// 未绑定安防设备的情况下 直接跳转到警戒页
	
	public int getNextPeriodDays() {
		return nextPeriodDays;
	}
	public void setNextPeriodDays(int nextPeriodDays) {
		this.nextPeriodDays = nextPeriodDays;
	}
	public List<EnterpriseTypeRole> getEnterpriseTypeRole() {
		return enterpriseTypeRole;
	}
	public void setEnterpriseTypeRole(List<EnterpriseTypeRole> enterpriseTypeRole) {
		this.enterpriseTypeRole = enterpriseTypeRole;
	}
	public boolean isNoPhoneWarning() {
		return noPhoneWarning;
	}
	public void setNoPhoneWarning(boolean noPhoneWarning) {
		this.noPhoneWarning = noPhoneWarning;
	}
	public boolean isMainPageShowBanner() {
		return mainPageShowBanner;
	}
	public void setMainPageShowBanner(boolean mainPageShowBanner) {
		this.mainPageShowBanner = mainPageShowBanner;
	}
	public User getData() {
		return data;
	}
	public void setData(User data) {
		this.data = data;
	}
	public Enterprise getEnterprise() {
		return enterprise;
	}
	public void setEnterprise(Enterprise enterprise) {
		this.enterprise = enterprise;
	}
	public boolean isAdmin() {
		return isAdmin;
	}
	public void setAdmin(boolean isAdmin) {
		this.isAdmin = isAdmin;
	}
	public boolean isDelay() {
		return isDelay;
	}
	public void setDelay(boolean isDelay) {
		this.isDelay = isDelay;
	}
	public boolean isSuper() {
		return isSuper;
	}
	public void setSuper(boolean isSuper) {
		this.isSuper = isSuper;
	}
	public boolean isStorer() {
		return isStorer;
	}
	public void setStorer(boolean isStorer) {
		this.isStorer = isStorer;
	}
	public boolean isApnsProduction() {
		return apnsProduction;
	}
	public void setApnsProduction(boolean apnsProduction) {
		this.apnsProduction = apnsProduction;
	}
	public String getValidateMessage() {
		return validateMessage;
	}
	public void setValidateMessage(String validateMessage) {
		this.validateMessage = validateMessage;
	}
	public boolean isNeedCrmRelation() {
		return needCrmRelation;
	}
	public void setNeedCrmRelation(boolean needCrmRelation) {
		this.needCrmRelation = needCrmRelation;
	}

	public int isMapConfig() {
		return mapConfig;
	}
	public void setMapConfig(int mapConfig) {
		this.mapConfig = mapConfig;
	}

	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public boolean isShowBanner() {
		return showBanner;
	}
	public void setShowBanner(boolean showBanner) {
		this.showBanner = showBanner;
	}
	public boolean isNeedBindSecurityDevice() {
		return needBindSecurityDevice;
	}
	public void setNeedBindSecurityDevice(boolean needBindSecurityDevice) {
		this.needBindSecurityDevice = needBindSecurityDevice;
	}
	
}
