package com.teldatro.lib_patrol_shop.fragment

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.RelativeLayout
import com.teldatro.lib_patrol_shop.configs.CruiseDetailNewConfig
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.lib_patrol_shop.helper.CruiseDialogManager
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.listener.ICruiseShopFragmentCallBack
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.model.CruiseTaskState
import com.teldatro.lib_patrol_shop.model.CruiseUIConfig
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.widgets.CruiseSimpleBottomDockerView
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.UIUtils
import com.socks.library.KLog
import kotlin.math.abs
import kotlin.math.max

class CruiseShopNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseShopNewBinding>(), ICruiseShopView {

    private var callBack: ICruiseShopFragmentCallBack? = null
    private var cruiseDialogManager: CruiseDialogManager? = null

    // 业务状态
    private lateinit var TAG: String
    private lateinit var cruiseTaskState: CruiseTaskState
    private lateinit var uiState: CruiseUIConfig

    // 当前模式
    private lateinit var currentDisplayMode: CruiseDisplayMode

    // Adapter配置
    private var secondaryAdapterConfig: CruiseDetailNewConfig? = null

    // 写缓存
    private var mShopListObj: ShopListObj? = null
    private var favorShop: FavorShop? = null

    // 定义flutter缓存用于修改layoutParams
    private var flutterCacheView: View? = null

    private var mCruiseSimpleBottomDockerView: CruiseSimpleBottomDockerView? = null
    private var isSingleCardSearchEnabled = false

    private var singleCardDownTouchX = 0f
    private var singleCardDownTouchY = 0f
    private var singleCardLastTouchX = 0f
    private var singleCardLastTouchY = 0f
    private var singleCardVelocityTracker: VelocityTracker? = null
    private var singleCardSearchCurrentHeight = 0
    private var singleCardSearchMaxHeight = 0

    /**
     * Once set within a gesture, decides whether moves drive the search bar or the page switch.
     */
    private enum class SingleCardGestureLock {
        NONE,
        VERTICAL,
        HORIZONTAL
    }

    private var singleCardGestureLock = SingleCardGestureLock.NONE
    private var isSingleCardProgrammaticScrolling = false
    private var singleCardPendingTargetPosition: Int? = null

    private fun resetSingleCardGestureLock() {
        singleCardGestureLock = SingleCardGestureLock.NONE
        singleCardVelocityTracker?.recycle()
        singleCardVelocityTracker = null
        updateSingleCardRecyclerGestureState()
    }

    private fun updateSingleCardRecyclerGestureState() {
        // The right list is locked in single-card mode except while scrolling programmatically.
        // The forbidden flag locks it in any mode.
        val shouldLockRecycler =
            (currentDisplayMode == CruiseDisplayMode.SINGLE_CARD && !isSingleCardProgrammaticScrolling) ||
                uiState.isRightRvForbidden
        KLog.i(
            TAG,
            "singleCard#updateRecyclerGestureState shouldLock:$shouldLockRecycler, " +
                "programmatic:$isSingleCardProgrammaticScrolling, pending:$singleCardPendingTargetPosition"
        )
        binding.linkage.interruptTouchRightRv(shouldLockRecycler)
    }

    /**
     * 单卡模式手势处理。
     *
     * 第一次明显的纵向意图直接锁定为纵向，交给查询栏处理；
     * 纵向分量明显大于横向分量时不锁定为横向，避免斜向下拉误判为切页。
     */
    fun handleSingleCardTouchEvent(
        event: MotionEvent,
        isTopOverride: Boolean? = null,
        canScrollContentOverride: Boolean? = null,
    ): Boolean {
        if (!isSingleCardSearchEnabled) return false

        // A null override is treated as true.
        val isTop = isTopOverride ?: true
        val canScrollContent = canScrollContentOverride ?: true

        // Uses whichever is larger of 48dp and 18% of the list width. On a 1080px-wide list at
        // density 3 that is max(144, 194.4), so 194.4px.
        val horizontalSwitchThreshold = max(UIUtils.dip2px(context, 48F).toFloat(), binding.linkage.secondaryRecyclerView.width * 0.18f)
        val verticalStartThreshold = 24F
        val gestureLockThreshold = 30F
        val flingVelocityThreshold = 900F

        val isSingleFinger = event.pointerCount == 1

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                singleCardDownTouchX = event.rawX
                singleCardDownTouchY = event.rawY
                singleCardLastTouchX = event.rawX
                singleCardLastTouchY = event.rawY
                // Releases any tracker left over from a gesture that never received UP or CANCEL
                // before a new one is obtained.
                resetSingleCardGestureLock()
                singleCardVelocityTracker = VelocityTracker.obtain().apply { addMovement(event) }
                KLog.i(TAG, "singleCard#touch DOWN x:${event.rawX}, y:${event.rawY}, isTopOverride:$isTopOverride")
            }

