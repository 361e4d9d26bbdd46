package com.teldatro.lib_patrol_shop.fragment

import android.os.Handler
import androidx.lifecycle.lifecycleScope
import com.amap.api.services.core.AMapException
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.data.AppDataAttach
import com.teldatro.event.cruiseshop.CheckItemEvent
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.event.cruiseshop.SyncRecordEvent
import com.teldatro.event.shop.CruiseShareSuccessEvent
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_patrol_shop.event.CameraPhotoUploadEvent
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.event.CruiseTaskCommitBean
import com.teldatro.lib_patrol_shop.event.FlutterHeightChangeEvent
import com.teldatro.lib_patrol_shop.event.PatrolItemClickEvent
import com.teldatro.lib_patrol_shop.event.TimeTrialEvent
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.model.cruise.CruiseFormBean
import com.teldatro.model.ungroup.PerCentBean
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.GsonUtils
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import com.lorletia.business.data.modle.UserToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Handles location, check item, share, form, commit, time trial, Flutter height,
// token, exit, camera upload, progress and patrol item click events for CruiseShopNewFragment.
@Throws(AMapException::class)
fun CruiseShopNewFragment.handleLocationChangeEvent(
    event: LocationChangeEvent?,
    mHandler: Handler
) {
    KLog.i(TAG, "handleLocationChangeEvent()")
    KLog.i(TAG, "event.type == LocationHelper.LOCATION_SINGLE = ${event?.type == 1002}")
    KLog.i(TAG, "cruiseDialogManager?.isLoadingDialogShowing() == ${cruiseDialogManager?.isLoadingDialogShowing() == true}")
    KLog.i(TAG, "event.isForReport: ${event?.isForReport},checkType:${cruiseTaskState.checkType},isOnPause:$isOnPause")

    // Either a loading dialog is showing, or this is a type-1002 result that is not for a report,
    // with checkType 0 and the fragment not paused. Any other event only forwards the back event.
    if (cruiseDialogManager?.isLoadingDialogShowing() == true || (event?.type == 1002
            && event.isForReport != true
            && cruiseTaskState.checkType == 0
            && !isOnPause)
    ) {
        locationInfo.aMapLocation = event?.getDefLocation()

        if (locationInfo.aMapLocation != null) {
            cruiseDialogManager?.hideLoadingDialog()
            // A usable fix was obtained, so location updates stop before the address is resolved.
            LocationHelper.getInstance(requireContext())?.onStop()

            // 有地址信息，直接提交
            if (locationInfo.aMapLocation?.address?.replace("null", "")?.isNotEmpty() == true) {
                // This branch runs only when the address still has text after every literal "null"
                // is removed. For example, "nullnull" counts as empty and falls through to reverse
                // geocoding.
                locationInfo.address = locationInfo.aMapLocation?.address
                KLog.i(TAG, "locationInfo.address: ${locationInfo.address}")
                reportLocationToServer(mHandler)
                return
            }

            // 反地理编码获取地址
            CruiseShopApi.getInstance().getGeocodeSearch(
                requireContext().applicationContext,
                locationInfo.aMapLocation?.latitude ?: 0.0,
                locationInfo.aMapLocation?.longitude ?: 0.0
            ) { address ->
                KLog.i("CruiseShopNewFragment", "getGeocodeSearch()~$address")
                // The geocode result is applied on the main dispatcher inside lifecycleScope, so
                // it is dropped once the fragment's lifecycle is destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    // 处理地理编码结果
                    locationInfo.address = address
                    KLog.i(TAG, "locationInfo.address: ${locationInfo.address}")
                    if (address.isNullOrEmpty()) {
                        // An empty geocode result asks the user to relocate instead of reporting a
                        // location without an address.
                        showReLocationDialog()
                    } else {
                        reportLocationToServer(mHandler)
                    }
                }
            }
        } else {
            // 定位失败处理
            locationInfo.enable = -1
            // When the company requires a fixed position, a failed location blocks with the
            // relocate dialog. Otherwise the report goes out with enable = -1.
            if (CompanyConfigUtils.getIsFixPosition(requireContext())) {
                showReLocationDialog()
            } else {
                reportLocationToServer(mHandler)
                LocationHelper.getInstance(requireContext())?.onStop()
            }

            // The back event is posted whenever isFromBack is set, whichever branch was taken.
            if (cruiseTaskState.isFromBack) {
                CruiseShopFragmentHelper.EventDispatcher.postBackEvent()
            }
        }
    } else {
        KLog.i(TAG, "cruiseTaskState.isFromBack:${cruiseTaskState.isFromBack},postBackEvent()")
        if (cruiseTaskState.isFromBack) {
            CruiseShopFragmentHelper.EventDispatcher.postBackEvent()
        }
    }
}

