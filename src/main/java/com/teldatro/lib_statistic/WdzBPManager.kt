/*
 * Records page-visit and click analytics events as one JSON list in the "StatisticSp" preferences
 * store, and uploads that list. Each public call first runs initData, which rebuilds the in-memory
 * map of page-entry events and the click list from the stored JSON. Changes are then written back
 * as the whole list. A separate "last page" record in the default store links each page entry to
 * the one before it. That record is used to close the previous page's stay time and to fill in the
 * referrer. uploadDataToServer switches between two storage slots before sending, so new events go
 * to the other slot while the upload is in progress.
 */
package com.teldatro.lib_statistic

import android.content.Context
import android.os.Build
import com.google.gson.reflect.TypeToken
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_statistic.entity.BaseProperties
import com.teldatro.lib_statistic.entity.DevloperData
import com.teldatro.lib_statistic.entity.EventData
import com.teldatro.lib_statistic.entity.StatisticUploadData
import com.teldatro.lib_statistic.utils.GsonUtils
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.ScreenUtils
import com.teldatro.utils.StringUtils
import com.lorletia.business.data.net.OnResponseCallback
import com.lorletia.business.data.net.api.StatisticsApi
import com.lorletia.business.data.net.params.StatisticsParamsSet
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Wdz埋点数据采集
 */
class WdzBPManager private constructor() {


    companion object{
        //懒加载的单例
        private var mInstance: WdzBPManager? = null
            get() {
                // The getter creates the instance on first read, so the requireNotNull in
                // getWdzBPInstance always receives a non-null value.
                if (field == null) {
                    field = WdzBPManager()
                }
                return field
            }

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @JvmStatic
        @Synchronized
        fun getWdzBPInstance(): WdzBPManager {
            return requireNotNull(mInstance)
        }

        //SPKeys
        const val SP_KEY_SAVE_LAST_PAGE_INFO = "SP_KEY_SAVE_LAST_PAGE_INFO"

        //CodeType
        const val EVENT_CODE_CLICK = "click" //页面点击事件
        const val EVENT_CODE_COMMON = "common" //正常进退页面事件
    }

    /**
     * These fields are set only by sendEventStart, and saveLastEventLeaveTime reads `time`, so it
     * depends on those assignments having run first.
     */
    private lateinit var context : Context
    private var pageId = 0
    private lateinit var pageName : String
    private lateinit var pagePath : String
    private lateinit var time : String

    /**
     * 用于统计停留时间，存储进页面的记录
     */
    private val userActionMap = HashMap<String,EventData>()
    /**
     * Holds the full list that is written to storage: page-entry events from userActionMap,
     * followed by the clicks.
     */
    private var userActionList = mutableListOf<EventData>()
    /**
     * Clicks are kept apart from the entry events so that saveData2Sp can append them again after
     * rebuilding the list from the map.
     */
    private var userClickActionList = mutableListOf<EventData>()

