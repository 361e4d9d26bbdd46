/*
 * Wraps each remote endpoint for device warnings, device configuration and mission or task binding
 * in one method of a single shared client. Every method takes request parameters built by the
 * caller, such as by the builder of the same name in XinfaParamSet, plus a typed callback. It
 * passes both, with a relative path, to the inherited httpRequestLoader through either
 * getFormParseRequest or postFormParseRequest. No method returns a value or keeps state. Results
 * reach the caller only through the callback, whose type argument picks the model the response is
 * parsed into.
 */
package com.teldatro.api.xinfa

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.xinfa.NewOwnTaskInfo
import com.teldatro.model.xinfa.NewTaskInfo
import com.teldatro.model.xinfa.XiaoyinDeviceInfoData
import com.teldatro.model.xinfa.XiaoyinMissionInfo
import com.teldatro.model.xinfa.XinfaDeviceInfoData
import com.teldatro.model.xinfa.XinfaMissionInfo
import com.teldatro.model.xinfa.XinfaWarningInfo
import com.teldatro.model.xinfa.XinfaWarningInfoData

/**
 * The private constructor leaves getInstance in the companion as the only way to obtain an
 * instance.
 */
class XinfaApi private constructor() : BaseApi() {

    companion object {
        /**
         * Volatile so that a thread reading the field sees an instance written by another thread;
         * the lock in getInstance guards only its creation.
         */
        @Volatile
        private var mWorkOrderApi: XinfaApi? = null

        /**
         * Creates the instance lazily on the first call, and every later call returns the same
         * object. The return type is nullable even though the field is assigned before it is read,
         * so callers still have to handle the nullable type.
         */
        fun getInstance(): XinfaApi? {
            // The lock is taken on every call, not only the first, so two threads arriving
            // together cannot both see null and create two instances.
            synchronized(XinfaApi::class.java) {
                if (mWorkOrderApi == null) {
                    mWorkOrderApi = XinfaApi()
                }
            }
            // Read after the lock is released; nothing in this class sets the field back to null,
            // so once created this always returns that instance.
            return mWorkOrderApi
        }
    }

    /**
     * Warning list and detail go through the get loader method on the taskRemindRecord path, while
     * dealMessage on the same path goes through the post method.
     */
    fun getWarningInfoList(params: OkHttpRequestParams?, callback: OnResponseCallback<XinfaWarningInfoData>) {
        httpRequestLoader.getFormParseRequest("teldatro-marketing/taskRemindRecord/getPage", params, callback)
    }

    fun getWarningInfoDetail(params: OkHttpRequestParams?, callback: OnResponseCallback<XinfaWarningInfo>) {
        httpRequestLoader.getFormParseRequest("teldatro-marketing/taskRemindRecord/getById", params, callback)
    }

    /**
     * The callback is typed String, so this response is not parsed into a model; the same holds
     * for every bind method below.
     */
    fun dealMessage(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("teldatro-marketing/taskRemindRecord/deal", params, callback)
    }

    /**
     * Paths use two prefixes, api/boss/marketing and teldatro-marketing, and the prefix is part of
     * the string passed to the loader, so moving an endpoint means editing only that string here.
     */
    fun getDeviceInfoList(params: OkHttpRequestParams?, callback: OnResponseCallback<XinfaDeviceInfoData>) {
        httpRequestLoader.postFormParseRequest("api/boss/marketing/config/v1/getConfigByPage", params, callback)
    }

    /**
     * List responses also pass the element class, because the element type of the List is
     * erased at runtime.
     */
    fun getMissionByMac(params: OkHttpRequestParams?, callback: OnResponseCallback<out List<XinfaMissionInfo>?>) {
        httpRequestLoader.postFormParseRequest("api/boss/marketing/config/v1/getMissionByMac", params, XinfaMissionInfo::class.java, callback)
    }

    fun getAllMissionList(params: OkHttpRequestParams?, callback: OnResponseCallback<out List<XinfaMissionInfo>?>) {
        httpRequestLoader.postFormParseRequest("teldatro-marketing/xinfaMission/missionList", params, XinfaMissionInfo::class.java, callback)
    }

