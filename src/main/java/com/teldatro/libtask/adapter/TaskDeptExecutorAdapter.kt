/*
 * Binds a list of TaskDeptInfo department entries into rows with a store icon, the department
 * name, a status pill, delay, questionnaire and read-state icons, and a divider.
 * onCreateViewHolder inflates view_task_executor, and ExecutorViewHolder caches the binding and
 * the looked-up views once per row. onBindViewHolder then restyles the row's views for each item,
 * since recycled rows keep whatever the previous item set. Tapping a row whose state is 2 only
 * shows a closed-store toast; other taps, unless rejected as fast repeats, go to the
 * TaskDeptExecutorInterface passed in.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskExecutorBinding
import com.teldatro.libtask.iview.TaskDeptExecutorInterface
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil

/**
 * Items come from the base adapter through getItem, and the activity serves as the context for
 * resources, colors and toasts.
 */
class TaskDeptExecutorAdapter(val activity: Activity, taskExecutorInterface: TaskDeptExecutorInterface,
                              private val isChecker:Boolean) :
    BaseRecyclerViewHolderAdapter<TaskDeptInfo, TaskDeptExecutorAdapter.ExecutorViewHolder>(activity) {
    private var mContext: Context = activity
    private var mTaskExecutorInterface: TaskDeptExecutorInterface = taskExecutorInterface
    /**
     * Filled from R.array.task_detail_status on every bind; as a lateinit it can be read only
     * after the first onBindViewHolder.
     */
    private lateinit var status: Array<String>
    private lateinit var color_8: TypedArray


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExecutorViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_task_executor,parent, false)
        return ExecutorViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ExecutorViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // An exception anywhere in this block, such as a taskDepStatus beyond the end of the
        // status array, ends in a data-error toast, and the read icon and divider below are still
        // set.
        try {
            status = mContext.resources.getStringArray(R.array.task_detail_status)
            color_8 = mContext.resources.obtainTypedArray(R.array.task_detail_status_color)
            color_8.recycle()

            //任务关闭 -显示关闭icon
            if (item.state == 2){
                holder.mExecutorImage.setImageResource(R.drawable.ico_store_close)
                holder.mExecutorName.setTextColor(ContextCompat.getColor(mContext,R.color.color_B2B2B2))
                holder.mStatus.visibility = View.GONE
            }else{
                holder.mExecutorImage.setImageResource(R.drawable.ico_store_black)
                holder.mExecutorName.setTextColor(ContextCompat.getColor(mContext,R.color.text_333333))
                holder.mStatus.visibility = View.VISIBLE
            }
            holder.mExecutorName.text = item?.depName

            // The no-user marker appears only when executorNum is exactly 0; null or any other
            // count hides it.
            if (item.executorNum != null && item.executorNum == 0){
                holder.mNoUser.visibility = View.VISIBLE
            }else{
                holder.mNoUser.visibility = View.GONE
            }

            // taskDepStatus indexes the label array, with null treated as 0; for example, status 2
            // shows the third entry of task_detail_status, which hasRegress below may still
            // replace.
            holder.mStatus.text = status[item?.taskDepStatus ?: 0]
            // Reset on every bind because rows are recycled; only the late branches of statuses 2
            // and 3 turn it back on.
            holder.binding.ivSubmitDelay.visibility = View.GONE
            // Each status from 0 to 4 sets its own text color and pill background; any other value
            // leaves the colors from the view's previous bind.
            when (item?.taskDepStatus) {
                0 -> { // 未开始
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextG4))
                    holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)

                }
                1 -> { // 执行中
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF208BEE))
                    holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_blue)

                }
                2 -> { // 待核查
                    holder.mStatus.setTextColor( ContextCompat.getColor(mContext, R.color.color_FF9900))
                    holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_yellow)
                    // Only an explicit false shows the yellow delay icon; a null submitOnTime
                    // leaves it hidden.
                    if (item.submitOnTime == false){
                        holder.binding.ivSubmitDelay.visibility = View.VISIBLE
                        holder.binding.ivSubmitDelay.setImageResource(R.drawable.ico_time_delay_yellow)
                    }
                }
                3 -> { //已核查
                    holder.mStatus.setTextColor( ContextCompat.getColor(mContext, R.color.color_FFB2B2B2))
                    holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
                    // As in status 2, only an explicit false finishOnTime shows the grey delay
                    // icon.
                    if (item.finishOnTime == false){
                        holder.binding.ivSubmitDelay.visibility = View.VISIBLE
                        holder.binding.ivSubmitDelay.setImageResource(R.drawable.ico_time_delay_grey)
                    }
                }
                4 -> {
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_black_r2)
                }
            }

            //已打回
            if (item.hasRegress == true){
                // This runs after the status switch, so a regressed item gets the refuse label,
                // red text and red background whatever its status.
                holder.mStatus.text = mContext.getString(R.string.lib_task_task_refuse)
                holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF1111))
                holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_red)
            }

            // The listener captures this bind's item and is set again on each bind, so a tap on a
            // recycled row acts on its current item; taps that CommonUtils.isFastRepeatClick(600)
            // reports as repeats are dropped.
            holder.mExecutorLayout.setOnClickListener {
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


            //问卷标签
            if (item.submitQuestionnaireStatus == 2){
                // The questionnaire tag is shown only when submitQuestionnaireStatus is 2.
                holder.binding.ivQuestionnaire.visibility = View.VISIBLE
            }else{
                holder.binding.ivQuestionnaire.visibility = View.GONE
            }

        } catch (fe: Exception) {
            CommonUtils.showToast(mContext, mContext.resources.getString(R.string.lib_task_data_error))
        }

        //已读
        holder.binding.ivReadStatus.visibility = View.VISIBLE
        // readed == 1 shows the grey batch icon, and any other value, including null, shows the
        // unread icon; this code sits outside the try, so its exceptions are not caught.
        holder.binding.ivReadStatus.setImageDrawable(if (item.readed == 1){
            ContextCompat.getDrawable(activity,R.drawable.ico_batch_grey)
        }else{
            ContextCompat.getDrawable(activity,R.drawable.ico_message_unread)
        })
        
        // The last row hides its divider with INVISIBLE, which keeps the divider's space in the
        // layout; for example, with 5 items only position 4 hides it.
        if (position == itemCount -1){
            holder.viewLine.visibility = View.INVISIBLE
        }else{
            holder.viewLine.visibility = View.VISIBLE
        }
    }

    /**
     * Binds the layout once and also looks up the same views by id; onBindViewHolder uses both the
     * binding and these fields.
     */
    inner class ExecutorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ViewTaskExecutorBinding

        var mExecutorLayout: LinearLayout
        var mExecutorImage: AppCompatImageView
        var mExecutorName: TextView
        var mNoUser: ImageView
        var mStatus: TextView
        var viewLine:View


        init {
            binding = ViewTaskExecutorBinding.bind(itemView)
            mExecutorLayout = itemView.findViewById(R.id.task_detail_executor_container)
            mExecutorImage = itemView.findViewById(R.id.task_detail_executor_image)
            mExecutorName = itemView.findViewById(R.id.task_detail_executor_name)
            mNoUser = itemView.findViewById(R.id.iv_no_user)
            mStatus = itemView.findViewById(R.id.task_detail_executor_status)
            viewLine = itemView.findViewById(R.id.view_line)

        }
    }

}
