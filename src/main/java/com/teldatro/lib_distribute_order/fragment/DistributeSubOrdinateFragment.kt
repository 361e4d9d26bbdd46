/*
 * Shows a paged list of subordinates at one of two levels, chosen by the type argument. Type 0
 * requests pages through getOrdinateOnePage, and any other value uses getOrdinateTwoPage. The same
 * type is passed to SubOrdinateAdapter. Loading is lazy: a delayed refresh fires only after both
 * onResume and a true visible hint. Results return through getSubordinateSuccess or
 * getSubordinateFail.
 */
package com.teldatro.lib_distribute_order.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_distribute_order.R
import com.teldatro.lib_distribute_order.adapter.SubOrdinateAdapter
import com.teldatro.lib_distribute_order.constant.Constant
import com.teldatro.lib_distribute_order.presenter.DistributeSubOrdinatePresenter
import com.teldatro.lib_distribute_order.view.DistributeSubOrdinateView
import com.teldatro.model.distributeorder.SubOrdinate
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ToastUtil

class DistributeSubOrdinateFragment :
    BaseRefreshMvpFragment<DistributeSubOrdinateView, DistributeSubOrdinatePresenter>(),
    DistributeSubOrdinateView {

    private lateinit var rvSubOrdinate: RecyclerView
    private lateinit var adapter: SubOrdinateAdapter

    /**
     * Defaults to 0 when arguments lack LEVEL_TYPE, which selects the first-level request.
     */
    private var type: Int = 0
    /**
     * Page counter starting at 1. It is reset on refresh and advanced before each load-more
     * request.
     */
    private var pageNumber = 1
    private var pageSize = 10

    /**
     * The refresh starts when the second of onResume and a true visible hint arrives.
     */
    private var isCallResume = false
    private var visible = false

    companion object {
        /**
         * Stores the level in arguments so it is kept across recreation and read back in initView.
         */
        fun newInstance(type: Int): DistributeSubOrdinateFragment {
            val fragment = DistributeSubOrdinateFragment()
            val bundle = Bundle()
            bundle.putInt(Constant.IntentKey.LEVEL_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_subordinates
    }

    override fun createPresenter(): DistributeSubOrdinatePresenter {
        return DistributeSubOrdinatePresenter()
    }

    override fun initView() {
        rvSubOrdinate = rootView.findViewById(R.id.rv_sub_ordinate)

        arguments?.run {
            type = getInt(Constant.IntentKey.LEVEL_TYPE, 0)
        }

        // Built after type is read, so the adapter receives the level from arguments rather than
        // the default.
        adapter = SubOrdinateAdapter(mActivity, type)
        rvSubOrdinate.layoutManager = LinearLayoutManager(mActivity)
        rvSubOrdinate.adapter = adapter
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
        // Only 0 selects level one; for example, type 1 and type 2 both call getOrdinateTwoPage.
        if (type == 0) {
            presenter.getOrdinateOnePage(this, pageNumber, pageSize)
        } else {
            presenter.getOrdinateTwoPage(this, pageNumber, pageSize)
        }
    }

    override fun loadMoreData() {
        // Advanced before the request, so getSubordinateFail must undo it if the page fails.
        pageNumber++
        if (type == 0) {
            presenter.getOrdinateOnePage(this, pageNumber, pageSize)
        } else {
            presenter.getOrdinateTwoPage(this, pageNumber, pageSize)
        }
    }

    override fun onRetry() {
        setRefresh(true, REFRESH_DELAY)
    }

    override fun onResume() {
        super.onResume()
        isCallResume = true
        judgeLazyInit()
    }

    /**
     * Visible hints and resume can come in either order, and each repeat while both hold refreshes
     * again.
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
        // Cleared so that a recreated view loads only after both signals arrive anew.
        visible = false
        isCallResume = false
    }

    private fun lazyInit() {
        setRefresh(true, REFRESH_DELAY)
    }

    override fun getSubordinateSuccess(data: List<SubOrdinate>) {
        // Unlike the order list, an empty result shows no toast, and the state view's default
        // empty layout is used.
        setRefresh(false)
        // Page 1 answers a refresh and replaces the list; later pages go to adapter.setList.
        if (pageNumber == 1) {
            adapter.refreshList(data)
            adapter.notifyDataSetChanged()

            if (adapter.itemCount == 0) {
                mStateView.showEmpty()
            } else {
                mStateView.showContent()
            }
        } else {
            adapter.setList(data)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getSubordinateFail(msg: String) {
        setRefresh(false)
        // If page 3 fails, the counter returns to 2 and the next load-more retries page 3; a
        // failure on page 1 leaves it at 1.
        if (pageNumber > 1) {
            pageNumber--
        }
        ToastUtil.showToast(mActivity, msg)
    }
}
