package com.teldatro.model.crmworkorder;

import java.util.List;

/**
 * A CRM user (not a customer; see model.crm.CrmCustomerInfo for that): the current user's info
 * from getUserInfo and the entries of the group user list picked as the reimbursement user. userid
 * / oldUserid (the id the cost-standard check takes), usercode, username, the organisation
 * (organizeId, organizeName), contact details (cellphone, wechatNum, qrCodeAttachment = WeChat QR
 * code picture) and the areas (provinces with their cities) the user covers. Travels between
 * screens as fastjson text.
 */
public class CrmCustomerInfo {

    private Integer userid;
    private Integer oldUserid;
    private String usercode;
    private String username;
    private Integer organizeId;
    private String organizeName;
    private String cellphone;
    private String wechatNum;
    private OrderAttachmentBean qrCodeAttachment;
    private List<CrmCustomerProvinceInfo> areaList;

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Integer getOldUserid() {
        return oldUserid;
    }

    public void setOldUserid(Integer oldUserid) {
        this.oldUserid = oldUserid;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(Integer organizeId) {
        this.organizeId = organizeId;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }

    public OrderAttachmentBean getQrCodeAttachment() {
        return qrCodeAttachment;
    }

    public void setQrCodeAttachment(OrderAttachmentBean qrCodeAttachment) {
        this.qrCodeAttachment = qrCodeAttachment;
    }

    public List<CrmCustomerProvinceInfo> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<CrmCustomerProvinceInfo> areaList) {
        this.areaList = areaList;
    }
}
