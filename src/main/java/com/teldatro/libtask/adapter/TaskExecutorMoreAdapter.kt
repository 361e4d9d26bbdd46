/*
 * Shows a list of task executors (TaskUsersVo) as RecyclerView rows, and ListAdapter compares list
 * updates with DiffCallbackTaskExecutorMore. onCreateViewHolder inflates one
 * ViewTaskExecutorBinding per row. onBindViewHolder fills that row with an avatar, the name,
 * markers for forwarded, read and questionnaire, an optional shop leader line and a status badge
 * styled by taskStatus. The current user is found by comparing userId with
 * AppDataAttach.getUser()?.id. A tap on a row goes to onExecutorClicked unless the item's
 * isForbidJump is set.
 */
package com.teldatro.libtask.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.data.AppDataAttach
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskExecutorBinding
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.utils.StringUtils

/**
 * activity supplies resources, colours and image loading, while context is used only for the
 * read-status drawables. showLeader decides whether the shop leader line can appear, and
 * onExecutorClicked defaults to a no-op.
 */
class TaskExecutorMoreAdapter(
    val activity: Activity,
    val context: Context,
    private val showLeader: Boolean,
    val onExecutorClicked: (TaskUsersVo) -> Unit = {}
) :
    ListAdapter<TaskUsersVo, TaskExecutorMoreAdapter.TaskExecutorMoreHolder>(
        DiffCallbackTaskExecutorMore
    ) {


    inner class TaskExecutorMoreHolder(binding: ViewTaskExecutorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The holder keeps the binding so that each bind reaches its views directly.
         */
        val viewBinding: ViewTaskExecutorBinding = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskExecutorMoreHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return TaskExecutorMoreHolder(
            ViewTaskExecutorBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TaskExecutorMoreHolder, position: Int) {
        val item = getItem(position)

        // The array is read again on every bind and is indexed by taskStatus below.
        val strings = activity.resources.getStringArray(R.array.task_detail_status)

        // A non-empty picture URL shows the image view, loaded as a circle with my_face as the
        // placeholder; otherwise a text avatar takes its place. Both branches set both
        // visibilities because rows are recycled.
        if (!StringUtils.isEmpty(item.userPicture)) {
            holder.viewBinding.taskDetailExecutorImage.visibility = View.VISIBLE
            holder.viewBinding.taskDetailExecutorImageText.visibility = View.GONE
            ImageLoader.loadCircle(
                activity,
                item.userPicture,
                holder.viewBinding.taskDetailExecutorImage,
                R.drawable.my_face
            )
        } else {
            holder.viewBinding.taskDetailExecutorImage.visibility = View.GONE
            holder.viewBinding.taskDetailExecutorImageText.visibility = View.VISIBLE
            // The text avatar uses shortName when it is non-empty and falls back to userName.
            holder.viewBinding.taskDetailExecutorImageText.setText(
                if (!StringUtils.isEmpty(
                        item.shortName
                    )
                ) item.shortName else item.userName
            )
            // The colour comes from ColorEnum, keyed on StringUtils.getLastInt of the userId
            // string, or on 1 when userId is null. Color.parseColor throws if the returned string
            // is not a valid colour.
            holder.viewBinding.taskDetailExecutorImageText.setBackgroundColor(
                Color.parseColor(
                    ColorEnum.getColor(
                        if (item.userId == null) 1 else StringUtils.getLastInt(
                            item.userId.toString()
                        )
                    )
                )
            )
        }

        //是否转发
        if (item.forwarded == null || item.forwarded != 1) {
            // The forward tag shows only when forwarded == 1; null and every other value hide it.
            holder.viewBinding.tvForwardTag.visibility = View.GONE
        } else {
            holder.viewBinding.tvForwardTag.visibility = View.VISIBLE
        }
        // The current user's row shows the localized "me" string in color_FF1111, and other rows
        // show userName in black. Each branch sets the colour because a recycled row may still
        // carry the other one.
        if (item.userId == AppDataAttach.getUser()?.id) {
            holder.viewBinding.taskDetailExecutorName.text =
                activity.resources.getString(R.string.lib_task_summary_me)
            holder.viewBinding.taskDetailExecutorName.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_FF1111
                )
            )
        } else {
            holder.viewBinding.taskDetailExecutorName.setText(item.userName)
            holder.viewBinding.taskDetailExecutorName.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.black
                )
            )
        }
        // The icon is always visible: isRead == 1 gives the grey batch icon, and null or any other
        // value gives the unread icon.
        holder.viewBinding.ivReadStatus.visibility = View.VISIBLE
        if (item.isRead == null || item.isRead != 1) {
            holder.viewBinding.ivReadStatus.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ico_message_unread)
            )
        } else {
            holder.viewBinding.ivReadStatus.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ico_batch_grey)
            )
        }

        //店长信息
        if (showLeader && !StringUtils.isEmpty(item.shopLeader)) {
            // The leader line needs both showLeader and a non-empty shopLeader.
            holder.viewBinding.llShopLeader.visibility = View.VISIBLE
            holder.viewBinding.tvShopLeader.text = item.shopLeader
        } else {
            holder.viewBinding.llShopLeader.visibility = View.GONE
        }

        //问卷
        if (item.submitQuestionnaireStatus == null || item.submitQuestionnaireStatus != 2) {
            // The questionnaire icon appears only when submitQuestionnaireStatus == 2.
            holder.viewBinding.ivQuestionnaire.visibility = View.GONE
        } else {
            holder.viewBinding.ivQuestionnaire.visibility = View.VISIBLE
        }

        // A null taskStatus uses index 0, and a non-null taskStatus must be a valid index into
        // task_detail_status.
        holder.viewBinding.taskDetailExecutorStatus.setText(strings[item.taskStatus ?: 0])

        // The delay icon is reset first; only statuses 2 and 3 can show it again.
        holder.viewBinding.ivSubmitDelay.visibility = View.GONE
        // This nesting acts like a when on taskStatus: 0 gives colorTextG4 on light grey, 1 gives
        // blue or red, 2 gives orange, 3 gives light grey and 4 gives white on black. A null
        // status takes the index-0 text from above but none of these styles.
        if (item.taskStatus == null || item.taskStatus != 0) {
            if (item.taskStatus == null || item.taskStatus != 1) {
                if (item.taskStatus == null || item.taskStatus != 2) {
                    if (item.taskStatus == null || item.taskStatus != 3) {
                        // Only status 4 is styled at this depth; other values set no colour or
                        // background.
                        if (item.taskStatus != null && item.taskStatus == 4) {
                            holder.viewBinding.taskDetailExecutorStatus.setTextColor(
                                ContextCompat.getColor(activity, R.color.white)
                            )
                            holder.viewBinding.taskDetailExecutorStatus.background = ContextCompat
                                .getDrawable(activity, R.drawable.bg_circle_black_r2)
                        }
                    } else {
                        holder.viewBinding.taskDetailExecutorStatus.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_FFB2B2B2
                            )
                        )
                        holder.viewBinding.taskDetailExecutorStatus.background = ContextCompat
                            .getDrawable(activity, R.drawable.bg_circle_corner_light_grey)
                        // Only an explicit false shows the delay icon; a null finishOnTime leaves
                        // it hidden.
                        if (item.finishOnTime == false) {
                            holder.viewBinding.ivSubmitDelay.visibility = View.VISIBLE
                            holder.viewBinding.ivSubmitDelay.setImageResource(R.drawable.ico_time_delay_grey)
                        }
                    }
                } else {
                    holder.viewBinding.taskDetailExecutorStatus.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_FF9900
                        )
                    )
                    holder.viewBinding.taskDetailExecutorStatus.background = ContextCompat
                        .getDrawable(activity, R.drawable.bg_circle_corner_light_yellow)
                    // As with status 3, only submitOnTime == false shows the yellow delay icon.
                    if (item.submitOnTime == false) {
                        holder.viewBinding.ivSubmitDelay.visibility = View.VISIBLE
                        holder.viewBinding.ivSubmitDelay.setImageResource(R.drawable.ico_time_delay_yellow)
                    }
                }
            } else {
                // Elvis binds tighter than >, so this reads (regressesCount ?: 0) > 0. For
                // example, 2 takes the red branch, while null becomes 0 and takes the blue branch.
                if (item.regressesCount ?: 0 > 0) {
                    holder.viewBinding.taskDetailExecutorStatus.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_FF1111
                        )
                    )
                    holder.viewBinding.taskDetailExecutorStatus.background = ContextCompat.getDrawable(
                        activity, R.drawable.bg_circle_corner_light_red
                    )
                    // This replaces the status text set from strings[1] above with the refuse
                    // label.
                    holder.viewBinding.taskDetailExecutorStatus.text =
                        activity.getString(R.string.lib_task_task_refuse)
                } else {
                    holder.viewBinding.taskDetailExecutorStatus.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_FF208BEE
                        )
                    )
                    holder.viewBinding.taskDetailExecutorStatus.background = ContextCompat
                        .getDrawable(activity, R.drawable.bg_circle_corner_light_blue)
                }
            }
        } else {
            holder.viewBinding.taskDetailExecutorStatus.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorTextG4
                )
            )
            holder.viewBinding.taskDetailExecutorStatus.background = ContextCompat
                .getDrawable(activity, R.drawable.bg_circle_corner_light_grey)
        }

        // The arrow is hidden when the row cannot jump. The row is still clickable, but the
        // listener below ignores the tap.
        holder.viewBinding.ivArrow.visibility =
            if (item.isForbidJump) View.GONE else View.VISIBLE
        // The listener is set on every bind, so it captures the item currently bound to this
        // holder.
        holder.viewBinding.taskDetailExecutorContainer.setOnClickListener {
            if (!item.isForbidJump) {
                this.onExecutorClicked(item)
            }
        }


        // Only the row at the last position of the current list hides its divider.
        if (position == itemCount - 1) {
            //最后一个就不用了分割线了
            holder.viewBinding.viewLine.visibility = View.GONE
        } else {
            holder.viewBinding.viewLine.visibility = View.VISIBLE
        }
    }
}
