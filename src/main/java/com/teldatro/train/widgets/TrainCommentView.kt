/*
 * Renders one reply row from a CommentTwoModel: the init block inflates the layout into this
 * LinearLayout, caches its child views, then fills them and wires the row's click handler. Avatar,
 * time and content come from the model. A deleted marker is shown in grey, and a reply gets a
 * recoloured name after its prefix. A click routes through the OnReplyClick stored by
 * setOnReplyItemClick, which is read only when clicked, so it may be set after construction.
 */
package com.teldatro.train.widgets

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.ungroup.CommentTwoModel
import com.teldatro.train.R
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil

class TrainCommentView(
    var activity: Activity?,
    var model: CommentTwoModel?
) :
    LinearLayout(activity) {
    private lateinit var cvHeadPhoto: ImageView
    private lateinit var tvCommentName: TextView
    private lateinit var tvCommentTime: TextView
    private lateinit var tvCommentContent: TextView
    private lateinit var llCommentLayout: LinearLayout
    private lateinit var distance: View
    /**
     * Stays null until setOnReplyItemClick is called; while null, row clicks do nothing.
     */
    private var replyCallback: OnReplyClick? = null

    init {
        // Passing this as root attaches the inflated layout to this view, so the lookups below
        // search this view's own children.
        var view = inflate(activity, R.layout.view_reply_comment, this)
        findByViewId(view)
        initView()
    }

    private fun findByViewId(view: View) {
        cvHeadPhoto = view.findViewById(R.id.cv_head_photo)
        tvCommentName = view.findViewById(R.id.tv_comment_name)
        tvCommentTime = view.findViewById(R.id.tv_comment_time)
        tvCommentContent = view.findViewById(R.id.tv_comment_content)
        llCommentLayout = view.findViewById(R.id.ll_comment_layout)
        distance = view.findViewById(R.id.distance)
    }

    private fun initView() {
        if (model != null) {
            if (!StringUtils.isBlank(model?.userImageUrl)) {
                cvHeadPhoto.loadImage(model?.userImageUrl)
            } else {
                cvHeadPhoto.loadImage(R.drawable.my_face)
            }
            // A createTime of 0 skips time and content binding entirely, leaving the content view
            // as the layout defines it.
            if (model?.createTime != 0L) {
                if (Integer.parseInt(TimeUtil.getYEAR()) - Integer.parseInt(
                        DateFormatUtil.getMM(TimeUtil.stampToDate6(model?.createTime!!))
                    ) > 0
                ) {
                    tvCommentTime.text =
                        DateFormatUtil.getMMDDHHMM(TimeUtil.stampToDate6(model?.createTime!!))
                } else {
                    tvCommentTime.text =
                        DateFormatUtil.getYYYYMMDDHHMM(TimeUtil.stampToDate6(model?.createTime!!))
                }
                // Compares against the localized deleted-comment string; content must be non-null
                // here or the non-null assertion throws.
                if (model?.content!! == activity?.getString(R.string.train_comment_deleted)) {
                    tvCommentContent.setTextColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.color_ffb2b2b2
                        )
                    )
                    tvCommentContent.text = model?.content
                } else {
                    if (!StringUtils.isBlank(model?.replyName)) {
                        tvCommentContent.setTextColor(
                            ContextCompat.getColor(
                                activity!!,
                                R.color.text_333333
                            )
                        )
                        // The reply prefix string, the reply name, a colon and the content are
                        // joined into one line.
                        var replyText =
                            activity?.getString(R.string.train_reply) + model?.replyName + ":" + model?.content
                        // The span assumes the reply prefix is two characters long, so for
                        // replyName "Ann" it colours indices 2 to 5, exactly the name.
                        tvCommentContent.text = setColor(
                            replyText, 2, 2 + model?.replyName!!.length,
                            ContextCompat.getColor(
                                activity!!,
                                R.color.color_7F7F7F
                            )
                        )
                    } else {
                        tvCommentContent.setTextColor(
                            ContextCompat.getColor(
                                activity!!,
                                R.color.text_333333
                            )
                        )
                        tvCommentContent.text = model?.content
                    }
                }
            }
        }
        // Set even when model is null, in which case the name becomes empty.
        tvCommentName.text = model?.userName

        llCommentLayout.setOnClickListener {
            if (replyCallback != null) {
                when {
                    // The cached user id must parse as an integer, or the click throws
                    // NumberFormatException; a match means the viewer wrote this comment.
                    model?.userId == Integer.parseInt(
                        LoginUtils.getCachedUserId()
                    ) -> {
                        // Deleted comments are ignored on click, using a case-sensitive compare
                        // with the deleted marker.
                        if ((model?.content.equals(
                                activity!!.getString(R.string.train_comment_deleted),
                                false
                            ).not())
                        ) {
                            // The viewer's own comment offers deletion by its id instead of a
                            // reply.
                            replyCallback?.deleteComment(model?.id!!, false)
                        }
                    }
                    else -> {
                        if ((model?.content.equals(
                                activity!!.getString(R.string.train_comment_deleted),
                                false
                            ).not())
                        ) {
                            // Others' comments start a reply addressed to commentId, showing the
                            // author's name and passing this entry's id.
                            replyCallback?.getReplyCallback(
                                model?.commentId!!, false,
                                model?.userName, model?.id!!
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps content in a span that colours characters from startindex up to, not including,
     * endIndex; inclusive-exclusive means text inserted at the start joins the span, text at the
     * end does not.
     */
    private fun setColor(
        content: String,
        startindex: Int,
        endIndex: Int, color: Int
    ): SpannableString {
        val span = SpannableString(content)
        span.setSpan(
            ForegroundColorSpan(color), startindex, endIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return span
    }

    /**
     * The first method starts a reply, and the second deletes a comment; this view always passes
     * false for refresh.
     */
    interface OnReplyClick {
        fun getReplyCallback(commentId: Int, refresh: Boolean, showName: String?, id: Int)
        fun deleteComment(id: Int, refresh: Boolean)
    }

    fun setOnReplyItemClick(replyCallback: OnReplyClick) {
        this.replyCallback = replyCallback
    }
}
