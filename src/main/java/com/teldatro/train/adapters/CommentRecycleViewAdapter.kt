/*
 * Binds comment models into RecyclerView rows showing avatar, name, content, time and a nested
 * list of TrainCommentView replies. A comment or reply counts as deleted when its content equals
 * the localized comment_deleted string, which greys the text and blocks replying to the row's
 * comment. Row clicks and nested reply actions go to the single OnItemCallback set through
 * setOnItemClick, along with the position captured at bind time. The adapter edits the model in
 * place and leaves any redraw to the callback.
 */
package com.teldatro.train.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teldatro.edit.utils.ListUtil
import com.teldatro.model.ungroup.CommentNewModel
import com.teldatro.train.R
import com.teldatro.train.widgets.TrainCommentView
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.CircleImageView

/**
 * 评论
 */

class CommentRecycleViewAdapter(activity: Activity) : BaseRecyclerViewHolderAdapter<CommentNewModel.CommentModel, CommentRecycleViewAdapter.CommentHolder>(activity) {

    /**
     * Null until setOnItemClick is called, and every use is null-checked, so actions stay inside
     * the adapter until then.
     */
    private var mCallback: OnItemCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        // attachToRoot is false so the row takes the parent's layout params while RecyclerView
        // attaches it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reply_comment, parent, false)
        return CommentHolder(view)
    }

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val comment = getItem(position)
        // 头像
        if (!StringUtils.isBlank(comment?.userImageUrl)) {
            Glide.with(mActivity)
                .load(comment.userImageUrl)
                .into(holder.cvHeadPhoto)
        } else {
            Glide.with(mActivity)
                .load(R.drawable.my_face)
                .into(holder.cvHeadPhoto)
        }
        // 评论人名字
        if (!StringUtils.isBlank(comment.userName)) {
            holder.tvCommentName.text = comment.userName

        } else {
            holder.tvCommentName.text = ":"
        }

        //评论信息
        if (!StringUtils.isBlank(comment.content)) {

            //如果评论被删除 颜色变灰
            if (comment.content == mActivity.getString(R.string.comment_deleted)) {
                holder.tvCommentContent
                    .setTextColor(ContextCompat.getColor(mActivity, R.color.color_ffb2b2b2))
            } else {
                holder.tvCommentContent
                    .setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
            }

            holder.tvCommentContent.text = comment.content
        } else {
            holder.tvCommentContent.text = ""
        }

        // 评论的时间
        if (comment.createTime != 0L) {

            // Uses the short month-day form when the integer from TimeUtil.getYEAR minus the
            // integer DateFormatUtil.getMM gives for the timestamp is positive, otherwise the full
            // form; parseInt throws on non-numeric text.
            if (Integer.parseInt(TimeUtil.getYEAR()) - Integer.parseInt(DateFormatUtil.getMM(TimeUtil.stampToDate6(comment.createTime))) > 0) {
                holder.tvCommentTime.text = DateFormatUtil.getMMDDHHMM(TimeUtil.stampToDate6(comment.createTime))
            } else {
                holder.tvCommentTime.text = DateFormatUtil.getYYYYMMDDHHMM(TimeUtil.stampToDate6(comment.createTime))
            }

        } else {
            holder.tvCommentTime.text = ""
        }
        // Rows are recycled, so reply views from an earlier binding are cleared here or they would
        // pile up.
        holder.llReplyLayout.removeAllViews()
        //回复信息

        if (!ListUtil.isEmpty(comment.commentList)) {
            // Exactly one of the distance view and the reply container is visible: the container
            // when there are replies, the distance view when there are none.
            holder.distance.visibility = View.GONE
            holder.llReplyLayout.visibility = View.VISIBLE
            for (model in comment.commentList) {
                val view = TrainCommentView(mActivity, model)
                view.setOnReplyItemClick(object : TrainCommentView.OnReplyClick {
                    override fun deleteComment(id: Int, isDeleteComment: Boolean) {
                        // 删除回复
                        //如果其中有评论条目被删除 改变 comment集合的状态
                        run {
                            // Finds the reply with this id, then scans from that reply itself to
                            // the end of the list. If any reply in that range has a replyName
                            // equal to the found reply's userName, the reply is kept and its
                            // content becomes the deleted marker. Otherwise it is removed when the
                            // scan reaches the last index. Example: with replies [A by X, B
                            // replying to X], deleting A marks A deleted. Deleting B, when nothing
                            // from B on names B's user, removes B.
                            var i = 0
                            val len = comment.commentList.size
                            while (i < len) {

                                //找到其中被点击删除的评论
                                if (comment.commentList[i].id == id) {
                                    var j = i
                                    val length = comment.commentList.size
                                    while (j < length) {
                                        //如果被删除的那天评论   别人对其进行了评论 则其状态改为已删除  否则直接删除改评论
                                        if (comment.commentList[i].userName == comment.commentList[j].replyName) {
                                            comment.commentList[i].content = mActivity.getString(R.string.comment_deleted)
                                            break
                                        } else if (j == comment.commentList.size - 1) {
                                            comment.commentList.removeAt(i)
                                        }
                                        j++
                                    }
                                    break
                                }
                                i++
                            }
                        }

                        if (mCallback != null) {
                            // Always sent with notifyDelete false; this adapter does not redraw
                            // after changing the list.
                            mCallback!!.delete(id, position, false)
                        }


                    }

                    override fun getReplyCallback(replyId: Int, isDeleteComment: Boolean, replayName: String?, selfId: Int) {

                        // A reply with a null name is ignored; the row's distance view and
                        // bind-time position are passed with the ids.
                        if (replayName != null && mCallback != null) {
                            mCallback!!.replay(replayName, replyId, false, selfId, holder.distance, position)
                        }
                    }
                })
                holder.llReplyLayout.addView(view)
            }

        } else {
            holder.llReplyLayout.visibility = View.GONE
            holder.distance.visibility = View.VISIBLE
        }

        holder.llCommentLayout.setOnClickListener {
            // The comment's author deletes it, and anyone else replies to it.
            if (comment.userId == Integer.parseInt(LoginUtils.getCachedUserId())) {
                // With replies, the comment is only marked deleted once and reported with
                // notifyDelete false. Without replies, it is reported with notifyDelete true.
                if (!ListUtil.isEmpty(comment.commentList)) {
                    if (comment.content != mActivity.getString(R.string.comment_deleted)) {
                        //修改状态
                        comment.content = mActivity.getString(R.string.comment_deleted)
                        mCallback?.delete(comment.id, position, false)
                    }

                } else {
                    mCallback?.delete(comment.id, position, true)
                }
            } else {
                if (comment.userName != null) {
                    if (comment.content != mActivity.getString(R.string.comment_deleted)) {
                        // The comment's own id is passed as both id and replyId.
                        mCallback?.replay(comment.userName, comment.id, false, comment.id, holder.distance, position)
                    }
                }
            }
        }
    }

    fun setOnItemClick(callback: OnItemCallback?) {
        mCallback = callback
    }

    /**
     * Looks up each row view once per holder, so binding only sets values.
     */
    inner class CommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var cvHeadPhoto: CircleImageView
        var tvCommentName: TextView
        var tvCommentContent: TextView
        var tvCommentTime: TextView
        var llCommentLayout: LinearLayout
        var llReplyLayout: LinearLayout
        var distance: View

        init {
            cvHeadPhoto = itemView.findViewById(R.id.cv_head_photo)
            tvCommentName = itemView.findViewById(R.id.tv_comment_name)
            tvCommentContent = itemView.findViewById(R.id.tv_comment_content)
            tvCommentTime = itemView.findViewById(R.id.tv_comment_time)
            llCommentLayout = itemView.findViewById(R.id.ll_comment_layout)
            llReplyLayout = itemView.findViewById(R.id.ll_reply_layout)
            distance = itemView.findViewById(R.id.distance)

        }
    }


    /**
     * Receives every delete and reply action from rows and their nested replies, with the row
     * position from bind time.
     */
    interface OnItemCallback {
        //删除回复  删除评论
        fun delete(id: Int, position: Int, notifyDelete: Boolean)

        /**
         * 回复评论
         * @param userName 被回复人的名字
         * @param id 评论的id
         * @param replyId 回复评论的id
         * @param view 分割线
         * @param position 条目的位置
         */
        fun replay(userName: String, id: Int, refresh: Boolean, replyId: Int, view: View, position: Int)
    }
}
