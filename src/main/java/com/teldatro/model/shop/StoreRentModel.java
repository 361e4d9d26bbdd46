package com.teldatro.model.shop;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a store's rent records (list).
 */
public class StoreRentModel implements Serializable {
    private List<StoreRentDetailModel> list;

    public List<StoreRentDetailModel> getList() {
        return list;
    }

    public void setList(List<StoreRentDetailModel> list) {
        this.list = list;
    }

    /**
     * One rent period (startDate-endDate) and its paymentStatus (0 voucher to send, 1 sent).
     */
    public static class StoreRentDetailModel implements Serializable {
        private String startDate;
        private String endDate;
        private Integer paymentStatus;

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public Integer getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(Integer paymentStatus) {
            this.paymentStatus = paymentStatus;
        }
    }
}
