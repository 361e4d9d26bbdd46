/*
 * Collects timing, link, result and traffic figures for one stream session and turns them into a
 * report string. A session begins with startTime, which clears every field through reset and
 * stamps start. costTime, endView, appendFlow and the setters then fill the fields as the stream
 * progresses. jsonString serializes the instance with the shared Gson, whose exclusion strategy
 * drops internal counters and flags, and styleString flattens that JSON into key=value pairs
 * joined by &. isFaile is a separate static check of a status code against fixed lists per type.
 */
package com.lorreno.lcsdk.Data

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorreno.common.log.LCLogger
import com.lorreno.lcsdk.LCSDK_StatusCode
import java.text.DecimalFormat
import kotlin.math.roundToInt
import org.json.JSONObject

class AnalysisTalkData {
    companion object {
        const val EV_TYPE_VIDEO = 0
        const val EV_TYPE_AUDIO = 1

        const val STREAM_PROTOCOL_STD_RTSP = "RTSP"
        const val STREAM_PROTOCOL_DHSP = "DHSP"

        /**
         * Returns true only when code is in the fixed list for type 0, 1 or 5, and always for type
         * 99; any other type, or a code not in the list, gives false.
         */
        @JvmStatic
        fun isFaile(type: Int, code: String?): Boolean {
            if (type == 0) {
                when (code) {
                    "0", "1", "3", "7", "-1", "120000", "602019", "10", "11" -> {
                        return true
                    }
                    else -> {
                        return false
                    }
                }
            } else if (type == 1) {
                when (code) {
                    "0", "4", "7", "11", "13", "14", "15" -> {
                        return true
                    }
                }
                return false
            } else if (type == 5) {
                when (code) {
                    "400000", "130000", "500000", "1000000", "1000005", "5000", "503009", "-1",
                    "404000", "504000", "503000", "401000", "408000", "602017", "503007",
                    "503008", "503006", "503001", "403000" -> return true
                    else -> {
                        return false
                    }
                }
            } else if (type == 99) {
                return true
            }

            return false
        }

        /**
         * Gson consults this for every field, so the named fields never appear in jsonString
         * output, while flow, which is derived from flowBytes, is still written.
         */
        val exclusionStrategy: ExclusionStrategy = object : ExclusionStrategy {
            override fun shouldSkipField(fa: FieldAttributes): Boolean {
                if ("isReported" == fa.name) {
                    return true
                }
                if ("isPullStreamByHandle" == fa.name) {
                    return true
                }
                if ("vtSeconds" == fa.name) {
                    return true
                }
                if ("flowBytes" == fa.name) {
                    return true
                }
                if ("retry" == fa.name || "isRetry" == fa.name) {
                    return true
                }
                if ("id" == fa.name) {
                    return true
                }
                if ("evType" == fa.name) {
                    return true
                }

                return false
            }

            override fun shouldSkipClass(clazz: Class<*>?): Boolean {

                return false
            }

        }
        /**
         * Shared by all instances; jsonString serializes through it, so a change here changes
         * every report.
         */
        var gson: Gson = GsonBuilder().setExclusionStrategies(exclusionStrategy).create()
    }

    /**
     * res stores the toString text of these constants, which is the literal that generateFailDesc
     * compares with success.
     */
    enum class PullStreamResult(private val res: String) {
        success("success"), fail("fail"), retrytop2p("retry2p2p"), retrytomts(
            "retry2mts"
        ),
        None("");

        override fun toString(): String {
            return res
        }
    }

    /**
     * init maps 0 to 4 onto the constants and anything else to NONE; toString collapses both relay
     * kinds to RELAY and gives an empty string for NONE, so the text stored in link cannot tell
     * UDP from TCP.
     */
    enum class LinkType(private val index: Int) {
        LOCAL(0), P2P(1), RELAY_UDP(2), RELAY_TCP(3), MTS(4), NONE(-1);

        companion object {
            @JvmStatic
            fun init(i: Int): LinkType {
                return when (i) {
                    0 -> LOCAL
                    1 -> P2P
                    2 -> RELAY_UDP
                    3 -> RELAY_TCP
                    4 -> MTS
                    else -> NONE
                }
            }
        }

        override fun toString(): String {
            when (this) {
                LOCAL -> {
                    return "LOCAL"
                }
                P2P -> {
                    return "P2P"
                }
                RELAY_TCP -> {
                    return "RELAY"
                }
                RELAY_UDP -> {
                    return "RELAY"
                }
                MTS -> {
                    return "MTS"
                }
                NONE -> {}
            }

            return ""
        }
    }

    var requestid: String = ""

