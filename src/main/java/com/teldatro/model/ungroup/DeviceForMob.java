/*
 * Describes one device for a client as a Serializable bean of plain getters and setters. It covers
 * identity, department, channel and stream ids, media and gateway server connection data,
 * thumbnail, location, social counters and live-view capability flags. The constructor and field
 * initializers give the counters and capability flags a starting value of 0 or false, and video_id
 * starts at -1; every other boxed field starts null. No method validates or links fields, so any
 * rule between them is not enforced here.
 */
package com.teldatro.model.ungroup;

import java.io.Serializable;

public class DeviceForMob implements Serializable{
	/**
	 * The fixed serialVersionUID lets serialized instances be read back after compatible class
	 * changes; changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 940215587242318452L;
	
	/**
	 * id and puid are Strings, while depId, the channel ids and platId are Integers, so the
	 * numeric fields may be null and must be checked before unboxing.
	 */
	private String id;
	private Integer type;
	private Integer depId;
	private String name;
	private String mac;
	private Integer child;
	private Integer status;
	private String puid;
	private Integer channel_id;
	private Integer slaveChannelId;
	/**
	 * Starts at -1 rather than null, so a device with no video id reads -1 until setVideo_id is
	 * called. Passing null to that setter still clears it.
	 */
	private Integer video_id=-1;
	
	/**
	 * The media server port is a String here, while gatewayPort below is an Integer, so the two
	 * ports need different handling when building a connection.
	 */
	private String mediaServerIp;
	private String mediaServerPort;
	private String mediaServerUser;
	private String mediaServerPasswd;
	
	private Integer platId;
	private Integer hasThumb;
	private String thumbUrl;
	
	private Integer commentsCount;
	
	/**
	 * location is a separate DefLocation object held by reference. Serializing a DeviceForMob also
	 * serializes it, which fails if the object is non-null and its type is not Serializable.
	 */
	private DefLocation location;
	private String gatewayServer;	// model-client connect gateway server
	private Integer gatewayPort;
	private Boolean needPasswd;
	private Integer favorCount;		// needed in timeline
	private Integer isFavor;		// needed in timeline
	private Boolean isShared;		// needed in timeline
	private String phone;			// debug purpose
	
	//livehouse param
	private Integer audioState;
	private Integer ptzEnable;
	private Integer audioEnable;

	private String url;	// 直播地址, 只在直播项目接口才会返回字段
	private String slaveUrl;//直播模式下的另外一路数据流
	/**
	 * settingEnable and audioCallEnable get 0 both here and in the constructor, so either
	 * assignment alone would give the same starting value.
	 */
	private Integer settingEnable  = 0;//用于标识直播模块的编辑按钮的显示隐藏,1:显示
	private Integer isSlave;//是否是副账号 0.否 1.是（智能店长）
	private Integer audioCallEnable  = 0; //标识ipc是否支持对讲功能,0:不支持,大华(开启主视频码流才会支持对讲)

