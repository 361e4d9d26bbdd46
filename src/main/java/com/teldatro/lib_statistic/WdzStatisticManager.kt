/*
 * Records user-action statistics (view, whole-session and click events, plus batches sent from a
 * web page) and abnormal-event reports, persisting both as JSON lists. Every public recording
 * method first calls initData or initAbnormalData, which rebuild the in-memory list and map from
 * storage. The method then changes one entry and writes the whole list back. userActionMap indexes
 * the same UserAction objects held in userActionList by an mId_type_startTime key, so an end event
 * can find and update the record its start event created. Abnormal reports are stored per cached
 * user id through EasyDataStore.
 */
package com.teldatro.lib_statistic

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_statistic.entity.AbnormalInfo
import com.teldatro.lib_statistic.utils.GsonUtils
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.lorletia.business.data.modle.BusinessUser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Single shared instance reached through the companion's instance or getInstance; the private
 * constructor blocks other creation.
 */
class WdzStatisticManager private constructor() {
    private var user: BusinessUser? = null
    /**
     * Rebuilt by initData on every call; maps getUserActionKey strings to the entries of
     * userActionList.
     */
    private val userActionMap: HashMap<String, UserAction> = HashMap()
    private var userActionList: MutableList<UserAction> = ArrayList()
    private var appVersionCode: String=""
    private var mobileOS: String? = ""
    private var abnormalInfoList: MutableList<AbnormalInfo> = ArrayList()
    /**
     * 记录开始时间到本地存储
     * @param context
     * @param mId
     * @param type
     */
    fun doShowOrWholeStartEvent(context: Context, mId: String?, moduleId: Int, type: Int) {
        initData(context)
        val userAction = UserAction()
        // A null mId throws here before anything is stored.
        userAction.mId = mId!!
        userAction.moduleId=moduleId
        // The start time is formatted to whole seconds, so it becomes part of the record's key.
        userAction.startTime = millis2String(System.currentTimeMillis())
        userAction.type = type
        saveData2Sp(context, userAction)
    }

    private fun millis2String(millis:Long): String
    {
        val FORMAT_FULL = ThreadLocal<SimpleDateFormat>()
        @SuppressLint("SimpleDateFormat") var format = FORMAT_FULL.get()
        if (format == null) {
            format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            FORMAT_FULL.set(format)
        }
        return format!!.format(Date(millis))
    }

    /**
     * 记录结束时间到本地存储
     * @param context
     * @param mId
     * @param type
     */
    fun doShowOrWholeEndEvent(context: Context, mId: String, type: Int) {
        initData(context)
        // Finds the record by rebuilding its key from the start time stored for this mId and type;
        // when no match is in the map, nothing is written.
        val userAction = getLastSaveUserAction(context, mId, type)
        if (userAction != null) {
            userAction.endTime = millis2String(System.currentTimeMillis())
            saveData2Sp(context, userAction)
        }
    }

    /**
     * 记录一次点击
     * @param context
     * @param mId
     */
    fun doClickEvent(context: Context, mId: String?,moduleId: Int) {
        initData(context)
        val userAction = UserAction()
        userAction.mId = mId!!
        userAction.moduleId=moduleId
        userAction.startTime = millis2String(System.currentTimeMillis())
            // Each click is stored as its own type-1 record with clickTime 1, unless another
            // type-1 record for the same mId already has the same second-resolution start time.
            userAction.clickTime = 1
            userAction.type = 1
            saveData2Sp(context, userAction)
    }

    /**
     * 存储h5
     * @param context
     * @param jsonStr
     */
    fun doWebStatistics(context: Context, jsonStr: String?) {
        initData(context)
        // Web-page records are appended as-is, without going through userActionMap, so they are
        // never matched by later end events; a JSON string that parses to null throws here.
        val userActionList = GsonUtils.fromJson<List<UserAction>>(jsonStr, object : TypeToken<List<UserAction?>?>() {}.type)!!
        this.userActionList.addAll(userActionList)
        SPUtils.getInstance(context, "StatisticSp")
                .put(getCurrentContentSaveName(context), GsonUtils.toJson(this.userActionList))
    }

    private fun initData(context: Context) {
        val jsonStr = getSaveJsonStr(context)
        userActionMap.clear()
        userActionList.clear()
        if (StringUtils.isEmpty(jsonStr)) {
            return
        }
        // Replaces the list object, so saveData2Sp and doWebStatistics must run after this call to
        // see the loaded entries.
        userActionList = GsonUtils.fromJson<MutableList<UserAction>>(jsonStr, object : TypeToken<List<UserAction?>?>() {}.type)!!
        for (userAction in userActionList) {
            // Entries sharing a key keep only the last one in the map.
            userActionMap[getUserActionKey(userAction)] = userAction
        }
    }

