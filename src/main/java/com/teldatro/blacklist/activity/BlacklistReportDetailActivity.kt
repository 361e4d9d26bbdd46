/*
 * Shows a per-department blacklist report as a table whose four numeric columns can be sorted from
 * their headers. initViews binds the header views, attaches the sort listener, builds the row
 * adapter and starts the first load. loadData opens a waiting dialog and asks the presenter for
 * rows using the current date range, department and sort code; the presenter answers through
 * reportDetails or reportDetailsError, both of which close the dialog. A header click updates
 * mLastSelectId, isAsc and mSortStr, redraws the header icons, then posts a delayed message so
 * that handlerLocalMessage reloads. mLastSelectId is shared between the header logic and bindData,
 * which uses it to pick the highlighted row column.
 */
package com.teldatro.blacklist.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.blacklist.R
import com.teldatro.blacklist.icruiseview.IBlacklistReportDetailView
import com.teldatro.blacklist.presenter.BlacklistReportDetailPresenter
import com.teldatro.model.membership.BlacklistReportModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils

class BlacklistReportDetailActivity : BaseMvpActivity<IBlacklistReportDetailView, BlacklistReportDetailPresenter>(), IBlacklistReportDetailView {
    /**
     * Each of these three values is read from the launching bundle, defaults to an empty string
     * when its key is absent, and is passed unchanged to every report request.
     */
    private var mStartTime: String = ""
    private var mEndTime: String = ""
    private var mDepId: String = ""
    lateinit var mListRv: RecyclerView
    lateinit var mPeopleNumberTv: TextView
    lateinit var mPeopleTimesTv: TextView
    lateinit var mFollowUpRateTv: TextView
    lateinit var mFinisRateTv: TextView
    lateinit var mPeopleNumberIv: ImageView
    lateinit var mPeopleTimesIv: ImageView
    lateinit var mFollowUpRateIv: ImageView
    lateinit var mFinisRateIv: ImageView

    /**
     * Id of the header last clicked, starting at 0. Android resource ids are never 0, so before
     * the first click no header id matches it. It decides whether the next click toggles direction
     * and which row column bindData paints yellow.
     */
    private var mLastSelectId: Int = 0
    private var isAsc: Boolean = true
    /**
     * Sort code sent with each request. It stays empty until a header is clicked, so the first
     * load in initViews carries no sort code.
     */
    private var mSortStr: String = ""
    private var mAdapter: KingRecyclerViewAdapter<BlacklistReportModel>? = null

    override fun createPresenter(): BlacklistReportDetailPresenter {
        return BlacklistReportDetailPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_blacklist_reprot_detail
    }

    override fun getIntentData(bundle: Bundle) {
        mStartTime = bundle.getString("MEMBER_START_TIME","")
        mEndTime = bundle.getString("MEMBER_END_TIME","")
        mDepId = bundle.getString("MEMBER_SHIP_VIPBO_DEPT_ID","")
    }

