/*
 * Shows a paged list of market analysis entries in a pull-to-refresh RecyclerView and opens a
 * detail screen for a tapped entry. Page loads go through ShopReportAnalysisPresenter, which
 * answers through getShopPaperAnalysisResult or webConnectFailure. pageNum links the requests,
 * load-more and retries to one another. initView must run before any result arrives, because it
 * creates the lateinit adapter that those callbacks fill.
 */
package com.teldatro.libshopreportmarket.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libshopreportmarket.activity.MarketAnalysisDetailActivity
import com.teldatro.libshopreportmarket.adapter.ShopReportAnalysisAdapter
import com.teldatro.libshopreportmarket.databinding.FragmentShopReportAnalysisBinding
import com.teldatro.libshopreportmarket.iview.IShopReportAnalysisView
import com.teldatro.libshopreportmarket.presenter.ShopReportAnalysisPresenter
import com.teldatro.model.shopreportmarket.PaperAnalysisBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils

class ShopReportMarketAnalysisFragment: BaseRefreshMvpFragment<IShopReportAnalysisView, ShopReportAnalysisPresenter>(),
        IShopReportAnalysisView {

    private lateinit var binding: FragmentShopReportAnalysisBinding
    private lateinit var analysisBinding: PulltorefreshRecycleviewBinding
    private lateinit var analysisAdapter: ShopReportAnalysisAdapter
    /**
     * Page counter that stays 0 until the first refresh sets it to 1, after which each load-more
     * adds one, so a refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private var pageNum = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is inflated only on the first call and reused when the view is created again.
        // analysisBinding binds the pull-to-refresh list views found inside that same root.
        if (rootView == null) {
            binding = FragmentShopReportAnalysisBinding.inflate(inflater, container, false)
            rootView = binding.root
            analysisBinding = PulltorefreshRecycleviewBinding.bind(rootView)
        }
        return rootView
    }

    override fun provideLayoutResourceID(): Int {
        // No layout resource ID is given here, since onCreateView builds the view from the
        // generated binding.
        return -1
    }

    override fun createPresenter(): ShopReportAnalysisPresenter {
        return ShopReportAnalysisPresenter()
    }
    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    companion object{
        fun getInstance(): ShopReportMarketAnalysisFragment {
            val fragment = ShopReportMarketAnalysisFragment()
            return fragment
        }
    }

    override fun initView() {
        val dividerItemDecoration =
                DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL)
        analysisBinding.recycleview.addItemDecoration(dividerItemDecoration)
        analysisBinding.recycleview.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        analysisAdapter = ShopReportAnalysisAdapter(mActivity, object : ShopReportAnalysisAdapter.OnItemListener{
            override fun onItemClick(pos: Int) {
                val bundle = Bundle()
                // The tapped row's nested paper ID goes to MarketAnalysisDetailActivity under the
                // key "paperId".
                bundle.putString("paperId", analysisAdapter.getItem(pos).paper.paperId)
                IntentUtils.readyGo(mActivity,MarketAnalysisDetailActivity::class.java,bundle)

            }
        })
        analysisBinding.recycleview.adapter = analysisAdapter

        // Runs last, so analysisAdapter is already assigned when any refresh result reaches the
        // callbacks below.
        setRefresh(true, REFRESH_DELAY)
    }

    override fun requestDataRefresh() {
        pageNum =1
        presenter.getAnalysisList(this, pageNum, true)
    }

    override fun loadMoreData() {
        pageNum ++
        presenter.getAnalysisList(this, pageNum, false)
    }

    /**
     * Content is shown first and is replaced by the empty state only when the adapter holds no
     * rows after the update, for example when a refresh returns an empty list.
     */
    override fun getShopPaperAnalysisResult(list: List<PaperAnalysisBean>, isRefresh: Boolean) {
        setRefresh(false)
        mStateView.showContent()
        if(isRefresh){
            analysisAdapter.clearList()
        }
        analysisAdapter.list = list
        analysisAdapter.notifyDataSetChanged()
        if(ListUtils.isEmpty(analysisAdapter.list))
            mStateView.showEmpty()
    }

    /**
     * pageNum keeps the page that failed, for example 3, so onRetry asks for that same page again.
     */
    override fun webConnectFailure() {
        setRefresh(false)
        mStateView.showRetry()
    }

    override fun onRetry() {
        // Repeats the request for the current pageNum; only the first page is treated as a refresh,
        // so later pages are added to the rows already loaded.
        presenter.getAnalysisList(this, pageNum, pageNum <= 1)
    }

    override fun dealClickAction(v: View) {

    }

}
