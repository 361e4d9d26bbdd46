/*
 * Backs a RecyclerView that lists inspection items grouped under collapsible category rows, with a
 * footer of rule descriptions, and turns taps and gestures on each row into status changes, photo
 * and description pages, menus and callback events. `refreshList` keeps the full flattened list in
 * `cacheDataList`, and the expand and collapse methods rebuild the visible `mList` from it. Each
 * detail row works with `cacheDataList` indexes rather than visible positions. Before every touch
 * event the three status buttons write `currentPosition`, `currentData` and `cacheBinding`, and
 * the single `TouchEventManager` then reads them. A tap reaches `clickOK`, `clickError` or
 * `clickUnfit` and then the 100 ms batched `changeItemState`. A long press opens a popup whose
 * highlight `flipMove` slides across three bands, and `flipUp` applies the band reached.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.utils.ListUtils
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_common.databinding.ListItemTextLayoutBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter.CruiseViewHolder
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter.ICruiseDetailActionCallback
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseErrorCategoryBinding
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.lib_patrol_shop.utils.CruiseDiffCallback
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.activity.ProblemDetailNewActivity
import com.teldatro.libproblem.bean.JumpBean
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseOperateBean
import com.teldatro.model.cruise.CruiseOperateType
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SimpleAlertDialog
import com.teldatro.widget.textinput.KeyboardAwarePopupWindow
import com.socks.library.KLog

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * `checkType` shapes behaviour across the file. Value 2 hides the unqualified button and ignores
 * the unqualified band. Value 1 enables the AI history entry and sends the camera button to the
 * full description page. Value 0 selects the scene-tour event ids. `coroutineScope` is used only
 * by `submitList` for background diffing.
 */
