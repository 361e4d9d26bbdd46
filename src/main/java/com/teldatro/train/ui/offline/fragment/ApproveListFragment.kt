/*
 * Shows one page-by-page list of approval records for a schedule, filtered by an approval status
 * type. getInstance stores the schedule id and type as arguments, and initView reads them back and
 * wires the list adapter. requestDataRefresh and loadMoreData share pageNumber: refresh resets it
 * to 1, and load-more advances it before asking the presenter. The presenter answers through
 * getApproveList, which uses pageNumber to choose between replacing the first page and handling a
 * later one. That callback also sets the empty or content state and the second enableRefresh flag.
 */
package com.teldatro.train.ui.offline.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.ApproveBean
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentApproveListBinding
import com.teldatro.train.ui.offline.activity.ApproveDetailActivity
import com.teldatro.train.ui.offline.adapter.ApproveListAdapter
import com.teldatro.train.ui.offline.presenter.SignApproveListPresenter
import com.teldatro.train.ui.offline.view.IApproveListView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

/**
 * 待审核，已审核，全部审核
 */
class ApproveListFragment : BaseRefreshMvpFragment<IApproveListView, SignApproveListPresenter>(), IApproveListView {

    /**
     * Argument keys written by getInstance and read by initView, so both must use the same
     * constants.
     */
    companion object {
        const val SCHEDULE_ID = "SCHEDULE_ID"
        const val TYPE = "TYPE"

        /**
         * Values go into the fragment arguments rather than fields, so Android restores them when
         * it recreates the fragment.
         */
        fun getInstance(scheduleId: Int, type: Int): ApproveListFragment {
            val fragment = ApproveListFragment()
            val bundle = Bundle()
            bundle.putInt(SCHEDULE_ID, scheduleId)
            bundle.putInt(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var adapter : ApproveListAdapter

    private lateinit var mBinding: FragmentApproveListBinding
    private var scheduleId = 0


    /**
     * 审核状态，0-全部审核，1-待审核，2-已审核
     */
    private var type = 0


    /**
     * Used both as the request size and as the threshold for a full page in getApproveList.
     */
    private val pageSize = 10
    /**
     * One-based page index shared by refresh, load-more and the failure rollback in
     * getApproveList.
     */
    private var pageNumber = 1


    override fun createPresenter(): SignApproveListPresenter {
        return SignApproveListPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only when rootView is still null, so a later onCreateView
        // returns the same view tree.
        if (rootView == null) {
            mBinding = FragmentApproveListBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }


        return rootView
    }

    override fun initView() {
        val arguments = arguments
        // With no arguments, scheduleId and type stay 0, and type 0 means all records.
        if (null != arguments) {
            scheduleId = arguments.getInt(SCHEDULE_ID, 0)
            type = arguments.getInt(TYPE, 0)
        }

        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))


        val onTaskClick = object : ApproveListAdapter.OnTaskClick {
            override fun onClickItem(approveBean: ApproveBean) {
                val startTime = approveBean.startTime
                // startTime is compared with System.currentTimeMillis, so it is treated as epoch
                // milliseconds; a record whose start is still ahead only shows a toast.
                if (startTime < System.currentTimeMillis()) {
                    val bundle = Bundle()
                    bundle.putInt("APPROVE_STATUS", approveBean.status)
                    bundle.putInt("APPROVE_USERID", approveBean.userId)
                    bundle.putInt("APPROVE_SCHEDULE_ID", scheduleId)
                    IntentUtils.readyGo(mActivity!!, ApproveDetailActivity::class.java, bundle)
                } else {
                    ToastUtil.showToast(mActivity, mActivity!!.getString(R.string.train_activity_not_start_not_approve))
                }

            }

        }

        adapter = ApproveListAdapter(mActivity!!, onTaskClick)
        mBinding.rvTypeTaskItem.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBinding.rvTypeTaskItem.adapter = adapter


    }


    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Each resume, including a return from ApproveDetailActivity, goes through initRefresh.
     */
    override fun onResume() {
        super.onResume()
        initRefresh()

    }

    override fun requestDataRefresh() {
        // Resetting to 1 makes getApproveList treat the response as a fresh first page.
        pageNumber = 1
        presenter.getApproveList(
            this, scheduleId, type, pageNumber,
            pageSize
        )

    }

    override fun loadMoreData() {
        // The page is advanced before the request, and getApproveList steps it back if the request
        // fails.
        pageNumber++
        presenter.getApproveList(
            this, scheduleId, type, pageNumber,
            pageSize
        )

    }

    override fun dealClickAction(v: View?) {

    }

    override fun onRetry() {

    }

    override fun getApproveList(info: List<ApproveBean>?, isSuccess: Boolean) {
        setRefresh(false)
        if (isSuccess) {
            // Only page 1 replaces the list; emptiness is judged by the adapter count after
            // refreshList, so null or empty data shows the empty state.
            if (pageNumber == 1) {
                adapter.refreshList(info)
                adapter.notifyDataSetChanged()
                if (adapter.itemCount == 0) {
                    mStateView.showEmpty()
                    enableRefresh(true, false)
                } else {
                    mStateView.showContent()
                    enableRefresh(true, true)
                }
            } else {
                adapter.list = info
                adapter.notifyDataSetChanged()
                // The flag stays on only for a full page: 10 items gives true, while 7 items or
                // null (counted as 0) gives false.
                enableRefresh(true, (info?.size ?: 0) >= pageSize)
            }
        } else {
            // Rolling back lets the next load-more ask for the same page again; page 1 is never
            // decremented.
            if (pageNumber > 1) pageNumber--
            ToastUtil.showToast(mActivity, getString(R.string.train_flow_none))
        }
    }
}
