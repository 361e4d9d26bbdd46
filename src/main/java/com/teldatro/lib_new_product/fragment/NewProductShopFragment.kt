/*
 * Shows a paged list of shop tasks and opens a task's detail screen when one is tapped. Pages of
 * 10 are requested from the presenter with the current page number and filter, and the presenter
 * answers through getOpenList. Pull-to-refresh, resuming and a new filter all restart at page 1,
 * while loading more advances the page first, so getOpenList reads mCurrentPage to decide whether
 * to replace the list or pass the rows to the adapter's setList.
 */
package com.teldatro.lib_new_product.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.activity.NewProductTaskDetailActivity
import com.teldatro.lib_new_product.adapter.NewProductTaskAdapter
import com.teldatro.lib_new_product.bean.OpenShopFilterModel
import com.teldatro.lib_new_product.bean.OpenTaskBean
import com.teldatro.lib_new_product.databinding.FragmentOpenLayoutNewProductBinding
import com.teldatro.lib_new_product.presenter.OpenShopPresenter
import com.teldatro.lib_new_product.view.OpenShopView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.scwang.smart.refresh.header.MaterialHeader

/**
 * 门店列表
 */
class NewProductShopFragment : BaseRefreshMvpFragment<OpenShopView, OpenShopPresenter>(), OpenShopView {
    /**
     * Created in initView, so it must run before any list arrives in getOpenList.
     */
    private lateinit var mAdapter: NewProductTaskAdapter
    private lateinit var binding: FragmentOpenLayoutNewProductBinding
    /**
     * Page of the most recent request, starting at 1; getOpenList relies on it still matching the
     * page that answered.
     */
    private var mCurrentPage = 1
    private val mPageSize = 10
    /**
     * Filter sent with every page request until refreshData replaces it.
     */
    private var filterModel: OpenShopFilterModel = OpenShopFilterModel()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding and root view are made only once, so a recreated view hierarchy reuses the
        // same views and binding.
        if (null == rootView) {
            binding = FragmentOpenLayoutNewProductBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun createPresenter(): OpenShopPresenter {
        return OpenShopPresenter()
    }

    override fun fetchData() {

    }

    override fun initView() {
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        mAdapter = NewProductTaskAdapter(mActivity, object : NewProductTaskAdapter.CallBack {
            override fun taskClick(task: OpenTaskBean) {
                val mBundle = Bundle()
                // The detail screen receives the task's id under the key TEMPLATE_ID and its
                // objectName under TASK_NAME.
                mBundle.putString("TEMPLATE_ID", task.id)
                mBundle.putString("TASK_NAME", task.objectName)
                IntentUtils.readyGo(mActivity, NewProductTaskDetailActivity::class.java, mBundle)
            }
        })
        binding.rvOpen.layoutManager = LinearLayoutManager(mActivity)
        binding.rvOpen.adapter = mAdapter
    }


    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View) {

    }

    override fun onRetry() {

    }

    override fun requestDataRefresh() {
        // A refresh always restarts at page 1, so getOpenList replaces the list rather than
        // extending it.
        mCurrentPage = 1
        presenter.refreshData(mCurrentPage, mPageSize, filterModel)
    }

    override fun loadMoreData() {
        // The page is increased before the request, so the reply arrives with mCurrentPage above 1
        // and takes the setList branch.
        mCurrentPage++
        presenter.refreshData(mCurrentPage, mPageSize, filterModel)
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 1 so the list is replaced rather than appended to.
        mCurrentPage = 1
        presenter.refreshData(mCurrentPage, mPageSize, filterModel)
    }


    /**
     * 刷新筛选条件
     */
    fun refreshData(data: OpenShopFilterModel) {
        // Stores the new filter for this and every later page request, then starts the refresh
        // indicator.
        filterModel = data
        setRefresh(true)
    }

    override fun getOpenList(openList: List<OpenTaskBean>) {
        setRefresh(false)
        // On page 1 the adapter's contents are replaced, and the empty state is shown if nothing
        // came back.
        if (mCurrentPage == 1) {
            mAdapter.refreshList(openList)
            if (mAdapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.view_no_data_new_product)
                mStateView.showEmpty()
                // With an empty first page the second flag is false; with any rows it is true.
                enableRefresh(true, false)
            } else {
                mStateView.showContent()
                enableRefresh(true, true)
            }
        } else {
            mAdapter.setList(openList)
            mAdapter.notifyDataSetChanged()
            // On later pages the second flag stays true only for a full page, for example 10 rows,
            // while 7 rows on page 3 give 7 < 10 and turn it off.
            enableRefresh(true, openList.size >= mPageSize)
        }
    }
}
