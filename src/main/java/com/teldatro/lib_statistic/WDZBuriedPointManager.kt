package com.teldatro.lib_statistic

import android.content.Context
import android.os.Build
import com.google.gson.reflect.TypeToken
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.AppDataAttach
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_statistic.entity.BaseProperties
import com.teldatro.lib_statistic.entity.DevloperData
import com.teldatro.lib_statistic.entity.EventData
import com.teldatro.lib_statistic.entity.StatisticUploadData
import com.teldatro.lib_statistic.utils.DeviceModelUtils
import com.teldatro.lib_statistic.utils.GsonUtils
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ScreenUtils
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 埋点数据采集：页面进入(Common)与点击(Click)事件先存到本地，按间隔批量上报。
 * 一次会话(requestId)从登录或回到前台开始；页面的离开时间与停留时长在进入下一个页面时补全，
 * 只有补全了离开时间的事件才上报。
 */
class WDZBuriedPointManager private constructor() {

    companion object {
        //SP
        private const val SP_NAME = "StatisticSp"
        private const val SP_KEY_EVENTS = "BuriedPointEvents"

        //EasyDataStore keys，退出登录时由首页清空
        private const val KEY_REQUEST_ID = "requestId"
        private const val KEY_LAST_UPLOAD_TIME = "lastUploadTime"

        //CodeType
        const val EVENT_CODE_CLICK = "click" //页面点击事件
        const val EVENT_CODE_COMMON = "common" //正常进退页面事件

        /** 两次上报的最短间隔 */
        private const val UPLOAD_INTERVAL = 5 * 60 * 1000L
        private const val URL_UPLOAD = "/teldatro-log/buriedPoint/saveBuriedPoint"

        @get:JvmName("instanceValue")
        val instance: WDZBuriedPointManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WDZBuriedPointManager()
        }

