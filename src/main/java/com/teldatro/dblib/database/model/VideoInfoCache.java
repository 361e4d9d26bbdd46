package com.teldatro.dblib.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A downloaded shop video.
 */
@Entity
public class VideoInfoCache implements Parcelable {
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String name;
    private String path;
    private String cachePath;
    private String picUrl;
    private String startTime;
    private int alongTime;
    private String depId;
    private String depName;
    private String deviceId;
    private String deviceName;
    private long date;
    private String args1;
    private long downloadTime;
    private int videoId;
    private String resolution;
    private long size;
    private long duration;

    public VideoInfoCache() {
    }

    public VideoInfoCache(Long id, String userId, String name, String path, String cachePath, String picUrl, String startTime, int alongTime, String depId, String depName, String deviceId, String deviceName, long date, String args1, long downloadTime, int videoId, String resolution, long size, long duration) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.path = path;
        this.cachePath = cachePath;
        this.picUrl = picUrl;
        this.startTime = startTime;
        this.alongTime = alongTime;
        this.depId = depId;
        this.depName = depName;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.date = date;
        this.args1 = args1;
        this.downloadTime = downloadTime;
        this.videoId = videoId;
        this.resolution = resolution;
        this.size = size;
        this.duration = duration;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getAlongTime() {
        return alongTime;
    }

    public void setAlongTime(int alongTime) {
        this.alongTime = alongTime;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getArgs1() {
        return args1;
    }

    public void setArgs1(String args1) {
        this.args1 = args1;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    protected VideoInfoCache(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        userId = in.readString();
        name = in.readString();
        path = in.readString();
        cachePath = in.readString();
        picUrl = in.readString();
        startTime = in.readString();
        alongTime = in.readInt();
        depId = in.readString();
        depName = in.readString();
        deviceId = in.readString();
        deviceName = in.readString();
        date = in.readLong();
        args1 = in.readString();
        downloadTime = in.readLong();
        videoId = in.readInt();
        resolution = in.readString();
        size = in.readLong();
        duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(cachePath);
        dest.writeString(picUrl);
        dest.writeString(startTime);
        dest.writeInt(alongTime);
        dest.writeString(depId);
        dest.writeString(depName);
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeLong(date);
        dest.writeString(args1);
        dest.writeLong(downloadTime);
        dest.writeInt(videoId);
        dest.writeString(resolution);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoInfoCache> CREATOR = new Creator<VideoInfoCache>() {
        @Override
        public VideoInfoCache createFromParcel(Parcel in) {
            return new VideoInfoCache(in);
        }

        @Override
        public VideoInfoCache[] newArray(int size) {
            return new VideoInfoCache[size];
        }
    };
}
