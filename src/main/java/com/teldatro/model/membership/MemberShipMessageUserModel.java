package com.teldatro.model.membership;

/**
 * A member of the member message / customer lists: vipId, name, faceUrl (the captured face),
 * regType (registration type, as text), lastArriveDate, regularsDays (days as a regular customer),
 * ticketNum and totalPrice. Copied into a VipBo to open the member's details.
 */
public class MemberShipMessageUserModel {

    private Integer vipId;
    private String name;
    private String faceUrl;
    private String regType;
    private String lastArriveDate;
    private Integer regularsDays;
    private Integer ticketNum;
    private Double totalPrice;

    public Integer getVipId() {
        return vipId;
    }

    public void setVipId(Integer vipId) {
        this.vipId = vipId;
    }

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

    public String getRegType() {
        return regType;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public String getLastArriveDate() {
        return lastArriveDate;
    }

    public void setLastArriveDate(String lastArriveDate) {
        this.lastArriveDate = lastArriveDate;
    }

    public Integer getRegularsDays() {
        return regularsDays;
    }

    public void setRegularsDays(Integer regularsDays) {
        this.regularsDays = regularsDays;
    }

    public Integer getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(Integer ticketNum) {
        this.ticketNum = ticketNum;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
