/*
 * Renders one reply row of a short-video comment thread from a RecordsModel and reports taps on
 * its reply button through OnReplyClick. The init block calls initialize, which looks up the child
 * views and then fills them once. Because of this, activity, model and userId must be passed in at
 * construction; assigning the properties later does not redraw the row. The reply callback is read
 * only when the button is tapped, so setOnReplyItemClick may be called after construction.
 */
package com.teldatro.lib_short_video.widget

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.teldatro.lib_short_video.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import java.util.regex.Pattern

class CommentView(var activity: Activity?, var model: RecordsModel?, var userId:Int) : BaseCustomView<ViewBinding?>(activity) {
    private var cvHeadPhoto: ImageView? = null
    private var tvCommentName: TextView? = null
    private var tvCommentAuthor: TextView? = null
    private var tvCommentTime: TextView? = null
    private var tvCommentContent: TextView? = null
    private var tvReply: TextView? = null
    private var tvCommentNameAnother: TextView? = null
    private var ivTriangle: ImageView? = null
    /**
     * Stays null until setOnReplyItemClick is called, and reply taps do nothing while it is null.
     */
    private var replyCallback: OnReplyClick? = null

    init {
        initialize()
    }

    /**
     * Each id must exist in item_reply_view with the matching view type, or its cast throws.
     * findByViewId reads root, so the layout must already be inflated when init runs.
     */
    private fun findByViewId() {
        cvHeadPhoto = root.findViewById(R.id.cv_photo) as ImageView
        tvCommentName = root.findViewById(R.id.tv_comment) as TextView
        tvCommentAuthor = root.findViewById(R.id.tv_name) as TextView
        tvCommentNameAnother = root.findViewById(R.id.tv_comment_name_another) as TextView
        tvCommentTime = root.findViewById(R.id.tv_comment_time) as TextView
        tvCommentContent = root.findViewById(R.id.tv_comment_content) as TextView
        tvReply = root.findViewById(R.id.tv_reply) as TextView
        ivTriangle = root.findViewById(R.id.iv_triangle) as ImageView
    }

    /**
     * Clicks are not routed through here; the reply button gets its own listener in initView.
     */
    override fun dealClickAction(v: View?) {}
    override fun getThisChildObject(): Any? {
        return this
    }

    override fun onDestory() {
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.item_reply_view
    }

    override fun initialize() {
        initView()
    }

    /**
     * Everything except the reply listener is skipped when model is null, which leaves the
     * layout's default contents.
     */
    private fun initView() {
        findByViewId()
        if (model != null) {
            // A null or blank thumbUrl falls back to the bundled my_face drawable.
            if (!StringUtils.isBlank(model?.thumbUrl)) {
                cvHeadPhoto?.loadImage(model?.thumbUrl)
            } else {
                cvHeadPhoto?.loadImage(R.drawable.my_face)
            }
            tvCommentTime!!.text = DateChangeUtils.setDateTime(activity, model?.releaseTime)
            if (!ListUtils.isEmpty(model?.atUsers)) {
                // Needs a non-null activity whenever the model lists mentioned users.
                val color = ContextCompat.getColor(activity!!, R.color.color_FF9900)
                val content = model?.content
                val atUses: List<User> = model!!.atUsers
                tvCommentContent!!.text = matchSearchTitle(color, content, atUses)
            } else {
                tvCommentContent!!.text = model?.content
            }
            //判断回复的内容/回复的人是否是自己的，对上名字和时间显示作者标识
            if (model != null && userId == model?.userId) {
                tvCommentAuthor!!.visibility = View.VISIBLE
            } else {
                tvCommentAuthor!!.visibility = View.GONE
            }
            //如果没有人被评论 只显示评论人的名字
            if (model != null && model?.getReplyUid() == 0) {
                // A lone name may use up to 8 ems. In the reply form both names share the row at 4
                // ems each, with the triangle between them.
                tvCommentName!!.maxEms = 8
                tvCommentNameAnother!!.visibility = View.GONE
                ivTriangle!!.visibility = View.GONE
            } else {
                tvCommentNameAnother!!.maxEms = 4
                tvCommentName!!.maxEms = 4
                tvCommentNameAnother!!.visibility = View.VISIBLE
                ivTriangle!!.visibility = View.VISIBLE
                tvCommentNameAnother!!.text = model?.getReplyName()
                // This overrides the badge decision above, so the reply form never shows it; the
                // two checks must stay in this order.
                tvCommentAuthor!!.visibility = View.GONE
            }
            tvCommentName!!.text = model?.getShowName()
        }
        // The listener is attached even when model is null, but then a tap does nothing.
        tvReply!!.setOnClickListener(View.OnClickListener {
            if (replyCallback != null && model != null) {
                replyCallback!!.getReplyCallback(
                    model!!.getCommentId(),
                        true,
                        model?.getShowName(),
                    model!!.userId
                )
            }
        })
    }

    fun matchSearchTitle(color: Int, text: String?, keyword: List<User>): SpannableString {
        val spannableString = SpannableString(text)
        for (i in 0 until keyword.size) {
            // names are matched literally, not as regular expressions
            val pattern = Pattern.compile(Pattern.quote("@" + keyword[i].showName))
            val matcher = pattern.matcher(spannableString)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val colorSpan = ForegroundColorSpan(color)
                // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a mention does not
                // take its color.
                spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }

    public fun setOnReplyItemClick(listener:OnReplyClick?) {
        replyCallback = listener
    }

    interface OnReplyClick {
        fun getReplyCallback(commentId:Int, refresh:Boolean, showName:String?,userId:Int)
    }
}
