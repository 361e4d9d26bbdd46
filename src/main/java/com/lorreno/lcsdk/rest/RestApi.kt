/*
 * Asks a media service, over HTTP POST, for live, talk, playback, cloud-record and thumbnail
 * stream URLs, and also fetches server configuration and logs in to stream servers. One lazily
 * created instance holds the host prefix, the stored credentials and an HsviewClient_inside, so an
 * init variant must run before setUserAuthInfo and before loginRemoteServers, which reuses the
 * stored user name and password. Each URL method fills a request object and sends it through
 * RequestClient with code filtering off. It then turns a BusinessException into a failed result
 * and reduces the outcome to one integer through filtration. The blocking methods return a URLData
 * or String whose URL holds either the stream address or that integer as text. The executor- and
 * thread-based methods post the same kind of result to the caller's Handler instead.
 */
package com.lorreno.lcsdk.rest

import android.os.Handler
import com.lc.btl.lf.http.LfResult
import com.lc.lib.http.bean.IotManager
import com.lc.lib.http.client.RequestClient
import com.lc.lib.http.http.LCApi
import com.lc.media.components.utils.help.LCSDKPlayHelper
import com.lc.stl.http.IApi
import com.lc.stl.http.IResult
import com.lorreno.common.log.LCLogger
import com.lorreno.lc_common.rest.client.HsviewClientEnvironment_inside
import com.lorreno.lc_common.rest.client.HsviewClient_inside
import com.lorreno.lc_common.rest.client.ProxySeverParameter
import com.lorreno.lc_common.rest.client.api.GenerateRecordUrlById_inside
import com.lorreno.lc_common.rest.client.api.GetCloudDiskUrlById_inside
import com.lorreno.lc_common.rest.client.api.GetPlaybackTransferStreamUrlByFile_inside
import com.lorreno.lc_common.rest.client.api.GetPlaybackTransferStreamUrlByTime_inside
import com.lorreno.lc_common.rest.client.api.GetRealTransferStreamUrl_inside
import com.lorreno.lc_common.rest.client.api.GetServerConfig_inside
import com.lorreno.lc_common.rest.client.api.GetTalkTransferStreamUrl_inside
import com.lorreno.lcsdk.Data.URLData
import com.lorreno.lcsdk.LCSDK_StatusCode
import com.lorreno.lcsdk.login.ServerInfo
import com.lorreno.lcsdk.source.LCDevThumbFileSource
import com.lorreno.lcsdk.source.LCDevThumbTimeSource
import com.lorreno.lcsdk.utils.PlayWindowUtils
import com.lorreno.lcsdk.utils.TalkUtils
import com.lorreno.lcsdk.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so the only instance comes from the companion's instance getter, and
 * every caller shares one host, one set of credentials and one client.
 */
class RestApi private constructor() {
    var host: String? = null
        private set // URL前缀, 如https://ip:port
    /**
     * This field and mAuthPsw are written only by the two plain init variants, never by init_Md5.
     * Each client that loginRemoteServers creates is authenticated with what they hold, which is
     * null if no plain init has run.
     */
    private var mUserName: String? = null
    private var mAuthPsw: String? = null
    /**
     * This client is shared by the init variants and setUserAuthInfo. It stays null until an init
     * runs.
     */
    private var mClient: HsviewClient_inside? = null
    /**
     * Starts empty and only init_Md5 changes it, setting it to the hashed password that method
     * received.
     */
    var token: String? = ""
        private set

    /**
     * This value is never reassigned, so the condition at the top of each init is always true.
     * Every init call therefore builds a new HsviewClient_inside, and anything set on the previous
     * client, such as setUserAuthInfo values, is dropped.
     */
    private val mInit = false

    /**
     * Points a new client at host using the scheme type, and records the prefixed address in host.
     * It then gives the client the plain user name and password and stores them for
     * loginRemoteServers. A second call replaces the client built by the first.
     */
    fun init(host: String, type: Int, userName: String?, passwd: String?) {
        if (!mInit || mClient == null) {
            mClient = HsviewClient_inside()
        }
        if (mClient != null) {
            mClient!!.setHost(host, type)
        }
        this.host = if (type == 0) {
            "http://$host"
        } else {
            "https://$host"
        }
        if (mClient != null) {
            mClient!!.setAuth(userName, passwd)
        }
        mUserName = userName
        mAuthPsw = passwd
    }

    /**
     * Same steps as the other init, but also passes an HsviewClientEnvironment_inside.User through
     * to setHost. In this variant the user name cannot be null.
     */
    fun init(host: String, type: Int, userName: String, passwd: String?, user: HsviewClientEnvironment_inside.User?) {
        if (!mInit || mClient == null) {
            mClient = HsviewClient_inside()
        }
        if (mClient != null) {
            mClient!!.setHost(host, type, user)
        }
        this.host = if (type == 0) {
            "http://$host"
        } else {
            "https://$host"
        }
        if (mClient != null) {
            mClient!!.setAuth(userName, passwd)
        }
        mUserName = userName
        mAuthPsw = passwd
    }

    /**
     * Hands app key, secret and access token to the current client. Because every init replaces
     * mClient, call this after the last init or the values are lost with the old client. If there
     * is no client yet, it only logs an error and returns.
     */
    fun setUserAuthInfo(appkey: String?, appsecret: String?, accessToken: String?) {
        if (mClient == null) {
            LCLogger.e("LCSDK", " mClient is null.please call setUserAuthInfo after init function")
            return
        }
        mClient?.setUserAuthInfo(appkey, appsecret, accessToken)
    }

    /**
     * Gives the client an already hashed password through setAuthWithMd5 and keeps that value in
     * token. It leaves mUserName and mAuthPsw unchanged, so loginRemoteServers still uses whatever
     * an earlier plain init stored.
     */
    fun init_Md5(host: String, type: Int, userName: String, passwdWithMd5: String) {
        if (!mInit || mClient == null) {
            mClient = HsviewClient_inside()
        }
        if (mClient != null) {
            mClient!!.setHost(host, type)
        }
        this.host = if (type == 0) {
            "http://$host"
        } else {
            "https://$host"
        }
        token = passwdWithMd5
        if (mClient != null) {
            mClient!!.setAuthWithMd5(userName, passwdWithMd5)
        }
    }

    /**
     * Names for HTTP status codes. filtration treats SC_OK as success; any other status passes
     * through unchanged as a failure code.
     */
    object HttpCode {
        const val SC_OK = 200 //请求成功
        const val Bad_Request = 400 //请求无效(参数错误)
        const val Unauthorized = 401 //用户认证失败
        const val Forbidden = 403 //禁止访问
        const val Not_Found = 404 //找不到资源
        const val Precondition_Failed = 412 //先决条件失败
        const val Internal_Server_Error = 500 //服务器错误
        const val Service_Unavailable = 503 //服务器不可用
    }

    /**
     * Reduces a result to one int. A null result gives -1. Codes 0, 200, 1000 and 10000 all give
     * 0. Any other code is returned as is, so 401 stays 401 and 503 stays 503. Callers treat 0 as
     * success; on failure they put the number, as text, where a URL would go.
     */
    fun filtration(mHsviewResponse: IResult<*>?): Int {

        // In every caller here, result is still null when the request threw an exception that was
        // not a BusinessException. That path therefore reports -1.
        if (mHsviewResponse == null) {
            return -1
        }

        val code = mHsviewResponse.code()
        return when (code) {
            0, HttpCode.SC_OK, 1000, 10000-> 0
            else -> mHsviewResponse.code()
        }
    }

