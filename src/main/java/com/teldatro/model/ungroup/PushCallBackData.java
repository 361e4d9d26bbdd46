/*
 * Carries the values a push notification or in-app jump passes along: a type code choosing the
 * destination, ids of the items involved, raw JSON strings for the target screen to parse, and
 * display and alert settings. Every field is a bare getter/setter pair with no validation. Codes
 * outside the listed ranges are therefore stored unchanged, and interpreting them falls to whoever
 * reads the object.
 */
package com.teldatro.model.ungroup;

public class PushCallBackData {
	/**
	 * This and the other Json-named string fields hold unparsed JSON text; nothing here checks
	 * that it is well formed.
	 */
	private String jsonStr;
	private String taskJson;
	/**
	 * Stored as one String, not a parsed list, so readers must split the bracketed multi-select
	 * form themselves.
	 */
	private String ids; // 多个ID，多选时采用[1232424,234234],单个任务时 leaput
	/**
	 * Defaults to 0, which lies outside the listed codes 1 to 6, so an unset type matches none of
	 * them.
	 */
	private int type;  //1 首页打开  2任务查看 3关注查看 4推送跳转 5 设置  6考勤
	private int userType; //1员工  2巡店员 3兼职巡店员
	private String id; //只看单个图片
	private String subId;
	private String url;
	/**
	 * Defaults to 0, so an object built without calling setFromTodoMsg counts as not coming from
	 * the to-do notices.
	 */
	private int fromTodoMsg; //0不是来自通知中心代办信息，1是
	private String presetName;
	private int openVibrate;
	private int openVoice;
	private String  storePlanJson ; // 展开方案Json
	private String titleStr;
	private String jsonContent;
	private String msgGroupName;
	private String msgGroupCode;
	public String getMsgGroupCode() {
		return msgGroupCode;
	}

	public void setMsgGroupCode(String msgGroupCode) {
		this.msgGroupCode = msgGroupCode;
	}

	public String getMsgGroupName() {
		return msgGroupName;
	}

	public void setMsgGroupName(String msgGroupName) {
		this.msgGroupName = msgGroupName;
	}

	public int getFromTodoMsg() {
		return fromTodoMsg;
	}

	public void setFromTodoMsg(int fromTodoMsg) {
		this.fromTodoMsg = fromTodoMsg;
	}

	public String getJsonStr() {
		return jsonStr;
	}

	public void setJsonStr(String jsonStr) {
		this.jsonStr = jsonStr;
	}

	public String getTaskJson() {
		return taskJson;
	}

	public void setTaskJson(String taskJson) {
		this.taskJson = taskJson;
	}

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public int getType() {
		return type;
	}

	public int getUserType() {
		return userType;
	}

	public String getId() {
		return id;
	}

	public String getSubId() {
		return subId;
	}

	public String getUrl() {
		return url;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSubId(String subId) {
		this.subId = subId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPresetName() {
		return presetName;
	}

	public void setPresetName(String presetName) {
		this.presetName = presetName;
	}

	public int getOpenVibrate() {
		return openVibrate;
	}

	public void setOpenVibrate(int openVibrate) {
		this.openVibrate = openVibrate;
	}

	public int getOpenVoice() {
		return openVoice;
	}

	public void setOpenVoice(int openVoice) {
		this.openVoice = openVoice;
	}

	public String getStorePlanJson() {
		return storePlanJson;
	}

	public void setStorePlanJson(String storePlanJson) {
		this.storePlanJson = storePlanJson;
	}

	public String getTitleStr() {
		return titleStr;
	}

	public void setTitleStr(String titleStr) {
		this.titleStr = titleStr;
	}

	public String getJsonContent() {
		return jsonContent;
	}

	public void setJsonContent(String jsonContent) {
		this.jsonContent = jsonContent;
	}
	
	
}
