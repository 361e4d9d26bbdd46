/*
 * Resolves playback URLs and device logins for the SDK's play windows on background tasks, and
 * reports results as android.os.Handler messages rather than return values. The Future-returning
 * methods submit a lambda to CustomExecutor. Inside that lambda the device password is obtained
 * first when the caller has none. A P2P port is then tried unless forceMts is set, and only when
 * that yields no port does the code fall back to a REST task for an MTS URL. Progress events
 * (LogEventStatus values carrying a timestamp or URLData) and final results go to the same
 * handler, so the receiver must dispatch on Message.what and match replies to requests through
 * arg1 (sub type or errno) and arg2 (playReqTag). Stage timings and status codes are also written
 * into the caller's AnalysisData.
 */
package com.lorreno.lcsdk.utils

import android.os.Handler
import android.text.TextUtils
import com.lc.lib.http.bean.IotManager
import com.lc.lib.http.client.RequestClient
import com.lc.media.components.dev.source.LCFileDevSource
import com.lc.media.components.utils.help.LCSDKPlayHelper
import com.lc.stl.exception.BusinessException
import com.lc.stl.util.lang.StringUtils
import com.lorreno.common.log.LCLogger
import com.lorreno.lc_common.rest.client.ProxySeverParameter
import com.lorreno.lcsdk.Data.AnalysisData
import com.lorreno.lcsdk.Data.URLData
import com.lorreno.lcsdk.LCSDK_Login
import com.lorreno.lcsdk.LCSDK_StatusCode
import com.lorreno.lcsdk.LCSDK_Utils
import com.lorreno.lcsdk.login.Login
import com.lorreno.lcsdk.rest.CustomExecutor
import com.lorreno.lcsdk.rest.DevPasswordAPI
import com.lorreno.lcsdk.rest.GetP2PUrlTask
import com.lorreno.lcsdk.rest.GetRTRestUrlTask
import com.lorreno.lcsdk.rest.GetRecordExRestUrlTask
import com.lorreno.lcsdk.rest.GetRecordRestUrlTask
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

object PlayWindowUtils {
    /**
     * Log tag for most lines here; the password lookups log under a separate literal tag instead.
     */
    private  val tag = "LCSDK"
    const val RTSP_TIMEOUT = 10
    /**
     * Milliseconds to wait for the P2P port when LCSDK_Login.isRelay is false. With isRelay true
     * the wait is P2P_WITHRELAY_TIMEOUT, 5000 ms, so without relay a port lookup slower than 50 ms
     * falls through to MTS.
     */
    const val P2P_WITHOUTRELAY_TIMEOUT = 50
    const val P2P_WITHRELAY_TIMEOUT = 5000
    /**
     * Passed as the timeout argument to Login.getNetSDKHandler in getDHHandle.
     */
    const val GETNETSDKHANDLE_TIMEOUT = 15000

    /**
     * The record-URL methods post PROTOCOL_RTSP or PROTOCOL_DHHTTP as Message.what for their play
     * replies, chosen by isOPT == 1.
     */
    const val PROTOCOL_RTSP = 1
    const val PROTOCOL_HLS = 2
    const val PROTOCOL_NETSDK = 3
    const val PROTOCOL_LOCAL = 4
    const val PROTOCOL_P2P = 5
    const val PROTOCOL_DHHTTP = 6
    const val PROTOCOL_HLS_DISK = 8

    /**
     * getRTUrl posts TYPE_PLAY_RT or TYPE_PLAY_DHHTTP as Message.what, and getDHHandle posts
     * TYPE_PLAY_DH_RT. TYPE_PLAY_DEV_RECORD (1) equals PROTOCOL_RTSP and
     * TYPE_PLAY_DEV_RECORD_DHHTTP (6) equals PROTOCOL_DHHTTP, so record replies arrive on those
     * same two what values.
     */
    const val TYPE_PLAY_RT = 0;
    const val TYPE_PLAY_DEV_RECORD = 1;
    const val TYPE_PLAY_CLOUD_RECORD = 2;
    const val TYPE_PLAY_DH_RT = 3;
    const val TYPE_RE_PLAY = 4
    const val TYPE_PLAY_DHHTTP = 5;
    const val TYPE_PLAY_DEV_RECORD_DHHTTP = 6;
    const val TYPE_RE_PLAY_P2P = 7
    const val TYPE_PLAY_CLOUD_DISK_RECORD = 8

    const val TYPE_DOWNLOAD_SD_THUMB_BY_TIME = 9
    const val TYPE_DOWNLOAD_SD_THUMB_BY_FILE_ID = 10

    /**
     * Password-lookup message codes. START is posted before the REST call, and TYPE_DEV_PASSWORD
     * carries the result data or an error string. Being negative keeps them apart from the play
     * and protocol codes declared above.
     */
    const val TYPE_DEV_PASSWORD_START = -100;
    const val TYPE_DEV_PASSWORD = -102;
    const val TYPE_RE_DEV_PASSWORD = -101;
    /**
     * Stored as the MTS status in AnalysisData when the URL request throws. It shares the value
     * -101 with TYPE_RE_DEV_PASSWORD, but here it is only stored as a status code and never posted
     * as a Message.what.
     */
    const val abnormal_info = -101;

