/*
 * Fastjson-mapped result that carries one clip's playback addresses in several delivery forms
 * (url, fmp4, hls, rtsp and their TLS variants), along with its relative start time and codec
 * name. Only relStartTime and url have explicit @JSONField keys. The other fields bind through
 * fastjson's default property naming from their getters and setters.
 */
package com.teldatro.model.video;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoDownLoadResult {

    /**
     * Compared case-sensitively in isH265, so a server value of "h265" is not treated as H.265.
     */
    private static final String TYPE_H265 = "H265";

    /**
     * Kept as the raw string from the response; nothing here parses it into a time.
     */
    @JSONField(name = "relStartTime")
    private String relStartTime;
    @JSONField(name = "url")
    private String url;

    private String fmp4;
    private String hls;
    private String rtsp;
    private String vencodingname;
    private String tlsflv;

    public String getTlsflv() {
        return tlsflv;
    }

    public void setTlsflv(String tlsflv){
        this.tlsflv = tlsflv;
    }

    private String tlsHls;

    /**
     * True only for exactly "H265"; null, empty or "h265" give false. VideoRecordModel.isH265, by
     * contrast, ignores case.
     */
    public boolean isH265(){
        return !TextUtils.isEmpty(vencodingname) && TYPE_H265.equals(vencodingname);
    }

    public String getFmp4() {
        return fmp4;
    }

    public void setFmp4(String fmp4) {
        this.fmp4 = fmp4;
    }

    public String getVencodingname() {
        return vencodingname;
    }

    public void setVencodingname(String vencodingname) {
        this.vencodingname = vencodingname;
    }

    public String getRtsp() {
        return rtsp;
    }

    public void setRtsp(String rtsp) {
        this.rtsp = rtsp;
    }



    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRelStartTime() {
        return relStartTime;
    }

    public void setRelStartTime(String relStartTime) {
        this.relStartTime = relStartTime;
    }

    public String getTlsFmp4() {
        return tlsFmp4;
    }

    public void setTlsFmp4(String tlsFmp4) {
        this.tlsFmp4 = tlsFmp4;
    }

    private String tlsFmp4;


    public String getHls() {
        return hls;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }

    public String getTlsHls() {
        return tlsHls;
    }

    public void setTlsHls(String tlsHls) {
        this.tlsHls = tlsHls;
    }
}
