/*
 * Builds JSON log lines from one shared static LogEvent, whose nested log carries request id,
 * time, cost, description, error code and SSL cost. Each getLogJson overload writes some fields of
 * that shared instance and then serializes it with the shared Gson. Fields an overload does not
 * write keep their values from the previous call. The static baseTime links calls: the gap-based
 * overloads compute cost from it, and most overloads move it forward. Gson skips static fields
 * and, by default, null ones, so clearing a field removes it from the output.
 */
package com.lorreno.lcsdk.Data;

import com.google.gson.Gson;

public class LogEvent {
    private String type;
    /**
     * Serialized under the key "log_2", since Gson uses the field name.
     */
    private log log_2 = new log();
    /**
     * Shared by all overloads without synchronization, so every call mutates this one object and
     * returns its state.
     */
    public static LogEvent logEvent = new LogEvent();
    public static Gson gson = new Gson();
    /**
     * Timestamp of the previous call in milliseconds; 0 means there is no previous time, which
     * makes the next gap-based cost "0".
     */
    private static long baseTime = 0;

    /**
     * Setters for request id, error code and description return this for chaining, while the time
     * and SSL setters return nothing; Gson also reads the private time field.
     */
    public static class log {
        private String time;
        public String requestid;
        public String errCode;
        public String cost;
        public String desc;
        public String sslcost;

        public String getRequestid() {
            return requestid;
        }

        public log setRequestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public String getErrCode() {
            return errCode;
        }

        public log setErrCode(String errCode) {
            this.errCode = errCode;
            return this;
        }

        public String getDesc() {
            return desc;
        }

        public log setDesc(String desc) {
            this.desc = desc;
            return this;
        }
        public String getTime() {
            return this.time;
        }
        public void setTime(String time) {
            this.time = time;
        }

        public String getSSLTime(){
            return this.sslcost;
        }
        public void setSSLTime(String SSLTime){
            this.sslcost = SSLTime;
        }
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public log getLog() {
        return log_2;
    }

    public void setLog(log log) {
        this.log_2 = log;
    }

    /**
     * Leaves cost, sslcost and errCode as the last call set them, so they reappear in this output.
     */
    public static String getLogJson(String type, String requestid,String desc) {
        logEvent.type = type;
        logEvent.log_2.requestid = requestid;
        logEvent.log_2.time = String.valueOf(System.currentTimeMillis());
        logEvent.log_2.desc = desc;

        return LogEvent.gson.toJson(logEvent);
    }

    public static String getLogJson(String type, String requestid, long time,String desc) {
        logEvent.type = type;
        logEvent.log_2.requestid =requestid;
        if (time != 0) {
            logEvent.log_2.time = String.valueOf(time);
        } else{
            time = System.currentTimeMillis();
            logEvent.log_2.time = String.valueOf(time);
        }
        // Cost is the gap between the passed time and the previous call. For example, baseTime
        // 1000 and time 1250 give "250", and the first call gives "0". A time of 0 is replaced by
        // the clock value above.
        if (baseTime != 0) {
            logEvent.log_2.cost = String.valueOf((time - baseTime));
        } else{
            logEvent.log_2.cost = String.valueOf(0);
        }
        // A null sslcost is dropped from the JSON, which hides the value left there by the
        // SSL-timing overload.
        logEvent.log_2.setSSLTime(null);
        logEvent.log_2.desc = desc;
        baseTime = time;
        return LogEvent.gson.toJson(logEvent);
    }

    public static String getLogJson(String type, String requestid, long time,String desc,long SSLTime,long TotalTime) {
        // If time is 0, the log time falls back to the clock but baseTime stays 0, so the next
        // gap-based call reports cost "0".
        baseTime = time;
        logEvent.type = type;
        logEvent.log_2.requestid =requestid;
        if (time != 0) {
            logEvent.log_2.time = String.valueOf(time);
        } else{
            logEvent.log_2.time = String.valueOf(System.currentTimeMillis());
        }
        // Cost comes straight from TotalTime, not from baseTime; for example, SSLTime 30 and
        // TotalTime 120 give sslcost "30" and cost "120".
        logEvent.log_2.cost = String.valueOf(TotalTime);

        logEvent.log_2.setSSLTime(String.valueOf(SSLTime));
        logEvent.log_2.desc = desc;
        baseTime = time;
        return LogEvent.gson.toJson(logEvent);
    }

    /**
     * A call whose third argument is an int resolves here rather than to the long time overload.
     * Clears sslcost and errCode so neither appears, and restarts baseTime at the current clock.
     */
    public static String getLogJson(String type, String requestid,int cost,String desc) {
        logEvent.type = type;
        logEvent.log_2.requestid = requestid;
        logEvent.log_2.cost = String.valueOf(cost);
        logEvent.log_2.time = String.valueOf(System.currentTimeMillis());
        logEvent.log_2.desc = desc;
        logEvent.log_2.sslcost = null;
        logEvent.log_2.errCode = null;
        baseTime = System.currentTimeMillis();
        return LogEvent.gson.toJson(logEvent);
    }

    /**
     * Writes no description, so desc keeps its value from the previous call.
     */
    public static String getLogJson(String type, String requestid) {
        logEvent.type = type;
        logEvent.log_2.requestid =requestid;

        long time = System.currentTimeMillis();
        if (baseTime != 0) {
            logEvent.log_2.cost = String.valueOf((time - baseTime));
        } else{
            logEvent.log_2.cost = String.valueOf(0);
        }
        logEvent.log_2.time = String.valueOf(time);
        baseTime = time;
        logEvent.log_2.setSSLTime(null);
        return LogEvent.gson.toJson(logEvent);
    }



    /**
     * Serializes the caller's event instead of the shared one, stamps only its time, and leaves
     * baseTime unchanged.
     */
    public static String getLogJson(LogEvent logEvent) {
        logEvent.getLog().setTime(String.valueOf(System.currentTimeMillis()));
        return LogEvent.gson.toJson(logEvent);
    }
}
