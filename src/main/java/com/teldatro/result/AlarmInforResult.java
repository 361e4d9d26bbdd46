package com.teldatro.result;

import com.teldatro.model.ungroup.AlarmInfor;

import java.util.List;

/**
 * The reply of getDevicesAlertList: isError, message and the alarms asked for (data).
 */
public class AlarmInforResult {

    private boolean isError;
    private String message;
    private List<AlarmInfor> data;

    public boolean isError() {
        return isError;
    }

    public void setError(boolean isError) {
        this.isError = isError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AlarmInfor> getData() {
        return data;
    }

    public void setData(List<AlarmInfor> data) {
        this.data = data;
    }
}
