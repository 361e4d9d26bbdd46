/*
 * Displays a blacklist report summary with four figures and a details link, built on
 * BaseMemberReportNetTitleView. The init block calls initialize, which hides the title, binds the
 * text fields from root and wires the details click. update then fills the fields from a
 * BlacklistReportModel.
 */
package com.teldatro.blacklist.widget

import android.app.Activity
import android.widget.TextView
import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlacklistReportModel
import com.teldatro.utils.ClickUtil
import com.teldatro.widget.BaseMemberReportNetTitleView

class BlacklistDataScreenView(context: Activity) : BaseMemberReportNetTitleView<BlacklistReportModel>(context) {

    /**
     * These are assigned in initialize, which the init block runs, so update can use them without
     * null checks.
     */
    lateinit var mDataNumberTv: TextView
    lateinit var mTimesTv: TextView
    lateinit var mFollowUpTv: TextView
    lateinit var mCompletionRateTv: TextView
    lateinit var mDetailTv: TextView

    init {
        initialize()
    }

    override fun onDestroy() {

    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_blacklist_data_screen
    }

    override fun initialize() {
        showTitle(false)
        mDataNumberTv = root.findViewById(R.id.view_blacklist_data_number_tv)
        mTimesTv = root.findViewById(R.id.view_blacklist_times_tv)
        mFollowUpTv = root.findViewById(R.id.view_blacklist_follow_up_tv)
        mCompletionRateTv = root.findViewById(R.id.view_blacklist_completion_rate_tv)
        mDetailTv = root.findViewById(R.id.view_blacklist_data_details_tv)

        // A tap on the details text calls mListener.itemClick with two empty strings.
        ClickUtil.setOnClickListener(mDetailTv) {
            if (it == mDetailTv) {
                mListener.itemClick("","")
            }
        }
    }

    override fun getThisChildObject(): Any {
        return this
    }

    /**
     * Calls showContent before filling the fields. The two totals are converted to text, and the
     * two rates are shown as given.
     */
    override fun update(data: BlacklistReportModel) {
        showContent()
        mDataNumberTv.text = "" + data.totalPeopleNumber
        mTimesTv.text = data.totalTimesNumber.toString() + ""
        mFollowUpTv.text = data.followUpRate
        mCompletionRateTv.text = data.finishRate
    }

}
