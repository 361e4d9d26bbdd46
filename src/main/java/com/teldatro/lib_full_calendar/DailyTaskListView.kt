package com.teldatro.lib_full_calendar

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.LunarCalendar
import com.teldatro.enums.MessageEnum
import com.teldatro.enums.MessageNotify
import com.teldatro.lib_full_calendar.base.DailyTaskModel
import com.teldatro.lib_full_calendar.base.ICalendarRender
import com.teldatro.lib_full_calendar.base.IScheduleModel
import com.teldatro.lib_full_calendar.databinding.DailyTaskListViewBinding
import com.teldatro.lib_full_calendar.databinding.ItemFullPending1Binding
import com.teldatro.lib_full_calendar.tools.beginOfDay
import com.teldatro.lib_full_calendar.tools.nowMillis
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class DailyTaskListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ICalendarRender {
    /**
     * Inflated in init with this view as the root, so the layout's children are attached directly
     * under this FrameLayout.
     */
    var mBinding: DailyTaskListViewBinding

    /**
     * The cast throws ClassCastException if the parent view does not implement ICalendarRender, so
     * this view must be placed inside such a parent.
     */
    override val parentRender: ICalendarRender
        get() = parent as ICalendarRender

    /**
     * Set once from beginOfDay() at construction and never reassigned because it is a val; the
     * festival lookup, beginTime and endTime all read it.
     */
    override val calendar: Calendar = beginOfDay()

    override val beginTime: Long
        get() = calendar.timeInMillis

    // one day in milliseconds after the begin time
    override val endTime: Long
        get() = calendar.timeInMillis + 86400000L

    override var focusedDayTime: Long = -1
    override var selectedDayTime: Long = nowMillis

    init {
        mBinding = DailyTaskListViewBinding.inflate(LayoutInflater.from(context), this)
        mBinding.recyclerView.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            // menuBridge.position is the index of the tapped item within this row's menu. Index 0
            // is delete only when canDel is 1, because the creator adds delete first and only in
            // that case; otherwise the first item is finish. Index 1 exists only when both items
            // were added, so it is always finish. Example: canDel 0 and canComplete 1 give a
            // single finish item at index 0.
            when (menuBridge.position) {
                0 -> {
                    if (menuBridge.position == 0) {
                        val ownerBean = (getRvList(true)
                            .get(adapterPosition) as DailyTaskModel)
                            .todoBean
                        if (ownerBean != null && 1 == ownerBean.canDel) {
                            ScheduleConfig.onTodoDelete.invoke(getRvList(true).get(adapterPosition) as DailyTaskModel)
                        } else {
                            ScheduleConfig.onTodoFinish.invoke(getRvList(true).get(adapterPosition) as DailyTaskModel)
                        }
                    } else {
                        ScheduleConfig.onTodoDelete.invoke(getRvList(true).get(adapterPosition) as DailyTaskModel)
                    }
                }

                1 -> {
                    ScheduleConfig.onTodoFinish.invoke(getRvList(true).get(adapterPosition) as DailyTaskModel)
                }
            }
        }

        // The completed list's menu creator adds at most the delete item, so any menu tap here
        // means delete.
        mBinding.recyclerViewFinish.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            ScheduleConfig.onTodoDelete.invoke(getRvList(false).get(adapterPosition) as DailyTaskModel)
        }
        // Called with each row's position, so the menu reflects that row's canDel and canComplete
        // flags; a row with neither flag equal to 1 gets an empty menu.
        mBinding.recyclerView.setSwipeMenuCreator { _, rightMenu, position ->
            val deleteItem1: SwipeMenuItem = SwipeMenuItem(context)
                .setBackground(R.color.color_FFFF1111)
                .setWidth(resources.getDimensionPixelSize(R.dimen.dp_58))
                .setText(R.string.combine_move)
                .setImage(R.drawable.ico_remove_white)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
                .setTextSize(13)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

            val finishSignInItem: SwipeMenuItem = SwipeMenuItem(context)
                .setBackground(R.drawable.bg_radius_12_right_ffff9900)
                .setWidth(resources.getDimensionPixelSize(R.dimen.dp_64))
                .setText(R.string.finish)
                .setImage(R.drawable.ico_submit_white)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
                .setTextSize(13)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

            // Delete is added before finish, which fixes the index order that the click handler
            // above relies on.
            if ((getRvList(true).get(position) as DailyTaskModel).todoBean?.canDel == 1) {
                rightMenu.addMenuItem(deleteItem1)
            }

            if ((getRvList(true).get(position) as DailyTaskModel).todoBean?.canComplete == 1) {
                rightMenu.addMenuItem(finishSignInItem)
            }
        }

        mBinding.recyclerViewFinish.setSwipeMenuCreator { _, rightMenu, position ->
            val deleteItem1: SwipeMenuItem = SwipeMenuItem(context)
                .setBackground(R.color.color_FFFF1111)
                .setWidth(resources.getDimensionPixelSize(R.dimen.dp_58))
                .setText(R.string.combine_move)
                .setImage(R.drawable.ico_remove_white)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
                .setTextSize(13)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

            if ((getRvList(false).get(position) as DailyTaskModel).todoBean?.canDel == 1) {
                rightMenu.addMenuItem(deleteItem1)
            }
        }

        // Toggles the collapse icon, then shows the completed list when the icon reports it is not
        // expanded; INVISIBLE keeps the list's space in the layout, unlike GONE.
        mBinding.llFinish.setOnClickListener {
            mBinding.pickUpIcon.switchState()
            if (!mBinding.pickUpIcon.isExpand) {
                mBinding.recyclerViewFinish.visibility = VISIBLE
            } else {
                mBinding.recyclerViewFinish.visibility = INVISIBLE
            }
        }
    }

    /**
     * The observable callback runs after the new value is stored, so the getRvList calls inside it
     * already filter newValue. Each assignment builds both adapters from scratch.
     */
    override var scheduleModels: List<IScheduleModel> by Delegates.observable(emptyList()) { _, _, newValue ->
        val scheduleDatas = newValue
        // Calendar.MONTH is zero-based, so +1 passes a 1-based month to the lunar calendar
        // lookups.
        if (LunarCalendar.isFestival(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))) {
            mBinding.btvFestival.text =
                LunarCalendar.getLunarAndSpecialText(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
            mBinding.btvFestival.visibility = VISIBLE
        } else {
            mBinding.btvFestival.visibility = GONE
        }

        if (newValue.any()) {
            mBinding.tvTodoCount.text = if (getRecommendNum(scheduleDatas) > 0) {
                context.getString(R.string.todo_including_recommend, getRvList(true).size, getRecommendNum(scheduleDatas))
            } else if (getRvList(true).size == 0) {
                if (getRvList(false).size == 0) {
                    context.getString(R.string.no_task_todo_today)
                } else {
                    context.getString(R.string.completed_todo_list)
                }
            } else {
                context.getString(R.string.todo_num, getRvList(true).size)
            }
            mBinding.recyclerView.visibility = VISIBLE
            mBinding.recyclerView.adapter = Adapter(true)
            mBinding.recyclerViewFinish.adapter = Adapter(false)

            // The completed-section header is hidden when there are no completed items, so the
            // expand toggle is only reachable when there is something to show.
            if (ListUtils.isEmpty(getRvList(false))) {
                mBinding.llFinish.visibility = GONE
            } else {
                mBinding.llFinish.visibility = VISIBLE
            }
        } else {
            // Detaching both adapters clears any rows left from an earlier non-empty assignment.
            mBinding.tvTodoCount.text = context.getString(R.string.no_task_todo_today)
            mBinding.llFinish.visibility = GONE
            mBinding.recyclerView.visibility = GONE
            mBinding.recyclerView.adapter = null
            mBinding.recyclerViewFinish.adapter = null
        }
    }

    fun getRecommendNum(scheduleModels: List<IScheduleModel>): Int {
        var size = 0
        for (bean in scheduleModels) {
            bean as DailyTaskModel
            if (bean.todoBean?.isRecommend() == 1) {
                size++
            }
        }
        return size
    }

    fun getRvList(isTodo: Boolean): List<IScheduleModel> {
        val newData = arrayListOf<IScheduleModel>()
        if (isTodo) {
            for (bean in scheduleModels) {
                bean as DailyTaskModel
                if (bean.todoBean?.status == 0) {
                    newData.add(bean) //待办
                }
            }
        } else {
            for (bean in scheduleModels) {
                bean as DailyTaskModel
                if (bean.todoBean?.status == 1) {
                    newData.add(bean) //完成待办
                }
            }
        }
        return newData

    }

    /**
     * Takes a snapshot of the filtered list and its size at construction, so it does not follow
     * later changes to scheduleModels; the view builds a new Adapter on each assignment instead.
     */
    inner class Adapter(isTodo: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var dataList: MutableList<IScheduleModel>
        private var size = 0
        /**
         * While this is -1 no position matches it, so every row is a task row and no index shift
         * happens.
         */
        private var nowLineIndex: Int = -1

        init {
            // The cast to MutableList succeeds because getRvList builds an ArrayList.
            dataList = getRvList(isTodo) as MutableList<IScheduleModel>
            generateSize()
        }

        private fun generateSize() {
            size = dataList.size
        }

        override fun getItemViewType(position: Int): Int {
            if (position == nowLineIndex) {
                return TYPE_NOW_LINE
            }
            return TYPE_TASK
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == TYPE_NOW_LINE) {
                return NowLineVH(parent.context)
            }
            val binding = ItemFullPending1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VH(binding)
        }

        override fun getItemCount(): Int {
            return size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p: Int) {
            // Now-line holders are left unbound; only task rows are filled here.
            if (holder is VH && p != nowLineIndex) {
                var pos = p
                // rows after the now line are shifted by one
                if (nowLineIndex in 0..<pos) {
                    // Example: with nowLineIndex 2, adapter position 5 reads dataList[4];
                    // positions 0 and 1 read directly.
                    pos--
                }
                val bean = dataList.get(pos) as DailyTaskModel
                if (bean.todoBean?.isRecommend() == 1) {
                    holder.binding.tvRecommen.visibility = VISIBLE
                    // The gradient spans roughly the label's text width, estimated as text size
                    // times character count; CLAMP extends the edge colours beyond that span.
                    val mShaderTv = LinearGradient(
                        0f,
                        0f,
                        holder.binding.tvRecommen.textSize * holder.binding.tvRecommen.text.length,
                        0f,
                        intArrayOf(
                            ContextCompat.getColor(
                                context,
                                R.color.color_FFFF7000
                            ),
                            ContextCompat.getColor(
                                context,
                                R.color.color_FF8C64FF
                            )
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    )
                    holder.binding.tvRecommen.paint.shader = mShaderTv
                    holder.binding.ctlPra.setBackgroundResource(R.drawable.bg_b3fd6f03_to_b38c64fc)
                } else {
                    // Both branches set visibility and background because holders are recycled;
                    // setting them in only one branch would carry a previous row's styling over.
                    holder.binding.tvRecommen.visibility = GONE
                    holder.binding.ctlPra.setBackgroundResource(R.drawable.bg_white_radius_16)
                }
                val category: Int =
                    MessageNotify.setMessageIntTypeNew(bean.todoBean?.category)
                holder.binding.tvTypeName.text = bean.todoBean?.title
                holder.binding.ivIcon.setImageResource(
                    MessageEnum.getDrawable(
                        category
                    )
                )
                holder.binding.tvContent.text = bean.todoBean?.content
                if (!TextUtils.isEmpty(bean.todoBean?.createTime)) {
                    holder.binding.tvCreateTime.text = DateChangeUtils.setDateTime(
                        context,
                        bean.todoBean?.createTime
                    )
                } else {
                    // Cleared explicitly so a recycled holder does not keep the previous row's
                    // time.
                    holder.binding.tvCreateTime.text = ""
                }
                if (!TextUtils.isEmpty(bean.todoBean?.endTime)) {
                    holder.binding.tvDeadline.visibility = VISIBLE
                    // The deadline as epoch milliseconds, compared against the current clock
                    // below.
                    val time = TimeUtil.dateToStamp(bean.todoBean?.endTime)
                    val currentTime = System.currentTimeMillis()
                    //已完成
                    if (bean.todoBean?.status == 1) {
                        holder.binding.tvDeadline.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_FF7F7F7F
                            )
                        )
                        // Deadlines in the current year use the pattern without the year.
                        holder.binding.tvDeadline.text =
                            (if (DateChangeUtils.isCurrentYear(time)) TimeUtil.stampToDate(
                                "MM月dd日 HH:mm",
                                time
                            ) + " " else
                                TimeUtil.stampToDate(
                                    "yyyy年MM月dd日 HH:mm",
                                    time
                                ) + " ") + context.getString(R.string.pending_as_of)
                    } else {
                        // Pending items past their deadline get the warning colour; items not yet
                        // due keep the same grey used for completed items.
                        if (time < System.currentTimeMillis()) {
                            holder.binding.tvDeadline.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_FF1111_60
                                )
                            )
                            // toDays truncates, so a deadline missed by less than 24 hours gives 0
                            // and shows the plain deadline, while one missed by 30 hours gives 1
                            // and adds the overdue-days prefix.
                            if (TimeUnit.MILLISECONDS.toDays(currentTime - time) == 0L) {
                                holder.binding.tvDeadline.text =
                                    ((if (DateChangeUtils.isCurrentYear(time)) TimeUtil.stampToDate(
                                        "MM月dd日 HH:mm",
                                        time
                                    ) + " " else
                                        TimeUtil.stampToDate(
                                            "yyyy年MM月dd日 HH:mm",
                                            time
                                        ) + " ") +
                                            context.getString(R.string.pending_as_of))
                            } else {
                                holder.binding.tvDeadline.text =
                                    ("[" + context.getString(R.string.str_over_time) + " " + TimeUnit.MILLISECONDS.toDays(
                                        currentTime - time
                                    ) + " " + context.getString(R.string.day) + "] " +
                                            (if (DateChangeUtils.isCurrentYear(time)) TimeUtil.stampToDate(
                                                "MM月dd日 HH:mm",
                                                time
                                            ) + " " else
                                                TimeUtil.stampToDate(
                                                    "yyyy年MM月dd日 HH:mm",
                                                    time
                                                ) + " ")
                                            +
                                            context.getString(R.string.pending_as_of))
                            }
                        } else {
                            holder.binding.tvDeadline.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_FF7F7F7F
                                )
                            )
                            holder.binding.tvDeadline.text =
                                ((if (DateChangeUtils.isCurrentYear(time)) TimeUtil.stampToDate(
                                    "MM月dd日 HH:mm",
                                    time
                                ) else TimeUtil.stampToDate(
                                    "yyyy年MM月dd日 HH:mm",
                                    time
                                )) + " " + context.getString(R.string.pending_as_of))
                        }
                    }
                } else {
                    // Hidden when there is no end time, which also clears the deadline shown by a
                    // recycled holder.
                    holder.binding.tvDeadline.visibility = GONE
                }

                // The listener captures pos from this bind, so a tap reports the model that was
                // bound to this holder.
                holder.binding.root.setOnClickListener {
                    ScheduleConfig.onDailyTaskClickBlock.invoke(dataList.get(pos) as DailyTaskModel)
                }
            }
        }
    }

    /**
     * Holds the task row binding so onBindViewHolder can fill its views.
     */
    private inner class VH(var binding: ItemFullPending1Binding) : RecyclerView.ViewHolder(binding.getRoot()) {

    }

    /**
     * Wraps a NowLineView as the holder for the TYPE_NOW_LINE row.
     */
    class NowLineVH(context: Context) : RecyclerView.ViewHolder(NowLineView(context)) {

    }

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder to choose the
     * holder class.
     */
    private companion object {
        private const val TYPE_TASK = 0
        private const val TYPE_NOW_LINE = 1
    }

}
