/*
 * Binds each top-level comment into a row showing avatar, name, content, time and a nested list of
 * reply views, and routes taps on that row to the OnItemCallback given through setOnItemClick.
 * Deleting and replying are not done here: the adapter changes the model in place, such as
 * swapping content for the deleted-marker string or dropping a reply, then calls delete or replay
 * with the adapter position so the owner can act and refresh. The deleted-marker string resource
 * also greys the text and blocks replies to that comment.
 */
package com.teldatro.train.ui.course.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.edit.utils.ListUtil
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.CommentNewModel
import com.teldatro.train.R
import com.teldatro.train.widgets.TrainCommentView
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.CircleImageView

class CommentRecycleViewAdapter(activity: Activity) :
    BaseRecyclerViewHolderAdapter<CommentNewModel.CommentModel, CommentRecycleViewAdapter.CommentHolder>(activity) {
    /**
     * Stays null until setOnItemClick is called; every call site checks it first, so taps only
     * change the model when no callback is set.
     */
    var mCallback: OnItemCallback? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        return CommentHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_reply_comment, parent, false)!!
        )
    }

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val model = getItem(position)
        //头像
        ImageLoader.load(mActivity, model.userImageUrl ,holder.cvHeadPhoto,R.drawable.my_face)
        // Opening the profile needs the USER_MANAGE_VIEW_USER privilege; without it the avatar tap
        // is ignored.
        holder.cvHeadPhoto.setOnClickListener {
            if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
                OvoRouter.build("/lib_contacts/UserInfoActivity")
                    .withInt("contactUserId", model.userId)
                    .navigation()
            }
        }
        if (!StringUtils.isBlank(model.userName)) {
            holder.tvCommentName.text = model.userName
        } else {
            holder.tvCommentName.text = ":"
        }
        if (!StringUtils.isBlank(model.content)) {
            // Text equal to the deleted-marker string is drawn grey, any other text in the normal
            // colour; both branches set a colour because holders are recycled.
            if(model.content==mActivity.getString(R.string.train_comment_deleted)){
                holder.tvCommentContent.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ffb2b2b2))
            }else{
                holder.tvCommentContent.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
            }
            holder.tvCommentContent.text = model.content
        } else {
            holder.tvCommentContent.text = ""
        }

        // A createTime of 0 counts as missing and clears the time text.
        if (model.createTime != 0L) {
            // When the first value minus the second is positive, the shorter month-day-hour-minute
            // format is used, otherwise the format that includes the year.
            if (TimeUtil.getYEAR().toInt() - DateFormatUtil.getMM(TimeUtil.stampToDate6(model.createTime)).toInt() > 0) {
                holder.tvCommentTime.text = DateFormatUtil.getMMDDHHMM(TimeUtil.stampToDate6(model.createTime))
            } else {
                holder.tvCommentTime.text = DateFormatUtil.getYYYYMMDDHHMM(TimeUtil.stampToDate6(model.createTime))
            }
        } else {
            holder.tvCommentTime.text = ""
        }

        // Reply views are rebuilt on every bind, so clearing first stops a recycled row from
        // keeping the previous comment's replies.
        holder.llReplyLayout.removeAllViews()

        // With replies the spacer view is hidden and the reply container shown; with none the
        // reverse.
        if (!ListUtil.isEmpty(model.commentList)) {
            holder.distance.visibility = View.GONE
            holder.llReplyLayout.visibility = View.VISIBLE
            for (replyModel in model.commentList) {
                val view = TrainCommentView(mActivity, replyModel)
                view.setOnReplyItemClick(object : TrainCommentView.OnReplyClick {
                 // Taps on a reply's own reply action do nothing here because this override is
                 // empty.
                 override   fun getReplyCallback(commentId: Int, refresh: Boolean, showName: String?, id: Int) {

                    }

                    // Finds the reply with this id, then scans from it to the end for a reply
                    // whose replyName equals its userName. For example, with [A id 5, B replying
                    // to A], deleting 5 sets A's content to the marker; with [A id 5, C replying
                    // to someone else], A is removed. The owner is then told with the parent row's
                    // position and notifyDelete false.
                    override fun deleteComment(id: Int, refresh: Boolean) {
                        // A reply that others answered is kept as a "deleted" placeholder, otherwise it is removed
                        for(i in 0 until model.commentList.size){
                            if(model.commentList[i].id == id){

                                for(j in i until model.commentList.size){
                                    if(model.commentList[i].userName == model.commentList[j].replyName){
                                        model.commentList[i].content = mActivity.getString(R.string.train_comment_deleted)
                                        break
                                    }
                                    if(j == model.commentList.size -1){
                                        model.commentList.removeAt(i)
                                    }
                                }
                                break
                            }
                        }
                        if (mCallback != null) {
                            mCallback!!.delete(id, position, false)
                        }
                    }
                })
                holder.llReplyLayout.addView(view)
            }
        } else {
            holder.llReplyLayout.visibility = View.GONE
            holder.distance.visibility = View.VISIBLE
        }

        // Own comment with replies becomes the deleted marker once and reports delete with false;
        // own comment without replies reports delete with true; another user's comment that is not
        // deleted opens a reply.
        holder.llCommentLayout.setOnClickListener {
            if (model.userId == LoginUtils.getCachedUserId().toInt()) {
                if (!ListUtil.isEmpty(model.commentList)) {
                    if (model.content != mActivity.getString(R.string.train_comment_deleted)) {
                        model.content = mActivity.getString(R.string.train_comment_deleted)
                        if (mCallback != null) {
                            mCallback!!.delete(model.id, position, false)
                        }
                    }
                } else {
                    if (mCallback != null) {
                        mCallback!!.delete(model.id, position, true)
                    }
                }
            } else {
                if (model.userName != null && model.content != mActivity.getString(R.string.train_comment_deleted)) {
                    if (mCallback != null) {
                        // The comment id is passed as both id and replyId, with the spacer view as
                        // the anchor view.
                        mCallback!!.replay(model.userName, model.id, false, model.id, holder.distance, position)
                    }
                }
            }
        }
    }

    /**
     * Child views are looked up once when the holder is created; item_reply_comment must contain
     * all seven ids.
     */
    inner class CommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cvHeadPhoto: CircleImageView = itemView.findViewById(R.id.cv_head_photo)
        var tvCommentName: TextView = itemView.findViewById(R.id.tv_comment_name)
        var tvCommentContent: TextView = itemView.findViewById(R.id.tv_comment_content)
        var tvCommentTime: TextView = itemView.findViewById(R.id.tv_comment_time)
       var llCommentLayout: LinearLayout = itemView.findViewById(R.id.ll_comment_layout)
       var llReplyLayout: LinearLayout = itemView.findViewById(R.id.ll_reply_layout)
       var distance: View = itemView.findViewById(R.id.distance)

    }

    fun setOnItemClick(callback: OnItemCallback?) {
        mCallback = callback
    }

    /**
     * notifyDelete true asks the owner to remove the whole row; false means the row stays with its
     * updated model.
     */
    interface OnItemCallback {
        fun delete(id: Int, position: Int, notifyDelete: Boolean)
        fun replay(userName: String, id: Int, refresh: Boolean, replyId: Int, view: View, position: Int)
    }
}
