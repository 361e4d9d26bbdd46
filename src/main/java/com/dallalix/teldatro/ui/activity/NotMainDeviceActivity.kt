/*
 * Shows a paged list of records from the presenter, with a dropdown filter, pull-to-refresh and
 * load-more. initViews sets up the adapter and the first refresh. requestDataRefresh and
 * loadMoreData pass the shared pageNum and authorizeStatus fields to getPresenter().getData, and
 * the presenter answers through getDataSuccess or getDataError. Picking a dropdown option changes
 * authorizeStatus and reloads from page one. Tapping a row opens LoginDetailActivity for a result,
 * and an OK result reloads the list.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityNotMainDeviceBinding
import com.dallalix.teldatro.ui.activity.iview.INotMainDeviceView
import com.dallalix.teldatro.ui.activity.presenter.INotMainDevicePresenter
import com.dallalix.teldatro.ui.adapter.NotMainDeviceChildAdapter
import com.teldatro.model.notmaindevice.NotMainDeviceModel
import com.teldatro.model.notmaindevice.Records
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil

/**
 * @desc : 非主设备登录列表
 */
class NotMainDeviceActivity : BaseRefreshMvpActivity<INotMainDeviceView, INotMainDevicePresenter>(), INotMainDeviceView {

    /**
     * Assigned in provideViewBindingView, so that method must run before initViews, addEvents or
     * any callback reads the views.
     */
    private lateinit var viewBinding: ActivityNotMainDeviceBinding
    private lateinit var adapter: NotMainDeviceChildAdapter

    /**
     * Page number starting at 1, shared by refresh, load-more and both result callbacks;
     * getDataSuccess uses it to choose between replacing and appending rows.
     */
    private var pageNum = 1
    /**
     * The empty string sends no filter; dealClickAction sets it to "1", "0" or "2", each paired
     * with its own label string.
     */
    private var authorizeStatus = "" // 审核状态

    companion object {
        /**
         * Page size sent with every getData call.
         */
        const val PAGE_SIZE = 10
        /**
         * Request code given to the detail screen and checked again in onActivityResult.
         */
        const val REQUEST_CODE = 10001
    }

    override fun createPresenter(): INotMainDevicePresenter {
        return INotMainDevicePresenter()
    }

