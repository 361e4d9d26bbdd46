/*
 * Receives Flutter MethodChannel calls for the patrol shop page and passes most of them on to
 * native code as EventBus events. onMethodCall matches the method name against the constants in
 * the companion object and routes it to one private handler. Most handlers read loosely typed
 * values from the params map using safe casts and defaults, log them, build one event object and
 * post it on the default EventBus, then reply on the channel. The class declares no fields of its
 * own, so the handlers share no state and can be called in any order.
 */
package com.dallalix.teldatro.flutter.handlers

import android.content.Context
import android.util.Log

import com.dallalix.teldatro.flutter.handlers.base.BaseMethodHandler
import com.teldatro.lib_patrol_shop.event.CruiseRefreshDataEvent
import com.teldatro.lib_patrol_shop.event.FlutterHeightChangeEvent
import com.teldatro.lib_patrol_shop.event.FlutterOssUploadEvent
import com.teldatro.lib_patrol_shop.event.FlutterPageStateEvent
import com.teldatro.lib_patrol_shop.event.PatrolDataSyncEvent
import com.teldatro.lib_patrol_shop.event.PatrolImageOperationEvent
import com.teldatro.lib_patrol_shop.event.PatrolItemClickEvent
import com.teldatro.lib_patrol_shop.event.PatrolStatusUpdateEvent
import com.teldatro.lib_patrol_shop.event.PictureData
import com.socks.library.KLog

import io.flutter.plugin.common.MethodChannel

import org.greenrobot.eventbus.EventBus

/**
 * 巡店页面MethodChannel处理器
 */
class PatrolShopMethodHandler(context: Context) : BaseMethodHandler(context) {

    /**
     * These strings must equal the names the Dart side invokes, character for character; any other
     * name reaches the else branch of onMethodCall and gets notImplemented.
     */
    companion object {
        // Flutter page state MethodChannel 方法名
        const val ON_HEIGHT_CHANGED = "onHeightChanged"
        const val ON_PAGE_COLLAPSED = "onPageCollapsed"
        const val ON_PAGE_EXPANDED = "onPageExpanded"
        const val ON_PAGE_CLOSED = "onPageClosed"
        const val SYNC_PATROL_DATA = "syncPatrolData"
        const val UPDATE_PATROL_STATUS = "updatePatrolStatus"

        // Flutter MethodChannel 方法名（与 Flutter 侧一致）
        const val ACTION_SHOW_SAY = "ACTION_SHOW_SAY"
        const val ACTION_TAKE_PHOTO = "ACTION_TAKE_PHOTO"
        const val ACTION_CHOOSE_PHOTO = "ACTION_CHOOSE_PHOTO"
        const val ACTION_SELECT_CACHED_PHOTO = "ACTION_SELECT_CACHED_PHOTO"
        const val ACTION_UPLOAD_PICTURES = "ACTION_UPLOAD_PICTURES"
        const val ACTION_CHECK_PERMISSIONS = "ACTION_CHECK_PERMISSIONS"
        const val ACTION_REQUEST_PERMISSIONS = "ACTION_REQUEST_PERMISSIONS"
        const val ACTION_IMAGE_OPERATION = "ACTION_IMAGE_OPERATION"
        const val ACTION_REFRESH_DATA = "ACTION_REFRESH_DATA"
    }

    /**
     * Lists the same fifteen names that onMethodCall has branches for, so a name added or removed
     * here needs the matching change in the when below.
     */
    override fun supportedMethods(): List<String> {
        return listOf(
            ON_HEIGHT_CHANGED,
            ON_PAGE_COLLAPSED,
            ON_PAGE_EXPANDED,
            ON_PAGE_CLOSED,
            SYNC_PATROL_DATA,
            UPDATE_PATROL_STATUS,
            ACTION_SHOW_SAY,
            ACTION_TAKE_PHOTO,
            ACTION_CHOOSE_PHOTO,
            ACTION_SELECT_CACHED_PHOTO,
            ACTION_UPLOAD_PICTURES,
            ACTION_CHECK_PERMISSIONS,
            ACTION_REQUEST_PERMISSIONS,
            ACTION_IMAGE_OPERATION,
            ACTION_REFRESH_DATA
        )
    }

