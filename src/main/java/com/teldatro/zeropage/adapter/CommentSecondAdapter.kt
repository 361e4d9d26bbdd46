/*
 * Binds second-level reply rows inside a comment's nested list, showing an avatar, the author, a
 * styled reply line, a date and a like counter. formatString builds the reply line as HTML, and
 * Html.fromHtml renders it. Like taps flip the counter and the bound CommentModel in place, then
 * notify the optional CommentClick. Tapping either the avatar or the author name opens the user
 * center for that reply's author.
 */
package com.teldatro.zeropage.adapter

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_zero_page.R
import com.teldatro.lib_zero_page.databinding.ItemCommentSecondLayoutBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.zeropage.activity.UserCenterActivity
import com.teldatro.zeropage.model.CommentModel

/**
 * description：评论二级
 */
class CommentSecondAdapter(val activity: Activity, val callback: CommentClick?) :
    BaseRecyclerViewAdapter<CommentModel>(activity) {
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ContentViewHolder
        val model = mList[position]
        ImageLoader.loadCircle(activity, model.userThumbUrl, holder.binding.ivCommentIco, R.drawable.ico_default_avatar)
        holder.binding.tvCommentAuthor.text = model.userName
        // replyName and content are asserted non-null, so a reply missing either throws during
        // bind.
        formatString(holder.binding.tvReplyTip,activity.resources.getString(R.string.reply_tip),model.replyName!!,model.content!!)
        holder.binding.tvCommentData.text =
            DateChangeUtils.StringToString(model.createTime, DateChangeUtils.DateStyle.MM_DD)
        holder.binding.tvLikeMum.text = model.likeCount.toString()
        holder.binding.tvLikeMum.isSelected = model.hasLike == true
        holder.binding.tvLikeMum.setOnClickListener {
            // A liked row showing 2 changes its text to 1, and the callback gets true, the pre-tap
            // state. Selection, hasLike and likeCount then become false, false and 1.
            if (holder.binding.tvLikeMum.isSelected) {
                holder.binding.tvLikeMum.text =
                    (holder.binding.tvLikeMum.text.toString().toInt() - 1).toString()
            } else {
                holder.binding.tvLikeMum.text =
                    (holder.binding.tvLikeMum.text.toString().toInt() + 1).toString()
            }
            // With a null callback the counter and the model still change; only the notification
            // is skipped.
            callback?.likeClick(holder.binding.tvLikeMum.isSelected, model.id)
            holder.binding.tvLikeMum.isSelected = !holder.binding.tvLikeMum.isSelected
            model.hasLike = holder.binding.tvLikeMum.isSelected
            model.likeCount = holder.binding.tvLikeMum.text.toString().toInt()
        }

        holder.binding.clComment.setOnClickListener {
            callback?.itemClick(model)
        }
        //跳转用户主页
        holder.binding.ivCommentIco.setOnClickListener {
            val bundle = Bundle()
            if (model != null) {
                bundle.putInt("INTENT_TAG", model.userId)
            }
            IntentUtils.readyGo(mActivity, UserCenterActivity::class.java, bundle)
        }
        // Same target as the avatar click, so either view opens the author's profile.
        holder.binding.tvCommentAuthor.setOnClickListener {
            val bundle = Bundle()
            if (model != null) {
                bundle.putInt("INTENT_TAG", model.userId)
            }
            IntentUtils.readyGo(mActivity, UserCenterActivity::class.java, bundle)
        }


    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommentSecondLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ContentViewHolder(binding)
    }

    /**
     * 管理器
     */
    private inner class ContentViewHolder(var binding: ItemCommentSecondLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    //改变字体
    private fun formatString(view: TextView, tip: String, name: String, content: String) {
        /**
         * For tip T, name N and content C, the markup is T<font color='#b2b2b2'>N</font>:C, so
         * only the name is greyed.
         */
        val builder = StringBuilder()
        builder.append(tip)
        builder.append("<font color='#b2b2b2'>").append(name).append("</font>:")
        view.text = Html.fromHtml(builder.append(content).toString() )
    }

    /**
     * Host hooks for reply likes and taps; CommentAdapter passes both on to its own callback.
     */
    interface CommentClick {
        fun likeClick(hasLike: Boolean, commentId: Int)
        fun itemClick(model: CommentModel)
    }
}