/**
 * 处理检查项事件
 */
fun CruiseShopNewFragment.handleCheckItemEvent(event: CheckItemEvent) {
    // The event content is unused; both check item and sync record events just reload the
    // checkpoint detail.
    this@handleCheckItemEvent.getCheckPointsDetail()
}

/**
 * 处理同步记录事件
 */
fun CruiseShopNewFragment.handleSyncRecordEvent(event: SyncRecordEvent) {
    this@handleSyncRecordEvent.getCheckPointsDetail()
}

fun CruiseShopNewFragment.handleShareSuccessEvent(event: CruiseShareSuccessEvent) {
    presenter.getShareInfo(
        this@handleShareSuccessEvent,
        cruiseTaskState.taskId,
        currentViewShopId
    )
}

/**
 * 处理表单列表事件
 */
fun CruiseShopNewFragment.handleFormBeanListEvent(event: MutableList<CruiseFormBean?>) {
    // 处理表单数据
    this@handleFormBeanListEvent.let { service ->
        val formData = event
        // The whole form list is stored as JSON. Nothing is stored when cruiseShopObj is null.
        service.cruiseShopObj?.appendixContent = GsonUtils.toJson(formData)
    }
}

/**
 * 巡店提交事件处理
 */
fun CruiseShopNewFragment.handleTaskCommitEvent(bean: CruiseTaskCommitBean?, mHandler: Handler) {
    // The pending SYSC_TASK message is cancelled only after a successful commit.
    if (bean?.isSuc() == true && mHandler.hasMessages(CruiseShopNewFragment.SYSC_TASK)) {
        mHandler!!.removeMessages(CruiseShopNewFragment.SYSC_TASK)
    }
}

/**
 * 处理启动提交巡店试验事件
 */
fun CruiseShopNewFragment.handleTimeTrialEvent(event: TimeTrialEvent?, mHandler: Handler) {
    if (event != null) {
        // The inspection is sent directly, and any queued LOCATION_TASK is then removed so it does
        // not fire afterwards.
        realSendShopInspection(mHandler)
        mHandler!!.removeMessages(CruiseShopNewFragment.LOCATION_TASK)
    }
}

/**
 * 处理 Flutter 高度变化事件
 * 当 Flutter 父容器高度变化时，同步更新原生容器和缓存View的高度
 * 单卡片模式下还需要更新 RecyclerView 的内容和位置
 */
fun CruiseShopNewFragment.handleFlutterHeightChangeEvent(event: FlutterHeightChangeEvent, mHandler:Handler) {
    // This only catches exceptions thrown before the post. Errors inside the posted block run
    // later and are not caught here.
    try {
        KLog.i("CruiseShopNewFragment", "收到 Flutter 高度变化事件: height=${event.height}, isCollapsed=${event.isCollapsed}")

        // 更新 AI 处理器的收缩状态
        aiHandler.updateCollapsedState(cruiseTaskState.taskId, event.isCollapsed)

        // 在主线程中更新布局
        mHandler?.post {

            // 使用 CruiseSimpleUtils 更新 Flutter 容器高度
            CruiseSimpleUtils.updateFlutterContainerHeight(
                flutterCacheView,
                event.isCollapsed,
                event.height
            )

            // 单卡片模式下需要更新 RecyclerView
            if (currentDisplayMode == CruiseDisplayMode.SINGLE_CARD) {
                KLog.i("CruiseShopNewFragment", "单卡片模式下触发 updateRecyclerView 进行 UI 刷新")
                updateRecyclerView()
            }

        }
    } catch (e: Exception) {
        KLog.e("CruiseShopNewFragment", "处理 Flutter 高度变化事件失败", e)
    }
}

fun CruiseShopNewFragment.handleUserTokenEvent(event: UserToken?) {
    KLog.i("CruiseShopNewFragment", "handleUserTokenEvent start refreshToken ~！")
    event?.let { token ->
        tokenRefreshHelper.tryRefreshTokenTask(token.isRefreshNow, token.callBack)
    }
}

/**
 * 处理退出登录事件
 */
fun CruiseShopNewFragment.handleExitEvent(event: ExitEvent?) {
    KLog.i("CruiseShopNewFragment", "read go to LoginActivity with ExitEvent!!")
    // The back event is posted only when the exit event carries data and a user is still attached.
    if (event?.data != null && AppDataAttach.getUser()!=null) {
        CruiseShopFragmentHelper.EventDispatcher.postBackEvent()
    }
}


