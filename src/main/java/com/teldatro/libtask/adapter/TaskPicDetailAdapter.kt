/*
 * Renders a list of tasks, each row showing the task name, a colored arrow and start and end time
 * labels chosen from the task's status, plus, when the task has attachments, a nested grid of
 * picture and video tiles built with TaskPicVideoOnlyAdapter. The constructor measures the screen
 * once and derives one square tile size that every nested grid reuses. Row taps and tile taps go
 * out through ClickPicListener; a tile tap carries the row position, the tile position and the
 * task itself. Binding runs inside a try block, so a failure while filling a row shows a
 * data-error toast instead of propagating.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemTaskDetailPicBinding
import com.teldatro.libtask.listener.OnClickPictureListener
import com.teldatro.model.calendar.TaskPicDetailBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * getItem and mActivity are not defined in this class and are used as the base adapter supplies
 * them.
 */
class TaskPicDetailAdapter(activity: Activity, private val mCallback: ClickPicListener) : BaseRecyclerViewHolderAdapter<TaskPicDetailBean, TaskPicDetailAdapter.ExecutorViewHolder>(activity) {

    /**
     * The same object as the activity argument; it is used for the screen measurement and the
     * error toast.
     */
    private var mContext: Context = activity


    /**
     * Screen size as returned by DeviceUtils; only its x value feeds the tile width.
     */
    private val point: Point

    /**
     * Side length in pixels of each square tile, passed to every nested TaskPicVideoOnlyAdapter as
     * its picWidth.
     */
    private var picSize = 0

    /**
     * Callbacks the host supplies for taps; the adapter itself does not navigate.
     */
    interface ClickPicListener {
        fun onJumpToTaskExecutorPage(position: Int)
        /**
         * parentPosition is the task row, and position is the tile inside that row's grid.
         */
        fun onClickItem(parentPosition: Int, position: Int, item: TaskPicDetailBean)
    }

    init {
        // The width left after dp_60 and the PIC_ROW - 1 gaps of dp_4 is split into PIC_ROW tiles
        // with integer division. For example, a 1080 px screen with dp_60 at 180 px and dp_4 at 12
        // px gives (1080 - (180 + 12 * 3)) / 4 = 864 / 4 = 216 px per tile.
        point = DeviceUtils.getScreenSize(
                mContext
        )
        // 60为padding
        picSize = (point.x - (activity.resources.getDimensionPixelSize(R.dimen.dp_60) +
                activity.resources.getDimensionPixelSize(R.dimen.dp_4) * (PIC_ROW - 1))) / PIC_ROW
    }


    companion object {
        /**
         * The column count is used both as the GridLayoutManager span and as the divisor for
         * picSize, so changing it keeps the two in step.
         */
        const val PIC_ROW = 4
    }

