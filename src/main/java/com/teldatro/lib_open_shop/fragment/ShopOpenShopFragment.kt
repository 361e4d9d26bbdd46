/*
 * Shows the open-shop tasks as a paged list fed by OpenShopPresenter. Refresh, resume and
 * load-more set mCurrentPage and request that page with filterModel. The presenter answers through
 * getOpenList, which fills mAdapter and updates the state view and refresh controls. Tapping a
 * task opens its detail screen unless its state is 4.
 */
package com.teldatro.lib_open_shop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.activity.OpenShopTaskDetailActivity
import com.teldatro.lib_open_shop.adapter.OpenTaskAdapter
import com.teldatro.lib_open_shop.bean.OpenShopFilterModel
import com.teldatro.lib_open_shop.bean.OpenTaskBean
import com.teldatro.lib_open_shop.databinding.FragmentOpenLayoutBinding
import com.teldatro.lib_open_shop.presenter.OpenShopPresenter
import com.teldatro.lib_open_shop.view.OpenShopView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

/**
 * @description 开店任务列表
 */
class ShopOpenShopFragment : BaseRefreshMvpFragment<OpenShopView, OpenShopPresenter>(), OpenShopView {

    /**
     * The page number is 1-based; getOpenList reads it when a reply arrives to choose between
     * replacing the list and handling a further page.
     */
    private var mCurrentPage: Int = 1
    private val mPageSize: Int = 10
    private lateinit var mAdapter: OpenTaskAdapter
    private lateinit var binding: FragmentOpenLayoutBinding

    private var filterModel: OpenShopFilterModel = OpenShopFilterModel()

    override fun createPresenter(): OpenShopPresenter {
        return OpenShopPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // rootView is kept across view recreation, so the binding is inflated only the first time
        // and later calls return the same view.
        if (rootView == null) {
            binding = FragmentOpenLayoutBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun initView() {
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        mAdapter = OpenTaskAdapter(mActivity, object : OpenTaskAdapter.CallBack {
            override fun taskClick(task: OpenTaskBean) {
                // A task with state 4 only shows a toast; every other state opens the detail
                // activity.
                if (task.state != 4) {
                    //跳转至开店任务详情
                    val bundle: Bundle = Bundle()
                    // The detail screen gets the task id under TEMPLATE_ID and its department name
                    // under TASK_NAME.
                    bundle.putString("TEMPLATE_ID", task.id)
                    bundle.putString("TASK_NAME", task.depName)
                    IntentUtils.readyGo(mActivity, OpenShopTaskDetailActivity::class.java, bundle)
                } else {
                    ToastUtil.showToast(mActivity, R.string.shop_state_will_prepare_tips)
                }
            }
        })
        binding.rvOpen.layoutManager = LinearLayoutManager(mActivity)
        binding.rvOpen.adapter = mAdapter
    }

    override fun getOpenList(openList: List<OpenTaskBean>) {
        setRefresh(false)

        if (mCurrentPage == 1) {
            //刷新
            mAdapter.refreshList(openList)
            //没有数据，显示空view
            if (mAdapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.view_no_data)
                mStateView.showEmpty()
                // An empty first page shows the no-data layout and passes false as the second
                // flag, while a non-empty one passes true.
                enableRefresh(true, false)
            } else {
                mStateView.showContent()
                enableRefresh(true, true)
            }
        } else {
            //加载更多
            mAdapter.setList(openList)
            mAdapter.notifyDataSetChanged()
            // A short page such as 7 of 10 passes false; a full page of 10 passes true.
            enableRefresh(true, openList.size >= mPageSize)
        }
    }

    fun refreshData(data: OpenShopFilterModel, isRefresh: Boolean) {
        // The new filter is stored even when isRefresh is false, so it applies from the next
        // request, such as the next resume.
        this.filterModel = data
        if (isRefresh) {
            this.setRefresh(true)
        }
    }

    override fun requestDataRefresh() {
        mCurrentPage = 1
        presenter.refreshData(mCurrentPage, mPageSize, filterModel)
    }

    override fun loadMoreData() {
        // The page advances before the request, so the first load-more after a refresh asks for
        // page 2.
        mCurrentPage++
        presenter.refreshData(mCurrentPage, mPageSize, filterModel)
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onRetry() {
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Every resume asks again for the first page with the current filter.
        mCurrentPage = 1
        presenter.refreshData(mCurrentPage, mPageSize, filterModel)
    }
}
