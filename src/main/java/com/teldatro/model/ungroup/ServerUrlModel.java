/*
 * Holds the service base addresses and settings the app reads from a server-supplied JSON object.
 * ParseData turns an org.json object into text and hands it to fastjson, which fills fields using
 * the JSONField names. The JSON key, not the field name, therefore decides where each value lands.
 * The nested SSL class holds a second pair of support and websocket addresses beside the top-level
 * pair. Fields absent from the JSON stay null.
 */
package com.teldatro.model.ungroup;

import com.alibaba.fastjson.annotation.JSONField;

import org.json.JSONObject;

public class ServerUrlModel {
	/**
	 * The name in each annotation is the JSON key read for that field; for most fields it equals
	 * the field name.
	 */
	@JSONField(name = "supportServerUrl")
	private String supportServerUrl; // 175服务器接口
	@JSONField(name = "websocketServerUrl")
	private String websocketServerUrl; // 视频通话
	@JSONField(name = "facePulsPlusIp")
	private String facePulsPlusIp; // 云脸识别IP
	@JSONField(name = "bossServerUrl")
	private String  bossServerUrl;
	/**
	 * Filled from the key oauthServer, not qrCodeServerUrl, so a payload must use that key for
	 * this value to arrive.
	 */
	@JSONField(name = "oauthServer")
	private String qrCodeServerUrl; // 二维码
	@JSONField(name = "zuulServerUrl")
	private String  zuulServerUrl;
	/**
	 * Read from workWorldServerUrl while the field and accessors say workGroup; keep the
	 * annotation key if the field is renamed.
	 */
	@JSONField(name = "workWorldServerUrl")
	private String  workGroupServerUrl;
	@JSONField(name = "wanjiServerUrl")
	private String  wanjiServerUrl; //万机商城
	@JSONField(name = "workcircleServerUrl")
	private String workcircleServerUrl; //群聊
	@JSONField(name = "loanUrl")
	private String loanUrl; //disi发放 loan
	/**
	 * A type code held as text, so compare it with a string such as "3", not an int.
	 */
	@JSONField(name = "fileStorageType")
	private String fileStorageType;//图片存储类型. 3是七牛
	@JSONField(name = "fileUploadAddress")
	private String fileUploadAddress;//视频上传地址
	@JSONField(name = "crmTiantiServerUrl")
	private String crmTiantiServerUrl;//CRM 搜索地址
	/**
	 * No annotation, so fastjson matches it by the property name shopwebUrl taken from its
	 * accessors.
	 */
	private String shopwebUrl;
	@JSONField(name = "cardServerUrl")
	private String cardServerUrl;//会员卡
	@JSONField(name = "crmTiantiH5ServerUrl")
	private String crmTiantiH5ServerUrl;//会员卡图片加载
	@JSONField(name = "businessServer")
	private String businessServer;//岗位类型
	@JSONField(name = "wjcServerUrl")
	private String wjcServerUrl;//岗位变化
	/**
	 * This and appWxBillUrl come from separate keys; nothing here checks that either is present
	 * before use.
	 */
	@JSONField(name = "appAlBillUrl")
	private String appAlBillUrl;//gw_9的支付宝参数地址
	@JSONField(name = "appWxBillUrl")
	private String appWxBillUrl;//gw_9的微信参数地址
	@JSONField(name = "aiChatServer")
	private String aiChatServer;//ai聊天
	/**
	 * Unannotated, so it is matched by the property name ssl. It stays null when the payload has
	 * no ssl object, so check it before calling getSsl().getSupportServerUrl().
	 */
	private SSL ssl;//ssl 和 ws
	@JSONField(name = "signServer")
	private String signServer;//签到
	@JSONField(name = "customerServiceUrl")
	private String customerServiceUrl;//客服地址

	/**
	 * Round-trips through a string because the input is an org.json object while parsing uses
	 * fastjson. A null argument throws NullPointerException at toString(), and keys with no
	 * matching field are skipped under fastjson's default settings.
	 */
	public static ServerUrlModel ParseData(JSONObject object) {
        return com.alibaba.fastjson.JSONObject.parseObject(object.toString(), ServerUrlModel.class);
    }
	/**
	 * A non-static inner class, so each SSL instance is tied to an enclosing ServerUrlModel. Its
	 * two fields carry no JSONField names and are matched by property name.
	 */
	public class SSL{
		private String supportServerUrl; // 175服务器接口
		private String websocketServerUrl; // 视频通话

		public String getSupportServerUrl() {
			return supportServerUrl;
		}

		public void setSupportServerUrl(String supportServerUrl) {
			this.supportServerUrl = supportServerUrl;
		}

		public String getWebsocketServerUrl() {
			return websocketServerUrl;
		}

		public void setWebsocketServerUrl(String websocketServerUrl) {
			this.websocketServerUrl = websocketServerUrl;
		}
	}

	/**
	 * Returns the nested object as stored, or null when none was parsed or set.
	 */
	public SSL getSsl() {
		return ssl;
	}

