package com.teldatro.model.train;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A training material as an attachment of a course chapter carries it (materialVo of
 * TrainContentChapterAttach): id, materialName, fileType (1 video, 2 picture, 3 audio, 4 document...),
 * the play paths (materialPath, oldPath the original file, url1080 / url720 / url480 the resolutions,
 * watermarkUrl and hasWatermark for office files), coverUrl, duration (seconds), credit, finishTime,
 * showMode (1 plays the low resolution), isDownload / isCache (1 allowed), size (bytes) and the
 * learning state (status, readTimes, learnStatus, learnTime). The 26-argument constructor follows the
 * field order (the offline player builds one from a cached file). Parcelable: it travels inside the
 * chapter attachment. A Java bean because callers call isDownload() and read isCache as a property.
 */
public class MaterialModel implements Parcelable {

    private int id;
    private String materialName;
    private String materialPath;
    private String oldPath;
    private int status;
    private int categoryId;
    private int fileType;
    private String description;
    private int readTimes;
    private String coverUrl;
    private int duration;
    private String createTime;
    private String updateTime;
    private int showMode;
    private int finishTime;
    private int isDownload;
    private int learnStatus;
    private int isCache;
    private double credit;
    private int learnTime;
    private String url1080;
    private String url720;
    private String url480;
    private long size;
    private String watermarkUrl;
    private int hasWatermark;

    public MaterialModel(int id, String materialName, String materialPath, String oldPath, int status, int categoryId, int fileType, String description, int readTimes, String coverUrl, int duration, String createTime, String updateTime, int showMode, int finishTime, int isDownload, int learnStatus, int isCache, double credit, int learnTime, String url1080, String url720, String url480, long size, String watermarkUrl, int hasWatermark) {
        this.id = id;
        this.materialName = materialName;
        this.materialPath = materialPath;
        this.oldPath = oldPath;
        this.status = status;
        this.categoryId = categoryId;
        this.fileType = fileType;
        this.description = description;
        this.readTimes = readTimes;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.showMode = showMode;
        this.finishTime = finishTime;
        this.isDownload = isDownload;
        this.learnStatus = learnStatus;
        this.isCache = isCache;
        this.credit = credit;
        this.learnTime = learnTime;
        this.url1080 = url1080;
        this.url720 = url720;
        this.url480 = url480;
        this.size = size;
        this.watermarkUrl = watermarkUrl;
        this.hasWatermark = hasWatermark;
    }

    protected MaterialModel(Parcel in) {
        id = in.readInt();
        materialName = in.readString();
        materialPath = in.readString();
        oldPath = in.readString();
        status = in.readInt();
        categoryId = in.readInt();
        fileType = in.readInt();
        description = in.readString();
        readTimes = in.readInt();
        coverUrl = in.readString();
        duration = in.readInt();
        createTime = in.readString();
        updateTime = in.readString();
        showMode = in.readInt();
        finishTime = in.readInt();
        isDownload = in.readInt();
        learnStatus = in.readInt();
        isCache = in.readInt();
        credit = in.readDouble();
        learnTime = in.readInt();
        url1080 = in.readString();
        url720 = in.readString();
        url480 = in.readString();
        size = in.readLong();
        watermarkUrl = in.readString();
        hasWatermark = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialPath() {
        return materialPath;
    }

    public void setMaterialPath(String materialPath) {
        this.materialPath = materialPath;
    }

    public String getOldPath() {
        return oldPath;
    }

    public void setOldPath(String oldPath) {
        this.oldPath = oldPath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getReadTimes() {
        return readTimes;
    }

    public void setReadTimes(int readTimes) {
        this.readTimes = readTimes;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getShowMode() {
        return showMode;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public int getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(int finishTime) {
        this.finishTime = finishTime;
    }

    public int isDownload() {
        return isDownload;
    }

    public void setDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public int getLearnStatus() {
        return learnStatus;
    }

    public void setLearnStatus(int learnStatus) {
        this.learnStatus = learnStatus;
    }

    public int getIsCache() {
        return isCache;
    }

    public void setIsCache(int isCache) {
        this.isCache = isCache;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public int getLearnTime() {
        return learnTime;
    }

    public void setLearnTime(int learnTime) {
        this.learnTime = learnTime;
    }

    public String getUrl1080() {
        return url1080;
    }

    public void setUrl1080(String url1080) {
        this.url1080 = url1080;
    }

    public String getUrl720() {
        return url720;
    }

    public void setUrl720(String url720) {
        this.url720 = url720;
    }

    public String getUrl480() {
        return url480;
    }

    public void setUrl480(String url480) {
        this.url480 = url480;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public int getHasWatermark() {
        return hasWatermark;
    }

    public void setHasWatermark(int hasWatermark) {
        this.hasWatermark = hasWatermark;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(materialName);
        dest.writeString(materialPath);
        dest.writeString(oldPath);
        dest.writeInt(status);
        dest.writeInt(categoryId);
        dest.writeInt(fileType);
        dest.writeString(description);
        dest.writeInt(readTimes);
        dest.writeString(coverUrl);
        dest.writeInt(duration);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeInt(showMode);
        dest.writeInt(finishTime);
        dest.writeInt(isDownload);
        dest.writeInt(learnStatus);
        dest.writeInt(isCache);
        dest.writeDouble(credit);
        dest.writeInt(learnTime);
        dest.writeString(url1080);
        dest.writeString(url720);
        dest.writeString(url480);
        dest.writeLong(size);
        dest.writeString(watermarkUrl);
        dest.writeInt(hasWatermark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MaterialModel> CREATOR = new Creator<MaterialModel>() {
        @Override
        public MaterialModel createFromParcel(Parcel in) {
            return new MaterialModel(in);
        }

        @Override
        public MaterialModel[] newArray(int size) {
            return new MaterialModel[size];
        }
    };
}
