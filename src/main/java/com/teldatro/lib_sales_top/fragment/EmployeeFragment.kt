/*
 * Fragment for the employee ranking tab. Its view is inflated once through view binding and cached
 * in rootView. initView then attaches an EmployeeTopAdapter to the list and immediately shows the
 * empty-state layout. Pull-to-refresh and load-more are both switched off here, unlike in
 * ShopTopFragment.
 */
package com.teldatro.lib_sales_top.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_sales_top.R
import com.teldatro.lib_sales_top.adapter.EmployeeTopAdapter
import com.teldatro.lib_sales_top.databinding.FragmentMemberTopBinding
import com.teldatro.lib_sales_top.presenter.EmployeeTopPresenter
import com.teldatro.lib_sales_top.view.EmployeeTopView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.scwang.smart.refresh.header.MaterialHeader

class EmployeeFragment : BaseRefreshMvpFragment<EmployeeTopView, EmployeeTopPresenter>(),
    EmployeeTopView {

    private lateinit var mBinding: FragmentMemberTopBinding
    private lateinit var mAdapter: EmployeeTopAdapter

    override fun onRetry() {
        // Retrying goes through the base class's refresh, the same path ShopTopFragment uses.
        setRefresh(true)
    }

    override fun createPresenter(): EmployeeTopPresenter {
        return EmployeeTopPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView is reused when the view is recreated, so the binding is inflated only the first
        // time and mBinding keeps pointing at that first inflation.
        if (rootView == null) {
            mBinding = FragmentMemberTopBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun initView() {

        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        mAdapter = EmployeeTopAdapter(mActivity)
        mBinding.rvEmployeeTop.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rvEmployeeTop.adapter = mAdapter

        // The empty layout is set and shown before any data is requested.
        mStateView.setEmptyResource(R.layout.layout_empty_sales_top)
        mStateView.showEmpty()

        // Passing false twice, where ShopTopFragment passes (true, false) or (true, true), leaves
        // this list without the gestures that fragment enables.
        enableRefresh(false, false)

    }

    override fun dealClickAction(v: View?) {

    }

    override fun provideLayoutResourceID(): Int {
        // Returns -1; the view is supplied by onCreateView through view binding instead.
        return -1
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    override fun requestDataRefresh() {

    }

    override fun loadMoreData() {

    }

    override fun getEmployeeTopListSuccess() {

    }

    override fun getEmployeeTopListFail(msg: String) {

    }

    companion object {

        /**
         * Each call returns a fresh instance with no arguments.
         */
        fun getInstance(): EmployeeFragment {

            return EmployeeFragment()
        }
    }

    fun filterData() {

    }
}