    var start = 0L /*开始时间(毫秒)*/
    private var cost = 0L /*耗时(毫秒)*/
    private var res = PullStreamResult.None.toString() /*结果(成功/失败(不包含异常数据)), success:表示对外回调通知播放成功，fail:表示对外回调通知播放失败(不包含异常数据)*/
    var streamDecodingCost = 0L //首次解码耗时
    var lpv = "4" /*内部版本号*/
    var digest: String = "" /*客户端摘要*/
    private var sslCost = 0L/* SSL握手耗时(毫秒) */
    private var retryCost = 0L
    private var apiCost = 0L /* API调用耗时(毫秒) */
    var duration = "0" /* 播放时长(0:表示异常数据) */
    var link = "" /* 链路类型 */
    var linkdesc = "" /* 链路协商 */
    var stopdesc = "" /* 播放结束原因 */
    var flow = "0.0" /* 传输流量(M) */
    var did = ""
    var pid: String? = null
    var cid = ""

    private var p2pInfo_statCode = 0
    private var p2pInfo_nattCt = 0

    private var mtsInfo_statCode = 0

    var vd = ""
        private set
    private var vtSeconds = 0L
    private var flowBytes = 0L

    var isPullStreamByHandle = false
    var isReported = false
    var isRetry = false
    var id = ""
    private var streamProto = "" //RTSP or DHSP
    private var netIPType = ""
    private var evType = EV_TYPE_VIDEO
    private var voice_type = 0
    private var getMtsUrlCost = 0L
    private var svrLinkType = ""

    private var traversalCost = 0
    var reqStreamCost = 0

    var p2pNatState = 0

    var failDesc = ""

    var shareLink = 0
    var linkSwitchCost = 0
    var linkCatchUpCost = 0
    var encryptInfo = ""

    /**
     * The first non-None result sticks: after setRes(success), a later setRes(fail) leaves res as
     * success, and only passing None, as reset does, clears it for the next value.
     */
    fun setRes(res: PullStreamResult) {
        if(res == PullStreamResult.None){
            this.res = res.toString()
        }else{
            if(this.res == PullStreamResult.None.toString()){
                this.res = res.toString()
            }
        }
    }

    fun setStreamProtocol(protoType: String) {
        streamProto = protoType
    }

    fun setEventType(type: Int) {
        evType = type
    }

    fun setVoiceType(type: Int) {
        voice_type = type
    }

    fun getSslcost(): Long {
        return sslCost
    }

    /**
     * Zero or negative values are stored as 0.
     */
    fun setSslcost(sslcost: Long) {
        sslCost = if (sslcost <= 0) {
            0
        } else {
            sslcost
        }
    }

    fun getRes(): String {
        return res
    }

    fun getApicost(): Long {
        return apiCost
    }

    fun setApicost(apicost: Long) {
        apiCost = if (apicost <= 0) {
            0
        } else {
            apicost
        }
    }

    fun getCost(): Long {
        return cost
    }

    /**
     * Negative costs clamp to 0 in cost, while retryCost takes the argument as passed.
     */
    fun setCost(cost: Long) {
        this.cost = if (cost < 0) {
            0
        } else {
            cost
        }
        retryCost = cost
    }

    /**
     * failDesc is swapped for the generated text only while serializing and then restored, so
     * repeated calls do not keep prefixing "code is" onto it.
     */
    fun jsonString(): String {
        val desc = failDesc
        failDesc =  generateFailDesc()
        val json = gson.toJson(this)
        failDesc = desc

        LCLogger.d("[AnalysisData] ", json)

        return json
    }

    /**
     * Uses the MTS status for links MTS or MTS_QUIC, otherwise the p2p status; e.g. res fail, link
     * MTS, mtsInfo_statCode 7 and failDesc timeout give "code is 7 timeout".
     */
    private fun generateFailDesc():String{

        return if(res == "success"){
            "no failure"
        }else{
            if(link == LinkType.MTS.toString() || link == "MTS_QUIC"){
                "code is $mtsInfo_statCode $failDesc"
            }else{
                "code is $p2pInfo_statCode $failDesc"
            }
        }
    }

    /**
     * 解析后通过拼接键值对
     */
    fun styleString(): String {
        // Builds on jsonString, so the same exclusions and generated fail text apply here.
        val jsonStr = jsonString();
        val stringBuffer = StringBuffer();

        try {
            val jsonObj = JSONObject(jsonStr);
            for (key: String in jsonObj.keys()) {
                val value = jsonObj.getString(key);
                stringBuffer.append(key).append("=").append(value).append("&");
            }

            // Drops the trailing separator, giving a=1&b=2 rather than a=1&b=2&; an empty buffer
            // is left as it is.
            if (stringBuffer.length - 1 >= 0 && stringBuffer[stringBuffer.length - 1].toString() == "&") {
                stringBuffer.deleteCharAt(stringBuffer.length - 1);
            }
        } catch (e: Exception) {
            // On a parse failure the pairs appended so far are still returned.
            e.printStackTrace();
        }

        return stringBuffer.toString();
    }

    
    fun appendLinkDesc(desc:String){
    }

