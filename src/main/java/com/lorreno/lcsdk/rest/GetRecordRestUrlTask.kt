/*
 * Resolves the playback stream URLs for one device channel over a recorded time range, as a
 * Callable that returns URLData. When an IotManager and a server parameter with a non-empty MQTT
 * host are present, call() builds a CMPlaybackTransferStreamUrlByTimeRequest and sends it as the
 * cm_getPlaybackTransferStreamUrlByTime service. It then turns the reply, a failure code or a
 * BusinessException into a URLData. Otherwise it hands the whole lookup to
 * RestApi.getRecordPlayAddress.
 */
package com.lorreno.lcsdk.rest

import android.text.TextUtils

import com.lc.lib.http.bean.IOTServiceParam
import com.lc.lib.http.bean.IotManager
import com.lc.stl.exception.BusinessException
import com.lc.stl.http.IResult
import com.lorreno.common.log.LCLogger
import com.lorreno.lc_common.rest.client.ProxySeverParameter
import com.lorreno.lcsdk.Data.URLData
import com.lorreno.lcsdk.LCSDK_Utils
import com.lorreno.lcsdk.iot.request.CMPlaybackTransferStreamUrlByTimeRequest
import com.lorreno.lcsdk.iot.response.CM_TransferStreamUrlResponse

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable

/**
 * startTime and endTime are epoch milliseconds, since they are passed to Date; they are turned
 * into text only on the MQTT path.
 */
class GetRecordRestUrlTask(
    var deviceSn: String,
    var channelId: Int,
    var subtype: String,
    var startTime: Long,
    var endTime: Long,
    var encryptMode: Int,
    var isOPT: Int,
    var context: Long,
    var isTls: Boolean,
    var requestId: String,
    var severParameter: ProxySeverParameter?,
    var devicePid: String,
    var bindDid: String,
    var bindPid: String,
    var bindCid: Int,
    private val iotManager: IotManager?,
    var quic: String?,
    var fileType: Int
) : Callable<URLData?> {

    companion object {
        private const val TAG = "GetRecordRestUrlTask------"
    }

    /**
     * On the MQTT path every branch returns a URLData. On failure, url and quic_url hold a code as
     * text instead of an address, so callers must check them before use.
     */
    override fun call(): URLData? {
        // The !! is needed because severParameter is a mutable property and cannot be smart-cast
        // after the null check.
        if (iotManager != null && severParameter != null
            && !TextUtils.isEmpty(severParameter!!.mqttHost)
        ) {
            var opt = ""
            var mode = encryptMode
            // opt stays empty unless isOPT is 1. For example, isOPT 1 with encryptMode 1 sends opt
            // PBSV1 and mode 2, while encryptMode 3 is kept as 3.
            if (isOPT == 1) {
                opt = "PBSV1"
                // With PBSV1, encryption modes other than 0, 3 and 4 are sent as 2
                if (encryptMode != 0 && encryptMode != 3 && encryptMode != 4) {
                    mode = 2
                }
            }
            // Times become underscore-separated year, month, day, hour, minute and second in the
            // default time zone, and Locale.US keeps the digits ASCII.
            val simpleDateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US)
            val startTime = simpleDateFormat.format(Date(this.startTime))
            val endTime = simpleDateFormat.format(Date(this.endTime))

            // Local copies shadow the properties, so the self-bound reset below leaves the task's
            // own fields untouched.
            var bindDid = bindDid
            var bindCid = bindCid
            var bindPid = bindPid
            // The device is bound to itself: send no bind info
            if (deviceSn == bindDid) {
                bindDid = ""
                bindCid = 0
                bindPid = ""
            }

            // A null quic is sent as 0 and bindCid goes out as a string, so a self-bound device
            // sends 0 as its channel.
            val request = CMPlaybackTransferStreamUrlByTimeRequest(
                subtype, startTime, endTime, mode, opt, "" + (quic ?: "0"),
                fileType, bindDid, bindPid, "" + bindCid
            )

            val param: IOTServiceParam<*> =
                IOTServiceParam.Builder(deviceSn, devicePid).channelId(channelId.toString())
                    .inputData(request).service("cm_getPlaybackTransferStreamUrlByTime")
                    .mqttHost(LCSDK_Utils.getMQTTHost(severParameter)).builder()

            try {
                LCLogger.e(TAG, "按时间播放录像获取URL开始")
                val resp: IResult<CM_TransferStreamUrlResponse?>? = iotManager.doServiceSync<CM_TransferStreamUrlResponse?>(param, CM_TransferStreamUrlResponse::class.java)
                if (resp != null && resp.success() && resp.data() != null) {
                    LCLogger.e(TAG, "按时间播放——resource = " + resp.data() + " ")
                    val urlData = URLData()
                    // isTls picks the TLS or the plain IPv4/IPv6 pair, while the QUIC addresses
                    // are copied in both cases.
                    if (isTls) {
                        urlData.url = resp.data()!!.tlsResource
                        urlData.urlV6 = resp.data()!!.ipv6TlsResource
                    } else {
                        urlData.url = resp.data()!!.resource
                        urlData.urlV6 = resp.data()!!.ipv6Resource
                    }
                    urlData.quic_url = resp.data()!!.quicResource
                    urlData.quic_urlV6 = resp.data()!!.ipv6QuicResource
                    urlData.sslTime = resp.apiCost().sslCost()
                    urlData.totalTime = resp.apiCost().totalCost()
                    urlData.aliveUseType = resp.requestType()
                    urlData.currentTime = System.currentTimeMillis()
                    return urlData
                } else {
                    // With no response at all, url and quic_url become -2 and aliveUseType becomes
                    // -3. With a failed or empty response, they carry resp.code() and the
                    // response's own timings.
                    val urlData = URLData()
                    if (resp == null) {
                        urlData.url = "-2"
                        urlData.quic_url = "-2"
                    } else {
                        urlData.url = resp.code().toString()
                        urlData.quic_url = resp.code().toString()
                    }

                    urlData.aliveUseType = resp?.requestType() ?: -3
                    urlData.sslTime = resp?.apiCost()?.sslCost() ?: 0
                    urlData.totalTime = resp?.apiCost()?.totalCost() ?: 0
                    urlData.currentTime = System.currentTimeMillis()
                    return urlData
                }
            } catch (e: BusinessException) {
                // The exception's error code and request type are copied over, and sslTime and
                // totalTime are left unset.
                val urlData = URLData()
                urlData.url = e.errorCode.toString()
                urlData.quic_url =e.errorCode.toString()
                urlData.aliveUseType = e.requestType
                urlData.currentTime = System.currentTimeMillis()
                return urlData
            }
        } else {
            // This branch runs with no IotManager, no server parameter or an empty MQTT host. The
            // REST call gets the raw millisecond times and the context as text, but no bind or
            // QUIC data.
            LCLogger.e(TAG, "按时间播放录像获取URL开始---非MQTT")
            return RestApi.instance.getRecordPlayAddress(channelId, deviceSn, subtype, startTime, endTime, encryptMode, isOPT, "" + context, isTls, requestId, severParameter, devicePid, 0, true)
        }
    }

}
