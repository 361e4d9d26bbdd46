package com.teldatro.lib_patrol_shop.fragment

import android.Manifest
import android.os.Build
import android.os.SystemClock
import android.util.Log
import com.oblaria.cameraview.VideoManager
import com.idlefish.flutterboost.FlutterBoost
import com.teldatro.common.Constants
import com.teldatro.event.ai.AIImageResultEvent
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 打开临时相册选择，可选数量为剩余可拍数量
 */
private fun CruiseShopNewFragment.takeTempdb(position: Int, cruiseTaskType: Int? = null) {
    CruiseShopFragmentHelper.Logger.logOpenTempThumb(position, cruiseTaskState)
    
    // Remaining slots are picNum minus the pictures already attached, so picNum 9 with 4 pictures
    // gives 5. A missing detail entry or picture list counts as 0.
    val leftcount = picNum - (dataHelper.getDetailData(position)?.pictureList?.size ?: 0)
    navigationHelper.navigateToTempDbChoose(
        cruiseTaskState.taskId,
        leftcount,
        cruiseTaskType
    )
}

/**
 * 左侧商品分类点击处理
 */
public fun CruiseShopNewFragment.performLeftClick(position: Int) {
    CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "performLeftClick", "position" to position)
    Log.i(TAG, "performLeftClick pos:$position~")
    
    // A null parentList leaves parentId null. That null is still passed to getIsTemplate to pick
    // the detailMap key.
    parentId = parentList?.get(position)?.id
    val isTemplate = presenter.getIsTemplate(parentId, cruiseTaskState.isTemplate)
    val data = detailMap?.get(isTemplate)
    
    // Reloads only when nothing is cached under this key. Switching back to a loaded category
    // never refetches.
    if (data == null || data.isEmpty()) {
        // A "-200" category never triggers sendAllRequest, even when its data is empty.
        if (parentId != "-200") {
            KLog.i(TAG, "performLeftClick pos:$position~ data is NULL send all request now!!!~parentIdKey:$isTemplate")
            sendAllRequest()
        }
    }
}

/**
 * 处理 AI 分析结果事件
 * 当图片在 AI 列表分析时，通知 Flutter 刷新缩略图
 * 
 * @param event AI 分析结果事件
 */
public fun CruiseShopNewFragment.handleAIImageResultEvent(event: AIImageResultEvent) {
    KLog.i(TAG, "handleAIImageResultEvent: taskId=${event.taskId}, analyzingCount=${event.analyzingCount}")
    
    // 检查 taskId 是否匹配
    if (event.taskId != cruiseTaskState.taskId) {
        KLog.d(TAG, "AI 分析结果的 taskId 不匹配，忽略。期望: ${cruiseTaskState.taskId}, 实际: ${event.taskId}")
        return
    }
    
    // Only the log depends on the count being non-negative. The Flutter notification below is sent
    // for any count.
    if (event.analyzingCount >= 0) {
        KLog.d(TAG, "更新 AI 分析中的图片数量: ${event.analyzingCount}")
    }
    notifyFlutterForceFlush(event.taskId, event.analyzingCount)
}

public fun CruiseShopNewFragment.notifyFlutterForceFlush(taskId: String, analyzingCount: Int) {
    try {
        // elapsedRealtime is monotonic, so wall-clock changes cannot shorten or stretch the
        // 1.5-second window.
        val now = SystemClock.elapsedRealtime()
        // 同一任务、同一数量在 1.5 秒内重复时不再发送
        if (lastAiRefreshTaskId == taskId &&
            lastAiRefreshAnalyzingCount == analyzingCount &&
            (now - lastAiRefreshTimestamp) < 1500L
        ) {
            KLog.d(TAG, "notifyFlutterForceFlush#跳过重复的 Flutter 强制刷新事件: taskId=$taskId, analyzingCount=$analyzingCount")
            return
        }
        // The window is measured from the last event actually sent. With duplicates at 0, 1000 and
        // 2000 ms, the ones at 0 and 2000 are sent and 1000 is skipped.
        lastAiRefreshTaskId = taskId
        lastAiRefreshAnalyzingCount = analyzingCount
        // State is recorded before sending. If the send throws, identical events are still
        // suppressed for 1.5 seconds.
        lastAiRefreshTimestamp = now

        KLog.d(TAG, "notifyFlutterForceFlush#发送 Flutter 强制刷新事件 taskId=$taskId, analyzingCount=$analyzingCount")
        FlutterBoost.instance().sendEventToFlutter(
            "ai_thumb_force_refresh",
            mapOf(
                "taskId" to taskId,
                "analyzingCount" to analyzingCount
            )
        )
    } catch (e: Exception) {
        // Failures are only logged, so an event handler never crashes on a Flutter bridge error.
        KLog.e(TAG, "发送 Flutter 强制刷新事件失败: ${e.message}")
    }
}


/**
 * 跳转到临时相册
 */
