package com.teldatro.model.membership;

/** A member of the member-report detail list: name, faceUrl and createTime ("yyyy-MM-dd ..."). */
public class MemberShipVipReportDetailChildBean {

    private String name;
    private String faceUrl;
    private String createTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
