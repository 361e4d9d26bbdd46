/*
 * Shows a paged list of stockout warnings filtered by status, shelf ids, department ids and a
 * start and end time. Refresh and load-more both send the current filter fields and page number to
 * the presenter. Results come back through getStockoutList, and errors through getFailure. The
 * refreshData overloads store new filter values and then restart the refresh. Tapping a card opens
 * the details screen with the record's id and isView.
 */
package com.teldatro.lib_stockout_warn.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_common.databinding.CommonRefreshRecyclerviewBinding
import com.teldatro.lib_stockout_warn.activity.StockoutDetailsActivity
import com.teldatro.lib_stockout_warn.adapter.StockoutWarnAdapter
import com.teldatro.lib_stockout_warn.iview.IStockoutWarnView
import com.teldatro.lib_stockout_warn.presenter.StockoutWarnPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.stockout.Stockout
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil

class StockoutWarnFragment : BaseRefreshMvpFragment<IStockoutWarnView, StockoutWarnPresenter>(),
    IStockoutWarnView {


    lateinit var binding: CommonRefreshRecyclerviewBinding

    /**
     * Every request reads these filters; status and the times come from getInstance, and the shelf
     * and department ids come from the refreshData overloads.
     */
    var status = 0
    var shelfIds = mutableListOf<Int>()
    var depIdList = mutableListOf<Int>()
    var startTime: String? = ""
    var endTime: String? = ""
    /**
     * This is the page being requested, counted from 1. Refresh resets it to 1, and load-more
     * raises it before the call.
     */
    var pageNumber = 1
    var pageSize = 20

    lateinit var adapter: StockoutWarnAdapter

    /**
     * It is called on an existing instance, but it builds and returns a separate fragment with the
     * given filters and leaves the receiver unchanged.
     */
    fun getInstance(status: Int, startTime: String?, endTime: String?): StockoutWarnFragment {
        val fragment = StockoutWarnFragment()
        fragment.status = status
        fragment.startTime = startTime
        fragment.endTime = endTime
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (rootView == null) {
            binding = CommonRefreshRecyclerviewBinding.inflate(inflater, container, false)
            rootView = binding.root
        }


        return rootView
    }

    override fun createPresenter(): StockoutWarnPresenter {
        return StockoutWarnPresenter()
    }

    override fun fetchData() {
    }

    override fun initView() {
        setRefresh(true)


        adapter = StockoutWarnAdapter(mActivity) {
            val bundle = Bundle()
            // The record is read from the adapter's list when the click happens, and isView is
            // sent under the type key.
            bundle.putInt("id", adapter.mList[it].id)
            bundle.putInt("type", adapter.mList[it].isView)
            IntentUtils.readyGo(mActivity, StockoutDetailsActivity::class.java, bundle)
        }

        binding.recyclerview.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerview.adapter = adapter
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        presenter?.getStockoutList(
            mActivity as HttpCycleContext,
            status,
            shelfIds,
            depIdList,
            startTime,
            endTime,
            pageNumber,
            pageSize
        )
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onRetry() {
    }

    override fun loadMoreData() {
        // The page is raised before the request, and getFailure lowers it again if the request
        // fails.
        pageNumber++
        presenter?.getStockoutList(
            mActivity as HttpCycleContext,
            status,
            shelfIds,
            depIdList,
            startTime,
            endTime,
            pageNumber,
            pageSize
        )
    }

    fun refreshData(shelfIds: MutableList<Int>) {
        this.shelfIds = shelfIds
        refreshData()
    }

    /**
     * Department ids and both times are replaced together, so null times overwrite the stored ones
     * instead of keeping them.
     */
    fun refreshData(
        depIdList: MutableList<Int>,
        startTime: String?,
        endTime: String?
    ) {
        this.depIdList = depIdList
        this.startTime = startTime
        this.endTime = endTime
        refreshData()

    }

    fun refreshData() {
        // requestDataRefresh reads the filter fields, so the overloads store them before reaching
        // this call.
        setRefresh(true)

    }

    override fun getStockoutList(bean: Stockout) {
        setRefresh(false)


        if (!ListUtils.isEmpty(bean.records)) {
            mStateView.showContent()

            // Page 1 goes through refreshList. Any later page assigns its records to the adapter's
            // list and redraws every row.
            if (pageNumber == 1) {
                adapter.refreshList(bean.records)
            } else {
                adapter.list = bean.records
                adapter.notifyDataSetChanged()
            }
        } else {
            // An empty first page shows the empty state, while an empty later page leaves the rows
            // already shown as they are.
            if (pageNumber == 1) {
                mStateView.showEmpty()
            }
        }
    }

    /**
     * A failure ends the refresh, shows the message and steps back from a page that did not load.
     * The filters stay as they are.
     */
    override fun getFailure(msg: String?) {
        setRefresh(false)
        // For example, a failed load of page 3 sets pageNumber back to 2, so the next load-more
        // asks for page 3 again; page 1 is never lowered.
        if (pageNumber > 1) {
            pageNumber--
        }

        ToastUtil.showToast(mActivity, msg)
    }
}
