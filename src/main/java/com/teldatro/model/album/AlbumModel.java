/*
 * Plain bean describing an album: owner, deletion flag, cover and visibility data, and the
 * external id pair that links it to another record. Its fields are private and reached only
 * through the getters and setters. MonthAlbumModel groups lists of these under a year and a month.
 */
package com.teldatro.model.album;

import java.io.Serializable;

public class AlbumModel implements Serializable {

    /**
     * Nearly every field is a wrapper type or a String, so an unset value reads as null; headerId
     * is the one exception.
     */
    private Integer id;                 // id
    private String name;                // 相册名
    private Integer userId;             // 创建者
    private Integer isDel;              //  文件是否被删除
    private String pictureUrl;          //  封面地址
    private String createTime;          // 创建时间
    /**
     * This is a primitive long, so it defaults to 0 when never set, and it is wider than the
     * Integer id.
     */
    private long headerId;   //相册集合中的第一个数据
    /**
     * This is an Integer flag, not a boolean, so callers compare the number. pictureUrl, coverUrl
     * and gifUrl are separate fields that this class never derives from one another.
     */
    private Integer isVideo;                  // 封面是否为视频
    private Integer openLevel;              // 可见模式
    /**
     * The ids are kept as one string rather than a list; no splitting happens in this class.
     */
    private String visibleUsers;      // 可见用户ids
    private Integer isOrigin;         // 是否直通售
    /**
     * outerId and outerIdType are set and read as a pair, but this class does not check that both
     * are present.
     */
    private Integer outerId;            // 地点的类型ID
    private Integer outerIdType;        // 外部Id的类型
    private String coverUrl;          // 封面首图
    private String gifUrl;            // 视频gif略缩图
    /**
     * This is an Integer, so an unset duration reads null rather than 0; no unit conversion
     * happens in this class.
     */
    private Integer videoTime;               //  视频时长

    public long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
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

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(Integer isVideo) {
        this.isVideo = isVideo;
    }

    public Integer getOpenLevel() {
        return openLevel;
    }

    public void setOpenLevel(Integer openLevel) {
        this.openLevel = openLevel;
    }

    public Integer getIsOrigin() {
        return isOrigin;
    }

    public void setIsOrigin(Integer isOrigin) {
        this.isOrigin = isOrigin;
    }

    public Integer getOuterId() {
        return outerId;
    }

    public void setOuterId(Integer outerId) {
        this.outerId = outerId;
    }

    public Integer getOuterIdType() {
        return outerIdType;
    }

    public void setOuterIdType(Integer outerIdType) {
        this.outerIdType = outerIdType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public Integer getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(Integer videoTime) {
        this.videoTime = videoTime;
    }

    public String getVisibleUsers() {
        return visibleUsers;
    }

    public void setVisibleUsers(String visibleUsers) {
        this.visibleUsers = visibleUsers;
    }
}