	public void setSsl(SSL ssl) {
		this.ssl = ssl;
	}

	public String getSupportServerUrl() {
		return supportServerUrl;
	}
	public void setSupportServerUrl(String supportServerUrl) {
		this.supportServerUrl = supportServerUrl;
	}
	public String getWebsocketServerUrl() {
		return websocketServerUrl;
	}
	public void setWebsocketServerUrl(String websocketServerUrl) {
		this.websocketServerUrl = websocketServerUrl;
	}
	public String getFacePulsPlusIp() {
		return facePulsPlusIp;
	}
	public void setFacePulsPlusIp(String facePulsPlusIp) {
		this.facePulsPlusIp = facePulsPlusIp;
	}
	public String getBossServerUrl() {
		return bossServerUrl;
	}
	public void setBossServerUrl(String bossServerUrl) {
		this.bossServerUrl = bossServerUrl;
	}
	public String getZuulServerUrl() {
		return zuulServerUrl;
	}
	public void setZuulServerUrl(String zuulServerUrl) {
		this.zuulServerUrl = zuulServerUrl;
	}
	public String getWorkGroupServerUrl() {
		return workGroupServerUrl;
	}
	public void setWorkGroupServerUrl(String workGroupServerUrl) {
		this.workGroupServerUrl = workGroupServerUrl;
	}
	public String getShopwebUrl() {
		return shopwebUrl;
	}
	public void setShopwebUrl(String shopwebUrl) {
		this.shopwebUrl = shopwebUrl;
	}
	/**
	 * The accessors use the name qrCodeServerUrl while the JSON key is oauthServer; searching for
	 * either name alone will not find both.
	 */
	public String getQrCodeServerUrl() {
		return qrCodeServerUrl;
	}
	public void setQrCodeServerUrl(String qrCodeServerUrl) {
		this.qrCodeServerUrl = qrCodeServerUrl;
	}
	public String getWanjiServerUrl() {
		return wanjiServerUrl;
	}
	public void setWanjiServerUrl(String wanjiServerUrl) {
		this.wanjiServerUrl = wanjiServerUrl;
	}
	public String getBusinessServer() {
		return businessServer;
	}
	public void setBusinessServer(String businessServer) {
		this.businessServer = businessServer;
	}
	public String getWorkcircleServerUrl() {
		return workcircleServerUrl;
	}
	public void setWorkcircleServerUrl(String workcircleServerUrl) {
		this.workcircleServerUrl = workcircleServerUrl;
	}
	public String getLoanUrl() {
		return loanUrl;
	}
	public void setLoanUrl(String loanUrl) {
		this.loanUrl = loanUrl;
	}
	public String getFileStorageType() {
		return fileStorageType;
	}
	public void setFileStorageType(String fileStorageType) {
		this.fileStorageType = fileStorageType;
	}
	public String getFileUploadAddress() {
		return fileUploadAddress;
	}
	public void setFileUploadAddress(String fileUploadAddress) {
		this.fileUploadAddress = fileUploadAddress;
	}
	public String getCrmTiantiServerUrl() {
		return crmTiantiServerUrl;
	}
	public void setCrmTiantiServerUrl(String crmTiantiServerUrl) {
		this.crmTiantiServerUrl = crmTiantiServerUrl;
	}
	public String getCardServerUrl() {
		return cardServerUrl;
	}
	public void setCardServerUrl(String cardServerUrl) {
		this.cardServerUrl = cardServerUrl;
	}
	public String getCrmTiantiH5ServerUrl() {
		return crmTiantiH5ServerUrl;
	}
	public void setCrmTiantiH5ServerUrl(String crmTiantiH5ServerUrl) {
		this.crmTiantiH5ServerUrl = crmTiantiH5ServerUrl;
	}
	public String getWjcServerUrl() {
		return wjcServerUrl;
	}
	public void setWjcServerUrl(String wjcServerUrl) {
		this.wjcServerUrl = wjcServerUrl;
	}
	public String getAppAlBillUrl() {
		return appAlBillUrl;
	}
	public void setAppAlBillUrl(String appAlBillUrl) {
		this.appAlBillUrl = appAlBillUrl;
	}
	public String getAppWxBillUrl() {
		return appWxBillUrl;
	}
	public void setAppWxBillUrl(String appWxBillUrl) {
		this.appWxBillUrl = appWxBillUrl;
	}
	public String getAiChatServer() {
		return aiChatServer;
	}
	public void setAiChatServer(String aiChatServer) {
		this.aiChatServer = aiChatServer;
	}

	public String getSignServer() {
		return signServer;
	}

	public void setSignServer(String signServer) {
		this.signServer = signServer;
	}

	public String getCustomerServiceUrl() {
		return customerServiceUrl;
	}

	public void setCustomerServiceUrl(String customerServiceUrl) {
		this.customerServiceUrl = customerServiceUrl;
	}
}
