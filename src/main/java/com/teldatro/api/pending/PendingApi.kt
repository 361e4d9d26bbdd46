/*
 * Wraps the to-do message endpoints: each method forwards caller-built params to a path constant
 * from DataManager.PendingMsg through the inherited httpRequestLoader. The single delete, the
 * batch delete and the batch finish use POST, and every other call uses GET. When a model class is
 * passed it matches the callback's type, or its element type when that is a List; otherwise the
 * callback is typed String. A single lazily created instance is shared through getInstance(),
 * though the constructor is public.
 */
package com.teldatro.api.pending

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.haibin.calendarview.PendingTodoMsgBean
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.DataManager
import com.teldatro.model.pending.PendingBean
import com.teldatro.model.pending.PendingCalendar
import com.teldatro.model.pending.PendingDataBean
import com.teldatro.model.pending.PendingModuleBean
import com.teldatro.model.pending.PendingStatusCountBean

class PendingApi : BaseApi() {
    companion object {
        /**
         * Created once under a lock on first use; the getter rename avoids a JVM signature clash
         * with getInstance().
         */
        @get:JvmName("instanceValue") private val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PendingApi() }
        @JvmStatic
        fun getInstance(): PendingApi {
            return instance
        }
    }

    /**
     * 获取通知消息数量
     */
    fun getTodoMsg(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback2<List<PendingTodoMsgBean>>?
    ) {
        // Uses OnResponseCallback2 and a bean from the calendar view package, unlike the module
        // and count calls below.
        httpRequestLoader.getFormParseRequest(
            DataManager.PendingMsg.GET_TODO_MSG,
            params,
            PendingTodoMsgBean::class.java,
            callback
        )
    }

    /**
     * 获取待处理模块名
     */
    fun getPendingModules(
        params: OkHttpRequestParams?, callback: OnResponseCallback<List<PendingModuleBean>>?
    ) {
        // Module names are typed as a list of PendingModuleBean, and the callback may be null.
        httpRequestLoader.getFormParseRequest(
            DataManager.PendingMsg.GET_All_MSG_MODULES,
            params,
            PendingModuleBean::class.java,
            callback
        )
    }

    /**
     * 获取各类型消息数量 遍历
     */
    fun getStatusMsgCount(
        params: OkHttpRequestParams?, callback: OnResponseCallback<List<PendingStatusCountBean>>?
    ) {
        // Same model and list shape as geMsgCount; only the path constant differs.
        httpRequestLoader.getFormParseRequest(
            DataManager.PendingMsg.GET_STATUS_MSG_COUNT,
            params,
            PendingStatusCountBean::class.java,
            callback
        )
    }
    /**
     * 获取各类型消息数量
     */
    fun geMsgCount(
        params: OkHttpRequestParams?, callback: OnResponseCallback<List<PendingStatusCountBean>>?
    ) {
        httpRequestLoader.getFormParseRequest(
            DataManager.PendingMsg.GET_MSG_COUNT,
            params,
            PendingStatusCountBean::class.java,
            callback
        )
    }

    /**
     * 删除待办
     */
    fun delTodoMsg(
        params: OkHttpRequestParams?, callback: OnResponseCallback<String>?
    ) {
        // The single delete takes OnResponseCallback while batchDelete takes OnResponseCallback2,
        // so callers need the matching callback type.
        httpRequestLoader.postFormParseRequest(
            DataManager.PendingMsg.DEL_TODO_MSG, params, callback
        )
    }

    /**
     * 批量删除待办
     */
    fun batchDelete(
        params: OkHttpRequestParams?, callback: OnResponseCallback2<String>?
    ) {
        httpRequestLoader.postFormParseRequest(
            DataManager.PendingMsg.BATCH_DELETE_MESSAGE, params, callback
        )
    }

    /**
     * 待处理类型分组
     */
    fun getTodoGroup(
        params: OkHttpRequestParams?, callback: OnResponseCallback<List<PendingBean>>?
    ) {
        httpRequestLoader.getFormParseRequest(
            DataManager.PendingMsg.GET_TODO_GROUP, params, PendingBean::class.java, callback
        )
    }
    /**
     * 待处理任务消息列表
     */
    fun getTodoList(
        params: OkHttpRequestParams?, callback: OnResponseCallback<PendingDataBean>
    ) {
        // getTodoListTwo and getTodoCalendarListTwo use the same PendingDataBean and differ only
        // by path.
        httpRequestLoader.getFormParseRequest(
            DataManager.PendingMsg.GET_TODO_LIST, params, PendingDataBean::class.java, callback
        )
    }

    /**
     * 批量 处理完成
     */
    fun batchFinish(
        params: OkHttpRequestParams?, callback: OnResponseCallback<String>?
    ) {
        httpRequestLoader.postFormParseRequest(
            DataManager.PendingMsg.BATCH_FINISH_MESSAGE, params, callback
        )
    }

    /**
     * 查询待办日历日期是否有信息
     */
    fun getTodoCalendar(
        params: OkHttpRequestParams?, callback: OnResponseCallback<PendingCalendar>
    ) {
        // Tells which calendar dates have entries; the callback gets one PendingCalendar, not a
        // list.
        httpRequestLoader.getFormParseRequest(
            DataManager.PendingMsg.GET_TODO_CALENDAR, params, PendingCalendar::class.java, callback
        )
    }

    /**
     * 查询待办类型的未读条数
     */
    fun getTodoMsgCount(
        params: OkHttpRequestParams?, callback: OnResponseCallback<String>
    ) {
        // The unread count is typed as a String for the callback to read.
        httpRequestLoader.getFormParseRequest(
            DataManager.PendingMsg.GET_TODO_UNREAD_COUNT, params, callback
        )
    }

    /**
     * 获取所有待办类型集合
     */
    fun getTodoStatus(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String>?
    ) {
        // The set of to-do types arrives typed as a String rather than a list of beans, so the
        // caller parses it.
        httpRequestLoader.getFormParseRequest(
            DataManager.PendingMsg.GET_TODO_STATUS, params, callback
        )
    }

    /**
     * 待处理任务消息列表
     */
    fun getTodoListTwo(
        params: OkHttpRequestParams?, callback: OnResponseCallback<PendingDataBean>
    ) {
        httpRequestLoader.getFormParseRequest(
            DataManager.PendingMsg.GET_TODO_LIST_TWO, params, PendingDataBean::class.java, callback
        )
    }

    /**
     * 获取日历行列表
     */
    fun getTodoCalendarListTwo(
        params: OkHttpRequestParams?, callback: OnResponseCallback<PendingDataBean>
    ) {
        httpRequestLoader.getFormParseRequest(
            DataManager.PendingMsg.GET_TODO_CALENDAR_LIST_TWO,
            params,
            PendingDataBean::class.java,
            callback
        )
    }

    /**
     * 待办处理
     */
    fun getTodoFinishState(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback<String>
    ) {
        // Although it acts on a to-do, this uses getFormParseRequest, not the POST used by the
        // delete and finish calls.
        httpRequestLoader.getFormParseRequest(
            DataManager.PendingMsg.GET_TODO_FINISH_STATE, params, callback
        )
    }
}
