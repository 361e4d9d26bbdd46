/*
 * Binds the rows of a grouped, linked check-item list for one shop. Each row is either a classic
 * item layout or a single-card layout, chosen by viewModelType. The group headers show completion
 * counts and scores, and the template header holds the template name and a search box. Row binding
 * builds the photo grid, the rule checklist or score options, the AI execution timeline and the
 * standard-picture area, then wires listeners through addEvents. The positive, negative and unfit
 * buttons pass their touches to one shared TouchEventManager, which sorts each gesture into a tap,
 * a swipe or a long press; a long press then becomes a drag that flipMove and flipUp resolve into
 * a status. Listeners write currentPosition, currentData, cacheBinding and cacheData before the
 * touch manager, popups or dialogs read them, and every status or photo action ends in
 * CruiseModelUtils unless netLock is set.
 */
package com.teldatro.lib_patrol_shop.configs

import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailPhotoAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesNewAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseSingleCardAdapter
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.lib_patrol_shop.databinding.LayoutSingleCardItemBinding
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkageSecondaryHeaderViewHolder
import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkageSecondaryViewHolder
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.widget.XEditText
import com.teldatro.widget.dialog.SimpleAlertDialog
import com.teldatro.widget.textinput.KeyboardAwarePopupWindow
import com.socks.library.KLog
import kotlin.math.abs
import android.view.ViewGroup
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.widget.recyclerview.SwipeMenuLayout
import android.app.Activity
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.utils.ListUtils
import com.teldatro.lib_patrol_shop.adapter.AiExecuteDateAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseScoreRuleAdapter
import com.teldatro.lib_patrol_shop.adapter.IRulesCheckCallBack
import com.teldatro.lib_patrol_shop.adapter.ItemStandardAdapter
import com.teldatro.lib_patrol_shop.drawable.AiUnqualifiedBorderDrawable
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.model.cruise.CruiseOperateType
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CompanyConfigUtils
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import com.teldatro.utils.DensityUtils
import kotlin.math.min
import android.text.TextUtils
import android.view.WindowManager
import com.teldatro.model.cruise.CruiseOperateBean
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import com.teldatro.lib_patrol_shop.dialog.AiEventPictureReplaceDialog
import com.teldatro.lib_patrol_shop.event.AiPictureReplaceEvent
import com.teldatro.libproblem.activity.ProblemDetailNewActivity
import com.teldatro.libproblem.bean.JumpBean
import com.teldatro.widget.dialog.SimpleListBean
import org.greenrobot.eventbus.EventBus
import android.os.Handler
import android.os.Looper

/**
 * Extends CruiseRightConfig and passes activity, shopId, checkType and callback to it. Within this
 * class, shopName is read only when the AI picture replacement dialog is opened.
 */
