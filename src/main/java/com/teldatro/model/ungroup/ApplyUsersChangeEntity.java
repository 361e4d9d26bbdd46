package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/**
 * The same approvers answer read as a flat list: the approvers, the time available/used, and
 * (when present) data.totaltime, the total time left.
 */
public class ApplyUsersChangeEntity implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private DataBeanX data;
        private double availableTime;
        private double useTime;
        private List<ApplyUsersListBean> applyUsersList;

        public DataBeanX getData() {
            return data;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        public double getAvailableTime() {
            return availableTime;
        }

        public void setAvailableTime(double availableTime) {
            this.availableTime = availableTime;
        }

        public double getUseTime() {
            return useTime;
        }

        public void setUseTime(double useTime) {
            this.useTime = useTime;
        }

        public List<ApplyUsersListBean> getApplyUsersList() {
            return applyUsersList;
        }

        public void setApplyUsersList(List<ApplyUsersListBean> applyUsersList) {
            this.applyUsersList = applyUsersList;
        }

        public static class DataBeanX implements Serializable {

            private double totaltime;

            public double getTotaltime() {
                return totaltime;
            }

            public void setTotaltime(double totaltime) {
                this.totaltime = totaltime;
            }
        }
    }
}