            MotionEvent.ACTION_MOVE -> {
                singleCardVelocityTracker?.addMovement(event)

                val totalDx = event.rawX - singleCardDownTouchX
                val totalDy = event.rawY - singleCardDownTouchY
                val absDx = abs(totalDx)
                val absDy = abs(totalDy)

                val isVerticalIntent = when {
                    // If content cannot scroll, only a downward pull from the top counts as
                    // vertical. At the top pulling down, vertical only has to dominate by 24px.
                    // Anywhere else it must also exceed 1.2 times dx. For example absDx 30 and
                    // absDy 40 is rejected because 40 - 30 < 24, while absDy 60 is accepted.
                    !canScrollContent -> isTop && totalDy > 0F && absDy >= verticalStartThreshold && absDy > absDx && absDy - absDx >= verticalStartThreshold
                    isTop && totalDy > 0F -> absDy >= verticalStartThreshold && absDy > absDx && absDy - absDx >= verticalStartThreshold
                    else -> absDy >= verticalStartThreshold && absDy > absDx * 1.2f && absDy - absDx >= verticalStartThreshold
                }
                val canHandleVertical = isSingleFinger && isVerticalIntent
                // A units value of 1000 gives velocities in px per second, the unit the 900 fling
                // threshold is compared against.
                singleCardVelocityTracker?.computeCurrentVelocity(1000)
                val velocityX = singleCardVelocityTracker?.xVelocity ?: 0f
                val velocityY = abs(singleCardVelocityTracker?.yVelocity ?: 0f)

                KLog.i(
                    TAG,
                    "singleCard#touch MOVE totalDx:$totalDx, totalDy:$totalDy, velocityX:$velocityX, velocityY:$velocityY, " +
                        "canVertical:$canHandleVertical, lock:$singleCardGestureLock, isTopOverride:$isTopOverride, " +
                        "canScrollContent:$canScrollContent"
                )

                // A horizontal lock can still turn vertical, but only when pulling down at the
                // top. A vertical lock is never turned back to horizontal within one gesture.
                if (
                    singleCardGestureLock == SingleCardGestureLock.HORIZONTAL &&
                    canHandleVertical &&
                    isTop &&
                    totalDy > 0F
                ) {
                    // 横向锁定后转为下拉：改为纵向锁定，交给查询栏处理。
                    singleCardGestureLock = SingleCardGestureLock.VERTICAL
                    updateSingleCardRecyclerGestureState()
                    KLog.i(TAG, "singleCard#touch lock HORIZONTAL -> VERTICAL, totalDx:$totalDx, totalDy:$totalDy")
                }

                if (singleCardGestureLock == SingleCardGestureLock.NONE) {
                    // Vertical is tested first, so when both thresholds are met in the same MOVE
                    // the gesture locks vertical. A horizontal lock leaves the recycler lock as it
                    // was.
                    when {
                        canHandleVertical -> {
                            singleCardGestureLock = SingleCardGestureLock.VERTICAL
                            updateSingleCardRecyclerGestureState()
                            KLog.i(TAG, "singleCard#touch lock -> VERTICAL")
                        }
                        absDx >= gestureLockThreshold -> {
                            singleCardGestureLock = SingleCardGestureLock.HORIZONTAL
                            KLog.i(TAG, "singleCard#touch lock -> HORIZONTAL")
                        }
                    }
                }

                if (singleCardGestureLock == SingleCardGestureLock.VERTICAL) {
                    // This is the step since the previous MOVE, not since DOWN, so each event
                    // feeds only its own increment. It relies on the last-touch fields being
                    // updated at the end of this branch.
                    val rawDy = event.rawY - singleCardLastTouchY
                    // A downward finger step becomes a negative dy, the sign a scroll toward the
                    // top would carry, and toInt truncates toward zero. For example rawDy 12.6
                    // gives virtualDy -12 and rawDy -7.9 gives 7.
                    val virtualDy = if (rawDy > 0F) -abs(rawDy).toInt() else abs(rawDy).toInt()
                    KLog.i(TAG, "singleCard#touch vertical stepDy:$rawDy, virtualDy:$virtualDy, isTopOverride:$isTopOverride")
                    handleSingleCardSearchPullDown(binding.linkage.secondaryRecyclerView, virtualDy, isTopOverride)
                }

                singleCardLastTouchX = event.rawX
                singleCardLastTouchY = event.rawY
            }

