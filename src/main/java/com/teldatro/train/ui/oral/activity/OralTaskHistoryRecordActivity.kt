/*
 * Shows a vertical list of past oral task records for one project and opens a web page when a
 * record is tapped. getIntentData stores the project id from the launching bundle. addContentView
 * inflates the binding, and initViews styles the system bars, builds the adapter and asks the
 * presenter for that project's records. The presenter answers through getProjectRecord, which
 * fills the adapter. oralProjectId must be set before initViews runs, because the request is sent
 * from there.
 */
package com.teldatro.train.ui.oral.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.model.train.OralTaskDetailBean
import com.teldatro.model.train.OralTaskRecordBean2
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityOralTaskHistoryRecordBinding
import com.teldatro.train.ui.oral.adapter.OralTaskRecordAdapter2
import com.teldatro.train.ui.oral.presenter.OralTaskRecordPresenter2
import com.teldatro.train.ui.oral.view.OralTaskRecordView2
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.webview.TrainWebIntentUtils

class OralTaskHistoryRecordActivity :
    BaseMvpActivity<OralTaskRecordView2, OralTaskRecordPresenter2>(),
    OralTaskRecordView2 {
    private lateinit var binding: ActivityOralTaskHistoryRecordBinding
    /**
     * Stays 0 if no bundle or key arrives, and 0 is then sent to the presenter as the project id.
     */
    private var oralProjectId: Int = 0
    private var localBean: OralTaskDetailBean? = null
    private lateinit var adapter: OralTaskRecordAdapter2

    override fun addEvents() {
    }


    override fun dealClickAction(v: View?) {

    }

    override fun addContentView() {
        binding = ActivityOralTaskHistoryRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.color_FFF6F7FB)
            .statusBarColor(R.color.color_FFF6F7FB).statusBarDarkFont(true).fitsSystemWindows(true)
            .init()
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Each tapped record opens the train web view, passing that record's sessionId as the only
        // map entry.
        adapter = OralTaskRecordAdapter2(
            this, OralTaskRecordAdapter2.OnItemClickListener { task ->
                TrainWebIntentUtils.startTrainWebViewMap(2044, hashMapOf("sessionId" to task.sessionId))
            })
        binding.rvOralTaskRecord.layoutManager = LinearLayoutManager(this)
        binding.rvOralTaskRecord.adapter = adapter
        // Passes the activity as both context and view, so the result comes back through
        // getProjectRecord below.
        presenter.getHistoryRecords2(this, oralProjectId)
    }

    override fun createPresenter(): OralTaskRecordPresenter2 {
        return OralTaskRecordPresenter2()
    }

    /**
     * On failure the adapter is not touched, so the list keeps whatever it showed before.
     */
    override fun getProjectRecord(isSuccess: Boolean, model: List<OralTaskRecordBean2>?) {
        if (isSuccess) {
            adapter.refreshList(model)
        }
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            // Bundle.getInt returns 0 when the key is absent.
            oralProjectId = it.getInt("oral_project_id")
            // The safe cast yields null when the entry is missing or is not an OralTaskDetailBean,
            // so no ClassCastException is thrown.
            localBean = it.getSerializable("oral_main_info") as? OralTaskDetailBean
        }
    }
}
