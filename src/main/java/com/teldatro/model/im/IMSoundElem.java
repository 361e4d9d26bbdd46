/*
 * Sound element holding either a file path or raw bytes, together with duration, size, an id,
 * download URLs and counters. setPath and setData both reset dataSize, from the file length or
 * from the array length, so the size follows whichever was called last. Several accessors are
 * package-private and usable only from com.teldatro.model.im. type is never assigned here, so
 * getType returns Invalid.
 */
package com.teldatro.model.im;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IMSoundElem extends IMElem {
    private static final String tag = "IMSoundElem";

    private long duration = 0;            // 音频数据时长
    private long dataSize = 0;            // 音频数据大小
    private String uuid = null;           // 唯一ID
    private byte[] data = null;           // 音频数据
    private String path = "";             // 音频的路径
    /**
     * Starts as an empty list. setUrls replaces it with the given reference, which may be null,
     * and a null list makes addUrl throw on any non-empty url.
     */
    private List<String> urls = new ArrayList<>();
    private long businessId = 0;
    private int downloadFlag = 0;
    private int taskId;

    List<String> getUrls() {
        return urls;
    }

    void setUrls(List<String> urls) {
        this.urls = urls;
    }

    void addUrl(String url) {
        if (!TextUtils.isEmpty(url))
            urls.add(url);
    }

    long getBusinessId() {
        return businessId;
    }

    void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    int getDownloadFlag() {
        return downloadFlag;
    }

    void setDownloadFlag(int downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    public String getPath() {
        return path;
    }

    /**
     * Null or empty paths are ignored. Otherwise dataSize becomes File.length(), which is 0 when
     * the file does not exist.
     */
    public void setPath(String path) {
        if (TextUtils.isEmpty(path))
            return;
        this.path = path;
        File file = new File(path);
        dataSize = file.length();
    }

    public String getUuid() {
        return uuid;
    }

    void setUuid(String uuid) {
        this.uuid = uuid;
    }

    byte[] getData() {
        return data;
    }

    /**
     * A null array is ignored; a 4096-byte array sets dataSize to 4096.
     */
    public void setData(byte[] data) {
        if (null == data)
            return;
        this.data = data;
        this.dataSize = data.length;
    }

    public long getDataSize() {
        return dataSize;
    }

    void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getTaskId() {
        return taskId;
    }

    void setTaskId(int taskId) {
        this.taskId = taskId;
    }


}