            // UP and CANCEL both settle the search bar's collapse state, but only UP can switch
            // page.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    singleCardVelocityTracker?.addMovement(event)
                    singleCardVelocityTracker?.computeCurrentVelocity(1000)
                    val totalDx = event.rawX - singleCardDownTouchX
                    val totalDy = event.rawY - singleCardDownTouchY
                    val velocityX = singleCardVelocityTracker?.xVelocity ?: 0f
                    val velocityY = singleCardVelocityTracker?.yVelocity ?: 0f
                    KLog.i(
                        TAG,
                        "singleCard#touch UP totalDx:$totalDx, totalDy:$totalDy, velocityX:$velocityX, velocityY:$velocityY, " +
                            "lock:$singleCardGestureLock"
                    )

                    // A horizontal lock only switches page if the net movement at release is still
                    // more horizontal than vertical. A swipe to the left (negative dx) moves
                    // forward by 1.
                    if (singleCardGestureLock == SingleCardGestureLock.HORIZONTAL && abs(totalDx) > abs(totalDy)) {
                        val hasEnoughVelocity = abs(velocityX) >= flingVelocityThreshold
                        val hasEnoughDistance = abs(totalDx) >= horizontalSwitchThreshold

                        if (hasEnoughVelocity || hasEnoughDistance) {
                            switchSingleCardPageByFling(if (totalDx < 0F) 1 else -1)
                        }
                    }