    /**
     * Blocks on things.media.GetRealTransferStreamUrl to get a live stream for one device channel,
     * and always returns a non-null URLData. On success its URL is the TLS or plain resource, with
     * SSL and total timings taken from apiCost. On failure it holds a negative local code or the
     * server code as text; a 403 response yields "403".
     */
    fun getRealPlayAddress(
        deviceCode: String,
        channelId: Int,
        streamMode: Int,
        encryptMode: Int,
        isOPT: Int,
        context: Long,
        isSharedLink: Boolean,
        skipAuth: String?,
        isTls: Boolean,
        requestId: String?,
        severParameter: ProxySeverParameter?,
        isAssistFrame: Int,
        imageSize: Int,
        devicePid: String?,
        audioType: Int
    ): URLData {
        val UrlData = URLData()
        // Begin and end timestamps, logged under LOG_PLAY_STEP and prefixed with context, bracket
        // the request so its duration can be read from the log.
        LCLogger.d("LOG_PLAY_STEP", "${context}_MTS_GetUrlBegin_" + System.currentTimeMillis())
        LCLogger.d(
            tag, "deviceCode:" + deviceCode + ",channelId:" + channelId
                    + ",streamMode:" + streamMode + ",encryptMode:" + encryptMode + ",isOPT:" + isOPT
        )
        val urlRequest = GetRealTransferStreamUrl_inside()
        urlRequest.data.deviceId = deviceCode
        urlRequest.data.channelId = channelId.toString()
        urlRequest.data.streamId = streamMode.toString()
        // With isOPT == 1 the request also gets ownerType "base", type "RTSV1" and an empty owner,
        // and encryptMode is remapped. 0 stays "0", 1 is sent as "2", and 3 and 4 are sent as they
        // are. Any other value is only logged and leaves encrypt unset. When isOPT is not 1, the
        // mode is sent unchanged, so 1 goes out as "1".
        if (isOPT == 1) {
            urlRequest.data.ownerType = "base"
            urlRequest.data.type = "RTSV1"
            if (0 == encryptMode) {
                urlRequest.data.encrypt = encryptMode.toString()
            } else if (1 == encryptMode) {
                urlRequest.data.encrypt = "2"
            } else if (3 == encryptMode || 4 == encryptMode) {
                urlRequest.data.encrypt = encryptMode.toString()
            } else {
                LCLogger.e(tag, "encryptMode is  invalid parmeter")
            }
            urlRequest.data.owner = ""
        } else {
            urlRequest.data.encrypt = encryptMode.toString()
        }
        // A shared link asks for design "second"; any other request asks for "first".
        if (isSharedLink) {
            urlRequest.data.design = "second"
        } else {
            urlRequest.data.design = "first"
        }
        urlRequest.data.skipAuth = skipAuth
        // Any non-zero isAssistFrame, 2 for instance, sends assistStream "true". Only 0 sends
        // "false".
        if (0 != isAssistFrame) {
            urlRequest.data.assistStream = "true"
        } else {
            urlRequest.data.assistStream = "false"
        }
        urlRequest.data.imageSize = imageSize
        urlRequest.data.productId = devicePid
        urlRequest.data.audioType = audioType
        var urlResponse: GetRealTransferStreamUrl_inside.Response? = null
        var result: IResult<*>? = null
        var exception: Exception? = null
        try {
            // Every request in this class turns code filtering off and then judges the code itself
            // through filtration. setHost receives a lambda that yields the proxy host from
            // severParameter, or null when no parameter was given.
            result = RequestClient.request(
                LCApi.POST(
                    "things.media.GetRealTransferStreamUrl",
                    GetRealTransferStreamUrl_inside.ResponseData::class.java
                )
                    .setCodeFilterEnable(false)
                    .setHost { if (severParameter == null) null else severParameter.host } as IApi,
                urlRequest.data,
                RTSP_TIMEOUT,
                requestId
            )
        } catch (e: Exception) {
            // The exception is kept rather than rethrown, so this method always reaches the
            // URLData construction below and never throws for a network failure.
            exception = e
        }
        // The payload is cast only if the request did not throw. A null payload or one of another
        // type throws at the cast. That exception is recorded, and result keeps the server's
        // response, so the server code still decides the outcome.
        if (exception == null) {
            try {
                urlResponse = GetRealTransferStreamUrl_inside.Response()
                urlResponse.data =
                    result!!.data() as GetRealTransferStreamUrl_inside.ResponseData
            } catch (e: Exception) {
                exception = e
            }
        }
        // A BusinessException from either step replaces result with a failed LfResult built from
        // its error code, description and reminder. Other exceptions are only printed, and result
        // is left as it was.
        if (exception != null) {
            exception.printStackTrace()
            if (exception is com.lc.stl.exception.BusinessException){
                result = LfResult.fail<GetRealTransferStreamUrl_inside.ResponseData>(
                    exception.errorCode,
                    exception.errorDescription,
                    exception.errorReminder
                )
            }
        }
        LCLogger.d("LOG_PLAY_STEP", "${context}_MTS_GetUrlEnd_" + System.currentTimeMillis())
        val code = filtration(result)
        // The current time is taken after the request returns, whatever its outcome, so it also
        // marks failed attempts.
        UrlData.setCurrentTime(System.currentTimeMillis())
        // A success always sets the URL. isTls chooses tls_resource or resource. If the chosen
        // field is missing, the URL is DATA_TLS_RESOURCR_NULL ("-103") or RESP_DATA_RESOURCR_NULL
        // ("-104"). If the data object itself is missing, it is DATA_NULL ("-102").
        if (code == 0 ||  code == 10000 ) {
            if (urlResponse != null && urlResponse.data != null) {
                if (isTls) {
                    if (urlResponse!!.data.tls_resource != null) {
                        UrlData.setUrl(urlResponse!!.data.tls_resource)
                        // apiCost can be null, and then both the SSL time and the total time are
                        // recorded as 0.
                        UrlData.setSslTime(
                            if (result!!.apiCost() == null) 0 else result!!.apiCost().sslCost()
                        )
                        UrlData.setTotalTime(
                            if (result!!.apiCost() == null) 0 else result!!.apiCost().totalCost()
                        )
                    } else {
                        LCLogger.e(
                            tag, "AsynGetRealPlayAddress success resp.data." +
                                    "tls_resource is null"
                        )
                        UrlData.setUrl(DATA_TLS_RESOURCR_NULL.toString())
                    }
                } else {
                    if (urlResponse!!.data.resource != null) {
                        UrlData.setUrl(urlResponse!!.data.resource)
                        UrlData.setSslTime(
                            if (result!!.apiCost() == null) 0 else result!!.apiCost().sslCost()
                        )
                        UrlData.setTotalTime(
                            if (result!!.apiCost() == null) 0 else result!!.apiCost().totalCost()
                        )
                    } else {
                        LCLogger.e(
                            tag, "AsynGetRealPlayAddress success resp.data." +
                                    "resource is null"
                        )
                        UrlData.setUrl(RESP_DATA_RESOURCR_NULL.toString())
                    }
                }
            } else {
                LCLogger.e(tag, "AsynGetRealPlayAddress success data is null")
                UrlData.setUrl(DATA_NULL.toString())
            }
        } else {
            // The failure code goes into the URL as text, for example "-1" when the request threw
            // a non-business exception, or the server's own code otherwise.
            UrlData.setUrl(code.toString())
            LCLogger.d(tag, "GetRealPlayAddress faied : $code")
        }
        return UrlData
    }

