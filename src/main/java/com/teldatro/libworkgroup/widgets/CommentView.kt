/*
 * Renders one reply under a work-circle post as a single styled text line plus an optional image
 * grid, and routes taps on that line back to the host through WorkGroupClickListener. The init
 * block runs initView, which inflates the layout and builds the text, then addEvent, which
 * attaches the click handlers to the text view set in initView. The sender name, optional reply
 * target and content are joined into HTML with colored font tags and parsed once into the
 * TextView. A tap deletes or replies depending on whether the comment belongs to the cached user,
 * and a long press hands the raw content to the listener for copying.
 */
package com.teldatro.libworkgroup.widgets

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.listener.WorkGroupClickListener
import com.teldatro.model.handover.PicBo
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WorkCircleGridView

class CommentView(private var isClick: Boolean, var activity: Activity, private val circleReply: CircleReply, private val index: Int, private val position: Int,
                  var workGroupClickListener: WorkGroupClickListener) : LinearLayout(activity) {
    private var view: View? = null
    private lateinit var mCommentText: TextView
    private lateinit var mGrid: WorkCircleGridView

    init {
        initView()
        addEvent()
    }

    /**
     * Convenience constructor that fixes isClick to true, so taps on the comment act instead of
     * showing the closed-topic toast.
     */
    constructor(activity: Activity, circleReply: CircleReply, index: Int, position: Int, workGroupClickListener: WorkGroupClickListener) : this(true, activity, circleReply, index, position, workGroupClickListener) {

    }

    private fun initView() {
        try {
            view = View.inflate(activity, R.layout.item_comment_view, this)
            mCommentText = view!!.findViewById(R.id.handover_comment_text)
            mGrid = view!!.findViewById(R.id.handover_comment_grid_image_layout)
            // The placeholder is written back into the shared CircleReply, so the click handler's
            // name comparison later sees the placeholder, not a blank name.
            if (StringUtils.isBlank(circleReply.createByStr)) {//如果当前评论的用户不存在，显示未知用户
                circleReply.createByStr = activity.resources.getString(R.string.handover_unknown_user)
            }
            if (StringUtils.isBlank(circleReply.content)) {
                circleReply.content = ""
            }

            val commentStr = StringBuilder()
            // Names longer than six characters keep the first six plus an ellipsis, e.g.
            // "Alexander" becomes "Alexan..."; a six-character name is kept whole.
            val fromUserName: String = if (circleReply.createByStr.length > 6) {
                circleReply.createByStr.substring(0, 6) + "..."
            } else {
                circleReply.createByStr
            }
            // htmlEncode escapes characters such as < and & in user text so Html.fromHtml shows
            // them literally instead of parsing them as markup.
            commentStr.append("<font color=\"#1E86E4\">").append(TextUtils.htmlEncode(fromUserName)).append("</font>")

            var toUserName = circleReply.replyUserStr
            // With a reply target the line reads "sender reply target： content"; without one it
            // reads "sender： content".
            if (!StringUtils.isBlank(toUserName)) { //如果对方不存在，不显示回复信息
                if (toUserName.length > 6) {
                    toUserName = toUserName.substring(0, 6) + "..."
                }
                commentStr.append("<font color=\"#666666\">")
                        .append(" ")
                        .append(activity.getString(R.string.handover_comment_reply))
                        .append(" ")
                        .append("</font>")
                        .append("<font color=\"#1E86E4\">").append(TextUtils.htmlEncode(toUserName)).append("</font>")
                        .append("<font color=\"#1E86E4\">").append("： ").append("</font>")
                        .append("<font color=\"#333333\">").append(TextUtils.htmlEncode(circleReply.content.trim { it <= ' ' }.takeIf {
                            !StringUtils.isBlank(it)
                        } ?: "")).append("</font>")
            } else {
                commentStr.append("<font color=\"#1E86E4\">").append("： ").append("</font>")
                        .append("<font color=\"#333333\">").append(TextUtils.htmlEncode(circleReply.content.trim { it <= ' ' }.takeIf {
                            !StringUtils.isBlank(it)
                        } ?: "")).append("</font>")
            }
            // Html.fromHtml turns the font tags into color spans; the whole line lives in one
            // TextView, so any tap on it counts as a tap on the comment.
            mCommentText.text = Html.fromHtml(commentStr.toString())

            if (!ListUtils.isEmpty(circleReply.attachList)) {
                mGrid.visibility = View.VISIBLE
                mGrid.initGridView(activity, 4, null)
                val imageBeans: MutableList<PicBo> = ArrayList()
                // Each attachment is wrapped in a PicBo in the same order as attachList, so grid
                // positions match list indices.
                for (bean in circleReply.attachList) {
                    imageBeans.add(PicBo(bean))
                }
                // The same imageBeans list is captured by the item click listener, so the image
                // viewer receives every attachment and opens at the tapped index.
                mGrid.initImages(imageBeans)
                // 点击查看大图
                mGrid.onItemClickListener = AdapterView.OnItemClickListener { _, view, index, id -> IntentUtils.goToViewImage(activity, view, imageBeans, true, index, IntArray(0)) }
            } else {
                mGrid.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any exception while building is printed and swallowed, so the view may be left
            // partly filled rather than crashing the list it sits in.
            e.printStackTrace()
        }
    }

    private fun addEvent() {
        mCommentText.setOnClickListener {
            // When isClick is false the tap only shows a toast that the topic is closed.
            if (isClick) { //主题按钮处于可以点击，即打开状态
                // Ownership is decided by comparing the displayed creator name with the cached
                // user's showName; a match deletes the comment, anything else opens a reply.
                val name = circleReply.createByStr
                //如果是自己的评论则删除
                if (name == LoginUtils.getCachedUser()?.showName) {
                    workGroupClickListener.deleteComment(circleReply.id, circleReply)
                    return@setOnClickListener
                }
                workGroupClickListener.replyComment(circleReply)
            } else { //主题按钮处于不可以点击，即关闭状态
                ToastUtil.showToast(context, R.string.workgroup_topic_is_closed)
                return@setOnClickListener
            }
        }
        // Long press copies the full untruncated content and returns true to consume the event, so
        // the click handler does not also fire.
        mCommentText.setOnLongClickListener {
            val text = circleReply.content
            workGroupClickListener.copyComment(text)
            true
        }
    }
}