    /**
     * Reloads after the base handling for any message that reaches here, using whatever mSortStr
     * holds at that moment.
     */
    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        loadData()
    }

    /**
     * Views are looked up before listeners are attached. The adapter is built before loadData so
     * that a reply arriving through reportDetails finds mAdapter set.
     */
    override fun initViews() {
        setTitle(R.string.str_blacklist_report_title)
        mListRv = findViewById(R.id.ay_blacklist_report_detail_list_rv)
        mPeopleNumberTv = findViewById(R.id.ay_blacklist_people_number_tv)
        mPeopleTimesTv = findViewById(R.id.ay_blacklist_people_times_tv)
        mFollowUpRateTv = findViewById(R.id.ay_blacklist_follow_up_rate_tv)
        mFinisRateTv = findViewById(R.id.ay_blacklist_finis_rate_tv)
        mPeopleNumberIv = findViewById(R.id.ay_blacklist_people_number_iv)
        mPeopleTimesIv = findViewById(R.id.ay_blacklist_people_times_iv)
        mFollowUpRateIv = findViewById(R.id.ay_blacklist_follow_up_rate_iv)
        mFinisRateIv = findViewById(R.id.ay_blacklist_finis_rate_iv)

        mPeopleNumberTv.setOnClickListener(OnRadioButtonClickListener())
        mPeopleTimesTv.setOnClickListener(OnRadioButtonClickListener())
        mFollowUpRateTv.setOnClickListener(OnRadioButtonClickListener())
        mFinisRateTv.setOnClickListener(OnRadioButtonClickListener())

        // The title is asserted non-null only when a toolbar exists, so a layout without a toolbar
        // skips the styling entirely.
        mToolbar?.let { toolbar ->
            toolbar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_3A3A3A));
            mTitle!!.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            mTitle!!.alpha = 0.5f;
        }

        // Binds one BlacklistReportModel to one row layout; the counts are shown with toString and
        // the two rates as given.
        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_blacklist_report_detail, object : SingleItem<BlacklistReportModel> {

            override fun bindData(holder: BaseRecyclerViewHolder, t: BlacklistReportModel, i: Int) {
                val rowLayout: LinearLayout = holder!!.getView(R.id.item_blacklist_report_detail_layout_ll) as LinearLayout
                val mText1: TextView = holder.getView(R.id.item_blacklist_report_detail_number_tv) as TextView
                val mText2: TextView = holder.getView(R.id.item_blacklist_report_detail_times_tv) as TextView
                val mText3: TextView = holder.getView(R.id.item_blacklist_report_detail_follow_tv) as TextView
                val mText4: TextView = holder.getView(R.id.item_blacklist_report_detail_finish_tv) as TextView

                // alternate row background colours
                if ((i and 1) == 1) {
                    // Odd positions such as i = 1 or 3 get this shade; even positions such as 0 or
                    // 2 take the else branch.
                    rowLayout.setBackgroundColor(Color.parseColor("#444444"));
                } else {
                    rowLayout.setBackgroundColor(Color.parseColor("#4E4E4E"));
                }

                val model = t!!
                holder.setText(R.id.item_blacklist_report_detail_shop_tv,model.depName)
                holder.setText(R.id.item_blacklist_report_detail_number_tv,model.totalPeopleNumber.toString())
                holder.setText(R.id.item_blacklist_report_detail_times_tv,model.totalTimesNumber.toString())
                holder.setText(R.id.item_blacklist_report_detail_follow_tv,model.followUpRate)
                holder.setText(R.id.item_blacklist_report_detail_finish_tv,model.finishRate)
                // All four cells are reset to white before highlighting because RecyclerView
                // reuses holders. Without the reset, a yellow cell from an earlier sort column
                // would stay on a recycled row.
                mText1.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                mText2.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                mText3.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                mText4.setTextColor(ContextCompat.getColor(mContext,R.color.white))

                // highlight the column that is currently sorted
                when (mLastSelectId) {
                    R.id.ay_blacklist_people_number_tv -> {
                        mText1.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_yellow_color))
                    }
                    R.id.ay_blacklist_people_times_tv -> {
                        mText2.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_yellow_color))
                    }
                    R.id.ay_blacklist_follow_up_rate_tv -> {
                        mText3.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_yellow_color))
                    }
                    R.id.ay_blacklist_finis_rate_tv -> {
                        mText4.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_yellow_color))
                    }
                }
            }
        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
        loadData()
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    /**
     * The dialog opened here is closed only in reportDetails or reportDetailsError, so the
     * presenter must call one of them for every request.
     */
    private fun loadData(){
        startDialog(getString(R.string.waiting))
        getPresenter()!!.reportDetails(this,mSortStr,mStartTime,mEndTime,mDepId)
    }

    /**
     * Success callback from the presenter. It closes the dialog and passes the list, possibly
     * null, straight to the adapter's updata.
     */
    override fun reportDetails(blacklistReportModel: List<BlacklistReportModel>?) {
        closeDialog()
        mAdapter!!.updata(blacklistReportModel)
    }

    /**
     * The adapter is not touched here, so the rows from the previous successful load stay on
     * screen behind the toast.
     */
    override fun reportDetailsError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again));
    }

    /**
     * One instance is created per header. Because it is an inner class, all instances read and
     * write the activity's shared sort fields.
     */
    private inner class OnRadioButtonClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val id: Int = v.id
            // clicking the same column again toggles the order, a new column starts ascending
            isAsc = when (id) {
                mLastSelectId -> {
                    !isAsc
                }
                else -> {
                    true
                }
            }
            // This must be set before the adapter next rebinds, because bindData reads it to
            // choose the highlighted column.
            mLastSelectId = id
            // Runs before the branch below, so only the clicked header ends up yellow with a
            // direction arrow and the other three show the neutral icon.
            resetState()

            // Each branch pairs a header with its own icon and sets a code whose ending, ASC or
            // DSC, follows isAsc.
            when (id) {
                R.id.ay_blacklist_people_number_tv -> {
                    mPeopleNumberTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
                    if (isAsc) {
                        mSortStr = "PNASC"
                        mPeopleNumberIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_blacklist_sort_asc))
                    } else {
                        mSortStr = "PNDSC"
                        mPeopleNumberIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_blacklist_sort_dsc))
                    }
                }
                R.id.ay_blacklist_people_times_tv -> {
                    mPeopleTimesTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
                    if (isAsc) {
                        mSortStr = "TMASC"
                        mPeopleTimesIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_blacklist_sort_asc))
                    } else {
                        mSortStr = "TMDSC"
                        mPeopleTimesIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_blacklist_sort_dsc))
                    }
                }
                R.id.ay_blacklist_follow_up_rate_tv -> {
                    mFollowUpRateTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
                    if (isAsc) {
                        mSortStr = "FURASC"
                        mFollowUpRateIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_blacklist_sort_asc))
                    } else {
                        mSortStr = "FURDSC"
                        mFollowUpRateIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_blacklist_sort_dsc))
                    }
                }
                R.id.ay_blacklist_finis_rate_tv -> {
                    mFinisRateTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
                    if (isAsc) {
                        mSortStr = "FRASC"
                        mFinisRateIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_blacklist_sort_asc))
                    } else {
                        mSortStr = "FRDSC"
                        mFinisRateIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_blacklist_sort_dsc))
                    }
                }
            }
            // reload one second after the last sort click
            mHandler.removeMessages(1)
            mHandler.sendEmptyMessageDelayed(1,1000)
        }
    }

    /**
     * Puts all four headers back to the neutral sort icon and white text. The click handler then
     * marks the selected header.
     */
    private fun resetState(){
        mPeopleTimesIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_blacklist_sort))
        mPeopleNumberIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_blacklist_sort))
        mFollowUpRateIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_blacklist_sort))
        mFinisRateIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_blacklist_sort))

        mPeopleNumberTv.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        mPeopleTimesTv.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        mFollowUpRateTv.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        mFinisRateTv.setTextColor(ContextCompat.getColor(mContext, R.color.white))
    }
}
