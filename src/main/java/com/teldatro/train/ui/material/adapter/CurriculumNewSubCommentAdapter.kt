/*
 * Binds the reply rows shown inside a main comment: author avatar, name, time, organization and
 * text. These rows have the same privileged profile navigation and copy-on-long-press as the main
 * adapter. A tap anywhere on a row calls callback.watch(), which CurriculumNewCommentAdapter turns
 * into a request for the parent comment's full thread.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.train.CommentContent
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemSubCommentBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import java.util.Date

/**
 * callback is non-null here, unlike in the main adapter, so row taps always reach it.
 */
class CurriculumNewSubCommentAdapter(activity: Activity, var callback: OnCallBack) : BaseRecyclerViewAdapter<CommentContent>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GradeStarCommentViewHolder(
            ItemSubCommentBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GradeStarCommentViewHolder) {
            holder.update(position)
        }
    }

    private inner class GradeStarCommentViewHolder(private val binding: ItemSubCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            binding.ivIssueAvatar.loadImage(item.userImageUrl) {
                placeholder(R.drawable.ico_user_icon_default)
                error(R.drawable.ico_user_icon_default)
            }
            binding.tvIssueUserName.text = item.userName
            // createTime is read as epoch milliseconds and formatted down to seconds.
            binding.tvTime.text = DateChangeUtils.DateToString(
                Date(item.createTime),
                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS
            )
            // organizeName is written even when empty.
            binding.tvOrganizeNames.text = item.organizeName
            // Null or empty content falls back to the localized empty-comment text.
            if (!TextUtils.isEmpty(item.content)) {
                binding.etvContent.text =item.content
            } else {
                binding.etvContent.text = mActivity.getString(R.string.train_empty_comment)
            }

            // Navigation to the profile happens only when the user-view privilege is held.
            binding.ivIssueAvatar.setOnClickListener {
                if ((LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) ) {
                    OvoRouter.build("/lib_contacts/UserInfoActivity")
                        .withInt("contactUserId", item.userId)
                        .navigation()
                }
            }

            // The raw content is copied even when the placeholder is displayed, and returning true
            // consumes the long press.
            binding.etvContent.setOnLongClickListener {
                ClipboardUtils.copyText(mActivity,item.content)
                ToastUtil.showShortToast(mActivity,mActivity.getString(R.string.train_already_copy))
                return@setOnLongClickListener true
            }

            // watch carries no item, so the code that owns this adapter decides which comment the
            // tap refers to.
            itemView.setOnClickListener {
                callback.watch()
            }
        }
    }

    interface OnCallBack{
        fun delete(model: CommentContent)
        fun watch()
    }

}