    override fun onMethodCall(
        method: String, params: Map<String, Any>?, result: MethodChannel.Result) {
        KLog.i(TAG, "onMethodCall: $method, params: $params")

        // The four dialog and photo actions share handleItemClicked and differ only in the action
        // code passed as the third argument; every other name has its own handler.
        when (method) {
            ON_HEIGHT_CHANGED -> handleHeightChanged(params, result)
            ON_PAGE_COLLAPSED -> handlePageCollapsed(params, result)
            ON_PAGE_EXPANDED -> handlePageExpanded(params, result)
            ON_PAGE_CLOSED -> handlePageClosed(params, result)
            SYNC_PATROL_DATA -> handleSyncPatrolData(params, result)
            UPDATE_PATROL_STATUS -> handleUpdatePatrolStatus(params, result)

            // Flutter MethodChannel 方法处理（与 Flutter 侧一致）
            ACTION_SHOW_SAY -> handleItemClicked(params, result, 1)  // 展开对话框
            // Codes 2, 3 and 4 go into PatrolItemClickEvent.action unchanged, so native
            // subscribers must use the same numbering.
            ACTION_TAKE_PHOTO -> handleItemClicked(params, result, 2)  // 直接拍照
            ACTION_CHOOSE_PHOTO -> handleItemClicked(params, result, 3)  // 从相册选择
            ACTION_SELECT_CACHED_PHOTO -> handleItemClicked(params, result, 4)  // 选择实况缓存图片

            ACTION_UPLOAD_PICTURES -> handleUploadPictures(params, result)
            ACTION_CHECK_PERMISSIONS -> handleCheckPermissions(params, result)
            ACTION_REQUEST_PERMISSIONS -> handleRequestPermissions(params, result)
            ACTION_IMAGE_OPERATION -> handleImageOperation(params, result)
            ACTION_REFRESH_DATA -> handleRefreshData(params, result)

            else -> result.notImplemented()
        }
    }

    /**
     * 处理Flutter页面高度变化
     * Flutter向Native发送高度变化通知
     */
    private fun handleHeightChanged(params: Map<String, Any>?, result: MethodChannel.Result) {
        try {
            // A Dart double arrives as a Kotlin Double, but a Dart int such as 300 arrives as Int,
            // fails this cast and becomes -1.0, so the sender must pass a fractional value like
            // 300.0.
            val height = params?.get("height") as? Double ?: -1.0
            // A missing or non-boolean flag is treated as not collapsed.
            val isCollapsed = params?.get("isCollapsed") as? Boolean ?: false

            KLog.i(TAG, "Flutter 页面高度变化: height=$height, isCollapsed=$isCollapsed")

            // 使用EventBus通知Native侧
            EventBus.getDefault().post(FlutterHeightChangeEvent(height.toFloat(), isCollapsed))

            // Unlike the page-state handlers, which reply with the plain string "success", this
            // one replies with a map.
            success(result, mapOf("success" to true, "message" to "高度变化已通知"))

        } catch (e: Exception) {
            KLog.e(TAG, "处理高度变化失败", e)
            e.printStackTrace()
        }
    }