    /**
     * Leave times are written with this pattern and entry times are parsed with it, so an entry
     * time stored in any other format makes the parse throw.
     */
    private val sdf = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, Locale.getDefault())



    /**
     * 当进入某页面时，添加收集数据
     */
    fun sendEventStart(context : Context, pageId : Int, pageName : String, pagePath: String, time : String){
        this.context = context
        this.pageId = pageId
        this.pageName = pageName
        this.pagePath = pagePath
        this.time = time
        // Reloading first ensures that the previous page's stored entry event is in userActionMap
        // before saveLastEventLeaveTime looks it up.
        initData(context)
        val data = EventData(EVENT_CODE_COMMON, time, "", -1, pagePath, "", pageId, pageName, -1, "")
        // The last-page record holds the previous page's id, name and path, plus its entry time at
        // index 3. That page becomes this event's referrer, and its stay is closed at this entry's
        // time.
        getLastPageInfo(context)?.run {
            data.referPageId = this[0].toInt()
            data.referPageName = this[1]
            data.referUrl = this[2]
            saveLastEventLeaveTime(this)
        }
        // This overwrite makes the current page the referrer for the next sendEventStart and the
        // page that exitAppSaveData closes.
        saveLastPageInfo(context, pageId, pageName, pagePath, data.entryTime)
        // This write also saves the previous page's entry event, which was updated in memory,
        // because saveData2Sp serializes every value in the map.
        saveData2Sp(context, data)
    }


    /**
     * 保存页面点击事件
     * @param pageId 点击事件标识
     * @param pageName 点击了什么
     */
    fun saveClickEvent(context: Context, pageId:Int, pageName:String, referPageId:Int, referPageName:String, time:String){
        initData(context)
        val data = EventData(EVENT_CODE_CLICK, time, "", -1, "", "", pageId, pageName, referPageId, referPageName)
        // If the stored JSON is empty, initData returns early, and the click is appended to
        // whatever the list already held in memory.
        userActionList.add(data)
        SPUtils.getInstance(context, "StatisticSp").put(getCurrentContentSaveName(context)!!,GsonUtils.toJson(userActionList))
    }

    /**
     * APP退出后，保存最后一条数据
     */
    fun exitAppSaveData(context: Context){
        try {
            val lastPageInfo = getLastPageInfo(context)
            lastPageInfo?.run {
                initData(context)
                // The key has the same id_name_entryTime form as getUserActionKey, so it finds the
                // entry event saved for the last page.
                val key = "${this[0]}_${this[1]}_${this[3]}"
                if(userActionMap.containsKey(key)){
                    val data = userActionMap[key]!!
                    data.run {
                        this.leaveTime = sdf.format(Date())
                        // The time difference is in milliseconds and is divided into seconds. For
                        // example, an entry at 10:00:00 and a leave at 10:01:30 give 90000 ms, so
                        // 90.
                        this.stayTime = (sdf.parse(this.leaveTime).time - sdf.parse(this.entryTime).time).toInt() / 1000
                        saveData2Sp(context, userActionMap[key]!!)
                    }
                }
                // Clearing the record makes getLastPageInfo return null, so the next page entry
                // gets no referrer from this session.
                SPUtils.getInstance(context).put(SP_KEY_SAVE_LAST_PAGE_INFO,"")
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * 保存最后一次进入页面的信息：进入此页面的referPageID+referPageName+referUrl+进入页面参数
     * @param startTime 进入此页面的时间，作为唯一标示，防止用户由A页面进入B页面再返回A情况
     */
    private fun saveLastPageInfo(context: Context, referPageId:Int, referPageName:String, referUrl:String, startTime: String){
        // Fields are joined with '*' and split on '*' again in getLastPageInfo, so each index
        // position holds only if no field contains '*'.
        SPUtils.getInstance(context).put(SP_KEY_SAVE_LAST_PAGE_INFO,"$referPageId*$referPageName*$referUrl*$startTime")
    }

    /**
     * @return null/4位信息
     */
    private fun getLastPageInfo(context: Context):List<String>? {
        val lastPageInfoStr = SPUtils.getInstance(context).getString(SP_KEY_SAVE_LAST_PAGE_INFO,"")
        if(!StringUtils.isEmpty(lastPageInfoStr)){
            val list = lastPageInfoStr.split("*").toList()
            // Fewer than four parts, including the empty string that exitAppSaveData stores, is
            // treated as having no last page.
            if(!ListUtils.isEmpty(list) && list.size >= 4){
                return list
            }
        }
        return null
    }

    /**
     * 保存上个页面的停留时间
     */
    private fun saveLastEventLeaveTime(info:List<String>) {
        val key = "${info[0]}_${info[1]}_${info[3]}"
        // If the entry is missing, for example because its slot was cleared after an upload, no
        // stay time is recorded.
        if(userActionMap.containsKey(key)){
            val data = userActionMap[key]!!
            data.run {
                this.leaveTime = time
                this.stayTime = (sdf.parse(time).time - sdf.parse(this.entryTime).time).toInt() / 1000
            }
        }
    }

    //初始化之前保存的数据
    private fun initData(context: Context) {
        val saveJosnStr = getSaveJsonStr(context)
        // An empty store leaves the in-memory collections exactly as they were.
        if(StringUtils.isEmpty(saveJosnStr))return
        userActionList.clear()
        userActionMap.clear()
        userClickActionList.clear()
        val type = object : TypeToken<List<EventData>>(){}.type
        val list = GsonUtils.fromJson<MutableList<EventData>>(saveJosnStr, type)
        if(list != null){
            userActionList = list
            list.forEach {
                // Entry events are re-keyed into the map, so a later event with the same key
                // replaces an earlier one. All other event codes go to the click list.
                if(it.eventCode == EVENT_CODE_COMMON){
                    userActionMap[getUserActionKey(it)] = it
                }else{
                    userClickActionList.add(it)
                }
            }
        }
    }

    //保存当前数据到SP
    private fun saveData2Sp(context: Context, action: EventData) {
        // Using the same key replaces an existing entry event instead of adding a copy. The
        // rebuilt list then follows HashMap order, not time order, with the clicks after it.
        userActionMap[getUserActionKey(action)] = action
        userActionList.clear()
        userActionMap.forEach{
            userActionList.add(it.value)
        }
        userActionList.addAll(userClickActionList)
        SPUtils.getInstance(context, "StatisticSp").put(getCurrentContentSaveName(context),GsonUtils.toJson(userActionList))
    }

    /**
     * 获取当前Json字符串保存的key，如果第一次保存为StatisticContent
     * 上传完数据后，切换到下一条，比如上次是StatisticContent，则取StatisticContentTemp
     */
    fun getCurrentContentSaveName(context: Context):String{
        // Falls back to "StatisticContent" until an upload has switched the slot name.
        return SPUtils.getInstance(context,"StatisticSp").getString("CurrentSaveJosnStrName", "StatisticContent")
    }

    //获得用户操作Key
    private fun getUserActionKey(action: EventData): String {
        return getUserActionKey(action.pageId, action.pageName, action.entryTime)
    }
    //获得用户操作Key
    private fun getUserActionKey(referPageId:Int , referPageName:String, startTime:String ): String {
        return "${referPageId}_${referPageName}_$startTime"
    }

    //获得当前待上传json字符串保存信息
    private fun getSaveJsonStr(context: Context): String {
        return SPUtils.getInstance(context,"StatisticSp").getString(getCurrentContentSaveName(context),"")
    }

    /**
     * 上传数据信息
     */
    fun uploadDataToServer(context: Context, versionName: String){
        // The payload is built from the current slot before the switch, so it holds exactly the
        // events that were saved there.
        val josnStr = getAllJsonData(context, versionName)
        //保存的key切换到下一条
        if(WdzStatisticManager.getInstance()!!.getCurrentContentSaveName(context) == "StatisticContent"){
            SPUtils.getInstance(context,"StatisticSp").put("CurrentSaveJosnStrName", "StatisticContentTemp")
        }else{
            SPUtils.getInstance(context,"StatisticSp").put("CurrentSaveJosnStrName", "StatisticContent")
        }
        StatisticsApi.getInstance().uploadBuriedPointsData(StatisticsParamsSet.setStatisticsData(null, josnStr),object: OnResponseCallback<String>(){
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val jsonObject = JSONObject(result)
                // Only a "result" field equal to the literal, ignoring case, clears data. The slot
                // that is cleared is the one that is no longer current, which is the one just
                // uploaded. On failure the data is kept.
                if("成功".equals(jsonObject.optString("result"), true)){
                    if(WdzStatisticManager.getInstance()!!.getCurrentContentSaveName(context) == "StatisticContent"){
                        SPUtils.getInstance(context,"StatisticSp").put("StatisticContentTemp", "")
                    }else{
                        SPUtils.getInstance(context,"StatisticSp").put("StatisticContent", "")
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }
        })
    }

    /**
     * 获取Json字符串
     */
    private fun getAllJsonData(context: Context, versionName: String):String{
        val saveJosnStr = getSaveJsonStr(context)
        if(StringUtils.isEmpty(saveJosnStr)) return ""
        val type = object : TypeToken<List<EventData>>(){}.type
        val list = GsonUtils.fromJson<MutableList<EventData>>(saveJosnStr, type)

        list?.run {
            //没有保存结束时间的，就是无效数据，一般为有common开始却没有common结束的
            val iterator = this.iterator()
            while (iterator.hasNext()){
                val next = iterator.next()
                // Entry events that were never given a leave time have no stay duration, so they
                // are dropped.
                if(StringUtils.isEmpty(next.leaveTime) && next.eventCode == EVENT_CODE_COMMON){
                    iterator.remove()
                }
            }
            //上一页为空时，默认为首页
            forEach {
                // An event with no referrer name gets the home page's id, name and path as its
                // referrer.
                if(StringUtils.isEmpty(it.referPageName)){
                    it.referPageId = StatisticModuleNameId.BP_HOME.pageId
                    it.referPageName = StatisticModuleNameId.BP_HOME.pageName
                    it.referUrl = StatisticModuleNameId.BP_HOME.pagePath
                }
            }

            val user = LoginUtils.getCachedUser()
            // The session id combines the user id with the current time in milliseconds.
            val sessionId = "${user?.id}_${Date().time}"
            // The application id depends on whether the server URL returned by NewAddressUtils for
            // 9 contains "test".
            val applicationId  = if (NewAddressUtils.getNewServerUrl(9).contains("test"))
                "YOUR_TEST_APPLICATION_ID"
            else "YOUR_APPLICATION_ID"
            user?.let {
                val baseProperties = BaseProperties(sessionId,
                    it.id,
                    it.userName,
                    it.groupId.toInt(),
                    it.groupName,
                    "2",
                    versionName,
                    "sdk-android",
                    "${Build.VERSION.SDK_INT}",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    "android",
                    Build.VERSION.RELEASE,
                    ScreenUtils.getScreenHeight(context),
                    ScreenUtils.getScreenWidth(context),
                    NetUtils.getOperators(context),
                    NetUtils.getNetworkState(context))
                val devloperData = DevloperData(applicationId)

                return GsonUtils.toJson(StatisticUploadData(baseProperties, this, devloperData))
            }
            // Without a cached user, the result is the serialization of an empty string instead of
            // the event payload.
            return GsonUtils.toJson("")
        }
        // Reached only when the stored JSON does not parse to a list.
        return ""
    }


    /**
     * 通过页面名称查找对应的枚举
     */
    fun getEnumByPageName(pageName:String):StatisticModuleNameId?{
        // Returns the first enum constant whose pageName matches exactly, or null if none matches.
        StatisticModuleNameId.values().forEach {
            if(pageName == it.pageName)return it
        }
        return null
    }
}
