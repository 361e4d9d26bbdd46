/*
 * Shows an inspection task's progress, score, elapsed time and per-group completion rows in a
 * bottom sheet driven by a BottomSheetBehavior on contentPanel. Data arrives through refreshData
 * (item list into adapter rows, progress chart and card position), setData (counts), setScore and
 * setTaskTime, which starts a one-second Rx ticker that advances the clock fields while isCounting
 * is true. Taps on rows, count tiles, prev/next buttons, chart points and submit mostly collapse
 * the sheet and then report to mNavClickListener or callback. The display mode and the sheet state
 * together decide whether the "n/m" card index is shown. Call onDestroy to dispose the ticker.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.LayoutCruiseDockerHeadBinding
import com.teldatro.lib_patrol_shop.databinding.LayoutCruiseDockerItemViewBinding
import com.teldatro.lib_patrol_shop.databinding.LayoutDockerContentBinding
import com.teldatro.lib_patrol_shop.databinding.LayoutInternalDockerViewBinding
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.utils.setOnClickListeners
import com.teldatro.linkage_recyclerview.adapter.LinkagePrimaryAdapter
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem
import com.teldatro.model.cruise.DateTimeResult
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CruiseSimpleBottomDockerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "CruiseSimpleBottomDockerView"
        /**
         * Used when a downward drag starts settling: the sheet collapses once its top passes
         * expandedOffset plus this fraction of topAreaHeight.
         */
        private const val PULL_DOWN_THRESHOLD = 0.8f // 下拉到80%时自动关闭
    }

    /**
     * Inflated and attached to this view at construction; its contentPanel is the view the bottom
     * sheet behavior moves.
     */
    private val internalBinding: LayoutInternalDockerViewBinding =
        LayoutInternalDockerViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The view returned by inflate is ignored; the binding is built from contentPanel, which holds
     * the inflated content after the call.
     */
    private val contentBinding: LayoutDockerContentBinding =
        LayoutInflater.from(context).inflate(R.layout.layout_docker_content, internalBinding.contentPanel, true)
            .let { LayoutDockerContentBinding.bind(internalBinding.contentPanel) }

    /**
     * BottomSheetBehavior.from throws unless contentPanel's layout params carry a bottom sheet
     * behavior inside a CoordinatorLayout, so the internal layout must provide that.
     */
    private val behavior: BottomSheetBehavior<RelativeLayout> =
        BottomSheetBehavior.from(internalBinding.contentPanel)

    /**
     * Inflated without a parent because init installs its root as the adapter's header view, which
     * puts it at adapter position 0 above the group rows.
     */
    private val layoutCruiseDockerHeadBinding: LayoutCruiseDockerHeadBinding =
        LayoutCruiseDockerHeadBinding.inflate(LayoutInflater.from(context))

    /**
     * Subscription to the one-second ticker; while it is set and not disposed, setTaskTime only
     * reseeds the clock and does not start a second ticker.
     */
    private var mTimeDisposable: Disposable? = null
    /**
     * Total score parsed in setScore, or 0.0 when the string is blank.
     */
    private var allScore: Double = 0.0

    /**
     * Gates each tick; pause and resume flip it without touching the subscription, so the clock
     * freezes and continues in place.
     */
    private var isCounting = false

    /**
     * Last parsed score; setMaskScore re-renders the labels from it when unmasking.
     */
    private var nowScore: Double = 0.0

    /**
     * Running clock advanced by setTimeString() on each counted tick; totalMillisecond is derived
     * from these three fields.
     */
    private var taskHour: Int = 0
    private var taskMinute: Int = 0
    private var taskSecond: Int = 0

    /**
     * Rendered by updateScoreRate with a trailing "%".
     */
    private var percentScore: String? = ""

    /**
     * Starts true, so every score label shows "*" until setMaskScore(false) is called.
     */
    private var maskScore = true

    /**
     * Rewrites both score labels from nowScore and rebinds the list so each row's score follows
     * the mask too; the rate text is rebuilt but never masked.
     */
    fun setMaskScore(maskScore: Boolean) {
        this.maskScore = maskScore
        if (maskScore) {
            contentBinding.tvScore.text = "*"
            contentBinding.tvScoreHeader.text = "*"
        } else {
            contentBinding.tvScore.text = StringUtils.formatStupidScoreString(nowScore.toString())
            contentBinding.tvScoreHeader.text = StringUtils.formatStupidScoreString(nowScore.toString())
        }
        updateScoreRate()
        try {
            baseBindAdapter.notifyDataSetChanged()
        } catch (_: Exception) {
        }
    }

    private var timePreDesc = ""
    /**
     * Example: 1 h 2 min 3 s gives (3600 + 120 + 3) × 1000 = 3,723,000. The Int result holds up to
     * about 596 hours.
     */
    val totalMillisecond: Int
        get() {
            return (taskHour * 60 * 60 + taskMinute * 60 + taskSecond) * 1000
        }

    /**
     * Assigned in init; its data list is the group-row list, not the full item list.
     */
    private var baseBindAdapter: BaseBindingAdapter<LayoutCruiseDockerItemViewBinding, BaseGroupedItem<*>>
    private var mNavClickListener: LinkagePrimaryAdapter.OnLinkageListener? = null
    private var callback: CruiseStatisticsHeader.ICruiseStatisticsCallback? = null
    private var isHaveRecommend = false
    /**
     * Full list from the last refreshData; its size bounds currentCardPosition, the prev/next
     * buttons and the "n/m" index text.
     */
    private var mInitItems: MutableList<BaseGroupedItem<*>> = ArrayList()
    /**
     * Indices in mInitItems of items flagged isHeader, appended on each refreshData.
     */
    private val mHeaderPositions = mutableListOf<Int>()
    /**
     * Rows the adapter shows: header items plus, in single-card mode, headers built per parent
     * title.
     */
    private var mInitGroup: MutableList<BaseGroupedItem<*>> = ArrayList()

    //拖动状态跟踪 
    private var isDragging = false
    /**
     * Sheet top recorded when dragging starts; -1 before any drag.
     */
    private var dragStartTop = -1

    private var displayMode: CruiseDisplayMode = CruiseDisplayMode.CLASSIC
    /**
     * Index into mInitItems of the selected card in single-card mode.
     */
    private var currentCardPosition: Int = 0

    /**
     * Invoked after the sheet collapses when the template-switch icon is tapped.
     */
    var switchTemp: () -> Unit = {

    }

    fun startLoadingView() {
        contentBinding.dockerViewLoad.showLoading()
    }

    fun stopLoadingView() {
        contentBinding.dockerViewLoad.showContent()
    }


    fun setNavClickListener(clickListener: LinkagePrimaryAdapter.OnLinkageListener?) {
        mNavClickListener = clickListener
    }

    fun setHaveRecommend(haveRecommend: Boolean) {
        this.isHaveRecommend = haveRecommend
    }

    fun setCallback(callback: CruiseStatisticsHeader.ICruiseStatisticsCallback?) {
        this.callback = callback
    }

    /**
     * refreshData reads displayMode when building the group rows, so changing the mode after
     * refreshData does not rebuild those rows.
     */
    fun setDisplayMode(mode: CruiseDisplayMode) {
        displayMode = mode
        updateUIForMode()
    }

    /**
     * Single-card mode shows the card controls and submit button and puts the progress chart in
     * single-card mode on the current position; any other mode shows the peek view and resets the
     * chart.
     */
    private fun updateUIForMode() {
        when (displayMode) {
            CruiseDisplayMode.SINGLE_CARD -> {
                contentBinding.llSingleCard.visibility = VISIBLE
                contentBinding.peekViewContainer.visibility = GONE
                layoutCruiseDockerHeadBinding.tvSingleCardSubmit.visibility = VISIBLE
                expandProgressBlocks()
                layoutCruiseDockerHeadBinding.progressChartView.setSelectedPosition(currentCardPosition)
            }

            else -> {
                contentBinding.llSingleCard.visibility = GONE
                contentBinding.peekViewContainer.visibility = VISIBLE
                layoutCruiseDockerHeadBinding.tvSingleCardSubmit.visibility = GONE
                resetProgressBlocks()
            }
        }
        updateSingleCardIndexText()
    }

    /**
     * onStateChanged passes the new state explicitly; other callers read behavior.state. Example:
     * 5 items with position 2 shows "3/5", an empty list shows "0/0". The label is visible only
     * when collapsed.
     */
    private fun updateSingleCardIndexText(state: Int? = null) {
        val currentState = state ?: behavior.state
        KLog.i(TAG, "updateSingleCardIndexText: currentCardPosition=${currentCardPosition}, state=$currentState")
        if (displayMode == CruiseDisplayMode.SINGLE_CARD) {
            val isCollapsed = currentState == BottomSheetBehavior.STATE_COLLAPSED
            contentBinding.tvSingleCardIndex.visibility = if (isCollapsed) VISIBLE else GONE
            contentBinding.tvSingleCardIndex.alpha = if (isCollapsed) 1f else 0f
            if (mInitItems.isNotEmpty()) {
               val itemCount = mInitItems.size;
               contentBinding.tvSingleCardIndex.text = "${currentCardPosition + 1}/${itemCount}"
            } else {
               contentBinding.tvSingleCardIndex.text = "0/0"
            }
        } else {
            contentBinding.tvSingleCardIndex.visibility = GONE
        }
    }

    private fun expandProgressBlocks() {
        layoutCruiseDockerHeadBinding.progressChartView.setSingleCardMode(true)
    }

    private fun resetProgressBlocks() {
        layoutCruiseDockerHeadBinding.progressChartView.setSingleCardMode(false)
    }

    /**
     * Order matters: the adapter and header view must exist before the RecyclerView gets the
     * adapter, and listeners are attached only after the bindings are in place.
     */
    init {
        baseBindAdapter = object :
            BaseBindingAdapter<LayoutCruiseDockerItemViewBinding, BaseGroupedItem<*>>() {
            // Position 0 is the header view, so layoutPosition 1 is the first group row and gets
            // the rounded top background, and the click handlers subtract 1 to turn an adapter
            // position into a group index.
            override fun convert(holder: VBViewHolder<LayoutCruiseDockerItemViewBinding>, item: BaseGroupedItem<*>? ) {
                if (holder.getLayoutPosition() == 1) {
                    holder.vb.rlCategories.setBackgroundResource(R.drawable.bg_white_radius_top_8)
                } else {
                    holder.vb.rlCategories.setBackgroundColor(Color.WHITE)
                }
                holder.vb.tvName.text = item?.header
                // Every row must be an ElemeGroupedItem for this cast to succeed; refreshData
                // builds the rows from such items.
                val groupItem = item as ElemeGroupedItem
                val completeCount: Int = groupItem.completeCount
                val dbViewShopNum: Int = groupItem.dbViewShopNum
                holder.vb.tvProgressContent.text = "$completeCount/$dbViewShopNum"
                var resources = context.resources;
                // Example: 3/3 colours the count green, 2/3 colours it grey.
                if ((resources) != null) {
                    holder.vb.tvProgressContent.setTextColor(
                        resources.getColor(
                            if (completeCount == dbViewShopNum) R.color.color_1CBB61 else R.color.color_7F7F7F
                        )
                    )
                }
                // An empty totalScore hides the score views, but their text is still set below.
                if (TextUtils.isEmpty(groupItem.totalScore)) {
                    holder.vb.ivProgressLine.visibility = View.GONE
                    holder.vb.tvScoreDesc.visibility = View.GONE
                    holder.vb.tvScoreContent.visibility = View.GONE
                } else {
                    holder.vb.ivProgressLine.visibility = View.VISIBLE
                    holder.vb.tvScoreDesc.visibility = View.VISIBLE
                    holder.vb.tvScoreContent.visibility = View.VISIBLE
                }
                holder.vb.tvScoreContent.text =
                    "${if (maskScore) "*" else groupItem.score}/${groupItem.totalScore}"
                // Single and double taps both collapse the sheet first, then report the group
                // index to the listener.
                holder.vb.root.setOnClickListeners(
                    onSingleClick = { view ->
                        collapse()
                        mNavClickListener?.onClickItem(holder.layoutPosition - 1)
                    },
                    onDoubleClick = { view ->
                        collapse()
                        mNavClickListener?.onDoubleClickItem(holder.layoutPosition - 1)
                    }
                )
                holder.vb.root.setOnLongClickListener { view ->
                    collapse()
                    mNavClickListener?.onLongClickItem(holder.layoutPosition - 1)
                    // Returning false leaves the long press unconsumed.
                    false
                }
            }

        }
        baseBindAdapter.setHeaderView(layoutCruiseDockerHeadBinding.root)
        contentBinding.expandedContentContainer.layoutManager = LinearLayoutManager(context)
        contentBinding.expandedContentContainer.adapter = baseBindAdapter
        baseBindAdapter.setNewInstance(mInitGroup)

        calculationContent()
        setupInteractions()
    }

    /**
     * Posted so that it runs after layout and height is measured; it does nothing unless the view
     * is visible. Example: height 2000 with halfExpandedRatio 0.5 gives a list height of 1000
     * minus 90dp in pixels and an expandedOffset of 1000.
     */
    private fun calculationContent() {
        post {
            if (visibility == View.VISIBLE) {
                // 按半展开比例设置展开内容高度
                val mBehaviorPeekHeight = behavior.halfExpandedRatio
                val mParentHeight = height
                val fl = mParentHeight.toFloat()
                contentBinding.expandedContentContainer.layoutParams.apply {
                    height = (fl * mBehaviorPeekHeight).toInt() - DensityUtils.dp2px(90f)
                }.run {
                    contentBinding.expandedContentContainer.layoutParams = this
                }
                // 设置展开时的偏移量，确保不会完全覆盖顶部
                behavior.expandedOffset = ((1 - mBehaviorPeekHeight) * fl).toInt()
                // 确保从半展开状态可以上拉到全展开
                behavior.isFitToContents = false
            }
        }
    }


    /**
     * Reruns the sizing on each visibility change, because the posted block skips the work while
     * the view is not visible.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        calculationContent()
    }

    private fun setupInteractions() {
        contentBinding.commitTv.setOnClickListener {
            collapse()
            callback?.onCommit()
        }
        // The index moves only when a previous card exists, but onPrev is reported on every tap,
        // even at the first card.
        contentBinding.btnPrev.setOnClickListener {
            if (currentCardPosition > 0) {
                requestSingleCardNavigation(currentCardPosition - 1)
            }
            callback?.onPrev()
        }
        contentBinding.btnNext.setOnClickListener {
            // Same as prev: the index moves only below the last card, while onNext always fires.
            if (mInitItems.isNotEmpty() && currentCardPosition < mInitItems.size - 1) {
                requestSingleCardNavigation(currentCardPosition + 1)
            }
            callback?.onNext()
        }
        // Parses the tile's text as an Int, so setData must fill it with digits; a zero count
        // suppresses the trigger.
        layoutCruiseDockerHeadBinding.conQualifiedLayout.setOnClickListener {
            KLog.i(TAG, "conQualifiedLayout. OnClickListener~count:${layoutCruiseDockerHeadBinding.qualifiedTv.text}")
            if (!TextUtils.isEmpty(layoutCruiseDockerHeadBinding.qualifiedTv.text.toString())){
                val count = layoutCruiseDockerHeadBinding.qualifiedTv.text.toString().toInt()
                if (callback != null && count > 0){
                    callback?.onQalifiedTrigger()
                }
            }
        }
        layoutCruiseDockerHeadBinding.conUnqualifiedLayout.setOnClickListener {
            if (!TextUtils.isEmpty(layoutCruiseDockerHeadBinding.unqualifiedTv.text.toString())){
                val count = layoutCruiseDockerHeadBinding.unqualifiedTv.text.toString().toInt()
                if (callback != null && count > 0){
                    callback?.onUnQualifiedTrigger()
                }
            }
        }
        layoutCruiseDockerHeadBinding.conUnfitLayout.setOnClickListener {
            if (!TextUtils.isEmpty(layoutCruiseDockerHeadBinding.unfitTv.text.toString())){
                val count = layoutCruiseDockerHeadBinding.unfitTv.text.toString().toInt()
                if (callback != null && count > 0){
                    callback?.onUnfitTrigger()
                }
            }
        }
        // undoTv is written by setData as total minus complete, so this tile fires only while some
        // items remain undone.
        layoutCruiseDockerHeadBinding.conUndoLayout.setOnClickListener {
            if (!TextUtils.isEmpty(layoutCruiseDockerHeadBinding.undoTv.text.toString())){
                val count = layoutCruiseDockerHeadBinding.undoTv.text.toString().toInt()
                if (callback != null && count > 0){
                    callback?.onUnDoTrigger()
                }
            }
        }
        // Marks the button selected for 120 ms as press feedback, then collapses and reports the
        // commit.
        layoutCruiseDockerHeadBinding.tvSingleCardSubmit.setOnClickListener { v ->
            v.isSelected = true
            postDelayed({ v.isSelected = false }, 120)
            collapse()
            callback?.onCommit()
        }
        // Chart point taps navigate only in single-card mode.
        layoutCruiseDockerHeadBinding.progressChartView.setOnPointClickListener { position ->
            if (displayMode != CruiseDisplayMode.SINGLE_CARD) return@setOnPointClickListener
            requestSingleCardNavigation(position)
        }
        contentBinding.peekViewContainer.setOnClickListener { toggleState() }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Tracks drags so a downward pull can collapse the sheet, then refreshes the card
            // index for every new state.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                KLog.i(TAG, "onStateChanged: $bottomSheet, newState=$newState")
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        isDragging = true
                        // The starting top is compared with the top at settling to find the drag
                        // direction.
                        dragStartTop = bottomSheet.top
                    }
                    
                    BottomSheetBehavior.STATE_SETTLING -> {
                        // 拖动结束，检查是否需要自动关闭
                        if (isDragging) {
                            isDragging = false
                            val currentTop = bottomSheet.top
                            // Worked example: height 2000, peekHeight 200 and expandedOffset 1000
                            // give topAreaHeight 800. The threshold is then 1000 + 800 × 0.8 =
                            // 1640, so a downward drag that leaves the top below 1640px collapses
                            // the sheet.
                            val topAreaHeight = height - behavior.peekHeight - behavior.expandedOffset
                            
                            // 检查是否下拉超过阈值（下拉到80%时自动关闭）
                            val dragDistance = currentTop - dragStartTop
                            // Only a downward drag, where the top grows, can trigger the automatic
                            // collapse.
                            if (dragDistance > 0) {
                                // 向下拖动
                                val pullDownThreshold = behavior.expandedOffset + topAreaHeight * PULL_DOWN_THRESHOLD
                                if (currentTop > pullDownThreshold) {
                                    // 下拉超过阈值，自动关闭
                                    post {
                                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                                    }
                                }
                            }
                        }
                    }

                    // Also clears the flag if a drag ends without passing through settling.
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        isDragging = false
                    }
                }
                updateSingleCardIndexText(newState)
            }

            // slideOffset is 0 when collapsed and 1 when expanded, so the index fades out while
            // the sheet rises. Example: offset 0.3 gives alpha 0.7, and offsets of 0.95 or more
            // hide it; negative offsets clamp to alpha 1.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (displayMode != CruiseDisplayMode.SINGLE_CARD) return
                val alpha = (1f - slideOffset).coerceIn(0f, 1f)
                contentBinding.tvSingleCardIndex.alpha = alpha
                contentBinding.tvSingleCardIndex.visibility = if (alpha <= 0.05f) GONE else VISIBLE
            }
        })
    }

    /**
     * Clamps before moving, then tells both listeners. Example: 5 items and target 7 give 4, and
     * target -1 gives 0. With no items the clamp gives 0, setCurrentCardPosition ignores it, and
     * the listeners still receive 0.
     */
    private fun requestSingleCardNavigation(targetPosition: Int) {
        val clamped = targetPosition.coerceIn(0, (mInitItems.size - 1).coerceAtLeast(0))
        setCurrentCardPosition(clamped)
        callback?.onSingleCardPointClick(clamped)
        mNavClickListener?.onClickItem(clamped)
    }

    /**
     * Positions outside mInitItems are ignored, so the chart, buttons and index keep their
     * previous state.
     */
    fun setCurrentCardPosition(position: Int) {
        KLog.i(TAG, "setCurrentCardPosition: $position")
        if (position < 0 || position >= mInitItems.size) return
        currentCardPosition = position
        layoutCruiseDockerHeadBinding.progressChartView.setSelectedPosition(position)
        updateNavigationButtons()
        updateSingleCardIndexText()
    }

    /**
     * Example: with a single item both buttons are disabled.
     */
    private fun updateNavigationButtons() {
        contentBinding.btnPrev.isEnabled = currentCardPosition > 0
        contentBinding.btnNext.isEnabled =
            mInitItems.isNotEmpty() && currentCardPosition < mInitItems.size - 1
    }

    /**
     * Touches at or below contentPanel.y go through normal dispatch. Touches above it are
     * intercepted only while half-expanded, so they reach onTouchEvent instead of the views behind
     * the sheet.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 如果触摸在展开内容区域上，不拦截
        if (ev.y >= this.internalBinding.contentPanel.y) {
            return super.onInterceptTouchEvent(ev)
        }
        // 如果触摸在peek区域上，且处于半展开状态，拦截触摸事件（禁止外部触摸）
        return behavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * Returning true while half-expanded keeps the rest of the gesture here, so lifting the finger
     * above the panel collapses the sheet.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 如果触摸在展开内容区域上，不处理
        if (event.y >= this.internalBinding.contentPanel.y) {
            return super.onTouchEvent(event)
        }
        // 如果处于半展开状态，在peek区域上的所有触摸事件都被拦截，直接返回true
        if (behavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            // 如果抬起，关闭待办
            if (event.action == MotionEvent.ACTION_UP) {
                collapse()
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * 切换状态
     */
    fun toggleState() {
        when (behavior.state) {
            BottomSheetBehavior.STATE_COLLAPSED -> expand()  // 在peek/collapsed状态，点击展开
            BottomSheetBehavior.STATE_EXPANDED -> collapse() // 在展开状态，点击关闭
            BottomSheetBehavior.STATE_HALF_EXPANDED -> collapse() // 在半展开状态，点击关闭
            else -> KLog.e("Unknown state: ${behavior.state}")
        }
    }

    /**
     * 展开待办
     */
    fun expand() {
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        KLog.i(TAG, "expand: ${behavior.state}")
        updateSingleCardIndexText()
    }

    /**
     * 关闭待办
     */
    fun collapse() {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        KLog.i(TAG, "collapse: ${behavior.state}")
        updateSingleCardIndexText()
    }

    /**
     * The incoming list is kept by reference as mInitItems. Group rows take every isHeader item.
     * In single-card mode they also get one synthesized header per distinct parent title from
     * non-header, non-recommended items, with its counts copied from the first item carrying that
     * title. Example: items under parents X, X and Y yield headers X and Y.
     */
    fun refreshData(mDatas: List<ElemeGroupedItem>?) {
        KLog.i(TAG, "refreshData: ${mDatas?.size}")
        mInitItems = (mDatas ?: ArrayList()) as MutableList<BaseGroupedItem<*>>
        val mInitGroup: MutableList<BaseGroupedItem<*>> = ArrayList()
        if (mInitItems.isNotEmpty()) {
            val parentTitles = mutableListOf<String>()
            for (item in mInitItems) {
                if (item.isHeader) {
                    mInitGroup.add(item)
                    continue
                }
                if (displayMode != CruiseDisplayMode.SINGLE_CARD) {
                    continue
                }
                if (item.isHeader || item.isRealHeader) {
                    continue
                }
                val complexItem = item as? ElemeGroupedItem ?: continue
                if (complexItem.isRecommend == true) {
                    continue
                }
                // The parent shop name is preferred, with the item's group as the fallback title;
                // items with neither add no header.
                val parentTitle = complexItem.info?.parentViewShopName
                    ?: complexItem.info?.group
                if (parentTitle.isNullOrEmpty() || parentTitles.contains(parentTitle)) {
                    continue
                }
                parentTitles.add(parentTitle)
                val parentHeader = ElemeGroupedItem(true, parentTitle).apply {
                    completeCount = complexItem.completeCount
                    dbViewShopNum = complexItem.dbViewShopNum
                    score = complexItem.info?.parentScore?.toString()
                    totalScore = complexItem.info?.parentTotalScore?.toString()
                }
                mInitGroup.add(parentHeader)
            }
        }
        // Records where the header items sit in the full list.
        if (mInitItems.isNotEmpty()) {
            for (i in 0 until mInitItems.size) {
                if (mInitItems[i].isHeader) {
                    mHeaderPositions.add(i)
                }
            }
        }
        // Replaces the field with the list built above, which is then handed to the adapter.
        this.mInitGroup = mInitGroup
        // Each isRealHeader item updates the template title, icon and switch icon, so the last
        // such item wins. The switch click listener is reassigned on every pass with the same
        // action.
        for (item in mInitItems) {
            if (item.isRealHeader) {
                // header
                val staticsItem = item as ElemeGroupedItem
                var str :String? = staticsItem.header
                if (str.isNullOrEmpty()){
                    str = context.getString(R.string.cruise_easy_category_item)
                    var drawable = context.resources.getDrawable(R.drawable.ico_list_2)
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    layoutCruiseDockerHeadBinding.tvTemplateName.setCompoundDrawables(drawable, null, null, null)
                }else{
                    var drawable = context.resources.getDrawable(R.drawable.ico_template_task)
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    layoutCruiseDockerHeadBinding.tvTemplateName.setCompoundDrawables(drawable, null, null, null)
                }
                layoutCruiseDockerHeadBinding.tvTemplateName.text = str
                if (!staticsItem.isTemplateSwitchOpen){
                    layoutCruiseDockerHeadBinding.rightIv.visibility = GONE
                }else{
                    layoutCruiseDockerHeadBinding.rightIv.visibility = VISIBLE
                }
            }
            layoutCruiseDockerHeadBinding.rightIv.setOnClickListener {
                KLog.i(TAG, "right iv click!")
                collapse()
                switchTemp.invoke()
            }
        }
        // The chart gets the full item list, while the adapter gets only the group rows.
        layoutCruiseDockerHeadBinding.progressChartView.setData(mInitItems)
        baseBindAdapter.setNewInstance(this.mInitGroup)
        // Keeps the previous card index, clamped to the new list.
        initCurrentCardPosition()
    }

    /**
     * Applies the same title rules as refreshData: an empty name falls back to a string resource
     * with the list icon. setBounds is required because setCompoundDrawables draws with the
     * drawable's own bounds.
     */
    fun setTemplateName(name: String?, isTemplateSwitchOpen: Boolean = true) {
        var str = name
        if (str.isNullOrEmpty()){
            str = context.getString(R.string.cruise_easy_category_item)
            var drawable = context.resources.getDrawable(R.drawable.ico_list_2)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            layoutCruiseDockerHeadBinding.tvTemplateName.setCompoundDrawables(drawable, null, null, null)
        }else{
            var drawable = context.resources.getDrawable(R.drawable.ico_template_task)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            layoutCruiseDockerHeadBinding.tvTemplateName.setCompoundDrawables(drawable, null, null, null)
        }
        layoutCruiseDockerHeadBinding.tvTemplateName.text = str
        if (!isTemplateSwitchOpen){
            layoutCruiseDockerHeadBinding.rightIv.visibility = GONE
        }else{
            layoutCruiseDockerHeadBinding.rightIv.visibility = VISIBLE
        }
    }

    /**
     * Example: a previous position 6 with a new list of 4 items becomes 3. An empty list only
     * refreshes the index text, which shows "0/0" in single-card mode.
     */
    private fun initCurrentCardPosition() {
        if (mInitItems.isEmpty()) {
            updateSingleCardIndexText()
            return
        }
        val safePosition = currentCardPosition.coerceIn(0, (mInitItems.size - 1).coerceAtLeast(0))
        setCurrentCardPosition(safePosition)
        updateSingleCardIndexText()
    }

    /**
     * Returns the "complete/total" text last written by setData.
     */
    fun getProgress(): String {
        return contentBinding.progressTv.text.toString()
    }

    /**
     * Blank count strings leave the earlier tile text in place. The undone tile is always total
     * minus complete, for example 10 and 7 give "3". The list is rebound so the rows pick up
     * current state.
     */
    fun setData(
        complete: Int,
        total: Int,
        qualifiedNum: String,
        unQualifiedNum: String,
        unApplicableNum: String
    ) {
        val progress = "$complete/$total"
        contentBinding.progressTv.text = progress
        contentBinding.tvProgressHeader.text = progress
        if (!StringUtils.isBlank(qualifiedNum)) {
            layoutCruiseDockerHeadBinding.qualifiedTv.text = qualifiedNum
        }
        if (!StringUtils.isBlank(unQualifiedNum)) {
            layoutCruiseDockerHeadBinding.unqualifiedTv.text = unQualifiedNum
        }
        if (!StringUtils.isBlank(unApplicableNum)) {
            layoutCruiseDockerHeadBinding.unfitTv.text = unApplicableNum
        }
        layoutCruiseDockerHeadBinding.undoTv.text = (total - complete).toString()
        try {
            baseBindAdapter.notifyDataSetChanged()
        } catch (_: Exception) {
        }
    }

    /**
     * 设置得分
     *
     * @param allscore 总分
     * @param percentScore 得分百分比
     */
    fun setScore(score: String, allscore: String, percentScore: String?) {
        this.percentScore = percentScore
        try {
            nowScore = if (!StringUtils.isBlank(score)) score.toDouble() else 0.0
            if (maskScore) {
                contentBinding.tvScore.text = "*"
                contentBinding.tvScoreHeader.text = "*"
            } else {
                contentBinding.tvScore.text =
                    StringUtils.formatStupidScoreString(nowScore.toString())
                contentBinding.tvScoreHeader.text =
                    StringUtils.formatStupidScoreString(nowScore.toString())
            }
        } catch (_: NumberFormatException) {
        }

        try {
            allScore = if (!StringUtils.isBlank(allscore)) allscore.toDouble() else 0.0
            layoutCruiseDockerHeadBinding.tvTotalScore.text = allscore
        } catch (_: NumberFormatException) {
        }
        updateScoreRate()
        try {
            baseBindAdapter.notifyDataSetChanged()
        } catch (_: Exception) {
        }
    }

    private fun updateScoreRate() {
        val rate = "$percentScore%"
        contentBinding.tvRate.text = rate
        contentBinding.tvRateHeader.text = rate
    }

    /**
     * requireTime is only formatted into the bracketed duration label. result reseeds the running
     * clock. If a ticker already exists, the method returns after reseeding, and counting stays
     * paused if pause was called. Otherwise it resumes counting and starts a ticker that emits off
     * the main thread, buffers ticks and handles them on the main thread.
     */
    fun setTaskTime(
        result: DateTimeResult,
        timeName: String? = "",
        requireTime: DateTimeResult? = null
    ) {
        if (!TextUtils.isEmpty(timeName)) {
            timePreDesc = timeName!!
        }
        if (requireTime != null) {
            setTimeString(requireTime)
        }
        // Checks the current clock fields before they are replaced by result.
        if (taskHour >= 0 && taskMinute >= 0 && taskSecond >= 0) {
            this.taskHour = result.hour
            this.taskMinute = result.minute
            this.taskSecond = result.second
            if (mTimeDisposable != null && !mTimeDisposable!!.isDisposed) {
                KLog.i(TAG, "计时器已存在，不需要重复启动~")
                return
            }
            resume()
            KLog.i(
                TAG,
                "start开始计时器工作~taskHour:$taskHour,taskMinute:$taskMinute,taskSecond:$taskSecond"
            )
            val flowable = Flowable
                .interval(1, TimeUnit.SECONDS)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
            mTimeDisposable = flowable.subscribe {
                if (isCounting) {
                    setTimeString()
                }
            }
        }
    }

    /**
     * Ticks keep arriving but are ignored, so the displayed time stops advancing.
     */
    fun pause() {
        KLog.i(TAG, "pause()~")
        isCounting = false
    }

    fun resume() {
        KLog.i(TAG, "resume()~")
        isCounting = true
    }

    fun showTimeView(isShow: Boolean = true) {
        layoutCruiseDockerHeadBinding.tvDurationDesc.visibility =
            if (isShow) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The tick lambda captures this view, so the ticker keeps running and holding the view until
     * this disposes it.
     */
    fun onDestroy() {
        if (mTimeDisposable != null && !mTimeDisposable!!.isDisposed) {
            mTimeDisposable!!.dispose()
            mTimeDisposable = null
        }
    }

    /**
     * Advances the clock by one second, then writes HH:MM:SS after timePreDesc. Example: 00:59:59
     * becomes 01:00:00, and 00:05:09 becomes 00:05:10. Hours above 99 print in full.
     */
    private fun setTimeString() {
        if (taskSecond < 59) {
            ++taskSecond
        } else if (taskSecond == 59) {
            taskSecond = 0
            if (taskMinute == 59) {
                taskHour++
                taskMinute = 0
            } else {
                taskMinute++
            }
        }
        var timeString = ""
        timeString += if (taskHour > 0) {
            "${if (taskHour > 9) "" else "0"}$taskHour:"
        } else {
            "00:"
        }
        timeString += if (taskMinute > 0) {
            "${if (taskMinute > 9) "" else "0"}$taskMinute:"
        } else {
            "00:"
        }
        // Seconds below 10 get a leading zero, for example 7 gives "07".
        timeString += if (taskSecond >= 0) (if (taskSecond > 9) taskSecond else "0$taskSecond") else "00"
        if (!StringUtils.isBlank(timeString)) {
            layoutCruiseDockerHeadBinding.tvDurationDesc.text = "$timePreDesc $timeString"
        }
    }

    /**
     * Formats a fixed time without changing the running clock. Example: hour 1, minute 30, second
     * 0 gives "[01:30:00]".
     */
    private fun setTimeString(result: DateTimeResult) {
        val second = result.second
        val minute = result.minute
        val hour = result.hour
        var timeString = ""
        timeString += if (hour > 0) {
            "${if (hour > 9) "" else "0"}$hour:"
        } else {
            "00:"
        }
        timeString += if (minute > 0) {
            (if (minute > 9) "" else "0") + minute + ":"
        } else {
            "00:"
        }
        timeString += if (second > 0) (if (second > 9) "" else "0") + second else "00"
        if (!StringUtils.isBlank(timeString)) {
            layoutCruiseDockerHeadBinding.tvDuration.text = "[$timeString]"
        } else {
            layoutCruiseDockerHeadBinding.tvDuration.text = ""
        }
    }
}
