/*
 * Carries one push notification about a sale order: the alert text, the order type, whether to
 * ring as well as show an icon, and the id of the order's data.
 */
package com.teldatro.model.saleorder;

/**
 * 销售王-维修单推送数据类
 */
public class SaleOrderPushMessage {

    //"alert": "您有新的维修单等待您处理.", "orderType": 1, "openVoice": 0

    /**
     * 订单类型（1：维修工单，2：配货提醒）
     */
    private int orderType = -1;
    /**
     * 通知方式（0：只通知图标，1：响铃+图标）
     */
    private int openVoice = -1;
    /**
     * 推送内容
     */
    private String alert;
    /**
     * 数据Id
     */
    private int orderId = -1;

    /**
     * Returns -1 until set, a value outside both documented types 1 and 2, so a message with no
     * type can be detected.
     */
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns -1 when never set, which is neither 0 nor 1.
     */
    public int getOpenVoice() {
        return openVoice;
    }

    public void setOpenVoice(int openVoice) {
        this.openVoice = openVoice;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    /**
     * Also defaults to -1 when no id was given.
     */
    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
