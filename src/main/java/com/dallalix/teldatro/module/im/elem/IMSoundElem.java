/*
 * Holds a voice message as either a local file path or raw bytes, with its duration, plus
 * package-private transfer details (urls, business id, download flag, uuid, task id). Setting a
 * non-empty path or non-null data also overwrites dataSize, so whichever of the two was set last
 * decides the size, and setDataSize can replace it directly.
 */
package com.dallalix.teldatro.module.im.elem;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IMSoundElem extends IMElem {

    private final static String tag = IMSoundElem.class.getSimpleName();

    /******以下参数外部调用者无需关注******/
    private List<String> urls = new ArrayList<>();
    List<String> getUrls() {
        return urls;
    }
    void setUrls(List<String> urls) {
        this.urls = urls;
    }
    /**
     * TextUtils.isEmpty is true for both null and "", so neither is ever added to urls.
     */
    void addUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            urls.add(url);
        }
    }
    private long businessId = 0;

    long getBusinessId() {
        return businessId;
    }

    void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    private int downloadFlag = 0;
    int getDownloadFlag() {
        return downloadFlag;
    }
    void setDownloadFlag(int downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    private String path = "";
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        // A null or empty path is ignored, leaving path as "". File.length gives 0 for a file that
        // does not exist, so dataSize becomes 0 in that case.
        if (!TextUtils.isEmpty(path)) {
            this.path = path;
            this.dataSize = new File(path).length();
        }
    }

    private String uuid;
    public String getUuid() {
        return uuid;
    }
    void setUuid(String uuid) {
        this.uuid = uuid;
    }

    private byte[] data  = null;
    byte[] getData() {
        return data;
    }
    public void setData(byte[] data) {
        // Null is ignored, so earlier bytes and dataSize are kept.
        if (data != null) {
            this.data = data;
            this.dataSize = data.length;
        }
    }

    private long dataSize = 0;
    public long getDataSize() {
        return dataSize;
    }
    void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    private long duration = 0;
    public long getDuration() {
        return duration;
    }
    public void setDuration(long duration) {
        this.duration = duration;
    }

    private int taskId;
    public int getTaskId() {
        return taskId;
    }
    void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
