/*
 * Shows the training records in a vertical list. The binding becomes the content, a
 * TrainRecordAdapter is attached to the list, and the back icon closes the screen. On every resume
 * the presenter is asked for the records, and they come back through getTrainRecord.
 */
package com.teldatro.train.ui.mine.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.TrainRecordBean
import com.teldatro.train.databinding.ActivityTrainRecordListBinding
import com.teldatro.train.ui.map.adapter.TrainRecordAdapter
import com.teldatro.train.ui.mine.presenter.TrainRecordPresenter
import com.teldatro.train.ui.mine.view.TrainRecordView
import com.teldatro.ui.base.mvp.BaseMvpActivity

class TrainRecordActivity: BaseMvpActivity<TrainRecordView, TrainRecordPresenter>(), TrainRecordView {

    private lateinit var mBinding: ActivityTrainRecordListBinding

    private lateinit var adapter: TrainRecordAdapter

    override fun dealClickAction(view: View?) {
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun createPresenter(): TrainRecordPresenter {
        return TrainRecordPresenter()
    }

    override fun addContentView() {
        // mBinding is lateinit, so this must run before initViews or addEvents reads it, or those
        // calls throw.
        mBinding = ActivityTrainRecordListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun addEvents() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initViews() {
        adapter = TrainRecordAdapter(this)
        mBinding.rvPostMap.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rvPostMap.adapter = adapter
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    /**
     * Fetching here rather than once at creation reloads the records each time the user comes back
     * to this screen.
     */
    override fun onResume() {
        super.onResume()
        presenter.getTrainList(this)
    }

    override fun getTrainRecord(list: MutableList<TrainRecordBean>?) {
        // A null or empty result skips the refresh, so the rows from the last non-empty load stay
        // on screen.
        if (list != null && !ListUtils.isEmpty(list)) {
            adapter.refreshList(list)
        }
    }
}
