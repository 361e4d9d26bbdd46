/*
 * Shows one row per ExecutorDatePicData: a date label above a PIC_ROW-column grid of pictures
 * rendered by a nested TaskPicVideoOnlyStatusAdapter. The thumbnail size is computed once from the
 * screen width and handed to every nested adapter. Tapping a picture reports its index together
 * with the whole day item to ClickPicListener, and rows with an empty picture list hide the grid.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.activity.TaskExecutorPicActivity
import com.teldatro.libtask.databinding.ItemTaskDatePicBinding
import com.teldatro.libtask.listener.OnClickPictureListener
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DeviceUtils

class TaskExecutorPicAdapter(activity: Activity, private val mCallback: ClickPicListener) : BaseRecyclerViewHolderAdapter<TaskExecutorPicActivity.ExecutorDatePicData, TaskExecutorPicAdapter.ExecutorViewHolder>(activity) {

    private val point: Point = DeviceUtils.getScreenSize(activity)
    /**
     * Screen width minus dp_60 and three dp_4 amounts, divided by PIC_ROW with integer truncation.
     * For example, with width 1080, dp_60 = 180 and dp_4 = 12: (1080 − (180 + 36)) / 4 = 216.
     */
    private var picSize: Int = (point.x - (activity.resources.getDimensionPixelSize(R.dimen.dp_60) + activity.resources.getDimensionPixelSize(R.dimen.dp_4) * 3)) / PIC_ROW

    inner class ExecutorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var binding:ItemTaskDatePicBinding = ItemTaskDatePicBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExecutorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task_date_pic, parent, false)
        return ExecutorViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExecutorViewHolder, position: Int) {
        // Binding requires a non-null item at this position.
        val taskVo = getItem(position)!!
        holder.binding.tvTaskDate.text = taskVo.dateStr
        if (!ListUtils.isEmpty(taskVo.picList)) {
            holder.binding.rcyPic.visibility = View.VISIBLE
            // A new nested adapter and GridLayoutManager are built on every bind. The multi-select
            // callback is empty, so only big-picture taps reach mCallback.
            val adapter1 = TaskPicVideoOnlyStatusAdapter(mActivity, object : OnClickPictureListener{
                override fun onMutiSelect(position: Int) {
                }

                override fun onWatchBigPic(i: Int) {
                    mCallback.onClickItem(i, taskVo)
                }

            }, picSize,true)
            holder.binding.rcyPic.adapter = adapter1
            holder.binding.rcyPic.layoutManager = GridLayoutManager(mActivity, PIC_ROW)
            adapter1.refreshList(taskVo.picList)
        } else {
            // Hiding the grid keeps a recycled holder from showing the previous day's pictures.
            holder.binding.rcyPic.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Used both as the divisor for picSize and as the grid span count, so the thumbnail width
         * and the column count stay consistent when it changes.
         */
        const val PIC_ROW = 4
    }

    interface ClickPicListener{
        fun onClickItem(position:Int, item:TaskExecutorPicActivity.ExecutorDatePicData)
    }
}
