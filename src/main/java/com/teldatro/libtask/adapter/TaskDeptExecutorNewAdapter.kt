/*
 * Binds TaskDeptInfo department entries into compact rows of view_task_executor_new, where the
 * department name sits on a background block whose drawable and text color follow taskDepStatus,
 * next to a read-state icon. onCreateViewHolder inflates the layout, ExecutorViewHolder keeps only
 * the generated binding, and onBindViewHolder restyles the row for each item. A tap anywhere on
 * the row goes to the TaskDeptExecutorInterface unless it is a fast repeat or the item's state is
 * 2, which shows a closed-store toast instead.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskExecutorNewBinding
import com.teldatro.libtask.iview.TaskDeptExecutorInterface
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil

class TaskDeptExecutorNewAdapter(val activity: Activity, taskExecutorInterface: TaskDeptExecutorInterface) :
    BaseRecyclerViewHolderAdapter<TaskDeptInfo, TaskDeptExecutorNewAdapter.ExecutorViewHolder>(activity) {
    private var mContext: Context = activity
    private var mTaskExecutorInterface: TaskDeptExecutorInterface = taskExecutorInterface

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExecutorViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_task_executor_new,parent, false)
        return ExecutorViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ExecutorViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // An exception in this block only shows a data-error toast, and the read icon below is set
        // either way.
        try {
            holder.binding.tvExecutorName.text = item?.depName
            // The status picks the background and name color; null or a value outside 0 to 4
            // leaves the look from the row's previous bind.
            when (item?.taskDepStatus) {
                0 -> { // 未开始
                    holder.binding.ivStatusBg.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ccc)
                    holder.binding.tvExecutorName.setTextColor( ContextCompat.getColor(mContext, R.color.black))
                }
                1 -> { // 执行中
                    // Only status 1 looks at hasRegress, which swaps the b6dcff background for
                    // f8b3b3 while the name stays black.
                    if(item.hasRegress == true){
                        holder.binding.ivStatusBg.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_f8b3b3)
                    }else{
                        holder.binding.ivStatusBg.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_b6dcff)
                    }
                    holder.binding.tvExecutorName.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                }
                2 -> { // 待核查
                    holder.binding.ivStatusBg.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ffcc7f)
                    holder.binding.tvExecutorName.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                }
                3 -> { //已核查
                    // Checked items keep a grey name on the f7f7f7 background, unlike the black
                    // name of statuses 0 to 2.
                    holder.binding.ivStatusBg.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_f7f7f7)
                    holder.binding.tvExecutorName.setTextColor(ContextCompat.getColor(mContext, R.color.color_B2B2B2))
                }
                // The name is shown in white on the dark background.
                4 -> {
                    holder.binding.ivStatusBg.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_595959)
                    holder.binding.tvExecutorName.setTextColor(ContextCompat.getColor(mContext, android.R.color.white))
                }
            }

            // Set on the binding root so the whole row is the tap target; the listener captures
            // this bind's item and is set again on each bind.
            holder.binding.root.setOnClickListener {
                // 防重复点击
                if (CommonUtils.isFastRepeatClick(600)) {
                    return@setOnClickListener
                }
                // Closed stores get a toast and never reach the interface.
                if (item.state == 2){
                    ToastUtil.showToast(mContext ,mContext.resources.getString(R.string.lib_task_shop_status_close))
                    return@setOnClickListener
                }
                mTaskExecutorInterface.onDeptExecutorClicked(item!!)
            }


        } catch (fe: Exception) {
            CommonUtils.showToast(mContext, mContext.resources.getString(R.string.lib_task_data_error))
        }

        //已读
        holder.binding.ivReadStatus.visibility = View.VISIBLE
        // readed == 1 shows the grey batch icon and any other value, including null, shows the
        // unread icon; this code runs outside the try.
        holder.binding.ivReadStatus.setImageDrawable(if (item.readed == 1){
            ContextCompat.getDrawable(activity,R.drawable.ico_batch_grey)
        }else{
            ContextCompat.getDrawable(activity,R.drawable.ico_message_unread)
        })
        

    }

    /**
     * Holds only the generated binding, through which onBindViewHolder reaches every view.
     */
    inner class ExecutorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ViewTaskExecutorNewBinding


        init {
            binding = ViewTaskExecutorNewBinding.bind(itemView)

        }
    }

}
