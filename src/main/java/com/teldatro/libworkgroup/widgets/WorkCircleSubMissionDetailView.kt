/*
 * Builds a detail panel for one handover book, showing its checker, its due date, three donut
 * progress rings for read, submitted and passed performers, and a list of per-person rows. The
 * constructor inflates the layout and fills it all at once from the given HandoverBookBo, so the
 * panel does not refresh if the book changes later. Each ring collects its performers into dialog
 * models for a click callback. Each person row is an inner view that reads the outer status
 * strings, status colors and listener, and sends row, gold and avatar clicks to that listener.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.teldatro.enums.ColorEnum
import com.teldatro.framework.progressbar.DonutProgress
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.listener.OnWorkCircleDetailActionClickListener
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookDialogModel
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.model.handover.SpotLightPerformerBo
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * All content is built in init, so the book and listener passed here are the only inputs.
 */
class WorkCircleSubMissionDetailView constructor(
    private val mContext: Context,
    private val handoverBookBo: HandoverBookBo,
    private val clickListener: OnWorkCircleDetailActionClickListener,
) : LinearLayout(mContext) {

    private lateinit var mChecker: TextView
    private lateinit var mDueDate: TextView
    private lateinit var mProgressRead: DonutProgress
    private lateinit var mTextRead: TextView
    private lateinit var mProgressExecute: DonutProgress
    private lateinit var mTextExecute: TextView
    private lateinit var mProgressComplete: DonutProgress
    private lateinit var mTextComplete: TextView
    private lateinit var mInfoLayout: LinearLayout
    /**
     * Status labels indexed by a sub-item's state; person rows look them up while they are built.
     */
    private lateinit var mStatusArray: Array<String>
    /**
     * Held only while initView builds the person rows, then recycled, so it must not be read after
     * construction.
     */
    private var mStatusColor: TypedArray? = null
    /**
     * Both arrays are indexed by READ, EXECUTE or COMPLETE: finishedArray holds the text for a
     * full ring, statusArray a format string that takes the count.
     */
    private var finishedArray: Array<String> = arrayOf()
    private var statusArray: Array<String> = arrayOf()
    private val personViews = ArrayList<WorkCircleDetailPersonView>()

    /**
     * These values index the string arrays above and are passed to the listener plus one.
     */
    companion object {
        private const val READ = 0
        private const val EXECUTE = 1
        private const val COMPLETE = 2
    }

    init {
        initView()
    }


    /**
     * Loads the resources first, then fills the header, builds the three rings, and finally adds
     * one person row per sub-item.
     */
    private fun initView() {
        val view: View = View.inflate(mContext, R.layout.view_handover_detail_mission, this)
        findViews(view)
        finishedArray = mContext.resources.getStringArray(R.array.handover_detail_progress_finished)
        statusArray = mContext.resources.getStringArray(R.array.handover_detail_progress)
        mStatusArray = mContext.resources.getStringArray(R.array.handover_task_status)
        mStatusColor = mContext.resources.obtainTypedArray(R.array.handover_task_color)
        mChecker.text = handoverBookBo.checkerName
        val deadline = handoverBookBo.deadline


        // A null deadline shows the placeholder string instead of a formatted date.
        mDueDate.text = deadline?.let {
            SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault()).format(it)
        } ?: mContext.getString(R.string.handover_null)
        initProgress(READ)
        initProgress(EXECUTE)
        initProgress(COMPLETE)
        // For each sub-item, the gold state is taken from the passed-performer entry with the same
        // userId.
        for (performerPassBo in handoverBookBo.subItems) {
            // 0: none, 1: may give gold, 2: gold already given, 3: gold award being checked
            var userGoldAwardType = 0
            // The labelled return stops at the first entry with that userId, even when it does not
            // qualify, so later duplicates are ignored and the type stays 0.
            kotlin.run {
                handoverBookBo.performerPassList.forEach {
                    if (it.userId == performerPassBo.userId) {
                        // Gold applies only if the book allows gold and this performer's state is
                        // 3. An entry with goldAward 0 gives 1 when the logged-in user is the
                        // book's goldAwardUserId and 3 for anyone else. Any other goldAward value
                        // gives 2.
                        if (handoverBookBo.goldAward == 1 && it.state == 3) {
                            userGoldAwardType = if (it.goldAward == 0) {
                                if (LoginUtils.getCachedUserId() == handoverBookBo.goldAwardUserId) 1 else 3
                            } else {
                                2
                            }
                        }
                        return@run
                    }
                }
            }
            val contentLayout = WorkCircleDetailPersonView(mContext, performerPassBo, userGoldAwardType)
            mInfoLayout.addView(contentLayout)
            personViews.add(contentLayout)
        }
        // This recycle must come after the loop, because each row's init reads mStatusColor to
        // colour its status text.
        mStatusColor?.recycle()
        // The last row's divider is recoloured to mark the end of the list.
        personViews.last().setLastDivider()
    }

    private fun findViews(view: View) {
        mChecker = view.findViewById(R.id.handover_detail_mission_checker)
        mDueDate = view.findViewById(R.id.handover_detail_mission_due_date)
        mProgressRead = view.findViewById(R.id.handover_detail_read_progress)
        mTextRead = view.findViewById(R.id.handover_detail_read_status)
        mProgressExecute = view.findViewById(R.id.handover_detail_execute_progress)
        mTextExecute = view.findViewById(R.id.handover_detail_execute_status)
        mProgressComplete = view.findViewById(R.id.handover_detail_complete_progress)
        mTextComplete = view.findViewById(R.id.handover_detail_complete_status)
        mInfoLayout = view.findViewById(R.id.handover_detail_info_list_layout)
    }

    /**
     * Selects the ring, label, performer list and count for the given type, draws the ring, and
     * prepares the data that the ring's click callback sends.
     */
    private fun initProgress(type: Int) {
        val data = ArrayList<HandoverBookDialogModel>()
        var progress: DonutProgress? = null
        var text: TextView? = null
        var list: List<SpotLightPerformerBo>? = null
        var num = 0
        when (type) {
            READ -> {
                progress = mProgressRead
                text = mTextRead
                list = handoverBookBo.performerReadList
                num = handoverBookBo.performerReadCount
            }
            EXECUTE -> {
                progress = mProgressExecute
                text = mTextExecute
                list = handoverBookBo.performerSubmitList
                num = handoverBookBo.performerSubmitCount
            }
            COMPLETE -> {
                progress = mProgressComplete
                text = mTextComplete
                list = handoverBookBo.performerPassList
                num = handoverBookBo.performerPassCount
            }
        }
        progress!!.visibility = VISIBLE
        progress.setShowText(false)
        progress.setFinishedStrokeWidth(10f)
        progress.setUnfinishedStrokeWidth(10f)
        progress.setStartingDegree(270)
        progress.setFinishedStrokeColor(ContextCompat.getColor(mContext, R.color.message_orange))
        // When the count equals the list size, the ring is full and shows the finished text. An
        // empty list with a count of 0 also lands here.
        if (list!!.size == num) {
            progress.setProgress(100)
            text!!.text = finishedArray[type]
        } else {
            // Integer percent, truncated: with 1 of 3 read, 1*100/3 gives 33.
            progress.setProgress(num * 100 / list.size)
            text!!.text = String.format(statusArray[type], num)
        }
        for (performerBo in list) {

            // The time taken from each performer matches the ring: read time, submit time, or pass
            // time for COMPLETE.
            val time: Date? = when (type) {
                READ -> {
                    performerBo.readTime
                }
                EXECUTE -> {
                    performerBo.submitTime
                }
                else -> {
                    performerBo.passTime
                }
            }

            val model =
                HandoverBookDialogModel(performerBo.state, performerBo.userPicture, performerBo.userShortName, performerBo.userId, performerBo.userName, time)
            data.add(model)
        }
        // The list is built once here and captured, so a click sends it as it was at construction.
        // The type is shifted by one, so READ sends 1 and COMPLETE sends 3.
        progress.setOnClickListener {
            clickListener.OnProgressClicked(data, type + 1)
        }
    }

    /**
     * Inner so that it can read the outer status arrays, mContext and clickListener.
     * goldRewardType holds the 0 to 3 value worked out in the outer initView.
     */
    inner class WorkCircleDetailPersonView constructor(
        context: Context?,
        private val subItemBo: HandoverBookSubItemBo,
        private val goldRewardType: Int
    ) :
        LinearLayout(context) {

        lateinit var mPersonImage: AppCompatImageView
        lateinit var mPersonText: CircleTextView
        lateinit var mPersonName: TextView
        lateinit var mPersonStatus: TextView
        lateinit var mAction: Button
        lateinit var mDivider: View
        lateinit var mUserImageLayout: FrameLayout
        lateinit var tvGoldHaveBeenGiven: TextView

        init {
            initView()
        }

        /**
         * Called only for the last row in the outer list.
         */
        fun setLastDivider() {
            mDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.message_orange))
        }

        private fun initView() {
            val view: View = View.inflate(context, R.layout.view_handover_detail_person_info, this)
            mPersonImage = view.findViewById(R.id.handover_detail_person_image)
            mPersonText = view.findViewById(R.id.handover_detail_person_text)
            mPersonName = view.findViewById(R.id.handover_detail_person_name)
            mPersonStatus = view.findViewById(R.id.handover_detail_person_status)
            mAction = view.findViewById(R.id.handover_detail_person_action)
            tvGoldHaveBeenGiven = view.findViewById(R.id.tv_gold_have_been_given)
            mDivider = view.findViewById(R.id.handover_detail_person_end_divider)
            mUserImageLayout = view.findViewById(R.id.handover_detail_person_layout)

            // A row with a picture shows the loaded circular image. A row without one shows the
            // short name on a coloured circle.
            if (!StringUtils.isEmpty(subItemBo.userPicture)) {
                mPersonImage.visibility = VISIBLE
                mPersonText.visibility = GONE
                ImageLoader.loadCircle(context, subItemBo.userPicture, mPersonImage, R.drawable.my_face)
            } else {
                mPersonImage.visibility = GONE
                mPersonText.visibility = VISIBLE
                mPersonText.text = subItemBo.userShortName
                // The circle colour comes from ColorEnum. A null userId uses index 1, and any
                // other userId passes its string to StringUtils.getLastInt.
                mPersonText.setBackgroundColor(
                    Color.parseColor(
                        ColorEnum.getColor(
                            if (subItemBo.userId == null) 1 else StringUtils.getLastInt(subItemBo.userId.toString())
                        )
                    )
                )
            }
            mPersonName.text = subItemBo.userName
            // state indexes the status labels and the colour array directly, so it must lie inside
            // both. The colour defaults to 0 if the entry holds no colour.
            mPersonStatus.text = mStatusArray[subItemBo.state]
            mPersonStatus.setTextColor(mStatusColor!!.getColor(subItemBo.state, 0))
            // The action button appears only when canOper is 1. operRole 1 labels it as handle,
            // and any other value, null included, labels it as verify.
            mAction.visibility =
                if (subItemBo.canOper != null && subItemBo.canOper == 1) VISIBLE else GONE

            val resId = if (subItemBo.operRole != null && subItemBo.operRole == 1) R.string.handover_handle else R.string.handover_verify
            mAction.text = context.getString(resId)
            // Gold type 1 forces the button visible and relabels it as give gold, overriding
            // canOper. Types 2 and 3 leave the button alone and show the given or checking note in
            // its own colour.
            when (goldRewardType) {
                1 -> {
                    mAction.visibility = VISIBLE
                    mAction.text = context.getString(R.string.workgroup_give_gold)
                }
                2 -> {
                    tvGoldHaveBeenGiven.visibility = VISIBLE
                    tvGoldHaveBeenGiven.text = mContext.getString(R.string.workgroup_gold_have_been_given)
                    tvGoldHaveBeenGiven.setTextColor(ContextCompat.getColor(mContext, R.color.ai_greey_61))
                }
                3 -> {
                    tvGoldHaveBeenGiven.visibility = VISIBLE
                    tvGoldHaveBeenGiven.text = mContext.getString(R.string.workgroup_gold_give_is_checking)
                    tvGoldHaveBeenGiven.setTextColor(ContextCompat.getColor(mContext, R.color.ai_yellow_99))
                }
            }
            // Clicking the row sends a gold reward request only for type 1. Every other type sends
            // the sub-item to the action callback, whether or not the button is visible.
            setOnClickListener {
                if (goldRewardType == 1) {
                    clickListener.OnGoldRewardClicked(subItemBo.userId)
                } else {
                    clickListener.OnActionClicked(subItemBo)
                }
            }
            // The avatar area has its own listener, so a tap there sends the userId to the image
            // callback rather than the row action.
            mUserImageLayout.setOnClickListener {
                clickListener.OnUserImageClicked(subItemBo.userId)
            }
        }

    }
}
