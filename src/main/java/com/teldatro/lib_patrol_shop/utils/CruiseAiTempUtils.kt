/*
 * Turns native store-patrol results into nested maps of plain values and sends them to Flutter
 * through FlutterBoost under fixed event names. Each of the three public functions works on its
 * own: it logs its input, builds a new map, sends it, and catches any exception itself, so callers
 * never see a failure. Only the log tag is shared, and the functions can be called in any order.
 * Image entries and nested objects are copied field by field into string-keyed maps, so the
 * Flutter side reads every value by key.
 */
package com.teldatro.lib_patrol_shop.utils

import com.idlefish.flutterboost.FlutterBoost
import com.teldatro.lib_patrol_shop.event.FlutterSayDialogResultEvent
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.Reform
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog

/**
 * 巡店 AI 与 Flutter 之间的事件通知工具类
 * 职责：将原生侧结果组装成 Map 并通过 FlutterBoost 发送给 Flutter
 */
object CruiseAiTempUtils {

    /**
     * Log tag used by every function in this object, so all of its output can be filtered
     * together.
     */
    private const val TAG = "CruiseAiTempUtils"

    /**
     * 通知 Flutter 图片添加结果
     *
     * @param evaluationId 评估ID
     * @param taskId 任务ID
     * @param picList 图片列表
     */
    fun onPicAddResult(evaluationId: String?, taskId: String?, picList: List<CruiseShopParentListPic?>?) {
        // picList?.size logs null, not 0, when no list is given, which tells a missing list apart
        // from an empty one.
        KLog.i(TAG, "onPicAddResult() - 通知 Flutter 图片添加结果: evaluationId=$evaluationId, picCount=${picList?.size}")

        // Any exception from building the map or from the FlutterBoost call is logged here and not
        // rethrown, so a failed send never interrupts the caller's flow.
        try {
            // A null picList becomes a null value under "picList". A null element stays in the
            // list as a map whose every value is null. For example, [pic, null] becomes two maps,
            // not one.
            val resultMap = hashMapOf(
                "evaluationId" to evaluationId,
                "taskId" to taskId,
                "picList" to picList?.map { pic ->
                    hashMapOf(
                        "url" to pic?.url,
                        "thumbUrl" to pic?.thumbUrl,
                        "attachType" to pic?.attachType,
                        "id" to pic?.id,
                        "editPos" to pic?.editPos,
                        "lastUrl" to pic?.lastUrl,
                        "deviceId" to pic?.deviceId,
                        "snapshotTime" to pic?.snapshotTime,
                        "size" to pic?.size,
                        "videoTime" to pic?.videoTime,
                        "isOriginal" to pic?.isOriginal,
                        "analysisId" to pic?.analysisId,
                        "mediaAnalyzeResultId" to pic?.mediaAnalyzeResultId
                    )
                },
                "timestamp" to System.currentTimeMillis()
            )

            // The Flutter side has to listen for this exact event name, so renaming it on one side
            // alone stops delivery.
            FlutterBoost.instance().sendEventToFlutter("ai_thumb_pic_add_result", resultMap)
            KLog.i(TAG, "onPicAddResult() - 数据回传成功")
        } catch (e: Exception) {
            KLog.e(TAG, "onPicAddResult() - 异常: ${e.message}", e)
        }
    }

    /**
     * 通知 Flutter 强制刷新
     *
     * @param taskId 任务ID
     */
    fun forceRefreshFlutter(taskId: String?) {
        KLog.i(TAG, "forceRefreshFlutter() - 通知 Flutter 强制刷新: taskId=$taskId")

        try {
            // Only the task ID is sent. A null taskId still sends the event, with a null value.
            val resultMap = mapOf("taskId" to taskId)
            // The event name must match the Flutter listener exactly, as with the other events.
            FlutterBoost.instance().sendEventToFlutter("forceRefresh", resultMap)
            KLog.i(TAG, "forceRefreshFlutter() - 强制刷新通知已发送")
        } catch (e: Exception) {
            KLog.e(TAG, "forceRefreshFlutter() - 异常: ${e.message}", e)
        }
    }

    /**
     * 通知 Flutter 说一说结果
     *
     * @param event Flutter 说一说结果事件数据
     */
    fun onFlutterSayDialogResult(event: FlutterSayDialogResultEvent) {
        KLog.i(TAG, "onFlutterSayDialogResult() - 收到 Flutter 说一说结果: evaluationId=${event.evaluationId}, viewStatus=${event.viewStatus}")

        try {
            // Each nested value is handled separately: a null reformInfo or detailRules becomes a
            // null entry instead of being skipped. Each detail rule is reduced to just its id and
            // status.
            val resultMap = hashMapOf(
                "evaluationId" to event.evaluationId,
                "taskId" to event.taskId,
                "viewStatus" to event.viewStatus,
                "optionId" to event.optionId,
                "optionScore" to event.optionScore,
                "message" to event.message,
                "quickIds" to event.quickIds,
                "picList" to event.picList?.map { pic ->
                    hashMapOf(
                        "url" to pic?.url,
                        "thumbUrl" to pic?.thumbUrl,
                        "attachType" to pic?.attachType,
                        "deviceId" to pic?.deviceId,
                        "snapshotTime" to pic?.snapshotTime,
                        "mediaAnalyzeResultId" to pic?.mediaAnalyzeResultId,
                        "mediaAnalyzeResultId" to pic?.mediaAnalyzeResultId
                    )
                },
                "reformInfo" to event.reformInfo?.let { reform: Reform ->
                    hashMapOf(
                        "needReform" to reform.needReform,
                        "liveReform" to reform.liveReform,
                        "content" to reform.content,
                        "userIdList" to reform.userIdList,
                        "ccUserIdList" to reform.ccUserIdList,
                        "expireDays" to reform.expireDays,
                        "timeUnit" to reform.timeUnit
                    )
                },
                "detailRules" to event.detailRules?.map { rule: DetailRuleBean ->
                    hashMapOf(
                        "id" to rule.id,
                        "status" to rule.status
                    )
                },
                "version" to event.version,
                "timestamp" to System.currentTimeMillis()
            )

            // Unlike the other two functions, this one writes no success log, so only failures
            // show up in the log.
            FlutterBoost.instance().sendEventToFlutter("ai_thumb_say_dialog_result", resultMap)
        } catch (e: Exception) {
            KLog.e(TAG, "onFlutterSayDialogResult() - 异常: ${e.message}", e)
        }
    }
}