    /**
     * Must start each session: it wipes the previous values, including the result lock in setRes,
     * before stamping start.
     */
    fun startTime() {
        reset()
        start = System.currentTimeMillis()
    }

    /**
     * Records the time elapsed since startTime as cost; endView later subtracts this cost from the
     * session time.
     */
    fun costTime() {
        setCost(System.currentTimeMillis() - start)
    }

    /**
     * Accumulates raw byte counts and rewrites flow in megabytes of 1024 by 1024 bytes with six
     * decimals; e.g. 1048576 bytes in total gives 1.000000.
     */
    fun appendFlow(len: Int) {
        flowBytes += len
        val numberFormat = "0.000000";
        val decimalFormat = DecimalFormat(numberFormat);

        //保留6位
        flow = decimalFormat.format(flowBytes.toDouble() / 1024f / 1024f)
    }

    fun endView() {
        // The setup time is left out of the duration: with start 1000, cost 200 and now 5000 it is
        // 3800 ms; zero or negative offsets give 0.
        val timeOffset = (System.currentTimeMillis() - cost - start).toDouble()
        duration = if (timeOffset > 0) {
            timeOffset.roundToInt().toString()
        } else {
            "0"
        }
    }

    /**
     * Only the main stream counts as HD; every other mode is SD.
     */
    fun setVd(streammode: LCSDK_StatusCode.STREAMMODE) {
        vd = if (streammode == LCSDK_StatusCode.STREAMMODE.STREAM_MAIN) {
            "HD"
        } else {
            "SD"
        }
    }

    /**
     * 1 gives ipv4, 2 gives ipv6 and anything else an empty string.
     */
    fun setNetIPType(type: Int) {
        netIPType =
            if (type == 1) {
                "ipv4"
            } else if (type == 2) {
                "ipv6"
            } else {
                ""
            }
    }

    /**
     * Goes through the setters for res and the costs, so their clamping applies and the result
     * lock is cleared; id becomes other rather than empty.
     */
    private fun reset() {
        requestid = ""

        start = 0L //开始时间(毫秒)
        setRes(PullStreamResult.None)  //结果(成功/失败(不包含异常数据)
        streamDecodingCost = 0L //首次解码耗时
        lpv = "4"
        setSslcost(0L)
        setCost(0L)
        setApicost(0L)
        duration = "0"
        link = ""
        linkdesc = ""
        stopdesc = ""
        flow = "0.0"
        did = ""
        pid = ""
        cid = ""
        p2pInfo_statCode = 0
        p2pInfo_nattCt = 0
        mtsInfo_statCode = 0
        vd = ""
        vtSeconds = 0L

        flowBytes = 0L

        isPullStreamByHandle = false
        isReported = false
        isRetry = false
        id = "other"
        streamProto = ""
        netIPType = ""
        evType = EV_TYPE_VIDEO
        voice_type = 0
        svrLinkType = ""
        getMtsUrlCost = 0L
        reqStreamCost = 0

        digest = ""
        retryCost = 0L

        p2pNatState = 0
        failDesc = ""
    }

    fun setP2pInfoStatCode(statCode: Int) {
        p2pInfo_statCode = statCode
    }

    fun setP2pInfoNattCt(nattCt: Int) {
        p2pInfo_nattCt = nattCt
    }

    fun setMtsInfoStatCode(statCode: Int) {
        mtsInfo_statCode = statCode
    }

    fun setStreamCodeInfo(code : Int){
        // "MTS" and "MTS_QUIC" links send the code to the MTS status. Every other link sets the
        // p2p status.
        if(link == LinkType.MTS.toString() || link == "MTS_QUIC"){
            setMtsInfoStatCode(code)
        }else{
            setP2pInfoStatCode(code)
        }
    }

    /**
     * Values outside -2 to 2 leave svrLinkType as it was.
     */
    fun setAliveUseType(type: Int) {
        when (type) {
            -2 -> {
                svrLinkType = "none_optimized_inner"
            }
            -1 -> {
                svrLinkType = "none_optimized"
            }
            0 -> {
                svrLinkType = "optimized_new_link"
            }
            1 -> {
                svrLinkType = "optimized_reuse_link"
            }
            2 -> {
                svrLinkType = "optimized_mqtt"
            }
        }
    }

    fun setGenerateUrlCost(cost: Long) {
        getMtsUrlCost = cost
    }

    fun setTraversalCost(cost: Int) {
        traversalCost = cost
    }
}
