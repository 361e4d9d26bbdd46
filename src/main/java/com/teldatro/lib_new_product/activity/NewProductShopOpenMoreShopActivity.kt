/*
 * Shows one category of new-product tasks as a paged list, with a filter panel in a right-side
 * drawer. The category number comes in through the intent and picks both the header text and the
 * query sent to OpenShopMorePresenter. A refresh resets the page to 1 and a load-more moves it
 * forward one page; the presenter answers through getOpenList. That method uses the current page
 * number to tell a first page from a later one. Committing the filter replaces the stored filter
 * model and starts again from page 1.
 */
package com.teldatro.lib_new_product.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.adapter.NewProductTaskMoreAdapter
import com.teldatro.lib_new_product.bean.OpenShopFilterModel
import com.teldatro.lib_new_product.bean.OpenTaskBean
import com.teldatro.lib_new_product.databinding.ActivityNewProductMoreLayoutBinding
import com.teldatro.lib_new_product.presenter.OpenShopMorePresenter
import com.teldatro.lib_new_product.view.OpenShopView
import com.teldatro.lib_new_product.widget.OpenShopStaticDataListFilterView
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.IntentUtils
import com.scwang.smart.refresh.header.MaterialHeader

class NewProductShopOpenMoreShopActivity : BaseRefreshMvpActivity<OpenShopView, OpenShopMorePresenter>(),
    OpenShopView {

    private lateinit var filterView: OpenShopStaticDataListFilterView

    /**
     * The page to request, starting at 1. getOpenList reads it to decide whether a response is a
     * first page or a later one.
     */
    private var mCurrentPage: Int = 1

    /**
     * Sent with every request and compared with each later page's size to decide whether more
     * pages may exist.
     */
    private val mPageSize = 10

    /**
     * 0：筹备中新品建设<br/>
    1：本月新开店新品建设<br/>
    2：本月待开店新品建设<br/>
    3：逾期新品建设<br/>
     */
    private var dataType : Int = 2

    private lateinit var mAdapter : NewProductTaskMoreAdapter

    private lateinit var binding: ActivityNewProductMoreLayoutBinding

    /**
     * Replaced as a whole when the filter is committed; every request sends it, so later pages
     * keep the same filter.
     */
    private var filterModel = OpenShopFilterModel()

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivMenu.setOnClickListener {
            toggleRightSliding()
        }
    }

    /**
     * With a null bundle or no DATA_TYPE key, dataType stays 2.
     */
    override fun getIntentData(bundle: Bundle?) {
        if (bundle != null){
            dataType = bundle.getInt(DATA_TYPE,2)
        }
    }


    override fun createPresenter(): OpenShopMorePresenter {
        return OpenShopMorePresenter()
    }

    override fun addContentView() {
        binding = ActivityNewProductMoreLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        //沉浸式状态栏
        ImmersionBar.with(this).apply {
            titleBar(binding.rlTagHeader, false)
            navigationBarDarkIcon(true)
            navigationBarColor(com.teldatro.lib_new_product.R.color.white)
            statusBarColor(com.teldatro.lib_new_product.R.color.white)
            statusBarDarkFont(true)
            transparentStatusBar()
            init()
        }

        // There is no else branch, so a value outside 0 to 3 leaves the header text as the layout
        // sets it.
        when(dataType){
            0 ->{
                binding.tvShopListTagName.text = getString(com.teldatro.lib_new_product.R.string.prepare_build_new_product)
            }
            1 ->{
                binding.tvShopListTagName.text = getString(com.teldatro.lib_new_product.R.string.store_opened_this_month_new_product)
            }
            2 ->{
                binding.tvShopListTagName.text = getString(R.string.stores_to_be_opened_this_month_new_product)
            }
            3 ->{
                binding.tvShopListTagName.text = getString(com.teldatro.lib_new_product.R.string.overdue_build_new_product)
            }
        }
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        // A tapped task opens the detail screen, with its id passed as TEMPLATE_ID and its
        // objectName passed as TASK_NAME.
        mAdapter = NewProductTaskMoreAdapter(this,object  :NewProductTaskMoreAdapter.CallBack{

            override fun taskClick(task: OpenTaskBean) {
                var bundle = Bundle()
                bundle.putString("TEMPLATE_ID",task.id)
                bundle.putString("TASK_NAME",task.objectName)
                IntentUtils.readyGo(this@NewProductShopOpenMoreShopActivity,NewProductTaskDetailActivity::class.java,bundle)
            }

        }
        )
        binding.rvOpen.layoutManager = LinearLayoutManager(this)
        binding.rvOpen.adapter = mAdapter
        // The filter view also gets dataType. On commit, toggleRightSliding closes the drawer,
        // because the drawer is open while the filter is being used, and the list reloads from
        // page 1.
        filterView = OpenShopStaticDataListFilterView(this,dataType,object :OpenShopStaticDataListFilterView.PressCommitListener{
            override fun pressCommit(openShopFilterModel: OpenShopFilterModel) {
                filterModel = openShopFilterModel
                toggleRightSliding()
                requestDataRefresh()
            }

        })

        binding.llFilterView.addView(filterView.binding.root,LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))
        // A clickable container consumes the touches that land on the drawer panel, so they are
        // not passed on to the views beneath it.
        binding.llFilterView.isClickable = true

    }

    override fun dealClickAction(v: View) {

    }

    override fun onRetry() {

    }

    /**
     * The page is reset before the request so that getOpenList treats the answer as a first page.
     */
    override fun requestDataRefresh() {
            mCurrentPage = 1
            presenter.refreshData(mCurrentPage,mPageSize,dataType,filterModel)
    }

    override fun loadMoreData() {
        // The page is raised before the request so that the answer takes the later-page branch of
        // getOpenList.
        mCurrentPage++
        presenter.refreshData(mCurrentPage,mPageSize,dataType,filterModel)
    }

    override fun onResume() {
        super.onResume()
        // Sets the refreshing state each time the screen comes back to the foreground; getOpenList
        // clears it when data arrives.
        setRefresh(true)
    }

    override fun getOpenList(openList: List<OpenTaskBean>) {
        setRefresh(false)
        // Only the first page decides the empty state. Later pages keep load-more enabled only while
        // a full page arrives.
        if (mCurrentPage == 1){
            mAdapter.refreshList(openList)
            if (mAdapter.itemCount == 0){
                mStateView.setEmptyResource(com.teldatro.lib_new_product.R.layout.view_no_data_new_product)
                mStateView.showEmpty()
                // An empty first page shows the no-data layout and turns load-more off.
                enableRefresh(true,false)
            }else{
                mStateView.showContent()
                enableRefresh(true,true)
            }
        }
        else{
            mAdapter.setList(openList)
            mAdapter.notifyDataSetChanged()
            // With a page size of 10, a page of 10 items keeps load-more on, while a page of 7
            // items turns it off.
            enableRefresh(true,openList.size >= mPageSize)
        }
    }


    /**
     * Opens or closes the drawer at the end edge. Both the menu button and the filter commit use
     * it.
     */
    private fun toggleRightSliding() {
        if (binding.drawerLayoutFilter.isDrawerOpen(Gravity.END)) {
            binding.drawerLayoutFilter.closeDrawer(Gravity.END)
        } else {
            binding.drawerLayoutFilter.openDrawer(Gravity.END)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // filterView is set in initViews, which runs during setup before the activity can be
        // destroyed.
        filterView.onDestroy()
    }

    companion object{

        const val DATA_TYPE = "DATA_TYPE"

    }

}
