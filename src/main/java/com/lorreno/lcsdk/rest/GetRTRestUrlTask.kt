/*
 * Resolves a real-time preview stream URL for one device channel as a Callable that returns
 * URLData. When an IotManager, a server parameter and a non-empty MQTT host are all present, call
 * sends a cm_getRealTransferStreamUrl request synchronously through the IoT manager. It then maps
 * the reply, its error code or a BusinessException into URLData. Otherwise it passes its fields to
 * RestApi.getRealPlayAddress.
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
import com.lorreno.lcsdk.iot.request.CMRealTransferStreamUrlRequest
import com.lorreno.lcsdk.iot.response.CM_TransferStreamUrlResponse
import java.util.concurrent.Callable

class GetRTRestUrlTask (var deviceSn:String
                        ,var channelId:Int
                        ,var streamMode:Int
                        ,var encryptMode:Int
                        ,var isOPT:Int
                        ,var context:Long
                        ,var isSharedLink:Boolean
                        ,var skipAuth:String
                        ,var isTls:Boolean
                        ,var requestId:String
                        ,var severParameter:ProxySeverParameter?
                        ,var isAssistFrame:Int
                        ,var imageSize:Int
                        ,var devicePid:String
                        ,var bindDid:String
                        ,var bindPid:String
                        ,var bindCid:Int
                        ,var audioType:Int
                        ,var iotManager: IotManager?
                        ,var quic : String?) : Callable<URLData?> {
    /**
     * Only BusinessException is caught on the MQTT path, so any other exception from doServiceSync
     * or from the REST fallback leaves call and reaches whoever runs the Callable.
     */
    @Throws(Exception::class)
    override fun call(): URLData? {
        LCLogger.d(TAG,"GetRTRestUrlTask")
        // Use the IoT MQTT service when available, otherwise fall back to the REST API
        if (null!=iotManager  && null!=severParameter && !severParameter!!.mqttHost.isNullOrEmpty()) {
            // With isOPT 1, encryptMode 1 is sent as 2 and the auth string becomes RTSV1, while 0,
            // 3, 4 and any other mode pass unchanged; otherwise the mode goes as given with empty
            // auth.
            var tmpEnc = encryptMode
            var tmpAuth = ""
            if (isOPT == 1) {
                if (tmpEnc == 0 || tmpEnc == 3 || tmpEnc == 4) {
                } else if (tmpEnc == 1) {
                    tmpEnc = 2
                }
                tmpAuth = "RTSV1"
            }
            // asis is second for a shared link and first otherwise; any nonzero isAssistFrame is
            // sent as true.
            val asis = if(isSharedLink)"second" else "first"
            val isAssist = if(isAssistFrame!=0)"true" else "false"
            var cid  = bindCid
            var did =  bindDid
            var pid = bindPid
            // A binding that names the device itself is dropped: deviceSn A with bindDid A sends
            // did and pid empty and cid 0.
            if(deviceSn == did){
                 did = ""
                 pid = ""
                 cid = 0
            }
            // A null quic is sent as 0.
            val request = CMRealTransferStreamUrlRequest(isAssist, "$audioType", tmpEnc, imageSize,
                skipAuth, streamMode, tmpAuth, asis,quic ?:"0",did,pid,cid.toString())
            LCLogger.e(TAG,"实时预览——CM_RealTransferStreamUrlRequest = $request ")
            val param = IOTServiceParam.Builder(deviceSn, devicePid)
                .channelId(channelId.toString())
                .inputData(request)
                .service("cm_getRealTransferStreamUrl")
                .mqttHost(LCSDK_Utils.getMQTTHost(severParameter))
                .builder()
            return try {
                LCLogger.e(TAG,"获取实时预览URL开始")
                val result: IResult<CM_TransferStreamUrlResponse?>? = iotManager!!.doServiceSync(param, CM_TransferStreamUrlResponse::class.java)
                // Success needs a non-null result, success() true and non-null data; isTls picks
                // the TLS or plain URL pair, and the QUIC pair is copied either way.
                if (null != result && result.success() && null != result.data()) {
                    LCLogger.e(TAG,"实时预览——Resource = ${result.data()}")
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
                    bean.sslTime = result.apiCost().sslCost()
                    bean.totalTime = result.apiCost().totalCost()
                    bean.aliveUseType = result.requestType()
                    bean.currentTime = System.currentTimeMillis()
                    bean
                } else {
                    val bean = URLData()
                    // Failure puts the error into url and quic_url as text: -2 for a null result,
                    // or else the result's code. urlV6 is left unset, and a null result also gives
                    // aliveUseType -3 and zero timings.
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
                // The exception's errorCode fills both URL fields; the timing fields keep their
                // defaults.
                val bean = URLData()
                bean.url = "${e.errorCode}"
                bean.quic_url = "${e.errorCode}"
                bean.aliveUseType = e.requestType
                bean.currentTime = System.currentTimeMillis()
                bean
            }
        }
        // Fallback when MQTT is unavailable: it gets the original encryptMode and isOPT, not the
        // adjusted ones, and no bind fields or quic.
        return RestApi.instance.getRealPlayAddress(deviceSn, channelId, streamMode,
            encryptMode, isOPT, context, isSharedLink, skipAuth, isTls, requestId, severParameter,isAssistFrame,imageSize,devicePid,audioType)
    }

    companion object {
        private const val TAG = "GetRTRestUrlTask------"
    }
}
