/*
 * Holds one face record for a member: image url, member and record ids, creation time, face
 * direction and source, plus a boolean isCheck flag that is changed only through setCheck.
 */
package com.teldatro.model.ungroup;

/**
 * @描述: 会员列表
 */
public class FaceDetailList {
    private String faceUrl;
    private int vipId;
    private int id;
    private String createTime;
    /**
     * faceToward and faceSource are boxed Integers and return null when unset, while vipId and id
     * read as 0.
     */
    private Integer faceToward;
    private Integer faceSource;
    /**
     * The accessors follow the JavaBeans boolean pattern, isCheck and setCheck, so property-based
     * tools name this property check rather than isCheck.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getVipId() {
        return vipId;
    }

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getFaceToward() {
        return faceToward;
    }

    public void setFaceToward(Integer faceToward) {
        this.faceToward = faceToward;
    }

    public Integer getFaceSource() {
        return faceSource;
    }

    public void setFaceSource(Integer faceSource) {
        this.faceSource = faceSource;
    }
}
