package com.teldatro.model.storehome;

import java.io.Serializable;
import java.util.List;

/** A shift of the store's attendance report: its name, the people on it, and its work periods (start/after work). */
public class SignShowDepBeans implements Serializable {

    private String shiftName;
    private String userName;
    private List<ShiftTime> shiftTime;

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<ShiftTime> getShiftTime() {
        return shiftTime;
    }

    public void setShiftTime(List<ShiftTime> shiftTime) {
        this.shiftTime = shiftTime;
    }

    public static class ShiftTime implements Serializable {

        private String startwork;
        private String afterwork;

        public String getStartwork() {
            return startwork;
        }

        public void setStartwork(String startwork) {
            this.startwork = startwork;
        }

        public String getAfterwork() {
            return afterwork;
        }

        public void setAfterwork(String afterwork) {
            this.afterwork = afterwork;
        }
    }
}
