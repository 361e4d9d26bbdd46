package com.teldatro.model.ungroup;

/**
 * One abnormal passenger-flow message: id, type (objectType: Shop_Unusual_Notify keeps shop, period
 * and details as JSON in content; Shop_Occupancy_Notify has them copied onto the model), createtime,
 * and the shop name, time period and details shown.
 */
public class AbnormalFlowModel {

    private int id;
    private String objectType;
    private String content;
    private String createtime;
    private String depName;
    private String unusualTimePeriod;
    private String unusualDetails;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getUnusualTimePeriod() {
        return unusualTimePeriod;
    }

    public void setUnusualTimePeriod(String unusualTimePeriod) {
        this.unusualTimePeriod = unusualTimePeriod;
    }

    public String getUnusualDetails() {
        return unusualDetails;
    }

    public void setUnusualDetails(String unusualDetails) {
        this.unusualDetails = unusualDetails;
    }
}
