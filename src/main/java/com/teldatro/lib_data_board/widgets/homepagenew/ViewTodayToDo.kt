/*
 * Builds a card that shows today's date, a vertical list of pending to-do items and a horizontal,
 * snapping carousel of recommended items. Every constructor inflates the binding and wires both
 * adapters, the click handlers and the scroll listener. updateData then fills the count badge,
 * chooses which list or empty-state tip is visible, and starts or stops auto-scrolling.
 * Auto-scroll runs on a Handler supplied from outside, so setHandler must be called before
 * updateData for the carousel to move. mCurrentItem is shared: the runnable moves it forward, and
 * the scroll listener resets it when the user's scroll settles.
 */
package com.teldatro.lib_data_board.widgets.homepagenew

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.PendingTodoMsgBean
import com.teldatro.enums.MessageEnum
import com.teldatro.enums.MessageNotify
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.lib_data_board.R
import com.teldatro.lib_data_board.databinding.ItemSmartRecommendBinding
import com.teldatro.lib_data_board.databinding.ItemTodayTodoBinding
import com.teldatro.lib_data_board.databinding.ViewTodayTodoBinding
import com.teldatro.lib_data_board.model.TodayTodoModel
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.PendingSwitchUtils
import com.teldatro.utils.StringUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewTodayToDo : LinearLayout {
    /**
     * Assigned in initView, which every constructor calls first, so it is ready before any other
     * member runs.
     */
    lateinit var binding: ViewTodayTodoBinding
    private var adapter: BaseBindingAdapter<ItemTodayTodoBinding, PendingTodoMsgBean>? = null
    /**
     * Its itemCount is read both by the auto-scroll runnable and by its own convert, which sizes
     * cards by item count.
     */
    internal var adapterRecommend: BaseBindingAdapter<ItemSmartRecommendBinding, PendingTodoMsgBean>? = null
    /**
     * Only the darkStyle constructor sets this, and it does so before initView reads it; the other
     * constructors leave it false.
     */
    private var darkStyle: Boolean = false
    /**
     * Index of the carousel item the runnable scrolls to next.
     */
    internal var mCurrentItem: Int = 0
    /**
     * Stays null until setHandler is called; every use goes through a safe call, so without a
     * handler the carousel never auto-advances.
     */
    internal var mHandler: Handler? = null
    fun setHandler(handler: Handler){
        mHandler = handler
    }
    // Advances the recommendation carousel every 3 seconds, wrapping back to the first item
    private val mRunnable = object : Runnable {
        override fun run() {
            // With 4 items the last index is 3, so the sequence is 0→1→2→3→0; if adapterRecommend
            // is null the comparison is against 0.
            if (mCurrentItem == (adapterRecommend?.itemCount?.minus(1) ?: 0)) {
                mCurrentItem = 0
            } else {
                mCurrentItem++
            }
            binding.vpSmartRecommend.smoothScrollToPosition(mCurrentItem)
            // Reposts itself, so the loop keeps running until updateData removes the callback.
            mHandler?.postDelayed(this, 3000)
        }

    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Sets darkStyle before calling initView, because initView applies dark colours only when the
     * flag is already true.
     */
    constructor(context: Context, darkStyle: Boolean) : super(context) {
        this.darkStyle = darkStyle
        initView(context)
    }

    private fun initView(context: Context) {
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = ViewTodayTodoBinding.inflate(LayoutInflater.from(context), this, true)
        // Only the dark branch sets colours; light styling comes from the layout resources, since
        // the view is styled once at construction.
        if (darkStyle) {
            binding.llTodoParent.setBackgroundResource(R.drawable.shape_bg_r13_1a1a1a)

            binding.tvDay.setTextColor(ContextCompat.getColor(context, R.color.color_FFE6E6E6))
            binding.tvDay.setBackgroundResource(R.drawable.bg_radius_4_333333)

            binding.tvWeek.setTextColor(ContextCompat.getColor(context, R.color.color_FFE6E6E6))
            binding.tvWeek.setBackgroundResource(R.drawable.bg_radius_4_333333)

            binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_FFE6E6E6))
            binding.tvDate.setBackgroundResource(R.drawable.bg_radius_4_333333)

            binding.clSmartRecommend.setBackgroundResource(R.drawable.bg_262626_radius_14)

            binding.tvTodayTodoFinishTip.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_EE1A1A1A
                )
            )
            binding.tvTodayTodoFinishTip.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_FF8C8C8C
                )
            )

            binding.tvTodayTodoNullTip.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_EE1A1A1A
                )
            )
            binding.tvTodayTodoNullTip.setTextColor(ContextCompat.getColor(context, R.color.color_FF8C8C8C))

            binding.viewDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF33333))
        }

        // Records a click statistic, then routes to the pending calendar screen.
        binding.llTodoHeader.setOnClickListener {
            WDZBuriedPointManager.getInstance().addPoint(
                context,
                StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_TODO_CALENDAR.pageId,
                StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_TODO_CALENDAR.pageName,
                BuriedPointEventType.Click
            )
            OvoRouter.build("/app/PendingCalendarActivity").navigation()
        }

        // The date is read once at construction and updateData never refreshes it, so the header
        // keeps showing the creation day.
        val date = Date()
        binding.tvDay.text =
            DateChangeUtils.DateToString(date, DateChangeUtils.DateStyle.DD)

        // CJK locales get a one-em weekday and a localized year-month string; others get a two-em
        // weekday and the text "<short month> <year>" built from the month number and year.
        if (LanguageUtils.isCJK(context)) {
            binding.tvWeek.setEms(1)
            binding.tvWeek.text = DateChangeUtils.getWeekDayCnShort(Calendar.getInstance())
            binding.tvDate.text = DateChangeUtils.DateToString(
                date,
                DateChangeUtils.DateStyle.YYYY_MM_CN
            )
        } else {
            binding.tvWeek.setEms(2)
            binding.tvWeek.text = DateChangeUtils.getWeekDayEnShort(date)

            val month = DateChangeUtils.getMonth(date)
            val year = DateChangeUtils.getYear(date)
            val monthEn = DateChangeUtils.getMonthShortDot(month.toString())
            binding.tvDate.text = "$monthEn $year"
        }
        // The to-do list scrolls vertically; its items come from updateData through
        // setNewInstance.
        binding.rvTodayTodo.layoutManager = LinearLayoutManager(context)
        adapter = object : BaseBindingAdapter<ItemTodayTodoBinding, PendingTodoMsgBean>() {
            override fun convert(
                holder: VBViewHolder<ItemTodayTodoBinding>,
                item: PendingTodoMsgBean
            ) {
                // Dark text colours are reapplied on every bind because item views are created by
                // the adapter, not by initView.
                if (darkStyle) {
                    holder.vb.tvTodayTodoTitle.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_FFE6E6E6
                        )
                    )
                    holder.vb.tvTodayTodoEndTime.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FF8C8C8C
                        )
                    )
                }

                holder.vb.tvTodayTodoTitle.text = item.content

                // A blank endTime hides the time row; otherwise the time is parsed to millis only
                // to decide whether the year can be left out of the shown format.
                if (StringUtils.isBlank(item.endTime)) {
                    holder.vb.tvTodayTodoEndTime.visibility = GONE
                } else {
                    holder.vb.tvTodayTodoEndTime.visibility = VISIBLE
                    if (DateChangeUtils.isCurrentYear(
                            DateChangeUtils.transForMillsByTim(
                                item.endTime,
                                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value
                            )
                        )
                    ) {
                        holder.vb.tvTodayTodoEndTime.text = DateChangeUtils.StringToString(
                            item.endTime,
                            DateChangeUtils.DateStyle.MM_DD_HH_MM_SS_EN
                        ) + context.getString(R.string.pending_as_of)
                    } else {
                        holder.vb.tvTodayTodoEndTime.text = DateChangeUtils.StringToString(
                            item.endTime,
                            DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN
                        ) + context.getString(R.string.pending_as_of)
                    }
                }

                // The item's category is mapped to a notify type, and that type selects the icon
                // drawable.
                val messageNotify = MessageNotify.setMessageIntTypeNew(item.category)
                holder.vb.ivTodayTodoIcon.setImageResource(
                    MessageEnum.getDrawable(
                        messageNotify
                    )
                )
                // The listener is set again on every bind so it captures the item currently bound
                // to this holder.
                holder.itemView.setOnClickListener {
                    WDZBuriedPointManager.getInstance().addPoint(
                        context,
                        StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_TODO_ITEM.pageId,
                        StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_TODO_ITEM.pageName,
                        BuriedPointEventType.Click
                    )
                    PendingSwitchUtils.toModuleDetail(context, item)
                }
            }
        }
        binding.rvTodayTodo.adapter = adapter



        adapterRecommend = object :
                BaseBindingAdapter<ItemSmartRecommendBinding, PendingTodoMsgBean>() {
            override fun convert(
                holder: VBViewHolder<ItemSmartRecommendBinding>,
                item: PendingTodoMsgBean
            ) {
                if (darkStyle) {
                    holder.vb.tvTodayTodoTitle.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_FFE6E6E6
                        )
                    )
                }
                holder.vb.tvTodayTodoTitle.text = item.content
                val messageNotify = MessageNotify.setMessageIntTypeNew(item.category)
                holder.vb.ivTodayTodoIcon.setImageResource(
                    MessageEnum.getDrawable(
                        messageNotify
                    )
                )
                // With 2 or more items each card is a fixed 200×60 dp so neighbours show in the
                // row; a single item fills the width; a count of 0 or null leaves the params
                // unchanged.
                when (adapterRecommend?.itemCount?.let { it }) {
                    in 2..Int.MAX_VALUE -> {
                        holder.vb.itemRecommendTodo.layoutParams =
                            LayoutParams(DensityUtils.dp2px( 200F), DensityUtils.dp2px( 60F))
                    }
                    1 -> {
                        holder.vb.itemRecommendTodo.layoutParams =
                            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    }
                    else -> {}
                }
                // Unlike to-do items, recommendation clicks record no statistic before opening the
                // detail.
                holder.itemView.setOnClickListener {
                    PendingSwitchUtils.toModuleDetail(context, item)
                }
            }
        }
        binding.vpSmartRecommend.layoutManager =
            LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        // Adds 8 dp of spacing between carousel cards.
        binding.vpSmartRecommend.addItemDecoration(SpacesItemDecoration(DensityUtils.dp2px(8F),0))

        // Snaps one card per fling; the same helper is given to the indicator so it tracks the
        // snapped position.
        val linearSnapHelper = PagerSnapHelper()
        linearSnapHelper.attachToRecyclerView(binding.vpSmartRecommend)
        binding.circleIndicator.attachToRecyclerView(binding.vpSmartRecommend,linearSnapHelper)
        binding.vpSmartRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When scrolling settles, mCurrentItem takes the first visible position, so the
                // next auto-advance continues from where the user swiped.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val firstPosition = lm.findFirstVisibleItemPosition()
                    mCurrentItem = firstPosition
                }

            }
        })
        binding.vpSmartRecommend.adapter=adapterRecommend

        binding.ivHelp.setOnClickListener{
            // The popup is focusable and is shown 280 px to the left of the help icon's anchor.
            val popView = LayoutInflater.from(context).inflate(R.layout.pop_window_smart_recommend,null)
            val popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true)
            popupWindow.showAsDropDown(binding.ivHelp,-280,0)
            (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO){
                Thread.sleep(3000)
                withContext(Dispatchers.Main){
                    popupWindow.dismiss()
                }
            }

        }

    }

    /**
     * A null model is ignored, and whatever was shown before stays on screen.
     */
    fun updateData(model: TodayTodoModel?) {
        if (model != null) {
            // The badge is hidden for a null or zero count. A single-digit count, such as 7, gets
            // 8 dp horizontal and 2 dp vertical padding. A count of 10 or more, such as 12, gets
            // 10 dp horizontal and no vertical padding.
            if (model.todoMessageCount != null && model.todoMessageCount != 0) {
                if (model.todoMessageCount!! < 10) {
                    binding.tvTodayTodoCount.setPadding(
                        DensityUtils.dp2px(8F),
                        DensityUtils.dp2px(2F),
                        DensityUtils.dp2px(8F),
                        DensityUtils.dp2px(2F)
                    )
                } else {
                    binding.tvTodayTodoCount.setPadding(
                        DensityUtils.dp2px(10F),
                        0,
                        DensityUtils.dp2px(10F),
                        0
                    )
                }
                binding.tvTodayTodoCount.text = model.todoMessageCount.toString()
                binding.tvTodayTodoCount.visibility = VISIBLE
            } else {
                binding.tvTodayTodoCount.visibility = GONE
            }

            // Chooses one of three states: a non-empty to-do list shows the list; otherwise an
            // empty completed list shows the null tip, and a non-empty one shows the finish tip.
            if (!ListUtils.isEmpty(model.enterpriseTodoList)) {
                adapter?.setNewInstance(model.enterpriseTodoList)
                binding.rvTodayTodo.visibility = VISIBLE
                binding.tvTodayTodoFinishTip.visibility = GONE
                binding.tvTodayTodoNullTip.visibility = GONE
            } else {
                // Clears the old rows so the hidden list holds no stale items.
                adapter?.setNewInstance(null)
                binding.rvTodayTodo.visibility = GONE

                if (ListUtils.isEmpty(model.completeTodoMessageList)) {
                    binding.tvTodayTodoNullTip.visibility = VISIBLE
                    binding.tvTodayTodoFinishTip.visibility = GONE
                } else {
                    binding.tvTodayTodoFinishTip.visibility = VISIBLE
                    binding.tvTodayTodoNullTip.visibility = GONE
                }
            }
            // The recommendation data is replaced before the item count is checked, so convert
            // sizes the cards against the new count.
            if (!ListUtils.isEmpty(model.recommendTodoList)){
                binding.clSmartRecommend.visibility= VISIBLE
                adapterRecommend?.setNewInstance(model.recommendTodoList)
                // Auto-scroll runs only with 3 or more items. Removing first stops repeated
                // updateData calls from chaining several runnables, which would scroll faster.
                // post runs the runnable at once, so with 3 items and mCurrentItem at 0 the
                // carousel moves to 1 straight away.
                if ((model.recommendTodoList?.size ?:0)>=3){
                    mHandler?.removeCallbacks(mRunnable)
                    mHandler?.post(mRunnable)
                    binding.circleIndicator.apply {
                        // Builds one indicator per recommended item.
                        createIndicators(model.recommendTodoList?.size ?:0,0)
                    }
                    binding.circleIndicator.visibility= VISIBLE
                }else{
                    // With fewer than 3 items, any running auto-scroll is stopped and the
                    // indicator is hidden.
                    mHandler?.removeCallbacks(mRunnable)
                    binding.circleIndicator.visibility= GONE
                }

            }else{
                // An empty recommendation list hides the whole recommendation block.
                binding.clSmartRecommend.visibility= GONE
            }
        }

    }
}
