/*
 * Shows a paged list of training records for the algorithm code passed in the intent extra
 * "tab_message", and lets the user ask for the devices that support a model. The refresh and
 * load-more hooks set pageNumber and ask TrainRecordPresenter for one page. The presenter answers
 * through getTrainRecord or getFailure, which read that same pageNumber to choose between
 * first-page and later-page handling. Tapping a record opens TrainRecordDetailActivity with the
 * record's string as "type" plus the same algorithm code. The verify button asks the presenter for
 * model data, and the answer arrives in getVeriModel.
 */
package com.teldatro.lib_good_mark.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.adapter.TrainRecordAdapter
import com.teldatro.lib_good_mark.databinding.ActivityTrainRecordBinding
import com.teldatro.lib_good_mark.iview.ITrainRecordView
import com.teldatro.lib_good_mark.presenter.TrainRecordPresenter
import com.teldatro.lib_good_mark.widget.BottomDeviceSupportDialog
import com.teldatro.model.goodsmark.GoodsTrainBean
import com.teldatro.model.goodsmark.VeriModelBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

class TrainRecordActivity :
    BaseMvpBindingActivity<ITrainRecordView, TrainRecordPresenter, ActivityTrainRecordBinding>(),
    ITrainRecordView {

    var algoCode: String? = null
    private lateinit var mAdapter: TrainRecordAdapter
    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding
    private var mDeviceSupportDialog: BottomDeviceSupportDialog? = null
    /**
     * Page counter shared by the request hooks and the result callbacks; it starts at 1, and
     * getFailure steps it back after a failed later page.
     */
    private var pageNumber = 1
    private var pageSize = 10
    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        algoCode = intent.getStringExtra("tab_message")
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        setTitle(getString(R.string.train_report))
        mAdapter = TrainRecordAdapter(this) {
            val bundle = Bundle()
            bundle.putString("type", it)
            bundle.putString("tab_message", algoCode)
            readyGo(TrainRecordDetailActivity::class.java, bundle)
        }
        pullRefreshBinding.recycleview.layoutManager = LinearLayoutManager(this)
        pullRefreshBinding.recycleview.adapter = mAdapter
        setRefresh(true)
    }

    override fun addEvents() {
        binding.btvVerify.setOnClickListener {
            // The group id is null when no cached user exists, and the request is still sent with
            // that null.
            presenter.veriModel("010000010200000000000",LoginUtils.getCachedUser()?.groupId)
        }
    }

    override fun dealClickAction(v: View?) {
    }

    override fun createPresenter(): TrainRecordPresenter {
        return TrainRecordPresenter()
    }


    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Resetting to 1 makes getTrainRecord treat the answer as a first page, so an empty result
        // shows the empty state instead of being ignored.
        pageNumber = 1
        presenter.trainRecord(this, algoCode, pageNumber, pageSize)
    }


    override fun loadMoreData() {
        super.loadMoreData()
        pageNumber++
        presenter.trainRecord(this, algoCode, pageNumber, pageSize)
    }

    override fun getTrainRecord(record: GoodsTrainBean?) {
        setRefresh(false)
        if (pageNumber == 1) {
            if (record?.records.isNullOrEmpty()) {
                binding.stateview.showEmpty()
            } else {
                binding.stateview.showContent()
                mAdapter.refreshList(record?.records)
            }
        } else {
            // For later pages an empty or null answer leaves the list as it was.
            if (!record?.records.isNullOrEmpty()) {
                mAdapter.list = record?.records
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun getVeriModel(list: List<VeriModelBean>?) {
        // The dialog is created on the first answer and reused for every later one.
        if (null == mDeviceSupportDialog) {
            mDeviceSupportDialog = BottomDeviceSupportDialog(this)
        }
        if (list.isNullOrEmpty()) {
            ToastUtil.showToast(this, getString(R.string.flow_none))
        } else {
            mDeviceSupportDialog?.updateData(list.toMutableList())
        }
    }

    override fun getFailure(msg: String?) {
        setRefresh(false)
        // Undoes the increment from loadMoreData so the same page is asked for again; e.g. a
        // failed request for page 3 sets the counter back to 2, and the next loadMoreData requests
        // 3 again. A failed first page stays at 1.
        if (pageNumber > 1) {
            pageNumber--
        }
        ToastUtil.showToast(this, msg)
    }
}
