/*
 * Builds one row of a vertical approver list from an Approver4ApplyRequestEntity: an avatar, a
 * coloured name-and-state line, a time line and an extra text. The constructor calls initialize,
 * which fills everything once, so the entity must be complete when the view is created. The time
 * line shows the apply time when there is one and otherwise the elapsed waiting time. The last row
 * hides both dashed connector lines.
 */
package com.teldatro.lib_sign.widget

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.teldatro.lib_sign.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.Approver4ApplyRequestEntity
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.StringUtils
import com.teldatro.widget.DashLine

/**
 * 申请审批人共用的视图
 */
class Approver4ApplicationDetailView : BaseCustomView<ViewBinding> {

    var ivAvatar: ImageView? = null
    var tvNameAndApplyState: TextView? = null
    var tvTime: TextView? = null
    var viewDash1: DashLine? = null
    var viewDash2: DashLine? = null
    var tvMore: TextView? = null
    /**
     * Read only during initialize, so later changes to the entity do not show in the view.
     */
    private val entity: Approver4ApplyRequestEntity
    private var isLastItem: Boolean
    private val activity: Activity

    constructor(activity: Activity, entity: Approver4ApplyRequestEntity, isLastItem: Boolean) : super(activity) {
        this.activity = activity
        this.entity = entity
        this.isLastItem = isLastItem
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.item_vertical_approver
    }


    override fun initialize() {
        findView()
        if(!StringUtils.isBlank(entity.url)){
            ImageLoader.loadRound(mActivity, entity.url, ivAvatar, 5)
        }else {
            this.ivAvatar?.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.user_face))
        }

        // Holds the plain name only until setTvNameAndApplyState replaces it with the formatted
        // text.
        this.tvNameAndApplyState?.text = entity.showName

        setTvNameAndApplyState()

        // 时间解析
        if (!TextUtils.isEmpty(entity.applyTime)) {
            // Replaces the T separator in the timestamp with a space, so the date and the time
            // read apart.
            tvTime?.text = entity.applyTime.replace("T", " ")
        } else if (!TextUtils.isEmpty(entity.waitTime)) {
            // waitTime is in minutes, and the largest unit decides what is shown: 1500 gives
            // sumMin 25 and days 1, so only "1 day"; 135 gives 2 hours 15 minutes; 30 gives only
            // 30 minutes.
            val waitTimeValues = entity.waitTime.toInt()  // 等待的分钟数
            var builder: StringBuilder = StringBuilder()
            // Zero minutes is shown as 1 minute rather than as an empty duration.
            if (waitTimeValues == 0) {
                builder.append("1" + activity.getString(R.string.minute_str))
            } else {
                var sumMin = waitTimeValues / 60
                val days = sumMin / 24
                val minute = waitTimeValues % 60
                val hour = sumMin % 24
                if (days > 0) {
                    builder.append(days.toString() + activity.getString(R.string.day_str))
                } else {
                    if (hour > 0) {
                        builder.append(hour.toString() + activity.getString(R.string.hour_str))
                    }
                    if (minute > 0) {
                        builder.append(minute.toString() + activity.getString(R.string.minute_str))
                    }
                }
            }
            // The built duration is inserted into the has_wait_min format string.
            tvTime?.text = activity.getResources().getString(R.string.has_wait_min, builder.toString())
        }

        tvMore?.text = entity.more

        // Hiding both dashes keeps the last row from drawing a connector to a row below it.
        if (isLastItem) {
            viewDash1?.visibility = View.GONE
            viewDash2?.visibility = View.GONE
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun onDestory() {

    }

    override fun getThisChildObject(): Any {
        return this
    }

    private fun findView() {
        ivAvatar = root.findViewById(R.id.civ_avatar)
        tvNameAndApplyState = root.findViewById(R.id.tv_name_and_apply_state)
        tvTime = root.findViewById(R.id.tv_time)
        viewDash1 = root.findViewById(R.id.view_dash_1)
        viewDash2 = root.findViewById(R.id.view_dash_2)
        tvMore = root.findViewById(R.id.tv_more)
    }

    private fun setTvNameAndApplyState() {
        // The name is HTML-escaped, so characters in it cannot break the markup.
        val apply_html: StringBuilder = StringBuilder("<html><body>")
        apply_html.append("<font color=\"#000000\" >" + TextUtils.htmlEncode("${entity.showName}") + "  </font>")
        // For nodeType 0, states 0 to 3 each get their own label and font colour, and any other
        // state adds nothing after the name; every other node type gets the cc label.
        if (entity.nodeType == 0) {
            when (entity.applyState) {
                0 -> apply_html.append("<font color=\"#000000\" >" + activity.getString(R.string.apply_detail_commit) + "</font>")
                1 -> apply_html.append("<font color=\"#63A940\" >" + activity.getString(R.string.apply_detail_agree) + "</font>")
                2 -> apply_html.append("<font color=\"#FFAA00\" >" + activity.getString(R.string.apply_detail_examine) + "</font>")
                3 -> apply_html.append("<font color=\"#E8484B\" >" + activity.getString(R.string.apply_detail_refuse) + "</font>")
                else -> {
                }
            }
        } else {
            apply_html.append("<font color=\"#63A940\" >" + activity.getString(R.string.apply_detail_cc) + "</font>")
        }
        apply_html.append("</body></html>")
        // Characters up to and including space are trimmed from both ends before parsing.
        tvNameAndApplyState?.let { it.text = Html.fromHtml(apply_html.toString().trim { it <= ' ' }) }
    }


}
