/*
 * Holds the raw outcome of one proxy request and derives the server date and session id from the
 * raw header text. setRespHeader searches for x-pcs-date, falls back to x-hs-date only when the
 * first search found nothing, and searches separately for x-pcs-session-id. Each value runs from
 * just after the colon and space up to the next CRLF. The status code is kept as a string and
 * converted only when read.
 */
package com.lorreno.lc_common.rest.client;

import com.lorreno.common.log.LCLogger;

public class HttpUrlConnectProxyResponse_inside {
    private static final String TAG = "lcsdk_HttpUrlConnectProxyResponse_inside";
    private String resp_content = "";
    private String resp_code = "";
    private String resp_header = "";
    private String resp_msg = "";
    private String m_strSession = "";
    private String m_strDate = "";
    /**
     * Whole milliseconds; the client copies them into the response's long timing fields.
     */
    private int m_iSslCost = 0;
    private int m_iApiCost = 0;

    //单个请求的长链接复用类型
    private int m_aliveUseType = -2;
    public HttpUrlConnectProxyResponse_inside() {
    }

    public void setRespContent(String data) {
        this.resp_content = data;
    }

    public void setRespCode(String rsp){
        this.resp_code = rsp;
    }

    /**
     * The search is case-sensitive and needs exactly one space after the colon, e.g.
     * "x-pcs-session-id: abc\r\n" yields "abc". Values not found keep their earlier content, "" by
     * default.
     */
    public void setRespHeader(String header) {
        LCLogger.d(TAG, " rspHeader : "+header);
        this.resp_header = header;
        if(resp_header.contains("x-pcs-date: ")) {
            int pos = resp_header.indexOf("x-pcs-date: ") + "x-pcs-date: ".length();
            int pos2 = resp_header.indexOf("\r\n", pos);
            m_strDate = resp_header.substring(pos, pos2);
        }

        // Checked only after the x-pcs-date search, so x-pcs-date wins when both headers are
        // present.
        if(m_strDate.length() <= 0 && resp_header.contains("x-hs-date: ")) {
            int pos = resp_header.indexOf("x-hs-date: ") + "x-hs-date: ".length();
            int pos2 = resp_header.indexOf("\r\n", pos);
            m_strDate = resp_header.substring(pos, pos2);
        }

        if(resp_header.contains("x-pcs-session-id: ")) {
            int pos = resp_header.indexOf("x-pcs-session-id: ") + "x-pcs-session-id: ".length();
            int pos2 = resp_header.indexOf("\r\n", pos);
            m_strSession = resp_header.substring(pos, pos2);
        }
    }

    public void setRespMsg(String msg){
        this.resp_msg = msg;
    }

    public void setSslCost(int sslCost) {
        this.m_iSslCost = sslCost;
    }

    public void setApiCost(int apiCost) {
        this.m_iApiCost = apiCost;
    }

    public int getSslCost() {
        return this.m_iSslCost;
    }

    public int getApiCost() {
        return this.m_iApiCost;
    }

    /**
     * Parses the stored string, e.g. "200" gives 200. The default "" throws NumberFormatException
     * if setRespCode was never called.
     */
    public int getRespCode(){
        return Integer.parseInt(resp_code);
    }

    public String getRespMsg(){
        return resp_msg;
    }

    public String getBody(){
        return resp_content;
    }

    public String getSessionId(){
        return this.m_strSession;
    }

    public String getDate() {
        return this.m_strDate;
    }

    @Override
    public String toString() {
        // Includes the full body and raw headers, so the output can be long.
        return "HttpUrlConnectProxyResponse_inside{" +
                "resp_content='" + resp_content + '\'' +
                ", resp_code='" + resp_code + '\'' +
                ", resp_header='" + resp_header + '\'' +
                ", resp_msg='" + resp_msg + '\'' +
                ", m_strSession='" + m_strSession + '\'' +
                ", m_strDate='" + m_strDate + '\'' +
                ", m_iSslCost=" + m_iSslCost +
                ", m_iApiCost=" + m_iApiCost +
                '}';
    }

    public void setAliveUseType(  int aliveUseType) {
        LCLogger.d(TAG,"HttpUrlConnectProxyResponse_inside setAliveUseType: " + aliveUseType);
        this.m_aliveUseType = aliveUseType;
    }
    public int getAliveUseType() {
        return this.m_aliveUseType;
    }
}
