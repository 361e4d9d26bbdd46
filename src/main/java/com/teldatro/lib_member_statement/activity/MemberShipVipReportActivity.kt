/*
 * Shows a paged member report list for one set of report parameters taken from the launch bundle.
 * initViews builds the title from the parameter type, attaches the adapter to the RecyclerView,
 * optionally draws a watermark, and starts a refresh. requestDataRefresh and loadMoreData ask the
 * presenter for a page of 50 rows, and the presenter answers through setList or getListError. The
 * page number is shared state: refresh resets it to 1 and load-more advances it, and the
 * parameters must already be set before initViews, since later steps dereference them with !!.
 */
package com.teldatro.lib_member_statement.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_member_statement.R
import com.teldatro.lib_member_statement.adapter.MemberShipVipReportAdapter
import com.teldatro.lib_member_statement.model.ReportDetailParamsBean
import com.teldatro.lib_member_statement.presenter.MemberShipVipReportPresenter
import com.teldatro.lib_member_statement.view.IMemberShipVipReportView
import com.teldatro.model.membership.MemberShipVipReportDetailBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.widget.StateView
import com.teldatro.widget.WatermarkView

class MemberShipVipReportActivity : BaseRefreshMvpActivity<IMemberShipVipReportView, MemberShipVipReportPresenter>(), IMemberShipVipReportView {

    private var mReportDetailParamsBean: ReportDetailParamsBean? = null
    private var mAdapter: MemberShipVipReportAdapter? = null
    private val mPageSize = 50
    /**
     * 1-based page counter sent to the presenter with every request.
     */
    private var mPageNum = 1
    lateinit var  recyclerview : RecyclerView
    lateinit var stateview : StateView

    override fun provideContentViewId() = R.layout.activity_memberr_ship_vip_report

    override fun createPresenter() = MemberShipVipReportPresenter()

    companion object {
        private val REPORT_DETAIL_PARAM_BEAN = "REPORT_DETAIL_PARAM_BEAN"
    }

    override fun getIntentData(bundle: Bundle) {
        // A missing bundle entry makes this non-null cast throw instead of leaving the field null.
        mReportDetailParamsBean = bundle.getSerializable(REPORT_DETAIL_PARAM_BEAN) as ReportDetailParamsBean
    }

    override fun initViews() {
        super.initViews()
        recyclerview = findViewById(R.id.recyclerview)
        stateview = findViewById(R.id.stateview)
        // the report type decides how the title is built from the name
        val title = when (mReportDetailParamsBean!!.type) {
            0,
            2,
            3 -> {
                mReportDetailParamsBean!!.name
            }
            1 ->
                getString(R.string.blacklist_several_arrive) + mReportDetailParamsBean!!.name
            4 ->
                mReportDetailParamsBean!!.name + getString(R.string.str_age_unit)
            5 ->
                mReportDetailParamsBean!!.name?.toInt().toString() + "-" + (mReportDetailParamsBean!!.name?.toInt()!! + 1) + getString(R.string.str_time_point)
            else -> ""
        }
        setTitle(title)

        val linearLayoutManager = LinearLayoutManager(mContext)
        mAdapter = MemberShipVipReportAdapter(this)
        recyclerview.layoutManager = linearLayoutManager
        recyclerview.adapter = mAdapter
        // The watermark is drawn only when the stored flag is exactly "1"; its text joins two
        // user-def values and is passed a white colour.
        if ("1" == SharedPreferencesUtils.getString(mContext, "FACE_VIP_WATER_MARK_IS_OPEN", "")) {
            recyclerview.background = WatermarkView(AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6), Color.parseColor("#ffffff"))
        }
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // A refresh always restarts from the first page.
        mPageNum = 1
        getPresenter()!!.getData(this@MemberShipVipReportActivity, mReportDetailParamsBean!!, mPageNum, mPageSize)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The counter is advanced before the request, so page 1 is followed by a request for page
        // 2.
        mPageNum++
        getPresenter()!!.getData(this@MemberShipVipReportActivity, mReportDetailParamsBean!!, mPageNum, mPageSize)
    }

    /**
     * Hides the refresh indicator, then hands a non-empty list to the adapter and sets its
     * department id; an empty list shows the no-data message instead.
     */
    override fun setList(memberShipVipReportDetailBean: MemberShipVipReportDetailBean?, isHasNextPage: Boolean) {
        setRefresh(false)
        enableRefresh(false, false)
        val list = memberShipVipReportDetailBean!!.list
        if (!ListUtils.isEmpty(list)) {
            mAdapter!!.setList(list)
            mAdapter!!.notifyDataSetChanged()
            mAdapter!!.setDepId(mReportDetailParamsBean!!.depId!!)
        } else {
            mStateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
        }
    }

    override fun getListError(msg: String?) {
        setRefresh(false)
        enableRefresh(false, false)
        // A generic request-failed message is shown rather than the text in msg.
        mStateView.setEmptyWithMsg(R.string.internet_request_fail)
    }

    /**
     * Empty, so a retry triggers nothing in this class.
     */
    override fun onRetry() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun addEvents() {
    }

}
