package com.teldatro.lib_checkcenter.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_checkcenter.R
import com.teldatro.lib_checkcenter.adapter.UnreadCheckCenterAdapter
import com.teldatro.lib_checkcenter.iview.UnreadCheckCenterView
import com.teldatro.lib_checkcenter.presenter.UnreadCheckCenterPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.CheckingCenterData
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.widget.StateView

/**
 * The check centre tasks a check-centre message leads to (route /lib_checkcenter/UnreadCheckCenterActivity),
 * paged by 20. A tap opens the task's scenes in SenceActivity with the extras the check centre
 * list gives it.
 */
class UnreadCheckCenterActivity : BaseRefreshMvpActivity<UnreadCheckCenterView, UnreadCheckCenterPresenter>(), UnreadCheckCenterView {

    lateinit var mRecyclerView: RecyclerView
    lateinit var stateView: StateView
    private lateinit var adapter: UnreadCheckCenterAdapter
    private var pageNumber = 1
    private val pageSize = 20

    override fun provideContentViewId(): Int {
        return R.layout.activity_base_pull_refresh
    }

    override fun createPresenter(): UnreadCheckCenterPresenter {
        return UnreadCheckCenterPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.check_center_title))
        mRecyclerView = findViewById(R.id.recycleview)
        stateView = findViewById(R.id.stateview)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = UnreadCheckCenterAdapter(this) { item -> openTask(item) }
        mRecyclerView.adapter = adapter
        setRefresh(true)
    }

    private fun openTask(item: CheckingCenterData) {
        val bundle = Bundle()
        bundle.putInt("INTENT_TASK_ID_TAG", item.getId())
        bundle.putString("INTENT_TASK_STATUS_TAG", "" + item.getState())
        bundle.putInt("INTENT_SHOP_STATUS_TAG", item.getDep()?.getValidateStatus() ?: 0)
        readyGo(SenceActivity::class.java, bundle)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onRetry() {
        setRefresh(true)
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        getPresenter().getUnreadList(pageNumber, pageSize)
    }

    override fun loadMoreData() {
        pageNumber++
        getPresenter().getUnreadList(pageNumber, pageSize)
    }

    override fun getUnreadList(checkCenterBeans: List<CheckingCenterData>) {
        setRefresh(false)
        if (pageNumber == 1) {
            adapter.refreshList(checkCenterBeans)
        } else {
            adapter.setList(checkCenterBeans)
            adapter.notifyDataSetChanged()
        }
        enableRefresh(true, checkCenterBeans.size >= pageSize)
        if (ListUtils.isEmpty(adapter.list)) {
            stateView.showEmpty()
        } else {
            stateView.showContent()
        }
    }
}
