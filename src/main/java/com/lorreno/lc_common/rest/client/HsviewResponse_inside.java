/*
 * Carries one HTTP reply: status code and message, raw body, session id, server date, timing and
 * keep-alive reuse type. Subclasses fill the API return code and description in parse. The client
 * fills the transport fields first and calls parse only when the status is 200, so before that
 * apiRetCode is 0.
 */
package com.lorreno.lc_common.rest.client;

public abstract class HsviewResponse_inside {

    /**
     * Both constants are 1000; request(Object, int) also accepts 0 as an API success.
     */
    public static final int API_SUCCESS = 1000;
    public static final int CODE_SUCCESS = 1000;

    protected int apiRetCode;
    protected String apiRetDesc;

    /**
     * Name of the reply header that requestOnce reads the server date from.
     */
    public abstract String getDateHeader();

    private int code;
    private String desc;
    private String body;
    private String dateStr;
    /**
     * Both times are in milliseconds.
     */
    private long sslTime;
    private long totalTime;
    /**
     * -1 remains when the reply came through requestOnce, which never sets it.
     */
    private int aliveUseType = -1;

    private String sessionId = null;

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int value) {
        this.code = value;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String value) {
        this.desc = value;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String value) {
        this.body = value;
    }

    public int getApiRetCode() {
        return apiRetCode;
    }

    public String getApiRetDesc() {
        return apiRetDesc;
    }

    /**
     * 在响应body转换成bean时调用此方法
     * 
     */
    public abstract void parse();

    public long getSslTime() {
        return sslTime;
    }

    public void setSslTime(long sslTime) {
        this.sslTime = sslTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
    public void setAliveUseType( int aliveUseType) {
        this.aliveUseType = aliveUseType;
    }
    public int getAliveUseType() {
        return this.aliveUseType;
    }
};