	/**
	 * Sets the counters and flags to zero or false so their getters return a value instead of null
	 * on a new instance. Fields not listed here, such as isSlave, needPasswd and gatewayPort,
	 * remain null.
	 */
	public DeviceForMob()
	{
		commentsCount = 0;
		favorCount = 0;
		isFavor = 0;
		isShared = false;
		audioState = 0;
		ptzEnable = 0;
		audioEnable = 0;
		settingEnable = 0;
		audioCallEnable = 0;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getDepId() {
		return depId;
	}

	public void setDepId(Integer depId) {
		this.depId = depId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public Integer getChild() {
		return child;
	}

	public void setChild(Integer child) {
		this.child = child;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getPuid() {
		return puid;
	}

	public void setPuid(String puid) {
		this.puid = puid;
	}

	public Integer getChannel_id() {
		return channel_id;
	}

	public void setChannel_id(Integer channel_id) {
		this.channel_id = channel_id;
	}

	public Integer getSlaveChannelId() {
		return slaveChannelId;
	}

	public void setSlaveChannelId(Integer slaveChannelId) {
		this.slaveChannelId = slaveChannelId;
	}

	public Integer getVideo_id() {
		return video_id;
	}

	public void setVideo_id(Integer video_id) {
		this.video_id = video_id;
	}

	public String getMediaServerIp() {
		return mediaServerIp;
	}

	public void setMediaServerIp(String mediaServerIp) {
		this.mediaServerIp = mediaServerIp;
	}

	public String getMediaServerPort() {
		return mediaServerPort;
	}

	public void setMediaServerPort(String mediaServerPort) {
		this.mediaServerPort = mediaServerPort;
	}

	public String getMediaServerUser() {
		return mediaServerUser;
	}

	public void setMediaServerUser(String mediaServerUser) {
		this.mediaServerUser = mediaServerUser;
	}

	public String getMediaServerPasswd() {
		return mediaServerPasswd;
	}

	public void setMediaServerPasswd(String mediaServerPasswd) {
		this.mediaServerPasswd = mediaServerPasswd;
	}

	public Integer getPlatId() {
		return platId;
	}

	public void setPlatId(Integer platId) {
		this.platId = platId;
	}

	public Integer getHasThumb() {
		return hasThumb;
	}

	public void setHasThumb(Integer hasThumb) {
		this.hasThumb = hasThumb;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public Integer getCommentsCount() {
		return commentsCount;
	}

	public void setCommentsCount(Integer commentsCount) {
		this.commentsCount = commentsCount;
	}

	public DefLocation getLocation() {
		return location;
	}

	public void setLocation(DefLocation location) {
		this.location = location;
	}

	public String getGatewayServer() {
		return gatewayServer;
	}

	public void setGatewayServer(String gatewayServer) {
		this.gatewayServer = gatewayServer;
	}

	public Integer getGatewayPort() {
		return gatewayPort;
	}

	public void setGatewayPort(Integer gatewayPort) {
		this.gatewayPort = gatewayPort;
	}

	/**
	 * Returns the boxed field, so needPasswd can be null, and unboxing it in a condition throws
	 * NullPointerException when it was never set.
	 */
	public Boolean getNeedPasswd() {
		return needPasswd;
	}

	public void setNeedPasswd(Boolean needPasswd) {
		this.needPasswd = needPasswd;
	}

	public Integer getFavorCount() {
		return favorCount;
	}

	public void setFavorCount(Integer favorCount) {
		this.favorCount = favorCount;
	}

	public Integer getIsFavor() {
		return isFavor;
	}

	public void setIsFavor(Integer isFavor) {
		this.isFavor = isFavor;
	}

	public Boolean getIsShared() {
		return isShared;
	}

	public void setIsShared(Boolean isShared) {
		this.isShared = isShared;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Integer getAudioState() {
		return audioState;
	}

	public void setAudioState(Integer audioState) {
		this.audioState = audioState;
	}

	public Integer getPtzEnable() {
		return ptzEnable;
	}

	public void setPtzEnable(Integer ptzEnable) {
		this.ptzEnable = ptzEnable;
	}

	public Integer getAudioEnable() {
		return audioEnable;
	}

	public void setAudioEnable(Integer audioEnable) {
		this.audioEnable = audioEnable;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSlaveUrl() {
		return slaveUrl;
	}

	public void setSlaveUrl(String slaveUrl) {
		this.slaveUrl = slaveUrl;
	}

	public Integer getSettingEnable() {
		return settingEnable;
	}

	public void setSettingEnable(Integer settingEnable) {
		this.settingEnable = settingEnable;
	}

	public Integer getIsSlave() {
		return isSlave;
	}

	public void setIsSlave(Integer isSlave) {
		this.isSlave = isSlave;
	}

	public Integer getAudioCallEnable() {
		return audioCallEnable;
	}

	public void setAudioCallEnable(Integer audioCallEnable) {
		this.audioCallEnable = audioCallEnable;
	}
}
