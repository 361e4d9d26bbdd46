/*
 * Binds each task-executor entry into a list row. The row shows an avatar or a colored initial
 * badge, the executor's name or a "me" label, and an optional shop-leader line. It also shows a
 * status chip styled by task status and optional tags for forwarding, late submission,
 * questionnaire and read state. The constructor flags are fixed for the adapter's lifetime and
 * decide which optional tags may appear. onCreateViewHolder inflates view_task_executor,
 * ExecutorViewHolder caches its views once, and onBindViewHolder sets the row's views for each
 * position; tapping a row reports the item to the TaskExecutorInterface unless the item forbids
 * jumping.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.data.AppDataAttach
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskExecutorBinding
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView

class TaskExecutorAdapter(
    activity: Activity,
    taskExecutorInterface: TaskExecutorInterface,
    showLeader: Boolean,
    showDelayTag: Boolean,
    showHasReadTag: Boolean,
    isChecker: Boolean,
    needShowQuestionnaireTag: Boolean,
) : BaseRecyclerViewHolderAdapter<TaskUsersVo, TaskExecutorAdapter.ExecutorViewHolder>(activity) {
    /**
     * Holds the activity passed to the constructor; it supplies strings, colors, drawables and the
     * image-loading context.
     */
    private lateinit var mContext: Context

    private lateinit var mTaskExecutorInterface: TaskExecutorInterface
    /**
     * Status labels are reloaded from R.array.task_detail_status on every bind and indexed by the
     * item's taskStatus, so the array order must match the status codes 0 to 4 handled below.
     */
    private lateinit var status: Array<String>

    private val showLeader: Boolean
    private val showDelayTag: Boolean
    private val showHasReadTag: Boolean
    private val isChecker: Boolean
    private val needShowQuestionnaireTag: Boolean

    init {
        mContext = activity
        mTaskExecutorInterface = taskExecutorInterface
        this.showLeader = showLeader
        this.showDelayTag = showDelayTag
        this.showHasReadTag = showHasReadTag
        this.isChecker = isChecker
        this.needShowQuestionnaireTag = needShowQuestionnaireTag
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself; all view lookups
     * then happen once in ExecutorViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExecutorViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_task_executor, parent, false)
        return ExecutorViewHolder(view)
    }

    /**
     * Each optional view is explicitly shown or hidden on every pass because a recycled holder
     * keeps whatever the previous item left. Anything thrown inside the try, for example a
     * taskStatus past the end of the label array, is printed and a data-error toast appears. The
     * read tag and divider after the catch are still set in that case.
     */
    override fun onBindViewHolder(holder: ExecutorViewHolder, position: Int) {
        val vo = getItem(position)
        try {
            status = mContext.resources.getStringArray(R.array.task_detail_status)
            if (!StringUtils.isEmpty(vo.userPicture)) {
                holder.mExecutorImage.visibility = View.VISIBLE
                holder.mExecutorImageText.visibility = View.GONE
                ImageLoader.loadCircle(
                    mContext,
                    vo.userPicture,
                    holder.mExecutorImage,
                    R.drawable.my_face
                )
            } else {
                holder.mExecutorImage.visibility = View.GONE
                holder.mExecutorImageText.visibility = View.VISIBLE
                holder.mExecutorImageText.text =
                    if (StringUtils.isEmpty(vo.shortName)) vo.userName else vo.shortName
                // For a null userId the color index is 1; otherwise StringUtils.getLastInt of the
                // id's string picks the ColorEnum entry. Color.parseColor throws on a malformed
                // string, which lands in the catch.
                holder.mExecutorImageText.setBackgroundColor(
                    Color.parseColor(
                        ColorEnum.getColor(
                            if (vo.userId == null) 1 else StringUtils.getLastInt(vo.userId.toString())
                        )
                    )
                )
            }
            // 是否是转发的
            if (vo.forwarded == 1) {
                holder.mForwardTag.visibility = View.VISIBLE
            } else {
                holder.mForwardTag.visibility = View.GONE
            }
            // The item is compared with the logged-in user from AppDataAttach; a match shows the
            // "me" string in red instead of the user name.
            if (vo.userId == AppDataAttach.getUser()?.id) {
                holder.mExecutorName.text = mContext.resources.getString(R.string.lib_task_summary_me)
                holder.mExecutorName.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF1111))
            } else {
                holder.mExecutorName.text = vo.userName
                holder.mExecutorName.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            }

            // Requires both the adapter-wide showLeader flag and a non-empty shopLeader on the
            // item.
            if (showLeader && !StringUtils.isEmpty(vo.shopLeader)) {
                holder.mLlShopLeader.visibility = View.VISIBLE
                holder.mShopLeaderName.text = vo.shopLeader
            } else {
                holder.mLlShopLeader.visibility = View.GONE
            }

            // The questionnaire icon appears only when the adapter enables it and
            // submitQuestionnaireStatus is exactly 2.
            if (needShowQuestionnaireTag && vo.submitQuestionnaireStatus == 2) {
                holder.binding.ivQuestionnaire.visibility = View.VISIBLE
            } else {
                holder.binding.ivQuestionnaire.visibility = View.GONE
            }

            // A null taskStatus takes the label at index 0. The when below has no null branch, so
            // for it text color and background are left as they were.
            holder.mStatus.text = status[vo.taskStatus ?: 0]
            // Reset before the when, so the delay icon can only become visible through status 2 or
            // 3.
            holder.binding.ivSubmitDelay.visibility = View.GONE
            when (vo.taskStatus) {
                0 -> {
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextG4))
                    holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
                }

                1 -> {
                    /**
                     * 任务打回
                     */
                    if ((vo.regressesCount ?: 0) > 0) {
                        holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF1111))
                        holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_red)
                        holder.mStatus.text = mContext.getString(R.string.lib_task_task_refuse)
                    } else {
                        holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF208BEE))
                        holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_blue)
                    }
                }

                2 -> {
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF9900))
                    holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_yellow)
                    // Only an explicit false counts as late; a null submitOnTime shows no delay
                    // icon. Status 3 treats finishOnTime the same way.
                    if (vo.submitOnTime == false && showDelayTag) {
                        holder.binding.ivSubmitDelay.visibility = View.VISIBLE
                        holder.binding.ivSubmitDelay.setImageResource(R.drawable.ico_time_delay_yellow)
                    }
                }

                3 -> {
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFB2B2B2))
                    holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
                    if (vo.finishOnTime == false && showDelayTag) {
                        holder.binding.ivSubmitDelay.visibility = View.VISIBLE
                        holder.binding.ivSubmitDelay.setImageResource(R.drawable.ico_time_delay_grey)
                    }
                }

                4 -> {
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_black_r2)
                }
            }
            // The listener is replaced on each bind and captures this item, so a tap always
            // reports the item currently shown.
            holder.mExecutorLayout.setOnClickListener(View.OnClickListener { view ->
                if (!vo.isForbidJump) {
                    mTaskExecutorInterface.onExecutorClicked(vo)
                }
            })
            // INVISIBLE rather than GONE keeps the arrow's space in the row when jumping is
            // forbidden.
            holder.mArrow.visibility = if (vo.isForbidJump) View.INVISIBLE else View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.showToast(mContext, mContext.resources.getString(R.string.lib_task_data_error))
        }

        holder.mReadStatus.visibility = if (showHasReadTag) View.VISIBLE else View.GONE
        // isRead equal to 1 shows the grey batch icon; any other value, including null, shows the
        // unread icon. The icon is set even when showHasReadTag hides the view.
        if (vo.isRead == 1) {
            holder.mReadStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ico_batch_grey))
        } else {
            holder.mReadStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ico_message_unread))
        }

        // Only the final row hides its divider; with 5 items, position 4 is hidden and positions 0
        // to 3 show it. INVISIBLE keeps the divider's height, so all rows keep the same height.
        if (position == itemCount - 1) {
            holder.viewLine.visibility = View.INVISIBLE
        } else {
            holder.viewLine.visibility = View.VISIBLE
        }
    }

    /**
     * Looks up each view by id once per holder. It also keeps a ViewTaskExecutorBinding over the
     * same itemView, which the bind code uses for the questionnaire and delay icons.
     */
    inner class ExecutorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mExecutorLayout: LinearLayout = itemView.findViewById(R.id.task_detail_executor_container)
        var mExecutorImage: AppCompatImageView = itemView.findViewById(R.id.task_detail_executor_image)
        var mExecutorImageText: CircleTextView = itemView.findViewById(R.id.task_detail_executor_image_text)
        var mForwardTag: TextView = itemView.findViewById(R.id.tv_forward_tag)
        var mExecutorName: TextView = itemView.findViewById(R.id.task_detail_executor_name)
        var mLlShopLeader: LinearLayout = itemView.findViewById(R.id.ll_shop_leader)
        var mShopLeaderName: TextView = itemView.findViewById(R.id.tv_shop_leader)
        var mStatus: TextView = itemView.findViewById(R.id.task_detail_executor_status)
        var mArrow: ImageView = itemView.findViewById(R.id.iv_arrow)
        var mReadStatus: ImageView = itemView.findViewById(R.id.iv_read_status)
        var viewLine: View = itemView.findViewById(R.id.view_line)
        var binding: ViewTaskExecutorBinding = ViewTaskExecutorBinding.bind(itemView)
    }
}