    fun postBatchBindXinfaMissionList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("teldatro-marketing/xinfaMission/batchBindMissionEquipmentApp", params, callback)
    }

    fun getXiaoyinDeviceInfoList(params: OkHttpRequestParams?, callback: OnResponseCallback<XiaoyinDeviceInfoData>) {
        httpRequestLoader.postFormParseRequest("api/boss/marketing/xiaoyin/v1/getXiaoYinConfigPage", params, callback)
    }

    /**
     * Uses the get method with the element-class overload, so the callback receives a possibly
     * null list of XiaoyinMissionInfo.
     */
    fun getXiaoyinMissionById(params: OkHttpRequestParams?, callback: OnResponseCallback<out List<XiaoyinMissionInfo>?>) {
        httpRequestLoader.getFormParseRequest("api/boss/marketing/xiaoyin/v1/getXiaoYinTask", params, XiaoyinMissionInfo::class.java, callback)
    }

    fun getAllXiaoyinAvailableMissionList(params: OkHttpRequestParams?, callback: OnResponseCallback<out List<XiaoyinMissionInfo>?>) {
        httpRequestLoader.postFormParseRequest("teldatro-marketing/xiaoyinTask/getTaskExcludeDevice", params, XiaoyinMissionInfo::class.java, callback)
    }

    fun postBatchBindXiaoyinMissionList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest("api/boss/marketing/xiaoyin/v1/deviceBindTasksApp", params, callback)
    }

    /**
     * This method and the next both use the firstTask path with the get method: this one lists
     * tasks and the next sends a binding.
     */
    fun getAllXiaoyinAvailableTempMissionList(params: OkHttpRequestParams?, callback: OnResponseCallback<out List<XiaoyinMissionInfo>?>) {
        httpRequestLoader.getFormParseRequest("teldatro-marketing/firstTask/getTaskExcludeDevice", params, XiaoyinMissionInfo::class.java, callback)
    }

    fun getBindXiaoyinTempMissionList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("teldatro-marketing/firstTask/deviceBindFirstTaskApp", params, callback)
    }

    fun getNewMissionList(params: OkHttpRequestParams?, callback: OnResponseCallback<out List<XiaoyinMissionInfo>?>) {
        httpRequestLoader.getFormParseRequest("teldatro-marketing/xiaoyinTask/getTaskListByDeviceId", params, XiaoyinMissionInfo::class.java, callback)
    }

    fun getAvailableNewMissionList(params: OkHttpRequestParams?, callback: OnResponseCallback<out List<XiaoyinMissionInfo>?>) {
        httpRequestLoader.getFormParseRequest("teldatro-marketing/xiaoyinTask/getTaskListCanAdd", params, XiaoyinMissionInfo::class.java, callback)
    }

    fun getBindXiaoyinNewMissionList(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("teldatro-marketing/xiaoyinTask/deviceBindTasks", params, callback)
    }

    /**
     * Unlike the Xiaoyin task lists above, the xinfaTask endpoints parse into NewOwnTaskInfo and
     * NewTaskInfo elements.
     */
    fun getTaskListByDeviceId(params: OkHttpRequestParams?, callback: OnResponseCallback<out List<NewOwnTaskInfo>?>) {
        httpRequestLoader.getFormParseRequest("teldatro-marketing/xinfaTask/getTaskListByDeviceId", params, NewOwnTaskInfo::class.java, callback)
    }

    fun getNewTaskList(params: OkHttpRequestParams?, callback: OnResponseCallback<out List<NewTaskInfo>?>) {
        httpRequestLoader.getFormParseRequest("teldatro-marketing/xinfaTask/taskList", params, NewTaskInfo::class.java, callback)
    }

    /**
     * Binding on the xinfaTask path goes through the get method, whereas
     * postBatchBindXinfaMissionList posts to the xinfaMission path.
     */
    fun deviceBindTasks(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest("teldatro-marketing/xinfaTask/deviceBindTasks", params, callback)
    }
}
