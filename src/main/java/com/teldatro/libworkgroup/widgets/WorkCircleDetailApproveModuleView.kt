/*
 * Builds one row of a handover approval timeline as a FrameLayout. The constructor stores its
 * arguments, then initView inflates view_handover_detail_approve, binds the children through
 * findViews and fills them from an ApproveBean. A first row is a fixed submit entry showing the
 * yellow circle and createTime; any other row shows the approver's avatar or initials, name, time
 * and message. isHistory picks a filled row with a colored status label or a pending row with its
 * details hidden.
 */
package com.teldatro.libworkgroup.widgets

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView

class WorkCircleDetailApproveModuleView(activity: Activity, handoverBookId: Int, bean: HandoverBookBo.ApproveBean?,
                                        isFirst: Boolean, createTime: String, isHistory: Boolean, needLine: Boolean) :
        FrameLayout(activity) {

    private val activity: Activity
    private val bean: HandoverBookBo.ApproveBean?
    private val isHistory: Boolean
    private val createTime: String
    private val isFirst: Boolean
    private val handoverBookId: Int
    private lateinit var mPersonImage: AppCompatImageView
    private lateinit var mPersonText: CircleTextView
    private lateinit var mUserImageLayout: FrameLayout
    private lateinit var name: TextView
    private lateinit var status: TextView
    private lateinit var comment: TextView
    private lateinit var line: View
    private lateinit var timeTv: TextView
    private lateinit var circle: FrameLayout
    private lateinit var circle1: CircleTextView
    private lateinit var bottomLine: View
    private val needLine: Boolean

    /**
     * Fields are assigned before initView runs because initView reads them; called earlier it
     * would see default values such as null and false.
     */
    init {
        this.activity = activity
        this.bean = bean
        this.isHistory = isHistory
        this.createTime = createTime
        this.isFirst = isFirst
        this.handoverBookId = handoverBookId
        this.needLine = needLine
        initView()
    }

    private fun initView() {
        val view: View = View.inflate(context, R.layout.view_handover_detail_approve, this)
        findViews(view)
        // The circle starts hidden and is shown only for the first row.
        circle.setVisibility(View.INVISIBLE)
        if (isFirst) {
            circle.setVisibility(View.VISIBLE)
            mUserImageLayout.setVisibility(View.INVISIBLE)
            circle1.setBackgroundColor(resources.getColor(R.color.main_text_yellow_color))
            name.setText(activity.getString(R.string.handover_submit_audit))
            comment.setText(createTime)
            status.setVisibility(View.INVISIBLE)
            // Because of this return, the needLine handling at the end runs only for non-first
            // rows.
            return
        } else {
            // A non-empty picture reference loads a circular image with my_face as placeholder;
            // otherwise initials are drawn on a ColorEnum color chosen from the user code, using
            // index 1 when the code is null.
            if (!StringUtils.isEmpty(bean?.getUserPick())) {
                mPersonImage.setVisibility(View.VISIBLE)
                mPersonText.setVisibility(View.GONE)
                ImageLoader.loadCircle(context, bean?.getUserPick(), mPersonImage, R.drawable.my_face)
            } else {
                mPersonImage.setVisibility(View.GONE)
                mPersonText.setVisibility(View.VISIBLE)
                mPersonText.setText(bean?.getUserShortName())
                mPersonText.setBackgroundColor(Color.parseColor(
                    ColorEnum.getColor(
                        if (bean?.getUsercode() == null) 1 else StringUtils.getLastInt(bean.getUsercode().toString())
                    )
                ))
            }
            name.setText(bean?.getUserName())
            // The 'T' separator is replaced by a space, so 'dayT12:30' displays as 'day 12:30';
            // with no bean or no time the text is cleared.
            timeTv.setText(
                if (bean != null && bean.getCreateTime() != null) bean.getCreateTime()
                    .replace("T", " ") else null
            )
            comment.setText(bean?.getFullMessage())
            // History rows get a yellow connector and a status label; pending rows use the plain
            // line color and hide time, status and comment.
            if (isHistory) {
                line.setBackgroundColor(activity.getResources().getColor(R.color.main_text_yellow_color))
                status.setVisibility(View.VISIBLE)
                // Each type code is checked separately: '-1' shows btn_refuse on red, '0'
                // handover_change_approve on blue, '1' btn_agree on green; any other value leaves
                // the label visible without setting its text or color here.
                if ("-1" == bean?.getType()) {
                    status.setText(activity.getString(R.string.btn_refuse))
                    status.setBackgroundColor(activity.getResources().getColor(R.color.red))
                }
                if ("0" == bean?.getType()) {
                    status.setText(activity.getString(R.string.handover_change_approve))
                    status.setBackgroundColor(activity.getResources().getColor(R.color.main_blue))
                }
                if ("1" == bean?.getType()) {
                    status.setText(activity.getString(R.string.btn_agree))
                    status.setBackgroundColor(activity.getResources().getColor(R.color.green_6DC753))
                }
            } else {
                line.setBackgroundColor(activity.getResources().getColor(R.color.line))
                timeTv.setVisibility(View.INVISIBLE)
                status.setVisibility(View.INVISIBLE)
                comment.setVisibility(View.INVISIBLE)
            }
        }
        // INVISIBLE rather than GONE keeps the row's space the same whether or not the bottom line
        // is drawn.
        if (needLine) {
            bottomLine.setVisibility(View.VISIBLE)
        } else {
            bottomLine.setVisibility(View.INVISIBLE)
        }
    }

    private fun findViews(view: View) {
        mPersonImage = view.findViewById<View>(R.id.handover_detail_person_image) as AppCompatImageView
        mPersonText = view.findViewById<View>(R.id.handover_detail_person_text) as CircleTextView
        mUserImageLayout = view.findViewById<FrameLayout>(R.id.handover_detail_person_layout)
        name = view.findViewById<TextView>(R.id.tv_handover_approve_name)
        status = view.findViewById<TextView>(R.id.tv_handover_approve_status)
        comment = view.findViewById<TextView>(R.id.tv_handover_approve_comment)
        line = view.findViewById(R.id.view_line)
        timeTv = view.findViewById<TextView>(R.id.tv_handover_approve_createtime)
        circle = view.findViewById<FrameLayout>(R.id.handover_detail_circle)
        circle1 = view.findViewById<CircleTextView>(R.id.handover_detail_circle1)
        bottomLine = view.findViewById(R.id.view_bottom_line)
    }
}
