/*
 * Shows the monthly target plan as a list that is reloaded every time the screen comes to the
 * foreground. onResume sets the refresh state, requestDataRefresh asks the presenter for all
 * months, and the presenter answers through getMonthTargetList with a map keyed by an Int. That
 * map is sorted by key, passed to the adapter, and the state view then switches between the empty
 * and content screens.
 */
package com.teldatro.lib_open_shop.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.MonthTargetAdapter
import com.teldatro.lib_open_shop.bean.OpenShopMonthTarget
import com.teldatro.lib_open_shop.databinding.ActivityStatisticMonthPlanTargetBinding
import com.teldatro.lib_open_shop.presenter.ShopMonthTargetPresenter
import com.teldatro.lib_open_shop.view.MonthTargetView
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.scwang.smart.refresh.header.MaterialHeader

/**
 * Description：月目标计划
 */
class ShopOpenMonthTargetPlanActivity : BaseRefreshMvpActivity<MonthTargetView, ShopMonthTargetPresenter>(), MonthTargetView {

    private lateinit var binding: ActivityStatisticMonthPlanTargetBinding
    /**
     * Created on first access, which is the adapter assignment in initViews.
     */
    private val monthTargetAdapter: MonthTargetAdapter by lazy { MonthTargetAdapter(this) }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onRetry() {

    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun createPresenter(): ShopMonthTargetPresenter {
        return ShopMonthTargetPresenter()
    }

    override fun addContentView() {
        binding = ActivityStatisticMonthPlanTargetBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).
                statusBarDarkFont(true).navigationBarColor(R.color.white).
                navigationBarDarkIcon(true).init()
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        binding.rvMonthTargetPlan.layoutManager = LinearLayoutManager(this)
        binding.rvMonthTargetPlan.adapter = monthTargetAdapter
        binding.ivBack.setOnClickListener {
            finish()
        }
        enableRefresh(true, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the list is refreshed after coming back
        // from another screen.
        setRefresh(true)
    }

    override fun dealClickAction(v: View) {

    }

    override fun requestDataRefresh() {
        presenter.getProjectTargetProgressAllMonth()
    }

    override fun loadMoreData() {
    }

    override fun getMonthTargetList(targetMap: Map<Int, OpenShopMonthTarget>?) {
        setRefresh(false)
        // Values are ordered by ascending key, e.g. keys 3, 1, 2 give the targets for 1, 2, 3; a
        // null map gives an empty list.
        val res: List<OpenShopMonthTarget> = targetMap?.toSortedMap()?.values?.toList() ?: emptyList()
        monthTargetAdapter.refreshList(res)
        // Checks the adapter's own list after refreshList and uses the base class's mStateView
        // rather than a view from the binding.
        if (monthTargetAdapter.mList.isEmpty()) {
            mStateView.showEmpty()
        } else {
            mStateView.showContent()
        }
    }

}
