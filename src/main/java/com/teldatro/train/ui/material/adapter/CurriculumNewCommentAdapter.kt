/*
 * Binds each CommentContent into a comment row in one of two modes chosen by isMainComment. Main
 * rows add a star rating, a like count and toggle, a reply button and a preview of up to two
 * replies. Reply-mode rows show only the author, time, organization and text. The preview is drawn
 * by a nested CurriculumNewSubCommentAdapter whose events are forwarded to this adapter's
 * callback, so the host receives delete, reply, like and view-more requests through one object.
 * The visibility of each optional section is set on every bind because RecyclerView reuses holders
 * between rows.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.train.CommentContent
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemStarCommentNewBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import java.util.Date

/**
 * callback may be null, and then taps on delete, reply, like or more do nothing; isMainComment is
 * a var, so changing it only affects rows bound afterwards.
 */
class CurriculumNewCommentAdapter(activity: Activity, var isMainComment:Boolean, var callback: com.teldatro.train.ui.material.adapter.OnCallBack?) : BaseRecyclerViewAdapter<CommentContent>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GradeStarCommentViewHolder(
            ItemStarCommentNewBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GradeStarCommentViewHolder) {
            holder.update(position)
        }
    }

    inner class GradeStarCommentViewHolder(private val binding: ItemStarCommentNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            binding.ivIssueAvatar.loadImage(item.userImageUrl) {
                placeholder(R.drawable.ico_user_icon_default)
                error(R.drawable.ico_user_icon_default)
            }
            binding.tvIssueUserName.text = item.userName
            binding.rbSatisfaction.star = item.stars
            // A null or empty organizeName becomes an empty string, so a reused row never keeps
            // the previous row's organization text.
            binding.tvOrganizeNames.text = if (!TextUtils.isEmpty(item.organizeName)) item.organizeName else ""
            // createTime is read as epoch milliseconds by Date(long) and formatted down to
            // seconds.
            binding.tvTime.text = DateChangeUtils.DateToString(
                Date(item.createTime),
                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS
            )
            // Null or empty content shows a localized placeholder instead of a blank body.
            if (!TextUtils.isEmpty(item.content)) {
                binding.etvContent.text =item.content
            } else {
                binding.etvContent.text = mActivity.getString(R.string.train_empty_comment)
            }

            // Delete is offered when the cached user ID string equals userId as text (userId 42
            // matches "42"), or when the current user is an admin.
            if(LoginUtils.getCachedUserId() == item.userId.toString()||LoginUtils.isAdmin(mActivity)){
                binding.ivDelete.visibility = View.VISIBLE

                binding.ivDelete.setOnClickListener {
                    callback?.delete(item)
                }

            }else{
                // GONE is set explicitly so a holder reused from the user's own comment does not
                // keep showing the delete button.
                binding.ivDelete.visibility = View.GONE

            }
            if(isMainComment){
                binding.rbSatisfaction.visibility = View.VISIBLE

                binding.tvLikeCount.text = item.likesCount.toString()

                // Only the value 1 counts as liked; any other value draws the unliked icon and the
                // grey count colour.
                if(item.isLike == 1){
                    binding.icoLikeStatus.setImageResource(R.drawable.ico_like_comment)
                    binding.tvLikeCount.setTextColor(ContextCompat.getColor(mActivity,R.color.color_ff9900))
                }else{
                    binding.icoLikeStatus.setImageResource(R.drawable.ico_like_none)
                    binding.tvLikeCount.setTextColor(ContextCompat.getColor(mActivity,R.color.color_4D000000))
                }

                binding.llLayoutMainComment.visibility = View.VISIBLE

                if(!ListUtils.isEmpty(item.commentList)){
                    binding.llReplyLayout.visibility = View.VISIBLE

                    // A fresh sub-adapter is built on every bind. Its delete passes the reply
                    // itself up, while its watch passes up the parent comment so the host can open
                    // the whole thread.
                    val adapter = CurriculumNewSubCommentAdapter(mActivity,object : CurriculumNewSubCommentAdapter.OnCallBack{
                        override fun delete(model: CommentContent) {
                            callback?.delete(model)
                        }

                        override fun watch() {
                            callback?.watchMore(item)
                        }

                    })
                    binding.rvReplyComment.layoutManager = LinearLayoutManager(mActivity)
                    // Nested scrolling is turned off so the preview list does not scroll on its
                    // own inside the outer list.
                    binding.rvReplyComment.isNestedScrollingEnabled = false
                    // At most the first two replies are previewed: 5 replies give indices 0 and 1,
                    // and 1 reply gives index 0 only. subList returns a view backed by
                    // item.commentList, not a copy.
                    adapter.list = item.commentList.subList(0, Math.min(item.commentList.size, 2))
                    binding.rvReplyComment.adapter = adapter

                    // The more row appears only when there are more than two replies, and its text
                    // uses the full count, so 5 replies show 5.
                    if(item.commentList.size>2){
                        binding.llReplyMore.visibility = View.VISIBLE
                        binding.tvReplyMore.text = mActivity.getString(R.string.train_more_reply,item.commentList.size)
                    }else{
                        binding.llReplyMore.visibility = View.GONE
                    }
                }else{
                    binding.llReplyLayout.visibility = View.GONE
                }
                binding.ivReplyEntry.setOnClickListener {
                    callback?.reply(item)
                }
                binding.llLikeLayout.setOnClickListener {
                    callback?.like(item)
                }
                // Tapping the reply area, like tapping a preview row, asks the host for the
                // parent's full thread.
                binding.llReplyLayout.setOnClickListener {
                    callback?.watchMore(item)
                }
            }else{
                binding.llLayoutMainComment.visibility = View.GONE
                binding.rbSatisfaction.visibility = View.GONE
            }

            // Avatar taps open the user profile only for accounts with the user-view privilege;
            // for other accounts the tap does nothing.
            binding.ivIssueAvatar.setOnClickListener {
                if ((LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) ) {
                    OvoRouter.build("/lib_contacts/UserInfoActivity")
                        .withInt("contactUserId", item.userId)
                        .navigation()
                }
            }

            // The long press copies the raw content, not the placeholder shown for an empty
            // comment. It returns true so the long press counts as consumed.
            binding.etvContent.setOnLongClickListener {
                ClipboardUtils.copyText(mActivity,item.content)
                ToastUtil.showShortToast(mActivity,mActivity.getString(R.string.train_already_copy))
                return@setOnLongClickListener true
            }
        }
    }

    interface OnCallBack{
        fun delete(model: CommentContent)
        fun reply(model: CommentContent)
        fun like(model: CommentContent)
        fun watchMore(model: CommentContent)
    }

}
