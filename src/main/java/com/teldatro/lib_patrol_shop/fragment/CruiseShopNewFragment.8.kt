package com.teldatro.lib_patrol_shop.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.text.Editable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.model.CruiseUIConfig
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.widgets.CruiseSimpleBottomDockerView
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.UIUtils
import com.teldatro.widget.XEditText
import com.socks.library.KLog
import kotlin.math.abs
import kotlin.math.max

class CruiseShopNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseShopNewBinding>(),
        ICruiseShopView {

    private val TAG: String = javaClass.simpleName
    private lateinit var uiState: CruiseUIConfig

    private var currentDisplayMode: CruiseDisplayMode = CruiseDisplayMode.CARD
    private var singleCardGestureLock: SingleCardGestureLock = SingleCardGestureLock.NONE
    private var singleCardSearchCurrentHeight: Int = 0
    private var singleCardSearchMaxHeight: Int = 0
    private var singleCardSearchOpenSnapHeight: Int = 0
    private var singleCardSearchCloseSnapHeight: Int = 0
    private var singleCardSearchExpandedJitterSlop: Int = 0
    private var singleCardSearchExpandedHoldSlop: Int = 0
    private var singleCardSearchAnimator: ValueAnimator? = null
    private var singleCardRootGestureDetector: GestureDetector? = null
    private var isSingleCardParentSearchInited = false
    private var isSingleCardSearchEnabled = false
    private var isSingleCardProgrammaticScrolling = false
    private var singleCardPendingTargetPosition: Int? = null
    private var mCruiseSimpleBottomDockerView: CruiseSimpleBottomDockerView? = null

    private enum class SingleCardGestureLock {
        NONE,
        VERTICAL,
        HORIZONTAL,
    }

    private fun initSingleCardParentSearch() {
        // Setup runs only once. Later calls return immediately.
        if (isSingleCardParentSearchInited) return
        isSingleCardParentSearchInited = true

        singleCardSearchMaxHeight = resources.getDimensionPixelSize(R.dimen.dp_54)
        // Snap thresholds are fractions of the full bar height, truncated by toInt(). If the
        // dimension resolves to 108 px, the open snap is 19 px (108 × 0.18 = 19.44) and the close
        // snap is 10 px (108 × 0.1 = 10.8).
        singleCardSearchOpenSnapHeight = (singleCardSearchMaxHeight * 0.18f).toInt()
        singleCardSearchCloseSnapHeight = (singleCardSearchMaxHeight * 0.1f).toInt()
        singleCardSearchExpandedJitterSlop = UIUtils.dip2px(context, 8f)
        singleCardSearchExpandedHoldSlop = UIUtils.dip2px(context, 6f)

        binding.etSingleCardParentSearch.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                setName(s?.toString().orEmpty())
            }
        })

        // The bar starts closed.
        updateSingleCardSearchCollapse(0)
    }

    private fun cancelSingleCardSearchAnimation() {
        singleCardSearchAnimator?.cancel()
        singleCardSearchAnimator = null
    }

    private fun updateSingleCardSearchCollapse(targetHeight: Int) {
        // Any running animation is cancelled first, so its later frames cannot overwrite this
        // height.
        cancelSingleCardSearchAnimation()
        applySingleCardSearchCollapse(targetHeight)
    }

    private fun applySingleCardSearchCollapse(targetHeight: Int) {
        val collapseView = binding.singleCardSearchCollapse
        val safeHeight = targetHeight.coerceIn(0, singleCardSearchMaxHeight)
        singleCardSearchCurrentHeight = safeHeight
        val layoutParams = collapseView.layoutParams
        // Layout params are reassigned only when the height changes, which avoids a relayout on
        // every scroll event.
        if (layoutParams.height != safeHeight) {
            layoutParams.height = safeHeight
            collapseView.layoutParams = layoutParams
        }
        // The bar is hidden at zero height or whenever search is disabled, whatever its stored
        // height.
        collapseView.visibility = if (safeHeight <= 0 || !isSingleCardSearchEnabled) View.GONE else View.VISIBLE
        // Alpha follows the open fraction, for example 54 of 108 px gives 0.5. A zero maximum is
        // guarded against division by zero.
        collapseView.alpha = if (singleCardSearchMaxHeight == 0) 0f else safeHeight / singleCardSearchMaxHeight.toFloat()
    }

    private fun animateSingleCardSearchCollapse(targetHeight: Int) {
        val safeHeight = targetHeight.coerceIn(0, singleCardSearchMaxHeight)
        if (safeHeight == singleCardSearchCurrentHeight) return

        cancelSingleCardSearchAnimation()
        val animator = ValueAnimator.ofInt(singleCardSearchCurrentHeight, safeHeight).apply {
            duration = 180L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                applySingleCardSearchCollapse(it.animatedValue as Int)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The exact target is applied at the end in case the last animated frame fell
                    // short of it.
                    applySingleCardSearchCollapse(safeHeight)
                    singleCardSearchAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    singleCardSearchAnimator = null
                }
            })
        }
        animator.start()
        singleCardSearchAnimator = animator
    }

    /** Snaps a partly opened search bar fully open or closed once the drag is over. */
    private fun finalizeSingleCardSearchCollapseState() {
        if (!isSingleCardSearchEnabled || singleCardSearchMaxHeight <= 0) return
        val current = singleCardSearchCurrentHeight
        // Only a partly open bar is snapped. A bar already at 0 or at the maximum is left alone.
        if (current <= 0 || current >= singleCardSearchMaxHeight) return

        // Heights strictly between the close and open snap points keep their current value.
        val targetHeight = when {
            current >= singleCardSearchOpenSnapHeight -> singleCardSearchMaxHeight
            current <= singleCardSearchCloseSnapHeight -> 0
            else -> current
        }
        if (targetHeight != current) {
            KLog.i(TAG, "singleCard#search finalize current:$current -> target:$targetHeight")
            animateSingleCardSearchCollapse(targetHeight)
        }
    }

    private fun handleSingleCardSearchPullDown(recyclerView: RecyclerView, dy: Int, isTopOverride: Boolean? = null) {
        // A fixed search bar never expands or collapses with scrolling.
        if (!isSingleCardSearchEnabled || uiState.isFixedSearch) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // A null override is treated as being at the top. The first visible position is only
        // logged.
        val isAtTop = isTopOverride ?: true
        KLog.i(TAG, "singleCard#search gate dy:$dy, firstPos:$firstVisibleItemPosition, isTop:$isAtTop, currentHeight:$singleCardSearchCurrentHeight, maxHeight:$singleCardSearchMaxHeight")
        when {
            dy < 0 && isAtTop -> {
                // Within the hold slop of the maximum, the bar counts as expanded and is pinned to
                // the maximum.
                if (singleCardSearchCurrentHeight < (singleCardSearchMaxHeight - singleCardSearchExpandedHoldSlop)) {
                    cancelSingleCardSearchAnimation()
                    // Half the scroll distance, but at least 1 px, so slow drags still move the
                    // bar. For example, dy = -7 gives a step of 3.
                    val step = max(1, abs(dy) / 2)
                    var next = (singleCardSearchCurrentHeight + step).coerceAtMost(singleCardSearchMaxHeight)
                    // The first step out of the closed state jumps to at least 12 dp so the bar
                    // does not appear as a sliver.
                    if (singleCardSearchCurrentHeight == 0 && next > 0) {
                        next = next.coerceAtLeast(UIUtils.dip2px(context, 12f))
                    }
                    // Once the open snap point is reached, the bar expands fully at once instead
                    // of following the finger.
                    if (next >= singleCardSearchOpenSnapHeight) {
                        next = singleCardSearchMaxHeight
                    }
                    KLog.i(TAG, "singleCard#search expand dy:$dy, step:$step, current:$singleCardSearchCurrentHeight, target:$next, isTop:$isAtTop")
                    applySingleCardSearchCollapse(next)
                } else {
                    if (singleCardSearchCurrentHeight != singleCardSearchMaxHeight) {
                        KLog.i(TAG, "singleCard#search hold expanded current:$singleCardSearchCurrentHeight")
                        updateSingleCardSearchCollapse(singleCardSearchMaxHeight)
                    }
                }
            }
            dy > 0 && singleCardSearchCurrentHeight > 0 -> {
                // A fully open bar ignores small upward scrolls up to the jitter slop, so hand
                // tremor does not start collapsing it.
                if (
                    singleCardSearchCurrentHeight >= singleCardSearchMaxHeight &&
                    dy <= singleCardSearchExpandedJitterSlop
                ) {
                    KLog.i(TAG, "singleCard#search ignore jitter collapse dy:$dy, current:$singleCardSearchCurrentHeight")
                    return
                }
                cancelSingleCardSearchAnimation()
                val step = max(1, dy / 2)
                val next = (singleCardSearchCurrentHeight - step).coerceAtLeast(0)
                KLog.i(TAG, "singleCard#search collapse dy:$dy, step:$step, current:$singleCardSearchCurrentHeight, target:$next")
                applySingleCardSearchCollapse(next)
            }
        }
    }

    private fun setupSingleCardRootGestureDelegate() {
        if (singleCardRootGestureDetector == null) {
            singleCardRootGestureDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    KLog.i(TAG, "singleCard#gesture onDown x:${e.rawX}, y:${e.rawY}, mode:${getCurrentDisplayMode()}")
                    // Returning true from onDown lets the detector keep tracking the gesture, so
                    // it can later report a fling.
                    return true
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    if (getCurrentDisplayMode() != CruiseDisplayMode.SINGLE_CARD) return false
                    if (singleCardGestureLock == SingleCardGestureLock.VERTICAL) {
                        KLog.i(TAG, "singleCard#gesture onFling ignored by vertical lock")
                        return false
                    }
                    // The start event can be null, and no fling distance can be measured without
                    // it.
                    val startEvent = e1 ?: return false
                    val deltaX = e2.rawX - startEvent.rawX
                    val deltaY = e2.rawY - startEvent.rawY
                    // The swipe must travel the larger of 48 dp or 12% of the list width. On a
                    // 1080 px wide list that is 129.6 px.
                    val minDistance = max(
                        UIUtils.dip2px(context, 48f).toFloat(),
                        binding.linkage.secondaryRecyclerView.width * 0.12f,
                    )
                    KLog.i(TAG, "singleCard#gesture onFling deltaX:$deltaX, deltaY:$deltaY, velocityX:$velocityX, velocityY:$velocityY, minDistance:$minDistance, lock:$singleCardGestureLock")
                    if (abs(deltaX) < minDistance) return false
                    if (abs(deltaX) <= abs(deltaY)) return false
                    // Horizontal speed must be at least 900 px/s and must exceed vertical speed.
                    if (abs(velocityX) < 900f || abs(velocityX) <= abs(velocityY)) return false
                    // A leftward swipe (negative deltaX) moves to the next card, and a rightward
                    // swipe moves to the previous one.
                    return switchSingleCardPageByFling(if (deltaX < 0) 1 else -1)
                }
            })
        }

        val touchListener = View.OnTouchListener { _, event ->
            if (currentDisplayMode == CruiseDisplayMode.SINGLE_CARD) {
                KLog.i(TAG, "singleCard#observeTouch action:${event.actionMasked}, x:${event.rawX}, y:${event.rawY}, pointerCount:${event.pointerCount}")
                singleCardRootGestureDetector?.onTouchEvent(event)
                handleSingleCardTouchEvent(event)
            }
            // Returning false leaves the event unconsumed, so normal scrolling and clicks still
            // happen.
            false
        }

        binding.cruiseShopLayout.setOnTouchListener(touchListener)
        binding.linkage.secondaryRecyclerView.setOnTouchListener(touchListener)
    }

    private fun getCurrentSingleCardPosition(): Int {
        val layoutManager = binding.linkage.secondaryRecyclerView.layoutManager as? LinearLayoutManager
            ?: return 0
        // findFirstVisibleItemPosition returns -1 when nothing is visible, which is mapped to 0.
        return layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
    }

    fun syncSingleCardPageState(position: Int = getCurrentSingleCardPosition()) {
        if (currentDisplayMode != CruiseDisplayMode.SINGLE_CARD) return
        val secondaryAdapter = binding.linkage.secondaryAdapter ?: return
        val totalSize = secondaryAdapter.itemCount
        if (totalSize <= 0) return
        // The position is clamped to the adapter range before it is stored in uiState.
        val adjustedPosition = position.coerceIn(0, totalSize - 1)
        uiState.detailPosition = adjustedPosition
        updateParentPosition(adjustedPosition)
        binding.linkage.primaryAdapter?.selectedPosition = uiState.parentPosition
        mCruiseSimpleBottomDockerView?.setCurrentCardPosition(adjustedPosition)
        KLog.i(TAG, "singleCard#syncPageState detailPosition:${uiState.detailPosition}, parentPosition:${uiState.parentPosition}, recyclerPosition:$adjustedPosition")
    }

    private fun switchSingleCardPageByFling(offset: Int): Boolean {
        val secondaryRecyclerView = binding.linkage.secondaryRecyclerView
        val totalSize = binding.linkage.secondaryAdapter?.itemCount ?: 0
        if (totalSize <= 0) return false
        // A page switch still in flight counts as the current page, so quick flings keep advancing.
        val currentPosition = singleCardPendingTargetPosition ?: getCurrentSingleCardPosition()
        val targetPosition = (currentPosition + offset).coerceIn(0, totalSize - 1)
        KLog.i(TAG, "singleCard#switchPage offset:$offset, currentPos:$currentPosition, targetPos:$targetPosition, itemCount:$totalSize")
        // At the first or last card no scroll is dispatched. Pending state is cleared, and false
        // is returned so the fling is not consumed.
        if (targetPosition == currentPosition) {
            isSingleCardProgrammaticScrolling = false
            singleCardPendingTargetPosition = null
            updateSingleCardRecyclerGestureState()
            return false
        }
        // The flags are set before the scroll starts so scroll callbacks can tell this movement
        // from a user drag.
        isSingleCardProgrammaticScrolling = true
        singleCardPendingTargetPosition = targetPosition
        binding.linkage.interruptTouchRightRv(false)
        // Any ongoing fling is stopped so it does not compete with the smooth scroll.
        secondaryRecyclerView.stopScroll()
        secondaryRecyclerView.smoothScrollToPosition(targetPosition)
        KLog.i(TAG, "singleCard#switchPage dispatch smoothScrollToPosition($targetPosition)")
        return true
    }

}
