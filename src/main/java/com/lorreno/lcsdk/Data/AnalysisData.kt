/*
 * Collects the metrics of one stream-pull request (timings, traffic, link and result details) in a
 * single mutable object and serializes it for reporting. startTime() clears the fields through
 * reset() and records the start stamp. costTime() and endView() derive cost and duration from that
 * stamp, and appendFlow() accumulates bytes into a megabyte string. jsonString() swaps in a
 * generated failDesc, serializes with the shared Gson and its exclusion strategy, then restores
 * the old value. styleString() flattens that JSON into key=value pairs joined by "&".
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

class AnalysisData {

    var requestid: String = ""

    /**
     * 拉流结果：
     *      "success"   成功
     *      "fail"      失败
     *      "retry2p2p" 同一拉流请求（同一 handle）重试转 P2P
     *      "retry2mts" 同一拉流请求（同一 handle）重试转 MTS
     *      "canceled"  同一拉流请求中间取消（同一 handle）
     *      "timeout"   同一拉流请求超时
     * 已有结果时只能通过 [PullStreamResult.None] 清空后再设置
     * */
    var res: String = ""
        private set
    
    /**
     * Stored as the enum's toString(), so None stores "" and the field's initial "" counts as
     * empty. Example: after success, a later fail is ignored until None is set first.
     */
    fun setRes(res: PullStreamResult) {
        if (res == PullStreamResult.None) {
            this.res = res.toString()
        } else if (this.res == PullStreamResult.None.toString()) {
            this.res = res.toString()
        }
    }

    /**
     * 流协议版本，默认 "4"
     * */
    var lpv: String = "4"

    /**
     * 同一拉流请求 start 时间戳，由 [AnalysisData.startTime] 记录
     * */
    var start: Long = 0

    /**
     * Gson serializes Java fields, and sslcost/apicost have no backing field of their own, so
     * their values appear in the JSON under the keys sslCost and apiCost.
     */
    private var sslCost: Long = 0

    /**
     * SSL 耗时，小于等于 0 时记为 0
     * */
    var sslcost: Long
        get() = sslCost
        set(value) {
            sslCost = if (value <= 0) 0 else value
        }

    private var apiCost: Long = 0

    /**
     * 接口调用耗时，小于等于 0 时记为 0
     * */
    var apicost: Long
        get() = apiCost
        set(value) {
            apiCost = if (value <= 0) 0 else value
        }

    /**
     * 计算 （开始-结束）同一拉流请求从开始到最终失败或成功花费的时间
     * */
    var cost: Long = 0
        set(value) {
            // The clamp applies only to cost. retryCost receives the raw value, so a negative
            // difference such as -5 leaves cost at 0 and retryCost at -5.
            field = if (value < 0) 0 else value
            retryCost = value
        }

    /**
     * 观看时长，ms（当前时间减去开始时间与连接耗时）
     * */
    var duration: String = "0"

    /**
     * 首次连接时链路情况
     * */
    var linkdesc: String = ""

    /**
     * 停止拉流原因
     * */
    var stopdesc: String = ""

    /**
     * 整个拉流过程的流量，单位 MB，保留 6 位小数
     * */
    var flow: String = "0.0"

    /**
     * 设备Id
     * */
    var did: String = ""

    /**
     * Null only before the first reset(), which sets it to "". Gson by default omits null fields,
     * so pid is absent from the JSON until then.
     */
    var pid: String? = null

    /**
     * channel id
     * */
    var cid: String = ""

    /**
     * Excluded from JSON by exclusionStrategy. reset() sets it to "other".
     */
    var id: String = ""

    /**
     * 流状态码，写入失败描述
     * */
    private var mtsInfo_statCode = 0

    fun setMtsInfoStatCode(statCode: Int) {
        mtsInfo_statCode = statCode
    }

    /**
     * The code is kept only for generateFailDesc(), which puts it into the failDesc text of the
     * report.
     */
    fun setStreamCodeInfo(code: Int) {
        setMtsInfoStatCode(code)
    }

    var vd: String = ""
        private set

    /**
     * Any mode other than STREAM_MAIN, including unexpected ones, yields "SD". After reset() vd
     * stays "" until this is called.
     */
    fun setVd(streammode: LCSDK_StatusCode.STREAMMODE) {
        vd = if (streammode == LCSDK_StatusCode.STREAMMODE.STREAM_MAIN) "HD" else "SD"
    }

    /**
     * Neither counter is written to JSON. flowBytes feeds appendFlow(), and vtSeconds is only
     * cleared by reset().
     */
    private var vtSeconds: Long = 0 // Video seconds
    private var flowBytes: Long = 0 // Video Bytes


    /*
    * 网络IP类型：
    *     ipv4, ipv6
    *  */
    private var netIPType: String = ""

    /**
     * Values other than 1 and 2 clear the type to "".
     */
    fun setNetIPType(type: Int) {
        netIPType = if (type == 1) {
            "ipv4"
        } else if(type == 2) {
            "ipv6"
        } else ""
    }

    private var streamProto: String = ""

    fun setStreamProtocol(protoType: String) {
        streamProto = protoType
    }

    /*
    *  播放流类型：
    *     video, audio
    */
    private var evType = EV_TYPE_VIDEO

    /**
     * Stored but excluded from JSON by exclusionStrategy.
     */
    fun setEventType(type: Int) {
        evType = type
    }

    //语音通话类型
    private var voice_type = 0

    fun setVoiceType(type: Int) {
        voice_type = type
    }

    /**
     *  判断是否是同一个保活链接？取值：
    none_optimized_inner,-2    不优化（非复用，依赖设备上下线故优化）
    none_optimized,-1          不优化（非复用）
    optimized_new_link,0       优化（非复用）
    optimized_reuse_link,1     优化（保活通道复用）
    optimized_mqtt,2           优化（同一个mqtt链接）
     * */
    private var svrLinkType: String = ""

    /**
     * Codes outside -2..2 leave the previous svrLinkType unchanged.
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

    //获取流地址耗时
    private var getMtsUrlCost: Long = 0
    /**
     * isReported, isRetry and isPullStreamByHandle are excluded from the serialized report.
     */
    var isReported = false
    var isRetry = false

    var isPullStreamByHandle = false

    fun setGenerateUrlCost(cost: Long) {
        getMtsUrlCost = cost
    }

    private var retryCost: Long = 0
    var failDesc: String = ""

    /**
     * reset() does not touch shareLink, so its value carries over across startTime() calls.
     */
    var shareLink = 0

    /**
     * @desc: 将 JSON 数据转换为 key=value&key=value 形式的字符串
     */
    fun styleString() : String {
        // jsonString() also logs the JSON and regenerates failDesc, so both happen here too.
        val str = jsonString()
        val styleStr = StringBuffer()
        try {
            val json = JSONObject(str)
            val keyIterator = json.keys()
            var key :String
            var value : String
            while (keyIterator.hasNext()) {
                key = keyIterator.next()
                // getString() turns numeric and boolean values into text. Key order follows
                // JSONObject's iteration.
                value = json.getString(key)
                styleStr.append(key).append("=").append(value).append("&")
            }
            // Drops the trailing "&". An empty buffer is skipped.
            if (styleStr.length -1  >=0) {
                if (styleStr.get(styleStr.length -1).toString() == "&")
                    styleStr.deleteCharAt(styleStr.length -1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return styleStr.toString()
    }

    fun jsonString() : String {
        // The generated description exists only during serialization. The caller's failDesc is
        // restored afterwards, so repeated calls do not nest "code is …" prefixes.
        val desc = failDesc
        failDesc = generateFailDesc()
        val jsonString = gson.toJson(this)
        failDesc = desc
        LCLogger.d(TAG, jsonString)
        return jsonString
    }

    private fun generateFailDesc(): String {
       // Otherwise the status code and the stored text are combined, e.g. code 5000 with "timeout"
       // gives "code is 5000 timeout".
       return if (res === "success") {
            "no failure"
        } else {
            "code is $mtsInfo_statCode $failDesc"
        }
    }

    fun startTime() {
        // reset() runs first so the fresh stamp is not wiped.
        reset()
        start = System.currentTimeMillis()
    }

    fun costTime() {
        // Without a prior startTime(), start is 0 and cost becomes the full epoch milliseconds.
        cost = System.currentTimeMillis() - start
    }

    fun appendFlow(len: Int) {
        flowBytes += len
        val format = DecimalFormat("0.000000")

        // 保留6位小数
        flow = format.format(flowBytes / (1024.0 * 1024))
    }

    fun endView() {
        // Subtracts both the start stamp and the connect cost. Example: start 1000, cost 300, now
        // 6000 gives "4700". Non-positive results give "0".
        val d = (System.currentTimeMillis() - cost - start).toDouble()
        duration = if (d > 0) d.roundToInt().toString() else "0"
    }

    fun appendLinkDesc(desc: String?) {
    }

    /**
     * 拉流结果
     */
    enum class PullStreamResult(private val res: String) {
        success("success"),
        fail("fail"),
        retrytop2p("retry2p2p"),
        retrytomts("retry2mts"),
        canceled("canceled"),
        timeout("timeout"),
        None(""); // 等同于尚未发生拉流

        /**
         * Returns the report string that setRes() stores.
         */
        override fun toString() = res
    }

    /* 拉流链路类型 */
    public enum class LinkType(private val index: Int) {
        LOCAL(0),
        P2P(1),
        RELAY_UDP(2),
        RELAY_TCP(3),
        MTS(4),
        NONE(-1);

        /**
         * Both relay variants print "RELAY", and NONE prints "".
         */
        override fun toString(): String {
            return when (this) {
                LOCAL->{
                    "LOCAL"
                }
                P2P->{
                    "P2P"
                }
                RELAY_TCP, RELAY_UDP->{
                    "RELAY"
                }
                MTS->{
                    "MTS"
                }
                else ->{
                    ""
                }
            }
        }

        companion object {
            @JvmStatic
            fun init(index: Int): LinkType {
                return when (index) {
                    0 -> LOCAL
                    1 -> P2P
                    2 -> RELAY_UDP
                    3 -> RELAY_TCP
                    4 -> MTS
                    else -> NONE
                }
            }
        }
    }



    /**
     * Going through the sslcost, apicost and cost setters also clears retryCost. setRes(None)
     * clears res unconditionally.
     */
    private fun reset() {
        requestid = ""
        start = 0
        setRes(PullStreamResult.None)
        lpv = "4"
        sslcost = 0
        cost = 0
        apicost = 0
        duration = "0"
        linkdesc = ""
        stopdesc = ""
        flow = "0.0"
        did = ""
        pid = ""
        cid = ""
        mtsInfo_statCode = 0
        vd = ""

        vtSeconds = 0
        flowBytes = 0
        isPullStreamByHandle = false
        isReported = false
        isRetry = false
        id = "other"

        streamProto = ""
        netIPType = ""
        evType = EV_TYPE_VIDEO
        voice_type = EV_TYPE_VIDEO
        svrLinkType = ""
        getMtsUrlCost = 0
        retryCost = 0
        failDesc = ""
    }

    companion object {

        /*
        * 媒体流协议类型
        */
        const val STREAM_PROTOCOL_STD_RTSP = "RTSP"
        const val STREAM_PROTOCOL_DHSP = "DHSP"

        const val EV_TYPE_VIDEO = 0
        const val EV_TYPE_AUDIO = 1

        public val exclusionStrategy: ExclusionStrategy = object : ExclusionStrategy {
            // Fields are matched by name only, so any serialized field with one of these names is
            // skipped.
            override fun shouldSkipField(fa: FieldAttributes): Boolean {
                if (fa.name == "isReported")
                    return true
                if (fa.name == "isPullStreamByHandle")
                    return true
                if (fa.name == "vtSeconds")
                    return true
                if (fa.name == "flowBytes")
                    return true
                if (fa.name == "retry" || fa.name == "isRetry")
                    return true
                if (fa.name == "id")
                    return true
                if (fa.name == "evType")
                    return true

                return false
            }

            override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                return false
            }

        }

        /**
         * A mutable shared instance; replacing it changes how every AnalysisData serializes.
         */
        var gson = GsonBuilder().setExclusionStrategies(exclusionStrategy).create()
        private const val TAG = "[AnalysisData] "

        /**
         * @desc: 判断指定回调类型下返回的状态码是否属于判定列表
         * @param type 回调类型
         * @param code 返回的状态码
         * */
        @JvmStatic
        public fun isFaile(type: Int, code: String?) : Boolean {
            // Returns true for a code in the list of type 0, 1 or 5; a null or unlisted code gives
            // false. Type 99 always returns true, and any other type returns false.
            if (type == 0) {
                return when(code) {
                    "0", "1", "3", "7", "-1","602019","120000" -> true
                    "10" ,"11" -> true
                    else -> false
                }
            } else if (type == 1) {
                return when(code) {
                    "0", "4", "7" -> true
                    "11", "13", "14", "15" -> true
                    else -> false
                }
            } else if (type == 5) {
                return when(code) {
                    "-1", "5000", "130000", "400000", "401000", "403000", "404000", "408000", "500000",
                    "503000","503001","503006","503007","503008","503009",
                    "504000", "602017", "1000000", "1000005" -> true
                    else -> false
                }
            }
            return type == 99
        }
    }

}