        @JvmStatic
        fun getInstance(): WDZBuriedPointManager = instance
    }

    /** 最近一次进入的页面，作为之后事件的上一页面 */
    private var lastPageEvent: EventData? = null

    private val sdf = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, Locale.getDefault())

    /**
     * 记录一次埋点
     * @param pageId 页面id，事件编码类的埋点为 -1
     * @param pageName 页面名称或事件编码
     * @param pageParams 进入页面参数，比如资源id
     */
    @JvmOverloads
    @Synchronized
    fun addPoint(context: Context, pageId: Int, pageName: String, type: BuriedPointEventType, pageParams: String = "") {
        val now = sdf.format(Date())
        val pagePath = StatisticModuleNameId.values().firstOrNull { it.pageName == pageName }?.pagePath ?: ""
        val currentUrl = if (pageParams.isEmpty()) pagePath else "$pagePath?$pageParams"
        val refer = lastPageEvent
        val events = readEvents(context)
        val data = EventData(
            if (type == BuriedPointEventType.Click) EVENT_CODE_CLICK else EVENT_CODE_COMMON,
            now, "", 0, currentUrl, refer?.currentUrl ?: "",
            pageId, pageName, refer?.pageId ?: -1, refer?.pageName ?: "",
            pageName, refer?.pageCode ?: ""
        )
        if (type == BuriedPointEventType.Common) {
            // 进入新页面：上一页面在此刻离开；其余未离开的旧页面(上次会话)以进入时间结束
            events.filter { it.eventCode == EVENT_CODE_COMMON && it.leaveTime.isEmpty() }
                .forEach { closePage(it, if (refer != null && it.pageName == refer.pageName && it.entryTime == refer.entryTime) now else it.entryTime) }
            lastPageEvent = data
        } else {
            data.leaveTime = now
        }
        events.add(data)
        saveEvents(context, events)
        uploadIfDue(context, events)
    }

    /** 新会话：下次上报生成新的 requestId */
    fun clearRequestId(context: Context) {
        EasyDataStore.putData(context, KEY_REQUEST_ID, "")
    }

    /** 退出登录：之后的事件没有上一页面 */
    @Synchronized
    fun clearLastEventInfo() {
        lastPageEvent = null
    }

    fun getAppVersion(): String {
        val context = AppDataAttach.getApplicationContext()
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getLibName(): String = "sdk-android"

    fun getLibNameVersion(): String = "${Build.VERSION.SDK_INT}"

    fun getDeviceManufacturer(): String = Build.MANUFACTURER

    fun getDeviceModel(): String = DeviceModelUtils.getDeviceModel()

    fun getOsName(): String = "android"

    fun getOsVersion(): String = Build.VERSION.RELEASE

    fun getCarrierInfo(): String = NetUtils.getOperators(AppDataAttach.getApplicationContext())

    fun getNetworkStatus(): String = NetUtils.getNetworkState(AppDataAttach.getApplicationContext())

    fun getDeviceId(): String = DeviceUtils.getDeviceIdNew()

    fun getScreenHeight(): Int = ScreenUtils.getScreenHeight(AppDataAttach.getApplicationContext())

    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth(AppDataAttach.getApplicationContext())

    private fun closePage(data: EventData, leaveTime: String) {
        data.leaveTime = leaveTime
        // 停留时长：秒
        data.stayTime = ((sdf.parse(leaveTime)!!.time - sdf.parse(data.entryTime)!!.time) / 1000).toInt()
    }

    private fun readEvents(context: Context): MutableList<EventData> {
        val json = SPUtils.getInstance(context, SP_NAME).getString(SP_KEY_EVENTS, "")
        if (json.isEmpty()) return mutableListOf()
        val type = object : TypeToken<List<EventData>>() {}.type
        return GsonUtils.fromJson<MutableList<EventData>>(json, type) ?: mutableListOf()
    }

    private fun saveEvents(context: Context, events: List<EventData>) {
        SPUtils.getInstance(context, SP_NAME).put(SP_KEY_EVENTS, GsonUtils.toJson(events))
    }

    /** 与网页取到的 requestId 相同：为空时生成并保存 */
    private fun getRequestId(context: Context): String {
        var requestId = EasyDataStore.getData(context, KEY_REQUEST_ID, "")
        if (requestId.isEmpty()) {
            val user = LoginUtils.getCachedUser()
            requestId = "Android" + System.currentTimeMillis() + user?.groupId + user?.id
            EasyDataStore.putData(context, KEY_REQUEST_ID, requestId)
        }
        return requestId
    }

    private fun uploadIfDue(context: Context, events: List<EventData>) {
        val now = System.currentTimeMillis()
        val lastUploadTime = EasyDataStore.getData(context, KEY_LAST_UPLOAD_TIME, "").toLongOrNull()
        if (lastUploadTime != null && now - lastUploadTime < UPLOAD_INTERVAL) return
        val user = LoginUtils.getCachedUser() ?: return
        val finished = events.filter { it.leaveTime.isNotEmpty() }
        if (finished.isEmpty()) return
        EasyDataStore.putData(context, KEY_LAST_UPLOAD_TIME, now.toString())
        val baseProperties = BaseProperties(
            getRequestId(context),
            user.id,
            user.userName ?: "",
            user.groupId?.toIntOrNull() ?: 0,
            user.groupName,
            "2",
            getAppVersion(),
            getLibName(),
            getLibNameVersion(),
            getDeviceManufacturer(),
            getDeviceModel(),
            getOsName(),
            getOsVersion(),
            getScreenHeight(),
            getScreenWidth(),
            getCarrierInfo(),
            getNetworkStatus(),
            getDeviceId()
        )
        val params = OkHttpRequestParams()
        params.applicationStringJson(GsonUtils.toJson(StatisticUploadData(baseProperties, finished.toMutableList(), DevloperData(context.packageName))))
        OkHttpRequest.post(URL_UPLOAD, params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data ?: "").optBoolean("isError")) {
                        removeUploaded(context, finished)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /** 上报成功：删掉已上报的事件，未上报的留到下次 */
    @Synchronized
    private fun removeUploaded(context: Context, uploaded: List<EventData>) {
        val events = readEvents(context)
        events.removeAll(uploaded)
        saveEvents(context, events)
    }
}
