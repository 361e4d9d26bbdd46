/*
 * Shows paged audit detection-rate statistics in a pull-to-refresh list with sticky headers,
 * filtered by a time range and a store selection. requestDataRefresh and loadMoreData call the
 * presenter's getStatistic with the current filters. Results come back through getStatisticList,
 * which replaces the list on page one and passes later pages to setList. The filters live in
 * startTime, endTime and deptIds. getInstance sets them without reloading, while the refreshData
 * overloads and the store event change them and call setRefresh(true). EventBus registration
 * happens in initView and is undone in onDestroy.
 */
package com.teldatro.lib_problem_audit.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.adapter.AuditDetectionRateAdapter
import com.teldatro.lib_problem_audit.databinding.FragmentDetectionRateBinding
import com.teldatro.lib_problem_audit.iview.IProblemDetectionRateView
import com.teldatro.lib_problem_audit.presenter.ProblemDetectionRateListPresenter
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.problemaudit.AuditStatistic
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DetactionRateFragment : BaseRefreshMvpFragment<IProblemDetectionRateView, ProblemDetectionRateListPresenter>(), IProblemDetectionRateView {
    /**
     * Current page, starting at 1. loadMoreData raises it and onFailure steps it back.
     */
    private var pageNumber = 1
    private var pageSize = 20
    private var startTime = ""
    private var endTime = ""
    /**
     * Empty means all stores; otherwise it holds a comma-separated id list.
     */
    private var deptIds = ""
    private lateinit var adapter: AuditDetectionRateAdapter
    lateinit var headerDecoration: StickyRecyclerHeadersDecoration
    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding
    private lateinit var binding: FragmentDetectionRateBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The bindings are inflated only while rootView is null, so a kept root view is reused as
        // is.
        if (rootView == null) {
            binding = FragmentDetectionRateBinding.inflate(inflater, container, false)
            // The pull-to-refresh binding is bound on the same root, so the fragment layout must
            // contain that layout's views.
            pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
            rootView = binding.root
        }
        return rootView
    }


    fun addEvents() {
        binding.btvStore.setOnClickListener {
            IntentUtils.Builder(mActivity)
                    .setIntentType(100)
                    .setClassName("ProblemAuditActivity")
                    .build()
                    .goToStoreSelect()
        }
    }

    override fun createPresenter() = ProblemDetectionRateListPresenter()

    override fun initView() {
        EventBus.getDefault().register(this)
        // Each clicked item is cast to Serializable and sent under the key list, so an item that
        // is not Serializable throws ClassCastException.
        adapter = AuditDetectionRateAdapter(mActivity) {
            val bundle = Bundle()
            bundle.putSerializable("list", it as Serializable)
            OvoRouter.build("/lib_problem_audit/DetectionRateActivity").with(bundle).navigation()
        }
        // The sticky header decoration takes its header data from the same adapter that backs the
        // list.
        headerDecoration = StickyRecyclerHeadersDecoration(adapter)
        pullRefreshBinding.recycleview.addItemDecoration(headerDecoration)
        pullRefreshBinding.recycleview.layoutManager = LinearLayoutManager(mActivity)
        pullRefreshBinding.recycleview.adapter = adapter
        setRefresh(true)
        addEvents()
    }

    /**
     * Requests page one with the current filters; getChooseFlag sends 1 for no stores and 2
     * otherwise.
     */
    override fun requestDataRefresh() {
        pageNumber = 1
        presenter.getStatistic(this, startTime, endTime, deptIds, getChooseFlag(deptIds), pageNumber, pageSize)
    }

    /**
     * Moves to the next page before requesting, e.g. from 2 to 3.
     */
    override fun loadMoreData() {
        pageNumber++
        presenter.getStatistic(this, startTime, endTime, deptIds, getChooseFlag(deptIds), pageNumber, pageSize)
    }

    /**
     * Replaces only the time range and keeps the current store filter.
     */
    fun refreshData(startTime: String, endTime: String) {
        this.startTime = startTime
        this.endTime = endTime
        deptIds = deptIds
        setRefresh(true)
    }

    fun refreshData(deptIds: String) {
        this.deptIds = deptIds
        setRefresh(true)
    }


    /**
     * For example, an empty string gives 1 and S_5,S_7, gives 2.
     */
    fun getChooseFlag(deptIds: String): Int {
        return if (TextUtils.isEmpty(deptIds)) 1 else 2
    }

    /**
     * Page one chooses between the empty and content states and replaces the data. Later pages go
     * through setList followed by a full notifyDataSetChanged.
     */
    override fun getStatisticList(auditStatistic: AuditStatistic?) {
        setRefresh(false)
        if (pageNumber == 1) {
            if (ListUtils.isEmpty(auditStatistic?.records)) {
                pullRefreshBinding.stateview.showEmpty()
            } else {
                pullRefreshBinding.stateview.showContent()
            }
            adapter.refreshList(auditStatistic?.records)
        } else {
            adapter.setList(auditStatistic?.records)
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Only sets the filters, so the first load comes from setRefresh(true) in initView.
         */
        fun getInstance(deptIds: String, startTime: String, endTime: String): DetactionRateFragment {
            val fragment = DetactionRateFragment()
            fragment.deptIds = deptIds
            fragment.startTime = startTime
            fragment.endTime = endTime
            return fragment
        }
    }

    override fun fetchData() {

    }

    override fun forceFetchData() = false

    override fun onRetry() {

    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Undoes a failed load-more so the next loadMoreData asks for the same page again. Page one
     * stays at one.
     */
    override fun onFailure(msg: String?) {
        setRefresh(false)
        if (pageNumber > 1) {
            pageNumber--
        }
        ToastUtil.showToast(mActivity, msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        // Choosing all stores resets the label and clears deptIds. A partial choice sets the store
        // filter instead.
        if (!event.isAllChecked) {
            val rawResult = event.names.toString().trim { it <= ' ' }
            // A blank name list leaves the label and deptIds unchanged, but the refresh below
            // still runs.
            if (!StringUtils.isBlank(rawResult)) {
                binding.btvStore.text = rawResult
                // Ids containing S_ (checked case-insensitively) are used unchanged. Otherwise
                // each id gets the prefix, e.g. 5,7 becomes S_5,S_7, with a trailing comma.
                deptIds = if (event.ids.contains("S_", true)) {
                    event.ids.toString()
                } else {
                    // Store ids need the "S_" prefix
                    var ids = ""
                    val listIds = event.ids.split(",")
                    for (id in listIds) {
                        ids = ids + "S_$id" + ","
                    }
                    ids
                }
            }
        } else {
            binding.btvStore.text = mActivity.getString(R.string.all_shops)
            deptIds = ""
        }
        setRefresh(true)
    }


}
