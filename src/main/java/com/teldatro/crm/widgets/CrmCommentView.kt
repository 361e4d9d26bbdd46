/*
 * Builds one comment row for a follow-up record, joining the sender name, an optional reply target
 * and the content into colored HTML in a single TextView. The init block stores the constructor
 * arguments first, then renders the text and finally wires the click handlers, so the fields are
 * set before initView and addEvent run. A tap on the user's own comment asks to confirm deletion,
 * and a tap on anyone else's reports the sender as selected. A long press passes the content on,
 * and all three go through OnCrmCommentSelectedListener.
 */
package com.teldatro.crm.widgets

import android.app.Activity
import android.app.AlertDialog
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.crm.R
import com.teldatro.crm.listener.OnCrmCommentSelectedListener
import com.teldatro.listener.OnWorkCircleCommentImageClickedListener
import com.teldatro.model.crm.CrmFollowRecordCommentInfo
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.WorkCircleImageView

class CrmCommentView(
    private val activity: Activity,
    recordInfo: CrmFollowRecordCommentInfo,
    onCrmCommentSelectedListener: OnCrmCommentSelectedListener,
    index: Int,
    position: Int
) : LinearLayout(activity), OnWorkCircleCommentImageClickedListener {
    private var index = 0
    private var position = 0
    private val recordInfo: CrmFollowRecordCommentInfo
    private var mCommentText: TextView? = null
    private val onCrmCommentSelectedListener: OnCrmCommentSelectedListener
    private var view: View? = null

    private fun initView() {
        try {
            view = inflate(activity, R.layout.item_crm_comment, this)
            mCommentText = view!!.findViewById(R.id.handover_comment_text)
            // Blank sender names and content are replaced on the recordInfo object itself, so the
            // caller's record keeps these replacement values.
            if (StringUtils.isBlank(recordInfo.fromUsername)) {
                recordInfo.fromUsername =
                    activity.resources.getString(R.string.handover_unknown_user)
            }
            if (StringUtils.isBlank(recordInfo.content)) {
                recordInfo.content = ""
            }
            // Every user-supplied string goes through escapeHtml before it is placed between font
            // tags, so characters like < or & show literally instead of being parsed as markup by
            // Html.fromHtml.
            val stringBuilder = StringBuilder()
            stringBuilder.append("<font color=\"#ff9900\">")
                .append(escapeHtml(recordInfo.fromUsername))
                .append("</font>")
            val toUserName = recordInfo.toUsername
            if (!StringUtils.isEmpty(toUserName)) {
                stringBuilder.append("<font color=\"#333333\"> ")
                    .append(activity.getString(R.string.handover_comment_reply))
                    .append(" </font>").append("<font color=\"#ff9900\">")
                    .append(escapeHtml(recordInfo.toUsername))
                    .append("</font>")
            }
            stringBuilder.append("<font color=\"#ff9900\">：").append(" </font>")
                .append("<font color=\"#333333\">").append(escapeHtml(recordInfo.content.trim()))
                .append("</font>")
            mCommentText?.text = Html.fromHtml(stringBuilder.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun escapeHtml(text: String?): String {
        // A null text becomes an empty string, so the result is never null.
        return TextUtils.htmlEncode(text ?: "")
    }

    private fun addEvent() {
        setOnClickListener {
            // A tap within 2000 ms of the previous one is ignored.
            if (CommonUtils.isFastRepeatClick(2000)) {
                return@setOnClickListener
            }
            val fromUserCode = recordInfo.fromUsercode
            // Ownership is decided by comparing the comment's fromUsercode with the cached user's
            // userName.
            if (fromUserCode == LoginUtils.getCachedUser()!!.userName) {
                val builder = AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.handover_delete_msg))
                    .setCancelable(true).setNegativeButton(
                        activity.getString(R.string.handover_delete_cancel)
                    ) { dialog, which -> dialog.dismiss() }
                    .setPositiveButton(activity.getString(R.string.handover_delete_ok)
                    ) { dialog, which -> onCrmCommentSelectedListener.onCommentDelete(recordInfo.commentId) }
                builder.create().show()
            } else {
                // Passes the sender, a fixed 0, the index and position given to the constructor,
                // and the comment id.
                onCrmCommentSelectedListener.onUserNameSelected(
                    recordInfo.fromUsercode,
                    recordInfo.fromUsername, 0, index, position, recordInfo.commentId
                )
            }
        }
        setOnLongClickListener {
            onCrmCommentSelectedListener.onCommentLayoutClicked(recordInfo.content)
            // Returning true consumes the long press, so it does not also fire the click handler.
            true
        }
    }

    override fun OnClicked(view: View?, count: Int) {

    }

    override fun OnDelete(view: WorkCircleImageView?, picBo: PicBo?) {

    }

    init {
        this.recordInfo = recordInfo
        this.onCrmCommentSelectedListener = onCrmCommentSelectedListener
        this.index = index
        this.position = position
        initView()
        addEvent()
    }

}
