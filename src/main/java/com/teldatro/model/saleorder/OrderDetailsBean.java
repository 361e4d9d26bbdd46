package com.teldatro.model.saleorder;

import java.io.Serializable;
import java.util.List;

/** A sale order's detail (data): the list row's fields plus weight, distance, delivery price and the goods. */
public class OrderDetailsBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String orderSn;
        private String ordererName;
        private String userName;
        private String userPhone;
        private String addressTitle;
        private String userAddress;
        private int orderStatus;
        private int orderType;
        private int payType;
        private int deliveryType;
        private String mark;
        private int totalQuantity;
        private float totalGoodsPrice;
        private float totalGoodsWeight;
        private float distance;
        private float deliveryPrice;
        private float totalPrice;
        private List<GoodsInfoBean> goodsVoList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getOrdererName() {
            return ordererName;
        }

        public void setOrdererName(String ordererName) {
            this.ordererName = ordererName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getAddressTitle() {
            return addressTitle;
        }

        public void setAddressTitle(String addressTitle) {
            this.addressTitle = addressTitle;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public int getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(int totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public float getTotalGoodsPrice() {
            return totalGoodsPrice;
        }

        public void setTotalGoodsPrice(float totalGoodsPrice) {
            this.totalGoodsPrice = totalGoodsPrice;
        }

        public float getTotalGoodsWeight() {
            return totalGoodsWeight;
        }

        public void setTotalGoodsWeight(float totalGoodsWeight) {
            this.totalGoodsWeight = totalGoodsWeight;
        }

        public float getDistance() {
            return distance;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        public float getDeliveryPrice() {
            return deliveryPrice;
        }

        public void setDeliveryPrice(float deliveryPrice) {
            this.deliveryPrice = deliveryPrice;
        }

        public float getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(float totalPrice) {
            this.totalPrice = totalPrice;
        }

        public List<GoodsInfoBean> getGoodsVoList() {
            return goodsVoList;
        }

        public void setGoodsVoList(List<GoodsInfoBean> goodsVoList) {
            this.goodsVoList = goodsVoList;
        }
    }
}
