/*
 * Shows a paged list of distribute orders filtered by a settled status read from the fragment's
 * arguments. Loading is lazy: a delayed setRefresh starts only once the fragment is both resumed
 * and marked visible. requestDataRefresh asks the presenter for page 1, and loadMoreData asks for
 * the next page. The presenter answers through getOrderTypeSuccess, which replaces the list on
 * page 1 and hands later pages to adapter.setList, or through getOrderTypeFail, which rolls the
 * page counter back.
 */
package com.teldatro.lib_distribute_order.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_distribute_order.R
import com.teldatro.lib_distribute_order.adapter.OrderHomeAdapter
import com.teldatro.lib_distribute_order.constant.Constant
import com.teldatro.lib_distribute_order.presenter.DistributeOrderPresenter
import com.teldatro.lib_distribute_order.view.DistributeOrderView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.distributeorder.DistributeOrderBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ToastUtil

class DistributeOrderFragment :
    BaseRefreshMvpFragment<DistributeOrderView, DistributeOrderPresenter>(), DistributeOrderView {

    private lateinit var rvOrderList: RecyclerView

    private lateinit var adapter: OrderHomeAdapter

    /**
     * Stays -1 when no status argument was supplied; the value goes to the presenter unchanged.
     */
    private var settledStatus = -1

    /**
     * Page counter starting at 1. A refresh resets it and load-more advances it before requesting,
     * so it always names the page in flight.
     */
    private var pageNumber = 1
    private var pageSize = 10

    /**
     * Lazy-load gates: the refresh fires when the second of onResume and a true visible hint
     * arrives, whichever order they come in.
     */
    private var isCallResume = false
    private var visible = false

    companion object {
        /**
         * Stores the status in arguments so it is kept across fragment recreation and read back in
         * initView.
         */
        fun newInstance(settledStatus: Int): DistributeOrderFragment {
            val fragment = DistributeOrderFragment()
            val bundle = Bundle()
            bundle.putInt(Constant.IntentKey.ORDER_STATUS, settledStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_distribute_order_list
    }

    override fun createPresenter(): DistributeOrderPresenter {
        return DistributeOrderPresenter()
    }

    override fun initView() {
        rvOrderList = rootView.findViewById(R.id.rv_order_list)

        arguments?.run {
            settledStatus = getInt(Constant.IntentKey.ORDER_STATUS, -1)
        }

        adapter = OrderHomeAdapter(mActivity, 1)
        rvOrderList.layoutManager = LinearLayoutManager(mActivity)
        rvOrderList.adapter = adapter
    }

    override fun dealClickAction(v: View?) {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        presenter.getDistributeOrderPage(this, settledStatus, pageNumber, pageSize)
    }

    override fun loadMoreData() {
        // Advanced before the request. On failure, getOrderTypeFail undoes it: if page 2 fails,
        // the counter returns to 1 and the next load-more asks for page 2 again.
        pageNumber++
        presenter.getDistributeOrderPage(this, settledStatus, pageNumber, pageSize)
    }

    override fun onRetry() {
        // Retry goes through the same delayed setRefresh call as the first lazy load.
        setRefresh(true, REFRESH_DELAY)
    }

    override fun onResume() {
        super.onResume()
        isCallResume = true
        judgeLazyInit()
    }

    /**
     * The flags are never cleared after loading, so each resume while visible, and each visible
     * hint while resumed, triggers another refresh.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visible = isVisibleToUser
        judgeLazyInit()
    }

    private fun judgeLazyInit() {
        if (visible && isCallResume) {
            lazyInit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a recreated view waits for both signals again before loading.
        visible = false
        isCallResume = false
    }

    private fun lazyInit() {
        setRefresh(true, REFRESH_DELAY)
    }

    override fun getOrderTypeSuccess(data: List<DistributeOrderBean>) {
        setRefresh(false)
        // An empty page shows a toast on page 1 and on later pages alike.
        if (ListUtils.isEmpty(data)) ToastUtil.showToast(mActivity, R.string.no_data_yet)
        // Page 1 means this response answers a refresh, so the list is replaced rather than
        // extended.
        if (pageNumber == 1) {
            adapter.refreshList(data)
            adapter.notifyDataSetChanged()

            enableRefresh(true, true)
            // The empty state is decided by the adapter's count after refreshList. The dedicated
            // empty layout is set each time before showEmpty.
            if (adapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.distribute_order_empty)
                mStateView.showEmpty()
            } else {
                mStateView.showContent()
            }
        } else {
            adapter.setList(data)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getOrderTypeFail(msg: String) {
        setRefresh(false)
        // A failure on page 1 leaves the counter at 1; only load-more pages are rolled back.
        if (pageNumber > 1) pageNumber--
        ToastUtil.showToast(mActivity, msg)
    }

}