class CruiseErrorAdapter(
    activity: FragmentActivity?,
    var shopId: Int,
    shopName: String?,
    private var checkType: Int,
    private val coroutineScope: CoroutineScope,
    var callback: ICruiseDetailActionCallback?
) : BaseRecyclerViewHolderAdapter<CruiseShopDBviewListObj?, CruiseViewHolder>(
    activity
) {
    val TAG: String = "CruiseErrorAdapter"
    /**
     * For a property named `isOperate`, Kotlin generates a `setOperate(Boolean)` setter, which
     * would clash with the explicit `setOperate` below, so the setter is renamed on the JVM. When
     * this is false, each detail row calls `disableOperate` at the end of its bind.
     */
    @set:JvmName("setOperateValue") var isOperate = true
    /**
     * Passed to `setSpanTitleNew` while a title is bound, so a new value only shows on rows bound
     * after it is set.
     */
    private var checkKeyWords = ""

    fun setCheckKeyWords(checkKeyWords: String) {
        this.checkKeyWords = checkKeyWords
    }

    /**
     * Forwarded to title spans, the score popup and both photo actions. Setting it does not rebind
     * existing rows.
     */
    private var isTemplate = 0
    /**
     * The setter is renamed on the JVM because the property setter and the explicit
     * `setViewModelType(Int)` would share one signature. Values 10 and 12 select the compact
     * layout in `initData`, which hides the bottom operate bar and shows the more icon.
     */
    @set:JvmName("setViewModelTypeValue") var viewModelType = 11

    fun setViewModelType(viewModelType: Int) {
        this.viewModelType = viewModelType
    }

    /**
     * Every check of `mustSelectedDetailedRulesSwitch` is written as `== true`, so a null snapshot
     * behaves like the switch being off. The snapshot is also forwarded to `needJumpSayNew`,
     * `changeItemState` and both photo actions.
     */
    var configSnap: ConfigSnap? = null
    fun setCruiseConfigSnap(_configSnap: ConfigSnap?) {
        configSnap = _configSnap
    }

    fun setIsTemplate(isTemplate: Int) {
        KLog.e(TAG, " setIsTemplate($isTemplate) ")
        this.isTemplate = isTemplate
    }

    fun setOperate(isOperate: Boolean) {
        this.isOperate = isOperate
        KLog.i(TAG, "setOperate($isOperate)~")
    }

    /**
     * Written by `clickMoreButton` and `showMorePicDialog`. The share, delete and problem menu
     * entries read their shop ids, names and descriptions from here rather than from the menu
     * argument.
     */
    var cacheData: CruiseShopDBviewListObj? = null // 缓存一个data!!
    private var cacheRuleAdapter: CruiseShopRulesNewAdapter? = null
    var isFromSuspendLink = false
    /**
     * Built lazily on first use and then kept, so one dialog and one `ShowMorePicDialogListener`
     * serve every row. Only its data list is replaced on each show.
     */
    private var picMoreDialog: SimpleAlertDialog? = null
    /**
     * Reset to null in its dismiss listener, so the next `showScorePopupWindow` builds a new
     * window around the newly inflated content view.
     */
    private var scorePopupWindow: KeyboardAwarePopupWindow? = null
    private val MIN_DISTANCE = 5
    /**
     * One instance is shared by all rows. Its flags describe whichever status button last received
     * `ACTION_DOWN`.
     */
    var touchEventManager: TouchEventManager = TouchEventManager()

    /**
     * `handleLongPress` maps these to destination statuses: POSITIVE to 1, NEGATIVE to 0, UNFIT to
     * -1.
     */
    enum class TouchViewType {
        POSITIVE, NEGATIVE, UNFIT
    }

    /**
     * Separates a tap, a scroll and a long press on one status button. `ACTION_DOWN` arms a 500 ms
     * timer. Moving beyond the slop before the timer fires marks a scroll and hands the gesture
     * back to the list. The timer firing marks a long press and opens the popup. On `ACTION_UP`, a
     * gesture that was neither becomes a tap, and a long press applies the popup's chosen band.
     */
    inner class TouchEventManager {
        private var touchStartX = 0f
        private var touchStartY = 0f
        var isLongPressing = false
        private val LONG_PRESS_TIMEOUT = 500L
        /**
         * Compared against raw `MotionEvent` coordinates, so the threshold is 10 pixels rather
         * than 10 dp, checked separately on each axis.
         */
        private val TOUCH_SLOP = 10f // 触摸阈值
        private var lastTouchTime: Long = 0
        private val DOUBLE_TAP_TIMEOUT: Long = 300
        /**
         * Created lazily on the main looper, so `handleLongPress` runs on the UI thread and can
         * touch views and show the popup.
         */
        private var longPressHandler: Handler? = null
        private var longPressRunnable: Runnable? = null


        /**
         * Returning true from `ACTION_DOWN` is what makes the button keep receiving the later
         * events of the gesture. Any other action, such as a second pointer, falls through to
         * false.
         */
        fun handleTouchEvent(event: MotionEvent, viewType: TouchViewType): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> return handleActionDown(event, viewType)
                MotionEvent.ACTION_MOVE -> return handleActionMove(event, viewType)
                MotionEvent.ACTION_UP -> return handleActionUp(event, viewType)
                MotionEvent.ACTION_CANCEL -> return handleActionCancel(event, viewType)
            }
            return false
        }

        // 统一的ACTION_DOWN处理
        private fun handleActionDown(event: MotionEvent, viewType: TouchViewType): Boolean {
            // Stored into `lastTouchTime` at the end. Nothing in this class compares it with
            // `DOUBLE_TAP_TIMEOUT`; the double tap on the unqualified button is counted by
            // `clickError` instead.
            val currentTime = System.currentTimeMillis()

            // 记录触摸位置
            touchStartX = event.x
            touchStartY = event.y
            // Both flags are cleared so that a scroll or long press from the previous gesture
            // cannot turn this one's `ACTION_UP` into the wrong branch.
            isLongPressing = false
            isScrolling = false

            // 记录原有状态
            mPreviousX = event.x
            // `MotionEvent.obtain` makes a copy because the framework reuses the event object it
            // dispatches. `showItemPopupWindow` later reads the press coordinates from this copy.
            mPressPointEvent = MotionEvent.obtain(event)

            // 取消之前的长按检测
            cancelLongPressDetection()

            // 通知开始触摸
            callback?.onChildLongPressAction(0, currentData, true)

            // 设置长按检测
            setupLongPressDetection(event, viewType)

            // 更新时间记录
            lastTouchTime = currentTime
            // Claims the gesture even before a tap or long press is known. The
            // `onChildLongPressAction(..., true)` call just above lets the host react as soon as a
            // touch starts.
            return true
        }

        /**
         * Posts `handleLongPress` after `LONG_PRESS_TIMEOUT`. A move beyond the slop, an up or a
         * cancel that arrives before then removes the pending runnable, so the popup never
         * appears.
         */
        private fun setupLongPressDetection(event: MotionEvent, viewType: TouchViewType) {
            if (longPressHandler == null) {
                longPressHandler = Handler(Looper.getMainLooper())
            }

            // Replaces the field without removing an older runnable. This relies on
            // `handleActionDown` having called `cancelLongPressDetection` first.
            longPressRunnable = Runnable { handleLongPress(event, viewType) }
            longPressHandler?.postDelayed(longPressRunnable!!, LONG_PRESS_TIMEOUT)
        }

        /**
         * Does nothing when no runnable is pending. Because the field is nulled, repeated cancels
         * during one gesture remove and log only once.
         */
        private fun cancelLongPressDetection() {
            longPressRunnable?.let {
                longPressHandler?.removeCallbacks(it)
                longPressRunnable = null
                KLog.i(TAG, "TouchEventManager: Long press detection cancelled")
            }
        }

        // 统一的ACTION_MOVE处理
        private fun handleActionMove(event: MotionEvent, viewType: TouchViewType): Boolean {
            // Distances are measured from the `ACTION_DOWN` point rather than from the previous
            // move, so slow drift adds up. For example, a press at x=100 followed by moves to 105
            // and then 111 cancels at 111, since 11 > 10.
            val deltaX = abs(event.x - touchStartX)
            val deltaY = abs(event.y - touchStartY)

            // 如果移动距离超过阈值，取消长按检测
            if (deltaX > TOUCH_SLOP || deltaY > TOUCH_SLOP) {
                // Before the long press fires, leaving the slop region counts as a scroll.
                // Returning false then lets the parent list take over the movement.
                if (!isLongPressing) {
                    // 还在长按准备阶段，标记为扭动
                    isScrolling = true
                    cancelLongPressDetection()

                    // 通知触摸结束
                    callback?.onChildLongPressAction(0, currentData, false)
                    return false
                } else {
                    // 已经在长按状态，处理长按移动
                    return handleLongPressMove(event, viewType)
                }
            }
            // Small movement inside the slop keeps the gesture without changing any state.
            return true
        }

        /**
         * Also checked by `handleLongPress`, so a runnable that still runs after a scroll was
         * detected does nothing.
         */
        var isScrolling = false
        // 统一的ACTION_UP处理
        private fun handleActionUp(event: MotionEvent, viewType: TouchViewType): Boolean {
            // The flags are copied before the reset below, because the branch at the end must know
            // how the gesture ended.
            val wasLongPressing = isLongPressing
            val wasScrolling = isScrolling

            // 取消长按检测
            cancelLongPressDetection()

            // 重置状态
            isLongPressing = false
            isScrolling = false

            // 通知触摸结束
            callback?.onChildLongPressAction(0, currentData, false)

            // A plain tap applies that button's status. A long press applies the band chosen in
            // the popup. A gesture that became a scroll only sends the end-of-touch notification.
            if (!wasLongPressing && !wasScrolling) {
                // 处理单点击
                handleSingleTap(event, viewType)
            } else if (wasLongPressing) {
                // 处理长按释放
                handleLongPressUp(event, viewType)
            }
            return true
        }

        // 统一的ACTION_CANCEL处理
        private fun handleActionCancel(event: MotionEvent, viewType: TouchViewType): Boolean {
            // 取消长按检测
            cancelLongPressDetection()

            // 重置状态
            isLongPressing = false
            // A cancel, for example when the parent list intercepts the gesture, never applies a
            // status. It only clears state and tells the host the touch has ended.
            isScrolling = false

            // 通知触摸结束
            callback?.onChildLongPressAction(0, currentData, false)

            return true
        }

        // 长按检测结果处理
        fun handleLongPress(event: MotionEvent, viewType: TouchViewType) {
            // 检查是否已经被滑动
            if (isScrolling) {
                return // 如果已经在滑动，不再处理长按
            }

            // From here `ACTION_MOVE` goes to `flipMove` and `ACTION_UP` goes to `flipUp`.
            isLongPressing = true
            longPressRunnable = null
            // Value 2 means no band has been chosen. A release before any slide past 5 dp
            // therefore only logs and changes nothing.
            flipDestStatus = 2

            KLog.i(TAG, "TouchEventManager: Long press detected for $viewType")

            // 显示长按菜单
            cacheBinding?.let { binding ->
                currentData?.let { data ->
                    val targetView = when (viewType) {
                        TouchViewType.POSITIVE -> binding.positiveRb
                        TouchViewType.NEGATIVE -> binding.negativeRb
                        TouchViewType.UNFIT -> binding.unfitRb
                    }

                    // Derived from the pressed button and passed to `showItemPopupWindow`. The
                    // popup's highlight is still reset to the left-anchored position there,
                    // whatever button was pressed.
                    val destStatus = when (viewType) {
                        TouchViewType.POSITIVE -> 1
                        TouchViewType.NEGATIVE -> 0
                        TouchViewType.UNFIT -> -1
                    }

                    // Nothing is shown when `cacheBinding` or `currentData` is null, but
                    // `isLongPressing` stays true, so later moves and the release still take the
                    // long-press paths.
                    showItemPopupWindow(targetView, destStatus, data, event)
                }
            }
        }

        // 单点击处理
        private fun handleSingleTap(event: MotionEvent, viewType: TouchViewType) {
            KLog.i(TAG, "TouchEventManager: Single tap detected for $viewType")

            cacheBinding?.let { binding ->
                currentData?.let { data ->
                    when (viewType) {
                        // Uses the position stored by the button's touch listener, which is the
                        // `cacheDataList` index computed in `initData`, not the visible adapter
                        // position.
                        TouchViewType.POSITIVE -> clickOK(data, binding, currentPosition)
                        TouchViewType.NEGATIVE -> clickError(data, binding, currentPosition)
                        TouchViewType.UNFIT -> clickUnfit(data, binding, currentPosition)
                    }
                }
            }
        }

        // 长按移动处理
        private fun handleLongPressMove(event: MotionEvent, viewType: TouchViewType): Boolean {
            // Without a cached binding the move is not consumed, so returning false lets the list
            // see it.
            return cacheBinding?.let { binding ->
                flipMove(event, binding)
            } ?: false
        }

        // 长按释放处理
        private fun handleLongPressUp(event: MotionEvent, viewType: TouchViewType) {
            KLog.i(TAG, "TouchEventManager: Long press up for $viewType")

            // `flipUp` reads `flipDestStatus`, so the band reached by the last move decides the
            // new status.
            cacheBinding?.let { binding ->
                currentData?.let { data ->
                    flipUp(currentPosition, data, binding)
                }
            }
        }
    }

    /**
     * Records, per position passed to `changeItemState`, the id of the last status button applied
     * there.
     */
    private val itemStatesCache = SparseArray<Int>()

    var mShopName: String? = ""

    /**
     * Index of the picture whose menu was opened through `showMorePicDialog`, passed on to
     * `getPicMoreNewList`. -1 means no picture has been chosen.
     */
    var deletePicIndex: Int = -1

    init {
        this.mShopName = shopName
    }

    /**
     * These three fields are rewritten by each status button's touch listener before the event
     * reaches `touchEventManager`, and by the more-menu and picture-dialog paths. Every gesture
     * handler reads the row from them rather than from its own arguments.
     */
    var currentData: CruiseShopDBviewListObj? = null
    var cacheBinding: ItemCruiseShopSimpleBinding? = null
    var currentPosition: Int = -1 // 位置缓存

    /**
     * Only the category and footer types have dedicated holders. Every other value, including
     * `VIEW_TYPE_CHECK_LIST_ERROR` child rows, is bound by `CruiseDetailViewHolder`.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CruiseViewHolder {
        when (viewType) {
            VIEW_TYPE_CATEGORY -> return CruiseCategoryViewHolder(
                ItemCruiseErrorCategoryBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            )

            VIEW_TYPE_FOOT -> return CruiseRuleDescriptionViewHolder(
                ListItemTextLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )

            else -> return CruiseDetailViewHolder(
                ItemCruiseShopSimpleBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }


    }

    /**
     * Positions inside `mList` are bound with their item. A position past the end is bound with
     * null data only when it reports the footer type.
     */
    override fun onBindViewHolder(holder: CruiseViewHolder, position: Int) {
        if (position < mList.size) {
            holder.initData(mList[position], position, getItemViewType(position))
        } else if (getItemViewType(position) == VIEW_TYPE_FOOT) {
            holder.initData(null, position, getItemViewType(position))
        }
    }

    /**
     * `position + 1 == mList.size + 1` reduces to `position == mList.size`, the slot just past the
     * last item, which is the footer. For example, with 5 items position 5 is the footer and
     * position 2 uses its item's `viewHolderType`. A null item also falls back to the footer type.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = VIEW_TYPE_FOOT
        if (position + 1 == mList.size + 1) {
            viewType = VIEW_TYPE_FOOT
        } else {
            val data = list[position] as CruiseShopDBviewListObj?
            if (data != null) {
                viewType = data.viewHolderType
            }
        }
        return viewType
    }

    /**
     * Counts only the items in `mList`, with no extra slot added for the footer.
     */
    override fun getItemCount(): Int {
        return if ((mList == null)) 0 else (mList.size)
    }

    /**
     * The title is only rewritten when `parentViewShopName` is non-empty, so otherwise a recycled
     * holder keeps its old text. The text is the HTML-coloured name with newlines removed plus
     * "(child/total)"; for example, name A with `childNum` 3 and `totalNum` 8 gives "A(3/8)".
     */
    inner class CruiseCategoryViewHolder(var binding: ItemCruiseErrorCategoryBinding) :
        CruiseViewHolder(binding.getRoot()) {
        override fun initData(dataInput: CruiseShopDBviewListObj?, position: Int, viewType: Int) {
            super.initData(dataInput, position, viewType)
            if (!TextUtils.isEmpty(dataInput?.parentViewShopName)) {
                val text = (dataInput?.viewShopNameColored?.replace("\n", "")
                        + "(" + dataInput?.childNum + "/" + dataInput?.totalNum + ")")
                binding.tvTitle.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            binding.pickUpIcon.setImageResource(
                if ((dataInput != null && dataInput.isExpand))
                    R.drawable.ico_down_arrow_black
                else
                    R.drawable.ico_rightarrow_black32
            )
            // `isExpand` is passed as the `hide` flag, so clicking an expanded category collapses
            // it and clicking a collapsed one expands it. Null data yields `hide = true` and the
            // id string "null".
            binding.getRoot().setOnClickListener { v: View? ->
                setShopDetailVisible(
                    dataInput?.parentEvaluationId.toString(),
                    dataInput?.isExpand ?: true
                )
            }
        }
    }

    /**
     * Every holder owns one `AiExecuteDateAdapter` and one history list for its AI record section.
     * These live for the lifetime of the holder and are reused across binds.
     */
    inner class CruiseDetailViewHolder(binding: ItemCruiseShopSimpleBinding) :
        CruiseViewHolder(binding.getRoot()) {
        var binding: ItemCruiseShopSimpleBinding

        /**
         * Cleared before each AI history request in the `llAi` click handler.
         */
        val cruiseExecuteDateList: MutableList<CruiseExecuteDate?> = mutableListOf()
        private val aiExecuteDateAdapter: AiExecuteDateAdapter

        init {
            this.binding = binding
            this.binding.recycleAi.setVisibility(View.GONE)
            aiExecuteDateAdapter =
                AiExecuteDateAdapter(mActivity, CruiseDetailHistoryCallback(this@CruiseErrorAdapter))
            this.binding.recycleAi.setLayoutManager(CruiseDetailLayoutManager(mActivity))
            this.binding.recycleAi.setAdapter(aiExecuteDateAdapter)
        }

        /**
         * Only disables or hides widgets and never restores them. It runs after all other
         * visibility changes in `initData`, so it overrides them for this bind.
         */
        private fun disableOperate() {
            KLog.i(TAG, "disableOperate()~")
            binding.itemCruiseShopDetailRules.setEnabled(false)
            binding.scoreTv.setEnabled(false)
            binding.scoreCardView.setEnabled(false)
            binding.contentSayTv.setEnabled(false)
            binding.operateMoreIv.setEnabled(false)
            binding.bottomMoreIv.setEnabled(false)
            binding.radioGroup.visibility = View.GONE
            binding.takePhotoIv.visibility = View.GONE
            binding.operateGalleryIv.visibility = View.GONE
            binding.operateTempIv.visibility = View.GONE
            binding.negativeRb.visibility = View.GONE
            binding.positiveRb.visibility = View.GONE
            binding.unfitRb.visibility = View.GONE
            binding.operateMoreIv.visibility = View.GONE
        }

        /**
         * Views are reset or re-set on every bind because holders are recycled. Adapters for
         * photos, rules and score options are recreated each time, and `addEvents` rewires every
         * listener to this bind's data and position.
         */
        override fun initData(dataInput: CruiseShopDBviewListObj?, position: Int, viewType: Int) {
            KLog.i(
                TAG, "initData~${position} showScore:${dataInput?.showScore}" +
                        " , scoreType:${dataInput?.scoreType} , repeatable:${dataInput?.repeatable}" +
                        " ,score:${dataInput?.score},${dataInput?.viewShopId}"
            )
            KLog.i(TAG, "obj : ${System.identityHashCode(dataInput)}")
            if (dataInput != null) {
                // Listeners and callbacks below receive this `cacheDataList` index rather than the
                // visible `position`, so collapsed groups do not shift the index passed to the
                // host.
                val realPos = getAdapterPositionFromRealPosition(position)
                // Returns the AI section to its collapsed light look on every bind, because a
                // recycled holder may still show another item's expanded history.
                binding.aiPickUpIcon.setState(0, false)
                val color = binding.contentSayTv!!.getResources()
                    .getColor(R.color.color_FF3C59FF)
                binding.llAi.setBackgroundResource(R.drawable.ai_details_light)
                binding.tvAi.setTextColor(color)
                binding.recycleAi.setVisibility(View.GONE)

                CruiseModelUtils.setSpanTitleNew(
                    binding, dataInput, isTemplate, checkKeyWords, callback
                )

                // The grid receives a new list filled from `pictureList`, so changes to the
                // adapter's list do not alter `pictureList` itself.
                val adapter: PhotoAdapter = PhotoAdapter(dataInput,this@CruiseErrorAdapter,this, realPos,mActivity as FragmentActivity)

                binding.photoListGridView.setLayoutManager(
                    GridLayoutManager(
                        mActivity,
                        3
                    )
                )
                binding.photoListGridView.setAdapter(adapter)
                if (!com.teldatro.lib_utils.ListUtils.isEmpty(dataInput.pictureList)) {
                    binding.photoListGridView.setVisibility(View.VISIBLE)
                    adapter.list = ArrayList<CruiseShopParentListPic?>()
                    if (null != dataInput.pictureList) {
                        for (pictureBo in dataInput.pictureList!!) {
                            adapter.list?.add(pictureBo)
                        }
                    }

                    adapter.notifyDataSetChanged()
                } else {
                    binding.photoListGridView.setVisibility(View.GONE)
                }

                // The first flag comes from `detailEditable`. The second flag is true unless
                // `scoreType` is 2; a null `scoreType` also gives true.
                val enable = dataInput.detailEditable
                val ruleAdapter: CruiseShopRulesNewAdapter = CruiseShopRulesNewAdapter(
                    enable, (dataInput.scoreType?.toInt() != 2),
                    dataInput, mActivity
                )
                ruleAdapter.setCallBack(
                    CruiseDetailRulesCallback(
                        this@CruiseErrorAdapter, this, realPos
                    )
                )
                binding.itemCruiseShopDetailRules.setAdapter(ruleAdapter)

                // When a score option is picked, its status becomes the destination status.
                // `needJumpSayNew` then decides between opening the description page and reporting
                // the change straight away through `onDetailItemChange`.
                val scoreRuleAdapter = CruiseScoreRuleAdapter(mActivity as FragmentActivity) { scoreOptions ->
                    when (dataInput.viewShopStatus) {
                        2 -> {
                            dataInput.rulesBoList?.run {
                                val list: MutableList<DetailRuleBean> = mutableListOf()
                                if (scoreOptions.status == 0 && configSnap?.mustSelectedDetailedRulesSwitch == true) {
                                    for (rulesBean in this) {
                                        val detailRuleBean = DetailRuleBean()
                                        detailRuleBean.id = rulesBean.ruleId
                                        detailRuleBean.status = 0
                                        list.add(detailRuleBean)
                                    }
                                }else{
                                    for (rulesBean in this) {
                                        val detailRuleBean = DetailRuleBean()
                                        detailRuleBean.id = rulesBean.ruleId
                                        detailRuleBean.status = 1
                                        list.add(detailRuleBean)
                                    }
                                }
                            }
                        }
                        0 -> {
                            dataInput.rulesBoList?.run {
                                val list: MutableList<DetailRuleBean> = mutableListOf()
                                if (scoreOptions.status == 0) {
                                    if (configSnap?.mustSelectedDetailedRulesSwitch == true && !dataInput.isHasRuleErrorSelect()) {
                                        for (rulesBean in this) {
                                            val detailRuleBean = DetailRuleBean()
                                            detailRuleBean.id = rulesBean.ruleId
                                            detailRuleBean.status = 0
                                            list.add(detailRuleBean)
                                        }
                                    } else {
                                        for (rulesBean in this) {
                                            val detailRuleBean = DetailRuleBean()
                                            detailRuleBean.id = rulesBean.ruleId
                                            detailRuleBean.status = rulesBean.status
                                            list.add(detailRuleBean)
                                        }
                                    }
                                }else{
                                    for (rulesBean in this) {
                                        val detailRuleBean = DetailRuleBean()
                                        detailRuleBean.id = rulesBean.ruleId
                                        detailRuleBean.status = 1
                                        list.add(detailRuleBean)
                                    }
                                }

                            }
                        }
                        1 -> {
                            dataInput.rulesBoList?.run {
                                val list: MutableList<DetailRuleBean> = mutableListOf()
                                if (scoreOptions.status == 1){
                                    for (rulesBean in this) {
                                        val detailRuleBean = DetailRuleBean()
                                        detailRuleBean.id = rulesBean.ruleId
                                        detailRuleBean.status = rulesBean.status
                                        list.add(detailRuleBean)
                                    }
                                }else{
                                    if (configSnap?.mustSelectedDetailedRulesSwitch == true) {
                                        for (rulesBean in this) {
                                            val detailRuleBean = DetailRuleBean()
                                            detailRuleBean.id = rulesBean.ruleId
                                            detailRuleBean.status = 0
                                            list.add(detailRuleBean)
                                        }
                                    } else {
                                        for (rulesBean in this) {
                                            val detailRuleBean = DetailRuleBean()
                                            detailRuleBean.id = rulesBean.ruleId
                                            detailRuleBean.status = rulesBean.status
                                            list.add(detailRuleBean)
                                        }
                                    }
                                }
                            }
                        }
                        -1 -> dataInput.rulesBoList?.run {
                            val list: MutableList<DetailRuleBean> = mutableListOf()
                            if (scoreOptions.status == 0 && configSnap?.mustSelectedDetailedRulesSwitch == true) {
                                for (rulesBean in this) {
                                    val detailRuleBean = DetailRuleBean()
                                    detailRuleBean.id = rulesBean.ruleId
                                    detailRuleBean.status = 0
                                    list.add(detailRuleBean)
                                }
                            }else{
                                for (rulesBean in this) {
                                    val detailRuleBean = DetailRuleBean()
                                    detailRuleBean.id = rulesBean.ruleId
                                    detailRuleBean.status = 1
                                    list.add(detailRuleBean)
                                }
                            }
                        }
                        else -> {}
                    }

                    val destStatus = scoreOptions.status
                    val updateRuleList = ArrayList<ScoreOptions>()
                    updateRuleList.add(scoreOptions)
                    val options = updateRuleList
                    // On the jump path `pictureList` is asserted with `!!`, so it must not be
                    // null. The chosen option is passed as the single entry of `changeItems`.
                    if (CruiseModelUtils.needJumpSayNew(dataInput, destStatus, checkType, configSnap)) {
                        gotoPhotoAction(
                            dataInput,
                            realPos,
                            -1,
                            dataInput.description ?: "",
                            destStatus,
                            ArrayList(dataInput.pictureList!!),
                            false,
                            isRuleChecked = false,
                            _changeRuleList = null,
                            changeItems = options
                        )
                    }else{
                        callback?.onDetailItemChange(realPos, dataInput, destStatus, options)
                    }
                }

                binding.rvScoreRule.setLayoutManager(LinearLayoutManager(mActivity))
                binding.rvScoreRule.setAdapter(scoreRuleAdapter)
                // Any non-null options list, even an empty one, switches the row to option mode,
                // which hides both the rule list and the status radio group.
                if (dataInput.scoreOptions != null){
                    KLog.i(TAG, "initData~scoreOptions size:" + dataInput.scoreOptions?.size + " ~ ")
                    binding.itemCruiseShopDetailRules.setVisibility(View.GONE)
                    binding.scoreRuleLl.setVisibility(View.VISIBLE)
                    binding.radioGroup.setVisibility(View.GONE)
                    var checkRuleList : MutableList<DetailRuleBean> = mutableListOf()
                    dataInput.rulesBoList?.forEach {
                        val detailRuleBean = DetailRuleBean()
                        detailRuleBean.id = it.ruleId
                        detailRuleBean.status = it.status
                        checkRuleList.add(detailRuleBean)
                    }
                    // Preselects an option from the item's status. For status 0 it picks the last
                    // option that is both selected and of status 0; for status 1 the last option
                    // of status 1. For example, options with statuses [1, 0 selected, 0 selected]
                    // and item status 0 select index 2. Other statuses keep the adapter's own
                    // default.
                    when (dataInput.viewShopStatus) {
                        0 -> {
                            dataInput.scoreOptions?.forEachIndexed { index, option ->
                                if (option.selected && option.status == 0) {
                                    scoreRuleAdapter.selectPosition = index
                                }
                            }
                        }
                        1 -> {
                            dataInput.scoreOptions?.forEachIndexed { index, option ->
                                if (option.status == 1) {
                                    scoreRuleAdapter.selectPosition = index
                                }
                            }
                        }
                        else -> {}
                    }

                    scoreRuleAdapter.refreshList(dataInput.scoreOptions)
                }else{
                    // Without options, the radio group is shown and the rule list appears only
                    // when `rulesBoList` has entries.
                    KLog.i(TAG, "initData~scoreOptions is null.隐藏选项RecyclerView")
                    binding.scoreRuleLl.setVisibility(View.GONE)
                    binding.radioGroup.setVisibility(View.VISIBLE)
                    if (!ListUtils.isEmpty(dataInput.rulesBoList)) {
                        binding.itemCruiseShopDetailRules.setVisibility(View.VISIBLE)
                        ruleAdapter.setList(dataInput.rulesBoList)
                        ruleAdapter.notifyDataSetChanged()
                    } else {
                        binding.itemCruiseShopDetailRules.setVisibility(View.GONE)
                    }
                }

                // Runs after the adapters above exist, so the listeners capture this bind's photo,
                // rule and AI adapters.
                addEvents(binding, dataInput, realPos, adapter, ruleAdapter,aiExecuteDateAdapter)
                // The not-applicable button is shown only for the exact value 1. Any other value,
                // null included, hides it.
                if (dataInput.isShowNotApplicable != 1) {
                    binding.unfitRb.visibility = View.GONE
                } else {
                    binding.unfitRb.visibility = View.VISIBLE
                }
                // Priorities 1 to 3 pick the low, middle or high icon. Any other value hides the
                // icon.
                when (dataInput.priority) {
                    1 -> {
                        binding.ivPriority.visibility = View.VISIBLE
                        binding.ivPriority.setImageResource(R.drawable.ico_priority_low2)
                    }

                    2 -> {
                        binding.ivPriority.visibility = View.VISIBLE
                        binding.ivPriority.setImageResource(R.drawable.ico_priority_middle2)
                    }

                    3 -> {
                        binding.ivPriority.visibility = View.VISIBLE
                        binding.ivPriority.setImageResource(R.drawable.ico_priority_high2)
                    }

                    else -> binding.ivPriority.visibility = View.GONE
                }

                // The AI history entry needs both an AI-related item and `checkType` 1.
                if (dataInput.isRelateAi == 1 && checkType == 1){
                    binding.llAi.visibility = View.VISIBLE
                }
                else binding.llAi.visibility = View.GONE

                // A null report list counts as zero and hides both the count and the report
                // layout.
                if ((dataInput.informationReportList?.size?:0) > 0) {
                    binding.reportTv.visibility = View.VISIBLE
                    binding.aiReportLayout.visibility = View.VISIBLE
                    binding.reportTv.text = binding.reportTv.context.getString(R.string.cruise_report_count, "${dataInput.informationReportList?.size}")
                }else{
                    binding.reportTv.visibility = View.GONE
                    binding.aiReportLayout.visibility = View.GONE
                }

                // Runs before the layout settings below. For views both touch, such as
                // `operateMoreIv` and `contentSayTv`, the later assignments in this method win.
                CruiseModelUtils.updateWidgetNew(
                    viewModelType,
                    dataInput,
                    binding,
                    realPos,
                    ruleAdapter,
                    checkType,
                    isOperate
                )

                // Compact view models 10 and 12 move all actions into the more popup. Otherwise
                // the bottom bar and the standard section are shown.
                if (viewModelType == 10 || viewModelType == 12) {
                    binding.bottomOperateLayout.visibility = View.GONE
                    binding.operateMoreIv.visibility = View.VISIBLE
                    binding.llStandardPlace.visibility = View.GONE
                } else {
                    binding.bottomOperateLayout.visibility = View.VISIBLE
                    binding.contentSayTv.visibility = View.VISIBLE
                    binding.operateMoreIv.visibility = View.GONE
                    binding.llStandardPlace.visibility = View.VISIBLE
                    // Four cases. With neither pictures nor text, both standard rows are hidden.
                    // With text only, row one shows it without a count. With pictures only, row
                    // two shows a horizontal strip whose items open the image viewer at the tapped
                    // index. With both, row one shows the first picture, the picture count and the
                    // text.
                    if (dataInput.standardPicList.isNullOrEmpty()) {
                        if (dataInput.standard.isNullOrEmpty()) {
                            binding.llStandardPlace1.visibility = View.GONE
                            binding.llStandardPlace2.visibility = View.GONE
                        } else {
                            binding.llStandardPlace1.visibility = View.VISIBLE
                            binding.llStandardPlace2.visibility = View.GONE
                            binding.tvNum.visibility = View.GONE
                            binding.tvStandard.text = dataInput.standard
                        }
                    } else {
                        if (dataInput.standard.isNullOrEmpty()) {
                            binding.llStandardPlace1.visibility = View.GONE
                            binding.llStandardPlace2.visibility = View.VISIBLE
                            val itemStandardAdapter =
                                ItemStandardAdapter(mActivity) { position: Int ->
                                    IntentUtils.goToViewImage(
                                        mActivity,
                                        binding.ifvPic,
                                        false,
                                        position,
                                        dataInput.standardPicList
                                    )
                                }
                            binding.rvStandard.layoutManager =
                                LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
                            binding.rvStandard.adapter = itemStandardAdapter
                            itemStandardAdapter.refreshList(dataInput.standardPicList)
                        } else {
                            binding.llStandardPlace1.visibility = View.VISIBLE
                            binding.llStandardPlace2.visibility = View.GONE
                            binding.tvNum.visibility = View.VISIBLE
                            ImageLoader.load(mActivity, dataInput.standardPicList?.get(0), binding.ifvPic)
                            binding.tvNum.text = "${dataInput.standardPicList?.size}"
                            binding.tvStandard.text = dataInput.standard
                        }
                    }
                }

                // Set whatever standard layout was chosen, so the click works in the compact view
                // models too, where the standard section is hidden.
                binding.llStandardPlace1.setOnClickListener { v ->
                    callback?.onShowStandardPicture(
                        dataInput.viewShopId,
                        dataInput.standard,
                        dataInput.hasIssueLight
                    )
                }
                // Runs last so that the disabled state overrides all visibility decisions made
                // above.
                if (!isOperate) {
                    disableOperate()
                }

                // With `checkType` 2 the unqualified button is hidden and rules cannot be checked,
                // so neither path can produce status 0.
                if (checkType == 2) {
                    binding.negativeRb.visibility = View.GONE
                    ruleAdapter.setCheckable(false)
                    binding.ivCruiseShopDetailItem.visibility = View.GONE
                    binding.topTagLayout.visibility = View.GONE
                }
            }
        }

        /**
         * Null share settings fall back to no case entry and external sharing allowed. The menu
         * choice comes back through `clickMoreButton`.
         */
        private fun showItemMorePopupWindow(
            view: View,
            itemPosition: Int,
            data: CruiseShopDBviewListObj,
            photoGridAdapter: BaseRecyclerViewAdapter<CruiseShopParentListPic>?
        ) {
            KLog.i(TAG, "showItemMorePopupWindow,pos->" + itemPosition + "~" + view)
            CruiseModelUtils.showItemMorePopupWindow(
                mActivity,
                viewModelType,
                view,
                itemPosition,
                data,
                photoGridAdapter,
                checkType,
                false,
                allowCase ?: false, allowExternalSharing ?: true
            ) { _mean, _position, _data, _adapter ->
                clickMoreButton(_mean, _position,_data,_adapter)
            }
        }

        private fun showScorePopupWindow(
            view: View,
            itemPosition: Int,
            data: CruiseShopDBviewListObj
        ) {
            KLog.i(TAG, "showScorePopupWindow,pos->" + itemPosition + "~" + view)
            val viewPopup =
                View.inflate(mActivity, R.layout.popup_cruise_shop_scorepro, null)
            // The window is built only when none exists. Its dismiss listener clears the field, so
            // after each dismissal the next call wraps the newly inflated view.
            if (scorePopupWindow == null) {
                scorePopupWindow = KeyboardAwarePopupWindow(view.context, viewPopup, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, true)
                scorePopupWindow?.isOutsideTouchable = true
                scorePopupWindow?.isFocusable = true
                scorePopupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                scorePopupWindow?.animationStyle = R.style.PopupAnimation
                scorePopupWindow?.setOnDismissListener {scorePopupWindow = null }
            }
            PatrolUtils.showScorePopupWindow(
                view,
                itemPosition,
                data,
                callback,
                viewPopup,
                mActivity, scorePopupWindow,
                isTemplate, isOperate
            )
        }

        /**
         * Receives a selection from the more popup. The row's position and data are stored first,
         * because the share, delete and problem branches read `cacheData` instead of `data`, and
         * the unfit branch uses `cacheBinding` set by the more-button click.
         */
        private fun clickMoreButton(
            menu: CruiseOperateBean?,
            position: Int,
            data: CruiseShopDBviewListObj?,
            photoGridAdapter: BaseRecyclerViewAdapter<CruiseShopParentListPic>?
        ) {
            KLog.i(
                TAG,
                "position->" + position + " , clickMoreButton~" + menu?.name + "，" + data?.viewShopName + ",type:" + menu?.type
            )
            currentPosition = position
            cacheData = data
            when (menu?.type) {
                CruiseOperateType.TYPE_UNFIT -> if (data != null) clickUnfit(
                    data,
                    cacheBinding,
                    position
                )

                CruiseOperateType.TYPE_SCORE_RULE -> callback?.onShowRuleDescription(data)
                CruiseOperateType.TYPE_STANDARD -> callback?.onShowStandardPicture(
                    data?.viewShopId,
                    data?.standard,
                    data?.hasIssueLight ?: false
                )

                // The description and photo branches copy the grid's current pictures, so
                // `photoGridAdapter` and its list must be non-null there. Each of them keeps the
                // item's current status as the destination.
                CruiseOperateType.TYPE_PROBLEM_DESC -> if (data != null) gotoPhotoAction(
                    data,
                    position,
                    -1,
                    data.description ?: "",
                    data.viewShopStatus,
                    ArrayList<CruiseShopParentListPic>(photoGridAdapter?.list!!),
                    false, isFromCamera = true
                )

                CruiseOperateType.TYPE_CHOOSE_PHOTO_GALLERY -> if (data != null) quickPhotoAction(
                    data,
                    position,
                    -1,
                    data.description ?: "",
                    data.viewShopStatus,
                    ArrayList<CruiseShopParentListPic>(photoGridAdapter?.list!!),
                    false,operateType = CruiseOperateType.TYPE_CHOOSE_PHOTO_GALLERY
                )

                CruiseOperateType.TYPE_CHOOSE_PHOTO_TEMP -> if (data != null) quickPhotoAction(
                    data,
                    position,
                    -1,
                    data.description ?: "",
                    data.viewShopStatus,
                    ArrayList<CruiseShopParentListPic>(photoGridAdapter?.list!!),
                    false,operateType = CruiseOperateType.TYPE_CHOOSE_PHOTO_TEMP
                )

                CruiseOperateType.TYPE_TAKE_PHOTO -> if (data != null) quickPhotoAction(
                    data,
                    position,
                    -1,
                    data.description ?: "",
                    data.viewShopStatus,
                    ArrayList<CruiseShopParentListPic>(photoGridAdapter?.list!!),
                    false, isFromCamera = true
                )

                // The shared text is the item name, a newline, and the description, or nothing
                // after the newline when the description is empty.
                CruiseOperateType.TYPE_SHARE -> callback?.onShare(
                    cacheData?.viewShopId,
                    cacheData?.viewShopName + "\n" + if (TextUtils.isEmpty(cacheData?.description)) "" else cacheData?.description
                )

                CruiseOperateType.TYPE_CASE_ANALYSIS -> callback?.onCaseAnalysis(
                    currentPosition,
                    data
                )

                CruiseOperateType.TYPE_DELETE -> callback?.onDeleteMessageAction(
                    currentPosition,
                    cacheData?.viewShopId ?: "",
                    cacheData?.description
                )

                CruiseOperateType.TYPE_PROBLEM -> callback?.onSendProblemAction(
                    cacheData?.viewShopId ?: "",
                    cacheData?.viewShopName ?: "",
                    cacheData?.rulesBoList ?: emptyList(),
                    cacheData?.description ?: ""
                )

                else -> KLog.i(TAG, "clickMoreButton~未知操作！")
            }
        }

        /**
         * Stores the row, picture index and data in the adapter fields before showing. The shared
         * dialog's listener works on the adapter, so it reads these fields when an entry is
         * chosen.
         */
        fun showMorePicDialog(
            position: Int,
            picIndex: Int,
            data: CruiseShopDBviewListObj,
            binding: ItemCruiseShopSimpleBinding?
        ) {
            currentPosition = position
            deletePicIndex = picIndex
            cacheData = data
            if (picMoreDialog == null) {
                picMoreDialog = SimpleAlertDialog(
                    mActivity as FragmentActivity,
                    ShowMorePicDialogListener(this@CruiseErrorAdapter)
                )
            }
            picMoreDialog?.setDataList(CruiseModelUtils.getPicMoreNewList(data, binding?.root?.context, deletePicIndex, checkType))
            picMoreDialog?.show()
        }

        /**
         * Reassigns every listener on each bind. Each lambda captures this bind's `data`,
         * `position` and adapters, so a recycled holder acts on its current item.
         */
        private fun addEvents(
            binding: ItemCruiseShopSimpleBinding,
            data: CruiseShopDBviewListObj,
            position: Int,
            adapter: BaseRecyclerViewAdapter<CruiseShopParentListPic>?,
            rulesAdapter: CruiseShopRulesNewAdapter?,
            aiExecuteDateAdapter: AiExecuteDateAdapter
        ) {
            // The problem id and source type are passed to `startProblem` exactly as stored, nulls
            // included.
            binding.tagPreError.setOnClickListener(View.OnClickListener {
                // 跳转问题详情
                startProblem(data.preProblemId,data.preSourceType)
            })

            // Uses the adapter's `shopId` as the department id and this item's `viewShopId` as the
            // inspection item id.
            binding.tagFailNum.setOnClickListener(View.OnClickListener {
                // 检查本店该项当前未闭环的问题
                getMonthUnqualified("$shopId",data.viewShopId)
            })

            // 更多按钮
            binding.operateMoreIv.setOnClickListener { view ->
                cacheBinding = binding
                cacheRuleAdapter = rulesAdapter
                showItemMorePopupWindow(
                    view,
                    position,
                    data,
                    adapter
                )
                // Event ids follow `checkType`: 0 logs scene-tour ids, any other value logs
                // remote-cruise ids. Each event is logged only when the activity is non-null. The
                // gallery, temp photo, standard, rule and bottom-more buttons below follow the
                // same pattern.
                if (checkType == 0) {
                    val activity: Activity? = mActivity
                    if (null != activity) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            activity,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                } else {
                    val activity: Activity? = mActivity
                    if (null != activity) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            activity,
                            EventTrackRemoteCruise.BP_REMOTE_MORE.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_MORE.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                }
            }

            // With `checkType` 2 no touch listener is attached to the unqualified button in this
            // bind.
            if (this@CruiseErrorAdapter.checkType != 2) {
                binding.negativeRb.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        // Publishes this row to the shared fields before every event, including
                        // moves and the release, so `touchEventManager` and the click methods
                        // always act on the row being touched.
                        currentPosition = position
                        currentData = data
                        cacheBinding = binding
                        return touchEventManager.handleTouchEvent(event, TouchViewType.NEGATIVE)
                    }
                })
            }

            binding.positiveRb.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    currentPosition = position
                    currentData = data
                    cacheBinding = binding
                    return touchEventManager.handleTouchEvent(event, TouchViewType.POSITIVE)
                }
            })

            binding.unfitRb.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    currentPosition = position
                    currentData = data
                    cacheBinding = binding
                    return touchEventManager.handleTouchEvent(event, TouchViewType.UNFIT)
                }
            })

            // Removes any change listener, so the `radioGroup.check` calls in `clickOK`,
            // `clickError` and `clickUnfit` only move the visual selection and trigger no
            // callback.
            binding.radioGroup.setOnCheckedChangeListener(null)

            // The score popup opens only for items already marked unqualified (0) or qualified
            // (1).
            binding.scoreCardView.setOnClickListener { view ->
                if (!(data.viewShopStatus == 0 || data.viewShopStatus == 1)) return@setOnClickListener
                showScorePopupWindow(view, position, data)
            }

            // The adapter and its list are asserted with `!!`, so the photo grid adapter must have
            // a list before this is clicked. `initData` only assigns one when pictures exist.
            binding.contentSayTv.setOnClickListener { view ->
                gotoPhotoAction(
                    data,
                    position,
                    -1,
                    data.description ?: "",
                    data.viewShopStatus,
                    ArrayList<CruiseShopParentListPic>(adapter!!.list!!),
                    false
                )
            }

            // With `checkType` 1 the camera always opens the full description page. Otherwise the
            // company setting from `getBackStorePage` chooses between the quick photo flow and the
            // full page.
            binding.takePhotoIv.setOnClickListener { v: View? ->
                if (checkType == 1) {
                    gotoPhotoAction(
                        data,
                        position,
                        -1,
                        data.description ?: "",
                        data.viewShopStatus,
                        ArrayList<CruiseShopParentListPic>(adapter!!.list!!),
                        false, isFromCamera = true
                    )
                } else {
                    if (CompanyConfigUtils.getBackStorePage(binding.root.context)) {
                        quickPhotoAction(
                            data,
                            position,
                            -1,
                            data.description ?: "",
                            data.viewShopStatus,
                            ArrayList<CruiseShopParentListPic>(adapter!!.list!!),
                            false, isFromCamera = true
                        )
                    } else {
                        gotoPhotoAction(
                            data,
                            position,
                            -1,
                            data.description ?: "",
                            data.viewShopStatus,
                            ArrayList<CruiseShopParentListPic>(adapter!!.list!!),
                            false, isFromCamera = true
                        )
                    }
                }
            }

            // Quick photo actions - Gallery and TempPhoto
            binding.operateGalleryIv.setOnClickListener { v: View? ->
                quickPhotoAction(
                    data,
                    position,
                    -1,
                    data.description ?: "",
                    data.viewShopStatus,
                    ArrayList<CruiseShopParentListPic>(adapter!!.list!!),
                    false,operateType = CruiseOperateType.TYPE_CHOOSE_PHOTO_GALLERY
                )
                // Logged after the quick action has started, using the same `checkType` split as
                // the more button.
                val activity: Activity? = mActivity
                if (checkType == 0) {
                    if (null != activity) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            activity,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_ALBUM.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_ALBUM.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                } else {
                    if (null != activity) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            activity,
                            EventTrackRemoteCruise.BP_REMOTE_ALBUM_UPLOAD.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_ALBUM_UPLOAD.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                }
            }

            binding.operateTempIv.setOnClickListener { v: View? ->
                quickPhotoAction(
                    data,
                    position,
                    -1,
                    data.description ?: "",
                    data.viewShopStatus,
                    ArrayList<CruiseShopParentListPic>(adapter!!.list!!),
                    false,operateType = CruiseOperateType.TYPE_CHOOSE_PHOTO_TEMP
                )
                val activity: Activity? = mActivity
                if (checkType == 0) {
                    if (null != activity) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            activity,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_TEMP_PHOTO.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_TEMP_PHOTO.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                } else {
                    if (null != activity) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            activity,
                            EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_UPLOAD.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_UPLOAD.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                }
            }

            binding.operateStandardIv.setOnClickListener { view ->
                callback?.onShowStandardPicture(
                    data.viewShopId,
                    data.standard,
                    data.hasIssueLight
                )
                if (checkType == 0) {
                    val activity: Activity? = mActivity
                    if (null != activity) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            activity,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_STANDARD.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_STANDARD.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                } else {
                    val activity: Activity? = mActivity
                    if (null != activity) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            activity,
                            EventTrackRemoteCruise.BP_REMOTE_STANDARD.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_STANDARD.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                }
            }

            binding.operateRulerIv.setOnClickListener { view ->
                callback?.onShowRuleDescription(data)

                if (checkType == 0) {
                    val activity: Activity? = mActivity
                    if (null != activity) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            activity,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_SCORE_RULE.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_SCORE_RULE.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                } else {
                    val activity: Activity? = mActivity
                    if (null != activity) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            activity,
                            EventTrackRemoteCruise.BP_REMOTE_SCORE_RULE.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_SCORE_RULE.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                }
            }

            // Does the same as `operateMoreIv`, so both the top and bottom more icons open one
            // menu and log one event id.
            binding.bottomMoreIv.setOnClickListener { view -> // PopUp window shows
                cacheBinding = binding
                cacheRuleAdapter = rulesAdapter
                showItemMorePopupWindow(
                    view,
                    position,
                    data,
                    adapter
                )
                if (checkType == 0) {
                    val activity: Activity? = mActivity
                    if (null != activity) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            activity,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                } else {
                    val activity: Activity? = mActivity
                    if (null != activity) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            activity,
                            EventTrackRemoteCruise.BP_REMOTE_MORE.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_MORE.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                }
            }

            binding.reportTv.setOnClickListener {
                callback?.onShowItemReport(data.viewShopId,data.informationReportList)
            }

            // The icon state is toggled first and `isExpand` is read afterwards. When it reports
            // false, the section turns dark, becomes visible and fetches history; otherwise it
            // goes back to the light collapsed look.
            binding.llAi.setOnClickListener {

                binding.aiPickUpIcon.switchState(true)

                if (!binding.aiPickUpIcon.isExpand){
                    val color = binding.contentSayTv!!.getResources()
                        .getColor(R.color.white)
                    binding.llAi.setBackgroundResource(R.drawable.ai_details_dark)
                    binding.tvAi.setTextColor(color)
                    binding.recycleAi.setVisibility(View.VISIBLE)
                    cruiseExecuteDateList.clear()
                    // `Integer.valueOf` requires `viewShopId` to be a decimal integer string and
                    // throws otherwise. The callback receives this holder and the AI adapter so it
                    // can fill the list when the response arrives.
                    CruiseShopApi.getInstance().getRecordsForXundian(
                        CruiseShopParamsSet.getRecordsForXundian(
                            mActivity as HttpCycleContext, shopId, Integer.valueOf(data.viewShopId)
                        ), CruiseDetailDataCallback(this,this@CruiseErrorAdapter,data, aiExecuteDateAdapter)
                    )
                }else{
                    val color = binding.contentSayTv!!.getResources()
                        .getColor(R.color.color_FF3C59FF)
                    binding.llAi.setBackgroundResource(R.drawable.ai_details_light)
                    binding.tvAi.setTextColor(color)
                    binding.recycleAi.setVisibility(View.GONE)
                }
            }

        }

        /**
         * The jump list stays empty when either argument is null, because the `!!` failure is
         * caught. The detail activity is still started with `s` as the root id.
         */
        private fun startProblem(s: String?, type: Int?) {
            val detailList = ArrayList<JumpBean>()
            try {
                detailList.add(JumpBean(s!!, type!!))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            val intent = Intent(mActivity, ProblemDetailNewActivity::class.java)
            val bundleDetail = Bundle()
            bundleDetail.putString("INTENT_ROOT_ID_TAG", s)
            bundleDetail.putSerializable("data",detailList)
            intent.putExtras(bundleDetail)
            mActivity.startActivity(intent
                , ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle())
        }

        /**
         * True only when exactly one rule has status 0 and it is the rule at `rulePosition`. For
         * example, statuses [1, 0, 1] give true for position 1 and false for position 0. A
         * `rulePosition` outside the list throws from `get`.
         */
        fun isLastCheckItem(rulePosition: Int, dataInput: CruiseShopDBviewListObj?): Boolean {
            var checkCount = 0
            val rulesList = dataInput?.rulesBoList
            if (dataInput != null && rulesList != null) {
                for (bo in rulesList) {
                    if (bo.status == 0) checkCount++
                }
            }

            val curRulePos = if ((dataInput?.rulesBoList?.get(rulePosition) != null)) dataInput!!.rulesBoList!!.get(
                rulePosition
            ) else null

            return (checkCount == 1) && curRulePos != null && curRulePos.status == 0
        }

        /**
         * Collects every start index of `subStr` in `str`. Each search resumes one character after
         * the last match, so overlaps count: "aaa" with "aa" gives [0, 1].
         */
        private fun searchPos(str: String, subStr: String) = mutableListOf<Int>().apply {
            var pos = str.indexOf(subStr)
            while (pos > -1) {
                this.add(pos)
                pos = str.indexOf(subStr, pos + 1)
            }
        }

    }

    /**
     * Copy of the last `ACTION_DOWN`, whose coordinates are relative to the pressed button. It
     * places the popup, and `flipUp` drops it.
     */
    private var mPressPointEvent: MotionEvent? = null
    /**
     * Cleared in the dismiss listener, so each long press after a dismissal builds a new window
     * and looks up a new `rectBgView`.
     */
    private var itemPopupMenu: PopupWindow? = null
    /**
     * The highlight inside the popup that `flipMove` re-anchors to show the band reached. It is
     * looked up only when the popup is created.
     */
    private var rectBgView: View? = null

    /**
     * 2 means none chosen; otherwise 1 is qualified, 0 unqualified and -1 not applicable. It is
     * reset on each long press and set only by `flipMove`.
     */
    private var flipDestStatus = 2 // 翻转目标状态
    /**
     * X of the `ACTION_DOWN`. `flipMove` measures rightward drag from it.
     */
    private var mPreviousX = 0f

    /**
     * Reports the flag last passed to `setExpandAll`. It does not reflect single categories
     * toggled by `setShopDetailVisible`.
     */
    fun isExpandAll(): Boolean {
        return isExpand
    }

    private var ruleDescriptions: Array<String>? = null
    fun setRuleDes(ruleDescriptions: Array<String>?) {
        this.ruleDescriptions = ruleDescriptions
    }

    /**
     * Shows nothing when `ruleDescriptions` is null or empty. Otherwise it shows red,
     * start-aligned text made of the rule header followed by one trimmed rule per line.
     */
    inner class CruiseRuleDescriptionViewHolder(binding: ListItemTextLayoutBinding) :
        CruiseViewHolder(binding.getRoot()) {
        var binding: ListItemTextLayoutBinding

        init {
            this.binding = binding
        }

        override fun initData(dataInput: CruiseShopDBviewListObj?, position: Int, viewType: Int) {
            super.initData(dataInput, position, viewType)
            if (ruleDescriptions == null || ruleDescriptions!!.size == 0) {
                binding.listItemText.visibility = View.GONE
            } else {
                binding.listItemText.setTextColor(
                    mActivity!!.getResources()
                        .getColor(R.color.red)
                )
                binding.listItemText.gravity = Gravity.START
                val rootParam = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                binding.listItemText.setLayoutParams(rootParam)
                binding.listItemText.visibility = View.VISIBLE
                val buffer = StringBuilder()
                buffer.append(
                    mActivity!!.getResources()
                        .getString(R.string.cruise_record_minus_score_rules)
                )
                if (ruleDescriptions != null) {
                    for (rule in ruleDescriptions!!) {
                        buffer.append("\n")
                        // Trims all characters at or below the space character, which includes
                        // control characters, not just spaces.
                        val value = rule.trim { it <= ' ' }
                        buffer.append(value)
                    }
                }

                binding.listItemText.setText(buffer.toString())
            }
        }
    }

    // 根据当前列表中的位置，查找该条目在原始列表(cacheDataList)中的位置
    private fun getAdapterPositionFromRealPosition(realPosition: Int): Int {
        // Finds the first `cacheDataList` entry with the same `viewShopId`. Items that share an id
        // all map to the first one, and 0 is returned when none matches. For example, with
        // `cacheDataList` [cat1, a, b, cat2, c] and group one collapsed, visible `mList` [cat1,
        // cat2, c] maps position 2 to index 4.
        val targetItem = mList.get(realPosition)

        // 在原始列表中查找这个对象的位置
        val targetId = targetItem?.viewShopId
        var originalIndex = 0
        for (i in cacheDataList.indices) {
            if (cacheDataList.get(i)?.viewShopId == targetId) {
                originalIndex = i
                break
            }
        }
        KLog.i(TAG, "getAdapterPositionFromRealPosition($realPosition)->origin pos:$originalIndex")
        return originalIndex
    }

    /**
     * Holds every row, hidden children included. `mList` is the visible subset that the expand and
     * collapse methods rebuild from it.
     */
    private var cacheDataList: MutableList<CruiseShopDBviewListObj?> = mutableListOf() // 原始一维列表

    /**
     * Calls the base class with the same list and then copies it here, so later `mList` rebuilds
     * start from this snapshot rather than from the caller's list.
     */
    override fun refreshList(list: MutableList<CruiseShopDBviewListObj?>?) {
        super.refreshList(list)
        cacheDataList.clear()
        list?.let {
            cacheDataList.addAll(it)
        }
    }

    /**
     * Null entries are dropped from both lists before diffing. The diff is computed on the IO
     * dispatcher, and the result is applied on the main thread through `SubmitListUpdater`.
     */
    private fun submitList(newList: MutableList<CruiseShopDBviewListObj?>) {
        KLog.i(TAG, "submitList newListSize:" + newList.size + " , old listSize:" + mList.size)
        coroutineScope.launch(Dispatchers.IO) { // 后台计算差异，主线程再更新UI
            val diffResult = DiffUtil.calculateDiff(CruiseDiffCallback(mList.filterNotNull(), newList.filterNotNull()), false)

            withContext(Dispatchers.Main) {
                SubmitListUpdater(this@CruiseErrorAdapter, newList.filterNotNull(), diffResult).run()
            }
        }
    }

    /**
     * Positions awaiting a refresh, shared by all coroutines started from `changeItemState` and
     * drained by the first one that wakes.
     */
    private var pendingUpdates: MutableList<Pair<Int, Int>> = mutableListOf()
    /**
     * Each call starts its own main-thread coroutine that waits 100 ms. The first one to wake
     * refreshes the range from the lowest to the highest pending position and clears the list, so
     * later ones find it empty. Every coroutine then applies its own item's change through
     * `CruiseModelUtils.changeItemState`.
     */
    private fun changeItemState(
        isRules: Boolean,
        position: Int,
        checkedId: Int,
        data: CruiseShopDBviewListObj
    ) {
        KLog.i(
            TAG, "changeItemState : position: $position" +
                    " isRules:$isRules~, viewshopName:${data.viewShopName}" +
                    " ,viewshopID:${data.viewShopId}"
        )
        itemStatesCache.put(position, checkedId)

        pendingUpdates.add(Pair(position, checkedId))
        // 延迟批量更新
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)

            if (pendingUpdates.isNotEmpty()) {
                // For example, changes at positions 3 and 7 within 100 ms give
                // `notifyItemRangeChanged(3, 5)`, which covers 3 through 7.
                val minPosition = pendingUpdates.minByOrNull { it.first }?.first ?: 0
                val maxPosition = pendingUpdates.maxByOrNull { it.first }?.first ?: 0

                pendingUpdates.clear()
                notifyItemRangeChanged(minPosition, maxPosition - minPosition + 1)
            }

            CruiseModelUtils.changeItemState(
                isRules,
                position,
                checkedId,
                checkType,
                data,
                configSnap,
                callback
            )
        }
    }

    /**
     * Count consecutive unqualified taps on the same position. A tap on another row restarts the
     * count at 1.
     */
    private var lastErrorClickPos = -1
    private var errorClickCount = 0 // 记录点击次数

    // 普通check*****
    fun clickError(data: CruiseShopDBviewListObj, binding: ItemCruiseShopSimpleBinding?, position: Int) {
        // Re-selecting the button that matches the current status keeps the radio group on the old
        // state until the delayed `changeItemState` applies status 0. An item already at 0 is not
        // changed again but still counts toward the double tap.
        KLog.i(TAG, "clickError~ viewStatus : " + data.viewShopStatus)

        if (lastErrorClickPos != position) {
            errorClickCount = 1
            lastErrorClickPos = position
        } else {
            errorClickCount++
        }

        if (data.viewShopStatus != 0) {
            when (data.viewShopStatus) {
                2 -> binding?.radioGroup?.check(View.NO_ID)

                1 -> binding?.radioGroup?.check(R.id.positive_rb)

                else -> {}
            }
            changeItemState(false, position, R.id.negative_rb, data)
        }
        KLog.i(
            TAG, "clickError~ errorClickCount:" + errorClickCount + " , 是否需要跳转说一说 : " +
                    CruiseModelUtils.needJumpSayNew(data, 0, checkType, configSnap)
        )
        // The double-tap shortcut applies only when `needJumpSayNew` reports no automatic jump for
        // status 0. For example, tapping row 4 twice opens the description page and resets both
        // counters, while tapping row 5 in between starts a new count.
        if (!CruiseModelUtils.needJumpSayNew(data, 0, checkType, configSnap)) {
            if (errorClickCount >= 2) {
                KLog.i(TAG, "双击不合格弹出说一说页面.")
                errorClickCount = 0
                lastErrorClickPos = -1

                val updateRuleList = mutableListOf<CruiseShopParentListPic>()
                if(!ListUtils.isEmpty(data.pictureList)){
                    data.pictureList?.forEach {
                        updateRuleList.add(it)
                    }
                }
                gotoPhotoAction(
                    data,
                    position,
                    -1,
                    data.description ?: "",
                    data.viewShopStatus,
                    ArrayList<CruiseShopParentListPic>(updateRuleList),
                    false,isFromCamera = true
                )

            }
        }
    }

    // 普通check*****
    fun clickOK(data: CruiseShopDBviewListObj, binding: ItemCruiseShopSimpleBinding?, position: Int) {
        // Does nothing for an item already qualified (1). Otherwise the radio group is set back to
        // the current status and status 1 is applied after the 100 ms batch.
        KLog.i(
            TAG,
            "clickOK~ pos:$position -> ${data.viewShopName}, viewStatus : ${data.viewShopStatus}"
        )

        if (data.viewShopStatus != 1) {
            when (data.viewShopStatus) {
                0 -> binding?.radioGroup?.check(R.id.negative_rb)

                2 -> binding?.radioGroup?.check(View.NO_ID)

                else -> {}
            }
            changeItemState(false, position, R.id.positive_rb, data)
        }
    }

    /**
     * Does nothing for an item already marked not applicable (-1). Otherwise the radio group is
     * set back to the current status before the delayed change to the unfit button's state.
     */
    private fun clickUnfit(data: CruiseShopDBviewListObj, binding: ItemCruiseShopSimpleBinding?, position: Int) {
        if (data.viewShopStatus == -1) return
        KLog.i(TAG, " viewStatus : " + data.viewShopStatus)

        when (data.viewShopStatus) {
            0 -> binding?.radioGroup?.check(R.id.negative_rb)

            1 -> binding?.radioGroup?.check(R.id.positive_rb)

            -1 -> binding?.radioGroup?.check(R.id.unfit_rb)

            2 -> binding?.radioGroup?.check(View.NO_ID)
            else -> {}
        }
        changeItemState(false, position, R.id.unfit_rb, data)
    }

    // 翻转手势*****
    private fun flipMove(event: MotionEvent, binding: ItemCruiseShopSimpleBinding): Boolean {
        // Only rightward drag counts. Drag is measured from the `ACTION_DOWN` x, clamped to 81 dp,
        // and needs more than 5 dp before any band is chosen. The bands are up to 30 dp for
        // qualified, 30 to 56 dp for unqualified, and beyond 56 dp for not applicable.
        val deltaX = event.x - mPreviousX

        if (deltaX > DensityUtils.dip2px(binding.root.context, 5f)) {
            rectBgView?.visibility = View.VISIBLE
            val maxWidth =
                DensityUtils.dip2px(binding.root.context, 81f)
            val width = (if (itemPopupMenu?.contentView != null) itemPopupMenu!!.contentView.width else 0).toFloat()
            KLog.i(
                TAG,
                "width:" + width + " , maxWidth 80dp:" + maxWidth + "，deltaX:" + deltaX + ",rectBgView:" + rectBgView?.width
            )
            var finalDx = deltaX
            // For example, at density 2 the bounds are 60, 112 and 162 px. A drag of 70 px falls
            // in the middle band, and a drag of 200 px is clamped to 162 and falls in the third
            // band.
            if (finalDx > maxWidth) finalDx = maxWidth.toFloat()
            val firstLevel = DensityUtils.dip2px(binding.root.context, 30f).toFloat()
            val secondLevel = DensityUtils.dip2px(binding.root.context, 56f).toFloat()
            if (rectBgView != null) {
                val layoutParams = rectBgView?.layoutParams as ConstraintLayout.LayoutParams

                if (0f <= finalDx && finalDx <= firstLevel) { // 第一档 - 合格
                    KLog.i(TAG, "第一档~deltaX:$finalDx,firstLevel->$firstLevel")
                    flipDestStatus = 1
                    layoutParams.leftToLeft = R.id.radio_group
                    layoutParams.topToTop = R.id.radio_group
                    layoutParams.bottomToBottom = R.id.radio_group
                    layoutParams.rightToRight = -1
                } else if (firstLevel <= finalDx && finalDx <= secondLevel) { // 第二档 - 不合格
                    // With `checkType` 2 there is no unqualified status, so the middle band gives
                    // not applicable when the item offers it and qualified otherwise.
                    if (checkType == 2) {
                        if (currentData != null && currentData!!.isShowNotApplicable == 1) {
                            flipDestStatus = -1
                            layoutParams.leftToLeft = -1
                            layoutParams.rightToRight = R.id.radio_group
                            layoutParams.topToTop = R.id.radio_group
                            layoutParams.bottomToBottom = R.id.radio_group
                        } else {
                            flipDestStatus = 1
                            layoutParams.leftToLeft = R.id.radio_group
                            layoutParams.topToTop = R.id.radio_group
                            layoutParams.bottomToBottom = R.id.radio_group
                            layoutParams.rightToRight = -1
                        }
                    } else {
                        DensityUtils.dip2px(binding.root.context, 44f)
                        flipDestStatus = 0

                        // The unqualified highlight is pushed to the right edge when no
                        // not-applicable option follows it, and centred between the edges when one
                        // does.
                        if (currentData != null && currentData!!.isShowNotApplicable == 0) {
                            KLog.i(TAG, "没有不适应，第二档靠右显示!")
                            layoutParams.leftToLeft = -1
                            layoutParams.rightToRight = R.id.radio_group
                            layoutParams.topToTop = R.id.radio_group
                            layoutParams.bottomToBottom = R.id.radio_group
                        } else {
                            KLog.i(TAG, "有不适应，第二档居中显示!")
                            layoutParams.leftToLeft = R.id.radio_group
                            layoutParams.topToTop = R.id.radio_group
                            layoutParams.bottomToBottom = R.id.radio_group
                            layoutParams.rightToRight = R.id.radio_group
                        }
                    }
                } else if (currentData != null && currentData!!.isShowNotApplicable == 1) {
                    // Beyond the middle band without a not-applicable option, neither
                    // `flipDestStatus` nor the anchors change, so the middle band's choice stays
                    // in effect.
                    KLog.i(
                        TAG,
                        "第三档~deltaX:$finalDx,>->$secondLevel,maxWidth:$maxWidth"
                    )
                    flipDestStatus = -1
                    layoutParams.leftToLeft = -1
                    layoutParams.rightToRight = R.id.radio_group
                    layoutParams.topToTop = R.id.radio_group
                    layoutParams.bottomToBottom = R.id.radio_group
                }

                rectBgView?.layoutParams = layoutParams
            }

            return true // 消耗事件
        } else {
            // Dragging back within 5 dp, or to the left, only hides the highlight. The band chosen
            // before stays in `flipDestStatus`, so releasing still applies it.
            rectBgView?.visibility = View.GONE
        }
        return false // 不消耗事件
    }

    /**
     * Reached only from a long-press release. It closes the popup, whose dismiss listener also
     * ends the touch for the host, and then applies the chosen band. A chosen 0 is ignored when
     * `checkType` is 2.
     */
    private fun flipUp(position: Int, data: CruiseShopDBviewListObj, binding: ItemCruiseShopSimpleBinding) {
        KLog.i(
            TAG,
            "flipUp~ pos->$position,flipDestStatus:$flipDestStatus, data.viewShopName:${data.viewShopName},current viewStatus : ${data.viewShopStatus}"
        )
        mPressPointEvent = null
        if (itemPopupMenu?.isShowing == true) {
            itemPopupMenu?.dismiss()
        }
        callback?.onChildLongPressAction(position, data, false)
        when (flipDestStatus) {
            -1 -> clickUnfit(data, binding, position)
            0 -> if (checkType != 2) clickError(data, binding, position)
            1 -> clickOK(data, binding, position)
            else -> KLog.i(TAG, "未选择~")
        }
    }

    /**
     * Each call inflates a content view, but only a newly created window takes it, together with
     * its `rectBgView`. The highlight is reset to the left-anchored qualified band before showing.
     */
    private fun showItemPopupWindow(view: View, status: Int, data: CruiseShopDBviewListObj, e: MotionEvent) {
        KLog.i(TAG, "showItemPopupWindow~$view")
        val popupView = View.inflate(mActivity, R.layout.popup_cruise_shop_item, null)
        if (itemPopupMenu == null) {
            itemPopupMenu = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            itemPopupMenu?.isOutsideTouchable = true
            itemPopupMenu?.isFocusable = true
            itemPopupMenu?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            itemPopupMenu?.animationStyle = R.style.PopupAnimation
            itemPopupMenu?.setOnDismissListener {
                itemPopupMenu = null
                KLog.i(TAG, "ItemPopupWindow~onDismiss~恢复列表滚动.")
                callback?.onChildLongPressAction(currentPosition, currentData, false)
            }
            rectBgView = popupView.findViewById(R.id.rect_bg_view)
        }
        // Not applicable is hidden only when `isShowNotApplicable` is exactly 0. The row buttons
        // above are shown only for exactly 1.
        val unfitView = popupView.findViewById<TextView>(R.id.unfit_rb)
        if (data.isShowNotApplicable == 0) {
            unfitView.visibility = View.GONE
        } else {
            unfitView.visibility = View.VISIBLE
        }
        val negativeView = popupView.findViewById<TextView>(R.id.negative_rb)
        if (checkType == 2) {
            negativeView.visibility = View.GONE
        } else {
            negativeView.visibility = View.VISIBLE
        }
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val x = mPressPointEvent?.x ?: 0f
        val y = mPressPointEvent?.y ?: 0f
        KLog.i(TAG, "showItemPopupWindow~" + location[0] + "," + location[1] + ", view x,y :" + x + "," + y)
        val layoutParams = rectBgView?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftToLeft = R.id.radio_group
        layoutParams.topToTop = R.id.radio_group
        layoutParams.bottomToBottom = R.id.radio_group
        layoutParams.rightToRight = -1
        rectBgView?.layoutParams = layoutParams
        // The press copy's x is relative to the button. When the button's window x is positive,
        // the smaller of the two values is used; for example, a button at window x 400 pressed at
        // x 30 gives 30. The popup is placed 230 px above the press copy's y.
        var xLoc = x.toInt()
        if (location[0] > 0.1f) {
            xLoc = minOf(location[0], xLoc)
        }
        KLog.i(TAG, "当前xloc = $xLoc")
        callback?.onChildLongPressAction(0, data, true)
        itemPopupMenu?.showAtLocation(view, Gravity.NO_GRAVITY, xLoc, (y - 230).toInt())
    }


    /**
     * The text must contain "/". If it does not, `indexOf` returns -1 and `setSpan` throws. The
     * part before the slash and the slash itself are enlarged 1.4 times, and only the part before
     * the slash is coloured by status: -1, 0 and 1 each pick their own colour resource. For
     * example, "8/10" enlarges and colours "8", enlarges "/" and leaves "10" unchanged.
     */
    fun setSpannableString(viewShopStatus: Int, str: String?): SpannableString {
        val viewSpan = SpannableString(str)
        if (!TextUtils.isEmpty(str)) {
            val relativeSpan = RelativeSizeSpan(1.4f)
            viewSpan.setSpan(
                relativeSpan,
                0,
                str!!.indexOf("/"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewSpan.setSpan(
                RelativeSizeSpan(1.4f),
                str.indexOf("/"),
                str.indexOf("/") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            when (viewShopStatus) {
                -1 -> viewSpan.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.main_text_yellow_color
                        )
                    ),
                    0,
                    str.indexOf("/"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )


                0 -> viewSpan.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FFFF1111
                        )
                    ),
                    0,
                    str.indexOf("/"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )


                1 -> viewSpan.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF1CBB61
                        )
                    ),
                    0,
                    str.indexOf("/"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                else -> {}
            }
        }
        return viewSpan
    }

    fun getMonthUnqualified(deptId: String?, inspectionItemId: String?) {
        CruiseShopApi.getInstance().getMonthUnqualified(
            CruiseShopParamsSet.getMonthUnqualified(deptId, inspectionItemId),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(s: String?) {
                    try {
                        val jsonObject = JSONObject(s)
                        // An `isError` field that is missing counts as false, so the reply is
                        // still handled as a success.
                        if (!jsonObject.optBoolean("isError")) {
                            val data = jsonObject.optString("data")
                            val bundle = Bundle()
                            // Drops the first and last characters of the returned text and passes
                            // the rest as the id. For example, "[12,34]" becomes "12,34". Text
                            // shorter than two characters throws, and the exception is caught and
                            // printed below.
                            bundle.putString("extra_id", data.substring(1, data.length - 1))
                            OvoRouter.build("/libproblem/MergeProblemActivity").with(bundle).navigation()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Both the error-result branch and the failure branch show the server or transport
                // message as a toast.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(mActivity, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(mActivity, msg)
                }
            })
    }

    /**
     * A null value keeps the current id. A non-numeric string makes `toInt` throw
     * `NumberFormatException`.
     */
    fun setShopId(_shopId: String?) {
        KLog.i(TAG, "setShopId(_shopId:$_shopId?)")
        if (_shopId != null) {
            shopId = _shopId.toInt()
        }
    }

    fun gotoPhotoAction(
        data: CruiseShopDBviewListObj,
        position: Int,
        rulePosition: Int,
        description: String,
        destStatus: Int,
        photoList: ArrayList<CruiseShopParentListPic>,
        isAuto: Boolean,
        isFromCamera: Boolean = false,
        isRuleChecked: Boolean = false,
        _changeRuleList: List<CruiseRulesBo>? = null,changeItems: ArrayList<ScoreOptions>? = null
    ) {
        KLog.i(TAG, "gotoPhotoAction()~")
        // `_changeRuleList` is copied into a new mutable list before it is forwarded, so the
        // caller's list is not what the utility receives.
        CruiseModelUtils.gotoPhotoAction(
            data,
            position,
            rulePosition,
            description,
            destStatus,
            photoList,
            callback,
            isTemplate,
            configSnap,
            isAuto,
            isFromCamera,
            isRuleChecked,
            _changeRuleList?.toMutableList(),
            0,changeItems
        )
    }

    // 快速拍照
    private fun quickPhotoAction(
        data: CruiseShopDBviewListObj,
        position: Int,
        rulePosition: Int,
        description: String,
        destStatus: Int,
        photoList: ArrayList<CruiseShopParentListPic>,
        isAuto: Boolean,
        isFromCamera: Boolean = false,
        isRuleChecked: Boolean = false,
        operateType : CruiseOperateType? = null
    ) {
        KLog.i(TAG, "quickPhotoAction()~")

        // Forwards every argument unchanged. `operateType` tells the utility whether the gallery
        // or the temp photo flow was requested, and null leaves the choice to `isFromCamera`.
        CruiseModelUtils.quickPhotoAction(
            data,
            position,
            rulePosition,
            description,
            destStatus,
            photoList,
            callback,
            isTemplate,
            configSnap,
            isAuto,
            isFromCamera,
            isRuleChecked,
            operateType
        )
    }

    /**
     * Codes 1, 2 and 3 map to the strings for the day before yesterday, yesterday and today. Any
     * other value returns an empty string.
     */
    fun getDateString(i: Int): String {
        when (i) {
            1 -> return mActivity.getString(R.string.before_yesterday)
            2 -> return mActivity.getString(R.string.yesterday)
            3 -> return mActivity.getString(R.string.today)
        }
        return ""
    }

    /**
     * 设置分类的展开，收起状态
     */
    fun setShopDetailVisible(parentEvaluationId: String, hide: Boolean) {
        KLog.i(TAG, "setShopDetailVisible(parentEvaluationId:$parentEvaluationId,hide:$hide)")
        // Rebuilds `mList` in `cacheDataList` order. Within the group, child rows take `isHide =
        // hide` and are kept only when expanding, while the category row takes `isExpand = !hide`
        // and is always kept. Rows of other groups are kept unless hidden. For example, collapsing
        // group G in [G, g1, g2, H, h1] leaves [G, H, h1].
        val tmpList = ArrayList<CruiseShopDBviewListObj?>()
        var i = 0
        val length: Int = cacheDataList.size
        while (i < length) {
            if (cacheDataList.get(i)?.parentEvaluationId == parentEvaluationId) {
                if (cacheDataList.get(i)!= null && cacheDataList.get(i)!!.viewHolderType == VIEW_TYPE_CHECK_LIST_ERROR) {
                    cacheDataList.get(i)!!.isHide = (hide)
                    if (!hide) { // 父级展开
                        tmpList.add(cacheDataList.get(i)!!)
                    }
                } else {
                    KLog.i(TAG, "set category expand:" + !hide + " ,index:" + i)
                    cacheDataList.get(i)?.isExpand = !hide
                    if(cacheDataList.get(i) != null) tmpList.add(cacheDataList.get(i)!!)
                }
            } else {
                // Null rows outside the group pass this check and are kept, matching how
                // `getItemViewType` handles null items.
                if (cacheDataList.get(i)?.isHide != true) { // 子级分类名不显示
                    tmpList.add(cacheDataList.get(i))
                }
            }
            i++
        }
        // The whole list is replaced and fully redrawn rather than diffed.
        mList = tmpList

        notifyDataSetChanged()
    }

    /**
     * 展开/收起全部分组
     */
    private fun setAllShopDetailVisible(expand: Boolean) {
        // Applies one expand state to every group at once. Child rows are hidden or shown
        // together, while every other row, category or null, is always kept and has its `isExpand`
        // set.
        val tmpList = ArrayList<CruiseShopDBviewListObj?>()
        var i = 0
        val length: Int = cacheDataList.size
        while (i < length) {
            if (cacheDataList.get(i) != null && cacheDataList.get(i)!!.viewHolderType == VIEW_TYPE_CHECK_LIST_ERROR) {
                cacheDataList.get(i)!!.isHide = (!expand)
                if (expand) { // 父级展开
                    tmpList.add(cacheDataList.get(i)!!)
                }
            } else {
                cacheDataList.get(i)?.isExpand = expand
                tmpList.add(cacheDataList.get(i))
            }
            i++
        }

        // Works from `cacheDataList`, so it needs a prior `refreshList`; without one, `mList`
        // becomes empty.
        mList = tmpList
        notifyDataSetChanged()
    }

    /**
     * Last value given to `setExpandAll`, read back by `isExpandAll`.
     */
    private var isExpand = true

    /**
     * Stores the flag and immediately rebuilds the visible list for every group.
     */
    fun setExpandAll(_isExpand: Boolean) {
        isExpand = _isExpand
        setAllShopDetailVisible(_isExpand)
    }

    /**
     * Nullable so callers can pass unknown settings. `showItemMorePopupWindow` substitutes false
     * for case and true for external sharing when they are null.
     */
    private var allowCase: Boolean? = false
    private var allowExternalSharing: Boolean? = true

    /**
     *  根据权限配置项决定是否展示『案例』、『对外分享』
     */
    fun setShareConfigSnap(_allowCase: Boolean?, _allowExternalSharing: Boolean?) {
        KLog.i(
            TAG,
            "set Share config :_allowCase:$_allowCase , _allowExternalSharing:$_allowExternalSharing "
        )
        this.allowCase = _allowCase
        this.allowExternalSharing = _allowExternalSharing
    }

    /**
     * Only `VIEW_TYPE_CATEGORY` and `VIEW_TYPE_FOOT` get their own holders.
     * `VIEW_TYPE_CHECK_LIST_ERROR` marks the child rows that the expand and collapse methods hide
     * or show; all other values bind as detail rows.
     */
    companion object {
        const val VIEW_TYPE_CHECK_LIST: Int = 16
        const val VIEW_TYPE_CATEGORY: Int = 17
        const val VIEW_TYPE_FOOT: Int = 18
        const val VIEW_TYPE_INTROSPECTION: Int = 19
        const val VIEW_TYPE_CHECK_LIST_ERROR: Int = 32
    }
}
