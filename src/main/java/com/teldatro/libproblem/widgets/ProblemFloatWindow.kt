/*
 * A full-width, wrap-height popup that shows a summary of one problem: department, assignee,
 * deadline, creator and source, and a rounded thumbnail of one attachment with a video button. The
 * constructor fills every text field once from the given data. After that, only setPosition
 * changes what is shown, by switching the attachment. Video button clicks go to a listener that
 * can be registered at any time, because the click handler reads the field when the click happens.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.R
import com.teldatro.model.problem.ProblemOperateData
import com.teldatro.utils.CommonUtils

class ProblemFloatWindow : PopupWindow {

    private var problemDetailShopName: TextView? = null
    private var problemDetailPeopleName: TextView? = null
    private var problemDetailDate: TextView? = null
    private var problemDetailFromWhere: TextView? = null
    private var mSmallPhoto: ImageView? = null
    private val data: ProblemOperateData
    private val activity: Activity
    /**
     * Index into data.pictures of the attachment currently shown; starts at 0.
     */
    private var position = 0
    private var mVideoBtn: ImageButton? = null
    private var onVideoButtonClickListener: OnVideoButtonClickListener? = null


    /**
     * A null activity or null data throws here, before any view is inflated.
     */
    constructor(activity: Activity?, data: ProblemOperateData?) {
        this.activity = activity!!
        this.data = data!!
        initView()
    }

    private fun initView() {
        val rootView: View = LayoutInflater.from(activity).inflate(R.layout.layout_float_detail_informartion, null, false)
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.MATCH_PARENT
        contentView = rootView
        problemDetailShopName = rootView.findViewById(R.id.problem_detail_shop_name)
        problemDetailPeopleName = rootView.findViewById(R.id.problem_detail_people_name)
        problemDetailDate = rootView.findViewById(R.id.problem_detail_date)
        problemDetailFromWhere = rootView.findViewById(R.id.problem_detail_from_where)
        mSmallPhoto = rootView.findViewById(R.id.problem_detail_small_photo)
        mVideoBtn = rootView.findViewById(R.id.problem_oprate_play_video)
        if (!TextUtils.isEmpty(data.deptName)) {
            problemDetailShopName?.setText(data.deptName)
        }
        if (data.toUser != null && !TextUtils.isEmpty(data.toUser!!.showName)) {
            problemDetailPeopleName?.setText(data.toUser!!.showName)
        }
        if (!TextUtils.isEmpty(data.endTimeShow)) {
            // Keeps only the text before the first space, so a value "A B" is shown as "A".
            val date: String = data.endTimeShow!!.split(" ".toRegex()).toTypedArray().get(0)
            // When isInvalid is 0, the date gets the normal suffix. Any other value turns the text
            // red and uses the overdue suffix.
            if (data.isInvalid == 0) {
                problemDetailDate?.setText(date)
                problemDetailDate?.setText(date + activity.getString(R.string.problem_detail_date))
            } else {
                problemDetailDate?.setTextColor(activity.resources.getColor(R.color.message_red))
                problemDetailDate?.setText(date + activity.getString(R.string.problem_edit_date_over))
            }
        }
        // The line reads creator name, the created-in text, createTimeShow, a comma, then a source
        // label. Types 3 and 6 share a label, as do 5 and 9. Any unlisted type leaves the line
        // ending in the comma. If there is no creator, the source view is not set at all.
        val builder = StringBuilder()
        if (data.creater != null) {
            builder.append(data.creater!!.showName)
            builder.append(activity.getString(R.string.created_in))
            builder.append(data.createTimeShow)
            builder.append(",")
            when (data.sourceType) {
                1 -> builder.append(activity.getString(R.string.btn_manage_check))
                2 -> builder.append(activity.getString(R.string.one_key_inspection))
                3 -> builder.append(activity.getString(R.string.video_inspection))
                4 -> builder.append(activity.getString(R.string.manually_create))
                5 -> builder.append(activity.getString(R.string.btn_manage_xianxun_video))
                6 -> builder.append(activity.getString(R.string.video_inspection))
                8 -> builder.append(activity.getString(R.string.btn_manage_xianxun))
                9 -> builder.append(activity.getString(R.string.btn_manage_xianxun_video))
                7 -> builder.append(activity.getString(R.string.give_an_alarm))
                else -> {}
            }
            problemDetailFromWhere?.setText(builder)
        }
        // Applies the starting index 0 so the first attachment appears as soon as the popup is
        // built.
        setPosition(position)
        // Clicks that CommonUtils.isFastRepeatClick(600) flags as rapid repeats are dropped.
        // Clicks made before a listener is set do nothing.
        mVideoBtn?.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(600)) {
                if (onVideoButtonClickListener != null) {
                    onVideoButtonClickListener!!.onVideoClick()
                }
            }
        }
    }

    /**
     * The index is stored before loading, so it changes even if loading then fails. attachType 0
     * loads picUrl and any other value loads thumbUrl, both rounded with 15. A non-empty deviceId
     * hides the video button; otherwise it is shown. For null or empty pictures, nothing is
     * updated. An out-of-range index throws inside the try, is printed, and leaves the previous
     * image in place.
     */
    fun setPosition(position: Int) {
        this.position = position
        try {
            if (!ListUtils.isEmpty(data.pictures)) {
                if (data.pictures!!.get(position).attachType == 0) {
                    ImageLoader.loadRound(activity, data.pictures!!.get(position).picUrl, mSmallPhoto, 15)
                } else {
                    ImageLoader.loadRound(activity, data.pictures!!.get(position).thumbUrl, mSmallPhoto, 15)
                }
                mVideoBtn!!.setVisibility(if (data.pictures!!.get(position).deviceId != null && data.pictures!!.get(position).deviceId!!.length > 0) View.GONE else View.VISIBLE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passing null removes the listener, after which video clicks are ignored.
     */
    fun setOnVideoButtonClickListener(onVideoButtonClickListener: OnVideoButtonClickListener?) {
        this.onVideoButtonClickListener = onVideoButtonClickListener
    }

    interface OnVideoButtonClickListener {
        fun onVideoClick()
    }
}
