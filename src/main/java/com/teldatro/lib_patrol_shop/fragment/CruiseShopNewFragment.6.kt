package com.teldatro.lib_patrol_shop.fragment

import android.widget.Toast
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.model.CruiseCoordinateInfo
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.model.CruiseTaskState
import com.teldatro.lib_patrol_shop.model.CruiseUIConfig
import com.teldatro.lib_patrol_shop.model.UIEvent
import com.teldatro.lib_patrol_shop.model.UIEventType
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.repository.CruiseShopRepository
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseCreateLiveTaskResult
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.PermissionUtil
import com.socks.library.KLog

class CruiseShopNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseShopNewBinding>(),
    ICruiseShopView {

    companion object

    private val TAG = "CruiseShopNewFragment"

    // ==================== 状态合并 ====================
    // 合并任务状态字段
    private var cruiseTaskState = CruiseTaskState()

    // 合并 UI 状态字段
    private var uiState = CruiseUIConfig()

    // 合并位置状态字段
    private var coordinateInfo = CruiseCoordinateInfo()

    private var mDataList: List<ElemeGroupedItem>? = null
    private var mFilterList: List<ElemeGroupedItem>? = null
    private var currentDisplayMode = CruiseDisplayMode.SINGLE_CARD

    private fun handleUIEventSuccess(event: UIEvent.Success<Any>) {
        KLog.i(TAG, "handleUIEventSuccess~type:${event.type}")
        when (event.type) {
            // 任务详情
            UIEventType.LOAD_TASK_DETAIL -> {
                // Data that is not a CruiseShopObj is ignored without an error.
                val result = event.data as? CruiseShopObj
                result?.let {
                    postDetailListSuccess(it)
                }
            }
            // 创建任务成功
            UIEventType.CREATE_TASK -> {
                val data = event.data as? CruiseCreateLiveTaskResult
                createLiveCheckTaskSuccess(data)
            }
            // 提交任务成功
            UIEventType.SUBMIT_TASK -> {
                Toast.makeText(context, getString(R.string.message_submit_success), Toast.LENGTH_SHORT).show()
                requireActivity().finish()
            }
            // 保存检查项结果
            UIEventType.SAVE_CHECK_ITEM -> {
                val result = event.data as? CruiseShopRepository.SaveCheckItemResult
                val inputItem = result?.inputItem
                val detailId = inputItem?.evaluationId
                // The position is resolved against the current list by id, since the saved index
                // may no longer point at the same item.
                val position = resolveSaveResultPosition(detailId, inputItem?.position ?: uiState.detailPosition)
                // 处理成功结果
                saveLiveCheckV1Success(position, inputItem?.status ?: 2, detailId, inputItem?.saveLiveCheckPointsFlag ?: -1, inputItem?.rulesList,
                    null, result?.liveCheckResult ?: return)
            }
            // 保存检查项结果（带规则）
            UIEventType.SAVE_CHECK_ITEM_WITH_RULES -> {
                // The dialog is closed first, so it closes even when liveCheckResult is null and
                // no result is applied.
                closeDialog()
                val result = event.data as? CruiseShopRepository.SaveCheckItemResult
                val inputItem = result?.inputItemRules
                val detailId = inputItem?.detailId
                val position = resolveSaveResultPosition(detailId, inputItem?.position ?: uiState.detailPosition)
                val status = inputItem?.status ?: 2
                val rulesList = inputItem?.rulesList
                val saveLiveCheckPointsFlag = inputItem?.saveLiveCheckPointsFlag ?: -1
                val changeList = inputItem?.changeList

                KLog.i(TAG, "taskResult?.liveCheckResult:${result?.liveCheckResult}")

                if (result?.liveCheckResult != null) {
                    KLog.i(TAG, "taskResult?.liveCheckResult is not NULL")
                    // 处理成功结果
                    saveLiveCheckV1Success(position, status, detailId, saveLiveCheckPointsFlag,
                        rulesList, changeList, result.liveCheckResult)
                }
            }
            // 保存检查项结果（带图片）
            UIEventType.SAVE_CHECK_ITEM_PICS -> {
                KLog.i(TAG, "UIEventType.SAVE_CHECK_ITEM_PICS result callback!")
                val result = event.data as? CruiseShopRepository.SaveCheckItemResult
                val inputParams = result?.inputParams
                val detailId = inputParams?.detailId
                val position = resolveSaveResultPosition(detailId, inputParams?.position ?: uiState.detailPosition) // 真实索引
                val status = inputParams?.status
                val listPics = inputParams?.list
                // 处理成功结果
                saveLiveCheckV1PicsSuccess(position, detailId, listPics, result?.liveCheckResult ?: return, status)
            }
            else -> KLog.e(TAG, "undone event type:${event.data}")
        }
    }

    /**
     * Maps a save result back to a list index. The caller's position is kept only if the visible
     * list (the filter list when it is non-empty, else the full list) holds an item with the same
     * viewShopId there. Otherwise the item is looked up by id.
     */
    private fun resolveSaveResultPosition(detailId: String?, fallbackPosition: Int): Int {
        if (!detailId.isNullOrEmpty() && fallbackPosition >= 0) {
            val dataList = if (!ListUtils.isEmpty(mFilterList)) mFilterList else mDataList
            val fallbackId = dataList?.getOrNull(fallbackPosition)?.info?.viewShopId
            if (detailId == fallbackId) {
                return fallbackPosition
            }
        }

        // A negative lookup result means not found. The fallback position is then used if
        // non-negative, else the stored detail position clamped to 0.
        val resolvedPosition = updateDetailPosition(detailId)
        return when {
            resolvedPosition >= 0 -> resolvedPosition
            fallbackPosition >= 0 -> fallbackPosition
            else -> uiState.detailPosition.coerceAtLeast(0)
        }
    }

    private fun syncSingleCardAfterSave(position: Int) {
        if (currentDisplayMode != CruiseDisplayMode.SINGLE_CARD) {
            return
        }
        // Negative positions are clamped to 0 so the scroll and page sync always get a valid start
        // index.
        val targetPosition = position.coerceAtLeast(0)
        binding.linkage.scrollToPosition(targetPosition)
        syncSingleCardPageState(targetPosition)
    }

    private fun handleUIEventError(event: UIEvent.Error) {
        KLog.e(TAG, "handleUIEventError---->#event.error :${event.error} , exception :${event.exception?.message}")
        when (event.type) {
            UIEventType.LOAD_TASK_DETAIL -> getCruiseLiveTaskError(event.error)
            UIEventType.CREATE_TASK -> createLiveCheckTaskError(event.error)
            UIEventType.SAVE_CHECK_ITEM -> saveLiveCheckPointsError(event.error)
            UIEventType.SAVE_CHECK_ITEM_WITH_RULES -> saveLiveCheckV1Error(event.error)
            UIEventType.SAVE_CHECK_ITEM_PICS -> saveLiveCheckV1Error(event.error)
            else -> postDetailListError(event.error)
        }
    }


    // 智慧巡店地理位置检查
    fun doCheckLocation(isFromBack : Boolean = false) {
        // Only check types 0 and 2 request a location. fromBack and sendLocation are set before
        // the request so the location callback can read them.
        if (cruiseTaskState.checkType == 0 || cruiseTaskState.checkType == 2) {
            KLog.i(TAG, "doCheckLocation", "isFromBack" to isFromBack)
            cruiseTaskState.fromBack = isFromBack
            coordinateInfo.sendLocation = true
            LocationHelper.getInstance(mActivity)?.requestLocation(mActivity, 1002, false, false)
        }
    }

    private var isOnPause = false
    private var isCalCountNeed = false
    override fun onPause() {
        super.onPause()

        KLog.w(TAG, "onPause: Fragment 进入后台，Flow 收集器将暂停")
        KLog.i(TAG, "onPause", "isFinishing" to  (mActivity.isFinishing))

        isOnPause = true
        // A pending LOCATION_TASK is dropped so it cannot run while paused.
        if (mHandler.hasMessages(LOCATION_TASK)) {
            mHandler.removeMessages(LOCATION_TASK)
        }
        // When a count calculation is pending and the activity is not finishing, pausing skips the
        // location check and the inspection send.
        if (isCalCountNeed && !mActivity.isFinishing) return

        if (!CompanyConfigUtils.getIsFixPosition(mActivity)) {
            if (PermissionUtil.getInstance()?.isLocationPermissionGranted(mActivity) == true) {
                doCheckLocation(false)
            }
        } else  {
            // 当前位置是锁定的
            doCheckLocation(false)
        }

        // Any queued SYSC_TASK is removed before sending directly, so the send is not repeated by
        // the queued message.
        if (mHandler.hasMessages(SYSC_TASK)) {
            mHandler.removeMessages(SYSC_TASK)
        }
        realSendShopInspection(this, mHandler)
    }
}