    // sub type
    const val SUB_TYPE_MTS = 0;
    /**
     * SUB_TYPE values travel in arg1. SUB_TYPE_P2P means obj is a URL String built from a local
     * port. SUB_TYPE_MTS means obj is the URLData from the REST task, or null on failure.
     * SUB_TYPE_REST marks the password-lookup messages.
     */
    const val SUB_TYPE_P2P = 1;
    const val SUB_TYPE_REST = 2;
    const val USE_SIGNAL_LINK = 0;
    const val USE_SHARE_MAIN_LINK = 1; //使用分享主密码链接
    const val USE_SHARE_SUB_LINK = 2; //使用分享子密码链接

    /**
     * 获取登陆句柄
     * @param deviceSn
     * @param channelId
     * @param username
     * @param passwd
     * @param loginType
     * @param playReqTag -- only differ the same request
     */
    @JvmStatic
    fun getDHHandle(
        deviceSn: String?,
        channelId: Int,
        username: String?,
        passwd: String?,
        loginType: String?,
        playReqTag: Int,
        context: Long,
        handler: Handler,
        devP2PAk: String = "",
        devP2PSk: String = ""
    ): Future<*>? {
        // Without a password, fetches encoded credentials through getDHDevPassword, decodes them
        // and logs in with them; otherwise it logs in with username and passwd as given. The reply
        // is TYPE_PLAY_DH_RT with arg1 = Login's errno for deviceSn, arg2 = playReqTag and obj =
        // the NetSDK handle. When the lookup returns null nothing more is posted here, so the
        // receiver only sees the TYPE_DEV_PASSWORD "-1001" message that getDHDevPassword already
        // sent.
        return CustomExecutor.instance.sumbit {
            // A null or empty passwd triggers the lookup. In that branch the username argument is
            // ignored in favour of the decoded one.
            if (TextUtils.isEmpty(passwd)) {
                val result = getDHDevPassword(
                    passwd?: "", deviceSn?: "", "", channelId,
                    playReqTag, handler
                )
                if(result == null) {
                    // do nothing
                } else {
                    val enpwd = result.devicePassword
                    val enname = result.deviceUsername
                    // Both fields arrive encoded. Each is decoded with the SDK encryption IV from
                    // LCSDK_Utils and the deviceSn.
                    val pwd = StringUtils.decodeRTSPAuthString(LCSDK_Utils.getEncryptIV(), enpwd, deviceSn)
                    val username = StringUtils.decodeRTSPAuthString(LCSDK_Utils.getEncryptIV(), enname, deviceSn)
                    val netSdkHandle = Login.getInstance().getNetSDKHandler(
                        deviceSn,
                        username, pwd, loginType, GETNETSDKHANDLE_TIMEOUT, context, devP2PAk, devP2PSk);
                    // The errno is read after getNetSDKHandler returns and is sent in arg1
                    // alongside the handle, so the receiver gets both in one message.
                    val errno = Login.getInstance().getErrNo(deviceSn)
                    LCLogger.d(tag, "PlayWindowUtils->getDHHandle.netSdkHandler is$netSdkHandle")
                    handler.obtainMessage(TYPE_PLAY_DH_RT, errno, playReqTag, netSdkHandle).sendToTarget()
                }
            } else {
                val netSdkHandle: Long = Login.getInstance().getNetSDKHandler(
                    deviceSn,
                    username,
                    passwd,
                    loginType,
                    GETNETSDKHANDLE_TIMEOUT,
                    context,
                    devP2PAk,
                    devP2PSk
                )
                val errno = Login.getInstance().getErrNo(deviceSn)
                LCLogger.d(tag, "PlayWindowUtils->getDHHandle.netSdkHandler is$netSdkHandle")
                handler.obtainMessage(TYPE_PLAY_DH_RT, errno, playReqTag, netSdkHandle).sendToTarget()
            }
        }
    }

