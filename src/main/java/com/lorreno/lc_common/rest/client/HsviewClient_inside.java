/*
 * Sends signed REST requests to one configured host and turns each reply into a response object.
 * The setters store the host, protocol and credentials, and every later request from the instance
 * shares them. request(HsviewRequest_inside, int) sends through HttpURLConnection, while requestEx
 * and requestWithUri send through HttpUrlConnectProxy_inside. Both request and requestEx resend at
 * most once with the server's date when the reply signals a clock or auth mismatch.
 * request(Object, int) finds the request class for a data object by reflection and returns the
 * data field of the reply, recording failures per thread for getErrorCode and getErrorDesc.
 */
package com.lorreno.lc_common.rest.client;

import com.lorreno.common.log.LCLogger;
import com.lorreno.lc_common.rest.utils.BaseLogger_inside;
import com.lorreno.lc_common.rest.utils.Utils_inside;
import com.lorreno.lc_common.rest.utils.ssl.TrustAllX509TrustManager_inside;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HsviewClient_inside {

    /**
     * Read from the environment when the instance is built; requestOnce logs through LCLogger
     * instead, and requestOnceEx and requestWithUri use this.
     */
    private BaseLogger_inside logger = HsviewClientEnvironment_inside.getLogger();

    /**
     * Holder class, so the TLS context is only built the first time the nested class is touched.
     * init with three nulls takes the default key managers, trust managers and random source. Any
     * failure is only printed, which leaves ctx null.
     */
    private static class SingletonHolder {

        private static SSLContext ctx;
        static {
            try {
                ctx = SSLContext.getInstance("TLS");
                ctx.init(null, null, null);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    private String host;
    private String ip = "";
    private String username = "";
    private String password = "";
    /**
     * Stays null until setSessionId; passed unchanged to the username/password signing calls.
     */
    private String sessionid = null;

    /**
     * These three are only passed to signForThird in requestOnce, which is the path taken when the
     * client user kind is not the default kind.
     */
    private String appkey = "";
    private String appsecret = "";
    private String accessToken = "";

    /**
     * Each thread sees only the failures recorded by its own request(Object, int) calls. Nothing
     * resets these on success, so they keep the last failure from that thread.
     */
    private ThreadLocal<Integer> errorCode = new ThreadLocal<Integer>();
    private ThreadLocal<String> errorDesc = new ThreadLocal<String>();

    /**
     * Compared with protoType when the URL is built. Any value other than PROTO_HTTPS gives http,
     * unless the host ends with ":443".
     */
    public static int PROTO_HTTP = 0;
    public static int PROTO_HTTPS = 1;


    private int protoType;

    /**
     * Also hands the host to the trust manager; setHost_inside below sets the same two fields
     * without that call.
     */
    public void setHost(String host, int protoType) {
        this.host = host;
        this.protoType = protoType;
        TrustAllX509TrustManager_inside.setHost(host);
    }

    public void setHost_inside(String host, int protoType) {
        this.host = host;
        this.protoType = protoType;
    }

    /**
     * The user kind set here decides which signing call requestOnce makes.
     */
    public void setHost(String host, int protoType, HsviewClientEnvironment_inside.User who) {
        this.host = host;
        this.protoType = protoType;
        HsviewClientEnvironment_inside.setClient_ua_user(who);
        TrustAllX509TrustManager_inside.setHost(host);
    }
    public void setIP(String ip) {
        this.ip = ip;
    }

    /**
     * Stores the lowercase hex MD5 of the password, so the signing calls never see the plain text.
     * setAuthWithMd5 expects a value that is already hashed and stores it as given.
     */
    public void setAuth(String username, String password) {
        this.username = username;
        this.password = Utils_inside.md5hex(password).toLowerCase(Locale.US);
    }

    public void setUserAuthInfo(String appKey, String appSecret, String accessToken){
        this.accessToken = accessToken;
        this.appkey = appKey;
        this.appsecret = appSecret;
    }

    public void setAuthWithMd5(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public void setSessionId(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * Joins the two names with a slash, so "dom" and "user" become "dom/user". The password is
     * kept as given, without hashing.
     */
    public void setDomainAuth(String domain, String username, String password) {
        this.username = "" + domain + "/" + username;
        this.password = password;
    }

    /**
     * Returns 0 when this thread has not recorded a failure yet.
     */
    public int getErrorCode() {
        Integer code = errorCode.get();
        return code == null ? 0 : code;
    }

    public String getErrorDesc() {
        return errorDesc.get();
    }

    /**
     * The argument must be an instance of a nested class named RequestData. Its enclosing class
     * must be a request class with a public no-argument constructor and a public field "data", and
     * its response class needs a public "data" field too. Returns that field, unchecked-cast to T,
     * only for HTTP 200 with API code 1000 or 0. Otherwise it returns null.
     */
    public <T> T request(Object reqData, int timeout) throws IOException {

        // get HsviewRequest class name from Data class
        String clsName = reqData.getClass().getName();
        if(!clsName.endsWith("$RequestData")) {
            errorCode.set(-1);
            errorDesc.set("wrong input object");
            return null;
        }
        // Drops the 12-character suffix, e.g. "a.b.Foo$RequestData" becomes "a.b.Foo", the class
        // loaded below.
        clsName = clsName.substring(0, clsName.length() - "$RequestData".length());

        HsviewRequest_inside req;
        try {
            // new HsviewRequest
            req = (HsviewRequest_inside) Class.forName(clsName).newInstance();

            Field fld = req.getClass().getField("data");
            fld.set(req, reqData);

            HsviewResponse_inside resp = this.request(req, timeout);

            // A null response means the build or the signing failed; no error code is recorded for
            // it here.
            if(resp == null) {
                return null;
            }

            if(resp.getCode() == 200) {
                if(resp.getApiRetCode() == 1000
                        || resp.getApiRetCode() == 0) {
                    // get data from response
                    fld = resp.getClass().getField("data");
                    return (T) fld.get(resp);
                } else {
                    errorCode.set(resp.getApiRetCode());
                    errorDesc.set(resp.getApiRetDesc());
                }
            } else {
                errorCode.set(resp.getCode());
                errorDesc.set(resp.getDesc());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends once, then resends at most once, signing again with the server's date. That happens on
     * 412, or on 401 for URIs starting with "/device", and only if the reply carried a date
     * header. parse runs only when the final status is 200. Returns null when the build or the
     * signing fails, and network errors propagate as IOException.
     */
    public <T extends HsviewResponse_inside> T request(HsviewRequest_inside req, int timeout) throws IOException {

        HsviewResponse_inside resp = this.requestOnce(req, timeout, null);

        if(resp != null) {
            if(resp.getCode() == 412) {
                if(resp.getDateStr() != null) {
                    LCLogger.w("LCSDK","Response 412, request again with date[" + resp.getDateStr() + "]");
                    resp = this.requestOnce(req, timeout, resp.getDateStr());
                }
                //Response 401 时使用server返回的日期头，重新签名后再次请求；只适用于uri以/device开头的请求
            } else if (resp.getCode() == 401 && req.getUri().startsWith("/device") && resp.getDateStr() != null) {
                LCLogger.w("LCSDK","Dms response 401, request again with date[" + resp.getDateStr() + "]");
                resp = this.requestOnce(req, timeout, resp.getDateStr());
            }
            if(resp != null) {
                LCLogger.i("LCSDK","Response: " + resp.getCode() + " " + resp.getDesc());
                if(resp.getCode() == 200) {
                    resp.parse();
                }
            }
        }

        return (T) resp;
    }

    /**
     * Unlike request, a 200 reply is parsed at once so its API return code can be checked, and
     * code 11013 with a server date also triggers one resend. All sends go through the proxy via
     * requestOnceEx.
     */
    public <T extends HsviewResponse_inside> T requestEx(HsviewRequest_inside req, int timeout) throws IOException {

        HsviewResponse_inside resp = this.requestOnceEx(req, timeout, null);

        if(resp != null) {
            if(resp.getCode() == 200) {
                resp.parse();

                if (resp.getApiRetCode() == 11013 && resp.getDateStr() != null) {
                    LCLogger.w("LCSDK","requestEx Response 11013, request again with date[" + resp.getDateStr() + "]");
                    //有一个时钟不对的错误码 11013
                    resp = this.requestOnceEx(req, timeout,  resp.getDateStr());

                }
            } else  if(resp.getCode() == 412) {
                //Response 412 时使用server返回的日期头，重新签名后再次请求
                if(resp.getDateStr() != null) {
                    LCLogger.w("LCSDK","requestEx Response 412, request again with date[" + resp.getDateStr() + "]");
                    resp = this.requestOnceEx(req, timeout, resp.getDateStr());
                }
            } else if (resp.getCode() == 401 && req.getUri().startsWith("/device") && resp.getDateStr() != null) {
                LCLogger.w("LCSDK","requestEx Dms response 401, request again with date[" + resp.getDateStr() + "]");
                resp = this.requestOnceEx(req, timeout, resp.getDateStr());
            }
            if(resp != null) {
                LCLogger.i("LCSDK","Response: " + resp.getCode() + " " + resp.getDesc());
                // The final 200 response is parsed here as well, so a reply that needed no resend
                // has parse called twice on the same object.
                if(resp.getCode() == 200) {
                    resp.parse();
                }
            }
        }

        return (T) resp;
    }

    /**
     * Build, connect, sign, send, read, fill response. The body is read only for status 200, and
     * any other status gives an empty body. serverDate, when not null, comes from a previous
     * reply's date header.
     */
    private HsviewResponse_inside requestOnce(HsviewRequest_inside req, int timeout, String serverDate) throws IOException {
        if(!req.build()) {
            LCLogger.e("LCSDK","request build fail.");
            return null;
        }
        LCLogger.d("HttpRequest",req.getBody().toString());
        LCLogger.i("LCSDK","Request : " + req.getUri());
        HttpURLConnection connection;
        String urlString;
        // These are static settings, so they apply to every HttpURLConnection in the process, not
        // just this one.
        HttpURLConnection.setFollowRedirects(true);
        HttpsURLConnection.setFollowRedirects(true);
        // Created for each call; sslCost below is this factory's getSslEnd value minus the send
        // start time.
        NoSSLv3SocketFactory sslSocketFactory = new NoSSLv3SocketFactory();
        {
            if (host.endsWith(":443") || protoType == PROTO_HTTPS) {
                urlString = "https://" + host + req.getUri();
                HttpsURLConnection httpsConnection = (HttpsURLConnection) (new URL(urlString)).openConnection();
                connection = httpsConnection;

                httpsConnection.setSSLSocketFactory(sslSocketFactory);

            } else {
                urlString = "http://" + host + req.getUri();
                connection = (HttpURLConnection) (new URL(urlString)).openConnection();
            }
        }

        switch(req.getMethod()) {
            case GET:
                connection.setRequestMethod("GET");
                break;
            case POST:
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", req.getContentType());
                break;
            // The enum has only GET and POST, so this branch is unreachable today but keeps any
            // later constant on GET.
            default:
                connection.setRequestMethod("GET");
                break;
        }

        // lorreNo users sign with username, password and session id. All others sign with app
        // key, app secret and access token. A signing failure returns null before anything is
        // sent.
        if(HsviewClientEnvironment_inside.getClient_ua_user() == HsviewClientEnvironment_inside.User.lorreNo) {
            if (!req.sign(
                    connection, username, password, serverDate, this.sessionid, req.getRequestId())) {
                LCLogger.e("LCSDK","sign request sign fail");
                return null;
            }
        }
        else {
            if (!req.signForThird(
                    connection, username, password, appkey, appsecret, serverDate, accessToken)) {
                LCLogger.e("LCSDK","signForThird request sign fail.");
                return null;
            }
        }

        // Timeout is in milliseconds and applies separately to connect and read. Zero or a
        // negative value leaves the connection's defaults.
        if(timeout > 0) {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
        }
        // Gzip is only requested; the body is wrapped in GZIPInputStream below only when the
        // reply's Content-Encoding contains "gzip".
        connection.setRequestProperty("Accept-Encoding", "gzip");
        connection.setRequestProperty("Connection", "close");
        StringBuffer sBuffer = new StringBuffer();
        long start;
        LCLogger.d("LCSDK","rest request Method[" + connection.getRequestMethod() + "]");
        if(connection.getRequestMethod() == "POST") {
            connection.setDoOutput(true);
            // Timing starts after signing, so totalCost covers sending and waiting only. Writing
            // to the output stream opens the connection implicitly.
            start = System.currentTimeMillis();
            connection.getOutputStream().write(
                    req.getBody().getBytes("UTF-8")
            );
        } else {
            start = System.currentTimeMillis();
            connection.connect();
        }
        // Blocks until the status line arrives; network failures throw IOException out of every
        // request method.
        int rcode = connection.getResponseCode();
        long endTime = System.currentTimeMillis();
        // E.g. start 1000 and getSslEnd 1080 give sslCost 80 ms.
        long sslCost = sslSocketFactory.getSslEnd() - start;
        long totalCost = endTime - start;
        logger.d("httpRequest code:[" + rcode + "]");
        String result;
        if(rcode == 200) {
            InputStream in2 = connection.getInputStream();
            try {
                if (null != connection.getContentEncoding() && connection.getContentEncoding().contains("gzip")) {
                    InputStream in = connection.getInputStream();
                    in2 = new GZIPInputStream(in);
                }

                BufferedReader reader = new BufferedReader(new InputStreamReader(in2, "UTF-8"));
                // readLine drops line breaks, so a body "{\n}" is stored as "{}".
                for(String line = reader.readLine(); line != null; line = reader.readLine())
                    sBuffer.append(line);
                reader.close();
            } finally {
                in2.close();
            }

            result = sBuffer.toString();
        } else {
            LCLogger.e("LCSDK","httpRequest error code:" + rcode);
            result = "";
        }

        // The request subclass chooses the concrete response type, and with it the header name
        // getDateHeader returns for the date lookup below.
        HsviewResponse_inside resp_inside = req.createResponse();
        resp_inside.setCode(connection.getResponseCode());
        resp_inside.setDesc(connection.getResponseMessage());
        resp_inside.setSessionId(connection.getHeaderField("x-pcs-session-id"));

        String dateStr = connection.getHeaderField(resp_inside.getDateHeader());
        if(dateStr != null) {
            resp_inside.setDateStr(dateStr);
        }
        resp_inside.setBody(result);
        resp_inside.setSslTime(sslCost);
        resp_inside.setTotalTime(totalCost);
        connection.disconnect();
        return resp_inside;
    }


    /**
     * Same flow as requestOnce, but the proxy performs the HTTP exchange and the signature is
     * computed as a string and passed as the auth value. Signing always uses username, password
     * and session id, whatever the client user kind. The proxy is closed on every return after a
     * null proxy response and on success.
     */
    private HsviewResponse_inside requestOnceEx(HsviewRequest_inside req, int timeout, String serverDate) throws IOException {
        if(!req.build()) {
            logger.e("request build fail.");
            return null;
        }
        logger.i("Request : " + req.getUri());

        // ip is "" unless setIP was called.
        HttpUrlConnectProxy_inside proxy = new HttpUrlConnectProxy_inside(host, ip, protoType);
        String urlString;
        if (host.endsWith(":443") || protoType == PROTO_HTTPS) {
            urlString = "https://" + host + req.getUri();
        }
        else {
            urlString = "http://" + host + req.getUri();
        }

        String method = "GET";
        String contentType = null;
        switch(req.getMethod()) {
            case GET:
                method = "GET";
                break;
            case POST:
                method = "POST";
                contentType = req.getContentType();
                break;
            default:
                method = "GET";
                break;
        }

        // Signing comes before the proxy connection is created, so a failed signature returns
        // before there is anything to close.
        String auth = req.sign(req.getUri(), method, username, password, serverDate, this.sessionid, req.getRequestId());
        if(auth == null || auth.length() <= 0) {
            logger.e("request sign fail.");
            return null;
        }

        boolean isCreateOk = proxy.createConnection();
        if (!isCreateOk) {
            logger.e("request createConnection fail.");
            return null;
        }

        proxy.setAuth(this.username, this.password);
        HttpUrlConnectProxyResponse_inside pr = proxy.request(urlString, method, contentType, auth, req.getBody(), req.isSupportGzip(), timeout, req.isKeepAlive());
        if(pr == null) {
            logger.e("request failed\n");
            proxy.close();
            return null;
        }

        int rcode = pr.getRespCode();
        logger.d("httpRequest code:[" + rcode + "]");
        if(rcode == 200) {
            logger.d("full response body: " + pr.getBody());
        } else {
            logger.e("httpRequest error code:" + rcode);
        }
        HsviewResponse_inside resp_inside = req.createResponse();
        resp_inside.setCode(pr.getRespCode());
        resp_inside.setDesc(pr.getRespMsg());

        resp_inside.setBody(pr.getBody());
        resp_inside.setSessionId(pr.getSessionId());

        String dateStr = pr.getDate();
        if(dateStr != null) {
            resp_inside.setDateStr(dateStr);
        }
        resp_inside.setSslTime(pr.getSslCost());
        resp_inside.setTotalTime(pr.getApiCost());
        // Only this path copies the keep-alive reuse type; requestOnce leaves the response's
        // default of -1.
        resp_inside.setAliveUseType(pr.getAliveUseType());
        proxy.close();
        return resp_inside;
    }

    /**
     * Sends a request given as raw parts, without a request object. It is signed by
     * SaasApiRequest_inside.signHeader and returns an HsviewResponseEx_inside, whose parse does
     * nothing. No session id or server date is copied into the result, and nothing is resent.
     */
    public HsviewResponseEx_inside requestWithUri(
            String uri,
            String method,
            String body,
            String contentType,
            int timeout, String requestId,
            int isCompress,
            int isKeepAlive
    ) throws IOException {
        HttpUrlConnectProxy_inside proxy = new HttpUrlConnectProxy_inside(host, ip, protoType);

        boolean isCreateOk = proxy.createConnection();
        if (!isCreateOk) {
            logger.e("request createConnection fail.");
            return null;
        }

        proxy.setAuth(this.username, this.password);
        String urlString;
        if (host.endsWith(":443") || protoType == PROTO_HTTPS) {
            urlString = "https://" + host + uri;
        }
        else {
            urlString = "http://" + host + uri;
        }

        // Always null here, so the signature relies on the local clock and no date-based resend
        // exists on this path.
        String serverDate = null;
        String auth = SaasApiRequest_inside.signHeader(uri, method, body, contentType, this.username, this.password, serverDate, sessionid, requestId);
        // The connection already exists at this point, so it is closed before returning.
        if(auth == null || auth.length() <= 0) {
            logger.e("request sign fail.");
            proxy.close();
            return null;
        }

        // Any positive value turns gzip on, e.g. 1 gives true and 0 or -1 give false.
        boolean supportGzip = isCompress > 0;

        HttpUrlConnectProxyResponse_inside pr = proxy.request(urlString, method, contentType, auth, body, supportGzip, timeout, isKeepAlive);
        if(pr == null) {
            logger.e("request failed\n");
            proxy.close();
            return null;
        }

        int rcode = pr.getRespCode();
        logger.d("httpRequest code:[" + rcode + "]");
        if(rcode == 200) {
            logger.d("full response body: " + pr.getBody());
        } else {
            logger.e("httpRequest error code:" + rcode);
        }
        HsviewResponseEx_inside resp_inside = new HsviewResponseEx_inside();
        resp_inside.setCode(pr.getRespCode());
        resp_inside.setDesc(pr.getRespMsg());

        resp_inside.setBody(pr.getBody());
        resp_inside.setSslTime(pr.getSslCost());
        resp_inside.setTotalTime(pr.getApiCost());

        proxy.close();
        return resp_inside;
    }

    /**
     * 重置内部的长链接登录状态
     */
    public static void resetAllAliveLogin() {
        HttpUrlConnectProxy_inside.resetAllAliveLogin();
    }
};
