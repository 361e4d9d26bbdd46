package com.teldatro.model.shop;

import java.util.List;

/**
 * A page of a shop's rent records (getStoreRentRecords): list, each a StoreRentDetailModel with id,
 * the period (startDate, endDate), paymentStatus (1 paid with a voucher) and paymentVoucherUrl.
 */
public class StoreRentModel {

    private List<StoreRentDetailModel> list;

    public List<StoreRentDetailModel> getList() {
        return list;
    }

    public void setList(List<StoreRentDetailModel> list) {
        this.list = list;
    }

    public static class StoreRentDetailModel {

        private int id;
        private String startDate;
        private String endDate;
        private int paymentStatus;
        private String paymentVoucherUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getPaymentVoucherUrl() {
            return paymentVoucherUrl;
        }

        public void setPaymentVoucherUrl(String paymentVoucherUrl) {
            this.paymentVoucherUrl = paymentVoucherUrl;
        }
    }
}