                    finalizeSingleCardSearchCollapseState()
                } else {
                    KLog.i(TAG, "singleCard#touch CANCEL lock:$singleCardGestureLock")
                    finalizeSingleCardSearchCollapseState()
                }
                // Resetting here releases the tracker, so a later MOVE without a new DOWN reads
                // zero velocities.
                resetSingleCardGestureLock()
            }
        }

        // Always returns false, so this never consumes the event and the caller keeps dispatching
        // it.
        return false
    }

    private fun setSingleCardSearchEnabled(enabled: Boolean) {
        isSingleCardSearchEnabled = enabled
        applySingleCardSearchMode()
    }

    fun applySingleCardSearchMode() {
        val useSingleCardSearch = currentDisplayMode == CruiseDisplayMode.SINGLE_CARD
        val shouldShowFixedSearch = useSingleCardSearch && uiState.isFixedSearch

        // Single-card mode hides both the fixed and the in-list search, since its search is the
        // collapsible bar.
        if (useSingleCardSearch) {
            binding.linkage.fixedSearch = false
            secondaryAdapterConfig?.apply { searchItemVisible = false }
            binding.linkage.secondaryAdapter?.notifyDataSetChanged()
        } else {
            binding.linkage.fixedSearch = uiState.isFixedSearch
            secondaryAdapterConfig?.apply { searchItemVisible = !uiState.isFixedSearch }
            binding.linkage.secondaryAdapter?.notifyDataSetChanged()
        }

        // While disabled, the remembered height is dropped and the bar collapses to 0.
        if (!isSingleCardSearchEnabled) {
            singleCardSearchCurrentHeight = 0
            updateSingleCardSearchCollapse(0)
            return
        }

        // A fixed search is always shown at full height; otherwise the last dragged height is
        // restored.
        if (shouldShowFixedSearch) {
            KLog.i(TAG, "singleCard#search apply mode fixed:true, currentDisplayMode:$currentDisplayMode")
            updateSingleCardSearchCollapse(singleCardSearchMaxHeight)
        } else {
            KLog.i(TAG, "singleCard#search apply mode fixed:false, currentDisplayMode:$currentDisplayMode")
            updateSingleCardSearchCollapse(singleCardSearchCurrentHeight)
        }
    }

    // 切换模式时，更新flutter底部约束
    private fun updateFlutterContainerLayoutForDisplayMode() {
        // The first non-null container is cached. If neither the cache nor the callback has one,
        // nothing changes.
        val flutterView = flutterCacheView ?: (callBack?.flutterContainerView ?: return)
        flutterCacheView = flutterView
        val bottomMargin = if (currentDisplayMode == CruiseDisplayMode.CLASSIC) {
            0
        } else {
            UIUtils.dip2px(context, 98F)
        }

        val layoutParams = flutterView.layoutParams as? RelativeLayout.LayoutParams ?: return
        // Skips the relayout when the margin is already correct.
        if (layoutParams.bottomMargin == bottomMargin) return
        layoutParams.bottomMargin = bottomMargin
        flutterView.layoutParams = layoutParams
        flutterView.requestLayout()
    }

    private fun updateSwipeMenuStateForDisplayMode(mode: CruiseDisplayMode = currentDisplayMode) {
        // The swipe menu is off in single-card mode and whenever checkType is 2.
        binding.linkage.openSwipeMenu =
            mode != CruiseDisplayMode.SINGLE_CARD && cruiseTaskState.checkType != 2

        updateSingleCardRecyclerGestureState()
    }

    // 切换模式
    fun switchDisplayMode(mode: CruiseDisplayMode) {
        KLog.i(TAG, "switchDisplayMode: $mode")
        currentDisplayMode = mode

        // 同步两个副本
        secondaryAdapterConfig?.displayMode = mode
        mCruiseSimpleBottomDockerView?.apply {
            this.displayMode = mode
        }

        binding.linkage.displayMode = mode.value
        updateSwipeMenuStateForDisplayMode(mode)

        mCruiseSimpleBottomDockerView?.displayMode = currentDisplayMode

        updateFlutterContainerLayoutForDisplayMode()

        setSingleCardSearchEnabled(mode == CruiseDisplayMode.SINGLE_CARD)
        applySingleCardSearchMode()

        // 更新相关UI
        updateRecyclerView()

        // 持久化
        EasyDataStore.putData(requireContext(), "cruise_display_mode", mode.value)
    }

    // 显示详情浮窗
    fun showShopDescriptionDialog() {
        if (LoginUtils.getCachedUser()?.groupId == "8549") {
            ToastUtil.showToast(requireActivity(), activity?.getString(com.teldatro.lib_patrol_shop.R.string.no_permission))
            return
        }
        presenter.getLastLiveCheckDate(this, cruiseTaskState.shopId, cruiseTaskState.checkType)
        // The range covers today and the 29 days before it, from 00:00:00 on the first day to
        // 23:59:59 today.
        presenter.getUnfinishedProblems(
            cycleContext = this,
            shopId = cruiseTaskState.shopId,
            startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29) + " 00:00:00",
            endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0) + " 23:59:59"
        )
        presenter.getEvaluationRank(
            this,
            "S_${cruiseTaskState.shopId}",
            "${DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)}",
            "${DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)}",
            0, 5
        )
        presenter.getShopInformation(this, cruiseTaskState.shopId)
        // The dialog opens right away, without waiting for the requests above.
        cruiseDialogManager?.showShopOverviewDialog(
            cruiseTaskState = cruiseTaskState,
            shopName = mShopListObj?.name,
            favorShop = favorShop,
            presenter = presenter
        )
    }

}
