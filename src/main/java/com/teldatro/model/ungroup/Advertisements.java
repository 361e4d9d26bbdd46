package com.teldatro.model.ungroup;

import com.teldatro.utils.MimeUtils;

import java.io.Serializable;

/**
 * A home banner / ad (getAdvertisements, getUserAdvertisements and the ad extension popup, parsed
 * with Gson or fastjson). showUrl is the image shown (url when showUrl is blank; url is also the
 * banner media); description the banner title; sort the display order. linkType says what linkUrl
 * opens (1 work circle id, ...; some screens split linkUrl as "kind,value"); enterpriseId 0 opens
 * it in a web view. Serializable because BannerDetails, which holds a list of them, travels in an
 * intent.
 */
public class Advertisements implements Serializable {

    private Integer id;
    private String url;
    private String showUrl;
    private String description;
    private Integer sort;
    private Integer linkType;
    private String linkUrl;
    private Integer enterpriseId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public Integer getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Integer enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    /** Whether the banner media (url) is a video, judged by its file extension. */
    public boolean isMediaTypeVideo() {
        return "video".equals(MimeUtils.getAttrType(url));
    }
}