    /**
     * Flutter页面收缩通知
     */
    private fun handlePageCollapsed(params: Map<String, Any>?, result: MethodChannel.Result) {
        try {
            // A missing or non-Double height falls back to 68.0, which the event receives as 68f.
            val height = params?.get("height") as? Double ?: 68.0

            KLog.i(TAG, "Flutter 页面收缩: height=$height")

            // 页面状态 1 = 收缩
            EventBus.getDefault().post(FlutterPageStateEvent(1, height.toFloat()))

            success(result, "success")

        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "处理页面收缩失败", e)
        }
    }

    /**
     * Flutter页面展开通知
     */
    private fun handlePageExpanded(params: Map<String, Any>?, result: MethodChannel.Result) {
        // Ignores params entirely; the expanded state carries no height, so -1f is sent in its
        // place.
        try {
            KLog.i(TAG, "Flutter 页面展开")

            // 页面状态 2 = 展开
            EventBus.getDefault().post(FlutterPageStateEvent(2, -1f))

            success(result, "success")

        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "处理页面展开失败", e)
        }
    }

    /**
     * Flutter页面关闭通知
     */
    private fun handlePageClosed(params: Map<String, Any>?, result: MethodChannel.Result) {
        // The closed state is sent with a height of 0f, and no params are read.
        try {
            KLog.i(TAG, "Flutter 页面关闭")

            // 页面状态 3 = 关闭
            EventBus.getDefault().post(FlutterPageStateEvent(3, 0f))

            success(result, "success")

        } catch (e: Exception) {
            KLog.e(TAG, "处理页面关闭失败", e)
            e.printStackTrace()
        }
    }

    /**
     * Flutter同步巡店数据
     */
    private fun handleSyncPatrolData(params: Map<String, Any>?, result: MethodChannel.Result) {
        try {
            // A missing type becomes the empty string, while data is passed on as whatever object
            // the codec produced (map, list, string, number or null), so subscribers must check
            // its runtime type.
            val dataType = params?.get("dataType") as? String ?: ""
            val data = params?.get("data")

            KLog.i(TAG, "同步巡店数据: dataType=$dataType, data=$data")

            EventBus.getDefault().post(PatrolDataSyncEvent(dataType, data))

            success(result, "success")

        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "同步巡店数据失败", e)
        }
    }

    /**
     * 更新巡店状态
     */
    private fun handleUpdatePatrolStatus(params: Map<String, Any>?, result: MethodChannel.Result) {
        try {
            val status = params?.get("status") as? String ?: ""
            val taskId = params?.get("taskId") as? String ?: ""
            // The cast checks only that the value is a Map; because of erasure, its key and value
            // types are not verified, and a missing or non-map value gives null.
            val extra = params?.get("extra") as? Map<String, Any>

            KLog.i(TAG, "更新巡店状态: status=$status, taskId=$taskId, extra=$extra")

            EventBus.getDefault().post(PatrolStatusUpdateEvent(status, taskId, extra))

            success(result, "success")

        } catch (e: Exception) {
            KLog.e(TAG, "更新巡店状态失败", e)
            e.printStackTrace()
        }
    }

    // ==================== Flutter MethodChannel 处理方法 ====================

    /**
     * 处理项目点击/操作回调
     * 处理 ACTION_SHOW_SAY, ACTION_TAKE_PHOTO, ACTION_CHOOSE_PHOTO, ACTION_SELECT_CACHED_PHOTO
     *
     * @param actionType 操作类型：1=展开对话框, 2=直接拍照, 3=从相册选择, 4=选择实况缓存图片
     */
    private fun handleItemClicked(params: Map<String, Any>?, result: MethodChannel.Result, actionType: Int?) {
        // itemId and itemType default to the empty string, while every other field below stays
        // nullable, so the event receives null for anything Flutter leaves out.
        try {
            // 解析基本参数
            val itemId = params?.get("itemId") as? String ?: ""
            val itemType = params?.get("itemType") as? String ?: ""

            // 解析 Flutter 传入的 itemData
            val itemData = params?.get("itemData")

            // 解析展开对话框所需的额外字段（从顶层参数获取）
            val taskId = params?.get("taskId") as? String
            val shopId = params?.get("shopId") as? String
            val shopName = params?.get("shopName") as? String
            val configSnap = params?.get("configSnap") as? String
            // Only a Dart int that fits in 32 bits arrives as Int; a larger value arrives as Long
            // and becomes null here, as does a missing value.
            val currentStatus = params?.get("currentStatus") as? Int
            val currentDescription = params?.get("currentDescription") as? String
            // The cast confirms only that the value is a List; the element maps are not checked,
            // so a subscriber reading an element can still fail on a wrong type.
            val currentPictures = params?.get("currentPictures") as? List<Map<String, Any>>

            // 解析规则相关字段
            val reformInfo = params?.get("reformInfo") as? Map<String, Any>
            val describeConfig = params?.get("describeConfig") as? Map<String, Any>
            // A missing rulePosition becomes -1 in the event, but ruleCheck is passed on as null,
            // so subscribers must handle a null flag.
            val rulePosition = params?.get("rulePosition") as? Int
            val ruleCheck = params?.get("ruleCheck") as? Boolean

            KLog.i(TAG, "项目点击: itemId=$itemId, itemType=$itemType, action=$actionType")
            KLog.i(TAG, "  taskId=$taskId, shopId=$shopId, shopName=$shopName")
            KLog.i(TAG, "  currentStatus=$currentStatus, currentDescription=$currentDescription")
            KLog.i(TAG, "  currentPictures size=${currentPictures?.size}")

            // actionType is nullable in the signature, but each caller in onMethodCall passes 1 to
            // 4; only a null would take the default of 1.
            EventBus.getDefault().post(
                PatrolItemClickEvent(
                    itemId = itemId,
                    itemType = itemType,
                    action = actionType ?: 1,
                    rulePosition = rulePosition ?: -1,
                    ruleChecked = ruleCheck,
                    itemData = itemData,
                    taskId = taskId,
                    shopId = shopId,
                    shopName = shopName,
                    configSnap = configSnap,
                    currentStatus = currentStatus,
                    currentDescription = currentDescription,
                    currentPictures = currentPictures,
                    reformInfo = reformInfo,
                    describeConfig = describeConfig
                )
            )

            // The reply is sent after post returns; any subscriber registered with EventBus's
            // POSTING thread mode has already run by then.
            success(result, mapOf("status" to "success", "message" to "操作成功"))
        } catch (e: Exception) {
            KLog.e(TAG, "处理项目点击失败", e)
            e.printStackTrace()
            // Any exception while reading params or posting is returned to Flutter through
            // invalidParams, with the exception message appended.
            invalidParams(result, "处理项目点击失败: ${e.message}")
        }
    }

    /**
     * 处理图片上传
     * 将 Flutter 传入的图片数据完整转换为 PictureData
     *
     * @param params Flutter 传递的参数，包含：
     *   - taskId: String - 任务ID
     *   - itemId: String - 项目ID
     *   - pictures: List<Map> - 图片列表
     *     每个图片属性：url, attachType, id, snapshotTime, deviceId, aiDescription, mediaAnalyzeResultId, aiStatus, position
     */
    private fun handleUploadPictures(params: Map<String, Any>?, result: MethodChannel.Result) {
        try {
            val taskId = params?.get("taskId") as? String ?: ""
            val itemId = params?.get("itemId") as? String ?: ""
            // A missing or non-list value becomes an empty list, and an event with no pictures is
            // still posted.
            val pictures = params?.get("pictures") as? List<*> ?: emptyList<Any>()

            KLog.i(TAG, "handleUploadPictures: taskId=$taskId, itemId=$itemId, pictureCount=${pictures.size}")

            // 1. 转换 Flutter 传入的图片数据为 PictureData（完整转换所有字段）
            val pictureList: List<PictureData> = pictures.map { item ->
                val mapItem = item as Map<*, *>
                // Each element is cast with as, not as?, so a non-map entry throws; the catch then
                // replies with UPLOAD_PICTURES_ERROR and no event is posted. Within a map, a
                // missing url becomes "", a missing attachType becomes "0", and the other fields
                // become null.
                PictureData(
                    url = mapItem["url"] as? String ?: "",
                    attachType = mapItem["attachType"] as? String ?: "0",
                    id = mapItem["id"] as? String,
                    snapshotTime = mapItem["snapshotTime"] as? String,
                    deviceId = mapItem["deviceId"] as? String,
                    aiDescription = mapItem["aiDescription"] as? String,
                    mediaAnalyzeResultId = mapItem["mediaAnalyzeResultId"] as? String,
                    aiStatus = mapItem["aiStatus"] as? String,
                    position = mapItem["position"] as? Int
                )
            }

            // 发送 EventBus 事件通知 Native 进行图片上传
            EventBus.getDefault().post(
                FlutterOssUploadEvent(
                    taskId = taskId,
                    itemId = itemId,
                    pictures = pictureList,
                    evaluationId = itemId // 使用 itemId 作为目标图片项 ID
                )
            )

            // 返回异步提交成功状态
            success(
                result,
                mapOf(
                    "success" to true,
                    "message" to "上传请求已接收，正在处理"
                )
            )
        } catch (e: Exception) {
            Log.e(TAG, "Error in handleUploadPictures", e)
            // The Dart side sees this as a PlatformException whose code is UPLOAD_PICTURES_ERROR
            // and whose message is the exception text.
            result.error("UPLOAD_PICTURES_ERROR", e.message, null)
        }
    }

    /**
     * 处理权限检查
     * 对应 Flutter 方法名：ACTION_CHECK_PERMISSIONS
     *
     * @param params Flutter 传递的参数，包含：
     *   - permissions: List<String> - 权限列表
     *
     * 仅校验权限列表不为空，列表非空时不返回结果
     */
    private fun handleCheckPermissions(params: Map<String, Any>?, result: MethodChannel.Result) {
        KLog.i(TAG, "handleCheckPermissions: $params")

        try {
            // 1. 解析参数
            val permissions = params?.get("permissions") as? List<*> ?: emptyList<Any>()

            // The empty case replies through invalidParams and returns early.
            if (permissions.isEmpty()) {
                invalidParams(result, "权限列表不能为空")
                return
            }

        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "处理检查权限失败", e)
            invalidParams(result, "处理检查权限失败: ${e.message}")
        }
    }

    /**
     * 处理请求权限
     * 对应 Flutter 方法名：ACTION_REQUEST_PERMISSIONS
     *
     * @param params Flutter 传递的参数，包含：
     *   - permissions: List<String> - 权限列表
     *
     * 仅校验权限列表不为空，列表非空时不返回结果
     */
    private fun handleRequestPermissions(params: Map<String, Any>?, result: MethodChannel.Result) {
        KLog.i(TAG, "handleRequestPermissions: $params")

        try {
            // 1. 解析参数
            val permissions = params?.get("permissions") as? List<*> ?: emptyList<Any>()

            if (permissions.isEmpty()) {
                invalidParams(result, "权限列表不能为空")
                return
            }

        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "处理请求权限失败", e)
            invalidParams(result, "处理请求权限失败: ${e.message}")
        }
    }

    /**
     * 处理图片操作通知
     * 对应 Flutter 方法名：ACTION_IMAGE_OPERATION
     *
     * @param params Flutter 传递的参数，包含：
     *   - action: String - 操作动作
     *   - taskId: String - 任务ID
     *   - inspectionItemSnapshotId: Int - 巡更项ID
     *   - pictureUrl: String? - 图片URL
     *   - pictureId: String? - 图片ID
     *   - attachType: String? - 附件类型
     *   - aiDescription: String? - AI描述
     *   - mediaAnalyzeResultId: String? - 分析结果ID
     *   - aiStatus: String? - AI状态
     */
    private fun handleImageOperation(params: Map<String, Any>?, result: MethodChannel.Result) {
        try {
            val action = params?.get("action") as? String ?: ""
            // taskId defaults to the empty string. The next value, inspectionItemSnapshotId,
            // accepts Int, Long or Double: 12.9 becomes 12 by truncation, a Long outside Int range
            // wraps under Kotlin's toInt, and a missing or string value becomes 0, which the event
            // receives as the string "0".
            val taskId = params?.get("taskId") as? String ?: ""

            // 使用更灵活的类型转换，支持 Int、Long、Double 等数值类型
            val inspectionItemSnapshotId = when (val value = params?.get("inspectionItemSnapshotId")) {
                is Int -> value
                is Long -> value.toInt()
                is Double -> value.toInt()
                else -> 0
            }

            // The picture fields stay nullable; a non-string value such as a numeric pictureId
            // becomes null, not a converted string.
            val pictureUrl = params?.get("pictureUrl") as? String
            val pictureId = params?.get("pictureId") as? String
            val attachType = params?.get("attachType") as? String
            val aiDescription = params?.get("aiDescription") as? String
            val mediaAnalyzeResultId = params?.get("mediaAnalyzeResultId") as? String
            val aiStatus = params?.get("aiStatus") as? String

            KLog.i(TAG, "handleImageOperation: action=$action, taskId=$taskId, pictureUrl=$pictureUrl")

            // 发送 EventBus 事件通知 Native 层
            EventBus.getDefault().post(
                PatrolImageOperationEvent(
                    action = action,
                    taskId = taskId,
                    inspectionItemSnapshotId = inspectionItemSnapshotId.toString(),
                    pictureUrl = pictureUrl,
                    pictureId = pictureId,
                    attachType = attachType,
                    aiDescription = aiDescription,
                    mediaAnalyzeResultId = mediaAnalyzeResultId,
                    aiStatus = aiStatus
                )
            )

            // Replies directly on MethodChannel.Result, not through the base success helper that
            // the other handlers use.
            result.success(mapOf("status" to "success", "message" to "图片操作已通知"))

        } catch (e: Exception) {
            KLog.e(TAG, "handleImageOperation 失败", e)
            e.printStackTrace()
            // The Dart side can match on the IMAGE_OPERATION_ERROR code; the message carries the
            // exception text.
            result.error("IMAGE_OPERATION_ERROR", "处理失败: ${e.message}", null)
        }
    }

    /**
     * 处理数据刷新请求
     * 对应 Flutter 方法名：ACTION_REFRESH_DATA
     *
     * 支持 REFRESH_CRUISE_DATA action
     *
     * @param params Flutter 传递的参数，包含：
     *   - action: String - 刷新动作 (REFRESH_CRUISE_DATA)
     *   - taskId: String - 任务ID
     */
    private fun handleRefreshData(params: Map<String, Any>?, result: MethodChannel.Result) {
        try {
            // A missing action becomes "", which falls into the else branch below and is rejected.
            val action = params?.get("action") as? String ?: ""
            val taskId = params?.get("taskId") as? String ?: ""

            KLog.i(TAG, "handleRefreshData: action=$action, taskId=$taskId")

            // Only REFRESH_CRUISE_DATA posts an event; any other action, including the empty
            // string, posts nothing and is answered through invalidParams with the action name in
            // the message.
            when (action) {
                "REFRESH_CRUISE_DATA" -> {
                    // 发送 EventBus 事件通知 Native 层刷新数据
                    EventBus.getDefault().post(
                        CruiseRefreshDataEvent(taskId)
                    )

                    // An empty taskId is not rejected; CruiseRefreshDataEvent is posted with ""
                    // and subscribers must handle that case.
                    success(result, mapOf("status" to "success", "message" to "刷新请求已发送"))
                }
                else -> {
                    invalidParams(result, "Unknown action: $action")
                }
            }

        } catch (e: Exception) {
            // Exceptions are reported through the same invalidParams path as an unknown action, so
            // Flutter can tell the two apart only by the message text.
            KLog.e(TAG, "处理数据刷新失败", e)
            e.printStackTrace()
            invalidParams(result, "处理数据刷新失败: ${e.message}")
        }
    }
}
