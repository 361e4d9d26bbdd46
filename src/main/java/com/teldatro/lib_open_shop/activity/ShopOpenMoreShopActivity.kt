/*
 * Shows a paged list of open-shop tasks for one category (dataType), with a filter panel in a
 * right-side drawer. getIntentData picks the category. initViews sets the title, the list adapter
 * and the filter view, and seeds the filter from the STORE_ID/STORE_NAME and START_TIME/END_TIME
 * extras. requestDataRefresh and loadMoreData send the page, category, filter and time range to
 * the presenter. The presenter's results come back through getOpenList, which uses mCurrentPage to
 * choose between replacing the list and handling a later page. Tapping a task opens its detail
 * screen with the task's id and name.
 */
package com.teldatro.lib_open_shop.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.OpenTaskMoreAdapter
import com.teldatro.lib_open_shop.bean.OpenShopFilterModel
import com.teldatro.lib_open_shop.bean.OpenTaskBean
import com.teldatro.lib_open_shop.databinding.ActivityOpenMoreLayoutBinding
import com.teldatro.lib_open_shop.presenter.OpenShopMorePresenter
import com.teldatro.lib_open_shop.view.OpenShopView
import com.teldatro.lib_open_shop.widget.OpenShopStaticDataListFilterView
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.scwang.smart.refresh.header.MaterialHeader

class ShopOpenMoreShopActivity : BaseRefreshMvpActivity<OpenShopView, OpenShopMorePresenter>(), OpenShopView {

    private lateinit var binding: ActivityOpenMoreLayoutBinding

    private lateinit var mAdapter: OpenTaskMoreAdapter

    private lateinit var filterView: OpenShopStaticDataListFilterView

    /**
     * One-based page number: reset to 1 by requestDataRefresh and raised by loadMoreData, so
     * getOpenList can tell a first page from a later one.
     */
    private var mCurrentPage = 1

    private val mPageSize = 10

    /**
     * Category code, 2 when the extra is missing; it picks the title and is passed to the filter
     * view and presenter.
     */
    private var dataType = 2

    /**
     * Empty string when the STORE_ID extra is absent, which leaves the shop filter unseeded.
     */
    private var storeId: String = ""

    private var storeName: String = ""

    private var startTime: String = ""

    private var endTime: String = ""

    /**
     * Replaced whole, either by the filter callback or by the filter view's model after seeding.
     */
    private var filterModel = OpenShopFilterModel()

    companion object {
        const val DATA_TYPE = "DATA_TYPE"

        const val START_TIME = "START_TIME"

        const val END_TIME = "END_TIME"
    }

    override fun dealClickAction(v: View?) {

    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivMenu.setOnClickListener {
            toggleRightSliding()
        }
    }

    override fun getIntentData(bundle: Bundle?) {
        // A null bundle keeps the default category 2.
        bundle?.let {
            dataType = it.getInt(DATA_TYPE, 2)
        }
    }

    override fun createPresenter(): OpenShopMorePresenter {
        return OpenShopMorePresenter()
    }

    override fun addContentView() {
        binding = ActivityOpenMoreLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        ImmersionBar.with(this).titleBar(binding.rlTagHeader, false)
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.white)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .init()

        // Codes 0 to 3 each set their own title; any other code leaves the layout's default text.
        when (dataType) {
            0 -> {
                binding.tvShopListTagName.text = getString(R.string.prepare_build)
            }
            1 -> {
                binding.tvShopListTagName.text = getString(R.string.store_opened_this_month)
            }
            2 -> {
                binding.tvShopListTagName.text = getString(R.string.stores_to_be_opened)
            }
            3 -> {
                binding.tvShopListTagName.text = getString(R.string.overdue_build)
            }
        }

        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        mAdapter =
            OpenTaskMoreAdapter(this, object : OpenTaskMoreAdapter.CallBack {
                override fun taskClick(task: OpenTaskBean) {
                    val bundle = Bundle()
                    bundle.putString("TEMPLATE_ID", task.id)
                    bundle.putString("TASK_NAME", task.depName)
                    IntentUtils.readyGo(this@ShopOpenMoreShopActivity, OpenShopTaskDetailActivity::class.java, bundle)
                }
            })

        binding.rvOpen.layoutManager = LinearLayoutManager(this)
        binding.rvOpen.adapter = mAdapter


        // Applying the filter stores the new model, toggles the drawer and reloads from page 1.
        filterView = OpenShopStaticDataListFilterView(this, dataType) { filterModel ->
            this.filterModel = filterModel
            toggleRightSliding()
            requestDataRefresh()
        }


        binding.llFilterView.addView(
            filterView.binding.root, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
        // A clickable container consumes touches, so taps on the drawer's empty space don't reach
        // the list beneath.
        binding.llFilterView.isClickable = true


        val bundle = intent.extras
        storeId = bundle?.getString("STORE_ID", "") ?: ""
        storeName = bundle?.getString("STORE_NAME") ?: ""

        // Seeding needs both the id and the name; either one blank skips it.
        if (!StringUtils.isBlank(storeId) && !StringUtils.isBlank(storeName)) {
            filterView.insertShopInfo(storeId, storeName)
            // Takes the filter view's model after insertion so the first request already filters
            // by this shop.
            filterModel = filterView.filterModel
        }


        startTime = bundle?.getString(START_TIME, "") ?: ""
        endTime = bundle?.getString(END_TIME, "") ?: ""

        // Category 0 never seeds the time range into the filter, even when both times are given;
        // the raw times are still sent with every request.
        if (dataType != 0 && !StringUtils.isBlank(startTime) && !StringUtils.isBlank(endTime)) {
            filterView.insertOpenTime(startTime, endTime)
            filterModel = filterView.filterModel
        }
    }

    override fun onRetry() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a task's detail screen.
        setRefresh(true)
    }

    override fun requestDataRefresh() {
        mCurrentPage = 1
        presenter.refreshData(
            mCurrentPage, mPageSize, dataType, filterModel, startTime, endTime
        )
    }

    override fun loadMoreData() {
        // The page is raised before the request, so after page 1 this asks for page 2.
        mCurrentPage++
        presenter.refreshData(
            mCurrentPage, mPageSize, dataType, filterModel, startTime, endTime
        )
    }

    override fun getOpenList(openList: List<OpenTaskBean>) {
        setRefresh(false)
        // On page 1 an empty result shows the no-data view and passes false as the second
        // enableRefresh argument; otherwise true.
        if (mCurrentPage == 1) {
            mAdapter.refreshList(openList)
            if (mAdapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.view_no_data)
                mStateView.showEmpty()
                enableRefresh(true, false)
            } else {
                mStateView.showContent()
                enableRefresh(true, true)
            }
        } else {
            mAdapter.setList(openList)
            mAdapter.notifyDataSetChanged()
            // Later pages pass true only for a full page: 10 items of 10 gives true, 7 gives
            // false.
            enableRefresh(true, openList.size >= mPageSize)
        }
    }

    private fun toggleRightSliding() {
        // Closes the end-side drawer if it is open, otherwise opens it.
        if (binding.drawerLayoutFilter.isDrawerOpen(Gravity.END)) {
            binding.drawerLayoutFilter.closeDrawer(Gravity.END)
            return
        }
        binding.drawerLayoutFilter.openDrawer(Gravity.END)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the filter view release its own resources when the screen is destroyed.
        filterView.onDestroy()
    }

}
