package com.lorreno.opensdk.data;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts the calls of each SDK interface between a window's creation (beginTime) and its release
 * (endTime), for the client event report.
 */
public class InterfaceStatisticsData {

    private static volatile InterfaceStatisticsData instance;

    private String beginTime;
    private String endTime;
    private final Map<String, Integer> map = new LinkedHashMap<>();

    private InterfaceStatisticsData() {
    }

    public static InterfaceStatisticsData getInstance() {
        if (instance == null) {
            synchronized (InterfaceStatisticsData.class) {
                if (instance == null) {
                    instance = new InterfaceStatisticsData();
                }
            }
        }
        return instance;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public synchronized void setCalls(Call call) {
        Integer count = map.get(call.getName());
        map.put(call.getName(), count == null ? 1 : count + 1);
    }

    public synchronized Map<String, Integer> getMap() {
        return new LinkedHashMap<>(map);
    }

    /**
     * True once calls were counted within a begin and end time.
     */
    public synchronized boolean isValidity() {
        return !map.isEmpty() && beginTime != null && endTime != null;
    }

    public synchronized void clean() {
        map.clear();
        beginTime = null;
        endTime = null;
    }

    public synchronized String convertToString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "interfaceStatistics");
            json.put("beginTime", beginTime == null ? "" : beginTime);
            json.put("endTime", endTime == null ? "" : endTime);
            JSONObject calls = new JSONObject();
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                calls.put(entry.getKey(), entry.getValue());
            }
            json.put("calls", calls);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public String toString() {
        return convertToString();
    }
}
