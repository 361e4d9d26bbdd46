/*
 * Shows a list of Remark records as timeline rows. Each row has the handler's name, the formatted
 * time, an optional call button, status, forward and copy labels built from the remark's operation
 * entries, photos, comment text and tags. onCreateViewHolder inflates the row binding.
 * onBindViewHolder reads the remark from the base adapter's mList and first resets every optional
 * view, because holders are recycled. Taps on the call button go back to the caller through
 * onPhoneClick, and taps on a photo open ProblemCaptureDetailsActivity with the whole remark.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.ProblemCaptureDetailsActivity
import com.teldatro.libproblem.databinding.ProblemDetailCommentItemBinding
import com.teldatro.model.problem.Remark
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.widget.AutoLineFeedLayoutManager

class NewProblemDetailCommentAdapter(activity: Activity?, onPhoneClick: (username: String?, mobilePhone: String) -> Unit) :
    BaseRecyclerViewAdapter<Remark>(activity) {
    /**
     * Caller-supplied handler for the call button. It gets the remark's username, which may be
     * null, and a non-null phone number.
     */
    private val onPhoneClick = onPhoneClick
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ProblemDetailCommentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this inner ViewHolder type.
        val holder = viewHolder as ViewHolder
        val bean = mList[position] as Remark

        // Only row 0 hides the line view. Because holders are reused, both branches must set
        // visibility, or a recycled first row would keep a stale value.
        if (position == 0)
            holder.binding.line.isVisible = false
        else
            holder.binding.line.isVisible = true

        // Only the last row, at position itemCount - 1, gets the red icon. With a single item, row
        // 0 is both first and last, so it has no line and a red icon.
        if (position == itemCount - 1)
            holder.binding.problemDetailCommentIcon.setImageResource(R.drawable.problem_comment_process_red)
        else
            holder.binding.problemDetailCommentIcon.setImageResource(R.drawable.problem_comment_process_black)

        holder.binding.dealName.text = bean.username
        // The time shown comes from showCreateTime, formatted by DateChangeUtils with the activity
        // as context.
        holder.binding.tvCommentTime.text =
            DateChangeUtils.setDateSecond(
                mActivity,
                bean.showCreateTime
            )
        // INVISIBLE keeps the button's layout space, so rows with and without a phone number keep
        // the same alignment.
        if (TextUtils.isEmpty(bean.mobilePhone))
            holder.binding.btvTel.visibility = View.INVISIBLE
        else
            holder.binding.btvTel.visibility = View.VISIBLE

        // The listener is set even when the button is hidden. The let guard means a null number
        // never reaches onPhoneClick.
        holder.binding.btvTel.setOnClickListener {
            bean.mobilePhone?.let {
                onPhoneClick.invoke(bean.username, it)
            }
        }

        // All operation views start hidden. Without this reset, a recycled row would keep labels
        // from the remark it showed before.
        holder.binding.tvStatus.isVisible = false
        holder.binding.tvForward.isVisible = false
        holder.binding.ivForwardIcon.isVisible = false
        holder.binding.tvForwardUser.isVisible = false
        holder.binding.tvCopy.isVisible = false
        holder.binding.recycleCopy.isVisible = false
        // Entries are applied in list order, and later ones overwrite earlier ones. For example, a
        // type 1 entry followed by a type 2 entry ends with the status label hidden again.
        bean.operateDos.forEach {
            when (it.operateType) {
                // Type 1 shows the status label, and operateSatus picks its text and color. A
                // status value with no branch leaves the label visible with whatever text and
                // color the view last had.
                1 -> {
                    holder.binding.tvStatus.isVisible = true
                    when (it.operateSatus) {
                        -6 -> {
                            holder.binding.tvStatus.text = it.operateDesc
                            holder.binding.tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.red
                                )
                            )
                        }
                        -1 -> {
                            holder.binding.tvStatus.text = it.operateDesc
                            holder.binding.tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_ff6600
                                )
                            )
                        }
                        9 -> {
                            holder.binding.tvStatus.text = it.operateDesc
                            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.red))
                        }
                        -4 -> {
                            // For -4 and -3, the desc is followed by the progress in parentheses
                            // when progress is not empty. For example, a desc of "X" with progress
                            // "50%" gives "X(50%)", and an empty progress gives just "X".
                            holder.binding.tvStatus.text = "${it.operateDesc}${
                                if (TextUtils.isEmpty(bean.progress)) "" else "(" + bean.progress + ")"
                            }"
                            holder.binding.tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.green
                                )
                            )
                        }
                        -3 -> {
                            holder.binding.tvStatus.text = "${it.operateDesc}${
                                if (TextUtils.isEmpty(bean.progress)) "" else "(" + bean.progress + ")"
                            }"
                            holder.binding.tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.red
                                )
                            )
                        }
                        // Statuses 3, 1, 2, 4 and 6 ignore operateDesc and use fixed string
                        // resources.
                        3 -> {
                            holder.binding.tvStatus.text =
                                mActivity.getString(R.string.recheck_not_by)
                            holder.binding.tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.red
                                )
                            )
                        }
                        1 -> {
                            holder.binding.tvStatus.text =
                                mActivity.getString(R.string.already_rectification);
                            holder.binding.tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.green
                                )
                            )
                        }
                        2 -> {
                            holder.binding.tvStatus.text =
                                mActivity.getString(R.string.no_rectification)
                            holder.binding.tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.red
                                )
                            )
                        }
                        4 -> {
                            holder.binding.tvStatus.text = mActivity.getString(R.string.recheck_pass);
                            holder.binding.tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.green
                                )
                            )
                        }

                        6 -> {
                            holder.binding.tvStatus.text = mActivity.getString(R.string.discover_problems)
                            holder.binding.tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_ff6600
                                )
                            )
                        }
                        //转派
                        7 -> {
                            // The transfer text is the resource string, a space, then
                            // targetUserName, so a null name is shown as the text "null".
                            holder.binding.tvStatus.text =
                                mActivity.getString(R.string.handler_name_change_to) +
                                        " ${it.targetUserName}"
                            holder.binding.tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_ff9900
                                )
                            )

                        }
                    }

                }

                // Type 2 hides every operation view, including any that earlier entries in the
                // same loop made visible.
                2 -> {
                    holder.binding.tvStatus.isVisible = false
                    holder.binding.tvForward.isVisible = false
                    holder.binding.ivForwardIcon.isVisible = false
                    holder.binding.tvForwardUser.isVisible = false
                    holder.binding.tvCopy.isVisible = false
                    holder.binding.recycleCopy.isVisible = false

                }

                // Type 3 shows the forward arrow and sets the target user's name. It leaves the
                // status and copy views as earlier entries set them.
                3 -> {
                    holder.binding.tvForward.isVisible = true
                    holder.binding.ivForwardIcon.isVisible = true
                    holder.binding.tvForwardUser.isVisible = true
                    holder.binding.tvForwardUser.text = it.targetUserName

                }
                4 -> {
                    holder.binding.tvCopy.isVisible = true
                    holder.binding.recycleCopy.isVisible = true

                    // Each type 4 entry builds a new copy adapter and layout manager on every
                    // bind, replacing those from the previous bind of this holder.
                    val problemProcessCopyAdapter = ProblemProcessCopyAdapter(mActivity)
                    holder.binding.recycleCopy.layoutManager = AutoLineFeedLayoutManager()
                    holder.binding.recycleCopy.adapter = problemProcessCopyAdapter
                    // The marker value "isAtAll" replaces the name list with a single contact_all
                    // entry.
                    if (it.targetUserId == "isAtAll") {
                        problemProcessCopyAdapter.refreshList(mutableListOf<String>().also { list ->
                            list.add(mActivity.getString(R.string.contact_all))
                        })
                    } else {
                        // Otherwise the names are split on commas, so "A,B" becomes two entries:
                        // "A" and "B".
                        problemProcessCopyAdapter.refreshList(getCopyList(it.targetUserName))
                    }
                }
            }
        }
        // A new photo grid adapter is built on every bind. Any image tap opens the details screen
        // with the whole remark, stored as Serializable under "REMARK", whatever the tapped
        // position.
        val adapter = PhotoGridAdapter(
            mActivity,
            false,
            object : PhotoGridAdapter.IPhotoGridClickCallback {
                override fun onImageClick(position: Int) {
                    val intent = Intent(mActivity, ProblemCaptureDetailsActivity::class.java)
                    val b = Bundle()
                    b.putSerializable("REMARK", bean)
                    intent.putExtras(b)
                    mActivity.startActivity(intent)
                }
            })
        holder.binding.problemDetailCommentPhoto.adapter = adapter
        adapter.setList(bean.pictureInfoDos)

        // The comment block is shown only when content is neither null nor empty.
        if (!TextUtils.isEmpty(bean.content)) {
            holder.binding.llComment.isVisible = true
            holder.binding.tvComment.text = bean.content
        } else
            holder.binding.llComment.isVisible = false

        // Tags arrive as one comma-separated string, split into chips. With no tags, the adapter
        // is set to null so a recycled row does not show old tags.
        if (!TextUtils.isEmpty(bean.tagName)) {
            val problemLabelAdapter = ProblemLabelAdapter(mActivity)
            holder.binding.recycleLabel.layoutManager = AutoLineFeedLayoutManager()
            holder.binding.recycleLabel.adapter = problemLabelAdapter
            problemLabelAdapter.refreshList(bean.tagName?.split(","))
        } else
            holder.binding.recycleLabel.adapter = null
    }

    /**
     * Splits on commas without trimming. An empty string gives one empty element, and "A, B" keeps
     * the leading space in " B".
     */
    fun getCopyList(targetUserName: String): List<String> {
        return targetUserName.split(",")
    }

    /**
     * Holds the view binding that onBindViewHolder fills.
     */
    private inner class ViewHolder(var binding: ProblemDetailCommentItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