public fun CruiseShopNewFragment.goTempAlbum() {
    KLog.i(TAG, "goTempAlbum()~rxBusDisposable:$rxBusDisposable")
    
    // The capture result is delivered through rxBusDisposable, which is later force-unwrapped.
    // Without it nothing is requested or opened.
    if(rxBusDisposable == null) {
        return
    }
    
    // From Android 13 the media permissions replace the storage ones. Camera and audio are needed
    // on every version.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    }
    
    val rxPermissions = RxPermissions(requireActivity())
    rxPermissions.request(*permissions)
        .subscribe { granted ->
            if (granted) {
                if (PermissionUtil.getInstance()?.requestStorageComm(requireActivity()) == true) {
                    openSyncBackGround()
                    
                    // Maximum recording time in milliseconds: 600000 (10 minutes) when the company
                    // enables it, otherwise 300000.
                    val duration = if (CompanyConfigUtils.getIsShopTourMinutes(requireActivity())) {
                        10 * 60 * 1000L
                    } else {
                        5 * 60 * 1000L
                    }
                    
                    // Watermarks are configured only when picture or video marking is on.
                    // Otherwise the plain camera setup is used.
                    if (!CompanyConfigUtils.isOpenPicMark(false, requireActivity()) &&
                        !CruiseConfigUtils.isOpenVideoMark(false, requireActivity())
                    ) {
                        VideoManager.with(requireActivity())
                            .setFromIntrospection(cruiseTaskState.checkType == 2)
                            .setVideoFolderPath(
                                "${if (cruiseTaskState.checkType == 0) Constants.Path.CRUISE_PATROL else Constants.Path.CRUISE_INSPECTION}${LoginUtils.getCachedUser()?.groupId}/${LoginUtils.getCachedUser()?.id}/${getValidShopId()}/"
                            )
                            .setTakeVideoTime(duration)
                            .setFlashModel(2)
                            .setTempDb()
                            .setTaskId(cruiseTaskState.taskId)
                            .setShopId(getValidShopId())
                            .setChooseVideo(true)
                            .setFristPhotoPath(
                                FileUtils.fristFileSortByModifyTime(
                                    requireActivity(),
                                    (if (cruiseTaskState.checkType == 0) Constants.Path.CRUISE_PATROL else Constants.Path.CRUISE_INSPECTION) +
                                    LoginUtils.getCachedUser()?.groupId + "/" + (LoginUtils.getCachedUser()?.id ?: null) + "/" +
                                    getValidShopId() + "/"
                                )
                            )
                            .subscribe(rxBusDisposable!!)
                            .execute()
                    } else {
                        VideoManager.with(requireActivity())
                            .setFromIntrospection(cruiseTaskState.checkType == 2)
                            .setVideoFolderPath(
                                "${if (cruiseTaskState.checkType == 0) Constants.Path.CRUISE_PATROL else Constants.Path.CRUISE_INSPECTION}${LoginUtils.getCachedUser()?.groupId}/${LoginUtils.getCachedUser()?.id}/${getValidShopId()}/"
                            )
                            .setTakeVideoTime(duration)
                            .setFlashModel(2)
                            .setTempDb()
                            .setTaskId(cruiseTaskState.taskId)
                            .setShopId(getValidShopId())
                            .setChooseVideo(true)
                            .setWaterMark(
                                CompanyConfigUtils.getWaterState(false, requireActivity()),
                                LoginUtils.getCachedUser()?.showName,
                                mShopListObj?.name
                            )
                            .setVideoWaterMark(
                                CruiseConfigUtils.getWaterState(false, requireActivity()),
                                LoginUtils.getCachedUser()?.showName,
                                mShopListObj?.name
                            )
                            .setFristPhotoPath(
                                FileUtils.fristFileSortByModifyTime(
                                    requireActivity(),
                                    (if (cruiseTaskState.checkType == 0) Constants.Path.CRUISE_PATROL else Constants.Path.CRUISE_INSPECTION) +
                                    LoginUtils.getCachedUser()?.groupId + "/" + (LoginUtils.getCachedUser()?.id ?: null) + "/" +
                                    getValidShopId() + "/"
                                )
                            )
                            .subscribe(rxBusDisposable!!)
                            .execute()
                    }
                } else {
                    ToastUtil.showToast(requireActivity(), com.teldatro.lib_patrol_shop.R.string.no_permission_r_w)
                }
            } else {
                ToastUtil.showToast(requireActivity(), com.teldatro.lib_patrol_shop.R.string.no_permission_r_w)
            }
        }
    
    // Recorded on every call that passes the rxBusDisposable check, because the permission result
    // arrives asynchronously.
    WDZBuriedPointManager.getInstance().addPoint(
        requireActivity(),
        StatisticModuleNameId.BP_SCENE_TOUR_TEMP_PHOTO.pageId,
        StatisticModuleNameId.BP_SCENE_TOUR_TEMP_PHOTO.pageName,
        BuriedPointEventType.Click
    )
}

/**
 * 获取有效的 shopId
 */
private fun CruiseShopNewFragment.getValidShopId(): Int {
    // A shop id of 0 falls back to the task's shopId. A null mShopListObj skips that fallback and
    // yields -1.
    val validShopId = if (mShopListObj?.id == 0) {
        cruiseTaskState.shopId?.toInt() ?: -1
    } else {
        mShopListObj?.id ?: -1
    }
    
    KLog.i(TAG, "cruiseTaskState.shopId:${cruiseTaskState.shopId}, mShopListObj?.id:${mShopListObj?.id} , final shopId:$validShopId")
    return validShopId
}

/**
 * 常量：创建任务
 */
public val CruiseShopNewFragment.Companion.CREATE_TASK: Int
    get() = 0x1001

/**
 * 常量：更新任务
 */
public val CruiseShopNewFragment.Companion.UPADATE_TASK: Int
    get() = 0x1003

/**
 * 常量：重新开始任务
 */
public val CruiseShopNewFragment.Companion.RESTART_TASK: Int
    get() = 0x1006
