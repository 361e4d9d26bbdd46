/*
 * Renders pending to-do beans as swipeable cards with a title, icon, content, creation time and a
 * deadline label, plus a select mode for batch actions. onBindViewHolder reads each bean from
 * mList, styles the row, decides whether it may swipe, and wires clicks back to the constructor
 * callbacks. selectStatus and taskComplete are set together by setSelectLayoutVisibility, which
 * rebinds every row so icons and swipe rules follow the new mode. itemList holds the swipe layouts
 * currently open, so opening one row closes the others. showDialog stores the position to remove
 * and removes it only once the user confirms.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.haibin.calendarview.PendingTodoMsgBean
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemPendingNewBinding
import com.teldatro.enums.MessageEnum
import com.teldatro.enums.MessageNotify
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.SwipeItemLayout
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * onSlideClick receives slide type 1 from the clean button and 2 from the finish button;
 * groupClick gets the whole bean and only fires for tag rows outside select mode.
 */
class NewPendingAdapter(
    val activity: Activity,
    var isFinish: Boolean,
    private val onItemClick: (index: Int) -> Unit,
    private val onSlideClick: (index: Int, slideType: Int) -> Unit,
    private val onSelectClick: () -> Unit,
    private val groupClick: (pendingTodoMsgBean: PendingTodoMsgBean) -> Unit
) : BaseRecyclerViewAdapter<PendingTodoMsgBean>(activity) {


    /**
     * Changed only through setSelectLayoutVisibility, which also triggers a full rebind.
     */
    private var selectStatus: Boolean = false
    private var dialog: MaterialDialog? = null
    /**
     * Written by showDialog and read inside the remove button's lambda when it is pressed, so a
     * reused dialog always removes the most recently requested position.
     */
    var newPosition = 0
    /**
     * Picks the selection rule: with true, a row is selectable when it can be deleted; otherwise
     * it must be both completable and deletable.
     */
    var taskComplete: Boolean = false
    /**
     * Layouts that reported being opened; emptied by closeSwipeItemLayoutWithAnim.
     */
    private val itemList: MutableList<SwipeItemLayout> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemPendingNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // A recycled holder may still be swiped open from its previous item, so it is closed
        // before rebinding.
        holder.binding.itemMessageSwipeLayout.close()
        val bean = mList[position]

        // Tag rows show a count badge capped at "99+" (150 shows "99+", 0 hides it) and never
        // swipe.
        if (bean.tagView) {
            holder.binding.ctvNum.visibility = if (bean.tagViewCount > 0) View.VISIBLE else View.GONE
            holder.binding.ctvNum.text = if (bean.tagViewCount > 99) "99+" else "${bean.tagViewCount}"
            holder.binding.itemMessageSwipeLayout.setSwipeAble(false)
        } else {
            holder.binding.ctvNum.visibility = View.GONE
        }
        // llFinish is only hidden here, never shown; it becomes visible again only through the
        // swipe branch further down.
        if (isFinish) {
            holder.binding.llFinish.visibility = View.GONE
        }
        if (bean.isRecommend == 1) {
            holder.binding.tvRecommen.visibility = View.VISIBLE
            // The gradient runs from 0 to textSize times character count, e.g. 12 px text with 4
            // characters spans 48 px; CLAMP holds the end color past that.
            val shader = LinearGradient(
                0f,
                0f,
                holder.binding.tvRecommen.textSize * holder.binding.tvRecommen.text.length,
                0f,
                intArrayOf(
                    ContextCompat.getColor(mActivity, R.color.color_FFFF7000),
                    ContextCompat.getColor(mActivity, R.color.color_FF8C64FF)
                ),
                null,
                Shader.TileMode.CLAMP
            )
            holder.binding.tvRecommen.paint.shader = shader
            holder.binding.ctlPra.setBackgroundResource(R.drawable.bg_b3fd6f03_to_b38c64fc)
        } else {
            holder.binding.tvRecommen.visibility = View.GONE
            holder.binding.ctlPra.setBackgroundResource(R.drawable.bg_white_radius_16)
        }
        // The category maps to a message type, and that type picks the icon drawable.
        val type = MessageNotify.setMessageIntTypeNew(bean.category)
        holder.binding.tvTypeName.text = bean.title
        holder.binding.ivIcon.setImageResource(MessageEnum.getDrawable(type))
        // The icon is tinted unless the version check says isTeldaTro. A null instance also gets
        // the tint.
        if(VersionUtil.getInstance(mActivity)?.isTeldaTro != true) {
            holder.binding.ivIcon.imageTintList = ContextCompat.getColorStateList(mActivity, R.color.main_text_yellow_color)
        }
        holder.binding.tvContent.text = bean.content

        // Tag rows can never be completed or deleted, whatever their flags say.
        val canComPlete = bean.canComplete == 1 && !bean.tagView
        val canDel = bean.canDel == 1 && !bean.tagView
        if (!TextUtils.isEmpty(bean.createTime)) {
            holder.binding.tvCreateTime.text = DateChangeUtils.setDateTime(activity, bean.createTime)
        } else {
            holder.binding.tvCreateTime.text = ""
        }

        // Three label cases: status 1 is grey; a deadline already past is red, with an overdue day
        // count once a full day has elapsed since that day's midnight; a future deadline is grey.
        if (!TextUtils.isEmpty(bean.endTime)) {
            holder.binding.tvDeadline.visibility = View.VISIBLE
            val timeStamp = TimeUtil.dateToStamp(bean.endTime)
            val current = System.currentTimeMillis()
            // Status 1 wins over the time check, so a row with that status stays grey even when
            // its deadline is past; the year is dropped when the deadline falls in the current
            // year.
            if (bean.status == 1) {
                holder.binding.tvDeadline.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF7F7F7F
                    )
                )
                holder.binding.tvDeadline.text = "${
                    if (DateChangeUtils.isCurrentYear(timeStamp)) TimeUtil.stampToDate(
                        "MM/dd HH:mm",
                        timeStamp
                    ) else TimeUtil.stampToDate("yyyy/MM/dd HH:mm", timeStamp)
                } ${mActivity.getString(R.string.pending_as_of)}"
            }else if (timeStamp < System.currentTimeMillis()) {
                // Midnight at the start of the deadline's day, so the overdue count is measured in
                // whole days from that midnight rather than from the deadline time itself.
                val endTimeMillis = TimeUtil.dateToStamp(
                    TimeUtil.stampToDate(
                        "yyyy-MM-dd",
                        timeStamp
                    ) + " 00:00:00"
                )
                holder.binding.tvDeadline.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF1111_60
                    )
                )

                // toDays floors the difference: a deadline three days ago at 18:00 seen at 10:00
                // gives 3 days 10 hours, so 3; a deadline earlier today gives 0 and shows only the
                // red date.
                if (TimeUnit.MILLISECONDS.toDays(current - endTimeMillis) == 0L) {
                    holder.binding.tvDeadline.text = "${
                        if (DateChangeUtils.isCurrentYear(timeStamp)) TimeUtil.stampToDate(
                            "MM/dd HH:mm",
                            timeStamp
                        ) else TimeUtil.stampToDate("yyyy/MM/dd HH:mm", timeStamp)
                    } ${mActivity.getString(R.string.pending_as_of)}"

                } else {
                    holder.binding.tvDeadline.text = "[${mActivity.getString(R.string.str_over_time)} ${
                        TimeUnit.MILLISECONDS.toDays(
                            current - endTimeMillis
                        )
                    } ${mActivity.getString(R.string.day)}] ${
                        if (DateChangeUtils.isCurrentYear(timeStamp)) TimeUtil.stampToDate(
                            "MM/dd HH:mm",
                            timeStamp
                        ) else TimeUtil.stampToDate("yyyy/MM/dd HH:mm", timeStamp)
                    } ${mActivity.getString(R.string.pending_as_of)}"

                }
            } else {
                // Future deadlines always use "MM/dd HH:mm", with no check on the year.
                holder.binding.tvDeadline.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF7F7F7F
                    )
                )
                holder.binding.tvDeadline.text = "${
                    TimeUtil.stampToDate(
                        "MM/dd HH:mm",
                        timeStamp
                    )
                } ${mActivity.getString(R.string.pending_as_of)}"
            }
        } else {
            // 没有截止时间就只显示创建时间
            holder.binding.tvDeadline.visibility = View.GONE
        }


        // In select mode the icon has three states: selected, selectable but unselected, and
        // ico_unselect_status for rows that fail the selection rule; swiping is turned off for
        // every row.
        if (selectStatus) {
            holder.binding.flSelectLayout.visibility = View.VISIBLE
            if (taskComplete) {  //已完成页面
                if (canDel) {
                    if (bean.isSelect) {
                        holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ico_selected_cart
                        )
                    } else {
                        holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ico_unselect_combine
                        )
                    }
                } else {
                    holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.ico_unselect_status
                    )
                }

            } else {
                if (canComPlete && canDel) {
                    if (bean.isSelect) {
                        holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ico_selected_cart
                        )
                    } else {
                        holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ico_unselect_combine
                        )
                    }

                } else {
                    holder.binding.ivSelectIcon.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_status)
                }

            }

            holder.binding.itemMessageSwipeLayout.setSwipeAble(false)
        } else {
            holder.binding.flSelectLayout.visibility = View.GONE
            // Rows with neither action cannot swipe; otherwise only the buttons their flags allow
            // are shown, and finish is also hidden when isFinish is set.
            if (!canComPlete && !canDel) {
                holder.binding.itemMessageSwipeLayout.setSwipeAble(false)
            } else {
                holder.binding.itemMessageSwipeLayout.setSwipeAble(!bean.tagView)
                holder.binding.llFinish.visibility = if (canComPlete && !isFinish) View.VISIBLE else View.GONE
                holder.binding.llClean.visibility =
                    if (canDel) View.VISIBLE else View.GONE
            }
        }
        holder.binding.itemMessageSwipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {

            }

            // Order matters: the other open rows are closed and itemList is cleared before this
            // layout is added, so the row just opened is not closed with them.
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                YoYo.with(Techniques.Tada).duration(500).delay(100)
                    .playOn(swipeItemLayout.findViewById(R.id.ll_finish))
                closeSwipeItemLayoutWithAnim()
                itemList.add(swipeItemLayout)
            }

            // Keeps itemList limited to layouts that are still open.
            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                itemList.remove(swipeItemLayout)
            }
        })
        //点击事件
        holder.binding.ctlPra.setOnClickListener {
            // The position is read at click time, not captured at bind, since items may have
            // moved; a stale or out-of-range position ignores the click.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION || pos < 0 || pos >= mList.size) {
                return@setOnClickListener
            }
            //获取点击的那条消息
            val pInfo = mList[pos]
            val isTagView: Boolean = pInfo.tagView
            if (!selectStatus) {
                if (isTagView) {
                    groupClick.invoke(pInfo)
                } else {
                    onItemClick(pos)
                }
            } else {
                // Same rule as the bind-time icon choice, using canDel and canComPlete computed
                // for the bean bound to this holder; the icon is updated in place with no rebind,
                // then onSelectClick lets the caller react.
                if (taskComplete && canDel || !taskComplete && canComPlete && canDel) {
                    if (pInfo.isSelect) {
                        pInfo.isSelect = false
                        holder.binding.ivSelectIcon.background =
                            ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_combine)
                    } else {
                        pInfo.isSelect = true
                        holder.binding.ivSelectIcon.background =
                            ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_cart)
                    }
                    onSelectClick()
                } else {
                    ToastUtil.showToast(mActivity,mActivity.getString(R.string.todo_handle_alone_tip))
                }

            }
        }
        // Reports slide type 1 for the item at the holder's current position.
        holder.binding.llClean.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION || pos < 0 || pos >= mList.size) {
                return@setOnClickListener
            }
            onSlideClick.invoke(pos, 1)
        }
        // Reports slide type 2 for the item at the holder's current position.
        holder.binding.llFinish.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION || pos < 0 || pos >= mList.size) {
                return@setOnClickListener
            }
            onSlideClick.invoke(pos, 2)
        }
        // Unlike the card click, this toggle acts on the bean captured at bind time instead of
        // reading the current position.
        holder.binding.flSelectLayout.setOnClickListener {
            if (taskComplete && canDel || !taskComplete && canComPlete && canDel) {
                if (bean.isSelect) {
                    bean.isSelect = false
                    holder.binding.ivSelectIcon.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_combine)
                } else {
                    bean.isSelect = true
                    holder.binding.ivSelectIcon.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_cart)
                }
                onSelectClick()
            } else {
                ToastUtil.showToast(mActivity,mActivity.getString(R.string.todo_handle_alone_tip))
            }
        }
    }

    /**
     * The dialog is created once and reconfigured on every call; the button labelled remove
     * performs the removal, and the one labelled cancel only dismisses.
     */
    fun showDialog(deletePosition: Int) {
        this@NewPendingAdapter.newPosition = deletePosition
        if (dialog == null) {
            dialog = MaterialDialog(mActivity)
        }
        dialog?.let {
            it.setMessage(mActivity.getString(R.string.sure_want_remove_todo_task))
                ?.setTitle(R.string.create_order_tip)
                ?.setCancelable(true)
                ?.setNegativeButton(
                    R.string.homev2_commom_remove
                ) { v: View? ->
                    dialog?.dismiss()
                    // Open swipe layouts are closed before the list changes, so no row stays open
                    // once the item is removed.
                    closeSwipeItemLayoutWithAnim()
                    removeList(newPosition)
                }?.setPositiveButton(
                    R.string.take_cancel
                ) { v: View? -> dialog?.dismiss() }
        }
        dialog?.show()
    }

    /**
     * Closes every tracked open layout with animation, then forgets them; does nothing when none
     * are open.
     */
    fun closeSwipeItemLayoutWithAnim() {
        if (itemList.isNotEmpty()) {
            for (sil in itemList) {
                sil.closeWithAnim()
            }
            itemList.clear()
        }
    }

    /**
     * Holds the inflated item binding so onBindViewHolder can reach every child view.
     */
    private inner class ViewHolder(var binding: ItemPendingNewBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    /**
     * Both flags are set before notifyDataSetChanged, so every rebound row sees the same mode.
     */
    fun setSelectLayoutVisibility(selectStatus: Boolean, taskComplete: Boolean) {
        this.selectStatus = selectStatus
        this.taskComplete = taskComplete
        notifyDataSetChanged()
    }
}
