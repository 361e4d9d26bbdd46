package com.teldatro.model.ungroup;

import com.alibaba.fastjson.JSONObject;
import com.teldatro.model.ai.event.EventBaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A POS ticket (receipt) as the ipos requests return it, with the cameras bound to its till
 * (devicesList), its goods, payments and the warnings raised on it. It is also a row of the video
 * event list (POS events).
 */
public class IposTicket extends EventBaseEntity implements Serializable {

    private Integer id;
    private String ticketId; // ticket number
    private String ticketTimeStr; // ticket time, yyyy-MM-dd HH:mm:ss
    private String createTime;
    private String shopName;
    private int depId;
    private String depName;
    private String cashierName;
    private String vipCard;
    private Integer orderType;
    private Double price; // amount actually paid
    private int quantity;
    private int goodsQuantity; // number of goods items on the ticket
    private Double guidePrice; // amount before discounts
    private String unusual; // "0" or blank: normal ticket
    private int status; // 0 unchecked, 1 passed, 2 failed
    private Integer hasRecord; // 1: a recording exists
    private String recordUrl;
    private String recordTime;
    private Integer videoId;
    private String deviceName;
    private int playbackTime; // seconds
    private List<DeviceBind> devicesList;
    private List<IposGoods> goods;
    private List<IposPayment> payments;
    private List<TicketWarningBean> iposTicketWarnings;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketTimeStr() {
        return ticketTimeStr;
    }

    public void setTicketTimeStr(String ticketTimeStr) {
        this.ticketTimeStr = ticketTimeStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getDepId() {
        return depId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getVipCard() {
        return vipCard;
    }

    public void setVipCard(String vipCard) {
        this.vipCard = vipCard;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getGoodsQuantity() {
        return goodsQuantity;
    }

    public void setGoodsQuantity(int goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public Double getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(Double guidePrice) {
        this.guidePrice = guidePrice;
    }

    public String getUnusual() {
        return unusual;
    }

    public void setUnusual(String unusual) {
        this.unusual = unusual;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(Integer hasRecord) {
        this.hasRecord = hasRecord;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public Integer getVideoId() {
        return videoId;
    }

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getPlaybackTime() {
        return playbackTime;
    }

    public void setPlaybackTime(int playbackTime) {
        this.playbackTime = playbackTime;
    }

    public List<DeviceBind> getDevicesList() {
        return devicesList;
    }

    public void setDevicesList(List<DeviceBind> devicesList) {
        this.devicesList = devicesList;
    }

    public List<IposGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<IposGoods> goods) {
        this.goods = goods;
    }

    public List<IposPayment> getPayments() {
        return payments;
    }

    public void setPayments(List<IposPayment> payments) {
        this.payments = payments;
    }

    public List<TicketWarningBean> getIposTicketWarnings() {
        return iposTicketWarnings;
    }

    public void setIposTicketWarnings(List<TicketWarningBean> iposTicketWarnings) {
        this.iposTicketWarnings = iposTicketWarnings;
    }

    /**
     * The body of the warning-ticket list request: the group and the page asked for.
     */
    public String getJsonValue(String corpGroupId, int pageNum, int pageSize) {
        JSONObject json = new JSONObject();
        json.put("corpGroupId", corpGroupId);
        json.put("pageNum", pageNum);
        json.put("pageSize", pageSize);
        return json.toJSONString();
    }
}
