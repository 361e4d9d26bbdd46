/*
 * Shows a device's switch action records grouped by day in a pull-to-refresh list that loads pages
 * of ten. The device id comes from the intent bundle; refresh resets to page one and load-more
 * advances the page before asking the presenter. Each successful page's records are saved into the
 * shared ActionRecordHelper, and the day list handed to the adapter is then rebuilt from that
 * helper. A failed load-more steps the page number back so the same page is requested again.
 */
package com.teldatro.lib_graffiti.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_graffiti.Adapter.SwitchRecordDayAdapter
import com.teldatro.lib_graffiti.Presenter.ActionRecordPresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.IActionRecordView
import com.teldatro.lib_graffiti.databinding.ActivityActionRecordBinding
import com.teldatro.lib_graffiti.model.bean.ActionRecordBean
import com.teldatro.lib_graffiti.utils.ActionRecordHelper
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.scwang.smart.refresh.header.MaterialHeader

class ActionRecordActivity : BaseRefreshMvpActivity<IActionRecordView, ActionRecordPresenter>(),
    IActionRecordView {
    lateinit var binding: ActivityActionRecordBinding
    lateinit var rvActionRecord: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var switchRecordDayAdapter: SwitchRecordDayAdapter

    /**
     * Stays null when no bundle arrives, and then refresh and load-more send no request; a bundle
     * without the key yields 0 rather than null.
     */
    var deviceId: Int? = null
    private val pageSize: Int = 10
    private var pageNumber: Int = 1
    var actionRecordDayList: ArrayList<String>? = arrayListOf()
    /**
     * Stays true until some page returns records, so after the first non-empty page an empty page
     * no longer switches the state view to empty.
     */
    var emptyInfor: Boolean = true
    override fun provideViewBindingView(): View {
        binding = ActivityActionRecordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {
    }

    override fun initViews() {
        super.initViews()
        initrvActionRecord()
        mStateView.setEmptyResource(R.layout.item_no_date)
        mSmartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        binding.ivHomeBack.setOnClickListener { finish() }
        initRefresh()
    }

    fun initrvActionRecord() {
        rvActionRecord = binding.rvActionRecord
        layoutManager = LinearLayoutManager(this@ActionRecordActivity)
        switchRecordDayAdapter = SwitchRecordDayAdapter(this@ActionRecordActivity)
        rvActionRecord.layoutManager = layoutManager
        rvActionRecord.adapter = switchRecordDayAdapter
    }

    override fun onRetry() {
        requestDataRefresh()
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        deviceId?.let {
            presenter.getSwitchRecord(it, pageNumber, pageSize)
        }
    }

    override fun loadMoreData() {
        // Incremented before the request is sent; getSwitchRecordFailed undoes this so the next
        // attempt asks for the same page.
        pageNumber++
        deviceId?.let {
            presenter.getSwitchRecord(it, pageNumber, pageSize)
        }
    }

    override fun createPresenter(): ActionRecordPresenter {
        return ActionRecordPresenter()
    }

    override fun dealClickAction(v: View) {

    }

    override fun getIntentData(bundle: Bundle?) {
        deviceId = bundle?.getInt("device_id")
    }

    override fun getSwitchRecordSuccess(actionRecordList: ActionRecordBean) {
        setRefresh(false)
        if (actionRecordList.list.isNotEmpty()) {
            emptyInfor = false
            mStateView.showContent()

            for (actionrecord in actionRecordList.list) {
                ActionRecordHelper.instance?.saveActionRecord(actionrecord)
            }
            // The day list is rebuilt from the helper rather than from this page alone, and the
            // adapter receives that whole list.
            actionRecordDayList = ActionRecordHelper.instance?.getActionRecordDayLists(this)
            switchRecordDayAdapter.updata(actionRecordDayList)
        } else {
            if (emptyInfor) {
                mStateView.showEmpty()
            }
        }
    }

    override fun getSwitchRecordFailed(msg: String) {
        setRefresh(false)
        // Only load-more pages are rolled back, so page 1 stays at 1; for example, a failure while
        // loading page 3 returns pageNumber to 2.
        if (pageNumber > 1) pageNumber--
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActionRecordHelper.instance?.onDestory()
    }
}
