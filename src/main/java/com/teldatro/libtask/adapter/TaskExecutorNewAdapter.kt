/*
 * Binds task executor rows for a BaseRecyclerViewHolderAdapter, setting the name (or "me" for the
 * current user), a read icon, and a status background and name colour chosen by taskStatus. Taps
 * go to TaskExecutorInterface.onExecutorClicked unless the item's isForbidJump is set. The binding
 * work runs inside a try/catch, so an exception there prints its stack trace and shows a
 * data-error toast instead of propagating.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.data.AppDataAttach
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskExecutorNewBinding
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CommonUtils

/**
* @Description: 任务执行人Adapter
 */
class TaskExecutorNewAdapter(activity: Activity,
                             taskExecutorInterface: TaskExecutorInterface) : BaseRecyclerViewHolderAdapter<TaskUsersVo, TaskExecutorNewAdapter.ExecutorViewHolder>(activity) {

    /**
     * This is assigned once in init from the constructor argument and receives row taps.
     */
    private var mTaskExecutorInterface: TaskExecutorInterface
    /**
     * The activity, held as a Context, supplies strings, colours and drawables.
     */
    private var mContext: Context = activity

    init {
        mTaskExecutorInterface = taskExecutorInterface
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExecutorViewHolder {
        // The view is inflated here, and ExecutorViewHolder binds it to
        // ViewTaskExecutorNewBinding.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_task_executor_new, parent, false)
        return ExecutorViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExecutorViewHolder, position: Int) {
        val item = getItem(position)!!

        // An exception anywhere in the block below leaves the row partly bound and shows
        // lib_task_data_error.
        try {
            item.run {
                // The name colour is not set here; the status branches below set it.
                if (userId == AppDataAttach.getUser()?.id) {
                    holder.binding.tvExecutorName.text = mContext.resources.getString(R.string.lib_task_summary_me)
                } else {
                    holder.binding.tvExecutorName.text = userName
                }

                holder.binding.ivReadStatus.visibility = View.VISIBLE
                // isRead == 1 shows the grey batch icon, and null or any other value shows the
                // unread icon.
                if (isRead == null || isRead != 1) {
                    holder.binding.ivReadStatus.setImageDrawable(ContextCompat.getDrawable(
                            mContext, R.drawable.ico_message_unread))
                } else {
                    holder.binding.ivReadStatus.setImageDrawable(ContextCompat.getDrawable(
                            mContext, R.drawable.ico_batch_grey))
                }

                // There is no else branch, so a null or unlisted status sets no background and no
                // name colour, and a recycled row keeps its old ones.
                when (taskStatus) {
                    0 -> {
                        holder.binding.ivStatusBg.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ccc)
                        holder.binding.tvExecutorName.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                    }
                    1 -> {
                        // Elvis binds tighter than >, so a regressesCount of 3 gives the f8b3b3
                        // background, while 0 or null gives b6dcff.
                        if (regressesCount?:0 > 0) {
                            holder.binding.ivStatusBg.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_f8b3b3)
                        } else {
                            holder.binding.ivStatusBg.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_b6dcff)
                        }
                        holder.binding.tvExecutorName.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                    }
                    2 -> {
                        holder.binding.ivStatusBg.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_ffcc7f)
                        holder.binding.tvExecutorName.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                    }
                    3 -> {
                        holder.binding.ivStatusBg.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_f7f7f7)
                        holder.binding.tvExecutorName.setTextColor(ContextCompat.getColor(mContext, R.color.color_B2B2B2))
                    }
                    4 -> {
                        holder.binding.ivStatusBg.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_radius_4_595959)
                        // Status 4 pairs white name text with the dark 595959 background.
                        holder.binding.tvExecutorName.setTextColor(ContextCompat.getColor(mContext, android.R.color.white))
                    }
                }

                // Inside run the receiver is the item, so this passes the bound TaskUsersVo rather
                // than the adapter.
                holder.binding.root.setOnClickListener {
                    if (!isForbidJump) {
                        mTaskExecutorInterface.onExecutorClicked(this)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.showToast(mContext, mContext.resources.getString(R.string.lib_task_data_error))
        }
    }

    inner class ExecutorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ViewTaskExecutorNewBinding

        init {
            // bind expects itemView to be the root inflated from view_task_executor_new in
            // onCreateViewHolder.
            binding = ViewTaskExecutorNewBinding.bind(itemView)
        }
    }
}