    override fun provideViewBindingView(): View {
        viewBinding = ActivityNotMainDeviceBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onRetry() {}

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    override fun getIntentData(bundle: Bundle?) {}

    override fun initViews() {
        super.initViews()

        setTitle(getString(R.string.str_not_main_device_login))

        // The "all" check mark shows at start because authorizeStatus starts empty.
        viewBinding.ivAllCheck.visibility = View.VISIBLE
        viewBinding.ivAlreadyAuthCheck.visibility = View.GONE
        viewBinding.ivWaitAuthCheck.visibility = View.GONE
        viewBinding.ivAuthRejectedCheck.visibility = View.GONE

        // The row click puts the tapped record into the bundle as a Serializable extra before
        // opening the detail screen.
        adapter = NotMainDeviceChildAdapter(this) { item ->
            val bundle = Bundle()
            bundle.putSerializable("NOT_MAIN_DEVICE_LOGIN_DETAIL", item)
            readyGoForResult(LoginDetailActivity::class.java, REQUEST_CODE, bundle)
        }
        val layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = adapter

        // Refresh and load-more are both enabled before the first setRefresh(true).
        enableRefresh(true, true)
        setRefresh(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the detail screen reloads; any other result leaves the list as it
        // is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setRefresh(true)
        }
    }

    override fun addEvents() {
        // llEmpty is registered as well, so a tap outside the options also closes an open
        // dropdown.
        setSomeOnClickListeners(viewBinding.tvSelect, viewBinding.tvAll, viewBinding.tvAlreadyAuth, viewBinding.tvWaitAuth, viewBinding.tvAuthRejected, viewBinding.llEmpty)
    }

    override fun requestDataRefresh() {
        // Going back to page one makes getDataSuccess replace the list instead of appending to it.
        pageNum = 1
        getPresenter().getData(this, authorizeStatus, pageNum, PAGE_SIZE)
    }

    override fun loadMoreData() {
        // The page number goes up before the request; getDataError steps it back if the request
        // fails.
        pageNum++
        getPresenter().getData(this, authorizeStatus, pageNum, PAGE_SIZE)
    }

    override fun dealClickAction(v: View?) {
        when (v) {
            // Opens or closes the dropdown, and the arrow icon flips to match.
            viewBinding.tvSelect -> {
                if (viewBinding.llSelect.visibility == View.VISIBLE) {
                    viewBinding.llSelect.visibility = View.GONE
                    viewBinding.ivSelect.setBackgroundResource(R.drawable.ic_arrow_down_black)
                } else {
                    viewBinding.llSelect.visibility = View.VISIBLE
                    viewBinding.ivSelect.setBackgroundResource(R.drawable.ic_arrow_up_black)
                }
            }
            // Each option branch shows only its own check mark and puts its label into tvSelect.
            // It then closes the dropdown, stores its status value and reloads from page one.
            viewBinding.tvAll -> {
                viewBinding.ivAllCheck.visibility = View.VISIBLE
                viewBinding.ivAlreadyAuthCheck.visibility = View.GONE
                viewBinding.ivWaitAuthCheck.visibility = View.GONE
                viewBinding.ivAuthRejectedCheck.visibility = View.GONE
                viewBinding.tvSelect.text = getString(R.string.all)
                viewBinding.llSelect.visibility = View.GONE
                viewBinding.ivSelect.setBackgroundResource(R.drawable.ic_arrow_down_black)
                authorizeStatus = ""
                requestDataRefresh()
            }
            viewBinding.tvAlreadyAuth -> {
                viewBinding.ivAllCheck.visibility = View.GONE
                viewBinding.ivAlreadyAuthCheck.visibility = View.VISIBLE
                viewBinding.ivWaitAuthCheck.visibility = View.GONE
                viewBinding.ivAuthRejectedCheck.visibility = View.GONE
                viewBinding.tvSelect.text = getString(R.string.propose_status_author)
                viewBinding.llSelect.visibility = View.GONE
                viewBinding.ivSelect.setBackgroundResource(R.drawable.ic_arrow_down_black)
                authorizeStatus = "1"
                requestDataRefresh()
            }
            viewBinding.tvWaitAuth -> {
                viewBinding.ivAllCheck.visibility = View.GONE
                viewBinding.ivAlreadyAuthCheck.visibility = View.GONE
                viewBinding.ivWaitAuthCheck.visibility = View.VISIBLE
                viewBinding.ivAuthRejectedCheck.visibility = View.GONE
                viewBinding.tvSelect.text = getString(R.string.propose_status_unauthor)
                viewBinding.llSelect.visibility = View.GONE
                viewBinding.ivSelect.setBackgroundResource(R.drawable.ic_arrow_down_black)
                authorizeStatus = "0"
                requestDataRefresh()
            }
            viewBinding.tvAuthRejected -> {
                viewBinding.ivAllCheck.visibility = View.GONE
                viewBinding.ivAlreadyAuthCheck.visibility = View.GONE
                viewBinding.ivWaitAuthCheck.visibility = View.GONE
                viewBinding.ivAuthRejectedCheck.visibility = View.VISIBLE
                viewBinding.tvSelect.text = getString(R.string.propose_status_reject)
                viewBinding.llSelect.visibility = View.GONE
                viewBinding.ivSelect.setBackgroundResource(R.drawable.ic_arrow_down_black)
                authorizeStatus = "2"
                requestDataRefresh()
            }
            viewBinding.llEmpty -> {
                if (viewBinding.llSelect.visibility == View.VISIBLE) {
                    viewBinding.llSelect.visibility = View.GONE
                    viewBinding.ivSelect.setBackgroundResource(R.drawable.ic_arrow_down_black)
                }
            }
        }
    }

    override fun getDataSuccess(data: NotMainDeviceModel?) {
        // A null result returns before setRefresh(false), so the refresh state is left unchanged.
        data ?: return
        setRefresh(false)
        // On page one an empty result shows the empty state and submits an empty list, which
        // clears rows left from an earlier filter.
        if (pageNum == 1) {
            if (data.records.isEmpty()) {
                enableRefresh(true, true)
                mStateView.showEmpty()
                adapter.submitList(emptyList())
            } else {
                mStateView.showContent()
                adapter.submitList(data.records)
            }
        } else{
            // Later pages copy the shown rows into a new list and add the new rows after them; for
            // example, 10 shown plus 10 new gives 20. An empty later page changes nothing, and
            // pageNum stays at the higher value.
            if (data.records.isNotEmpty()) {
                val arrayList = mutableListOf<Records>().apply {
                    addAll(adapter.currentList)
                    addAll(data.records)
                }
                adapter.submitList(arrayList)
            }
        }
    }

    override fun getDataError(errorMsg: String) {
        // The refresh state is cleared on failure too, so the spinner does not keep running.
        setRefresh(false)
        // A failed load-more steps the page number back so the same page is requested again.
        if (pageNum > 1) {
            pageNum--
        }
        // The presenter's error message is shown to the user as a toast.
        ToastUtil.showToast(this, errorMsg)
    }
}
