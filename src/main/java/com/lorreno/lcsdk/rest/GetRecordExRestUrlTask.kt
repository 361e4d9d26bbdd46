/*
 * Resolves a playback URL for one recorded file as a Callable that returns URLData. With an
 * IotManager, a server parameter and a non-empty MQTT host, call sends a
 * cm_getPlaybackTransferStreamUrlByFile request for fileId synchronously over the IoT manager. It
 * maps the reply, its error code or a BusinessException into URLData. Without them it calls
 * RestApi.getRecordPlayAddressEx.
 */
package com.lorreno.lcsdk.rest

import com.lc.lib.http.bean.IOTServiceParam
import com.lc.lib.http.bean.IotManager
import com.lc.stl.exception.BusinessException
import com.lc.stl.http.IResult
import com.lorreno.common.log.LCLogger
import com.lorreno.lc_common.rest.client.ProxySeverParameter
import com.lorreno.lcsdk.Data.URLData
import com.lorreno.lcsdk.LCSDK_Utils
import com.lorreno.lcsdk.iot.request.CMPlaybackTransferStreamUrlByFileRequest
import com.lorreno.lcsdk.iot.response.CM_TransferStreamUrlResponse
import java.util.concurrent.Callable

class GetRecordExRestUrlTask (var deviceSn:String
                              , var channelId:Int
                              , var fileId:String
                              , var encryptMode:Int
                              , var isOPT:Int
                              , var context:Long
                              , var isTls:Boolean
                              , var requestId:String
                              , var severParameter: ProxySeverParameter?
                              , var devicePid:String
                              , var bindDid:String
                              , var bindPid:String
                              , var bindCid:Int
                              , var iotManager: IotManager?
                              , var quic: String?
                               ,var fileType: Int
) : Callable<URLData?> {
    /**
     * Exceptions other than BusinessException, whether from doServiceSync or the REST fallback,
     * are not caught and leave call.
     */
    @Throws(Exception::class)
    override fun call(): URLData? {
        // Use the IoT MQTT service when available, otherwise fall back to the REST API
        if (null!=iotManager  && null!=severParameter && !severParameter!!.mqttHost.isNullOrEmpty()) {
            val tmpEnc: Int
            val tmpAuth:String
            if (isOPT == 1) {
                // With isOPT 1, every mode other than 0, 3 or 4 becomes 2, so 1 and 5 both become
                // 2, and auth becomes PBSV1; with isOPT not 1 the mode and an empty auth go as
                // given.
                tmpEnc = if(encryptMode == 0 || encryptMode == 3 || encryptMode == 4) encryptMode else 2
                tmpAuth = "PBSV1"
            }else{
                tmpAuth = ""
                tmpEnc = encryptMode
            }
            var cid  = bindCid
            var did =  bindDid
            var pid = bindPid
            // Clears did, pid and cid when bindDid equals the device's own serial, so the device
            // is not sent as its own binding.
            if(deviceSn == did){
                did = ""
                pid = ""
                cid = 0
            }
            // The literal arguments true and 0 are sent on every request, a null quic goes as 0,
            // and fileType and the kept or cleared bind fields follow.
            val request = CMPlaybackTransferStreamUrlByFileRequest(
                fileId, tmpEnc, tmpAuth,"true", 0, quic ?:"0",fileType,did,pid,cid.toString())
            val param = IOTServiceParam.Builder(deviceSn, devicePid)
                .channelId(channelId.toString())
                .inputData(request)
                .service("cm_getPlaybackTransferStreamUrlByFile")
                .mqttHost(LCSDK_Utils.getMQTTHost(severParameter))
                .builder()
            return try {
                LCLogger.e(TAG,"按文件播放录像获取URL开始")
                val result: IResult<CM_TransferStreamUrlResponse?>? = iotManager!!.doServiceSync(param, CM_TransferStreamUrlResponse::class.java)
                // Only a non-null successful result with data is mapped; isTls chooses between the
                // TLS and plain URL pair, and the QUIC pair is copied regardless.
                if (null != result && result.success() && null != result.data()) {
                    LCLogger.e(TAG, "按文件播放——resource = ${result.data()} ")
                    val bean = URLData()
                    if (isTls) {
                        bean.url = result.data()?.tlsResource
                        bean.urlV6 = result.data()?.ipv6TlsResource
                    } else {
                        bean.url = result.data()?.resource
                        bean.urlV6 = result.data()?.ipv6Resource
                    }
                    bean.quic_url = result.data()?.quicResource
                    bean.quic_urlV6 = result.data()?.ipv6QuicResource
                    bean.aliveUseType = result.requestType()
                    bean.sslTime = result.apiCost().sslCost()
                    bean.totalTime = result.apiCost().totalCost()
                    bean.currentTime = System.currentTimeMillis()
                    bean
                } else {
                    val bean = URLData()
                    // Error text in url and quic_url is -2 when doServiceSync returned null,
                    // otherwise the result code. aliveUseType falls back to -3 and timings to 0
                    // only for a null result.
                    if(null==result){
                        bean.url = "-2"
                        bean.quic_url = "-2"
                    }else{
                        bean.url = "${result.code()}"
                        bean.quic_url = "${result.code()}"
                    }
                    bean.aliveUseType = result?.requestType()?:-3
                    bean.sslTime = result?.apiCost()?.sslCost()?:0
                    bean.totalTime = result?.apiCost()?.totalCost()?:0
                    bean.currentTime = System.currentTimeMillis()
                    bean
                }
            } catch (e: BusinessException) {
                // Carries errorCode and requestType only; timing and IPv6 fields stay at their
                // defaults.
                val bean = URLData()
                bean.url = "${e.errorCode}"
                bean.quic_url = "${e.errorCode}"
                bean.aliveUseType = e.requestType
                bean.currentTime = System.currentTimeMillis()
                bean
            }
        }
        LCLogger.e(TAG,"按文件播放录像获取URL开始-----非MQTT")
        // The REST path takes the unadjusted encryptMode and isOPT and does not receive the bind
        // fields, quic or fileType.
        return RestApi.instance.getRecordPlayAddressEx(deviceSn, channelId, fileId, encryptMode,
            isOPT, context, isTls, requestId, severParameter,devicePid)
    }

    companion object {
        private const val TAG = "GetRecordExRestUrlTask-----"
    }
}