    /**
     * A smaller blocking variant of getRealPlayAddress that returns a bare String. That is the
     * plain resource on success, the failure code as text otherwise, or null when a success
     * response has no resource. It sends no design, assist, image size, product or audio fields,
     * does not override the host, and never reads tls_resource.
     */
    fun getRealPlayAddressByMTS(
        deviceCode: String, channelId: Int, streamMode: Int, encryptMode: Int,
        isOPT: Int, context: Long, skipAuth: String?, requestId: String?
    ): String? {
        var realPlayAddress: String? = null
        LCLogger.d("LOG_PLAY_STEP", "${context}_MTS_GetUrlBegin_" + System.currentTimeMillis())
        LCLogger.d(
                tag, "deviceCode:" + deviceCode + ",channelId:" + channelId
                + ",streamMode:" + streamMode + ",encryptMode:" + encryptMode + ",isOPT:" + isOPT
        )
        val urlRequest = GetRealTransferStreamUrl_inside()
        urlRequest.data.deviceId = deviceCode
        urlRequest.data.channelId = channelId.toString()
        urlRequest.data.streamId = streamMode.toString()
        // Uses the same RTSV1 fields and the same encrypt remapping as getRealPlayAddress: with
        // isOPT == 1, 1 becomes "2", 0, 3 and 4 pass through, and other values are logged and left
        // unset.
        if (isOPT == 1) {
            urlRequest.data.ownerType = "base"
            urlRequest.data.type = "RTSV1"
            if (0 == encryptMode) {
                urlRequest.data.encrypt = encryptMode.toString()
            } else if (1 == encryptMode) {
                urlRequest.data.encrypt = "2"
            } else if (3 == encryptMode || 4 == encryptMode) {
                urlRequest.data.encrypt = encryptMode.toString()
            } else {
                LCLogger.e(tag, "encryptMode is  invalid parmeter")
            }
            urlRequest.data.owner = ""
        } else {
            urlRequest.data.encrypt = encryptMode.toString()
        }
        urlRequest.data.skipAuth = skipAuth
        var urlResponse: GetRealTransferStreamUrl_inside.Response? = null
        var result: IResult<*>? = null
        var exception: Exception? = null
        try {
            // No setHost is called here, so the request goes to the host RequestClient uses by
            // default.
            result = RequestClient.request(
                LCApi.POST(
                    "things.media.GetRealTransferStreamUrl",
                    GetRealTransferStreamUrl_inside.ResponseData::class.java
                ).setCodeFilterEnable(false) as IApi,
                urlRequest.data,
                RTSP_TIMEOUT,
                requestId
            )
        } catch (e: Exception) {
            exception = e
        }
        if (exception == null) {
            try {
                urlResponse = GetRealTransferStreamUrl_inside.Response()
                urlResponse.data =
                    result!!.data() as GetRealTransferStreamUrl_inside.ResponseData
            } catch (e: Exception) {
                exception = e
            }
        }
        if (exception != null) {
            exception.printStackTrace()
            if (exception is com.lc.stl.exception.BusinessException){
                result = LfResult.fail<GetRealTransferStreamUrl_inside.ResponseData>(
                    exception.errorCode,
                    exception.errorDescription,
                    exception.errorReminder
                )
            }
        }
        LCLogger.d("LOG_PLAY_STEP", "${context}_MTS_GetUrlEnd_" + System.currentTimeMillis())
        val code: Int = filtration(result)
        // Only a filtered 0 counts as success. A success without a resource leaves the return
        // value null rather than a numeric code, so callers must check for null as well as for
        // number text.
        if (code == 0) {
            if (urlResponse != null && urlResponse!!.data != null && urlResponse!!.data.resource != null) {
                realPlayAddress = urlResponse!!.data.resource
            } else {
                LCLogger.e(tag, "GetRealPlayAddressByMTS success data is null")
            }
        } else {
            realPlayAddress = code.toString()
            LCLogger.d(tag, "GetRealPlayAddressByMTS faied : $code")
        }
        return realPlayAddress
    }

    /**
     * Blocks in the calling thread on things.media.GetTalkTransferStreamUrl to get a two-way talk
     * stream for one channel. On success it returns a URLData holding the TLS or plain resource
     * and the timings. On failure the URL holds the code as text. When a success response has no
     * data at all, it returns null.
     */
    fun asynGetTalkPlayAddress(
        deviceCode: String,
        channelId: Int,
        subType: Int,
        encryptMode: Int,
        deviceType: String?,
        talkType: String?,
        type: String,
        isSharedLink: Boolean,
        isAudioEncode: Boolean,
        isTls: Boolean,
        requestId: String?,
        severParameter: ProxySeverParameter?,
        isAssistInfo: Boolean,
        devicePid: String?,
        audioType: Int
    ): URLData? {
        LCLogger.d("LOG_TALK_STEP", "MTS_GetUrlBegin_" + System.currentTimeMillis())
        var UrlData: URLData? = URLData()
        val urlRequest = GetTalkTransferStreamUrl_inside()
        urlRequest.data.deviceId = deviceCode
        urlRequest.data.channelId = channelId.toString()
        // For the RTSP talk protocol, encryptMode is sent unchanged. For any other type it is
        // remapped as in the play calls: 1 becomes "2", and 0, 3 and 4 pass through. Other values
        // are logged and leave encrypt unset. isOPT is not consulted here.
        if (TalkUtils.TalkProType.RTSP.request == type) {
            urlRequest.data.encrypt = encryptMode.toString()
        } else if (0 == encryptMode) {
            urlRequest.data.encrypt = encryptMode.toString()
        } else if (1 == encryptMode) {
            urlRequest.data.encrypt = "2"
        } else if (3 == encryptMode || 4 == encryptMode) {
            urlRequest.data.encrypt = encryptMode.toString()
        } else {
            LCLogger.e(tag, "encryptMode is  invalid parmeter")
        }
        urlRequest.data.deviceType = deviceType
        urlRequest.data.talkType = talkType
        urlRequest.data.type = type
        urlRequest.data.productId = devicePid
        urlRequest.data.audioType = audioType
        // A shared link selects design "second"; otherwise "first" is sent, matching the live-play
        // request.
        if (isSharedLink) {
            urlRequest.data.design = "second"
        } else {
            urlRequest.data.design = "first"
        }
        // streamId is filled from subType only when isAudioEncode is true. Otherwise the request
        // goes out with whatever streamId the new request object holds.
        if (isAudioEncode) {
            urlRequest.data.streamId = subType.toString()
        }
        // The Boolean becomes the text "true" or "false".
        urlRequest.data.assistStream = isAssistInfo.toString()
        var urlResponse: GetTalkTransferStreamUrl_inside.Response? = null
        var result: IResult<*>? = null
        var exception: Exception? = null
        try {
            // Sent through the proxy host from severParameter when one is given, with RTSP_TIMEOUT
            // and the caller's requestId, like the live-play request.
            result = RequestClient.request(
                LCApi.POST(
                    "things.media.GetTalkTransferStreamUrl",
                    GetTalkTransferStreamUrl_inside.ResponseData::class.java
                )
                    .setCodeFilterEnable(false)
                    .setHost { if (severParameter == null) null else severParameter.host } as IApi,
                urlRequest.data,
                RTSP_TIMEOUT,
                requestId
            )
        } catch (e: Exception) {
            exception = e
        }
        if (exception == null) {
            try {
                urlResponse = GetTalkTransferStreamUrl_inside.Response()
                urlResponse.data =
                    result!!.data() as GetTalkTransferStreamUrl_inside.ResponseData
            } catch (e: Exception) {
                exception = e
            }
        }
        // Only a BusinessException is turned into a failed result that carries its error code.
        if (exception != null) {
            exception.printStackTrace()
            if (exception is com.lc.stl.exception.BusinessException){
                result = LfResult.fail<GetTalkTransferStreamUrl_inside.ResponseData>(
                    exception.errorCode,
                    exception.errorDescription,
                    exception.errorReminder
                )
            }
        }
        LCLogger.d("LOG_TALK_STEP", "MTS_GetUrlEnd_" + System.currentTimeMillis())
        // The timestamp is set before the code is checked, so a failed result carries it too.
        UrlData!!.setCurrentTime(System.currentTimeMillis())
        val code = filtration(result)
        // A success whose chosen tls_resource or resource is missing only logs an error. Unlike
        // the play methods, no -103 or -104 code is written, so the returned URLData may have no
        // URL.
        if (code == 0  || code == 10000) {
            if (urlResponse != null && urlResponse!!.data != null) {
                if (isTls) {
                    if (urlResponse!!.data.tls_resource != null) {
                        UrlData.setUrl(urlResponse!!.data.tls_resource)
                        UrlData.setSslTime(
                            if (result!!.apiCost() == null) 0 else result!!.apiCost().sslCost()
                        )
                        UrlData.setTotalTime(
                            if (result!!.apiCost() == null) 0 else result!!.apiCost().totalCost()
                        )
                    } else {
                        LCLogger.e(
                            tag, "AsynGetTalkPlayAddress success resp.data." +
                                    "tls_resource is null"
                        )
                    }
                } else {
                    if (urlResponse!!.data.resource != null) {
                        UrlData.setUrl(urlResponse!!.data.resource)
                        UrlData.setSslTime(
                            if (result!!.apiCost() == null) 0 else result!!.apiCost().sslCost()
                        )
                        UrlData.setTotalTime(
                            if (result!!.apiCost() == null) 0 else result!!.apiCost().totalCost()
                        )
                    } else {
                        LCLogger.e(
                            tag, "AsynGetTalkPlayAddress success resp.data." +
                                    "resource is null"
                        )
                    }
                }
            } else {
                LCLogger.d(tag, "AsynGetTalkPlayAddress success data is null")
                // When the success response has no data, the method returns null instead of a
                // code, so callers must handle a null return as well as numeric URL text.
                UrlData = null
            }
        } else {
            // A failure writes the filtered code, for example "-1" or the server code, into the
            // URL of the object created at the start.
            UrlData!!.setUrl(code.toString())
            LCLogger.d(tag, "AsynGetTalkPlayAddress faied : $code")
        }
        return UrlData
    }

