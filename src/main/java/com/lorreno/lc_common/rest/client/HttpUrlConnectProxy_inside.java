/*
 * Wraps a native HTTP client library through JNI, keeping one native connection per instance as an
 * opaque long handle. The static initializer loads the library when the class is first used. The
 * constructor only parses host, port and scheme. `createConnection` obtains the handle. `setAuth`,
 * `request` and `requestWithUri` pass that handle to native code. `close` destroys the handle and
 * resets it to 0. Calls must follow the order construct, `createConnection`, optional `setAuth`,
 * requests, then `close`; a zero handle makes each instance method log and return early.
 */
package com.lorreno.lc_common.rest.client;

import com.lorreno.common.log.LCLogger;

public class HttpUrlConnectProxy_inside {

    private static final String TAG = "lcsdk_HttpUrlConnectProxy_inside";

    static {
        // Catching Throwable keeps an UnsatisfiedLinkError from failing class initialization; if
        // loading fails, each native method below throws UnsatisfiedLinkError when it is called.
        try {
            System.loadLibrary("HsviewClient");
            LCLogger.d(TAG,  " HsviewClient 加载成功");
        } catch (Throwable e) {
            LCLogger.e(TAG, " HsviewClient 库加载异常 " + e.toString());
        }
    }

    /**
     * A value of 0 means no live native connection; it is set by createConnection, cleared by
     * close and checked by every instance method before use.
     */
    private long mHandle = 0;
    private String m_strHost;
    private int m_iPort;
    /**
     * Any value above 0 selects 443 as the default port; the value itself is passed unchanged to
     * the native connect call.
     */
    private int m_iHttps;
    /**
     * An empty string selects connecting by host name; a non-empty value selects
     * createConnectionWithIP.
     */
    private String m_ip = "";

    public HttpUrlConnectProxy_inside(String strHost, String ip, int iHttps) {
        m_iHttps = iHttps;

        // host may carry an explicit port after ':'
        if(strHost.contains(":")) {
            // Splits at the first ':', so "example.com:8080" gives host "example.com" and port
            // 8080. A non-numeric or empty port part, as in "example.com:", makes parseInt throw
            // NumberFormatException out of the constructor.
            m_strHost = strHost.substring(0, strHost.indexOf(":"));
            m_iPort = Integer.parseInt(strHost.substring(strHost.indexOf(":") + 1,strHost.length()));
        } else {
            m_strHost = strHost;
            // no port given: default https port
            if(iHttps > 0)
            {
                m_iPort = 443;
            }
            else {
                // default http port
                m_iPort = 80;
            }
        }

        // Must be non-null, because createConnection calls isEmpty on it; pass "" to connect by
        // host only.
        m_ip = ip;
    }


    public boolean createConnection() {
        LCLogger.d(TAG, "HttpUrlConnectProxy_inside createConnection host[" + m_strHost + "],port[" + m_iPort + "],https["+m_iHttps+"]\n");
        if (m_ip.isEmpty()) {
            mHandle = createConnection(m_strHost, m_iPort, m_iHttps);
        }else {
            mHandle = createConnectionWithIP(m_strHost, m_ip, m_iPort, m_iHttps);
        }
        LCLogger.d(TAG, "HttpUrlConnectProxy_inside createConnection handle[" + mHandle+"]");
        // Success is judged only by the native call returning a nonzero handle.
        return mHandle == 0 ? false : true;
    }

    public void setAuth(String user, String passwd) {
        if (0 == mHandle) {
            LCLogger.e(TAG, "setAuth mHandle is null\n");
            return ;
        }

        setAuth(user, passwd, mHandle);
    }

    public HttpUrlConnectProxyResponse_inside request(String uri, String method, String extraHdrs, String cnocntentType, String content
            , boolean isUseGZip, int iTimeoutMS, int isKeepAlive) {
        if (0 == mHandle) {
            LCLogger.e(TAG, "request mHandle is null\n");
            return null;
        }

        // The response object is created here and filled in by native code. Null is returned both
        // when there is no handle and when the native call fails, so callers cannot tell the two
        // cases apart from the return value.
        HttpUrlConnectProxyResponse_inside response = new HttpUrlConnectProxyResponse_inside();
        if (!request(mHandle, uri, method, extraHdrs, cnocntentType, content, isUseGZip, response, iTimeoutMS, isKeepAlive)) {
            LCLogger.e(TAG, "request failed,url[" + uri + "]\n");
            return null;
        }

        LCLogger.d(TAG, "request resp : [" + response.toString() + "]\n");

        return response;
    }

    public HttpUrlConnectProxyResponse_inside requestWithUri(String uri, String body, int timeout, String sessionID
            , int IceuGzip,int isKeepAlive) {
        if (0 == mHandle) {
            LCLogger.e(TAG, "request mHandle is null\n");
            return null;
        }

        HttpUrlConnectProxyResponse_inside response = new HttpUrlConnectProxyResponse_inside();
        // Same pattern as request, but the native side gets a session id and an int compression
        // flag instead of method, headers and content type.
        if (!requestWithUri(mHandle, uri, body, timeout, sessionID, IceuGzip,isKeepAlive, response)) {
            LCLogger.e(TAG, "request failed,url[" + uri + "]\n");
            return null;
        }

        LCLogger.d(TAG, "request resp : [" + response.toString() + "]\n");

        return response;
    }

    public void close() {
        LCLogger.d(TAG, "request call  closed function \n");
        if (0 == mHandle) {
            LCLogger.e(TAG, "request mHandle already closed\n");
            return ;
        }

        destroy(mHandle);
        // Resetting to 0 makes a second close only log, and makes later requests return null
        // instead of passing a destroyed handle to native code.
        mHandle = 0;
    }

    public static  void  resetAllAliveLogin(){
        // Static and independent of mHandle: it acts on native state shared across instances, not
        // on this object's connection.
        resetLiveConnect();
    }

    //设置CA证书路径
    public static native void setCaInfo(boolean enable, String path);
    private static native void destroy(long handle);
    public static native void resetLiveConnect();

    private static native long createConnection(String host, int port, int https);

    private static native long createConnectionWithIP(String host, String ip, int port, int https);

    private static native boolean setAuth(String user, String passwd, long handle);

    private static native boolean request(long handle, String uri, String method, String extraHdrs
            , String content_type, String content, boolean isUseGZip, HttpUrlConnectProxyResponse_inside response
            , int iTimeoutMS, int isKeepAlive);
    private static native boolean requestWithUri(long handle, String uri,String body,int timeOut
            , String sessionId,int isCompress,int isKeepAlive,HttpUrlConnectProxyResponse_inside respose);
}
