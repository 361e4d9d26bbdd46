/*
 * Binds custom playback events into swipeable rows that show a formatted time, the name and the
 * description, and passes taps to the constructor callbacks. A row tap passes the play time
 * string, the delete button passes the id and the edit button passes the whole bean. Open swipe
 * rows are tracked in itemList, so opening one row, or pressing delete or edit, first closes the
 * others with an animation. getNearestPosition lets a caller map a millisecond time to the first
 * row that plays after it.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemCustomEventBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.model.cruise.video.CustomEventBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.widget.SwipeItemLayout

/**
 * @describe 自定义事件回放适配器
 */
class CustomEventAdapter(
    activity: Activity?, private val itemClick: (String) -> Unit,
    private val removeClick: (Int) -> Unit?, private val editClick: (CustomEventBean) -> Unit
) :
    BaseRecyclerViewAdapter<CustomEventBean?>(activity) {
    val activity: Activity? = activity
    /**
     * Swipe rows that are open. The opened callback adds to it; closeSwipeItemLayoutWithAnim and
     * the closed callback remove from it.
     */
    private val itemList: MutableList<SwipeItemLayout> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemCustomEventBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        // Throws if the list holds null at this position.
        val bean = list[position]!!
        holder.binding.tvTime.text =
            DateChangeUtils.StringToString(bean.playTime, DateChangeUtils.DateStyle.HH_MM_SS)
        holder.binding.tvTitle.text = bean.name
        holder.binding.tvContent.text = bean.description
        holder.binding.root.setOnClickListener {
            // A null play time is passed on as an empty string.
            itemClick(bean.playTime ?: "")
        }

        holder.binding.llClean.setOnClickListener {
            closeSwipeItemLayoutWithAnim()
            removeClick(bean.id)
        }

        holder.binding.llEdit.setOnClickListener {
            closeSwipeItemLayoutWithAnim()
            editClick(bean)
        }

        holder.binding.root.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                YoYo.with(Techniques.Tada)
                    .duration(500)
                    .delay(100)
                    .playOn(swipeItemLayout.findViewById(R.id.ll_clean))
                // This runs before the add, so rows opened earlier are closed and only this row
                // stays tracked as open.
                closeSwipeItemLayoutWithAnim()
                itemList.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                itemList.remove(swipeItemLayout)
            }

            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {
            }
        })
    }

    /**
     * 获取第一个播放时间晚于 time 的位置，没有则返回 -1
     */
    fun getNearestPosition(time: Long): Int {
        for (i in mList.indices) {
            val bean = mList[i]
            // The comparison is strict: with play times of 1000, 5000 and 9000 ms and a time of
            // 5000, index 2 is returned.
            if (DateChangeUtils.transForMills(bean!!.playTime) > time) {
                return i
            }
        }
        return RecyclerView.NO_POSITION
    }

    private inner class ViewHolder(var binding: ItemCustomEventBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun closeSwipeItemLayoutWithAnim() {
        if (!itemList.isNullOrEmpty()) {
            for (swipeItemLayout in itemList) {
                swipeItemLayout.closeWithAnim()
            }
            // Cleared after closing so later calls do not close the same rows again.
            itemList.clear()
        }
    }
}
