/*
 * Shows one page of training plans filtered by a task status taken from the fragment arguments,
 * loading them ten at a time through TrainTaskHistoryPresenter. pageNumber is shared by the
 * refresh and load-more requests and by the result handler. requestDataRefresh resets it to 1 and
 * loadMoreData increments it before asking the presenter. getHistoryInfo then replaces the list
 * for page one, showing an empty state when nothing came back, hands later pages to the adapter,
 * and steps the page back when a later page fails. Tapping a row opens TrainPlanDetailActivity
 * with the plan id.
 */
package com.teldatro.train.ui.plan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.model.train.HistoryTrainBean
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentTrainPlanBinding
import com.teldatro.train.ui.plan.activity.TrainPlanDetailActivity
import com.teldatro.train.ui.plan.adapter.TrainPlanAdapter
import com.teldatro.train.ui.plan.presenter.TrainTaskHistoryPresenter
import com.teldatro.train.ui.plan.view.TrainPlanHistoryView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.scwang.smart.refresh.header.MaterialHeader

class TrainPlanTypeFragment : BaseRefreshMvpFragment<TrainPlanHistoryView, TrainTaskHistoryPresenter>(), TrainPlanHistoryView {
    companion object {

        /**
         * Bundle key that getInstance writes the status under and initView reads back.
         */
        const val STATUS = "STATUS"

        /**
         * Status codes a caller can pass to getInstance; the chosen one is sent unchanged as the
         * filter in every history request.
         */
        var TRAIN_PLAN_NO_START: Int = 1

        var TRAIN_PLAN_PENDING: Int = 2

        var TRAIN_PLAN_FINISH: Int = 3

        var TRAIN_PLAN_NO_PASS: Int = 4

        /**
         * 按任务状态创建实例
         * @param taskStatus
         */
        fun getInstance(taskStatus: Int): TrainPlanTypeFragment {
            // The status travels in the arguments bundle, which Android keeps when it recreates
            // the fragment; a constructor parameter would be lost.
            val fragment = TrainPlanTypeFragment()
            val bundle = Bundle()
            bundle.putInt(STATUS,taskStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentTrainPlanBinding
    private lateinit var adapter: TrainPlanAdapter
    /**
     * Stays 0 until initView runs, and stays 0 if the arguments or the STATUS key are absent.
     */
    private var taskStatus= 0

    private val pageSize=10
    /**
     * 1-based page index; getHistoryInfo reads it to decide whether a response replaces the list
     * or feeds a later page.
     */
    private var pageNumber=1

    override fun createPresenter(): TrainTaskHistoryPresenter {
       return TrainTaskHistoryPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates only when the base class holds no root yet, so a recreated view reuses the
        // first binding.
        if (rootView == null) {
            binding= FragmentTrainPlanBinding.inflate(inflater,container,false)
            rootView=binding.root
        }
        return rootView
    }


    override fun initView() {
        arguments?.run {
            taskStatus=getInt(STATUS,0)
        }
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        adapter=TrainPlanAdapter(mActivity,object:TrainPlanAdapter.CallBack{
            override fun onItemClick(task: HistoryTrainBean) {
                val bundle=Bundle()
                bundle.putInt("PLAN_ID",task.id)
                IntentUtils.readyGo(mActivity,TrainPlanDetailActivity::class.java,bundle)
            }
        })
        binding.recyclerview.layoutManager= LinearLayoutManager(mActivity)
        binding.recyclerview.adapter=adapter
        // The second flag starts off and is turned on only after a non-empty page arrives.
        enableRefresh(true,false)
    }

    override fun onResume() {
        super.onResume()
        setRefresh(true)
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun requestDataRefresh() {
        // Reset before the request so the response handler treats the result as page one.
        pageNumber=1
        presenter.getHistoryTrainTask(this,pageNumber,pageSize,taskStatus)
    }

    override fun loadMoreData() {
       // Incremented before the request; getHistoryInfo decrements it again on failure, so the
       // next load-more asks for the same page.
       pageNumber++
        presenter.getHistoryTrainTask(this,pageNumber,pageSize,taskStatus)
    }

    override fun getHistoryInfo(historyList: List<HistoryTrainBean>?, isSuccess: Boolean) {
        setRefresh(false)
        if (isSuccess) {
            // Example: a first page with zero rows shows view_no_data and keeps the second flag
            // off; a first page with rows shows the content and turns it on.
            if (pageNumber==1) {
                adapter.refreshList(historyList)
                if (adapter.getItemCount() == 0) {
                    mStateView.setEmptyResource(R.layout.view_no_data)
                    mStateView.showEmpty()
                    enableRefresh(true, false)
                } else{
                    mStateView.showContent()
                    enableRefresh(true, true)
                }
            }else{
                // Pages after the first are assigned through the adapter's list property and
                // followed by a full redraw.
                adapter.list = historyList
                adapter.notifyDataSetChanged()
                enableRefresh(true, true)
            }
        } else if (pageNumber > 1) {
            pageNumber--
        }
    }

    override fun onRetry() {

    }

    override fun provideLayoutResourceID(): Int {
        // No layout id is supplied because onCreateView inflates through the view binding.
        return -1
    }

    override fun dealClickAction(view: View?) {
    }

}
