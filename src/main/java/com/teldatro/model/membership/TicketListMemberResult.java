/*
 * Serializable list of ListEntity rows, each carrying faceUrl, faceCustomerId, createTime, remark,
 * regType, depid and deviceId for one recorded face entry. The outer object only owns the list and
 * exposes it through one getter and setter. Every row field is a string except regType.
 */
package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.List;

public class TicketListMemberResult implements Serializable{


    private List<ListEntity> list;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Inner, non-static class: each ListEntity keeps an implicit reference to an enclosing
     * TicketListMemberResult, so outside code must create it as outer.new ListEntity(), and
     * serializing a row also writes that outer object.
     */
    public class ListEntity implements Serializable{
        private String faceUrl;
        private String faceCustomerId;
        private String createTime;
        private String remark;
        /**
         * Primitive int, so an unset regType reads as 0 rather than null.
         */
        private int regType;
        private String depid;
        private String deviceId;

        public String getDepid() {
            return depid;
        }

        public void setDepid(String depid) {
            this.depid = depid;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setFaceCustomerId(String faceCustomerId) {
            this.faceCustomerId = faceCustomerId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRegType(int regType) {
            this.regType = regType;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getFaceCustomerId() {
            return faceCustomerId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }

        public int getRegType() {
            return regType;
        }
    }
}
