/*
 * Mutable holder for an endpoint's IPv4 and IPv6 addresses, their QUIC variants, SSL and total
 * timing, a current time, a local flag and an alive-use type. Setters store values as given
 * without checks, and getters return them unchanged.
 */
package com.lorreno.lcsdk.Data;

public class URLData {
    private String url;  //ipv4_url
    private String urlV6;  //ipv6_url
    private String quic_url;
    private String quic_urlV6;
    /**
     * The timing fields stay 0 until set, and no unit conversion is applied to them.
     */
    private long sslTime;
    private long totalTime;
    private long currentTime;
    /**
     * Starts at -1, unlike the other numeric fields, which start at 0, and keeps that value until
     * setAliveUseType stores another.
     */
    private int aliveUseType = -1;
    /**
     * Stays false until setLocal changes it.
     */
    private boolean isLocal = false;

    public String getQuic_url() {
        return quic_url;
    }

    public void setQuic_url(String quic_url) {
        this.quic_url = quic_url;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setAliveUseType(int aliveUseType) {
        this.aliveUseType = aliveUseType;
    }

    public int getAliveUseType() {
        return aliveUseType;
    }

    public String getUrlV6() {
        return urlV6;
    }

    public void setUrlV6(String urlV6) {
        this.urlV6 = urlV6;
    }

    public String getQuic_urlV6() {
        return quic_urlV6;
    }

    public void setQuic_urlV6(String quic_urlV6) {
        this.quic_urlV6 = quic_urlV6;
    }
}
