/*
 * Stream addresses and codec details for one live or recorded video session, with methods that
 * choose which address to play. getLivingUrl and getUrl(Context) apply the same rule: the TLS FLV
 * address wins when it is set, and the plain url is the fallback. isH265 checks the codec name
 * without regard to case.
 */
package com.teldatro.model.video;

import android.content.Context;
import android.text.TextUtils;

public class VideoRecordModel {

    private String url;
    private String data;
    private String hls;
    private String vencodingname;
    private String relStartTime;
    private String rtsp;
    private String hls_fmp4;

    private String controlSetParameterAddr;

    private String flv;
    private String tlsflv;
    private String tlshls;
    private String sessionId;

    public String getTlshls() {
        return tlshls;
    }

    public void setTlshls(String tlshls) {
        this.tlshls = tlshls;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTlsflv() {
        return tlsflv;
    }

    public void setTlsflv(String tlsflv){
        this.tlsflv = tlsflv;
    }

    public String getFlv(){
        return flv;
    }

    public void setFlv( String flv){
        this.flv = flv;
    }

    public String getControlSetParameterAddr() {
        return controlSetParameterAddr;
    }

    public void setControlSetParameterAddr(String controlSetParameterAddr) {
        this.controlSetParameterAddr = controlSetParameterAddr;
    }

    /**
     * A null name gives false; "H265" and "h265" both give true because the match ignores case.
     */
    public boolean isH265(){
        return vencodingname!=null&&"H265".equalsIgnoreCase(vencodingname);
    }

    public String getHls_fmp4() {
        return hls_fmp4;
    }

    public void setHls_fmp4(String hls_fmp4) {
        this.hls_fmp4 = hls_fmp4;
    }



    public String getRtsp() {
        return rtsp;
    }

    public void setRtsp(String rtsp) {
        this.rtsp = rtsp;
    }

    public String getVencodingname() {
        return vencodingname;
    }
    /**
     * Example: with tlsflv set to "" and url set, this returns url, because isEmpty treats "" like
     * null. If both are unset, the result is null.
     */
    public String getLivingUrl(){

        if (!TextUtils.isEmpty(tlsflv)) {
            return tlsflv;
        }

       return url;
    }

    public void setVencodingname(String vencodingname) {
        this.vencodingname = vencodingname;
    }

    public String getHls() {
        return hls;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Uses the same selection as getLivingUrl, so a change to one rule should be made in both.
     */
    public String getUrl(Context context) {

        if(!TextUtils.isEmpty(tlsflv)){
            return tlsflv;
        }
        return url;
    }

    /**
     * The stored url is only read through getUrl(Context) and getLivingUrl, and both return tlsflv
     * instead whenever it is non-empty.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getRelStartTime() {
        return relStartTime;
    }

    public void setRelStartTime(String relStartTime) {
        this.relStartTime = relStartTime;
    }
}
