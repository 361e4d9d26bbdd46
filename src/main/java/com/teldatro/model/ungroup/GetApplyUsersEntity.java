package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/**
 * The approvers of an application grouped by length (for leave: each group covers the day counts
 * startDate..afterDate), with the user's remaining annual leave and leave time.
 */
public class GetApplyUsersEntity implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private double yearLeave;
        private double leaveTime;
        private List<ApplyUsersListBeanX> applyUsersList;

        public double getYearLeave() {
            return yearLeave;
        }

        public void setYearLeave(double yearLeave) {
            this.yearLeave = yearLeave;
        }

        public double getLeaveTime() {
            return leaveTime;
        }

        public void setLeaveTime(double leaveTime) {
            this.leaveTime = leaveTime;
        }

        public List<ApplyUsersListBeanX> getApplyUsersList() {
            return applyUsersList;
        }

        public void setApplyUsersList(List<ApplyUsersListBeanX> applyUsersList) {
            this.applyUsersList = applyUsersList;
        }

        public static class ApplyUsersListBeanX implements Serializable {

            private int startDate;
            private int afterDate;
            private List<ApplyUsersListBean> applyUsersList;

            public int getStartDate() {
                return startDate;
            }

            public void setStartDate(int startDate) {
                this.startDate = startDate;
            }

            public int getAfterDate() {
                return afterDate;
            }

            public void setAfterDate(int afterDate) {
                this.afterDate = afterDate;
            }

            public List<ApplyUsersListBean> getApplyUsersList() {
                return applyUsersList;
            }

            public void setApplyUsersList(List<ApplyUsersListBean> applyUsersList) {
                this.applyUsersList = applyUsersList;
            }
        }
    }
}
