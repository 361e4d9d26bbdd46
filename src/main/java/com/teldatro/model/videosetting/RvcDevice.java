package com.teldatro.model.videosetting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The device part of a shop video record (device of RvcVo), read through its getters by
 * RvcVo.convert2Device: id, name, channelId, deviceinfoId, platformId, puid, the play address (url) and
 * thumbUrl, the abilities (audioEnable, audioCallEnable, isCanptz, isZoom; 1 on), isSlave (1 a secondary
 * account's device), slaveChannelId, the position (latitude / longitude as text) and viewCount.
 * Parcelable: it travels inside RvcVo.
 */
public class RvcDevice implements Parcelable {

    private Integer id;
    private String name;
    private Integer audioCallEnable;
    private Integer audioEnable;
    private Integer channelId;
    private Integer deviceinfoId;
    private Integer isSlave;
    private String latitude;
    private String longitude;
    private Integer platformId;
    private Integer isCanptz;
    private Integer isZoom;
    private String puid;
    private Integer slaveChannelId;
    private String thumbUrl;
    private String url;
    private Integer viewCount;
    private String thirdpartDevId;

    public RvcDevice() {
    }

    protected RvcDevice(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        audioCallEnable = (Integer) in.readValue(Integer.class.getClassLoader());
        audioEnable = (Integer) in.readValue(Integer.class.getClassLoader());
        channelId = (Integer) in.readValue(Integer.class.getClassLoader());
        deviceinfoId = (Integer) in.readValue(Integer.class.getClassLoader());
        isSlave = (Integer) in.readValue(Integer.class.getClassLoader());
        latitude = in.readString();
        longitude = in.readString();
        platformId = (Integer) in.readValue(Integer.class.getClassLoader());
        isCanptz = (Integer) in.readValue(Integer.class.getClassLoader());
        isZoom = (Integer) in.readValue(Integer.class.getClassLoader());
        puid = in.readString();
        slaveChannelId = (Integer) in.readValue(Integer.class.getClassLoader());
        thumbUrl = in.readString();
        url = in.readString();
        viewCount = (Integer) in.readValue(Integer.class.getClassLoader());
        thirdpartDevId = in.readString();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAudioCallEnable() {
        return audioCallEnable;
    }

    public void setAudioCallEnable(Integer audioCallEnable) {
        this.audioCallEnable = audioCallEnable;
    }

    public Integer getAudioEnable() {
        return audioEnable;
    }

    public void setAudioEnable(Integer audioEnable) {
        this.audioEnable = audioEnable;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public Integer getDeviceinfoId() {
        return deviceinfoId;
    }

    public void setDeviceinfoId(Integer deviceinfoId) {
        this.deviceinfoId = deviceinfoId;
    }

    public Integer isSlave() {
        return isSlave;
    }

    public void setIsSlave(Integer isSlave) {
        this.isSlave = isSlave;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    public Integer isCanptz() {
        return isCanptz;
    }

    public void setIsCanptz(Integer isCanptz) {
        this.isCanptz = isCanptz;
    }

    /** 1 when the camera can zoom. */
    public Integer getIsZoom() {
        return isZoom;
    }

    public void setIsZoom(Integer isZoom) {
        this.isZoom = isZoom;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public Integer getSlaveChannelId() {
        return slaveChannelId;
    }

    public void setSlaveChannelId(Integer slaveChannelId) {
        this.slaveChannelId = slaveChannelId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public String getThirdpartDevId() {
        return thirdpartDevId;
    }

    public void setThirdpartDevId(String thirdpartDevId) {
        this.thirdpartDevId = thirdpartDevId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(audioCallEnable);
        dest.writeValue(audioEnable);
        dest.writeValue(channelId);
        dest.writeValue(deviceinfoId);
        dest.writeValue(isSlave);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeValue(platformId);
        dest.writeValue(isCanptz);
        dest.writeValue(isZoom);
        dest.writeString(puid);
        dest.writeValue(slaveChannelId);
        dest.writeString(thumbUrl);
        dest.writeString(url);
        dest.writeValue(viewCount);
        dest.writeString(thirdpartDevId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RvcDevice> CREATOR = new Creator<RvcDevice>() {
        @Override
        public RvcDevice createFromParcel(Parcel in) {
            return new RvcDevice(in);
        }

        @Override
        public RvcDevice[] newArray(int size) {
            return new RvcDevice[size];
        }
    };
}