    /**
     * 获取设备本地录像播放
     * @param deviceSn
     * @param channelId
     * @param psw
     * @param encryptMode -- 1是加密  0 是未加密
     * @param playReqTag -- only differ the same request
     * @param forceMts -- 是否强制使用MTS(为true时不请求P2P端口)
     * @param context -- 请求设备信息透传，针对中继禁sdk设置
     */
    @JvmStatic
    fun getDevRecordUrl(
        bindDid: String,
        bindPid: String,
        bindCid: Int,
        deviceSn: String,
        channelId: Int,
        psw: String,
        subtype: String,
        startTime: Long,
        endTime: Long,
        encryptMode: Int,
        playReqTag: Int,
        forceMts: Boolean,
        isUseRep: Boolean,
        isOPT: Int,
        context: Long,
        handler: Handler,
        isTls: Boolean,
        requestId: String?,
        severParameter: ProxySeverParameter?,
        analysisData: AnalysisData,
        devicePid: String?,
        iotManager: IotManager?,
        quic: String?,
        fileType: Int
    ): Future<*> ?{
        // Resolves a device record URL for a time range. Three steps run in order on the executor.
        // First the password check, which stops the task if it fails. Next a P2P port attempt,
        // unless forceMts is set. Last an MTS REST fallback with a 10 s wait. Replies use
        // PROTOCOL_DHHTTP when isOPT == 1, else PROTOCOL_RTSP, with arg1 = SUB_TYPE_P2P or
        // SUB_TYPE_MTS and arg2 = playReqTag.
        return  CustomExecutor.instance.sumbit {
            LCLogger.d(tag, "PlayWindowUtils->getDevRecordUrl")
            // Uses psw if it is non-empty, otherwise fetches the password over REST. A false
            // return ends the task with no play message; getDevPassword has already posted the
            // error.
            if (!getDevPassword(
                    psw,
                    deviceSn,
                    devicePid ?: "",
                    channelId,
                    playReqTag,
                    handler
                )
            ) {
                //失败
                return@sumbit
            }

            //请求P2p
            if (!forceMts) {
                // The fourth argument is fixed at 0 here, while getRTUrl passes streamMode in that
                // position.
                val httpTask = GetP2PUrlTask(
                    deviceSn,
                    devicePid,
                    channelId,
                    0,
                    context
                )
                val sumbitFuture = CustomExecutor.instance.sumbit(httpTask)
                handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getP2PPortBegin.value, System.currentTimeMillis())
                    .sendToTarget()
                var port = 0
                try {
                    // isRelay picks the wait: true allows up to 5000 ms, false only 50 ms. For
                    // example, without relay a port that arrives after 120 ms is ignored and MTS
                    // is used.
                    val timeout = LCSDK_Login.getInstance().isRelay
                    // A timeout, a failed task, a non-Int result or a null result all leave port
                    // at 0. The catch swallows the exception; a null result becomes 0 through ?:.
                    port = sumbitFuture?.get(if (timeout) P2P_WITHRELAY_TIMEOUT.toLong() else P2P_WITHOUTRELAY_TIMEOUT.toLong(), TimeUnit.MILLISECONDS) as Int? ?: 0
                } catch (e: Exception) {
                }
                // Only a positive port counts as P2P success. Success returns at once, so MTS is
                // not requested.
                if (port > 0) {
                    handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getP2PPortOK.value, System.currentTimeMillis())
                        .sendToTarget()
                    val mP2pUrl =
                        if (isOPT == 1) {
                            // The DHHTTP form also embeds bindDid; the RTSP form takes only the
                            // port, channel, time range and encryption settings.
                            Utils.buildDHHTTPDevRecordUrl(port, channelId, subtype, startTime, endTime, encryptMode, bindDid)
                        } else {
                            Utils.buildDevRecordUrl(port, channelId, subtype, startTime, endTime, encryptMode)
                        }
                    LCLogger.d(tag, "LCSDK_PlayWindow p2pUrl : $mP2pUrl")
                    handler.obtainMessage(
                        if (isOPT == 1) PROTOCOL_DHHTTP else PROTOCOL_RTSP,
                        SUB_TYPE_P2P,
                        playReqTag,
                        mP2pUrl
                    )
                        .sendToTarget()
                    return@sumbit
                } else {
                    handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getP2PPortFail.value, System.currentTimeMillis())
                        .sendToTarget()
                }
            }
            // Reached when forceMts is true or the P2P attempt produced no port.
            handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getMTSUrlBegin.value, System.currentTimeMillis())
                .sendToTarget()
            try {
                // requestId and devicePid are asserted non-null with !!. A null one throws inside
                // this try and ends in the catch below with status -101.
                val myTask: Future<URLData?>? = CustomExecutor.instance.sumbit(
                    GetRecordRestUrlTask(
                        deviceSn,
                        channelId,
                        subtype,
                        startTime,
                        endTime,
                        encryptMode,
                        isOPT,
                        context,
                        isTls,
                        requestId!!,
                        severParameter,
                        devicePid!!,
                        bindDid,
                        bindPid,
                        bindCid,
                        iotManager,
                        quic,
                        fileType
                    )
                )
                // Waits at most 10 seconds; a TimeoutException goes to the catch.
                val response = myTask?.get(10, TimeUnit.SECONDS)
                if (response == null) {
                    analysisData.setMtsInfoStatCode(-1)
                } else {
                    // Counts as success when url or quic_url is non-null, so an empty string
                    // passes here. Status 0 and getMTSUrlOK carrying the URLData are posted before
                    // the play message.
                    if (response.url != null || response.quic_url != null) {
                        analysisData.setMtsInfoStatCode(0)
                        handler.obtainMessage(
                            LCSDK_StatusCode.LogEventStatus.getMTSUrlOK.value,
                            response
                        ).sendToTarget()
                    } else {
                        analysisData.setMtsInfoStatCode(-1)
                    }
                }
                // For a non-null response, the play message carries the URLData even when both URL
                // fields are null, so the receiver must check those fields itself.
                LCLogger.d(tag, "LCSDK_PlayWindow rtspUrl : " + response!!.url)
                handler.obtainMessage(
                    if (isOPT == 1) PROTOCOL_DHHTTP else PROTOCOL_RTSP,
                    SUB_TYPE_MTS,
                    playReqTag,
                    response
                )
                    .sendToTarget()
            } catch (e: Exception) {
                // Any exception records status -101 and a failure description. The description is
                // the exception message, or the exception's simple class name when the message is
                // empty.
                analysisData.setMtsInfoStatCode(abnormal_info)
                analysisData.failDesc = if (TextUtils.isEmpty(e.message)) {
                    e.javaClass.simpleName
                } else {
                    e.message ?: ""
                }
                handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.value, e.toString())
                    .sendToTarget()
                // A SUB_TYPE_MTS reply with null obj is still sent, so the window waiting on
                // playReqTag gets an answer on failure too.
                handler.obtainMessage(if (isOPT == 1) PROTOCOL_DHHTTP else PROTOCOL_RTSP, SUB_TYPE_MTS, playReqTag, null)
                    .sendToTarget()
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetches a file-based record URL directly through GetRecordExRestUrlTask, taking every
     * parameter from fileDevSource and skipping the password and P2P steps. Message.what is
     * PROTOCOL_DHHTTP or PROTOCOL_RTSP by fileDevSource.isOpt. index and targert pass through
     * unchanged as arg1 and arg2, so callers choose their own correlation values.
     */
    @JvmStatic
    fun getDevRecordExUrlByFile(index: Int, targert: Int, fileDevSource: LCFileDevSource, iotManager: IotManager?, handler: Handler): Future<*>? {
        return  CustomExecutor.instance.sumbit {
            try {
                // A fresh id is made for each call. It is passed to the task twice, once as is and
                // once as its string form.
                val requestId = Utils.generateUUID()
                // quic is sent as "1" when fileDevSource.isQuic is set, else "0". The result is
                // awaited for at most 10 seconds.
                var response = CustomExecutor.instance.sumbit(
                    GetRecordExRestUrlTask(
                        fileDevSource.did,
                        fileDevSource.cid,
                        fileDevSource.fileName?: "",
                        fileDevSource.encryptMode,
                        fileDevSource.isOpt,
                        requestId,
                        fileDevSource.isTls,
                        requestId.toString(),
                        LCSDKPlayHelper.createSeverParameterV4(
                            fileDevSource.streamUrlV4,
                            LCSDKPlayHelper.createSeverParameter(fileDevSource.streamEntryAddr)
                        ),
                        fileDevSource.pid,
                        fileDevSource.bindDid,
                        fileDevSource.bindPid,
                        fileDevSource.bindCid,
                        iotManager,
                        if (fileDevSource.isQuic) "1" else "0",
                        1
                    )
                ).get(10, TimeUnit.SECONDS)
                handler.obtainMessage(
                    if (fileDevSource.isOpt == 1) PROTOCOL_DHHTTP else PROTOCOL_RTSP,
                    index, targert, response).sendToTarget()
            } catch (e: Exception) {
                // On any failure the receiver still gets a URLData rather than null. Its url is
                // "-102" (TYPE_DEV_PASSWORD as text) in place of an address.
                var response = URLData()
                response.url = "$TYPE_DEV_PASSWORD"
                handler.obtainMessage(if (fileDevSource.isOpt == 1) PROTOCOL_DHHTTP else PROTOCOL_RTSP,
                    index, targert, response).sendToTarget()
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取设备本地录像播放(按文件)
     * @param deviceSn
     * @param channelId
     * @param psw
     * @param encryptMode -- 1是加密  0 是未加密
     * @param playReqTag -- only differ the same request
     * @param forceMts -- 是否强制使用MTS(为true时不请求P2P端口)
     * @param context -- 请求设备信息透传，针对中继禁sdk设置
     */
    @JvmStatic
    fun getDevRecordExUrl(
        bindDid: String,
        bindPid: String,
        bindCid: Int,
        deviceSn: String,
        channelId: Int,
        psw: String,
        fileId: String?,
        encryptMode: Int,
        playReqTag: Int,
        forceMts: Boolean,
        isUseRep: Boolean,
        isOPT: Int,
        context: Long,
        handler: Handler,
        isTls: Boolean,
        requestId: String?,
        severParameter: ProxySeverParameter?,
        analysisData: AnalysisData,
        devicePid: String?,
        iotManager: IotManager?,
        quic: String?
    ): Future<*> ?{
        // Follows the same flow as getDevRecordUrl, but selects the record by fileId instead of a
        // time range and subtype. The steps are the password check, then a P2P port unless
        // forceMts, then MTS via GetRecordExRestUrlTask. Messages use the same PROTOCOL_* what
        // values, sub types and playReqTag scheme.
        return  CustomExecutor.instance.sumbit {
            LCLogger.d(tag, "PlayWindowUtils->getDevRecordExUrl")
            if (!getDevPassword(
                    psw,
                    deviceSn,
                    devicePid ?: "",
                    channelId,
                    playReqTag,
                    handler
                )
            ) {
                //失败
                return@sumbit
            }
            //请求P2p
            if (!forceMts) {
                val httpTask = GetP2PUrlTask(
                    deviceSn,
                    devicePid,
                    channelId,
                    0,
                    context
                )
                val sumbitFuture = CustomExecutor.instance.sumbit(httpTask)
                handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getP2PPortBegin.value, System.currentTimeMillis())
                    .sendToTarget()
                var port = 0
                try {
                    val timeout = LCSDK_Login.getInstance().isRelay
                    port = sumbitFuture?.get(if (timeout) P2P_WITHRELAY_TIMEOUT.toLong() else P2P_WITHOUTRELAY_TIMEOUT.toLong(), TimeUnit.MILLISECONDS) as Int? ?: 0
                } catch (e: Exception) {
                }
                if (port > 0) {
                    handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getP2PPortOK.value, System.currentTimeMillis())
                        .sendToTarget()
                    val mP2pUrl =
                        if (isOPT == 1) {
                            // fileId may be null here and goes to the URL builders as is. The MTS
                            // branch below instead requires it non-null through !!.
                            Utils.buildDHHTTPDevRecordUrlEx(port, fileId, encryptMode, bindDid)
                        } else {
                            Utils.buildDevRecordUrlEx(port, fileId, encryptMode)
                        }
                    LCLogger.d(tag, "LCSDK_PlayWindow p2pUrl   : $mP2pUrl")
                    handler.obtainMessage(
                        if (isOPT == 1) PROTOCOL_DHHTTP else PROTOCOL_RTSP,
                        SUB_TYPE_P2P,
                        playReqTag,
                        mP2pUrl
                    )
                        .sendToTarget()
                    return@sumbit
                } else {
                    handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getP2PPortFail.value, System.currentTimeMillis())
                        .sendToTarget()
                }
            }
            // Reached when forceMts is true or no P2P port was obtained.
            handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getMTSUrlBegin.value, System.currentTimeMillis())
                .sendToTarget()
            try {
                // fileId, requestId and devicePid are asserted with !!. Any null one throws inside
                // the try and takes the catch path with status -101.
                val myTask: Future<URLData?>? = CustomExecutor.instance.sumbit(
                    GetRecordExRestUrlTask(
                        deviceSn,
                        channelId,
                        fileId!!,
                        encryptMode,
                        isOPT,
                        context,
                        isTls,
                        requestId!!,
                        severParameter,
                        devicePid!!,
                        bindDid,
                        bindPid,
                        bindCid,
                        iotManager,
                        quic,
                        1
                    )
                )
                val response = myTask?.get(10, TimeUnit.SECONDS)
                if (response == null) {
                    analysisData.setMtsInfoStatCode(-1)
                } else {
                    // Unlike getDevRecordUrl, an empty string counts as missing here: success
                    // needs url or quic_url to be non-empty.
                    if (!TextUtils.isEmpty(response.url) || !TextUtils.isEmpty(response.quic_url)) {
                        analysisData.setMtsInfoStatCode(0)
                        handler.obtainMessage(
                            LCSDK_StatusCode.LogEventStatus.getMTSUrlOK.value,
                            response
                        ).sendToTarget()
                    } else {
                        analysisData.setMtsInfoStatCode(-1)
                    }
                }
                // For a non-null response, the play reply is sent whether or not a URL was found,
                // so the receiver must check the URLData fields.
                LCLogger.d(tag, "LCSDK_PlayWindow rtspUrl  :  " + response!!.url)
                handler.obtainMessage(
                    if (isOPT == 1) PROTOCOL_DHHTTP else PROTOCOL_RTSP,
                    SUB_TYPE_MTS,
                    playReqTag,
                    response
                )
                    .sendToTarget()
            } catch (e: Exception) {
                // Timeouts, task failures and the !! checks all end here. The status becomes -101,
                // and failDesc falls back to the exception's class name when the message is empty.
                analysisData.setMtsInfoStatCode(abnormal_info)
                analysisData.failDesc = if (TextUtils.isEmpty(e.message)) {
                    e.javaClass.simpleName
                } else {
                    e.message ?: ""
                }
                handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.value, e.toString())
                    .sendToTarget()
                handler.obtainMessage(if (isOPT == 1) PROTOCOL_DHHTTP else PROTOCOL_RTSP, SUB_TYPE_MTS, playReqTag, null)
                    .sendToTarget()
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取设备密码
     * @param psw
     * @param did
     * @param cid
     * @param playReqTag
     * @param handler
     */
    @JvmStatic
    fun getDevPassword(
        psw: String,
        did: String,
        pid: String,
        cid: Int,
        playReqTag: Int,
        handler: Handler
    ): Boolean {
        // Runs on the caller's thread and makes the REST request inline; the callers shown here
        // invoke it from inside executor tasks. With a non-empty psw it returns true at once and
        // posts nothing. Otherwise it posts TYPE_DEV_PASSWORD_START, then TYPE_DEV_PASSWORD with
        // arg1 = SUB_TYPE_REST, arg2 = playReqTag and obj set to either the response data (returns
        // true) or "-1001" (returns false). Only BusinessException is caught. The log masks a
        // non-empty psw as asterisks.
        LCLogger.d(
            "306846",
            "getDevPassword start" + " psw:" + (if (TextUtils.isEmpty(psw)) "" else "******") + " did:" + did + " pid:" + pid + " cid:" + cid + " playReqTag:" + playReqTag
        )
        // A non-empty psw is taken as given, without contacting the server.
        if (!TextUtils.isEmpty(psw)) //Device password is not null not to obtain the device password
        {
            return true
        } else {
            try {
                handler.obtainMessage(TYPE_DEV_PASSWORD_START, SUB_TYPE_REST, playReqTag).sendToTarget()
                val response = RequestClient.request(
                    DevPasswordAPI.devPasswordApi,
                    DevPasswordAPI.DevPasswordRequest(did, pid, cid.toString())
                )
                // Non-null data alone counts as success; its fields are not inspected here.
                if (response.data() != null) {
                    handler.obtainMessage(TYPE_DEV_PASSWORD, SUB_TYPE_REST, playReqTag, response.data()).sendToTarget()
                    return true
                } else {
                    handler.obtainMessage(TYPE_DEV_PASSWORD, SUB_TYPE_REST, playReqTag, "-1001").sendToTarget()
                }
            } catch (e: BusinessException) {
                // The error code is only logged. The receiver gets the same "-1001" as in the
                // empty-data case, so it cannot tell the two failures apart.
                LCLogger.d("306846", "getDevPassword exception " + e.message + "  " + e.errorCode)
                handler.obtainMessage(TYPE_DEV_PASSWORD, SUB_TYPE_REST, playReqTag, "-1001").sendToTarget()
            }
            return false
        }
    }

    /**
     * 获取设备密码
     * @param psw
     * @param did
     * @param cid
     * @param playReqTag
     * @param handler
     */
    @JvmStatic
    fun getCloudPassword(
        psw: String,
        did: String,
        pid:String,
        cid: Int,
        playReqTag: Int,
        handler: Handler
    ): Boolean {
        // Same steps, messages and return rule as getDevPassword, except that the failure string
        // posted to the receiver is "-1002" instead of "-1001".
        LCLogger.d(
            "306846",
            "getCloudPassword start" + " psw:" + (if (TextUtils.isEmpty(psw)) "" else "******") + " did:" + did + " pid:" + pid + " cid:" + cid + " playReqTag:" + playReqTag
        )
        if (!TextUtils.isEmpty(psw)) //Device password is not null not to obtain the device password
        {
            return true
        } else {
            try {
                handler.obtainMessage(TYPE_DEV_PASSWORD_START, SUB_TYPE_REST, playReqTag).sendToTarget()
                val response = RequestClient.request(
                    DevPasswordAPI.devPasswordApi,
                    DevPasswordAPI.DevPasswordRequest(did,pid, cid.toString())
                )
                if (response.data() != null) {
                    handler.obtainMessage(TYPE_DEV_PASSWORD, SUB_TYPE_REST, playReqTag, response.data()).sendToTarget()
                    return true
                } else {
                    handler.obtainMessage(TYPE_DEV_PASSWORD, SUB_TYPE_REST, playReqTag, "-1002").sendToTarget()
                }
            } catch (e: BusinessException) {
                LCLogger.d("306846", "getDevPassword exception " + e.message + "  " + e.errorCode)
                handler.obtainMessage(TYPE_DEV_PASSWORD, SUB_TYPE_REST, playReqTag, "-1002").sendToTarget()
            }
            return false
        }
    }

    /**
     * Always performs the REST lookup; psw is only logged in masked form and never tested. It
     * posts the same START and TYPE_DEV_PASSWORD messages as getDevPassword, with "-1001" on
     * failure. It also returns the data cast to DevPasswordResponse so getDHHandle can decode the
     * username and password, or null after empty data or a BusinessException.
     */
    @JvmStatic
    internal fun getDHDevPassword(
        psw: String,
        did: String,
        pid: String,
        cid: Int,
        playReqTag: Int,
        handler: Handler
        ): DevPasswordAPI.DevPasswordResponse? {
            LCLogger.d(
                "306846",
                "getDevPassword start" + " psw:" + (if (TextUtils.isEmpty(psw)) "" else "******") + " did:" + did + " pid:" + pid + " cid:" + cid + " playReqTag:" + playReqTag
            )
            try {
                handler.obtainMessage(TYPE_DEV_PASSWORD_START, SUB_TYPE_REST, playReqTag).sendToTarget()
                val response = RequestClient.request(
                    DevPasswordAPI.devPasswordApi,
                    DevPasswordAPI.DevPasswordRequest(did, pid,cid.toString())
                )
                if (response.data() != null) {
                    handler.obtainMessage(TYPE_DEV_PASSWORD, SUB_TYPE_REST, playReqTag, response.data())
                        .sendToTarget()
                    // The object returned here is the same one just posted as the message obj.
                    return response.data() as DevPasswordAPI.DevPasswordResponse?
                } else {
                    handler.obtainMessage(TYPE_DEV_PASSWORD, SUB_TYPE_REST, playReqTag, "-1001").sendToTarget()
                }
            } catch (e: BusinessException) {
                LCLogger.d("306846", "getDevPassword exception " + e.message + "  " + e.errorCode)
                handler.obtainMessage(TYPE_DEV_PASSWORD, SUB_TYPE_REST, playReqTag, "-1001").sendToTarget()
            }
            return null
        }


    /**
     * 获取RTSP播放地址
     * @param deviceSn
     * @param channelId
     * @param psw
     * @param streamMode -- 0是主码流 1辅码流
     * @param encryptMode -- 1是加密  0 是未加密
     * @param playReqTag -- only differ the same request
     * @param forceMts -- 是否强制使用MTS(为true时不请求P2P端口)
     * @param context 请求设备信息透传，针对中继禁sdk设置
     */
    @JvmStatic
    fun getRTUrl(
        bindDid: String,
        bindPid: String,
        bindCid: Int,
        deviceSn: String,
        channelId: Int,
        psw: String,
        streamMode: Int,
        encryptMode: Int,
        playReqTag: Int,
        forceMts: Boolean,
        isUseRep: Boolean,
        isOPT: Int,
        context: Long,
        handler: Handler,
        isSharedLink: Boolean,
        skipAuth: String?,
        isTls: Boolean,
        requestId: String?,
        severParameter: ProxySeverParameter?,
        isAssistFrame: Int,
        analysisData: AnalysisData,
        imageSize: Int,
        devicePid: String?,
        iotManager: IotManager?,
        quic: String?
    ): Future<*> ?{
        // Resolves a live-stream URL in three steps: password check, then a P2P port unless
        // forceMts, then an MTS fallback via GetRTRestUrlTask. Replies use TYPE_PLAY_DHHTTP when
        // isOPT == 1, else TYPE_PLAY_RT; these differ from the PROTOCOL_* codes the record methods
        // post. setGenerateUrlCost is written by each stage that finishes, so an MTS fallback
        // overwrites the P2P duration.
        return CustomExecutor.instance.sumbit {
            LCLogger.d("LCSDK", "PlayWindowUtils->getRTUrl")
            if (!getDevPassword(
                    psw,
                    deviceSn,
                    devicePid ?: "",
                    channelId,
                    playReqTag,
                    handler
                )
            ) {
                return@sumbit
            }
            //请求P2p
            if (!forceMts) {
                handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getP2PPortBegin.value, System.currentTimeMillis())
                    .sendToTarget()
                LCLogger.d("LCSDK", " deviceSn:$deviceSn p2pPort  : start")
                val httpTask = GetP2PUrlTask(deviceSn, devicePid, channelId, streamMode, context)
                /*
                 * 1.当需要播放的是回源设备的时候，需要获取P2P端口超时停留较长时间后就跳出
                 * 2.当不需要播放回源设备的时候，P2P端口获取超时50毫秒后跳出
                 */
                val preTime = System.currentTimeMillis()
                // preTime is taken before submit, so the measured cost includes any queueing on
                // CustomExecutor as well as the wait itself.
                val sumbitFuture = CustomExecutor.instance.sumbit(httpTask)
                var port = 0
                try {
                    val timeout = LCSDK_Login.getInstance().isRelay
                    port = sumbitFuture?.get(if (timeout) P2P_WITHRELAY_TIMEOUT.toLong() else P2P_WITHOUTRELAY_TIMEOUT.toLong(), TimeUnit.MILLISECONDS) as Int? ?: 0
                    // Recorded only when get returns normally. On a timeout the catch just logs,
                    // and no P2P cost is stored.
                    analysisData.setGenerateUrlCost(System.currentTimeMillis() - preTime)
                } catch (e: Exception) {
                    LCLogger.d("LCSDK", e.toString())
                }
                LCLogger.d("LCSDK", " deviceSn:$deviceSn p2pPort  : $port")
                if (port > 0) {
                    handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getP2PPortOK.value, System.currentTimeMillis())
                        .sendToTarget()
                    val mP2pUrl =
                        if (isOPT == 1) {
                            // The DHHTTP builder additionally takes isSharedLink, imageSize and a
                            // trailing 1, none of which buildP2pUrl receives.
                            Utils.buildDHHTTPP2pUrl(
                                port,
                                channelId,
                                streamMode,
                                encryptMode,
                                isSharedLink,
                                isAssistFrame,
                                imageSize,
                                1
                            )
                        } else {
                            Utils.buildP2pUrl(port, channelId, streamMode, encryptMode, isAssistFrame)
                        }
                    LCLogger.d("LCSDK", "LCSDK_PlayWindow p2pUrl  $mP2pUrl")
                    // A P2P reply carries the URL String as obj with arg1 = SUB_TYPE_P2P, then the
                    // task returns without contacting MTS.
                    handler.obtainMessage(
                        if (isOPT == 1) TYPE_PLAY_DHHTTP else TYPE_PLAY_RT,
                        SUB_TYPE_P2P,
                        playReqTag,
                        mP2pUrl
                    ).sendToTarget()
                    return@sumbit
                } else {
                    handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getP2PPortFail.value, System.currentTimeMillis())
                        .sendToTarget()
                }
            }
            handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getMTSUrlBegin.value, System.currentTimeMillis())
                .sendToTarget()
            // Restarts the clock so the MTS cost excludes the P2P attempt.
            val preTime = System.currentTimeMillis()
            try {
                // skipAuth, requestId and devicePid are asserted with !!. A null one throws inside
                // this try and ends in the catch with status -101.
                val myTask = GetRTRestUrlTask(
                    deviceSn,
                    channelId,
                    streamMode,
                    encryptMode,
                    isOPT,
                    context,
                    isSharedLink,
                    skipAuth!!,
                    isTls,
                    requestId!!,
                    severParameter,
                    isAssistFrame,
                    imageSize,
                    devicePid!!,
                    bindDid,
                    bindPid,
                    bindCid,
                    1,
                    iotManager,
                    quic
                )
                // Waits at most 10 seconds for the task, and the cost is measured from preTime.
                val response = CustomExecutor.instance.sumbit(myTask).get(10, TimeUnit.SECONDS) as URLData?
                analysisData.setGenerateUrlCost(System.currentTimeMillis() - preTime)
                // A null response, or one with both url and quic_url empty, gets status -1 and a
                // null play reply. The task then ends without posting getMTSUrlOK or
                // getMTSUrlFail.
                if (response == null) {
                    analysisData.setMtsInfoStatCode(-1)
                    handler.obtainMessage(if (isOPT == 1) TYPE_PLAY_DHHTTP else TYPE_PLAY_RT, SUB_TYPE_MTS, playReqTag, null)
                        .sendToTarget()
                    return@sumbit
                } else {
                    if (TextUtils.isEmpty(response.url) && TextUtils.isEmpty(response.quic_url)) {
                        analysisData.setMtsInfoStatCode(-1)
                        handler.obtainMessage(if (isOPT == 1) TYPE_PLAY_DHHTTP else TYPE_PLAY_RT, SUB_TYPE_MTS, playReqTag, null)
                            .sendToTarget()
                        return@sumbit
                    }
                    // Only this path posts getMTSUrlOK before the play reply carrying the URLData.
                    analysisData.setMtsInfoStatCode(0)
                    handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getMTSUrlOK.value, response)
                        .sendToTarget()
                }
                handler.obtainMessage(
                    if (isOPT == 1) TYPE_PLAY_DHHTTP else TYPE_PLAY_RT,
                    SUB_TYPE_MTS,
                    playReqTag,
                    response
                )
                    .sendToTarget()
            } catch (exception: Exception) {
                LCLogger.d("LCSDK", "MTS receive an exception$exception")
                val time = System.currentTimeMillis()
                analysisData.failDesc = if (TextUtils.isEmpty(exception.message)) {
                    exception.javaClass.simpleName
                } else {
                    exception.message ?: ""
                }
                // The cost is recorded on failure too; for example, a timeout after the 10 second
                // wait records roughly 10000 ms.
                analysisData.setGenerateUrlCost(time - preTime)
                analysisData.setMtsInfoStatCode(abnormal_info)
                handler.obtainMessage(LCSDK_StatusCode.LogEventStatus.getMTSUrlFail.value, exception.toString())
                    .sendToTarget()
                // The null SUB_TYPE_MTS reply ensures the window waiting on playReqTag hears back
                // even when the request throws.
                handler.obtainMessage(if (isOPT == 1) TYPE_PLAY_DHHTTP else TYPE_PLAY_RT, SUB_TYPE_MTS, playReqTag, null)
                    .sendToTarget()
                exception.printStackTrace()
            }
        }
    }

}
