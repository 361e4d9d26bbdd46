/*
 * Holds one REST call's method, URI, body, content type, request id and transport flags, and
 * declares the steps the client runs on it. The client calls build first and sends nothing if it
 * returns false. It then calls one of the sign methods and, after the exchange, createResponse to
 * get the object that holds the reply. Defaults are GET, empty URI and body, and gzip off.
 */
package com.lorreno.lc_common.rest.client;

import com.lorreno.lcsdk.LCSDK_RestApi;

import java.net.HttpURLConnection;

public abstract class HsviewRequest_inside {

    public enum Method {
        GET,
        POST
    }

    private Method method = Method.GET;
    private String uri = "";
    private String body = "";
    private String contentType;
    private String requestId;
    /**
     * Read from the LCSDK_RestApi singleton each time a request object is constructed. It is an
     * int, passed unchanged to the proxy.
     */
    private int isKeepAlive = LCSDK_RestApi.getInstance().isUseKeepAlive();
    private boolean isSupportGzip = false;

    public void setMethod(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return this.method;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return this.uri;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return this.body;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return this.contentType;
    }


    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(String id) {
        this.requestId = id;
    }

    public int isKeepAlive() {
        return isKeepAlive;
    }

    public void setKeepAlive(int keepAlive) {
        isKeepAlive = keepAlive;
    }

    public boolean isSupportGzip() {
        return isSupportGzip;
    }

    public void setSupportGzip(boolean supportGzip) {
        isSupportGzip = supportGzip;
    }

    public abstract boolean build();

    public abstract HsviewResponse_inside createResponse();

    /**
     * Used by requestOnceEx, where a null or empty result counts as a signing failure.
     */
    public abstract String sign(
            String uri, String mtd, String username, String password, String serverDate, String sessionid, String requestId);
    /**
     * Sets the signature on the connection itself and is used by requestOnce for the default user
     * kind; false aborts the request.
     */
    public abstract boolean sign(
            HttpURLConnection conn, String username, String password, String serverDate, String sessionid, String requestId);

    /**
     * Used by requestOnce for every other user kind, with app key, app secret and access token.
     */
    protected abstract boolean signForThird(
            HttpURLConnection conn, String username, String password, String appkey, String appsecret, String serverDate, String accessToken
    );

};
