/*
 * Single shared, mutable tracking record that callers fill through chained setters and then pass
 * to BuryPointManager.reportBuryData, which sends it on as JSON. Every caller works on the same
 * fields, so a report holds whatever values were set last. reset clears the per-event fields
 * between events.
 */
package com.lorreno.opensdk.data;

import com.lorreno.opensdk.burypoint.BuryPointManager;

public class BuryPointData {
    //该字段不需要设置
    private String requestId;

    private String eventId;

    private String did;

    private String pid;

    /*
     * 流程名称
     */
    private String step;

    /**
     * 操作结果
     */
    private String result;

    /**
     * 失败原因
     */
    private String failDesc;

    /*
     * 开始时间
     */
    private long beginTime;

    //耗时
    private long dealTime;

    private static volatile BuryPointData instance;

    /**
     * Gson skips null fields by default, so starting the strings at "" keeps those keys in the
     * serialized JSON.
     */
    private BuryPointData() {
        this.requestId = BuryPointManager.getInstance().getRequestId();
        setDid("");
        setEventId("");
        setPid("");
        setStep("");
        setResult("");
        setFailDesc("");
    }

    /**
     * Double-checked locking on a volatile field: the first caller builds the single instance, and
     * that build also reads the request id.
     */
    public static BuryPointData getInstance() {
        if (instance == null) {
            synchronized (BuryPointData.class) {
                if (instance == null) {
                    instance = new BuryPointData();
                }
            }
        }
        return instance;
    }

    /**
     * Puts every field except requestId back to its empty or zero value and returns this, so a new
     * event can be chained straight on, e.g. reset().setEventId(...).
     */
    public BuryPointData reset(){
        setBeginTime(0);
        setEventId("");
        setDid("");
        setPid("");
        setStep("");
        setDealTime(0);
        setResult("");
        setFailDesc("");
        return this;
    }

    public BuryPointData setStep(String step) {
        this.step = step;
        return this;
    }

    public BuryPointData setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public BuryPointData setBeginTime(long beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public String getStep() {
        return step;
    }

    public String getEventId() {
        return eventId;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getDid() {
        return did;
    }

    public BuryPointData setDid(String did) {
        this.did = did;
        return this;
    }

    /**
     * Adds to the running total instead of replacing it. For example, 120 and then 80 gives 200,
     * until setDealTime or reset replaces the total.
     */
    public BuryPointData addDealTime(long dealTime) {
        this.dealTime += dealTime;
        return this;
    }

    public BuryPointData setDealTime(long dealTime) {
        this.dealTime = dealTime;
        return this;
    }

    public String getPid() {
        return pid;
    }

    public BuryPointData setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public String getResult() {
        return result;
    }

    public BuryPointData setResult(String result) {
        this.result = result;
        return this;
    }

    public long getDealTime() {
        return dealTime;
    }

    public String getFailDesc() {
        return failDesc;
    }

    public BuryPointData setFailDesc(String failDesc) {
        this.failDesc = failDesc;
        return this;
    }

    @Override
    public String toString() {
        return "BuryPointData{" +
                ", requestID=" + requestId +
                ", event_id='" + eventId + '\'' +
                ", did='" + did + '\'' +
                ", pid='" + pid + '\'' +
                ", step='" + step + '\'' +
                ", result='" + result + '\'' +
                ", beginTime=" + beginTime +
                ", dealTime=" + dealTime +
                ", failDesc='" + failDesc + '\'' +
                '}';
    }
}
