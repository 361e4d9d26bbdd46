/*
 * Binds a list of TaskVo records into task cards for a RecyclerView. onCreateViewHolder inflates
 * the item binding into a TaskHolder, and onBindViewHolder fills each card from the record at that
 * position: name, loop icon, remark, attachment thumbnail, time range and creator line. Status and
 * expiry choose a grey, blue or red colour set for the time chips. showGridImages builds the
 * thumbnail grid and opens a full image viewer on tap. Tapping the card passes the record to the
 * TaskCallback given at construction, so the hosting screen decides what a task click does.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemStoreTaskListBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.model.calendar.TaskVo
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.WorkCircleImageView
import java.util.Date

/**
 * mList and mActivity are inherited from BaseRecyclerViewHolderAdapter, and the activity is used
 * for every drawable, colour and string lookup while binding.
 */
class StoreTaskListAdapter(activity: Activity?, private val taskCallback: TaskCallback) :
    BaseRecyclerViewHolderAdapter<TaskVo, StoreTaskListAdapter.TaskHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder {
        var binding =
            ItemStoreTaskListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskHolder(binding)
    }

    /**
     * All binding runs inside one try block, so any exception, such as a startTime that is not a
     * number, is logged and binding of that row stops at that point.
     */
    override fun onBindViewHolder(holder: TaskHolder, position: Int) {
        val taskVo: TaskVo? = mList[position]
        try {

            taskVo?.let {
                // Only an isPeriod of exactly 1 shows the repeat icon; null or any other value
                // hides it.
                if (null != it.isPeriod && it.isPeriod == 1) {
                    holder.binding.ivLoop.visibility = View.VISIBLE
                } else {
                    holder.binding.ivLoop.visibility = View.GONE
                }
                holder.binding.itemTaskName.text = it.taskName

                // The grid is shown only for a non-empty attachment list; showGridImages then
                // decides which attachments become thumbnails.
                if (!ListUtils.isEmpty(it.taskAttach)) {
                    holder.binding.itemTaskGrid.visibility = View.VISIBLE
                    showGridImages(it, holder, position)
                } else {
                    holder.binding.itemTaskGrid.visibility = View.GONE
                }
                if (!StringUtils.isBlank(it.remark)) {
                    holder.binding.itemTaskContent.visibility = View.VISIBLE
                    holder.binding.itemTaskContent.text = it.remark
                } else {
                    holder.binding.itemTaskContent.visibility = View.GONE
                }

                // The time row needs both bounds. The strings go through toLong into Date, so they
                // are read as epoch milliseconds, and a non-numeric value throws into the catch
                // block.
                if (!StringUtils.isBlank(it.startTime) && !StringUtils.isBlank(it.endTime)) {
                    holder.binding.itemTaskDate.visibility = View.VISIBLE

                    var dateStyle = DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
                    // 若不是今年的话，展示年份
                    if (DateChangeUtils.getYear(Date(it.startTime!!.toLong())) < DateChangeUtils.getYear(
                            Date()
                        )
                    ) {
                        dateStyle =
                            DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN
                    }


                    holder.binding.itemTaskTimeStart.text = DateChangeUtils.getDateFormat(
                        dateStyle!!.value
                    )?.format(
                        Date(
                            (it.startTime)!!.toLong()
                        )
                    )

                    // The end chip reuses the style chosen from the start year, so both chips
                    // always share one format.
                    holder.binding.itemTaskTimeEnd.text = DateChangeUtils.getDateFormat(
                        dateStyle!!.value
                    )?.format(
                        Date(
                            (it.endTime)!!.toLong()
                        )
                    )

                    // A null taskStatus skips colouring entirely, as long as the task is not
                    // expired.
                    if (null != it.taskStatus) {

                        var status: Int? = it.taskStatus
                        // An expired task (isExpired == 1) is forced to -1, so it gets the red set
                        // whatever its taskStatus is.
                        if (it.isExpired != null && it.isExpired == 1) {
                            status = -1
                        }

                        // Status 0, 3 and 4 share the grey arrow and chips, 1 and 2 the blue set,
                        // and -1 the red set. Any other value leaves the arrow and chips untouched
                        // by this method.
                        if (status == 0 || status == 3 || status == 4) {
                            holder.binding.itemTaskIvJt
                                .setImageDrawable(
                                    ContextCompat.getDrawable(mActivity, R.drawable.arrow_half_grey)
                                )
                            holder.binding.itemTaskTimeStart
                                .setTextColor(
                                    ContextCompat.getColor(mActivity, R.color.color_7F7F7F)
                                )
                            holder.binding.itemTaskTimeStart.background =
                                ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)

                            holder.binding.itemTaskTimeEnd
                                .setTextColor(
                                    ContextCompat.getColor(mActivity, R.color.color_7F7F7F)
                                )
                            holder.binding.itemTaskTimeEnd.background =
                                ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
                        } else if (status == 1 || status == 2) {
                            holder.binding.itemTaskIvJt
                                .setImageDrawable(
                                    ContextCompat.getDrawable(mActivity, R.drawable.arrow_half_blue)
                                )
                            holder.binding.itemTaskTimeStart
                                .setTextColor(
                                    ContextCompat.getColor(mActivity, R.color.color_FF208BEE)
                                )
                            holder.binding.itemTaskTimeStart.background =
                                ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_blue)

                            holder.binding.itemTaskTimeEnd
                                .setTextColor(
                                    ContextCompat.getColor(mActivity, R.color.color_FF208BEE)
                                )
                            holder.binding.itemTaskTimeEnd.background =
                                ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_blue)
                        } else if (status == -1) {
                            holder.binding.itemTaskIvJt
                                .setImageDrawable(
                                    ContextCompat.getDrawable(mActivity, R.drawable.arrow_half_red)
                                )
                            holder.binding.itemTaskTimeStart
                                .setTextColor(
                                    ContextCompat.getColor(mActivity, R.color.color_FF1111)
                                )
                            holder.binding.itemTaskTimeStart.background =
                                ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_red)

                            holder.binding.itemTaskTimeEnd
                                .setTextColor(
                                    ContextCompat.getColor(mActivity, R.color.color_FF1111)
                                )
                            holder.binding.itemTaskTimeEnd.background =
                                ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_red)
                        }
                    }


                } else {
                    holder.binding.itemTaskDate.visibility = View.GONE
                }


                // The creator line is filled only for a non-empty name. When creatorId, compared
                // as a string, matches the cached login user id, the name is replaced by the
                // summary_me string.
                if (!StringUtils.isEmpty(it.creatorName)) {
                    var creatorName: String? = it.creatorName
                    if (it.creatorId.toString() == LoginUtils.getCachedUserId()) {
                        creatorName = mActivity.getString(R.string.summary_me)
                    }
                    creatorName?.let {
                        // Names longer than 10 characters are cut to the first 10 plus "...", so a
                        // 14-character name shows as 13 characters. The result is then followed by
                        // a space and the task_name_create text.
                        if (it.length > 10) {
                            creatorName = it.substring(0, 10)
                            creatorName += "..."
                        }
                    }
                    holder.binding.itemTaskTvLastedOperation.text =
                        StringBuilder(creatorName).append(" ")
                            .append(mActivity.getString(R.string.task_name_create))
                } else {
                    holder.binding.itemTaskTvLastedOperation.text = ""
                }

                // The listener captures this row's record, so a click reports the TaskVo bound
                // here instead of looking it up again by position.
                holder.binding.itemTaskListInnerLayout.setOnClickListener {
                    taskCallback.onTaskClicked(
                        taskVo
                    )
                }

            }

            // The divider is hidden under the last row only. This check runs even when the record
            // at this position is null.
            if (position == mList.size - 1) {
                holder.binding.view.visibility = View.GONE
            } else {
                holder.binding.view.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            Log.e("ROBIN", e.toString())
        }

    }

    /**
     * 展示任务缩略图
     */
    private fun showGridImages(taskVo: TaskVo, taskHolder: TaskHolder, taskPosition: Int) {

        // Only attachments flagged as a video or a picture become PicBo entries and other kinds
        // are dropped, so the visible grid can still end up with no image.
        val urlList = mutableListOf<PicBo>()

        if (!taskVo.taskAttach.isEmpty()) {
            for (i in taskVo.taskAttach.indices) {

                if (taskVo.taskAttach.get(i).isVideo == 1 || taskVo.taskAttach.get(i).isPicture == 1) {
                    urlList.add(
                        PicBo(
                            taskVo.taskAttach[i]
                        )
                    )
                }
            }

        }
        val urlListSmall = ArrayList<WorkCircleImageView>()

        // The grid is set up with 50dp cells, an empty starting image list and a listener whose
        // callbacks do nothing. Images are supplied afterwards through initImages.
        taskHolder.binding.itemTaskGrid
            .initGridView(
                mActivity,
                DeviceUtils.dp2px(mActivity, 50),
                urlListSmall.toMutableList(),
                object : OnWorkCircleGridViewClickListener {
                    override fun OnImageSizeChange(add: Boolean) {

                    }

                    override fun onCameraRequest(requestCode: Int) {

                    }

                    override fun onImageClicked(
                        imageArray: List<PicBo>?,
                        position: Int,
                        v: View?,
                        tag: Int,
                        parentGridIndex: Int
                    ) {

                    }
                }, 1, 1, true, 0, false
            )

        //最多只显示一张图片
        if (urlList.size > 1) {
            // With MAX_PIC_NUM at 1, three qualifying attachments become subList(0, 1), showing
            // only the first; a list of zero or one is passed as is.
            taskHolder.binding.itemTaskGrid.initImages(urlList.subList(0, MAX_PIC_NUM))
        } else {
            taskHolder.binding.itemTaskGrid.initImages(urlList)
        }

        // A tap opens the image viewer over the full filtered urlList, not just the shown
        // thumbnail, starting at the tapped index.
        taskHolder.binding.itemTaskGrid
            .setOnItemClickListener { parent, view, position, id ->
                IntentUtils.goToViewImage(
                    mActivity,
                    view,
                    urlList,
                    true,
                    position,
                    intArrayOf()
                )
            }
    }

    companion object {
       /**
        * Number of thumbnails shown per task, used as the subList end index when more than one
        * attachment qualifies.
        */
       const val MAX_PIC_NUM = 1
    }

    /**
     * Receives the record of a tapped card; this is the adapter's only outward event.
     */
    interface TaskCallback {
        fun onTaskClicked(taskVo: TaskVo)
    }

    /**
     * Keeps the inflated item binding so onBindViewHolder can reach every view of the card
     * directly.
     */
    inner class TaskHolder(binding: ItemStoreTaskListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemStoreTaskListBinding

        init {
            this.binding = binding
        }
    }
}
