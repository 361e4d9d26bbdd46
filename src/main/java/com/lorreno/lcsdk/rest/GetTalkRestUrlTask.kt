/*
 * Fetches the talk stream address for a device channel and returns it as a URLData. When an
 * IotManager is set and the proxy parameter has a non-empty MQTT host, call() sends the
 * cm_getTalkTransferStreamUrl service synchronously through the IotManager. Otherwise it falls
 * back to RestApi's asynGetTalkPlayAddress with the RTSP request type. On the service path, a
 * failed or empty response and a BusinessException both come back as a URLData whose URL field
 * holds an error code, so callers must tell a code from an address.
 */
package com.lorreno.lcsdk.rest

import android.text.TextUtils
import com.lc.lib.http.bean.IOTServiceParam
import com.lc.lib.http.bean.IotManager
import com.lc.stl.exception.BusinessException
import com.lorreno.common.log.LCLogger
import com.lorreno.lc_common.rest.client.ProxySeverParameter
import com.lorreno.lcsdk.Data.URLData
import com.lorreno.lcsdk.LCSDK_Utils
import com.lorreno.lcsdk.iot.request.CMTalkTransferStreamUrlRequest
import com.lorreno.lcsdk.iot.response.CM_TransferStreamUrlResponse
import com.lorreno.lcsdk.utils.TalkUtils
import java.util.concurrent.Callable

class GetTalkRestUrlTask(

        var deviceSn: String,
        var channelId: Int,
        bindDid: String,
        bindPid: String,
        bindCid: Int,
        var subType: Int,
        var encryptMode: Int,
        var deviceType: String,
        var talkType: String,
        var isAudioEncode: Boolean,
        var isTls: Boolean,
        var requestId: String?,
        var severParameter: ProxySeverParameter?,
        var isAssistInfo: Boolean,
        var devicePid: String?,
        var audioType: Int,
        var iotManager: IotManager?,


        ) : Callable<URLData?> {

    /**
     * bindDid and bindPid are nullable fields even though the constructor takes non-null values,
     * so they can be set to null later; call() turns a null into an empty string.
     */
    var bindCid: Int = bindCid
    var bindDid: String? = bindDid
    var bindPid: String? = bindPid

    @Throws(Exception::class)
    override fun call(): URLData? {

        LCLogger.d("LCSDK", "AsynGetTalkPlayAddress")
        // The service path needs all three conditions, so a null manager, a null parameter or a
        // blank MQTT host each send the request to the REST fallback below.
        if (iotManager != null && severParameter != null && !TextUtils.isEmpty(severParameter!!.getMqttHost())) {
            var urlData: URLData

            // By default the request carries the bound device's did, pid and cid, with an empty
            // string standing in for a null field.
            var did: String = bindDid ?: ""
            var pid: String = bindPid ?: ""
            var cid = bindCid
            // the device itself is the bound one: no bind info is sent
            if (deviceSn == bindDid) {
                cid = 0
                did = ""
                pid = ""
            }

            // isAssistInfo, audioType and cid are sent as strings, so a reset bind sends cid "0"
            // along with empty did and pid.
            val request = CMTalkTransferStreamUrlRequest(
                    isAssistInfo.toString() + "",
                    audioType.toString() + "",
                    "first",
                    encryptMode,
                    "",
                    talkType,
                    deviceType,
                    subType,
                    "0", did,
                    pid,
                    "" + cid,
            )

            // channelId is sent as a string, and the MQTT host is taken from severParameter
            // through LCSDK_Utils.
            val param: IOTServiceParam<*> = IOTServiceParam.Builder(deviceSn, devicePid)
                    .channelId(channelId.toString() + "")
                    .inputData(request)
                    .service("cm_getTalkTransferStreamUrl")
                    .mqttHost(LCSDK_Utils.getMQTTHost(severParameter))
                    .builder()

            // On failure, a null data() on success included, the URL field holds an error code
            // instead of a URL. Exceptions other than BusinessException propagate out of call().
            try {
                LCLogger.e(TAG, "获取对讲URL开始")
                val result = iotManager!!.doServiceSync(param, CM_TransferStreamUrlResponse::class.java)
                if (result != null && result.success() && result.data() != null) {
                    LCLogger.e(TAG, "对讲拉流——resource = ${result.data()!!.tlsResource} ")
                    urlData = URLData()
                    // isTls picks either the TLS pair or the plain pair for both the IPv4 and IPv6
                    // fields, while the QUIC addresses below are copied either way.
                    if (isTls) {
                        urlData.setUrl(result.data()!!.tlsResource)
                        urlData.setUrlV6(result.data()!!.ipv6TlsResource)
                    } else {
                        urlData.setUrl(result.data()!!.resource)
                        urlData.setUrlV6(result.data()!!.ipv6Resource)
                    }
                    urlData.setQuic_url(result.data()!!.quicResource)
                    urlData.setQuic_urlV6(result.data()!!.ipv6QuicResource)
                    // The timings and request type are copied from the result, and the current
                    // time is stamped next to them.
                    urlData.setSslTime(result.apiCost().sslCost())
                    urlData.setTotalTime(result.apiCost().totalCost())
                    urlData.setAliveUseType(result.requestType())
                    urlData.setCurrentTime(System.currentTimeMillis())
                } else {

                    urlData = URLData()
                    // A null result is marked as URL "-2" with alive type -3. A failed result, or
                    // one without data, gives its own code and request type.
                    urlData.setUrl(result?.let { it.code().toString() } ?: "-2")
                    urlData.setAliveUseType(result?.let { it.requestType() } ?: -3)
                    // apiCost() may be null here, in which case both timings fall back to 0.
                    urlData.setSslTime(result?.let { it.apiCost()?.sslCost() } ?: 0L)
                    urlData.setTotalTime(result?.let { it.apiCost()?.totalCost() } ?: 0L)
                    urlData.setCurrentTime(System.currentTimeMillis())
                }
            } catch (e: BusinessException) {
                urlData = URLData()
                // The exception's error code and request type are stored, and the timings stay
                // unset.
                urlData.setUrl(e.errorCode.toString())
                urlData.setAliveUseType(e.requestType)
                urlData.setCurrentTime(System.currentTimeMillis())
            }
            return urlData
        } else {
            LCLogger.e(TAG, "获取对讲URL开始(非MQTT)")
            // The fallback does not use bindDid, bindPid, bindCid or iotManager, and it passes
            // false for one flag; its result is returned unchanged.
            return RestApi.instance.asynGetTalkPlayAddress(deviceSn, channelId, subType, encryptMode, deviceType, talkType, TalkUtils.TalkProType.RTSP.getRequest(), false, isAudioEncode, isTls, requestId, severParameter, isAssistInfo, devicePid, audioType)
        }
    }

    companion object {
        private const val TAG = "GetTalkRestUrlTask-----"
    }
}
