/*
 * Binds top-level comment rows. Each row shows an avatar, the author, the text, a month-day date,
 * a like counter and a nested list of replies. Every bind builds a fresh CommentSecondAdapter for
 * the row's replies and sends its like and tap events on to the same CommentClick host, so the
 * host handles both levels through one interface. Like taps update the row's text and the bound
 * CommentModel before the host is told. A 'load more' label appears only when the reported reply
 * total exceeds what the row holds.
 */
package com.teldatro.zeropage.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_zero_page.R
import com.teldatro.lib_zero_page.databinding.ItemCommentLayoutBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.zeropage.activity.UserCenterActivity
import com.teldatro.zeropage.model.CommentModel
import com.teldatro.zeropage.model.Comments

/**
 * description：评论一级
 */
class CommentAdapter(val activity: Activity, val callback: CommentClick) :
    BaseRecyclerViewAdapter<CommentModel>(activity) {
    /**
     * Points at the reply adapter created by the latest bind; each onBindViewHolder replaces it
     * with a new one.
     */
    private var secondAdapter: CommentSecondAdapter? = null
    /**
     * Holds the value last passed to updateLeftCount.
     */
    private var moreCount = 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ContentViewHolder
        val model = mList[position]
        ImageLoader.loadCircle(activity, model.userThumbUrl, holder.binding.ivCommentIco, R.drawable.ico_default_avatar)
        holder.binding.tvCommentAuthor.text = model.userName
        holder.binding.tvCommentContent.text = model.content
        holder.binding.tvCommentData.text =
            DateChangeUtils.StringToString(model.createTime, DateChangeUtils.DateStyle.MM_DD)
        holder.binding.tvLikeMum.text = model.likeCount.toString()
        // A null hasLike counts as not liked.
        holder.binding.tvLikeMum.isSelected = model.hasLike == true
        holder.binding.tvLikeMum.setOnClickListener {
            // The displayed text is the source of the count. A liked row showing 5 becomes 4 and
            // the host gets true. Selection then flips to false, and the model stores hasLike
            // false and likeCount 4.
            if (holder.binding.tvLikeMum.isSelected) {
                holder.binding.tvLikeMum.text =
                    (holder.binding.tvLikeMum.text.toString().toInt() - 1).toString()
            } else {
                holder.binding.tvLikeMum.text =
                    (holder.binding.tvLikeMum.text.toString().toInt() + 1).toString()
            }
            // The host receives the state before the toggle, so true means the comment was liked
            // before this tap.
            callback.likeClick(holder.binding.tvLikeMum.isSelected, model.id)
            holder.binding.tvLikeMum.isSelected = !holder.binding.tvLikeMum.isSelected
            // Writing back into the model keeps the new state when the row is rebound after
            // scrolling.
            model.hasLike = holder.binding.tvLikeMum.isSelected
            model.likeCount = holder.binding.tvLikeMum.text.toString().toInt()
        }

        //二级评论
        holder.binding.rvSecondFloor.layoutManager = LinearLayoutManager(activity)
        secondAdapter = CommentSecondAdapter(activity, object : CommentSecondAdapter.CommentClick {
            override fun likeClick(hasLike: Boolean, commentId: Int) {
                callback.likeClick(hasLike, commentId)
            }

            override fun itemClick(model: CommentModel) {
                callback.itemClick(model)
            }

        })
        holder.binding.rvSecondFloor.adapter = secondAdapter
        secondAdapter?.refreshList(model.subComments?.list)

        // With total 10 and 3 replies held, the label is shown with 10 - 3 = 7 as its number. A
        // total of 3, or a total equal to the held list size, hides it.
        if (model.subComments?.total == null) {
            holder.binding.tvReplyMore.visibility = View.GONE
        } else if (model.subComments?.total!! > 3 && model.subComments?.total != model.subComments?.list?.size) {
            holder.binding.tvReplyMore.visibility = View.VISIBLE
            holder.binding.tvReplyMore.text =
                String.format(activity.getString(R.string.load_more_reply), model.subComments?.total!! - 3)
        } else {
            holder.binding.tvReplyMore.visibility = View.GONE
        }
        holder.binding.tvReplyMore.setOnClickListener {
            // Passes the full reply total as the pageSize argument, not the remaining count.
            callback.moreSecondComment(model.id, model.subComments?.total!!)
        }
        holder.binding.clComment.setOnClickListener {
            callback.itemClick(model)
        }

        //跳转用户主页
        holder.binding.ivCommentIco.setOnClickListener {
            val bundle = Bundle()
            if (model != null) {
                bundle.putInt("INTENT_TAG", model.userId)
            }
            IntentUtils.readyGo(mActivity, UserCenterActivity::class.java, bundle)
        }
    }

    fun updateLeftCount(moreCount: Int) {
        this.moreCount = moreCount
    }


    fun refreshSecondComment( commentJson: Comments) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentViewHolder(binding)
    }

    /**
     * 管理器
     */
    private inner class ContentViewHolder(var binding: ItemCommentLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface CommentClick {
        fun likeClick(hasLike: Boolean, commentId: Int)
        fun itemClick(model: CommentModel)
        fun moreSecondComment(commentId: Int, pageSize: Int)
    }
}
