/*
 * Fragment for the shop sales ranking, loaded page by page through ShopTopPresenter. initView sets
 * up the list and starts a delayed refresh. requestDataRefresh resets to page 1 and loadMoreData
 * advances the page, and both pass the shared FilterParams time range and department ids. The
 * presenter reports back through getShopTopListSuccess or getShopTopListFail, which read
 * pageNumber to tell a first page from a later one and to roll back a failed page. filterData
 * starts the same delayed refresh, so the list is fetched again with the current FilterParams.
 */
package com.teldatro.lib_sales_top.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_sales_top.R
import com.teldatro.lib_sales_top.adapter.ShopTopAdapter
import com.teldatro.lib_sales_top.databinding.FragmentShopTopBinding
import com.teldatro.lib_sales_top.presenter.ShopTopPresenter
import com.teldatro.lib_sales_top.utils.FilterParams
import com.teldatro.lib_sales_top.view.ShopTopView
import com.teldatro.model.salestop.SalesTopBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

class ShopTopFragment : BaseRefreshMvpFragment<ShopTopView, ShopTopPresenter>(), ShopTopView {

    private val pageSize : Int = 10
    /**
     * 1-based page index shared by the request methods and the result callbacks; it must still
     * match the page the last request asked for when the callback arrives.
     */
    private var pageNumber: Int = 1

    private lateinit var mBinding: FragmentShopTopBinding
    private lateinit var mAdapter: ShopTopAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView is reused when the view is recreated, so the binding is inflated only once.
        if (rootView == null) {
            mBinding = FragmentShopTopBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun onRetry() {
        setRefresh(true)
    }

    override fun createPresenter(): ShopTopPresenter {
        return ShopTopPresenter()
    }

    override fun initView() {
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        mAdapter = ShopTopAdapter(mActivity)
        mBinding.rvShopTop.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rvShopTop.adapter = mAdapter

        enableRefresh(true, false)
        // Load-more stays off until a first page containing items arrives.
        setRefresh(true, REFRESH_DELAY)
    }

    override fun dealClickAction(v: View?) {

    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    override fun requestDataRefresh() {
        // Resetting to 1 makes the success callback take the first-page branch.
        pageNumber = 1
        presenter.getShopTopList(this, pageNumber, pageSize, FilterParams.startTime, FilterParams.endTime, FilterParams.deptIds)
    }

    override fun loadMoreData() {
        // The page is incremented before the request. On failure getShopTopListFail undoes it, so
        // a failed request for page 3 leaves pageNumber at 2.
        pageNumber++
        presenter.getShopTopList(this, pageNumber, pageSize, FilterParams.startTime, FilterParams.endTime, FilterParams.deptIds)
    }

    override fun getShopTopListSuccess(data: MutableList<SalesTopBean>) {
        setRefresh(false)
        // Page 1 replaces the list and picks the empty state or the content from the resulting
        // item count.
        if (pageNumber == 1) {
            mAdapter.refreshList(data)
            mAdapter.notifyDataSetChanged()
            if (mAdapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.layout_empty_sales_top)
                mStateView.showEmpty()
                // With no items, load-more stays off because there is nothing to page past.
                enableRefresh(true, false)
            } else {
                mStateView.showContent()
                enableRefresh(true, true)
            }
        } else {
            mAdapter.list = data
            mAdapter.notifyDataSetChanged()
            enableRefresh(true, true)
        }
    }

    override fun getShopTopListFail(msg: String) {
        setRefresh(false)
        // Only pages above 1 are rolled back, so pageNumber never drops below 1.
        if (pageNumber > 1) {
            pageNumber--
        }
        ToastUtil.showToast(mActivity, msg)
    }

    companion object {

        fun getInstance(): ShopTopFragment {

            return ShopTopFragment()
        }
    }

    fun filterData() {
        // Starts the same delayed refresh that initView uses at start-up.
        setRefresh(true, REFRESH_DELAY)
    }
}