    private fun saveData2Sp(context: Context, userAction: UserAction) {
        val key = getUserActionKey(userAction)
        if (userActionMap.containsKey(key)) {
            userActionMap[key] = userAction
            // Rebuilds the list from the map, so duplicate-key entries collapse to one and the
            // order follows HashMap iteration.
            userActionList.clear()
            for ((_, value) in userActionMap) {
                userActionList.add(value)
            }
        } else {
            // Only a record that has a start time and no end time yet gets its start time saved
            // under the mId_type key.
            if (StringUtils.isEmpty(userAction.endTime) && !StringUtils.isEmpty(userAction.startTime)) {
                SPUtils.getInstance(context).put(gettUserActionStartTimeKey(userAction.mId, userAction.type), userAction.startTime)
            }
            userActionList.add(userAction)
        }
        // The full list is serialized on every save, overwriting the previous JSON under the
        // current content name.
        SPUtils.getInstance(context, "StatisticSp")
                .put(getCurrentContentSaveName(context), GsonUtils.toJson(userActionList))
    }

    private fun getAction(key: String): UserAction? {
        return userActionMap[key]
    }

    private fun getLastSaveUserAction(context: Context, mId: String, type: Int): UserAction? {
        val key = getUserActionKey(mId, type, getStartTimeByKey(context, mId, type))
        return getAction(key)
    }

    private fun getStartTimeByKey(context: Context, mId: String, type: Int): String? {
        return SPUtils.getInstance(context, "StatisticStartTime")
                .getString(gettUserActionStartTimeKey(mId, type))
    }

    /**
     * The storage key comes from the "CurrentSaveJosnStrName" entry of "StatisticSp" and falls
     * back to "StatisticContent" when that entry is absent.
     */
    fun getCurrentContentSaveName(context: Context?): String {
        return SPUtils.getInstance(context!!, "StatisticSp")
                .getString("CurrentSaveJosnStrName", "StatisticContent")
    }

    private fun getUserActionKey(userAction: UserAction): String {
        return getUserActionKey(userAction.mId, userAction.type, userAction.startTime)
    }

    private fun getUserActionKey(mId: String, type: Int, time: String?): String {
        // For example, mId "a", type 2 and a start time of "yyyy-MM-dd HH:mm:ss" form give "a_2_"
        // followed by that time text; a null time becomes "null".
        return "$mId" + "_" + type + "_" + time
    }

    private fun gettUserActionStartTimeKey(mId: String, type: Int): String {
        // Produces mId_type, for example "a_2", with no time part.
        return "$mId".toString() + "_" + type
    }

    /**
     * 清空时间sp
     * @param context
     */
    private fun clearStartTimeSp(context: Context?) {
        SPUtils.getInstance(context!!, "StatisticStartTime")
                .clear()
    }

    /**
     * 获取本地保存的json
     * @param context
     */
    private fun getSaveJsonStr(context: Context?): String? {
        return SPUtils.getInstance(context!!, "StatisticSp")
                .getString(getCurrentContentSaveName(context))
    }

    fun saveAbnormalInfo(context: Context,info:AbnormalInfo){
        initAbnormalData(context)
        abnormalInfoList.add(info)
        // Abnormal reports are keyed by the string "CurrentAbnormalSaveStrName" joined with the
        // cached user id, so each user id has a separate list.
        EasyDataStore.putData(context,"CurrentAbnormalSaveStrName"+ LoginUtils.getCachedUserId(),GsonUtils.toJson(abnormalInfoList))
    }
    private fun initAbnormalData(context: Context){
        val jsonStr = getAbnormalJsonStr(context)
        abnormalInfoList.clear()
        // An empty stored string, as written by clearAbnormalJson, leaves the list empty instead
        // of parsing.
        if (StringUtils.isEmpty(jsonStr)) { return }
        abnormalInfoList = GsonUtils.fromJson<MutableList<AbnormalInfo>>(jsonStr, object : TypeToken<List<AbnormalInfo?>?>() {}.type)!!
    }
    /**
     * 获取本地保存的json
     * @param context
     */
    fun getAbnormalJsonStr(context: Context):String{
        return EasyDataStore.getData(context,"CurrentAbnormalSaveStrName"+ LoginUtils.getCachedUserId(),"")
    }
    fun clearAbnormalJson(context: Context){
        EasyDataStore.putData(context,"CurrentAbnormalSaveStrName"+ LoginUtils.getCachedUserId(),"")
    }

    companion object {
        private const val TAG = "WdzStatisticManager"
        @Volatile
        private var mWdzStatisticManager: WdzStatisticManager? = null
        @get:JvmName("instanceValue")
        val instance: WdzStatisticManager
            get() {
                // The lock is taken on every access; the first caller creates the instance and
                // later callers reuse it.
                synchronized(WdzStatisticManager::class.java) {
                    if (mWdzStatisticManager == null) {
                        mWdzStatisticManager = WdzStatisticManager()
                    }
                }
                return mWdzStatisticManager!!
            }

        @JvmStatic
        fun getInstance(): WdzStatisticManager = instance
    }
}
