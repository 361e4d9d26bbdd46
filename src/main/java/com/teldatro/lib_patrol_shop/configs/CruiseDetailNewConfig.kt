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

class CruiseDetailNewConfig(
    activity: FragmentActivity,
    shopId: Int,
    private val shopName: String,
    checkType: Int,
    callback: CruiseDetailAdapter.ICruiseDetailActionCallback?
) : CruiseRightConfig(activity, shopId, checkType, callback) {
    private val TAG = "CruiseDetailNewConfig"

    companion object {
        const val VIEW_TYPE_CHECK_LIST = 16
        const val VIEW_TYPE_CATEGORY = 17
        const val VIEW_TYPE_FOOT = 18
        const val VIEW_TYPE_INTROSPECTION = 19
        const val VIEW_TYPE_CHECK_LIST_ERROR = 32
    }

    private val MIN_DISTANCE = 5
    private var mPreviousX = 0f
    private var mPressPointEvent: MotionEvent? = null
    private var deletePicIndex = -1
    internal val cruiseExecuteDateList: MutableList<CruiseExecuteDate> = mutableListOf()
    private var currentSearchEditText: XEditText? = null
    private var cacheRuleAdapter: CruiseShopRulesNewAdapter? = null
    private var rectBgView: View? = null
    private var itemPopupMenu: PopupWindow? = null
    private var scorePopupWindow: KeyboardAwarePopupWindow? = null
    private var picMoreDialog: SimpleAlertDialog? = null
    private var cacheData: CruiseShopDBviewListObj? = null
    private var cacheBinding: ItemCruiseShopSimpleBinding? = null
    private var currentPosition = -1
    var createTime: String? = null
    private var lastErrorClickPos = -1
    private var errorClickCount = 0
    private var mDisplayMode = CruiseDisplayMode.CLASSIC
    private var currentData: CruiseShopDBviewListObj? = null

    // 单卡视图相关
    private var onPageChangedListener: OnPageChangedListener? = null
    private var singleCardAdapter: CruiseSingleCardAdapter? = null
    private var singleCardScrollManager: SingleCardScrollManager? = null
    private var horizontalRecyclerView: RecyclerView? = null
    private var touchEventManager = TouchEventManager()
    private var flipDestStatus = 2

    fun setOnPageChangedListener(listener: OnPageChangedListener?) {
        this.onPageChangedListener = listener
    }

    /**
     * View model types 10 and 12 hide the template row in the real header.
     */
    private fun isCompactCardMode(): Boolean {
        return viewModelType == 10 ||
            viewModelType == 12
    }

    /**
     * Type 12 uses the single-card layout; every other type uses the simple item layout.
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

    public override fun onBindViewHolder(holder: LinkageSecondaryViewHolder?, item: BaseGroupedItem<CruiseShopDBviewListObj>?) {
        KLog.i(TAG, "onBindViewHolder")

        val obj = item?.info

        holder?.mConvertView?.let {
            // The binding here must match the layout chosen in getLinearLayoutId, which also keys
            // on type 12; binding the other class to this view would fail.
            if (viewModelType == 12) {
                val binding = LayoutSingleCardItemBinding.bind(it)
                initSingleCardData(binding, item, holder.absoluteAdapterPosition)
                if (it is NestedScrollView) {
                    // isTop is true when the card cannot scroll further up; canScrollContent is
                    // true when it can scroll in either direction. Both are passed for every touch
                    // action.
                    it.setOnTouchListener { view, motionEvent ->
                        val canScrollContent = view.canScrollVertically(-1) || view.canScrollVertically(1)
                        KLog.i(TAG, "singleCard#nestedTouch action:${motionEvent?.actionMasked}, x:${motionEvent?.rawX}, y:${motionEvent?.rawY}, isTop:${!view.canScrollVertically(-1)}, canScrollContent:${canScrollContent}")
                        callback?.onSingleCardNestedScrollTouch(
                            motionEvent,
                            isTop = !view.canScrollVertically(-1),
                            canScrollContent = canScrollContent
                        )
                        // Returning false leaves the touch unconsumed, so the NestedScrollView
                        // still scrolls; the callback only observes each event.
                        false
                    }
                }
            } else {
                val binding = ItemCruiseShopSimpleBinding.bind(it)
                initData(binding, obj, holder.absoluteAdapterPosition)
            }
        }
    }

    public override fun onBindRealHeaderViewHolder(holder: LinkageSecondaryHeaderViewHolder?, item: BaseGroupedItem<CruiseShopDBviewListObj>?) {

        holder?.getView<ConstraintLayout>(R.id.temaplate_cl)?.let {
            it.isVisible = !isCompactCardMode()
        }

        // The safe cast gives null for other item types. The name then falls back to the default,
        // and the switch button stays visible.
        val templateObj = item as? ElemeGroupedItem

        KLog.i(TAG, "onBindRealHeaderViewHolder~templateId:${templateObj?.id}, template name:${templateObj?.header}!~")

        var tempName = templateObj?.header

        // A missing or empty template name falls back to the default category label and the list
        // icon.
        if (tempName.isNullOrEmpty()) {
            tempName = holder?.mConvertView?.context?.getString(R.string.cruise_easy_category_item)

            var drawableLeft = mContext?.resources?.getDrawable(R.drawable.ico_list_2)
            drawableLeft?.let {
                // setCompoundDrawables draws nothing unless bounds are set, so the intrinsic size
                // is applied first.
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
            KLog.i(TAG, "click header view~")
            callback?.onSwitchTemplate()
        }

        (holder?.getView<XEditText>(R.id.et_screen_text_word) as XEditText).let {
            it.isVisible = isShowSearch
            it.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    callback?.onSearch(s.toString())
                    // After each text change onSearch runs first, then the field asks for focus
                    // again 250 ms later.
                    it.postDelayed({
                        it.xEditText.requestFocus()
                    }, 250)
                }
            })
            // Holds the search field from the most recently bound real header, replacing any
            // earlier one.
            currentSearchEditText = it
        }


    }

    public override fun onBindHeaderViewHolder(holder: LinkageSecondaryHeaderViewHolder?, item: BaseGroupedItem<CruiseShopDBviewListObj>?) {

        val scoreTv = holder?.itemView?.findViewById<TextView>(R.id.score_tv)
        val totalScoreTv = holder?.itemView?.findViewById<TextView>(R.id.total_score_tv)
        // Precondition: the item must be an ElemeGroupedItem; a null or other item throws here.
        val item = item as ElemeGroupedItem

        // 特殊逻辑适配（推荐问题单独处理）
        if (item.isHeader || item.isRealHeader) {
            // The recommend group is found by comparing its header with the localized string. It
            // shows completeCount2/dbViewShopNum2 with no score, and the early return stops the
            // common header text below from overwriting it.
            if (item.header == mContext?.getString(R.string.recommend_check_new)) {
                (holder?.getView<TextView>(R.id.secondary_header) as TextView).text =
                    item.header + "(${item.completeCount2}/${item.dbViewShopNum2})"

                KLog.i(TAG,"推荐数据："+ item.header + "(${item.completeCount2}/${item.dbViewShopNum2})")

                scoreTv?.isVisible = false
                totalScoreTv?.isVisible = false

                return  // 提前终止逻辑
            }
        }

        // A scoreType of "2" hides both score views; any other value, including null, shows them.
        if (item.scoreType != "2") {
            scoreTv?.isVisible = true
            totalScoreTv?.isVisible = true

            if (item.isHeader || item.isRealHeader) {
                // With maskScore the score shows as "*". For example, score 8 and total 10 give
                // "[8" and "/10 " plus the score_evaluate text and "]". The sub-item branch adds
                // no space before the unit.
                scoreTv?.text = "[" + if (configSnap?.maskScore == true) "*" else item.score
                totalScoreTv?.text = "/" + item.totalScore.let { "$it " + scoreTv?.context?.getString(R.string.score_evaluate) + "]" }
            } else {
                scoreTv?.text = "["+ if (configSnap?.maskScore == true) "*" else item.info?.parentScore
                totalScoreTv?.text = "/" + item.info?.parentTotalScore.let {
                    "$it" + scoreTv?.context?.getString(R.string.score_evaluate) + "]"
                }
            }

        } else {
            scoreTv?.isVisible = false
            totalScoreTv?.isVisible = false
        }

        // The header ends with completed/total counts, e.g. a group with 3 of 5 done reads
        // "name(3/5)".
        KLog.i(TAG, "${holder?.absoluteAdapterPosition}" + " -> title str:" + item.header)
        (holder?.getView<TextView>(R.id.secondary_header) as TextView).text = item.header + "(${item.completeCount}/${item.dbViewShopNum})"
    }

    interface OnPageChangedListener {
        fun onPageChanged(page: Int)
    }

    // 触摸事件管理器
    inner class TouchEventManager {
        private var initialX = 0f
        private var initialY = 0f
        private var isVerticalDrag = false
        private var isHorizontalDrag = false
        private var isDragging = false

        /**
         * The drag direction is decided once per gesture, at the first move where horizontal
         * travel beats vertical travel and exceeds the touch slop. For example, with a slop of 8
         * px, dx 12 and dy 5 counts as horizontal.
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
                            // The event is then rewritten to ACTION_CANCEL in place, so any later
                            // handler of this same event sees a cancel.
                            isHorizontalDrag = true
                            isDragging = true
                            // 拦截事件，不传递给父recycleView
                            event.action = MotionEvent.ACTION_CANCEL
                        }
                    }
                }
                // Up or cancel clears the drag state, and the next down resets it as well.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isHorizontalDrag = false
                    isDragging = false
                }
            }
        }
    }
}