// 处理照片上传事件
fun CruiseShopNewFragment.handleCameraPhotoUploadEvent(event: CameraPhotoUploadEvent?) {
    if (event == null) return
    KLog.i(TAG, "handleCameraPhotoUploadEvent: type:${event.picType} , photoPath:${event.photoPath}")
    // 检查是否需要上传临时图库照片
    if (CruiseConfigUtils.getLiveCheckPreAnalyze(requireActivity()) && cruiseTaskState.checkType != 1) {
        // 解析照片路径并构造照片列表
        val photoPath = event.photoPath
        // An empty path returns before any upload is attempted.
        if (photoPath.isEmpty()) {
            KLog.e("CruiseShopNewFragment", "拍照路径为空，无法上传")
            return
        }

        // 构造照片列表并批量上传
        val photos = CruiseShopParentListPic().apply {
            this.url = photoPath
            // picType 0 maps to "0", and every other value maps to "1".
            this.attachType = if (event.picType == 0) "0" else "1"
            this.isOriginal = false
        }

        // 调用RecyclerView的上传方法
        photos?.let { photoList ->
            val photoListToUpload = listOf(photoList)
            uploadPhotoToInspectionOSS(photoListToUpload, photoPath)
        }
    } else {
        KLog.i(TAG, "未开启AI临时图库不处理临时图库拍照结果CameraPhotoUploadEvent！")
    }
}

/**
 * 处理进度条事件
 */
fun CruiseShopNewFragment.handlePerCentBeanEvent(perCentBean: PerCentBean) {
    // This is a percentage, for example 3 of 4 gives 75.
    val progress2 = perCentBean.currentProgress * 100 / perCentBean.totalProgress
    val currNumber = perCentBean?.indexProgress ?: ""
    KLog.i("CruiseShopNewFragment", "上传进度$currNumber ,type ${perCentBean?.code} 0:上传 1：压缩 , progress~：$progress2")
    // At 100 or more the title is left unchanged.
    if (progress2 >= 100) {
        return
    }
    // Code 0 shows upload progress and code 16 shows compress progress. Any other code leaves the
    // title as it was.
    when (perCentBean?.code) {
        0 -> {
            changeDialogTitle("${getString(R.string.dialog_upload_message)}$currNumber $progress2% ")
        }

        16 -> {
            changeDialogTitle(
                if (perCentBean?.isVideo == true)
                    getString(R.string.video_file_compress) + currNumber + " " + progress2 + "% "
                else
                    getString(R.string.other_file_compress) + currNumber + " " + progress2 + "% "
            )
        }
    }
}

fun CruiseShopNewFragment.handlePatrolItemClickEvent(event: PatrolItemClickEvent?) {
    if (event == null) return

    KLog.i("CruiseShopNewFragment", "收到 PatrolItemClickEvent: action=${event.action}, itemId=${event.itemId}")

    // Actions 1 to 4 are dispatched; any other value is only logged.
    when (event.action) {
        1 -> handleShowSayDialog(event)
        2 -> handleTakePhoto(event)
        3 -> handleChoosePhoto(event)
        4 -> handleSelectCachedPhoto(event)
        else -> KLog.w("CruiseShopNewFragment", "未知的 action: ${event.action}")
    }
}

// 只是弹出说一说弹窗！！使用原生弹窗！！
fun CruiseShopNewFragment.handleShowSayDialog(event: PatrolItemClickEvent) {
    val pos = updateDetailPosition(event.itemId)
    KLog.i(TAG, "打开说一说弹窗: itemId=${event.itemId}->pos:$pos")
    // A negative position skips the dialog entirely.
    if (pos >= 0) {
        uiState.detailPosition = pos
        val detailBean = event.applyToCruise(dataHelper.getDetailData(pos))
        detailBean?.let { bean ->
            val description = bean.description ?: ""
            val viewShopStatus = bean.viewShopStatus
            // This copy means the dialog receives its own list rather than bean.pictureList
            // itself.
            val localVoiceAddress = ArrayList(bean.pictureList)

            // 打开原生说一说的弹窗~
            CruiseModelUtils.gotoPhotoAction(
                bean,
                pos,
                -1,
                description,
                viewShopStatus,
                localVoiceAddress,
                detailListener,
                cruiseTaskState.isTemplate,
                cruiseShopObj?.config,
                false,
                fromType = CruiseFromType.CRUISE_TYPE_FLUTTER,
            )
        }
    }
}