    /**
     * Inflates a fresh row; the holder binds its views once, in its init block.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExecutorViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_task_detail_pic, parent, false)
        return ExecutorViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ExecutorViewHolder, position: Int) {
        val taskVo = getItem(position)

        holder.binding.tvTaskName.text = taskVo.taskName

        try {

            // A local copy, so the expiry override never changes the bean itself.
            var taskStatus = taskVo.taskStatus

            // Expiry takes precedence over any stored status, and the row gets the -1 styling.
            if (taskVo.isExpired == 1) {
                // 过期
                taskStatus = -1
            }

            when {
                // Red arrow, red text and light-red backgrounds on both time labels. Status values
                // matched by no branch leave the arrow and time labels as a previously bound task
                // set them on this recycled holder.
                taskStatus == -1 -> {
                    // 过期
                    holder.binding.itemTaskIvJt.setImageDrawable(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.arrow_half_red
                        )
                    )
                    holder.binding.tvTaskTimeStart.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF1111
                        )
                    )
                    holder.binding.tvTaskTimeStart.background = ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.bg_circle_corner_light_red
                    )
                    holder.binding.tvTaskTimeEnd.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF1111
                        )
                    )
                    holder.binding.tvTaskTimeEnd.background = ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.bg_circle_corner_light_red
                    )

                }
                // Grey styling for statuses 0, 3 and 4.
                taskStatus == 0 || taskStatus == 3 || taskStatus == 4 -> {
                    holder.binding.itemTaskIvJt.setImageDrawable(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.arrow_half_grey
                        )
                    )
                    holder.binding.tvTaskTimeStart.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_7F7F7F
                        )
                    )
                    holder.binding.tvTaskTimeStart.background = ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.bg_circle_corner_light_grey
                    )
                    holder.binding.tvTaskTimeEnd.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_7F7F7F
                        )
                    )
                    holder.binding.tvTaskTimeEnd.background = ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.bg_circle_corner_light_grey
                    )
                }
                // Blue styling for statuses 1 and 2.
                taskStatus == 1 || taskStatus == 2 -> {
                    // 进行中
                    holder.binding.itemTaskIvJt.setImageDrawable(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.arrow_half_blue
                        )
                    )
                    holder.binding.tvTaskTimeStart.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF208BEE
                        )
                    )

                    holder.binding.tvTaskTimeStart.background = ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.bg_circle_corner_light_blue
                    )
                    holder.binding.tvTaskTimeEnd.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF208BEE
                        )
                    )

                    holder.binding.tvTaskTimeEnd.background = ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.bg_circle_corner_light_blue
                    )
                }
            }

            // The year is shown only when the start time falls in an earlier calendar year than
            // now. The end label reuses the start's style, so a task that starts last year and
            // ends this year shows the year on both labels.
            val style =
                if (DateChangeUtils.getYear(Date(taskVo.startTime)) < DateChangeUtils.getYear(
                        Date()
                    )
                ) DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN else DateChangeUtils.DateStyle.MM_DD_HH_MM_EN

            // If getDateFormat returns null, the safe call yields null and the label is left
            // empty.
            holder.binding.tvTaskTimeStart.text =
                DateChangeUtils.getDateFormat(style.value)?.format(Date(taskVo.startTime))

            holder.binding.tvTaskTimeEnd.text =
                DateChangeUtils.getDateFormat(style.value)?.format(Date(taskVo.endTime))


            if (!ListUtils.isEmpty(taskVo.taskAttach)) {
                holder.binding.rcyPic.visibility = View.VISIBLE

                // A new inner adapter and grid manager are built on every bind, so a recycled row
                // never shows the previous task's tiles.
                val adapter = TaskPicVideoOnlyAdapter(mActivity, object : OnClickPictureListener {
                    override fun onWatchBigPic(picPosition: Int) {
                        // position and taskVo are the values captured when this row was bound.
                        mCallback.onClickItem(position, picPosition, taskVo)
                    }

                    // Multi-select is ignored in this list.
                    override fun onMutiSelect(position: Int) {
                    }

                }, picSize, false)

                holder.binding.rcyPic.adapter = adapter
                holder.binding.rcyPic.layoutManager = GridLayoutManager(mActivity, PIC_ROW)

                adapter.refreshList(taskVo.taskAttach)
            } else {
                // Without attachments, the grid takes no space in the layout.
                holder.binding.rcyPic.visibility = View.GONE
            }


            // Registered last, so a row whose binding threw earlier gets no new tap handler and
            // keeps the handler from its previous task.
            holder.binding.llRoot.setOnClickListener { mCallback.onJumpToTaskExecutorPage(position) }
        } catch (e: Exception) {
            // The exception is swallowed, and the row keeps whatever was set before the failure.
            CommonUtils.showToast(mContext, mContext.resources.getString(R.string.lib_task_data_error))
        }

    }

    inner class ExecutorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemTaskDetailPicBinding

        init {
            // Binds the inflated view once per holder, so bind code reaches child views through
            // binding.
            binding = ItemTaskDetailPicBinding.bind(itemView)
        }
    }
}