    /**
     * Blocks on things.media.GetPlaybackTransferStreamUrlByTime to get recorded playback for one
     * channel between two epoch-millisecond times. The URLData holds the resource, a -103 or -104
     * code, or the failure code as text. It is null when a success response carries no data.
     */
    fun getRecordPlayAddress(
        channelId: Int,
        deviceSn: String?,
        subtype: String?,
        startTime: Long,
        endTime: Long,
        encryptMode: Int,
        isOPT: Int,
        context: String,
        isTls: Boolean,
        requestId: String?,
        severParameter: ProxySeverParameter?,
        devicePid: String?,
        flowMode:Int,
        flowTimeLimit:Boolean
    ): URLData? {
        LCLogger.d("LOG_PLAY_STEP", "${context}_MTS_GetUrlBegin_" + System.currentTimeMillis())
        var UrlData: URLData? = URLData()
        // Both bounds are formatted with the pattern yyyy_MM_dd_HH_mm_ss in the device's default
        // time zone. Locale.US keeps the digits ASCII whatever the user's locale.
        val format = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US)
        val startTimeString = format.format(Date(startTime))
        val endTimeString = format.format(Date(endTime))
        val urlRequest = GetPlaybackTransferStreamUrlByTime_inside()
        urlRequest.data.deviceId = deviceSn
        urlRequest.data.channelId = channelId.toString()
        urlRequest.data.streamId = subtype
        urlRequest.data.startTime = startTimeString
        urlRequest.data.endTime = endTimeString
        urlRequest.data.productId =devicePid
        // flowMode and flowTimeLimit are passed through from the caller unchanged. The file-based
        // overloads fix or derive them instead.
        urlRequest.data.flowMode =flowMode
        urlRequest.data.flowTimeLimit = flowTimeLimit
        // With isOPT == 1, encrypt is remapped (1 becomes "2", 0, 3 and 4 stay as they are, other
        // values are logged and left unset) and type is "PBSV1". Unlike live play, no ownerType or
        // owner is sent.
        if (isOPT == 1) {
            if (0 == encryptMode) {
                urlRequest.data.encrypt = encryptMode.toString()
            } else if (1 == encryptMode) {
                urlRequest.data.encrypt = "2"
            } else if (3 == encryptMode || 4 == encryptMode) {
                urlRequest.data.encrypt = encryptMode.toString()
            } else {
                LCLogger.e(tag, "encryptMode is  invalid parmeter")
            }
            urlRequest.data.type = "PBSV1"
        } else {
            urlRequest.data.encrypt = encryptMode.toString()
        }
        var urlResponse: GetPlaybackTransferStreamUrlByTime_inside.Response? = null
        var result: IResult<*>? = null
        var exception: Exception? = null
        try {

            // Uses the severParameter host override, RTSP_TIMEOUT and the caller's requestId.
            result = RequestClient.request(
                LCApi.POST(
                    "things.media.GetPlaybackTransferStreamUrlByTime",
                    GetPlaybackTransferStreamUrlByTime_inside.ResponseData::class.java
                )
                    .setCodeFilterEnable(false)
                    .setHost { if (severParameter == null) null else severParameter.host } as IApi,
                urlRequest.data,
                RTSP_TIMEOUT,
                requestId
            )

        } catch (e: Exception) {
            exception = e
        }
        if (exception == null) {
            try {
                urlResponse = GetPlaybackTransferStreamUrlByTime_inside.Response()
                urlResponse.data =
                    result!!.data() as GetPlaybackTransferStreamUrlByTime_inside.ResponseData
            } catch (e: Exception) {
                exception = e
            }
        }
        if (exception != null) {
            exception.printStackTrace()
            if (exception is com.lc.stl.exception.BusinessException){
                result = LfResult.fail<GetPlaybackTransferStreamUrlByTime_inside.ResponseData>(
                    exception.errorCode,
                    exception.errorDescription,
                    exception.errorReminder
                )
            }
        }
        LCLogger.d("LOG_PLAY_STEP", "${context}_MTS_GetUrlEnd_" + System.currentTimeMillis())
        UrlData!!.setCurrentTime(System.currentTimeMillis())
        val code: Int = filtration(result)
        // Only a filtered 0 is accepted here. Every other code, including -1, goes into the URL as
        // text.
        if (code == 0) {
            if (urlResponse != null && urlResponse!!.data != null) {
                if (isTls) {
                    if (urlResponse!!.data.tls_resource != null) {
                        UrlData.setUrl(urlResponse!!.data.tls_resource)
                        UrlData.setSslTime(
                            if (result!!.apiCost() == null) 0 else result!!.apiCost().sslCost()
                        )
                        UrlData.setTotalTime(
                            if (result!!.apiCost() == null) 0 else result!!.apiCost().totalCost()
                        )
                    } else {
                        LCLogger.e(
                            tag, "GetRecordPlayAddress success resp.data." +
                                    "tls_resource is null"
                        )
                        UrlData.setUrl(DATA_TLS_RESOURCR_NULL.toString())
                    }
                } else {
                    if (urlResponse!!.data.resource != null) {
                        UrlData.setUrl(urlResponse!!.data.resource)
                        UrlData.setSslTime(
                            if (result!!.apiCost() == null) 0 else result!!.apiCost().sslCost()
                        )
                        UrlData.setTotalTime(
                            if (result!!.apiCost() == null) 0 else result!!.apiCost().totalCost()
                        )
                    } else {
                        UrlData.setUrl(RESP_DATA_RESOURCR_NULL.toString())
                        LCLogger.e(tag, "GetRecordPlayAddress success resp.data.resource is null")
                    }
                }
            } else {
                // When the data object is missing, the method returns null. The DATA_NULL text
                // written just before does not reach the caller.
                LCLogger.e(tag, "GetRecordPlayAddress success data is null")
                UrlData.setUrl(DATA_NULL.toString())
                UrlData = null
            }
        } else {
            UrlData!!.setUrl(code.toString())
            LCLogger.d(tag, "GetRecordPlayAddress faied" + code)
        }
        return UrlData
    }

    /**
     * Blocks on things.media.GetPlaybackTransferStreamUrlByFile to get playback of one recording
     * id. flowTimeLimit is forced to true and flowMode to 0. The returned URLData is never null:
     * it holds the TLS or plain resource, a -102, -103 or -104 code, or the failure code as text.
     */
    fun getRecordPlayAddressEx(
        deviceSn: String?,
        channelId: Int,
        fileId: String?,
        encryptMode: Int,
        isOPT: Int,
        context: Long,
        isTls: Boolean,
        requestId: String?,
        severParameter: ProxySeverParameter?,
        devicePid: String?
    ):URLData? {
        val UrlData = URLData()
        LCLogger.d("LOG_PLAY_STEP", "${context}_MTS_GetUrlBegin_" + System.currentTimeMillis())
        val urlRequest = GetPlaybackTransferStreamUrlByFile_inside()
        urlRequest.data.deviceId = deviceSn
        urlRequest.data.channelId = channelId.toString()
        urlRequest.data.recordId = fileId
        urlRequest.data.productId =devicePid
        urlRequest.data.flowTimeLimit = true
        urlRequest.data.flowMode = 0
        LCLogger.d("Play........",urlRequest.toString())
        LCLogger.d("Play........flowTimeLimit", urlRequest.data.flowTimeLimit.toString())
        LCLogger.d("Play........pid", urlRequest.data.productId.toString())
        // With isOPT == 1, encrypt follows the usual remap (1 becomes "2", 0, 3 and 4 unchanged,
        // others logged and unset) and type is "PBSV1". Otherwise the mode is sent as it is.
        if (isOPT == 1) {
            if (0 == encryptMode) {
                urlRequest.data.encrypt = encryptMode.toString()
            } else if (1 == encryptMode) {
                urlRequest.data.encrypt = "2"
            } else if (3 == encryptMode || 4 == encryptMode) {
                urlRequest.data.encrypt = encryptMode.toString()
            } else {
                LCLogger.e(tag, "encryptMode is  invalid parmeter")
            }
            urlRequest.data.type = "PBSV1"
        } else {
            urlRequest.data.encrypt = encryptMode.toString()
        }
        var urlResponse: GetPlaybackTransferStreamUrlByFile_inside.Response? = null
        var result: IResult<*>? = null
        var exception: Exception? = null
        try {
            // Uses the severParameter host override, RTSP_TIMEOUT and the caller's requestId.
            result = RequestClient.request(
                LCApi.POST(
                    "things.media.GetPlaybackTransferStreamUrlByFile",
                    GetPlaybackTransferStreamUrlByFile_inside.ResponseData::class.java
                )
                    .setCodeFilterEnable(false)
                    .setHost { if (severParameter == null) null else severParameter.host } as IApi,
                urlRequest.data,
                RTSP_TIMEOUT,
                requestId
            )
        } catch (e: Exception) {
            exception = e
        }
        if (exception == null) {
            try {
                urlResponse = GetPlaybackTransferStreamUrlByFile_inside.Response()
                urlResponse.data =
                    result!!.data() as GetPlaybackTransferStreamUrlByFile_inside.ResponseData
            } catch (e: Exception) {
                exception = e
            }
        }

        if (exception != null) {
            exception.printStackTrace()
            if (exception is com.lc.stl.exception.BusinessException){
                result = LfResult.fail<GetPlaybackTransferStreamUrlByFile_inside.ResponseData>(
                    exception.errorCode,
                    exception.errorDescription,
                    exception.errorReminder
                )
            }
        }
        LCLogger.d("LOG_PLAY_STEP", "${context}_MTS_GetUrlEnd_" + System.currentTimeMillis())
        // Logs all three resource forms, including quic_resource, before the code is checked. Each
        // part prints as null when the response or its data is absent.
        LCLogger.e("306846", "resource = ${urlResponse?.data?.resource}  tl_resource = ${urlResponse?.data?.tls_resource} quicUrl = ${urlResponse?.data?.quic_resource}")
        UrlData.setCurrentTime(System.currentTimeMillis())
        val code = filtration(result)
        // Only a filtered 0 is success. The TLS choice and the -102, -103 and -104 codes follow
        // getRecordPlayAddress, except that a missing data object still returns the URLData with
        // "-102".
        if (code == 0) {
            if (urlResponse != null && urlResponse!!.data != null) {
                if (isTls) {
                    if (urlResponse!!.data.tls_resource != null) {
                        UrlData.setUrl(urlResponse!!.data.tls_resource)
                        UrlData.setSslTime(
                            if (result!!.apiCost() == null) 0 else result!!.apiCost().sslCost()
                        )
                        UrlData.setTotalTime(
                            if (result!!.apiCost() == null) 0 else result!!.apiCost().totalCost()
                        )
                    } else {
                        LCLogger.e(
                            tag, "GetRecordPlayAddressEx success resp.data." +
                                    "tls_resource is null"
                        )
                        UrlData.setUrl(DATA_TLS_RESOURCR_NULL.toString())
                    }
                } else {
                    if (urlResponse!!.data.resource != null) {
                        UrlData.setUrl(urlResponse!!.data.resource)
                        UrlData.setSslTime(
                            if (result!!.apiCost() == null) 0 else result!!.apiCost().sslCost()
                        )
                        UrlData.setTotalTime(
                            if (result!!.apiCost() == null) 0 else result!!.apiCost().totalCost()
                        )
                    } else {
                        LCLogger.e(
                            tag,
                            "GetRecordPlayAddressEx success resp.data.resource is null"
                        )
                        UrlData.setUrl(RESP_DATA_RESOURCR_NULL.toString())
                    }
                }
            } else {
                LCLogger.e(tag, "GetRecordPlayAddressEx success data is null")
                UrlData.setUrl(DATA_NULL.toString())
            }
        } else {
            UrlData.setUrl(code.toString())
            LCLogger.d(tag, "GetRecordPlayAddressEx faied" + code)
        }
        return UrlData
    }

    /**
     * Submits a task to CustomExecutor and returns its Future at once. The task asks
     * cloud.record.GenerateRecordUrlById for a cloud-record URL and posts what=2, arg1=0,
     * arg2=restID with a ResponseData to handler. The Future is there for the caller's own use,
     * such as cancelling.
     */
    fun queryGenerateRecordUrlById(
            deviceSn: String, channelId: Int, psw: String, recordId: Long, type: String,
            region: String?, recordPath: String?, restID: Int, context: Long, handler: Handler,
            devicePid: String?,
    ): Future<*> {
        return CustomExecutor.instance!!.sumbit(
            Runnable {
                LCLogger.d("LOG_PLAY_STEP", "${context}_MTS_GetUrlBegin_" + System.currentTimeMillis())
                // If PlayWindowUtils.getCloudPassword, which also receives the handler and restID,
                // returns false, the task ends without posting any message from this method. A
                // null devicePid is passed as "".
                if (!PlayWindowUtils.getCloudPassword(
                                psw, deviceSn, devicePid?:"", channelId,
                                restID, handler
                        )
                ) {
                    return@Runnable
                }
                val urlRequest = GenerateRecordUrlById_inside()
                urlRequest.data.deviceId = deviceSn
                urlRequest.data.channelId = channelId.toString()
                urlRequest.data.recordId = recordId
                urlRequest.data.type = type
                urlRequest.data.region = region
                urlRequest.data.recordPath = recordPath
                urlRequest.data.productId =devicePid
                LCLogger.d("LOG_PLAY_STEP", "recordId:$recordId")
                var urlResponse: GenerateRecordUrlById_inside.Response? =
                    null
                var result: IResult<*>? = null
                var exception: Exception? = null
                try {
                    // Uses the default host, no request id, and 5000 as the timeout argument,
                    // unlike the stream-URL calls that pass RTSP_TIMEOUT.
                    result = RequestClient.request(
                        LCApi.POST(
                            "cloud.record.GenerateRecordUrlById",
                            GenerateRecordUrlById_inside.ResponseData::class.java
                        )
                            .setCodeFilterEnable(false) as IApi,
                        urlRequest.data,
                        5000
                    )
                } catch (e: Exception) {
                    exception = e
                }
                if (exception == null) {
                    try {
                        urlResponse =
                            GenerateRecordUrlById_inside.Response()
                        urlResponse.data =
                            result!!.data() as GenerateRecordUrlById_inside.ResponseData
                    } catch (e: Exception) {
                        exception = e
                    }
                }
                if (exception != null) {
                    exception.printStackTrace()
                    if (exception is com.lc.stl.exception.BusinessException){
                        result = LfResult.fail< GenerateRecordUrlById_inside.ResponseData>(
                            exception.errorCode,
                            exception.errorDescription,
                            exception.errorReminder
                        )
                    }

                }
                LCLogger.d(
                    "LOG_PLAY_STEP",
                    "${context}_MTS_GetUrlEnd_" + System.currentTimeMillis()
                )
                val code = filtration(result)
                // On success with a url, the server's ResponseData is posted as it is. A success
                // without a url or without data posts a ResponseData whose url is empty. A failure
                // posts a new ResponseData whose url is the code as text. All three share what=2
                // and arg2=restID, so the receiver tells them apart by the url.
                if (code == 0) {
                    if (urlResponse != null && urlResponse.data != null) {
                        if (urlResponse.data.url != null) {
                            handler.obtainMessage(
                                2,
                                0,
                                restID,
                                urlResponse.data
                            ).sendToTarget()
                        } else {
                            LCLogger.d(
                                tag,
                                "queryGenerateRecordUrlById success, but response data is null"
                            )
                            // These guards ensure there is a ResponseData to post. Setting url to
                            // "" marks success without an address, which keeps it apart from the
                            // numeric text sent on failure.
                            if (urlResponse == null) {
                                urlResponse =
                                    GenerateRecordUrlById_inside.Response()
                            }
                            if (urlResponse.data == null) {
                                urlResponse.data =
                                    GenerateRecordUrlById_inside.ResponseData()
                            }
                            urlResponse.data.url = ""
                            handler.obtainMessage(
                                2,
                                0,
                                restID,
                                urlResponse.data
                            ).sendToTarget()
                        }
                    } else {
                        LCLogger.d(
                            tag,
                            "queryGenerateRecordUrlById success, but response data is null"
                        )
                        if (urlResponse == null) {
                            urlResponse =
                                GenerateRecordUrlById_inside.Response()
                        }
                        if (urlResponse.data == null) {
                            urlResponse.data =
                                GenerateRecordUrlById_inside.ResponseData()
                        }
                        urlResponse.data.url = ""
                        handler.obtainMessage(
                            2,
                            0,
                            restID,
                            urlResponse.data
                        ).sendToTarget()
                    }
                } else {
                    // The failure code, for example "-1" or "500", goes into url so the receiver
                    // can tell a failure apart from an empty-url success.
                    val errorData = GenerateRecordUrlById_inside.ResponseData()
                    errorData.url = code.toString()
                    handler.obtainMessage(
                        2,
                        0,
                        restID,
                        errorData
                    ).sendToTarget()
                    LCLogger.d(tag, "queryGenerateRecordUrlById faied$code")
                }
            }
        )
    }

    /**
     * Follows the same executor-and-handler pattern as queryGenerateRecordUrlById, but against
     * cloud.record.GetCloudDiskUrlById. It has no password check and no product id, and uses
     * message what=8 with arg2=restID.
     */
    fun queryGetCloudDiskRecordUrlById(
        deviceSn: String?, channelId: Int, recordId: Long, type: String?,
        region: String?, recordPath: String?, restID: Int, context: Long, handler: Handler
    ): Future<*> {
        return CustomExecutor.instance!!.sumbit(
            Runnable {
                LCLogger.d("LOG_PLAY_STEP", "${context}_MTS_GetUrlBegin_" + System.currentTimeMillis())
                val urlRequest = GetCloudDiskUrlById_inside()
                urlRequest.data.deviceId = deviceSn
                urlRequest.data.channelId = channelId.toString()
                urlRequest.data.recordId = recordId
                urlRequest.data.type = type
                urlRequest.data.region = region
                urlRequest.data.recordPath = recordPath
                LCLogger.d("queryGetCloudDiskRecordUrlById", "recordId:$recordId")
                var urlResponse: GetCloudDiskUrlById_inside.Response? =
                    null
                var result: IResult<*>? = null
                var exception: Exception? = null
                try {
                    result = RequestClient.request(
                        LCApi.POST(
                            "cloud.record.GetCloudDiskUrlById",
                            GetCloudDiskUrlById_inside.ResponseData::class.java
                        )
                            .setCodeFilterEnable(false) as IApi,
                        urlRequest.data,
                        5000
                    )
                } catch (e: Exception) {
                    exception = e
                }
                if (exception == null) {
                    try {
                        urlResponse =
                            GetCloudDiskUrlById_inside.Response()
                        urlResponse.data =
                            result!!.data() as GetCloudDiskUrlById_inside.ResponseData
                    } catch (e: Exception) {
                        exception = e
                    }
                }
                if (exception != null) {
                    exception.printStackTrace()
                    if (exception is com.lc.stl.exception.BusinessException){
                        result = LfResult.fail< GetCloudDiskUrlById_inside.ResponseData>(
                            exception.errorCode,
                            exception.errorDescription,
                            exception.errorReminder
                        )
                    }
                }
                LCLogger.d(
                    "LOG_PLAY_STEP",
                    "${context}_MTS_GetUrlEnd_" + System.currentTimeMillis()
                )
                LCLogger.d("LOG_PLAY_STEP", "${context}restID$restID")
                val code = filtration(result)
                // Outcomes mirror the other cloud call: the server data when url is present, an
                // empty url when url or data is missing, and the code as text on failure. Each is
                // posted with what=8.
                if (code == 0) {
                    if (urlResponse != null && urlResponse.data != null) {
                        if (urlResponse.data.url != null) {
                            handler.obtainMessage(
                                8,
                                0,
                                restID,
                                urlResponse.data
                            ).sendToTarget()
                        } else {
                            LCLogger.d(
                                tag,
                                "queryGenerateRecordUrlById success, but response data is null"
                            )
                            if (urlResponse == null) {
                                urlResponse =
                                    GetCloudDiskUrlById_inside.Response()
                            }
                            if (urlResponse.data == null) {
                                urlResponse.data =
                                    GetCloudDiskUrlById_inside.ResponseData()
                            }
                            urlResponse.data.url = ""
                            handler.obtainMessage(
                                8,
                                0,
                                restID,
                                urlResponse.data
                            ).sendToTarget()
                        }
                    } else {
                        LCLogger.d(
                            tag,
                            "queryGenerateRecordUrlById success, but response data is null"
                        )
                        if (urlResponse == null) {
                            urlResponse =
                               GetCloudDiskUrlById_inside.Response()
                        }
                        if (urlResponse.data == null) {
                            urlResponse.data =
                                GetCloudDiskUrlById_inside.ResponseData()
                        }
                        urlResponse.data.url = ""
                        handler.obtainMessage(
                            8,
                            0,
                            restID,
                            urlResponse.data
                        ).sendToTarget()
                    }
                } else {
                    val errorData =
                        GetCloudDiskUrlById_inside.ResponseData()
                    errorData.url = code.toString()
                    handler.obtainMessage(
                        8,
                        0,
                        restID,
                        errorData
                    ).sendToTarget()
                    LCLogger.d(tag, "queryGenerateRecordUrlById faied$code")
                }
            }
        )
    }

    //设备SD录像
    fun getRecordPlayAddressEx(
        psw: String, deviceSn: String?, channelId: Int, fileId: String?,
        encryptMode: Int, isOPT: Int, context: String, isTls: Boolean,
        targert: Int, handler: Handler, index: Int, flowLimit:Boolean,
        devicePid: String?, severParameter: ProxySeverParameter?,quic: String?
    ) {
        // Device-storage overload that runs on a new raw Thread and returns nothing. The result is
        // posted to handler with what 6 when isOPT == 1 and 1 otherwise, arg1 = index, arg2 =
        // targert and obj = the URLData. Compared with the blocking overload, it takes
        // flowTimeLimit from flowLimit, uses flowMode 1, forwards quic, and fills the QUIC URL as
        // well.
        Thread {
            val UrlData = URLData()
            LCLogger.d("LOG_PLAY_STEP",  "${context}_MTS_GetUrlBegin_" + System.currentTimeMillis())
            // If PlayWindowUtils.getDevPassword returns false, the thread ends without posting a
            // URL message. A null deviceSn or devicePid is passed to it as "".
            if (!PlayWindowUtils.getDevPassword(
                    psw, deviceSn?:"", devicePid?:"", channelId,
                    targert, handler
                )
            ) {
                return@Thread
            }
            val urlRequest = GetPlaybackTransferStreamUrlByFile_inside()
            urlRequest.data.deviceId = deviceSn
            urlRequest.data.channelId = channelId.toString()
            urlRequest.data.recordId = fileId
            urlRequest.data.flowTimeLimit = flowLimit
            urlRequest.data.productId =devicePid
            urlRequest.data.flowMode = 1
            urlRequest.data.quic = quic
            LCLogger.d("DownLoad........",urlRequest.toString())
            LCLogger.d("306846",urlRequest.toString())
            LCLogger.d("DownLoad........flowTimeLimit", urlRequest.data.flowTimeLimit.toString())
            LCLogger.d("DownLoad........pid", urlRequest.data.productId.toString())
            // With isOPT == 1, 0 goes out as "0", 1 as "2", and 3 and 4 unchanged. Other values
            // are logged and leave encrypt unset, and type is "PBSV1".
            if (isOPT == 1) {
                if (0 == encryptMode) {
                    urlRequest.data.encrypt = "0"
                } else if (1 == encryptMode) {
                    urlRequest.data.encrypt = "2"
                } else if (3 == encryptMode || 4 == encryptMode) {
                    urlRequest.data.encrypt = encryptMode.toString()
                } else {
                    LCLogger.e(tag, "encryptMode is  invalid parmeter")
                }
                urlRequest.data.type = "PBSV1"
            } else {
                urlRequest.data.encrypt = encryptMode.toString()
            }
            var urlResponse: GetPlaybackTransferStreamUrlByFile_inside.Response? = null
            var result: IResult<*>? = null
            var exception: Exception? = null
            try {
                // Uses the severParameter host override and RTSP_TIMEOUT, but passes no request
                // id.
                result = RequestClient.request(
                    LCApi.POST("things.media.GetPlaybackTransferStreamUrlByFile",GetPlaybackTransferStreamUrlByFile_inside.ResponseData::class.java,)
                        .setCodeFilterEnable(false)
                        .setHost { if (severParameter == null) null else severParameter.host } as IApi,
                    urlRequest.data,
                    RTSP_TIMEOUT
                )
            } catch (e: Exception) {
                exception = e
            }
            if (exception == null) {
                try {
                    urlResponse = GetPlaybackTransferStreamUrlByFile_inside.Response()
                    urlResponse.data =
                        result!!.data() as GetPlaybackTransferStreamUrlByFile_inside.ResponseData
                } catch (e: Exception) {
                    exception = e
                }
            }

            if (exception != null) {
                exception.printStackTrace()
                if (exception is com.lc.stl.exception.BusinessException){
                    result = LfResult.fail<GetPlaybackTransferStreamUrlByFile_inside.ResponseData>(
                        exception.errorCode,
                        exception.errorDescription,
                        exception.errorReminder
                    )
                }
            }
            LCLogger.d("LOG_PLAY_STEP",  "${context}_MTS_GetUrlEnd_" + System.currentTimeMillis())
            LCLogger.d("306846",urlResponse.toString())
            UrlData.setCurrentTime(System.currentTimeMillis())
            val code = filtration(result)
            // The literal "-103", "-104" and "-102" match DATA_TLS_RESOURCR_NULL,
            // RESP_DATA_RESOURCR_NULL and DATA_NULL, so receivers can check both overloads the
            // same way.
            if (code == 0) {
                if (urlResponse != null && urlResponse.data != null) {
                    if (isTls) {
                        if (urlResponse.data.tls_resource != null) {
                            UrlData.setUrl(urlResponse.data.tls_resource)
                            UrlData.setSslTime(
                                if (result!!.apiCost() == null) 0 else result!!.apiCost().sslCost()
                            )
                            UrlData.setTotalTime(
                                if (result!!.apiCost() == null) 0 else result!!.apiCost().totalCost()
                            )
                        } else {
                            LCLogger.e(
                                tag, "GetRecordPlayAddressEx success resp.data." +
                                        "tls_resource is null"
                            )
                            UrlData.setUrl("-103")
                        }
                    } else {
                        if (urlResponse.data.resource != null) {
                            UrlData.setUrl(urlResponse.data.resource)
                            UrlData.setSslTime(
                                if (result!!.apiCost() == null) 0 else result!!.apiCost().sslCost()
                            )
                            UrlData.setTotalTime(
                                if (result!!.apiCost() == null) 0 else result!!.apiCost().totalCost()
                            )
                        } else {
                            LCLogger.e(
                                tag,
                                "GetRecordPlayAddressEx success resp.data.resource is null"
                            )
                            UrlData.setUrl("-104")
                        }
                    }
                    // The QUIC URL is copied from quic_resource whichever of the TLS or plain
                    // branches ran, and it may be null.
                    UrlData.setQuic_url(urlResponse.data.quic_resource)
                } else {
                    // Both the URL and the QUIC URL carry the same code, for example "-102" here
                    // or "404" below, so a receiver that reads either one sees the failure.
                    UrlData.setUrl("-102")
                    UrlData.setQuic_url("-102")
                    LCLogger.e(tag, "GetRecordPlayAddressEx success data is null")
                }
            } else {
                UrlData.setUrl(code.toString())
                UrlData.setQuic_url(code.toString())
                LCLogger.d(tag, "GetRecordPlayAddressEx faied$code")
            }
            // The message is sent after every outcome that passed the password check, so the
            // receiver always gets a URLData, even if it only holds a code.
            handler.obtainMessage(
                if (isOPT == 1) 6 else 1,
                index,
                targert,
                UrlData
            ).sendToTarget()
        }.start()
    }

    /**
     * Blocks on common.service.GetServerConfig and converts each service entry into a ServerInfo
     * with host, type and port. Type 0 asks for "all", 1 for "p2p", and any other value, such as
     * 5, for "pss". The method returns null on failure or when the response has no services.
     */
    fun getServerConfig(type: Int): List<ServerInfo>? {
        val servicetype =
                when (type) {
                    0 -> "all"
                    1 -> "p2p"
                    else -> "pss"
                }
        val urlRequest = GetServerConfig_inside()
        urlRequest.data.type = servicetype
        var output: MutableList<ServerInfo>? = null
        var urlResponse: GetServerConfig_inside.Response? = null
        var result: IResult<*>? = null
        var exception: Exception? = null
        try {
            // Uses the default host and 5000 as the timeout argument, with no request id.
            result = RequestClient.request(
                    LCApi.POST("common.service.GetServerConfig",   GetServerConfig_inside.ResponseData::class.java).setCodeFilterEnable(
                                false
                            ) as IApi,
                    urlRequest.data,
                    5000
                )
        } catch (e: Exception) {
            exception = e
        }
        if (exception == null) {
            try {
                urlResponse = GetServerConfig_inside.Response()
                urlResponse.data =
                        result!!.data() as GetServerConfig_inside.ResponseData
            } catch (e: Exception) {
                exception = e
            }
        }

        if (exception != null) {
            exception.printStackTrace()
            if (exception is com.lc.stl.exception.BusinessException){
                result = LfResult.fail<GetServerConfig_inside.ResponseData>(
                    exception.errorCode,
                    exception.errorDescription,
                    exception.errorReminder
                )
            }
        }
        val code = filtration(result)
        if (code == 0) {
            // An empty services array passes this check and yields an empty list rather than null.
            if (urlResponse != null && urlResponse.data != null && urlResponse.data.services != null) {
                output = ArrayList()
                val size = urlResponse.data.services.size
                for (i in 0 until size) {
                    val info = ServerInfo()
                    val service_inside= urlResponse.data.services[i]
                    info.host = service_inside.host
                    info.type = service_inside.type
                    info.port = service_inside.port
                    (output as ArrayList<ServerInfo>).add(info)
                }
            } else {
                LCLogger.d(tag, "AsynGetServerConfig success data is null")
            }
        } else {
            LCLogger.d(tag, "AsynGetServerConfig faied" + code)
        }
        return output
    }

    /**
     * Starts one thread per server and returns true at once, before any login finishes and
     * regardless of how they end. Each thread builds its own HsviewClient_inside from the server's
     * host, protocol and IP, authenticated with the stored user name and password. It POSTs an
     * empty data object to the LoginStream URI, and success or failure shows up only in the log.
     */
    fun loginRemoteServers(servers: Array<ProxySeverParameter>): Boolean {
        val length = servers.size
        for (i in 0 until length) {
            Thread(Runnable {
                // Each thread reads its own entry by index, so changing the array after this call
                // returns can change what a thread that has not yet started will use.
                val parameter = servers[i]
                val httpClient = HsviewClient_inside()
                httpClient.setHost_inside(parameter.host,parameter.protocol)
                httpClient.setIP(parameter.ip)
                httpClient.setAuth(mUserName, mAuthPsw)
                try {
                    val uri = "/pcs/v1/things.media.LoginStream"
                    val method = "POST"
                    val body = "{\"data\":{}}"
                    val contentType = "application/json"
                    val timeoutInSecond = 10
                    // The call has a 10-second timeout, an empty extra argument and 0, and honours
                    // the server's keepAlive flag.
                    var ex = httpClient.requestWithUri(
                        uri, method, body, contentType,
                        timeoutInSecond, "", 0, parameter.keepAlive
                    )
                    // If a non-empty IP was set and the first attempt returned nothing or a code
                    // other than 200, the request is retried once with the IP cleared. The result
                    // of the retry is what gets logged.
                    if (parameter.ip != null && parameter.ip.length > 0 && (ex == null || ex!!.code != 200)
                    ) {
                        httpClient.setIP("")
                        ex = httpClient.requestWithUri(
                            uri, method, body, contentType,
                            timeoutInSecond, "", 0, parameter.keepAlive
                        )
                    }
                    if (ex != null) {
                        LCLogger.d(
                            "LCSDK_RestApi",
                            "loginRemoteServers: " + parameter.host + " respBody: " + ex!!.body
                        )
                    } else {
                        LCLogger.e(
                            "LCSDK_RestApi",
                            "loginRemoteServers: " + parameter.host + "fail"
                        )
                    }
                } catch (e: Exception) {
                    // Exceptions stay inside the thread and are only printed, so neither the
                    // caller nor the other threads see them.
                    e.printStackTrace()
                }
            }).start()
        }
        return true
    }

    /**
     * Runs on CustomExecutor to get a thumbnail stream URL for a time range. It builds a
     * GetRecordRestUrlTask from the source, waits for its URLData, and reports to handler. A URL
     * that is present posts the getMTSUrlOK status. What=9 with arg2=playReqTag is then posted in
     * every case, holding the URLData on success or null after any exception.
     */
    fun getRecordImageAddressByTime(
        playReqTag: Int,
        source: LCDevThumbTimeSource,
        iotManager: IotManager,
        handler: Handler
    ) {
        CustomExecutor.instance!!.sumbit(
            Runnable {
                try {
                    val did = source.did
                    val cid = source.cid
                    val streamType = source.streamType
                    // A null streamType is sent as "0".
                    val stream_type = streamType ?: "0"
                    val thumb_start_time = source.thumbStartTime
                    val thumb_end_time = source.thumbEndTime
                    val encryptMode = source.encryptMode
                    val opt = source.isOpt
                    // Every call gets a new request id from Utils.generateUUID.
                    val requestId = Utils.generateUUID()
                    val tls = source.isTls
                    // The server parameter comes from createSeverParameterV4, which receives the
                    // V4 stream URL together with a parameter built from the stream entry address.
                    val severParameter = LCSDKPlayHelper.createSeverParameterV4(
                        source.streamUrlV4,
                        LCSDKPlayHelper.createSeverParameter(source.streamEntryAddr)
                    )
                    val pid = source.pid
                    val bindDid = source.bindDid
                    val bindPid = source.bindPid
                    val bindCid = source.bindCid
                    // The task gets an empty restId, a quic flag of "1" or "0" taken from
                    // source.isQuic, and a final argument of 2.
                    val callable: Callable<*> = GetRecordRestUrlTask(
                        /*did*/ did, /*cid*/ cid,/*streamType*/ stream_type, /*thumbStartTime*/thumb_start_time,
                        /*thumbEndTime*/ thumb_end_time, /*encryptMode*/ encryptMode, /*opt*/ opt, /*requestId*/ requestId,
                        /*tls*/ tls, /*restId*/ "", /*severParameter*/ severParameter, /*pid*/ pid,
                        /*bindDid*/ bindDid, /*bindPid*/ bindPid, /*bindCid*/bindCid,
                        /*iotManager*/ iotManager, if (source.isQuic) "1" else "0", 2
                    )
                    // The inner task goes to the same executor and is awaited for at most 10
                    // seconds, while this outer task keeps its own executor thread busy. A
                    // timeout, an interruption or a failure inside the task throws into the catch
                    // below.
                    val callResult = CustomExecutor.instance!!.sumbit(callable)
                        .get(10, TimeUnit.SECONDS) as URLData?
                    if (callResult != null && (callResult.getUrl() != null || callResult.getQuic_url() != null)) {
                        handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getMTSUrlOK.value, callResult)
                            .sendToTarget()
                    }
                    // A null callResult throws here and goes to the catch. The catch posts
                    // getMTSUrlFail with the exception text, then what=9 with a null object.
                    LCLogger.d(tag, "LCSDK_PlayWindow rtspUrl : " + callResult!!.getUrl())
                    handler.obtainMessage(9,0,playReqTag,callResult).sendToTarget()
                } catch (e: Exception) {
                    handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.value,  e.toString())
                        .sendToTarget()
                    handler.obtainMessage(9,0,playReqTag, null).sendToTarget()
                    e.printStackTrace()
                }
            }
        )
    }

    /**
     * File-id counterpart of getRecordImageAddressByTime. It builds a GetRecordExRestUrlTask from
     * the source's file id and posts what=10 instead of 9. The 10-second wait, the OK and failure
     * status messages and the null object on exceptions all follow the same rules.
     */
    fun getRecordImageAddressByFileId(
        playReqTag: Int,
        source: LCDevThumbFileSource,
        iotManager: IotManager,
        handler: Handler
    ) {
        CustomExecutor.instance!!.sumbit(
            Runnable {
                try {
                    val did = source.did
                    val cid = source.cid
                    val fileId = source.fileId
                    val encryptMode = source.encryptMode
                    val opt = source.isOpt
                    val requestId = Utils.generateUUID()
                    val tls = source.isTls
                    val severParameter = LCSDKPlayHelper.createSeverParameterV4(
                        source.streamUrlV4,
                        LCSDKPlayHelper.createSeverParameter(source.streamEntryAddr)
                    )
                    val pid = source.pid
                    val bindDid = source.bindDid
                    val bindPid = source.bindPid
                    val bindCid = source.bindCid
                    // The task gets an empty restId, a quic flag of "1" or "0" taken from
                    // source.isQuic, and a final argument of 2.
                    val callable: Callable<*> = GetRecordExRestUrlTask(
                        /*did*/ did,/*cid*/ cid,  /*fileId*/ fileId.toString(),/*encryptMode*/ encryptMode,
                        /*opt*/ opt, /*requestId*/ requestId, /*tls*/ tls, /*restId*/ "", /*severParameter*/ severParameter,
                        /*pid*/ pid, /*bindDid*/ bindDid, /*bindPid*/ bindPid, /*bindCid*/bindCid,
                        /*iotManager*/ iotManager,  if (source.isQuic) "1" else "0",  2
                    )
                    // This wait is limited to 10 seconds as well. A timeout or task failure posts
                    // getMTSUrlFail and then what=10 with a null object.
                    val callResult = CustomExecutor.instance!!.sumbit(callable)
                        .get(10, TimeUnit.SECONDS) as URLData?
                    if (callResult != null && (callResult.getUrl() != null ||  callResult.getQuic_url() != null) ) {
                        handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getMTSUrlOK.value, callResult)
                            .sendToTarget()
                    }
                    LCLogger.d(tag, "LCSDK_PlayWindow rtspUrl : " + callResult!!.getUrl())
                    handler.obtainMessage(10,0,playReqTag,callResult).sendToTarget()
                } catch (e: Exception) {
                    handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.value,  e.toString())
                        .sendToTarget()
                    handler.obtainMessage(10,0,playReqTag, null).sendToTarget()
                    e.printStackTrace()
                }
            }
        )
    }

    /**
     * Calls HsviewClient_inside.resetAllAliveLogin on a new thread and returns true at once,
     * without waiting for it to finish.
     */
    fun resetAllAliveLogin(): Boolean {
        Thread { HsviewClient_inside.resetAllAliveLogin() }.start()
        return true
    }

    /**
     * Holds the local result codes written into URL fields, the timeout arguments and the shared
     * instance.
     */
    companion object {
        const val tag = "LCSDK_RestApi"
        /**
         * Negative codes put into a URL field as text when a success response lacks data (-102),
         * tls_resource (-103) or resource (-104). They stay apart from server codes and from
         * filtration's -1.
         */
        const val DATA_NULL = -102
        const val DATA_TLS_RESOURCR_NULL = -103
        const val RESP_DATA_RESOURCR_NULL = -104
        const val RESP_LONG_SASS_NULL = -106
        const val RESP_LONG_PASS_NULL = -105
        const val RESP_SHORT_LCSDK_NULL = -107
        /**
         * Timeout argument that the stream-URL requests pass to RequestClient.request. The
         * cloud-record and server-config calls pass 5000 instead.
         */
        const val RTSP_TIMEOUT = 20000
        const val DMS_TIMEOUT = 60000
        @Volatile
        private var sInstance: RestApi? = null
        val instance: RestApi
            @JvmStatic
            get() {
                if (null == sInstance) {
                    synchronized(RestApi::class.java) {
                        if (null == sInstance) {
                            sInstance = RestApi()
                        }
                    }
                }
                return sInstance!!
            }
    }
}
