/*
 * Resolves the talk stream URLs for one device channel, as a Callable that returns URLData. When
 * an IotManager and a server parameter with a non-empty MQTT host are present, call() builds a
 * CMTalkTransferStreamUrlRequest and sends it as the cm_getTalkTransferStreamUrl service. It maps
 * the reply, a failure code or a BusinessException into URLData the same way as the playback task.
 * Otherwise it hands the request to RestApi.asynGetTalkPlayAddress with the DHHTTP talk protocol.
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
import com.lorreno.lcsdk.iot.request.CMTalkTransferStreamUrlRequest
import com.lorreno.lcsdk.iot.response.CM_TransferStreamUrlResponse
import com.lorreno.lcsdk.utils.TalkUtils

import java.util.concurrent.Callable

/**
 * The bind fields and quic matter only on the MQTT path, because the REST fallback takes neither,
 * while isAudioEncode is used only by that fallback.
 */
class GetTalkDHHttpUrlTask(
    var deviceSn: String,
    var channelId: Int,
    var subType: Int,
    var encryptMode: Int,
    var deviceType: String,
    var talkType: String,
    var isSharedLink: Boolean,
    var isAudioEncode: Boolean,
    var isTls: Boolean,
    var requestId: String,
    var severParameter: ProxySeverParameter?,
    var isAssistInfo: Boolean,
    var devicePid: String,
    var bindDid: String,
    var bindPid: String,
    var bindCid: Int,
    var audioType: Int,
    var iotManager: IotManager?, // 这个属性只能在使用时转换为val
    var quic: String?
) : Callable<URLData?> {

    companion object {
        private const val TAG = "GetTalkDHHttpUrlTask-----"
    }

    override fun call(): URLData? {
        LCLogger.d(TAG, "GetTalkDHHttpUrlTask AsynGetTalkPlayAddress")

        if (iotManager != null && severParameter != null
            && !TextUtils.isEmpty(severParameter!!.mqttHost)
        ) {
            // A shared link asks the service for the second link, and any other call asks for the
            // first.
            val link = if (!isSharedLink) "first" else "second"
            val mode: Int
            val encryptMode = encryptMode
            // The condition reduces to encryptMode == 1, so only mode 1 is sent as 2. The values
            // 0, 2, 3, 4 and any other value pass through unchanged.
            if (encryptMode != 0 && encryptMode != 3 && encryptMode != 4 && encryptMode == 1) {
                mode = 2
            } else {
                mode = encryptMode
            }

            // The flag is sent as the text true or false.
            val assistInfo = isAssistInfo.toString()
            // Local copies shadow the properties, so clearing them for a self-bound device does
            // not change the task's fields.
            var bindDid = bindDid
            var bindCid = bindCid
            var bindPid = bindPid

            // The device is bound to itself: send no bind info
            if (deviceSn == bindDid) {
                bindDid = "";
                bindCid = 0;
                bindPid = "";
            }
            // The protocol is fixed to RTSV1 and a null quic becomes 0. audioType and bindCid are
            // sent as text, so a self-bound device sends bindCid 0.
            val request = CMTalkTransferStreamUrlRequest(
                assistInfo, audioType.toString(), link, mode, "RTSV1", talkType,
                deviceType, subType, quic ?: "0", bindDid, bindPid, bindCid.toString()
            )
            
            val param = IOTServiceParam.Builder(deviceSn, devicePid)
                .channelId(channelId.toString())
                .inputData(request)
                .service("cm_getTalkTransferStreamUrl") // 请求接口服务
                .mqttHost(LCSDK_Utils.getMQTTHost(severParameter))
                .builder()

            try {
                LCLogger.e(TAG, "获取对讲URL开始")
                // iotManager is a var property, so the !! restates the null check made at the
                // start of call().
                val resp: IResult<CM_TransferStreamUrlResponse?>? = iotManager!!.doServiceSync<CM_TransferStreamUrlResponse?>(param, CM_TransferStreamUrlResponse::class.java)
                if (resp != null && resp.success() && resp.data() != null) {
                    // The log prints the TLS address even when isTls is false and the plain
                    // address is the one returned.
                    LCLogger.e(TAG, "对讲拉流——resource = ${resp.data()!!.tlsResource} ")
                    val urlData = URLData()
                    if (isTls) {
                        urlData.url = resp.data()!!.tlsResource
                        urlData.urlV6 = resp.data()!!.ipv6TlsResource
                    } else {
                        urlData.url = resp.data()!!.resource
                        urlData.urlV6 = resp.data()!!.ipv6Resource
                    }
                    urlData.quic_url = resp.data()!!.quicResource
                    urlData.quic_urlV6 = resp.data()!!.ipv6QuicResource

                    urlData.aliveUseType = resp.requestType()
                    urlData.sslTime = resp.apiCost().sslCost()
                    urlData.totalTime = resp.apiCost().totalCost()
                    urlData.currentTime = System.currentTimeMillis()
                    return urlData
                } else {
                    // With no response at all, url and quic_url become -2 and aliveUseType becomes
                    // -3. With a failed or empty response, they carry resp.code() and the reported
                    // timings, which default to 0.
                    val urlData = URLData()
                    if (resp == null) {
                        urlData.url = "-2";
                        urlData.quic_url = "-2";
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
                // The exception's error code goes into both url fields and its request type into
                // aliveUseType, while sslTime and totalTime stay unset.
                val urlData = URLData()
                urlData.url = e.errorCode.toString()
                urlData.quic_url = e.errorCode.toString()
                urlData.aliveUseType = e.requestType
                urlData.currentTime = System.currentTimeMillis()
                return urlData
            }
        } else {
            // This branch runs when an MQTT prerequisite is missing. bindDid, bindPid, bindCid and
            // quic are not forwarded, and the protocol is fixed to DHHTTP.
            return RestApi.instance.asynGetTalkPlayAddress(
                deviceSn,
                channelId,
                subType,
                encryptMode,
                deviceType,
                talkType,
                TalkUtils.TalkProType.DHHTTP.request,
                isSharedLink,
                isAudioEncode,
                isTls,
                requestId,
                severParameter,
                isAssistInfo,
                devicePid,
                audioType
            )
        }
    }

}
