/*
 * Binds AI task rows in a swipeable list. Each row shows a name built from the task type and time,
 * a count badge, up to two labels and an enable switch. User actions go to the constructor
 * lambdas: row tap, configure, delete, badge tap and switch toggle. A toggle also writes the
 * bean's enable flag. Open swipe rows are kept in itemList, so opening a row or tapping configure
 * or delete first closes every open row with animation. currentSelectLabelId picks the highlighted
 * row, and setting it does not rebind by itself.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemAiTaskCheckSubscribeBinding
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.SwipeItemLayout
import com.teldatro.widget.UISwitchView
import com.socks.library.KLog

class ItemAiTaskSelectCheckAdapter(
    activity: Activity, private val callback: (Int, AiTaskAlgo) -> Unit,
    private val onSlideClick: (AiTaskAlgo) -> Unit,
    private val stopClick: (AiTaskAlgo, Boolean) -> Unit,
    private val jumpDetailClick: (AiTaskAlgo) -> Unit,
    private val onDeleteTaskClick: (AiTaskAlgo) -> Unit
) : BaseRecyclerViewAdapter<AiTaskAlgo>(activity) {
    private val TAG = "ItemAiTaskSelectCheckAdapter"
    /**
     * Compared with each bean's algoCode during binding. The caller must notify the adapter after
     * changing it, or existing rows keep their old highlight.
     */
    var currentSelectLabelId: String? = ""
    // 保存已经打开的item
    private val itemList = mutableListOf<SwipeItemLayout>()

    inner class ViewHolder(var binding: ItemAiTaskCheckSubscribeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAiTaskCheckSubscribeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val bean = mList[position]
        // The badge shows only when num is non-empty and not "0" and isPassengeFlow rejects the
        // algoCode. For example, num "3" shows the badge, while "0" or null hides it.
        if (!bean.num.isNullOrEmpty() && bean.num != "0" && !isPassengeFlow(bean.algoCode)) {
            viewHolder.binding?.flNum?.visibility = View.VISIBLE
            viewHolder.binding?.btvNum?.text = bean.num
        } else {
            viewHolder.binding?.flNum?.visibility = View.GONE
        }
        // For algoType 3 the large model icon shows and configure is hidden, and the switch is
        // hidden only for one_time tasks. Every other algoType shows both the switch and
        // configure.
        if ((bean.algoType) == 3) {
            viewHolder.binding?.ivLargeModel?.visibility = View.VISIBLE
            viewHolder.binding?.llConfigure?.visibility = View.GONE
            if (((bean.taskType)) == "one_time") {
                viewHolder.binding?.sbStop?.visibility = View.GONE
            } else {
                viewHolder.binding?.sbStop?.visibility = View.VISIBLE
            }
        } else {
            viewHolder.binding?.sbStop?.visibility = View.VISIBLE
            viewHolder.binding?.ivLargeModel?.visibility = View.GONE
            viewHolder.binding?.llConfigure?.visibility = View.VISIBLE
        }
        //高亮当前任务
        if (currentSelectLabelId == bean.algoCode) {
            viewHolder.binding?.root?.background = ContextCompat.getDrawable(
                mActivity,
                R.drawable.bg_ai_task_check_subscribe_select
            )
            viewHolder.binding?.btvName?.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF3C59FF
                )
            )
        } else {
            viewHolder.binding?.root?.background = ContextCompat.getDrawable(
                mActivity,
                R.drawable.bg_ai_task_check_subscribe_unselect
            )
            viewHolder.binding?.btvName?.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF000000
                )
            )
        }

        KLog.i(TAG, "type :" + bean.taskType + " , bean.time = " + bean.time)
        // Only these three taskType values set the name text. For one_time, a time in yyyy-MM-dd
        // HH:mm:ss form is parsed and shown as MM/dd HH:mm before the algorithm name. When the
        // time is null, only the name is shown.
        when (bean.taskType) {
            "one_time" -> {
                if (bean.time != null){
                    val timeLongstamp = TimeUtil.getTime("yyyy-MM-dd HH:mm:ss", bean?.time)
                    val timeFormat = SimpleDateFormat("MM/dd HH:mm").format(timeLongstamp)
                    viewHolder.binding?.btvName?.text = "$timeFormat | ${bean.algoName.toString()}"
                }else{
                    viewHolder.binding?.btvName?.text = "${bean.algoName.toString()}"
                }
            }

            "continuous" -> {
                viewHolder.binding?.btvName?.text =
                    "${mActivity.getString(R.string.ai_task_continue)} | ${bean.algoName}"
            }

            "periodic" -> {
                viewHolder.binding?.btvName?.text =
                    "${mActivity.getString(R.string.ai_task_timing)} | ${bean.algoName}"
            }
        }
        // Both label views are hidden first so a recycled row does not keep labels from an earlier
        // bean. Only the first two labels are shown, and any further ones are ignored.
        viewHolder.binding?.btvTag?.visibility = View.GONE
        viewHolder.binding?.btvSet?.visibility = View.GONE
        bean.algoLabelList?.forEachIndexed { index, label ->
            when (index) {
                0 -> {
                    viewHolder.binding?.btvTag?.visibility = View.VISIBLE
                    viewHolder.binding?.btvTag?.text = label
                }

                1 -> {
                    viewHolder.binding?.btvSet?.visibility = View.VISIBLE
                    viewHolder.binding?.btvSet?.text = label
                }
            }
        }
        //算法启停
        viewHolder.binding?.sbStop?.setOpenColor(
            ContextCompat.getColor(
                mActivity,
                R.color.color_FF3C59FF
            )
        )
        // The switch and the name colour follow enable. A value of 1 means on with black text, and
        // any other value means off with grey text. This replaces the name colour set by the
        // highlight block above.
        if (bean.enable == 1) {
            viewHolder.binding?.sbStop?.isOpened = true
            viewHolder.binding?.btvName?.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF000000
                )
            )
        } else {
            viewHolder.binding?.sbStop?.isOpened = false
            viewHolder.binding?.btvName?.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF7F7F7F
                )
            )
        }
        // A toggle writes enable back into the bean before calling stopClick. A later rebind then
        // shows the new state without reloading the data.
        viewHolder.binding?.sbStop?.setOnStateChangedListener(object :
            UISwitchView.OnStateChangedListener {
            override fun toggleToOn(view: View?) {
                bean.enable = 1
                viewHolder.binding?.sbStop?.setOpened(true)
                viewHolder.binding?.btvName?.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF000000
                    )
                )
                stopClick(bean, true)
            }

            override fun toggleToOff(view: View?) {
                bean.enable = 0
                viewHolder.binding?.sbStop?.setOpened(false)
                viewHolder.binding?.btvName?.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF7F7F7F
                    )
                )
                stopClick(bean, false)
            }
        })
        //跳转告警事件
        viewHolder.binding?.flNum?.setOnClickListener {
            jumpDetailClick(bean)
        }
        // Passes the position captured when this row was bound, together with its bean.
        viewHolder.binding?.root?.setOnClickListener {
            callback(position, bean)
        }
        // The bean is handed to the callback first, then every open row is closed.
        viewHolder.binding?.llConfigure?.setOnClickListener {
            onSlideClick(bean)
            closeSwipeItemLayoutWithAnim()
        }
        viewHolder.binding?.llDelete?.setOnClickListener {
            onDeleteTaskClick(bean)
            closeSwipeItemLayoutWithAnim()
        }
        viewHolder.binding?.root?.setDelegate(object :
            SwipeItemLayout.SwipeItemLayoutDelegate {
            // Closes all tracked rows before recording this one, so only the newest opened row
            // stays in itemList.
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout?) {
                closeSwipeItemLayoutWithAnim()
                itemList.add(swipeItemLayout!!)
            }

            // Dropping the row on close stops a later close-all from acting on a row the user
            // already closed.
            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout?) {
                itemList.remove(swipeItemLayout)
            }

            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout?) {

            }

        })

    }

    /**
     * Animates every tracked row closed and empties the list. It does nothing when no row is open.
     */
    fun closeSwipeItemLayoutWithAnim() {
        if (itemList.isNotEmpty()) {
            itemList.forEach { item ->
                item.closeWithAnim()
            }
            itemList.clear()
        }
    }

    /**
     * Returns true only when algoCode has at least 11 characters and the slice from index 5 until
     * 11 equals one of the two fixed codes. Null, empty or shorter codes return false.
     */
    fun isPassengeFlow(algoCode: String?): Boolean {
        // 取算法编码第6到11位判断是否为客流算法
        if (!algoCode.isNullOrEmpty() && algoCode.length >= 11) {
            val sub = algoCode.substring(5, 11)
            if (sub == "000480" || sub == "000350") {
                return true
            }
        }
        return false
    }

}