class CruiseDetailNewConfig(
    activity: FragmentActivity,
    shopId: Int,
    private val shopName: String,
    checkType: Int,
    callback: CruiseDetailAdapter.ICruiseDetailActionCallback?
) : CruiseRightConfig(activity, shopId, checkType, callback) {
    private val TAG = "CruiseDetailNewConfig"

    companion object {
        /**
         * Item view-type codes. The check-list error type is 32, not the next number after the
         * 16–19 run.
         */
        const val VIEW_TYPE_CHECK_LIST = 16
        const val VIEW_TYPE_CATEGORY = 17
        const val VIEW_TYPE_FOOT = 18
        const val VIEW_TYPE_INTROSPECTION = 19
        const val VIEW_TYPE_CHECK_LIST_ERROR = 32

        /**
         * Opens the template photo flow for obj through quickPhotoAction and then records a click
         * point. The photo list is rebuilt from the adapter's items. When obj is non-null, adapter
         * must also be non-null, or the !! throws before the flow starts.
         */
        private fun onAddEventsItemClick(obj : CruiseShopDBviewListObj?, config: CruiseDetailNewConfig, position: Int, adapter: BaseRecyclerViewAdapter<*>?, view: View) {
            obj?.let {
                // filterIsInstance keeps only CruiseShopParentListPic entries from the adapter's
                // list, and the result is copied into a new ArrayList handed to the photo flow.
                config.quickPhotoAction(it, position, -1, it.description
                        ?: "", it.viewShopStatus, ArrayList(adapter!!.list.filterIsInstance<CruiseShopParentListPic>()), false, false, false, CruiseOperateType.TYPE_CHOOSE_PHOTO_TEMP)
            }
            // Every analytics branch in this class works the same way: checkType 0 records a
            // StatisticModuleNameId point, and any other value records the matching
            // EventTrackRemoteCruise point.
            if (config.checkType == 0) {
                config.mContext?.let { appContext ->
                    WDZBuriedPointManager.getInstance().addPoint(appContext,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_TEMP_PHOTO.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_TEMP_PHOTO.pageName,
                            BuriedPointEventType.Click)
                }
            } else {
                config.mContext?.let { appContext ->
                    WDZBuriedPointManager.getInstance().addPoint(appContext,
                        EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_UPLOAD.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_UPLOAD.pageName,
                        BuriedPointEventType.Click)
                }
            }
        }
    }

    private val MIN_DISTANCE = 5
    /**
     * X coordinate of the last ACTION_DOWN, written by handleActionDown. flipMove measures the
     * drag from this point, so only rightward movement counts.
     */
    private var mPreviousX = 0f
    /**
     * Copy of the last down event, taken with MotionEvent.obtain. showItemPopupWindow reads its x
     * and y to place the popup, and flipUp clears it when the long press ends.
     */
    private var mPressPointEvent: MotionEvent? = null
    /**
     * Index of the picture the picture-more dialog acts on, or -1 when none is set.
     * canSyncAiPictureReplacement leaves the picture at this index out of its count.
     */
    private var deletePicIndex = -1
    /**
     * Dates for the AI execution timeline. The list is cleared each time the AI panel opens,
     * before the records request goes out.
     */
    internal val cruiseExecuteDateList: MutableList<CruiseExecuteDate> = mutableListOf()
    /**
     * Search box from the most recent onBindRealHeaderViewHolder. updateSearchText writes into it.
     */
    private var currentSearchEditText: XEditText? = null
    /**
     * Rules adapter of the row whose more button was tapped last. It is stored together with
     * cacheBinding.
     */
    private var cacheRuleAdapter: CruiseShopRulesNewAdapter? = null
    /**
     * Highlight view inside the long-press popup. It is looked up when the popup is created, and
     * flipMove moves it between the button slots by changing its ConstraintLayout constraints.
     */
    private var rectBgView: View? = null
    /**
     * Long-press popup. It is created on demand and set back to null in its dismiss listener, so
     * the next long press builds a fresh popup with a fresh highlight view.
     */
    private var itemPopupMenu: PopupWindow? = null
    /**
     * Score popup. Like itemPopupMenu, it is built on demand and set back to null when dismissed.
     */
    private var scorePopupWindow: KeyboardAwarePopupWindow? = null
    /**
     * Picture-more dialog, created once and reused. Its listener reads currentPosition,
     * deletePicIndex and cacheData when an entry is clicked, so showMorePicDialog updates all
     * three before each show.
     */
    private var picMoreDialog: SimpleAlertDialog? = null
    /**
     * Item last chosen through the more menu or the picture-more dialog. The share, delete and
     * problem menu actions and the AI replacement check read it.
     */
    private var cacheData: CruiseShopDBviewListObj? = null
    /**
     * Binding of the row last touched, or of the row whose more button was tapped.
     * TouchEventManager and the unfit menu action apply their changes to it.
     */
    private var cacheBinding: ItemCruiseShopSimpleBinding? = null
    /**
     * Adapter position of the row in cacheBinding and currentData. It is -1 until the first touch,
     * menu action or picture dialog sets it.
     */
    private var currentPosition = -1
    var createTime: String? = null
    /**
     * lastErrorClickPos and errorClickCount count negative actions in a row on the same position.
     * clickError opens the describe page on the second one.
     */
    private var lastErrorClickPos = -1
    private var errorClickCount = 0
    /**
     * In SINGLE_CARD mode onBindHeaderFloatingView returns at once and leaves the floating header
     * as it was.
     */
    private var mDisplayMode = CruiseDisplayMode.CLASSIC
    /**
     * Item under the current button gesture. The touch listeners in addEvents set it together with
     * currentPosition and cacheBinding.
     */
    private var currentData: CruiseShopDBviewListObj? = null

    // 单卡视图相关
    private var onPageChangedListener: OnPageChangedListener? = null
    private var singleCardAdapter: CruiseSingleCardAdapter? = null
    /**
     * Backs the single-card paging helpers at the end of the class. While it is null,
     * scrollToSingleCardPage does nothing and getCurrentSingleCardPage reports 0.
     */
    private var singleCardScrollManager: SingleCardScrollManager? = null
    private var horizontalRecyclerView: RecyclerView? = null
    /**
     * One instance serves every row's buttons. Its gesture state is therefore per gesture, not per
     * row, and each row's touch listener first sets the shared current row so the manager acts on
     * the right item.
     */
    private var touchEventManager = TouchEventManager()
    /**
     * Target status chosen by flipMove during a long-press drag: 1 positive, 0 negative, -1 unfit.
     * A long press resets it to 2, which matches no branch in flipUp, so nothing is applied unless
     * the drag chose a slot.
     */
    private var flipDestStatus = 2

    /**
     * Stores the page listener. The lambda overload further down wraps a function in the same
     * interface.
     */
    fun setOnPageChangedListener(listener: OnPageChangedListener?) {
        this.onPageChangedListener = listener
    }

    /**
     * Returns true for viewModelType 10 or 12. In those modes the template header, the take-photo
     * icon and the bottom operation bar are hidden, and the more icon is shown instead.
     */
    private fun isCompactCardMode(): Boolean {
        return viewModelType == 10 ||
            viewModelType == 12
    }

    /**
     * Must agree with onBindViewHolder: type 12 inflates the single-card layout and binds it with
     * LayoutSingleCardItemBinding, while every other type uses the simple item layout. If the two
     * disagreed, view binding would fail to find the views it needs.
     */
    override fun getLinearLayoutId(): Int {
        if (viewModelType == 12) {
            return R.layout.layout_single_card_item
        }
        return R.layout.item_cruise_shop_simple
    }

    override fun getHeaderLayoutId(): Int = R.layout.default_adapter_linkage_secondary_header

    override fun getRealHeaderLayoutId(): Int = R.layout.cruise_shop_head_search

    override fun getHeaderTextViewId(): Int = R.id.secondary_header

    /**
     * Binds one check-item row. For viewModelType 12 it fills the single-card layout, otherwise
     * the classic layout, and the holder's absolute adapter position becomes the row position that
     * later callbacks report.
     */
    public override fun onBindViewHolder(holder: LinkageSecondaryViewHolder?, item: BaseGroupedItem<CruiseShopDBviewListObj>?) {
        KLog.i(TAG, "onBindViewHolder")

        val obj = item?.info

        holder?.mConvertView?.let {
            if (viewModelType == 12) {
                val binding = LayoutSingleCardItemBinding.bind(it)
                // The cast only widens the generic type to a nullable item, as initSingleCardData
                // expects; the object itself is unchanged.
                initSingleCardData(binding, item as BaseGroupedItem<CruiseShopDBviewListObj?>?, holder.absoluteAdapterPosition)
                // In single-card mode the card root can be a NestedScrollView. Every touch on it
                // is reported to the callback, together with whether the content is at the top and
                // whether it can scroll at all.
                if (it is NestedScrollView) {
                    it.setOnTouchListener { view, motionEvent ->
                        val canScrollContent = view.canScrollVertically(-1) || view.canScrollVertically(1)
                        KLog.i(TAG, "singleCard#nestedTouch action:${motionEvent?.actionMasked}, x:${motionEvent?.rawX}, y:${motionEvent?.rawY}, isTop:${!view.canScrollVertically(-1)}, canScrollContent:${canScrollContent}")
                        callback?.onSingleCardNestedScrollTouch(
                            motionEvent,
                            isTop = !view.canScrollVertically(-1),
                            canScrollContent = canScrollContent
                        )
                        // Returning false leaves the event unconsumed, so the NestedScrollView
                        // still scrolls normally after the callback has seen it.
                        false
                    }
                }
            } else {
                val binding = ItemCruiseShopSimpleBinding.bind(it)
                // Classic rows bind the item straight into ItemCruiseShopSimpleBinding. A null
                // info makes initData return after logging.
                initData(binding, obj, holder.absoluteAdapterPosition)
            }
        }
    }

    /**
     * Binds the template header: the template name with its icon, the template switch button and
     * the search box.
     */
    public override fun onBindRealHeaderViewHolder(holder: LinkageSecondaryHeaderViewHolder?, item: BaseGroupedItem<CruiseShopDBviewListObj>?) {

        holder?.getView<ConstraintLayout>(R.id.temaplate_cl)?.let {
            // In compact card modes the whole template row is hidden, although its views are still
            // bound below.
            it.isVisible = !isCompactCardMode()
        }

        // The safe cast yields null for any item that is not an ElemeGroupedItem. The name then
        // falls back to the default category string, and the switch button stays visible.
        val templateObj = item as? ElemeGroupedItem

        KLog.i(TAG, "onBindRealHeaderViewHolder~templateId:${templateObj?.id}, template name:${templateObj?.header}!~")

        var tempName = templateObj?.header

        // An empty or missing template name shows the default category text with the list icon. A
        // named template shows its own name with the template icon.
        if (tempName.isNullOrEmpty()) {
            tempName = holder?.mConvertView?.context?.getString(R.string.cruise_easy_category_item)

            var drawableLeft = mContext?.resources?.getDrawable(R.drawable.ico_list_2)
            drawableLeft?.let {
                // setCompoundDrawables draws with the bounds already set on the drawable, so they
                // are set to the intrinsic size first; without bounds the icon would not show.
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            }
            (holder?.getView<TextView>(R.id.template_tv) as TextView).setCompoundDrawables(drawableLeft, null, null, null)

        } else {
            var drawableLeft = mContext?.resources?.getDrawable(R.drawable.ico_template_task)
            drawableLeft?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            }
            (holder?.getView<TextView>(R.id.template_tv) as TextView).setCompoundDrawables(drawableLeft, null, null, null)
        }


        (holder?.getView<TextView>(R.id.template_tv) as TextView).text = tempName

        // 模板切换未开启时隐藏切换按钮
        if ((templateObj != null) && !templateObj.isTemplateSwitchOpen) {
            (holder?.getView<ImageView>(R.id.right_iv) as ImageView).isVisible = false
        } else {
            (holder?.getView<ImageView>(R.id.right_iv) as ImageView).isVisible = true
        }

        (holder?.getView<ImageView>(R.id.right_iv) as ImageView).setOnClickListener {
            // The click only tells the callback; switching the template is left to the callback.
            KLog.i(TAG, "click header view~")
            callback?.onSwitchTemplate()
        }

        (holder?.getView<XEditText>(R.id.et_screen_text_word) as XEditText).let {
            // isShowSearch decides whether the search box is visible. The listener is attached
            // either way.
            it.isVisible = isShowSearch
            // Every text change calls onSearch with the new text. After 250 ms focus is requested
            // again on the inner edit text. The same listener is rebuilt in updateSearchText.
            it.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Kotlin's toString on a null Editable gives the text "null", and that text
                    // would be passed to onSearch.
                    callback?.onSearch(s.toString())
                    it.postDelayed({
                        it.xEditText.requestFocus()
                    }, 250)
                }
            })
            // Kept so that updateSearchText can set the text later without a rebind.
            currentSearchEditText = it
        }


    }

    /**
     * Binds a group header with its completion count and, unless the group's scoreType is "2", its
     * score.
     */
    public override fun onBindHeaderViewHolder(holder: LinkageSecondaryHeaderViewHolder?, item: BaseGroupedItem<CruiseShopDBviewListObj>?) {

        val scoreTv = holder?.itemView?.findViewById<TextView>(R.id.score_tv)
        val totalScoreTv = holder?.itemView?.findViewById<TextView>(R.id.total_score_tv)
        // This hard cast requires the item to be an ElemeGroupedItem; any other type throws
        // ClassCastException here.
        val item = item as ElemeGroupedItem

        // 特殊逻辑适配（推荐问题单独处理）
        if (item.isHeader || item.isRealHeader) {
            // The recommended group is recognised by comparing its header with the localized
            // recommend string. It uses the second pair of counters, completeCount2 and
            // dbViewShopNum2, hides both score views and returns early.
            if (item.header == mContext?.getString(R.string.recommend_check_new)) {
                (holder?.getView<TextView>(R.id.secondary_header) as TextView).text =
                    item.header + "(${item.completeCount2}/${item.dbViewShopNum2})"

                KLog.i(TAG,"推荐数据："+ item.header + "(${item.completeCount2}/${item.dbViewShopNum2})")

                scoreTv?.isVisible = false
                totalScoreTv?.isVisible = false

                return  // 提前终止逻辑
            }
        }

        // Score text example for a header item with score 8 and totalScore 10: scoreTv shows "[8"
        // and totalScoreTv shows "/10 " followed by the score_evaluate string and "]". With
        // maskScore on, the first part becomes "[*".
        if (item.scoreType != "2") {
            scoreTv?.isVisible = true
            totalScoreTv?.isVisible = true

            if (item.isHeader || item.isRealHeader) {
                // The if expression is the right operand of +, so the text is "[" followed by
                // either "*" or the score.
                scoreTv?.text = "[" + if (configSnap?.maskScore == true) "*" else item.score
                totalScoreTv?.text = "/" + item.totalScore.let { "$it " + scoreTv?.context?.getString(R.string.score_evaluate) + "]" }
            } else {
                // Items that are not headers take their score from the parent values on info, not
                // from the group item.
                scoreTv?.text = "["+ if (configSnap?.maskScore == true) "*" else item.info?.parentScore
                totalScoreTv?.text = "/" + item.info?.parentTotalScore.let {
                    "$it" + scoreTv?.context?.getString(R.string.score_evaluate) + "]"
                }
            }

        } else {
            scoreTv?.isVisible = false
            totalScoreTv?.isVisible = false
        }

        // Completion text example: a group with 3 of 5 items done shows its header followed by
        // "(3/5)".
        KLog.i(TAG, "${holder?.absoluteAdapterPosition}" + " -> title str:" + item.header)
        (holder?.getView<TextView>(R.id.secondary_header) as TextView).text = item.header + "(${item.completeCount}/${item.dbViewShopNum})"
    }

    /**
     * Receives the page index when single-card paging changes page.
     */
    interface OnPageChangedListener {
        fun onPageChanged(page: Int)
    }

    // 触摸事件管理器
    inner class TouchEventManager {
        /**
         * TouchEventManager is an inner class, so it reads and writes the outer cacheBinding,
         * currentData, currentPosition, flipDestStatus and mPreviousX. These first fields belong
         * to onTouchEvent's separate direction tracking.
         */
        private var initialX = 0f
        private var initialY = 0f
        private var isVerticalDrag = false
        private var isHorizontalDrag = false
        private var isDragging = false

        /**
         * Tracks the direction of a drag. On the first MOVE in which horizontal travel passes the
         * system touch slop and exceeds vertical travel, it marks a horizontal drag and rewrites
         * the passed event's action to ACTION_CANCEL. Later moves are ignored until UP or CANCEL.
         */
        fun onTouchEvent(event: MotionEvent?) {
            when (event?.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = event.x
                    initialY = event.y
                    isVerticalDrag = false
                    isHorizontalDrag = false
                    isDragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!isDragging) {
                        val deltaX = abs(event.x - initialX)
                        val deltaY = abs(event.y - initialY)

                        // 判断滑动方向
                        if (deltaX > deltaY && deltaX > ViewConfiguration.get(mContext).scaledTouchSlop) {
                            isHorizontalDrag = true
                            isDragging = true
                            // 拦截事件，不传递给父recycleView
                            event.action = MotionEvent.ACTION_CANCEL
                        }
                    }
                }
                // Resets the drag flags so the next DOWN starts clean. The start point is
                // overwritten on the next DOWN anyway.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isHorizontalDrag = false
                    isDragging = false
                }
            }
        }

        /**
         * Main-looper handler for the long-press timeout. It is created on the first down and
         * reused after that.
         */
        private var longPressHandler: Handler? = null

        /**
         * The pending long-press task. It is null when no task is waiting, and
         * cancelLongPressDetection uses that to skip removal.
         */
        private var longPressRunnable: Runnable? = null

        /**
         * Set once the timeout has fired and the popup is open. Moves then drive flipMove, and UP
         * applies the result through flipUp.
         */
        private var isLongPressing = false

        /**
         * Set when a move counts as a swipe before any long press. A swipe stops the long press
         * and means UP is treated as neither a tap nor a long press.
         */
        private var isScrolling = false

        private var touchStartX = 0f

        private var touchStartY = 0f

        /**
         * Threshold in pixels, used for horizontal swipe detection only when no context can be
         * obtained from cacheBinding.
         */
        private val TOUCH_SLOP = 10f // 触摸滑动阈值

        /**
         * How long a finger must stay down, without a swipe, before handleLongPress runs.
         */
        private val LONG_PRESS_TIMEOUT =
            500L // 长按超时时间

        private var lastTouchTime = 0L

        private val DOUBLE_TAP_TIMEOUT = 300L // 双击超时时间

        /**
         * 处理触摸事件
         */
        fun handleTouchEvent(event: MotionEvent, viewType: TouchViewType): Boolean {
            // Dispatches on the raw action value. Other actions, such as ACTION_POINTER_DOWN for a
            // second finger, return false without touching any state.
            val action = event.action

            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    return handleActionDown(event, viewType)
                }

                MotionEvent.ACTION_MOVE -> {
                    return handleActionMove(event, viewType)
                }

                MotionEvent.ACTION_UP -> {
                    return handleActionUp(event, viewType)
                }

                MotionEvent.ACTION_CANCEL -> {
                    return handleActionCancel(event, viewType)
                }
            }

            return false
        }

        /**
         * 处理ACTION_DOWN事件
         */
        private fun handleActionDown(event: MotionEvent, viewType: TouchViewType): Boolean {
            // A new gesture resets both flags, records the start point for swipe detection, and
            // stores the press point for the popup and for flipMove.
            val currentTime = System.currentTimeMillis()
            touchStartX = event.x
            touchStartY = event.y
            isLongPressing = false
            isScrolling = false
            // The outer mPreviousX is set here, so a long-press drag is measured from where the
            // finger first went down.
            mPreviousX = event.x
            // The copy is needed because the system may reuse the event object after dispatch; the
            // popup reads the coordinates later.
            mPressPointEvent = MotionEvent.obtain(event)

            // 取消之前的长按检测 移除所有可能的延迟任务
            cancelLongPressDetection()

            // 通知外层容器阻止事件传递
            callback?.onChildLongPressAction(0, currentData, true)

            // 设置新的长按检测
            setupLongPressDetection(event, viewType)

            lastTouchTime = currentTime
            // Returning true consumes DOWN, so the radio button's own onTouchEvent never runs.
            // Checking happens only through clickOK, clickError, clickUnfit or flipUp.
            return true
        }

        /**
         * 设置长按检测
         */
        private fun setupLongPressDetection(event: MotionEvent, viewType: TouchViewType) {
            // The handler is created the first time and reused; only the runnable is replaced on
            // each down.
            if (longPressHandler == null) {
                longPressHandler = Handler(Looper.getMainLooper())
            }
            // The runnable checks again whether the gesture is scrolling, because a swipe may have
            // begun after it was posted and before cancelLongPressDetection removed it.
            longPressRunnable = Runnable {
                // 检查是否在滑动状态，如果正在滑动则忽略长按
                if (!isScrolling && !isLongPressing) {
                    KLog.i(TAG, "TouchEventManager: Long press timeout reached for " + viewType)
                    handleLongPress(event, viewType)
                }
            }
            longPressHandler?.postDelayed(longPressRunnable!!, LONG_PRESS_TIMEOUT)
        }

        /**
         * 取消长按检测
         */
        private fun cancelLongPressDetection() {
            // Removes the pending task only if one exists, and clears the reference so a second
            // cancel does nothing.
            if (longPressRunnable != null) {
                longPressHandler?.removeCallbacks(longPressRunnable!!)
                longPressRunnable = null
                KLog.i(TAG, "TouchEventManager: Long press detection cancelled")
            }
        }

        /**
         * 处理ACTION_MOVE事件
         */
        private fun handleActionMove(event: MotionEvent, viewType: TouchViewType): Boolean {
            // Distances are measured from the down point in view coordinates, as absolute values.
            val dx = abs((event.x - touchStartX).toDouble()).toFloat()
            val dy = abs((event.y - touchStartY).toDouble()).toFloat()

            // The context of the cached row converts dp thresholds to pixels. Without a binding,
            // fixed pixel values are used.
            val context = cacheBinding?.getRoot()?.getContext()
            // The upward threshold is 30 dp, for example 90 px at density 3. Without a context it
            // is 3 * 30 = 90 px. Despite its name, the check compares absolute distance, so a
            // downward drag of the same size also qualifies.
            val handleDistance = if (context != null) DensityUtils.dip2px(context, 30f)
                .toFloat() else 3 * 30f

            // 检查是否向上滑动超过阈值
            val isUpwardSwipe = dy > handleDistance && dy > dx

            // 检查水平滑动是否超过阈值
            val horizontalThreshold =
                if (context != null) DensityUtils.dip2px(context, 10f).toFloat() else TOUCH_SLOP
            // The horizontal threshold is 10 dp, or 10 px without a context. A move with dx equal
            // to dy counts as horizontal.
            val isHorizontalSwipe = dx > horizontalThreshold && dx >= dy

            // Before a long press, a qualifying swipe hands the gesture back: the timer is
            // cancelled and the parent may intercept again. After a long press the same move
            // becomes a drag over the popup slots.
            if (isUpwardSwipe || isHorizontalSwipe) {
                if (!isLongPressing) {
                    // 标记为滑动状态，取消长按检测
                    isScrolling = true
                    cancelLongPressDetection()

                    // 通知外层容器允许事件传递，解除阻止拦截
                    callback?.onChildLongPressAction(0, currentData, false)

                    // 返回false让事件继续传递
                    return false
                } else {
                    // 长按状态下的移动处理
                    return handleLongPressMove(event, viewType)
                }
            }
            // Small moves keep the gesture, so the pending long press can still fire.
            return true
        }

        /**
         * 处理ACTION_UP事件
         */
        private fun handleActionUp(event: MotionEvent, viewType: TouchViewType): Boolean {
            // The flags are read before they are reset below, because they decide between the tap
            // path and the long-press path.
            val wasLongPressing = isLongPressing
            val wasScrolling = isScrolling

            // 取消长按检测
            cancelLongPressDetection()
            isLongPressing = false
            isScrolling = false

            // 恢复外部父布局的滑动状态，恢复子view的可点击状态
            callback?.onChildLongPressAction(0, currentData, false)

            // 如果不是长按也不是滑动，则为单击事件
            if (!wasLongPressing && !wasScrolling) {
                // Neither a long press nor a swipe means a tap, so the action for the touched
                // button runs at once.
                handleSingleTap(event, viewType)
            } else if (wasLongPressing) {
                // A released long press applies the slot chosen by dragging. A gesture that became
                // a swipe does neither.
                handleLongPressUp(event, viewType)
            }

            return true
        }

        /**
         * 处理ACTION_CANCEL事件
         */
        private fun handleActionCancel(event: MotionEvent, viewType: TouchViewType): Boolean {
            // A cancelled gesture clears the timer and the flags and lets the parent intercept
            // again, but applies no status.
            cancelLongPressDetection()
            isLongPressing = false
            isScrolling = false

            // 恢复外部父布局的滑动状态，恢复子view的可点击状态
            callback?.onChildLongPressAction(0, currentData, false)

            return true
        }

        /**
         * 处理长按事件
         */
        private fun handleLongPress(event: MotionEvent, viewType: TouchViewType) {
            // 只有在没有滑动的情况下才触发长按
            if (!isScrolling) {
                // The runnable has run, so its reference is cleared; a later cancel then has
                // nothing to remove.
                isLongPressing = true
                longPressRunnable = null
                // Resets the drag target to 2, which matches no status, so releasing without
                // dragging far enough changes nothing.
                flipDestStatus = 2

                KLog.i(TAG, "TouchEventManager: Long press detected for " + viewType)

                addLongPressStatistics()

                // 根据不同的ViewType执行相应的操作
                cacheBinding?.let { binding ->
                    currentData?.let { data ->
                        val button = when (viewType) {
                            // The pressed button becomes the popup anchor.
                            TouchViewType.POSITIVE -> binding.positiveRb
                            TouchViewType.NEGATIVE -> binding.negativeRb
                            TouchViewType.UNFIT -> binding.unfitRb
                        }
                        // Maps the button to its status value: positive 1, negative 0, unfit -1.
                        // The value is passed as the second argument of showItemPopupWindow.
                        val state = when (viewType) {
                            TouchViewType.POSITIVE -> 1
                            TouchViewType.NEGATIVE -> 0
                            TouchViewType.UNFIT -> -1
                        }
                        showItemPopupWindow(button, state, data, event)
                    }
                }
            }
        }

        /**
         * 处理单击事件
         */
        private fun handleSingleTap(event: MotionEvent, viewType: TouchViewType) {
            // A tap applies the matching status to the touched row, using the row state the touch
            // listener stored before the event.
            KLog.i(TAG, "TouchEventManager: Single tap detected for " + viewType)

            // 根据不同的ViewType执行相应的操作
            cacheBinding?.let { binding ->
                currentData?.let { data ->
                    when (viewType) {
                        TouchViewType.POSITIVE -> {
                            // 正向按钮点击逻辑
                            clickOK(
                                data,
                                binding, currentPosition
                            )
                        }

                        TouchViewType.NEGATIVE -> {
                            // 负向按钮点击逻辑
                            clickError(
                                data,
                                binding, currentPosition
                            )
                        }

                        TouchViewType.UNFIT -> {
                            // 不适响应按钮点击逻辑
                            clickUnfit(
                                data,
                                binding, currentPosition
                            )
                        }
                    }
                }
            }
        }

        /**
         * 处理长按状态下的移动
         */
        private fun handleLongPressMove(event: MotionEvent, viewType: TouchViewType): Boolean {
            // 实现长按状态下的拖动逻辑
            return cacheBinding?.let { binding ->
                flipMove(event, binding)
            } ?: false
        }

        /**
         * 处理长按抬起
         */
        private fun handleLongPressUp(event: MotionEvent, viewType: TouchViewType) {
            // Applies flipDestStatus to the cached row. If no row or item is cached, nothing
            // happens.
            KLog.i(TAG, "TouchEventManager: Long press up for " + viewType)

            cacheBinding?.let { binding ->
                currentData?.let { data ->
                    flipUp(currentPosition, data, binding)
                }
            }
        }

        /**
         * 添加长按统计
         */
        private fun addLongPressStatistics() {
            // A long press is recorded as a click point. No point is recorded when mContext is
            // null.
            mContext?.let { context ->
                if (checkType == 0) {
                    // 门店巡店
                    WDZBuriedPointManager.getInstance().addPoint(
                        context,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_LONG_CLICK.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_LONG_CLICK.pageName,
                        BuriedPointEventType.Click
                    )
                } else {
                    WDZBuriedPointManager.getInstance().addPoint(
                        context,
                        EventTrackRemoteCruise.BP_REMOTE_LONG_PRESS.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_LONG_PRESS.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }
    }

    /**
     * Binds the floating header for the group at the top of the list. It uses the same rules as
     * onBindHeaderViewHolder, except that maskScore hides both the score and the total here.
     */
    override fun onBindHeaderFloatingView(
        headView: View?,
        item: BaseGroupedItem<CruiseShopDBviewListObj?>?,
        isRecommend: Boolean
    ) {
        if (mDisplayMode == CruiseDisplayMode.SINGLE_CARD) {
            return
        }
        val mTvGroupName =
            headView?.findViewById<TextView>(R.id.secondary_header)
        val mTvStoreScore = headView?.findViewById<TextView>(R.id.score_tv)
        val mTvStoreTotalScore = headView?.findViewById<TextView>(R.id.total_score_tv)
        // Like onBindHeaderViewHolder, this requires an ElemeGroupedItem; any other type throws
        // ClassCastException.
        val mItem = item as ElemeGroupedItem
        KLog.i(
            TAG,
            "onBindHeaderFloatingView~" + mItem.header + "(" + mItem.completeCount2 + "/" + mItem.dbViewShopNum2 + ")"
        )
        // A recommended header is recognised by comparing its text with the localized string. It
        // shows the second counters and no score, whatever isRecommend says.
        if (mItem.isHeader || mItem.isRealHeader) {
            if (mItem.header == mContext?.getString(R.string.recommend_check_new)) {
                mTvGroupName?.text =
                    mContext?.getString(R.string.recommend_check_new) + "(" + mItem.completeCount2 + "/" + mItem.dbViewShopNum2 + ")"
                KLog.i(
                    TAG,
                    "推荐数据：" + mItem.header + "(" + mItem.completeCount2 + "/" + mItem.dbViewShopNum2 + ") ，isHeader:" + mItem.isHeader + " , real header:" + mItem.isRealHeader + " "
                )
                mTvStoreScore?.visibility = View.GONE
                mTvStoreTotalScore?.visibility = View.GONE
                return
            }
        }
        if (!isRecommend) {
            if (mItem.scoreType != "2") {
                mTvStoreScore?.visibility = View.VISIBLE
                mTvStoreTotalScore?.visibility = View.VISIBLE
                if (mItem.isHeader || mItem.isRealHeader) {
                    mTvStoreScore?.text =
                        "[" + if (configSnap?.maskScore == true) "*" else mItem.score
                    mTvStoreTotalScore?.text =
                        "/" + (if (configSnap?.maskScore == true) "*" else mItem.totalScore) + mTvStoreScore?.context?.getString(
                            R.string.score_evaluate
                        ) + "]"
                } else {
                    mTvStoreScore?.text =
                        "[" + if (configSnap?.maskScore == true) "*" else mItem.info?.parentScore
                    mTvStoreTotalScore?.text =
                        "/" + (if (configSnap?.maskScore == true) "*" else mItem.info?.parentTotalScore) + mTvStoreScore?.context?.getString(
                            R.string.score_evaluate
                        ) + "]"
                }
            } else {
                mTvStoreScore?.visibility = View.GONE
                mTvStoreTotalScore?.visibility = View.GONE
            }
            // Header items use their own title. Other items use the group name stored on their
            // info.
            val group: String? =
                if (mItem.isHeader || mItem.isRealHeader) mItem.header else mItem.info?.group
            mTvGroupName?.text = group + "(" + mItem.completeCount + "/" + mItem.dbViewShopNum + ")"
            KLog.i(
                TAG,
                "onBindHeaderFloatingView~isHeader：" + mItem.isHeader + " , " + group + ",----------------" + mItem.completeCount + "/" + mItem.dbViewShopNum + " "
            )
            return
        }
        // For recommended groups the title falls back to the localized recommend string when the
        // header is null, followed by the second counter pair, for example "(2/6)".
        mTvGroupName?.text =
            (mItem.header ?: mContext?.getString(R.string.recommend_check_new)).toString() + "(" + mItem.completeCount2 + "/" + mItem.dbViewShopNum2 + ")"
        KLog.i(
            TAG,
            "推荐数据：" + mItem.header + "(" + mItem.completeCount2 + "/" + mItem.dbViewShopNum2 + ") ，isHeader:" + mItem.isHeader + " , real header:" + mItem.isRealHeader + " "
        )
        mTvStoreScore?.visibility = View.GONE
        mTvStoreTotalScore?.visibility = View.GONE
    }

    // 左滑触发 clickError 并上报埋点
    override fun onFlingLeft(
        position: Int,
        viewHolder: RecyclerView.ViewHolder?,
        item: BaseGroupedItem<CruiseShopDBviewListObj?>?
    ) {
        // A left fling marks the row negative. The content row is found as the first child of
        // swipe_content inside the SwipeMenuLayout and is bound to reuse clickError.
        super.onFlingLeft(position, viewHolder, item)
        // An itemView that is not a SwipeMenuLayout throws ClassCastException here. A null view
        // holder skips straight to the analytics.
        val swipeMenuLayout = viewHolder?.itemView as SwipeMenuLayout?
        swipeMenuLayout?.let { layout ->
            val content = layout.findViewById<View>(R.id.swipe_content) as ViewGroup
            // This return leaves onFlingLeft itself, not just the let block, so an empty content
            // view also skips the analytics below.
            if (content.childCount == 0) return
            // item.info!! inside the next call throws if the item or its info is null.
            val mBinding = ItemCruiseShopSimpleBinding.bind(content.getChildAt(0))
            //设置点击时的UI状态、事件
            clickError(item?.info!!, mBinding, position)
        }

        // Here the analytics point sits outside the let block and is recorded even when there is
        // no view holder. In onFlingRight it is recorded only inside the block.
        if (checkType == 0) {
            mContext?.let {
                WDZBuriedPointManager.instance
                    .addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_SLIDE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_SLIDE.pageName,
                        BuriedPointEventType.Click
                    )
            }
        } else {
            mContext?.let {
                WDZBuriedPointManager.instance
                    .addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_QUALIFIED_UNQUALIFIED.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_QUALIFIED_UNQUALIFIED.pageName,
                        BuriedPointEventType.Click
                    )
            }
        }
    }

    // 右滑触发 clickOK 并上报埋点
    override fun onFlingRight(
        position: Int,
        viewHolder: RecyclerView.ViewHolder?,
        item: BaseGroupedItem<CruiseShopDBviewListObj?>?
    ) {
        // A right fling marks the row positive through clickOK. The binding is found the same way
        // as in onFlingLeft.
        super.onFlingRight(position, viewHolder, item)
        val swipeMenuLayout = viewHolder?.itemView as SwipeMenuLayout?
        swipeMenuLayout?.let { layout ->
            val content = layout.findViewById<View>(R.id.swipe_content) as ViewGroup
            // As in onFlingLeft, this return exits the whole method, so no analytics point is
            // recorded for an empty content view.
            if (content.childCount == 0) return
            val mBinding = ItemCruiseShopSimpleBinding.bind(content.getChildAt(0))
            //设置点击时的UI状态、事件
            clickOK(item?.info!!, mBinding, position)
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.instance.addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_SLIDE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_SLIDE.pageName,
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.instance.addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_QUALIFIED_UNQUALIFIED.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_QUALIFIED_UNQUALIFIED.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }
    }

    /**
     * 关闭所有编辑功能
     */
    private fun disableOperate(
        mBinding: ItemCruiseShopSimpleBinding
    ) {
        // Runs after the rest of initData, so these GONE and disabled states win over whatever the
        // earlier binding steps set.
        mBinding.apply {
            KLog.i(TAG, "disableOperate()~")
            itemCruiseShopDetailRules.isEnabled = false
            takePhotoIv.visibility = View.GONE
            takePhotoIv.visibility = View.GONE
            scoreTv.isEnabled = false
            negativeRb.visibility = View.GONE
            positiveRb.visibility = View.GONE
            operateMoreIv.visibility = View.GONE
            unfitRb.visibility = View.GONE
            scoreCardView.isEnabled = false
        }
    }

    /**
     * Binds a single-card row. The included simple view goes through the same initData as a
     * classic row, and then the card's category title and score line are filled in.
     */
    fun initSingleCardData(
        binding: LayoutSingleCardItemBinding,
        item: BaseGroupedItem<CruiseShopDBviewListObj?>?,
        itemPosition: Int
    ) {
        val data = item?.info
        KLog.i(
            TAG,
            "initSingleCardData~" + itemPosition + " ," + "UI model :" + viewModelType
                    + "showScore:" + data?.showScore + " , scoreType:" + data?.scoreType + " , repeatable:" + data?.repeatable + ",status:" + data?.viewShopStatus
        )
        //设置数据源
        val mItem = item as ElemeGroupedItem
        // With null info nothing on the card is bound.
        data?.let {
            binding.simpleView.apply {
                initData(this, it, itemPosition)
            }
            val group: String? =
                if (mItem.isHeader || mItem.isRealHeader) mItem.header else mItem.info?.group
            // The category line combines the group name and counts, for example "Group(3/5)" when
            // 3 of 5 items are done.
            binding.categoryName.text =
                group + "(" + mItem.completeCount + "/" + mItem.dbViewShopNum + ")"
            if (mItem.scoreType != "2") {
                binding.categoryProgress.visibility = View.VISIBLE
                if (mItem.isHeader || mItem.isRealHeader) {
                    // The score line puts score and total in one text view, for example "[8/10"
                    // followed by score_evaluate and "]". maskScore turns both numbers into "*".
                    binding.categoryProgress?.text =
                        "[" + (if (configSnap?.maskScore == true) "*" else mItem.score) + "/" + (if (configSnap?.maskScore == true) "*" else mItem.totalScore) + binding.categoryProgress?.context?.getString(
                            R.string.score_evaluate
                        ) + "]"
                } else {
                    binding.categoryProgress?.text =
                        "[" + (if (configSnap?.maskScore == true) "*" else mItem.info?.parentScore) + "/" + (if (configSnap?.maskScore == true) "*" else mItem.info?.parentTotalScore) + binding.categoryProgress?.context?.getString(
                            R.string.score_evaluate
                        ) + "]"
                }
            } else {
                binding.categoryProgress?.visibility = View.GONE
            }
        }

    }

    /**
     * Binds one classic item row. Because rows are recycled, each bind first resets visual state
     * and then applies the item's data: title, priority, photos, rules or score options, AI panel,
     * reports, buttons, the standard area and the fail-count tags. Listeners are attached by
     * addEvents partway through.
     */
    fun initData(binding: ItemCruiseShopSimpleBinding, data: CruiseShopDBviewListObj?, itemPosition: Int) {
        KLog.i(TAG, "initData~$itemPosition ,UI model :${viewModelType}showScore:${data?.showScore} , scoreType:${data?.scoreType} , repeatable:${data?.repeatable},status:${data?.viewShopStatus}")
        if (data == null) return

        // Items with aiUnqualifiedFlag 1 get the AI unqualified border; all others get the rounded
        // background back.
        binding.root.background = if (data.aiUnqualifiedFlag == 1)
            AiUnqualifiedBorderDrawable(binding.root.context)
        else
            binding.root.context.getDrawable(R.drawable.main_btn_round)

        // The AI panel is reset to collapsed with its light style. A recycled row that was
        // expanded would otherwise keep the dark style and the visible timeline.
        binding.aiPickUpIcon.setState(0, false)
        binding.llAi.setBackgroundResource(R.drawable.ai_details_light)
        binding.root.resources?.getColor(R.color.color_FF3C59FF)?.let { binding.tvAi.setTextColor(it) }
        binding.recycleAi.visibility = View.GONE
        CruiseModelUtils.setSpanTitleNew(binding, data, isTemplate(), checkKeyWords, callback)

        // Priorities 1 to 3 show the low, middle and high icons; any other value hides the icon.
        when (data.priority) {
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

        // Type 11 shows the take-photo icon and compact modes hide it. Other types leave its
        // visibility as the layout or an earlier bind set it.
        when (viewModelType) {
            11 -> {
                binding.takePhotoIv.visibility = View.VISIBLE
            }
            else -> {
                if (isCompactCardMode()) {
                    binding.takePhotoIv.visibility = View.GONE
                }
            }
        }

        // Photos appear in a three-column grid. A new adapter is created on every bind, bound to
        // this item and row position.
        binding.photoListGridView.layoutManager = GridLayoutManager(mContext, 3)
        val photoAdapter = CruiseDetailPhotoAdapter(data, this, itemPosition, binding, mContext)
        binding.photoListGridView.adapter = photoAdapter
        KLog.i(TAG, "init picList size:" + (data.pictureList?.size).toString() + ")")
        if (!ListUtils.isEmpty(data.pictureList)) {
            binding.photoListGridView.visibility = View.VISIBLE
            // The adapter gets a fresh list with the item's pictures copied in, so later changes
            // to the adapter list do not change pictureList.
            photoAdapter.mList = ArrayList()
            if (data.pictureList != null) {
                for (pic in data.pictureList!!) {
                    photoAdapter.mList.add(pic)
                }
            }
            photoAdapter.notifyDataSetChanged()
        } else {
            binding.photoListGridView.visibility = View.GONE
        }
        // The second argument is true unless scoreType parses to 2; a null scoreType counts as
        // true. A scoreType that is not a number makes toInt throw NumberFormatException.
        val rulesAdapter = CruiseShopRulesNewAdapter(data.detailEditable, data.scoreType?.toInt() != 2, data, mContext as FragmentActivity)
        rulesAdapter.checkKeyWords = checkKeyWords
        // Rule changes pass through this callback. Long presses inside the rule list are forwarded
        // so the parent can stop intercepting.
        rulesAdapter.setCallBack(object : IRulesCheckCallBack {
            override fun onChildLongPressAction(position: Int, data: CruiseShopDBviewListObj, isPressed: Boolean?) {
                super.onChildLongPressAction(position, data, isPressed)
                KLog.i(TAG, "onChildLongPressAction~$position , ${data?.viewShopName}")
                callback?.onChildLongPressAction(position, data, isPressed)
            }

            // Handles a rule being checked or unchecked. It may refuse the change, open the
            // describe page, or report the new status directly.
            override fun onDetailRulesChange(rulerPosition: Int, obj: CruiseShopDBviewListObj, isChecked: Boolean, destStatus: Int, changeList: List<CruiseRulesBo>?) {
                KLog.i(TAG, "onDetailRulesChange~$rulerPosition , ${obj?.viewShopName} ,destStatus:${destStatus} , size:" + changeList?.size.toString() + ",isChecked:" + isChecked)
                if (obj == null) {
                    return
                }
                // With the must-select switch on, unchecking is refused when this rule is the only
                // one with status 0. The callback then gets the current status and an empty change
                // list, so the item stays as it was.
                if (configSnap?.mustSelectedDetailedRulesSwitch == true && !isChecked && isLastCheckItem(rulerPosition, obj)) {
                    ToastUtil.showToast(mContext!!, mContext?.getString(R.string.tips_at_least_one_rules_need))
                    val emptyChangeList = mutableListOf<CruiseRulesBo>()
                    callback?.onDetailRulesChange(itemPosition, obj, obj.viewShopStatus, emptyChangeList)
                    return
                }
                // isFirstCheck stays true only if the change is a check and no rule has status 0
                // at that moment.
                var isFirstCheck: Boolean = isChecked
                if (obj.rulesBoList != null) {
                    for (dbViewRuled in obj.rulesBoList!!) {
                        if (dbViewRuled.status == 0) {
                            isFirstCheck = false
                        }
                    }
                }
                // On a first check every rule with status 2 is set to 1. For example, statuses [2,
                // 1, 2] become [1, 1, 1].
                if (isFirstCheck) {
                    //第一次全部勾选
                    if (obj.rulesBoList != null) {
                        for (dbViewRuled in obj.rulesBoList!!) {
                            if (dbViewRuled.status == 2) {
                                //大点检项目
                                dbViewRuled.status = 1
                            }
                        }
                    }
                }
                // Destination status: 0 after a first check, otherwise the item's current status
                // is kept.
                var localDestStatus: Int = 0
                if (!isFirstCheck) localDestStatus = obj.viewShopStatus
                KLog.i(TAG, "onDetailRulesChange~isFirstCheck:$isFirstCheck ,大点检项状态->localDestStatus:$localDestStatus,isRequiredDescribe:${obj.isRequiredDescribe},needUpPicture:${obj.needUpPicture}")
                // Because && binds tighter than ||, any one of four groups sends the user to the
                // describe page: a required description that is empty; a required picture with no
                // pictures; isRequiredLiveRect 2 with destStatus 0 under checkType 0; or score
                // options present with destStatus 0 on an item whose status is not 0. Otherwise
                // the change is reported directly.
                if (PatrolUtils.isDescRequiredNew(obj.desConfig, localDestStatus) && StringUtils.isEmpty(obj.description) || PatrolUtils.isNeedPicUpLoad(obj.needUpPicture, localDestStatus) && ListUtils.isEmpty(obj.pictureList) || obj.isRequiredLiveRect == 2 && destStatus == 0 && checkType == 0 || obj.scoreOptions != null && destStatus == 0 && obj.viewShopStatus != 0) {
                    gotoPhotoAction(obj, itemPosition, rulerPosition, obj.description ?: "", localDestStatus, ArrayList(obj.pictureList), isAuto = false, isFromCamera = false, isRuleChecked = isChecked)
                } else {
                    callback?.onDetailRulesChange(itemPosition, obj, localDestStatus, changeList)
                }
            }

            // Only logs; check state changes arrive through onDetailRulesChange.
            override fun onChecked(rulePosition: Int, isChecked: Boolean, itemView: AppCompatCheckedTextView) {
                KLog.i(TAG, "rulesAdapter#onChecked~$rulePosition,ischeck:$isChecked ," + itemView?.text.toString())
            }
        })
        binding.itemCruiseShopDetailRules.adapter = rulesAdapter
        //ai执行时间轴
        val aiExecuteDateAdapter = AiExecuteDateAdapter(mContext as FragmentActivity, object : AiExecuteDateAdapter.IAiExecuteDateCallback {
            override fun playHistoryVideo(deviceId: String, startTime: String, endTime: String, aiExecuteDateBean: AiExecuteDateBean?) {
                callback?.playHistoryVideo(deviceId, startTime, endTime, aiExecuteDateBean)
            }
        })
        // The timeline uses a layout manager that does not scroll, so its height follows its rows
        // inside the item.
        binding.recycleAi.layoutManager = CruiseDetailNewConfigNoScrollLayoutManager(mContext)
        binding.recycleAi.adapter = aiExecuteDateAdapter
        //打分规则
        val scoreRuleAdapter = CruiseScoreRuleAdapter(mContext as FragmentActivity) { option ->
            val type = data.viewShopStatus
            val rules = mutableListOf<DetailRuleBean>()
            when (data.viewShopStatus) {

                2, -1 -> {
                    if (data.rulesBoList != null) {
                        rules.clear()
                        if (option.status == 0 && configSnap?.mustSelectedDetailedRulesSwitch == true) {
                            data.rulesBoList?.forEach {
                                val select = DetailRuleBean()
                                select.id = it.ruleId
                                select.status = 0
                                rules.add(select)
                            }
                        } else {
                            data.rulesBoList?.forEach {
                                val select = DetailRuleBean()
                                select.id = it.ruleId
                                select.status = 1
                                rules.add(select)
                            }
                        }
                    }
                }

                0 -> {
                    if (data.rulesBoList != null) {
                        rules.clear()
                        if (option.status == 0) {
                            if (configSnap?.mustSelectedDetailedRulesSwitch == true && !data.isHasRuleErrorSelect()) {
                                data.rulesBoList?.forEach {
                                    val select = DetailRuleBean()
                                    select.id = it.ruleId
                                    select.status = 0
                                    rules.add(select)
                                }
                            } else {
                                data.rulesBoList?.forEach {
                                    val select = DetailRuleBean()
                                    select.id = it.ruleId
                                    select.status = it.status
                                    rules.add(select)
                                }
                            }
                        } else {
                            data.rulesBoList?.forEach {
                                val select = DetailRuleBean()
                                select.id = it.ruleId
                                select.status = 1
                                rules.add(select)
                            }
                        }
                    }

                }

                1 -> {
                    if (data.rulesBoList != null) {
                        rules.clear()
                        if (option.status == 1) {
                            data.rulesBoList?.forEach {
                                val select = DetailRuleBean()
                                select.id = it.ruleId
                                select.status = it.status
                                rules.add(select)
                            }
                        } else {
                            if (configSnap?.mustSelectedDetailedRulesSwitch == true) {
                                data.rulesBoList?.forEach {
                                    val select = DetailRuleBean()
                                    select.id = it.ruleId
                                    select.status = 0
                                    rules.add(select)
                                }
                            } else {
                                data.rulesBoList?.forEach {
                                    val select = DetailRuleBean()
                                    select.id = it.ruleId
                                    select.status = it.status
                                    rules.add(select)
                                }
                            }
                        }
                    }
                }
            }
            // After a score option is chosen, CruiseModelUtils.needJumpSayNew decides between the
            // describe page and a direct item change. Both paths carry the chosen option as a
            // one-element list.
            if (CruiseModelUtils.needJumpSayNew(data, option.status, checkType, configSnap)) {
                gotoPhotoAction(data, itemPosition, -1, data.description ?: "", option.status, ArrayList(data.pictureList), isAuto = false, isFromCamera = false, isRuleChecked = false, changeItems = arrayListOf<ScoreOptions>().apply { add(option) })
            } else {
                callback?.onDetailItemChange(itemPosition, data, option.status, mutableListOf<ScoreOptions>().apply { add(option) })
            }

        }
        binding.rvScoreRule.layoutManager = LinearLayoutManager(mContext)
        binding.rvScoreRule.adapter = scoreRuleAdapter
        // With score options, the option list replaces both the rule list and the radio buttons.
        if (data.scoreOptions != null) {
            KLog.i(TAG, "initData~scoreOptions size:" + (data.scoreOptions?.size).toString() + " ~ ")
            binding.itemCruiseShopDetailRules.visibility = View.GONE
            binding.scoreRuleLl.visibility = View.VISIBLE
            binding.radioGroup.visibility = View.GONE
            val rules = mutableListOf<DetailRuleBean>()
            data.rulesBoList?.forEach {
                val select = DetailRuleBean()
                select.id = it.ruleId
                select.status = it.status

                rules.add(select)
            }
            when (data.viewShopStatus) {

                // At status 0 the selected option is the last one marked selected with status 0.
                // At status 1 it is the last option with status 1. For any other status
                // selectPosition is left at the new adapter's initial value.
                0 -> {
                    data.scoreOptions?.forEachIndexed { index, scoreOptions ->
                        if (scoreOptions.selected && scoreOptions.status == 0)
                            scoreRuleAdapter.selectPosition = index
                    }
                }

                1 -> {
                    data.scoreOptions?.forEachIndexed { index, scoreOptions ->
                        if (scoreOptions.status == 1)
                            scoreRuleAdapter.selectPosition = index
                    }
                }
            }
            // The adapter is loaded only after selectPosition is set, so the first draw already
            // shows the selection.
            scoreRuleAdapter.refreshList(data.scoreOptions)
        } else {
            KLog.i(TAG, "initData~scoreOptions is null.隐藏选项RecyclerView")
            binding.scoreRuleLl.visibility = View.GONE
            binding.radioGroup.visibility = View.VISIBLE
            // Without score options, the rule list shows when it has entries and hides when it is
            // empty or null.
            if (!ListUtils.isEmpty(data.rulesBoList)) {
                binding.itemCruiseShopDetailRules.visibility = View.VISIBLE
                rulesAdapter.setList(data.rulesBoList)
                rulesAdapter.notifyDataSetChanged()
            } else {
                binding.itemCruiseShopDetailRules.visibility = View.GONE
            }
        }

        // Listeners are attached before the visibility changes below, and they capture this item,
        // position and these adapters.
        addEvents(binding, data, itemPosition, photoAdapter, rulesAdapter, aiExecuteDateAdapter)
        // The AI entry shows only when the item is linked to AI and checkType is 1. The shared
        // report area stays visible when there is AI or at least one report.
        if (data.isRelateAi == 1 && checkType == 1) {
            binding.llAi.visibility = View.VISIBLE
            binding.aiReportLayout.visibility = View.VISIBLE
        } else {
            binding.llAi.visibility = View.GONE
            // Elvis binds tighter than ==, so a null report list counts as size 0.
            if (data.informationReportList?.size ?: 0 == 0) {
                //没有AI,也没有巡巡店报告
                binding.aiReportLayout.visibility = View.GONE
            } else {
                //只有巡店报告
                binding.aiReportLayout.visibility = View.VISIBLE
            }
        }
        //巡店报告
        if (data.informationReportList?.size ?: 0 > 0) {
            // The report link shows the count of reports, for example 2 reports fill the
            // cruise_report_count text with "2".
            binding.reportTv.visibility = View.VISIBLE
            binding.reportTv.text = binding.reportTv.context.getString(R.string.cruise_report_count, data.informationReportList?.size.toString())
        } else {
            binding.reportTv.visibility = View.GONE
        }

        //检查基础ui
        binding.animationLeft.visibility = View.GONE
        // Flip animations are hidden and the positive and negative buttons restored, so every
        // recycled row starts CruiseModelUtils.updateWidgetNew from the same state.
        binding.animationError.visibility = View.GONE
        binding.animationRight.visibility = View.GONE
        binding.positiveRb.visibility = View.VISIBLE
        binding.negativeRb.visibility = View.VISIBLE
        // The last argument is true only for checkType 2.
        CruiseModelUtils.updateWidgetNew(viewModelType, data, binding, itemPosition, rulesAdapter, checkType, isOperate, checkType == 2)
        KLog.i(TAG, "initData~isShowNotApplicable:" + data.isShowNotApplicable)
        // Runs after updateWidgetNew, so the unfit button's visibility here overrides anything
        // that call set: visible only when isShowNotApplicable is 1.
        if (data.isShowNotApplicable != 1) {
            binding.unfitRb.visibility = View.GONE
        } else {
            binding.unfitRb.visibility = View.VISIBLE
        }
        when (checkType) {
            // checkType 2 has no negative button, makes rules read-only and hides the detail icon
            // and the top tags. addEvents then skips the negative touch listener, and flipUp
            // ignores a negative target.
            2 -> {
                binding.negativeRb.visibility = View.GONE
                rulesAdapter.setCheckable(false)
                binding.ivCruiseShopDetailItem.visibility = View.GONE
                binding.topTagLayout.visibility = View.GONE
            }
        }

        // 统一控制底部操作区域显示
        if (isCompactCardMode()) {
            // 隐藏底部操作区域
            binding.bottomOperateLayout.visibility = View.GONE
            // 显示更多操作按钮
            binding.operateMoreIv.visibility = View.VISIBLE
            // Compact modes show the more icon in place of the bottom bar and hide the standard
            // area entirely.
            binding.llStandardPlace.visibility = View.GONE

        } else {
            binding.bottomOperateLayout.visibility = View.VISIBLE
            binding.contentSayTv.visibility = View.VISIBLE
            binding.operateMoreIv.visibility = View.GONE
            // The standard area hides only when standardDisplayMode is false; null counts as
            // shown.
            binding.llStandardPlace.visibility = if (configSnap?.standardDisplayMode == false) View.GONE else View.VISIBLE
            // Four cases: no pictures and no text hides both rows; text only shows row one with
            // the default icon; pictures only shows the horizontal picture list; pictures and text
            // show row one with the first picture and the picture count.
            if (data.standardPicList.isNullOrEmpty()) {
                //没有图片
                if (data.standard.isNullOrEmpty()) {
                    binding.llStandardPlace1.visibility = View.GONE
                    binding.llStandardPlace2.visibility = View.GONE
                } else {
                    binding.llStandardPlace1.visibility = View.VISIBLE
                    binding.llStandardPlace2.visibility = View.GONE
                    binding.tvNum.visibility = View.GONE
                    binding.ifvPic.setImageResource(R.mipmap.ico_standard_place)
                    binding.tvStandard.text = data.standard
                }
            } else {
                //有图片
                if (data.standard.isNullOrEmpty()) {
                    binding.llStandardPlace1.visibility = View.GONE
                    binding.llStandardPlace2.visibility = View.VISIBLE
                    // Tapping a standard picture opens the image viewer at that picture's index in
                    // standardPicList.
                    val itemStandardAdapter = ItemStandardAdapter(mContext as Activity) { position ->
                        IntentUtils.goToViewImage(mContext as Activity, binding.ifvPic, false, position, data.standardPicList)
                    }
                    binding.rvStandard.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    binding.rvStandard.adapter = itemStandardAdapter
                    itemStandardAdapter.refreshList(data.standardPicList)
                } else {
                    binding.llStandardPlace1.visibility = View.VISIBLE
                    binding.llStandardPlace2.visibility = View.GONE
                    binding.tvNum.visibility = View.VISIBLE
                    // Row one shows only the first picture, and tvNum shows how many there are,
                    // for example "3".
                    ImageLoader.load(mContext, data.standardPicList?.get(0), binding.ifvPic)
                    binding.tvNum.text = data.standardPicList?.size.toString()
                    binding.tvStandard.text = data.standard
                }
            }
        }
        // The listener is set in every mode, even when the row is hidden.
        binding.llStandardPlace1.setOnClickListener {
            //标准图展示
            callback?.onShowStandardPicture(data.viewShopId, data.standard, data.hasIssueLight)
        }
        //处理检项是否可编辑
        if (!isOperate) {
            // Runs after all visibility work so the read-only state wins; disableOperate hides the
            // take-photo, result and more controls.
            disableOperate(binding)
        }

        // The monthly fail tag shows only for a count above 0, with the count formatted into the
        // string. The quarterly tag follows the same rule.
        if (data.thisMonthUnqualifiedNum > 0) {
            binding.tagFailNum.visibility = View.VISIBLE
            binding.tagFailNum.text = binding.root.resources.getString(R.string.fail_time_this_month, data.thisMonthUnqualifiedNum)
        } else {
            binding.tagFailNum.visibility = View.GONE
        }
        binding.tagFailNum.setOnClickListener {
            callback?.onQualifiedMonth(data.viewShopId)
        }
        if (data.thisQuarterUnqualifiedNum > 0) {
            binding.tagQuarterFailNum.visibility = View.VISIBLE
            binding.tagQuarterFailNum.text = binding.root.resources.getString(R.string.fail_time_this_quarter, data.thisQuarterUnqualifiedNum)
        } else {
            binding.tagQuarterFailNum.visibility = View.GONE
        }
    }

    /**
     * 触摸事件类型枚举
     */
    enum class TouchViewType {
        /**
         * The three result buttons a touch gesture can start on.
         */
        POSITIVE, NEGATIVE, UNFIT
    }

    /**
     * 为巡店条目绑定点击和触摸事件
     */
    private fun addEvents(binding: ItemCruiseShopSimpleBinding, data: CruiseShopDBviewListObj, position: Int, photoGridAdapter: BaseRecyclerViewAdapter<CruiseShopParentListPic>, rulesAdapter: CruiseShopRulesNewAdapter?,adapter: AiExecuteDateAdapter?) {

        // The outer instance, so listener code reads clearly as acting on this config.
        val config = this

        // 季度不合格标签点击事件
        binding.tagQuarterFailNum.setOnClickListener {
            // The quarterly tag opens quarter details through the callback and records a tag
            // click.
            config.callback?.onQualifiedQuarter(data.viewShopId)
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_TAG.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_TAG.pageName,
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_TIPS.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_TIPS.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }

        // 上次问题标签点击事件
        binding.tagPreError.setOnClickListener {
            // Opens the last problem of this item. See startProblem for how missing ids are
            // handled.
            config.startProblem(data.preProblemId, data.preSourceType)
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_TAG.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_TAG.pageName,
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_TIPS.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_TIPS.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }

        // 点击更多按钮
        binding.operateMoreIv.setOnClickListener { v ->
            // 缓存Binding和adapter
            config.cacheBinding = binding
            // The menu's unfit action later applies its change to cacheBinding, so the binding and
            // rules adapter are stored before the menu opens.
            config.cacheRuleAdapter = rulesAdapter
            config.showItemMorePopupWindow(v, position, data, photoGridAdapter, checkType)
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE.pageName,
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_MORE.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_MORE.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }

        // 不适用按钮 - 点击和长按处理（使用TouchEventManager管理）
        binding.unfitRb.setOnTouchListener { _, event ->
            if (event == null) return@setOnTouchListener false
            // 更新当前处理信息
            currentPosition = position
            // Shared row state is written before each touch is handed on, because one
            // TouchEventManager serves every row.
            currentData = data
            cacheBinding = binding
            // 使用TouchEventManager处理
            touchEventManager?.handleTouchEvent(event, TouchViewType.UNFIT) ?: false
        }

        // 不合格按钮 - 点击和长按处理（使用TouchEventManager管理）
        if (checkType != 2) {
            // No negative listener is set when checkType is 2; that button is hidden in that mode.
            binding.negativeRb.setOnTouchListener { _, event ->
                if (event == null) return@setOnTouchListener false
                // 更新当前处理信息
                currentPosition = position
                currentData = data
                cacheBinding = binding
                // 使用TouchEventManager处理
                touchEventManager?.handleTouchEvent(event, TouchViewType.NEGATIVE) ?: false
            }
        }

        // 合格按钮 - 点击和长按处理（使用TouchEventManager管理）
        binding.positiveRb.setOnTouchListener { _, event ->
            if (event == null) return@setOnTouchListener false
            // 更新当前处理信息
            currentPosition = position
            currentData = data
            cacheBinding = binding
            // 使用TouchEventManager处理
            touchEventManager?.handleTouchEvent(event, TouchViewType.POSITIVE) ?: false
        }

        // 移除旧的RadioGroup监听器（如果存在）
        binding.radioGroup.setOnCheckedChangeListener(null)

        // 点击评分卡进入评分弹窗（当状态=0/1）
        binding.scoreCardView.setOnClickListener { v ->
            if (data.viewShopStatus == 0 || data.viewShopStatus == 1) {
                // The score popup opens only for statuses 0 and 1, but the click point is recorded
                // for any status.
                showScorePopupWindow(v, position, data)
            }
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_SCORE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_SCORE.pageName,
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_SCORE_REWARD.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SCORE_REWARD.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }

        // 描述文本点击
        binding.contentSayTv.setOnClickListener {
            // Opens the describe page with the current status and a copy of the photo adapter's
            // list.
            gotoPhotoAction(data, position, -1, data.description ?: "", data.viewShopStatus,
                ArrayList(photoGridAdapter?.list), false, true)
        }

        // 拍照按钮 - 根据后台设置判断是否跳转到快速拍照页
        binding.takePhotoIv.setOnClickListener { v ->
            val backStorePage = CompanyConfigUtils.getBackStorePage(v.context)
            // The company setting picks the quick photo page; otherwise the describe page opens
            // with action 1.
            if (backStorePage) {
                quickPhotoAction(data, position, -1, data.description ?: "", data.viewShopStatus,
                    ArrayList(photoGridAdapter?.list), false, true)
            } else {
                gotoPhotoAction(data, position, -1, data.description ?: "", data.viewShopStatus,
                    ArrayList(photoGridAdapter?.list), false, true, action = 1)
            }
        }

        // 相册按钮
        binding.operateGalleryIv.setOnClickListener {
            // The gallery button runs the same flow as the gallery entry in the more menu.
            data?.let {
                quickPhotoAction(it, position, -1, it.description ?: "", it.viewShopStatus,
                    ArrayList(photoGridAdapter?.list), false, false, false,
                    CruiseOperateType.TYPE_CHOOSE_PHOTO_GALLERY)
            }
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_ALBUM.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_ALBUM.pageName,
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_ALBUM_UPLOAD.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_ALBUM_UPLOAD.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }

        // 点击快速拍照按钮
        binding.operateTempIv.setOnClickListener {
            // Opens the quick photo flow without a preset operation type.
            quickPhotoAction(data, position, -1, data.description ?: "", data.viewShopStatus,
                ArrayList(photoGridAdapter?.list), false, false)
        }

        // 点击标准图
        binding.operateStandardIv.setOnClickListener {
            // Shows the standard picture and text for this item, passing along its issue-light
            // flag.
            callback?.onShowStandardPicture(data.viewShopId, data.standard, data.hasIssueLight)
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_STANDARD.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_STANDARD.pageName,
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_STANDARD.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_STANDARD.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }

        // 点击评分规则
        binding.operateRulerIv.setOnClickListener {
            // Shows the scoring rule description for this item.
            callback?.onShowRuleDescription(data)
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_SCORE_RULE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_SCORE_RULE.pageName,
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_SCORE_RULE.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SCORE_RULE.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }

        // 底部更多按钮点击事件（和operateMoreIv相同）
        binding.bottomMoreIv.setOnClickListener { v ->
            // 缓存Binding和adapter
            config.cacheBinding = binding
            // Same as operateMoreIv: the row is cached and then the more menu is shown.
            config.cacheRuleAdapter = rulesAdapter
            config.showItemMorePopupWindow(v, position, data, photoGridAdapter, checkType)
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE.pageName,
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_MORE.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_MORE.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }
        binding.reportTv.setOnClickListener {
            // Opens this item's report list through the callback.
            callback?.onShowItemReport(data?.viewShopId,data?.informationReportList)
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_REPORT.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_REPORT.pageName,
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_REPORT.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_REPORT.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }
        binding.llAi.setOnClickListener{
            // The pick-up icon toggles first. The branch where isExpand then reads false applies
            // the dark style, shows the timeline and requests records; the other branch restores
            // the light style and hides it.
            binding.aiPickUpIcon.switchState(true)
            if (!binding.aiPickUpIcon.isExpand){
                // 展开状态
                binding.llAi.setBackgroundResource(R.drawable.ai_details_dark)
                binding.contentSayTv.resources?.getColor(R.color.white)?.let { binding.tvAi.setTextColor(it) }
                binding.recycleAi.visibility = View.VISIBLE
                // Cleared before the request so old dates are not shown alongside the new
                // response.
                cruiseExecuteDateList.clear()//先清空
                // The request needs mContext to be an HttpCycleContext. Integer.valueOf throws
                // NumberFormatException if viewShopId is not numeric.
                CruiseShopApi.instance.getRecordsForXundian(CruiseShopParamsSet.getRecordsForXundian(mContext as HttpCycleContext,shopId,Integer.valueOf(data.viewShopId)),
                    CruiseDetailNewConfigAddEventsCallback(config, data, adapter))
            }else{
                // 收缩状态
                binding.llAi.setBackgroundResource(R.drawable.ai_details_light)
                binding.contentSayTv.resources?.getColor(R.color.color_FF3C59FF)?.let { binding.tvAi.setTextColor(it) }
                binding.recycleAi.visibility = View.GONE

            }
            // Only types other than 0 record a point for the AI entry.
            if (checkType != 0) {
                mContext?.let {
                    WDZBuriedPointManager.getInstance().addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_AI_TIPS.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_AI_TIPS.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }
    }

    /**
     * Shows the long-press popup next to the pressed button. The popup's highlight starts on the
     * positive slot and is moved by flipMove.
     */
    private fun showItemPopupWindow(
        anchor: View,
        position: Int,
        data: CruiseShopDBviewListObj,
        event: MotionEvent
    ) {
        // The content view comes from a fresh inflate; a new popup is built around it only when
        // none is held.
        val contentView = View.inflate(mContext, R.layout.popup_cruise_shop_item, null)
        if (null == itemPopupMenu) {
            itemPopupMenu = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                // Touches outside dismiss the popup, and the transparent background set below lets
                // that work on all API levels.
                isOutsideTouchable = true   //触摸popupwindow外部，popupwindow消失
            }
            itemPopupMenu?.isFocusable = true
            itemPopupMenu?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            itemPopupMenu?.animationStyle = R.style.PopupAnimation
            // On dismiss the parent may intercept again and the popup reference is cleared, so the
            // next long press builds a new one. The data here is the item captured when the popup
            // was created.
            itemPopupMenu?.setOnDismissListener {
                callback?.onChildLongPressAction(0, data, false)
                itemPopupMenu = null
            }
            rectBgView = contentView.findViewById<View>(R.id.rect_bg_view)
        }
        val unfitTv = contentView.findViewById<TextView>(R.id.unfit_rb)
        // The unfit slot hides only when isShowNotApplicable is exactly 0; the negative slot hides
        // when checkType is 2.
        if (data.isShowNotApplicable == 0) {
            unfitTv.visibility = View.GONE
        }else{
            unfitTv.visibility = View.VISIBLE
        }

        val negativeTv = contentView.findViewById<TextView>(R.id.negative_rb)
        negativeTv.visibility = if (checkType == 2) View.GONE else View.VISIBLE

        val loc = IntArray(2)
        anchor.getLocationInWindow(loc)
        val pressX = mPressPointEvent?.x ?: 0f
        val pressY = mPressPointEvent?.y ?: 0f
        // The highlight starts pinned to the left of radio_group, which is the positive slot. This
        // matches flipDestStatus 1 for short drags.
        val params = rectBgView?.layoutParams as ConstraintLayout.LayoutParams
        params.leftToLeft = R.id.radio_group
        params.topToTop = R.id.radio_group
        params.bottomToBottom = R.id.radio_group
        params.rightToRight = ConstraintLayout.LayoutParams.UNSET
        rectBgView?.layoutParams = params
        // x is the smaller of the anchor's window x and the press x, when the anchor x is above 0.
        // For example, an anchor at 400 px pressed at x 60 gives 60.
        var xloc = pressX.toInt()
        if (loc[0] > 0.1f) {
            xloc = min(loc[0], xloc)
        }
        KLog.i(TAG, "当前xloc = ${xloc}")

        callback?.onChildLongPressAction(0, data, true)

        // The popup is placed 230 px above the press y.
        itemPopupMenu?.showAtLocation(anchor, Gravity.NO_GRAVITY, xloc, (pressY - 230).toInt())
    }

    /**
     * Turns a rightward drag during a long press into a target slot: it sets flipDestStatus and
     * moves the highlight. It returns false when the drag is too short to count.
     */
    private fun flipMove(event: MotionEvent, binding: ItemCruiseShopSimpleBinding): Boolean {
        KLog.i(TAG, "flipMove#!~x:${event.x}, mPreviousX:${mPreviousX}")
        // Only rightward movement from the down point counts; a negative deltaX hides the
        // highlight.
        val deltaX = event.x - mPreviousX
        // The drag must exceed 5 dp (6 - 1), for example more than 15 px at density 3.
        if (deltaX > DensityUtils.dip2px(binding.root.context, 6f - 1)) {
            rectBgView?.visibility = View.VISIBLE
            // Bands at density 3: up to 90 px (30 dp) is the first slot, up to 168 px (56 dp) the
            // second, and past that the third. The drag is capped at 243 px (81 dp).
            val firstLevel = DensityUtils.dip2px(binding.root.context, 30f)
            val secondLevel = DensityUtils.dip2px(binding.root.context, 56f)

            val width = itemPopupMenu?.contentView?.width?.toFloat() ?: 0f
            val maxWidth = DensityUtils.dip2px(binding.root.context, 80f + 1)
            KLog.i(
                TAG,
                "width:${width} , maxWidth 80dp:${maxWidth}，deltaX:${deltaX},rectBgView:${rectBgView?.width}"
            )

            // Caps deltaX at the maximum width so very long drags stay in the last band.
            val deltaXInner = if (deltaX > maxWidth) maxWidth.toFloat() else deltaX

            if (rectBgView != null) {
                val params = rectBgView?.layoutParams as ConstraintLayout.LayoutParams
                //1-滑动至合格 0-不合格 -1 不适应
                if (0.0f <= deltaXInner && deltaXInner <= firstLevel) {
                    KLog.i(TAG, "第一档~deltaX:${deltaXInner},firstLevel->${firstLevel}")
                    flipDestStatus = 1
                    params.leftToLeft = R.id.radio_group
                    params.topToTop = R.id.radio_group
                    params.bottomToBottom = R.id.radio_group
                    params.rightToRight = ConstraintLayout.LayoutParams.UNSET
                } else if (firstLevel <= deltaXInner && deltaXInner <= secondLevel) {
                    KLog.i(
                        TAG,
                        "第二档~deltaX:${deltaXInner},secondLevel->${secondLevel} ，isShowNotApplicable: ${
                            (null != cacheData && cacheData?.isShowNotApplicable == 0)
                        }"
                    )
                    // With checkType 2 there is no negative slot: the second band picks unfit when
                    // it is shown and positive when it is not.
                    if (checkType == 2){
                        if (currentData?.isShowNotApplicable == 1){
                            KLog.i(TAG, "MDZJ第二档->不适应")
                            flipDestStatus = -1
                            params.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                            params.rightToRight = R.id.radio_group
                            params.topToTop = R.id.radio_group
                            params.bottomToBottom = R.id.radio_group
                        }else{
                            flipDestStatus = 1
                            params.leftToLeft = R.id.radio_group
                            params.topToTop = R.id.radio_group
                            params.bottomToBottom = R.id.radio_group
                            params.rightToRight = ConstraintLayout.LayoutParams.UNSET
                        }
                    }else{
                        val secondDistance = DensityUtils.dip2px(binding.root.context, 22f * 2 )
                        flipDestStatus = 0
                        // Otherwise the second band is negative. The highlight goes to the right
                        // edge when unfit is hidden, because negative is then the last slot, and
                        // to the centre when unfit is present.
                        if (currentData?.isShowNotApplicable == 0) {
                            KLog.i(TAG, "没有不适应，第二档靠右显示!")
                            //第二档靠右显示
                            params.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                            params.rightToRight = R.id.radio_group
                            params.topToTop = R.id.radio_group
                            params.bottomToBottom = R.id.radio_group
                        } else {
                            KLog.i(TAG, "有不适应，第二档居中显示!")
                            //第二档居中显示
                            params.leftToLeft = R.id.radio_group
                            params.topToTop = R.id.radio_group
                            params.bottomToBottom = R.id.radio_group
                            params.rightToRight = R.id.radio_group
                        }
                    }
                } else {
                    // The third band picks unfit only when it is shown. Otherwise flipDestStatus
                    // keeps whatever an earlier move set, usually 0 from the second band.
                    if (currentData?.isShowNotApplicable == 1) {
                        KLog.i(TAG, "第三档~deltaX:${deltaXInner},>->${secondLevel},maxWidth:${maxWidth}")
                        flipDestStatus = -1
                        params.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                        params.rightToRight = R.id.radio_group
                        params.topToTop = R.id.radio_group
                        params.bottomToBottom = R.id.radio_group
                    }
                }
                // The changed constraints only take effect once they are assigned back to the
                // view.
                rectBgView?.layoutParams = params
            }
        } else {
            // A short or leftward drag hides the highlight but keeps the last flipDestStatus.
            // Releasing there still applies an earlier band.
            rectBgView?.visibility = View.GONE
            return false
        }
        return true
    }

    /**
     * Ends a long-press drag: it clears the stored press, closes the popup and applies the chosen
     * slot to the row.
     */
    private fun flipUp(position: Int, data: CruiseShopDBviewListObj, binding: ItemCruiseShopSimpleBinding) {
        KLog.i(TAG, "flipUp~ pos->${position}, data.viewShopName:${data?.viewShopName}, viewStatus : ${data?.viewShopStatus}")
        mPressPointEvent = null

        if (itemPopupMenu?.isShowing == true) {
            itemPopupMenu?.dismiss()
        }
        // flipDestStatus is reset when a long press starts, so the release acts only on a target
        // set by flipMove during this gesture.
        when (flipDestStatus) {
            -1 -> {
                clickUnfit(data, binding, position)
            }
            0 -> {
                // Under checkType 2 a negative target does nothing, matching the hidden negative
                // button.
                if(checkType != 2){
                    clickError(data, binding, position)
                }
            }
            1 -> {
                clickOK(data, binding, position)
            }
            else -> {
                KLog.i(TAG, "未选择~")
            }
        }
    }

    /**
     * Marks an item negative. The radio group is first set to the button matching the current
     * status (1 → positive, 2 → none), the animation runs unless a describe jump is needed, and
     * changeItemState sends the change. A second negative action in a row on the same position
     * opens the describe page.
     */
    private fun clickError(data: CruiseShopDBviewListObj, binding: ItemCruiseShopSimpleBinding?, position: Int) {
        KLog.i(TAG, "clickError~ viewStatus : ${data?.viewShopStatus}")
        // Example: two negative actions at position 4 give counts 1 and 2, and the second opens
        // the page. An action at another position resets the count to 1.
        if (lastErrorClickPos != position) {
            errorClickCount = 1
            lastErrorClickPos = position
        } else {
            errorClickCount++
        }
        // An item already at status 0 is not changed, but the count above still increases, so a
        // second tap on a negative item opens the describe page.
        if (data.viewShopStatus != 0) {
            when (data?.viewShopStatus) {
                1 -> {
                    binding?.radioGroup?.check(R.id.positive_rb)
                }
                2 -> {
                    binding?.radioGroup?.check(-1)
                }
            }
            if (!CruiseModelUtils.needJumpSayNew(data, 0, checkType, configSnap)) {
                CruiseModelUtils.startRotateAnimation(binding?.negativeRb, binding)
            }

            changeItemState(false, position, R.id.negative_rb, data)
        }
        KLog.i(TAG, "clickError~ errorClickCount:${errorClickCount} , 是否需要跳转说一说 : ${CruiseModelUtils.needJumpSayNew(data, 0, checkType, configSnap)}")
        // The counters reset, so a third tap starts a new pair instead of opening the page again.
        if (!CruiseModelUtils.needJumpSayNew(data, 0, checkType, configSnap) && errorClickCount >= 2) {
            KLog.i(TAG, "双击不合格弹出说一说页面.")
            errorClickCount = 0
            lastErrorClickPos = -1
            data?.let {
                // The describe page gets a copy of the item's pictures, which is empty when there
                // are none.
                val stateData = arrayListOf<CruiseShopParentListPic>()
                if (!ListUtils.isEmpty(data.pictureList)) {
                    data.pictureList?.let {
                        for (gItem in it) {
                            stateData.add(gItem)
                        }
                    }
                }
                gotoPhotoAction(it, position, -1, it.description
                        ?: "", data.viewShopStatus, stateData, false, true)
            }
        }
    }

    /**
     * Marks an item positive. The radio group is first set to match the current status (0 →
     * negative, 2 → none). Nothing changes when the status is already 1, and there is no
     * double-tap counting.
     */
    private fun clickOK(data: CruiseShopDBviewListObj, binding: ItemCruiseShopSimpleBinding?, position: Int) {
        KLog.i(TAG, "clickOK~ pos:${position} -> ${data?.viewShopName}, viewStatus : ${data?.viewShopStatus}")
        if (data.viewShopStatus != 1) {
            when (data?.viewShopStatus) {
                2 -> {
                    binding?.radioGroup?.check(-1)
                }
                0 -> {
                    binding?.radioGroup?.check(R.id.negative_rb)
                }
            }
            if (!CruiseModelUtils.needJumpSayNew(data, 1, checkType, configSnap)) {
                CruiseModelUtils.startRotateAnimation(binding?.positiveRb, binding)
            }

            changeItemState(false, position, R.id.positive_rb, data)
        }
    }

    /**
     * Marks an item not applicable. It follows the same pattern as clickOK and does nothing when
     * the status is already -1.
     */
    private fun clickUnfit(data: CruiseShopDBviewListObj, binding: ItemCruiseShopSimpleBinding?, position: Int) {
        if (data.viewShopStatus != -1) {
            KLog.i(TAG, " viewStatus : ${data?.viewShopStatus}")
            when (data?.viewShopStatus) {
                -1 -> {
                    binding?.radioGroup?.check(R.id.unfit_rb)
                }
                1 -> {
                    binding?.radioGroup?.check(R.id.positive_rb)
                }
                0 -> {
                    binding?.radioGroup?.check(R.id.negative_rb)
                }
                2 -> {
                    binding?.radioGroup?.check(-1)
                }
            }
            if (!CruiseModelUtils.needJumpSayNew(data, -1, checkType, configSnap)) {
                CruiseModelUtils.startRotateAnimation(binding?.unfitRb, binding)
            }
            changeItemState(false, position, R.id.unfit_rb, data)
        }
    }

    /**
     * Shows the more menu through CruiseModelUtils and routes the chosen entry to clickMoreButton.
     * data must be non-null, or !! throws. A null allowCase counts as false and a null
     * allowExternalSharing as true.
     */
    private fun showItemMorePopupWindow(view: View, itemPosition: Int, data: CruiseShopDBviewListObj?,
                                        photoGridAdapter: BaseRecyclerViewAdapter<CruiseShopParentListPic>?,
                                        checkType: Int) {
        KLog.i(TAG, "showItemMorePopupWindow,pos->" + itemPosition + "~" + view)
        CruiseModelUtils.showItemMorePopupWindow(mContext, viewModelType, view, itemPosition, data!!, photoGridAdapter,
            checkType, false, allowCase ?: false, allowExternalSharing ?: true) { bean: CruiseOperateBean?,
                                                                    pos: Int,
                                                                    data1: CruiseShopDBviewListObj,
                                                                    adapter: BaseRecyclerViewAdapter<CruiseShopParentListPic>? ->
            clickMoreButton(bean, pos, data1, adapter)
        }
    }

    /**
     * Shows the score popup through PatrolUtils. The window is created when needed and set back to
     * null on dismiss; data must be non-null.
     */
    private fun showScorePopupWindow(view: View, itemPosition: Int, data: CruiseShopDBviewListObj?) {
        KLog.i(TAG, "showScorePopupWindow,pos->" + itemPosition + "~" + view)
        val scoreView = View.inflate(mContext, R.layout.popup_cruise_shop_scorepro, null)
        if (scorePopupWindow == null) {
            scorePopupWindow = KeyboardAwarePopupWindow(view.context, scoreView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true).apply {
                isOutsideTouchable = true
            }
            scorePopupWindow?.isFocusable = true
            scorePopupWindow?.setBackgroundDrawable(ColorDrawable(0))
            scorePopupWindow?.animationStyle = R.style.PopupAnimation
            scorePopupWindow?.setOnDismissListener {
                scorePopupWindow = null
            }
        }
        PatrolUtils.showScorePopupWindow(view, itemPosition, data!!, callback, scoreView, mContext, scorePopupWindow, isTemplate(), isOperate)
    }

    /**
     * Runs the chosen more-menu entry. currentPosition and cacheData are updated first, because
     * the share, delete and problem branches read cacheData, not data.
     */
    private fun clickMoreButton(menu: CruiseOperateBean?, position: Int, data: CruiseShopDBviewListObj?,
                                photoGridAdapter: BaseRecyclerViewAdapter<CruiseShopParentListPic>?) {
        KLog.i(TAG, "position->" + position + " , clickMoreButton~" + menu?.name + "，" + data?.viewShopName.toString() + ",type:" + menu?.type.toString())
        currentPosition = position
        cacheData = data
        when (menu?.type) {
            CruiseOperateType.TYPE_PROBLEM_DESC -> {
                // filterNotNull drops null entries from the adapter list, and a null adapter gives
                // an empty list.
                data?.let { gotoPhotoAction(it, position, -1, it.description ?: "", it.viewShopStatus, ArrayList(photoGridAdapter?.list?.filterNotNull() ?: emptyList()),
                    false, true) }
                if (0 == checkType) {
                    // 拍照描述
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION.pageName, BuriedPointEventType.Click)
                    }
                } else {
                    // 远程-拍照描述
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, EventTrackRemoteCruise.BP_REMOTE_DESCRIPTION.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_DESCRIPTION.pageName, BuriedPointEventType.Click)
                    }
                }

            }
            CruiseOperateType.TYPE_CHOOSE_PHOTO_GALLERY -> {
                data?.let { quickPhotoAction(it, position, -1, it.description ?: "", it.viewShopStatus, ArrayList(photoGridAdapter?.list?.filterNotNull() ?: emptyList()),
                    false, false, false, CruiseOperateType.TYPE_CHOOSE_PHOTO_GALLERY) }
                if (0 == checkType) {
                    // 巡店相册
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_ALBUM.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_ALBUM.pageName, BuriedPointEventType.Click)
                    }
                } else {
                    // 远程 - 上传相册
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, EventTrackRemoteCruise.BP_REMOTE_ALBUM_UPLOAD.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_ALBUM_UPLOAD.pageName, BuriedPointEventType.Click)
                    }
                }

            }
            CruiseOperateType.TYPE_CHOOSE_PHOTO_TEMP -> {
                data?.let { quickPhotoAction(it, position, -1, it.description ?: "", it.viewShopStatus, ArrayList(photoGridAdapter?.list?.filterNotNull() ?: emptyList()),
                    false, false, false, CruiseOperateType.TYPE_CHOOSE_PHOTO_TEMP) }
                if (0 == checkType) {
                    // 拍摄模板
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_TEMP_PHOTO.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_TEMP_PHOTO.pageName, BuriedPointEventType.Click)
                    }
                } else {
                    // 远程 - 模板上传
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_UPLOAD.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO_UPLOAD.pageName, BuriedPointEventType.Click)
                    }
                }
            }
            CruiseOperateType.TYPE_TAKE_PHOTO -> {
                data?.let { quickPhotoAction(it, position, -1, it.description ?: "", it.viewShopStatus, ArrayList(photoGridAdapter?.list?.filterNotNull() ?: emptyList()),
                    false, true) }
                if (0 == checkType) {
                    // 拍摄问题
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_PHOTO.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_PHOTO.pageName, BuriedPointEventType.Click)
                    }
                } else {
                    // 远程 - 拍摄问题
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, EventTrackRemoteCruise.BP_REMOTE_PHOTO.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_PHOTO.pageName, BuriedPointEventType.Click)
                    }
                }

            }
            CruiseOperateType.TYPE_UNFIT -> {
                // Uses cacheBinding, which the more-button listener set to this row's binding
                // before showing the menu.
                data?.let { clickUnfit(it, cacheBinding, position) }
                if (0 == checkType) {
                    // 不适用
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_UNAPPLICABLE.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_UNAPPLICABLE.pageName, BuriedPointEventType.Click)
                    }
                } else {
                    // 远程 - 不适用
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, EventTrackRemoteCruise.BP_REMOTE_UNAPPLICABLE.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_UNAPPLICABLE.pageName, BuriedPointEventType.Click)
                    }
                }
            }
            CruiseOperateType.TYPE_SCORE_RULE -> {
                // 打分规则
                callback?.onShowRuleDescription(data)
                if (0 == checkType) {
                    // 打分规则
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_SCORE_RULE.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_SCORE_RULE.pageName, BuriedPointEventType.Click)
                    }
                } else {
                    // 远程 - 打分规则
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, EventTrackRemoteCruise.BP_REMOTE_SCORE_RULE.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_SCORE_RULE.pageName, BuriedPointEventType.Click)
                    }
                }

            }
            CruiseOperateType.TYPE_STANDARD -> {
                // 正确提醒
                callback?.onShowStandardPicture(data?.viewShopId, data?.standard, data?.hasIssueLight ?: false)
                if (0 == checkType) {
                    // 正确提醒
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_STANDARD.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_STANDARD.pageName, BuriedPointEventType.Click)
                    }
                } else {
                    // 远程 - 正确提醒
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, EventTrackRemoteCruise.BP_REMOTE_STANDARD.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_STANDARD.pageName, BuriedPointEventType.Click)
                    }
                }
            }
            // Shares the item name, a newline and the description, or nothing after the newline
            // when the description is empty. For example, name "A" with no description gives
            // "A\n".
            CruiseOperateType.TYPE_SHARE -> {
                // 分享
                callback?.onShare(cacheData?.viewShopId, cacheData?.viewShopName + "\n" +
                        if (!TextUtils.isEmpty(cacheData?.description)) cacheData?.description else "")
            }
            CruiseOperateType.TYPE_CASE_ANALYSIS -> {
                // 聊聊
                callback?.onCaseAnalysis(currentPosition, data)
            }
            // Asks the callback to clear messages, passing an empty id when there is no cached
            // item.
            CruiseOperateType.TYPE_DELETE -> {
                //清空消息
                callback?.onDeleteMessageAction(currentPosition, cacheData?.viewShopId ?: "",
                    cacheData?.description)
                if (0 == checkType) {
                    // 清空消息
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_CLEAR.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_MORE_CLEAR.pageName, BuriedPointEventType.Click)
                    }
                } else {
                    // 远程 - 清空消息
                    mContext?.let {
                        WDZBuriedPointManager.getInstance().addPoint(it, EventTrackRemoteCruise.BP_REMOTE_CLEAR.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_CLEAR.pageName, BuriedPointEventType.Click)
                    }
                }

            }
            CruiseOperateType.TYPE_PROBLEM -> {
                // A missing id, name or description is sent as an empty string, and a missing
                // rule list as an empty list.
                callback?.onSendProblemAction(cacheData?.viewShopId ?: "", cacheData?.viewShopName
                    ?: "", cacheData?.rulesBoList ?: emptyList(), cacheData?.description ?: "")
            }
            else -> {
                KLog.i(TAG, "clickMoreButton~未知操作！")
            }
        }
    }

    /**
     * Checks the pictures chosen for AI replacement before the event is sent. It shows a toast and
     * returns false when the picture limit, the required picture or video counts, or a required
     * description is not met.
     */
    private fun canSyncAiPictureReplacement(activity: FragmentActivity, pictures: List<CruiseShopParentListPic>): Boolean {
        // Without a cached item there is nothing to check against, so the replacement is refused.
        val data = cacheData ?: return false
        var remainCount = data.pictureList?.size ?: 0
        // The picture being replaced no longer counts
        if (deletePicIndex >= 0 && deletePicIndex < remainCount) {
            remainCount--
        }
        // The sum equals the larger of remainCount and pictures.size. Example: 10 pictures with
        // index 2 replaced gives remainCount 9; with 10 chosen pictures the total is 9 + 1 = 10,
        // within the limit of 30.
        if (remainCount + (pictures.size - remainCount).coerceAtLeast(0) > 30) {
            ToastUtil.showToast(activity, R.string.most_choose_three_pictures)
            return false
        }
        val viewShopStatus = data.viewShopStatus
        // Counts are checked only when the current status needs pictures. Both missing gives one
        // combined toast; otherwise the toast names whichever count is short.
        if (PatrolUtils.isNeedPicUpLoad(data.needUpPicture, viewShopStatus)) {
            val pictureCountSatisfied = data.isRequiredPictureCountSatisfied(pictures)
            val videoCountSatisfied = data.isRequiredVideoCountSatisfied(pictures)
            if (!pictureCountSatisfied && !videoCountSatisfied) {
                ToastUtil.showToast(
                    activity,
                    activity.getString(
                        R.string.task_at_least_upload_picture_video,
                        data.getPictureCount(pictures),
                        data.requiredPicturesNums,
                        data.getVideoCount(pictures),
                        data.requiredVideosNums
                    )
                )
                return false
            }
            if (!pictureCountSatisfied) {
                ToastUtil.showToast(
                    activity,
                    activity.getString(
                        R.string.task_at_least_upload_picture,
                        data.getPictureCount(pictures),
                        data.requiredPicturesNums
                    )
                )
                return false
            }
            if (!videoCountSatisfied) {
                ToastUtil.showToast(
                    activity,
                    activity.getString(
                        R.string.task_at_least_upload_video,
                        data.getVideoCount(pictures),
                        data.requiredVideosNums
                    )
                )
                return false
            }
        }
        // Blank means empty or only whitespace, which is stricter than the isEmpty check used in
        // onDetailRulesChange.
        if (PatrolUtils.isDescRequiredNew(data.desConfig, viewShopStatus) && StringUtils.isBlank(data.description)) {
            ToastUtil.showToast(activity, R.string.cruise_shop_input_error_hint)
            return false
        }
        return true
    }

    /**
     * Opens the action dialog for one picture. The row, picture index and item are stored first,
     * because the reused dialog's listener reads them when an entry is clicked.
     */
    internal fun showMorePicDialog(position: Int, picIndex: Int, data: CruiseShopDBviewListObj?, binding: ItemCruiseShopSimpleBinding?) {
        KLog.i(TAG, "showMorePicDialog~position:" + position + " , picIndex:" + picIndex)
        currentPosition = position
        deletePicIndex = picIndex
        cacheData = data
        if (picMoreDialog == null) {
            // Entry types: 0 saves to the album, 1 deletes the picture, 2 opens the AI replacement
            // dialog. Any other type does nothing.
            picMoreDialog = SimpleAlertDialog(mContext as FragmentActivity, object : SimpleAlertDialog.OnItemClickListener {
                override fun onItemClick(position: Int, bean: SimpleListBean) {
                    if ((bean != null && bean.type == 0)) {
                        // 保存到本地
                        if (callback != null)
                            callback?.saveToAlbum(currentPosition, deletePicIndex)
                    } else if ((bean != null && bean.type == 1)) {
                        // 删除图片
                        KLog.i(TAG, "delete：position:" + currentPosition + " , id:" + cacheData?.viewShopId + ",desc :" + cacheData?.description)
                        if (callback != null)
                            callback?.onPicDelete(currentPosition, deletePicIndex)
                    } else if (bean?.type == 2) {
                        // AI图片替换
                        (mContext as? FragmentActivity)?.let { activity ->
                            AiEventPictureReplaceDialog(
                                activity,
                                cacheData?.viewShopId,
                                shopId,
                                shopName,
                                createTime,
                                cacheData?.pictureList,
                                deletePicIndex
                            ) { pictures ->
                                if (!canSyncAiPictureReplacement(activity, pictures)) return@AiEventPictureReplaceDialog

                                // The replacement event is posted only after
                                // canSyncAiPictureReplacement passes. It carries the item id, or
                                // an empty id when none is cached, and the chosen pictures.
                                EventBus.getDefault().post(
                                    AiPictureReplaceEvent(
                                        cacheData?.viewShopId ?: "",
                                        pictures
                                    )
                                )
                            }.show()
                        }
                    }
                }
            })
        }
        // 使用新的图片更多选项列表方法
        val picNewList = CruiseModelUtils.getPicMoreNewList(data, binding?.root?.context, deletePicIndex, checkType).toMutableList()
        // AI-unqualified items get the replace entry, type 2, added at the top of the list built
        // by CruiseModelUtils.
        if (data?.aiUnqualifiedFlag == 1) {
            picNewList.add(
                0, SimpleListBean(
                    R.drawable.ico_switch40_black, binding?.root?.context?.getString(R.string.cruise_replace_picture), false, 2
                )
            )
        }
        picMoreDialog?.setDataList(picNewList)
        picMoreDialog?.show()
    }

    /**
     * Sends a status change through CruiseModelUtils. It does nothing while netLock is set, and it
     * marks the item with the current template flag before sending.
     */
    private fun changeItemState(isRules: Boolean, position: Int, checkedId: Int, data: CruiseShopDBviewListObj) {
        KLog.i(TAG, "changeItemState : position: " + position + " ,isRules:" + isRules + "~ ,netLock:" + netLock)
        if (netLock) return
        data.isTemplate = isTemplate()
        CruiseModelUtils.changeItemStateNew(isRules, position, checkedId, checkType, data, configSnap, isTemplate(), data.autoCapture == 1, callback)
    }

    /**
     * Opens the describe and photo page through CruiseModelUtils, or does nothing while netLock is
     * set. The optional rule changes are copied into a mutable list, and null stays null.
     */
    private fun gotoPhotoAction(data: CruiseShopDBviewListObj, position: Int, rulePosition: Int, description: String, destStatus: Int, photoList: ArrayList<CruiseShopParentListPic>,
                                isAuto: Boolean, isFromCamera: Boolean = false,
                                isRuleChecked: Boolean = false, _changeRuleList: List<CruiseRulesBo>? = null,
                                action: Int = 0, changeItems: ArrayList<ScoreOptions>? = null) {
        KLog.i(TAG, "gotoPhotoAction(rulePosition:" + rulePosition + " , isCheck:" + isRuleChecked + " ,isAuto:" + isAuto + ")~")
        if (netLock) return
        CruiseModelUtils.gotoPhotoAction(data, position, rulePosition, description, destStatus, photoList, callback, isTemplate(), configSnap, isAuto,  isFromCamera, isRuleChecked, _changeRuleList?.toMutableList(), action, changeItems)
    }

    /**
     * Opens the quick photo flow through CruiseModelUtils. Like gotoPhotoAction, it does nothing
     * while netLock is set.
     */
    private fun quickPhotoAction(data: CruiseShopDBviewListObj, position: Int, rulePosition: Int, description: String, destStatus: Int, photoList: ArrayList<CruiseShopParentListPic>,
                                 isAuto: Boolean, isFromCamera: Boolean = false,
                                 isRuleChecked: Boolean = false, operateType: CruiseOperateType? = null) {
        KLog.i(TAG, "quickPhotoAction(rulePosition:" + rulePosition + " , isFromCamera:" + isFromCamera + ")~")
        if (netLock) return
        CruiseModelUtils.quickPhotoAction(data, position, rulePosition, description, destStatus, photoList, callback, isTemplate(), configSnap, isAuto, isFromCamera, isRuleChecked, operateType)
    }

    /**
     * Opens the problem detail page. A JumpBean is added only when both id and type are non-null;
     * otherwise the !! throws, the exception is caught, and the page opens with an empty list.
     */
    private fun startProblem(rootId: String?, type: Int?) {
        val datalist = ArrayList<JumpBean>()
        try {
            datalist.add(JumpBean(rootId!!, type!!))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val intent = Intent(mContext, ProblemDetailNewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("INTENT_ROOT_ID_TAG", rootId)
        bundle.putSerializable("data", datalist)
        intent.putExtras(bundle)
        // The scene transition needs mContext to be a FragmentActivity; any other context throws
        // ClassCastException.
        mContext?.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext as FragmentActivity).toBundle())
    }

    /**
     * Returns true when exactly one rule has status 0 and it is the rule at rulePosition. Example:
     * statuses [1, 0, 1] at position 1 gives true. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    private fun isLastCheckItem(rulePosition: Int, data: CruiseShopDBviewListObj?): Boolean {
        var uncheckCount = 0
        if (data?.rulesBoList != null)
            for (bo in data.rulesBoList) {
                if (bo.status == 0) uncheckCount++
            }
        val ruleBo = data?.rulesBoList?.get(rulePosition)
        return uncheckCount == 1 && ruleBo != null && (ruleBo.status == 0)
    }

    /**
     * Indexes 1, 2 and 3 give the day before yesterday, yesterday and today; any other index gives
     * an empty string.
     */
    internal fun getDateString(index: Int): String? {
        return when (index) {
            1 -> mContext?.getString(R.string.before_yesterday)
            2 -> mContext?.getString(R.string.yesterday)
            3 -> mContext?.getString(R.string.today)
            else -> ""
        }
    }

    /** 更新搜索框文本 */
    fun updateSearchText(text: String) {
        // The listener is removed while the text is set, so a change made in code does not trigger
        // onSearch. It is then attached again with the same behaviour as in
        // onBindRealHeaderViewHolder.
        currentSearchEditText?.let {
            it.setOnXEditTextChangedListener(null)  // 临时解除监听
            it.setXEditTextContent(text)
            it.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
                override fun afterTextChanged(s: Editable?) {
                    callback?.onSearch(s.toString())
                    it.postDelayed({ it.xEditText.requestFocus() }, 250)
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    /**
     * 设置页码变化监听器（Lambda简化版）
     */
    fun setOnPageChangedListener(listener: (Int) -> Unit) {
        // Wraps the function in an OnPageChangedListener and replaces any listener set earlier.
        this.onPageChangedListener = object : OnPageChangedListener {
            override fun onPageChanged(page: Int) {
                listener(page)
            }
        }
    }

    /**
     * 设置显示模式
     * @param mode 显示模式
     */
    fun setDisplayMode(mode: CruiseDisplayMode) {
        // Only onBindHeaderFloatingView reads this mode here; SINGLE_CARD stops it from binding.
        mDisplayMode = mode
    }

    /**
     * 获取当前显示模式
     */
    fun getDisplayMode(): CruiseDisplayMode? {
        return mDisplayMode
    }

    /**
     * 绑定单卡片类目项
     *
     * 设置类目名称、完成进度，并绑定点检项列表。
     *
     * @param binding 单卡片布局Binding
     * @param item 分组项
     * @param position 分组位置
     */
    fun bindSingleCardItem(binding: LayoutSingleCardItemBinding, item: ElemeGroupedItem, position: Int) {
        // The category name hides when the header is empty. Progress shows completed over total,
        // for example "3/5".
        if(item.header.isNullOrEmpty()){
            binding.categoryName.visibility=View.GONE
        }else {
            binding.categoryName.text = item.header
            binding.categoryName.visibility = View.VISIBLE
        }
        val completeStr="${item.completeCount}/${item.dbViewShopNum}"
        binding.categoryProgress.text = completeStr
        bindDetailContent(binding, item)
        KLog.d(TAG, "bindSingleCardItem: position=$position, category=${item.header}, complete=$completeStr")
    }

    /**
     * 绑定明细内容
     */
    private fun bindDetailContent(binding: LayoutSingleCardItemBinding, item: ElemeGroupedItem) {
        val shopList = item.info?.let { listOf(it) }?:emptyList()
        KLog.d(TAG, "bindDetailContent: 绑定 ${shopList.size} 个点检项")
    }

    /**
     * 获取单卡片滚动管理器
     */
    fun getSingleCardScrollManager(): SingleCardScrollManager? {
        // Returns null until a scroll manager has been assigned.
        return singleCardScrollManager
    }

    /**
     * 滚动到指定页（单卡片模式使用）
     */
    fun scrollToSingleCardPage(page: Int) {
        // Does nothing while no scroll manager is set.
        singleCardScrollManager?.scrollToPage(page)
    }

    /**
     * 获取分页滑动状态
     * @return 当前页面索引
     */
    fun getCurrentSingleCardPage(): Int = singleCardScrollManager?.currentPage ?: 0
}
