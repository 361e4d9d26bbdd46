/*
 * Holds one enterprise record, including name, logo data, work times, type and a National object,
 * as a Serializable bean with getters and setters and a toString override.
 */
package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * ================================================
 *
 * 企业实体
 *
 * ================================================
 */
public class Enterprise implements Serializable {


    /**
     * endWorkTime : null
     * hasLogo : 1
     * id : 463
     * industryId : 0
     * isPass : 0
     * phone : null
     * pyName : null
     * startWorkTime : null
     * suffix : null
     * logoPath : null
     * enterpriseType : 0
     */
    private static final long serialVersionUID = 1L;
    /**
     * The work times are Strings and, like phone, pyName, suffix and logoPath, stay null until
     * set. The int fields read as 0 when never assigned.
     */
    private String endWorkTime;
    /**
     * hasLogo and isPass are int flags rather than booleans, so any integer value is accepted.
     */
    private int hasLogo;
    private int id;
    private int industryId;
    private int isPass;
    private String name;
    private String phone;
    private String pyName;
    private String startWorkTime;
    private String suffix;
    private String logoPath;
    private int enterpriseType;
    private String enterpriseTypeName;
    /**
     * national is serialized with the enterprise, so a non-null value whose type is not
     * Serializable makes Java serialization of the enterprise throw NotSerializableException.
     */
    private National national;
    public National getNational() {
        return national;
    }

    public void setNational(National national) {
        this.national = national;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getEndWorkTime() {
        return endWorkTime;
    }

    public void setEndWorkTime(String endWorkTime) {
        this.endWorkTime = endWorkTime;
    }

    public int getHasLogo() {
        return hasLogo;
    }

    public void setHasLogo(int hasLogo) {
        this.hasLogo = hasLogo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPyName() {
        return pyName;
    }

    public void setPyName(String pyName) {
        this.pyName = pyName;
    }

    public String getStartWorkTime() {
        return startWorkTime;
    }

    public String getEnterpriseTypeName() {
        return enterpriseTypeName;
    }

    public void setEnterpriseTypeName(String enterpriseTypeName) {
        this.enterpriseTypeName = enterpriseTypeName;
    }

    /**
     * enterpriseType and enterpriseTypeName are set independently, so nothing here keeps the name
     * in step with the numeric type.
     */
    public int getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(int enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public void setStartWorkTime(String startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    /**
     * Builds the text from name, phone, pyName, the work times and the int ids and flags, quoting
     * each string value. suffix, logoPath, enterpriseTypeName and national are left out. A null
     * string prints as null inside quotes, for example phone='null'.
     */
    @Override
    public String toString() {
        return "Enterprise{" +
                "endWorkTime='" + endWorkTime + '\'' +
                ", hasLogo=" + hasLogo +
                ", id=" + id +
                ", industryId=" + industryId +
                ", isPass=" + isPass +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", pyName='" + pyName + '\'' +
                ", startWorkTime='" + startWorkTime + '\'' +
                ", enterpriseType=" + enterpriseType +
                '}';
    }
}
