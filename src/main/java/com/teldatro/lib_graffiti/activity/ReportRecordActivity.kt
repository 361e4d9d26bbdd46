/*
 * Shows one device's report records as a paged list, fed by ReportRecordPresenter and drawn by
 * either TempertureDateAdapter or SmokeDateAdapter depending on the device type string from the
 * intent. Pull-to-refresh resets the page counter to 1, and load-more advances it before the
 * presenter is asked for a page. Results come back through getPageByIdSuccess, which appends rows
 * and switches the state view between empty and content. getPageByIdFailed rolls the counter back.
 * Both callbacks end the refresh animation.
 */
package com.teldatro.lib_graffiti.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_graffiti.Adapter.SmokeDateAdapter
import com.teldatro.lib_graffiti.Adapter.TempertureDateAdapter
import com.teldatro.lib_graffiti.Presenter.ReportRecordPresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.IReportRecordView
import com.teldatro.lib_graffiti.databinding.ActivityReportRecordBinding
import com.teldatro.lib_graffiti.model.bean.DeviceDateBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.scwang.smart.refresh.header.MaterialHeader

class ReportRecordActivity : BaseRefreshMvpActivity<IReportRecordView, ReportRecordPresenter>(),
    IReportRecordView {
    /**
     * Stays null when the bundle is null, and then no page is ever requested.
     */
    var deviceId: Int? = 0
    var deviceType: String? = ""
    lateinit var tempertureDateAdapter: TempertureDateAdapter
    lateinit var smokeDateAdapter: SmokeDateAdapter
    lateinit var rvReportRecord: RecyclerView
    lateinit var binding: ActivityReportRecordBinding
    /**
     * One-based page index shared by refresh, load-more and the failure rollback.
     */
    private var pageNumber = 1
    private val pageSize = 20
    override fun provideViewBindingView(): View {
        binding = ActivityReportRecordBinding.inflate(layoutInflater)
        return binding.root
    }
    lateinit var layoutManager: LinearLayoutManager
    var isFirstRefresh = true
    override fun initViews() {
        super.initViews()
        mStateView.setEmptyResource(R.layout.item_no_date)
        mSmartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        initRvReportRecord()
        initRefresh()
        binding.ivHomeBack.setOnClickListener {
            finish()
        }

    }

    fun initRvReportRecord() {
        rvReportRecord = binding.rvReportRecord
        layoutManager = LinearLayoutManager(this)
        rvReportRecord.layoutManager = layoutManager

        // Only "WSDCQ" and "YWBJ" create an adapter, so the list is populated only for those two
        // types. The rlData header is shown for the temperature type alone.
        if (deviceType == "WSDCQ") {
            tempertureDateAdapter = TempertureDateAdapter(this)
            rvReportRecord.adapter = tempertureDateAdapter
            binding.rlData.visibility = View.VISIBLE
        } else if (deviceType == "YWBJ") {
            smokeDateAdapter = SmokeDateAdapter(this)
            rvReportRecord.adapter = smokeDateAdapter
            binding.rlData.visibility = View.GONE
        }
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Reset before the request so a refresh always asks for the first page.
        pageNumber = 1
        deviceId?.let { presenter.getPage(it, pageNumber, pageSize) }
    }

    override fun onRetry() {

    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Cleared so that an empty page reached by paging keeps the existing rows visible instead
        // of showing the empty layout.
        isFirstRefresh = false
        // For example, after page 1 loads, the next load-more requests page 2 with 20 items.
        pageNumber++
        deviceId?.let { presenter.getPage(it, pageNumber, pageSize) }
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun createPresenter(): ReportRecordPresenter {
        return ReportRecordPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        deviceId = bundle?.getInt("device_id")
        deviceType = bundle?.getString("device")
    }

    override fun getPageByIdSuccess(deviceBean: DeviceDateBean) {
        setRefresh(false)

        deviceBean?.let {
            // The empty layout appears only for an empty first load. A null list does not match
            // this check and falls to the branch below.
            if (it.list != null && it.list!!.isEmpty()) {
                if (isFirstRefresh) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }
            } else {
                mStateView.showContent()
                // Rows are appended to the adapter rather than replacing its contents.
                if (deviceType == "WSDCQ") {
                    tempertureDateAdapter.addAll(it.list)
                } else if (deviceType == "YWBJ") {
                    smokeDateAdapter.addAll(it.list)
                }
            }
        }

    }

    override fun getPageByIdFailed(msg: String) {
        setRefresh(false)
        // Undoes the increment from loadMoreData: if loading page 3 fails, the counter returns to
        // 2 and the next load-more asks for page 3 again. Page 1 is never decremented.
        if (pageNumber > 1) {
            pageNumber--
        }
        CommonUtils.showToast(this, msg)
    }
}
