/*
 * Shows a paged contract list in a pull-to-refresh RecyclerView, while the host that supplies the
 * update listener owns the filter values and decides when to load. Pull-to-refresh and load-more
 * gestures go to that listener, which is expected to call refreshListData or loadMoreListData with
 * its filters; these set the page number and ask the presenter for a page. The presenter's answer
 * arrives in getRecordData, which replaces or appends rows by page number, switches between the
 * empty and content states, and posts the total with this list's position on the event bus. Item
 * taps open the detail screen, and copy taps open the add screen in copy mode, both with request
 * code 201.
 */
package com.teldatro.crm.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.crm.activity.CrmAddContractActivity
import com.teldatro.crm.adapter.CrmContractManageListAdapter
import com.teldatro.crm.databinding.FragmentCrmContractListBinding
import com.teldatro.crm.event.UpdateContractListCountEvent
import com.teldatro.crm.iview.ICrmContractListView
import com.teldatro.crm.listener.ICrmContractUpdateListener
import com.teldatro.crm.presenter.CrmContractListPresenter
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.crm.CrmContractListData
import com.teldatro.model.crm.CrmContractManageListInfo
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.scwang.smart.refresh.header.MaterialHeader

import org.greenrobot.eventbus.EventBus

class CrmContractListFragment : BaseRefreshMvpFragment<ICrmContractListView, CrmContractListPresenter>, ICrmContractListView {

    private lateinit var binding: FragmentCrmContractListBinding
    private lateinit var listBinding: PulltorefreshRecycleviewBinding
    private lateinit var adapter: CrmContractManageListAdapter
    private var total = 0
    /**
     * Current 1-based page number: reset to 1 on refresh, raised before each load-more, and
     * lowered again when a later page comes back null.
     */
    private var no = 1
    private val limit = 15
    private var userCode = ""
    /**
     * Lets initView start the automatic first refresh only once per instance.
     */
    private var firstIn = true
    /**
     * Set only by the two-argument constructor; when it is unset, refresh and load-more gestures
     * just stop the indicator.
     */
    private lateinit var callBack: ICrmContractUpdateListener
    /**
     * Identifies this list in the UpdateContractListCountEvent it posts.
     */
    private var mPosition = 0

    /**
     * The no-argument form is what Android uses to re-create a fragment, and it leaves callBack
     * unset.
     */
    constructor()

    constructor(callBack: ICrmContractUpdateListener, mPosition: Int) : this() {
        this.callBack = callBack
        this.mPosition = mPosition
    }

    override fun createPresenter(): CrmContractListPresenter {
        return CrmContractListPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view, bindings and adapter are built only once; later calls return the cached
        // rootView.
        if (rootView == null) {
            binding = FragmentCrmContractListBinding.inflate(inflater, container, false)
            // Binds the shared pull-to-refresh list layout onto the same root view.
            listBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
            rootView = binding.root
            listBinding.smartRefreshLayout.setRefreshHeader(
                MaterialHeader(mActivity).setShowBezierWave(false)
            )
            adapter = CrmContractManageListAdapter(mActivity, object :
                CrmContractManageListAdapter.IClickListener {
                override fun onItemClick(contractId: Int) {
                    OvoRouter.build(
                        "/crm/CrmContractDetailActivityNew"
                    ).withString(
                        "INTENT_KEY_STRING_CRM_CONTRACT_ID", contractId.toString()
                    ).navigation(mActivity, 201)
                }

                override fun onCopyClick(info: CrmContractManageListInfo) {
                    val intent =
                        Intent(mActivity, CrmAddContractActivity::class.java)
                    intent.putExtra(
                        "INTENT_KEY_INT_CONTRACT_ID",
                        info.id
                    )
                    intent.putExtra(
                        "INTENT_KEY_STRING_CRM_CONTRACT_TYPE",
                        info.contractType
                    )
                    intent.putExtra(
                        "INTENT_KEY_BOOLEAN_CRM_COPY_CONTRACT",
                        true
                    )
                    // Started from the activity, so the result goes to the activity's
                    // onActivityResult, not this fragment's.
                    mActivity.startActivityForResult(intent, 201)
                }

            })
            listBinding.recycleview.layoutManager = LinearLayoutManager(mActivity)
            listBinding.recycleview.adapter = adapter
        }
        return rootView
    }

    override fun initView() {
        if (firstIn) {
            firstIn = false
            setRefresh(true)
        }
    }

    override fun requestDataRefresh() {
        // Checks the lateinit field first, because reading it before assignment would throw.
        if (::callBack.isInitialized) {
            callBack.onRefresh()
        } else {
            setRefresh(false)
        }
    }

    override fun loadMoreData() {
        if (::callBack.isInitialized) {
            callBack.onLoadMore()
        } else {
            setRefresh(false)
        }
    }

    override fun onRetry() {
        setRefresh(true, REFRESH_DELAY)
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View) {
    }

    /**
     * The isRefresh flag is not read; page 1 versus later pages is decided by no alone.
     */
    override fun getRecordData(listData: CrmContractListData?, isRefresh: Boolean) {
        setRefresh(false)
        closeDialog()
        if (null != listData) {
            total = listData.total
            // Page 1 replaces the whole list and picks the empty or content state from the
            // resulting item count.
            if (no == 1) {
                adapter.refreshList(listData.records)
                if (adapter.itemCount == 0) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }
            } else {
                // Later pages are appended to the adapter's list, followed by a full redraw.
                adapter.mList.addAll(listData.records)
                adapter.notifyDataSetChanged()
            }
        } else {
            // Undoes the increment from loadMoreListData. For example, if page 3 returns null, no
            // drops back to 2, so the next load-more asks for page 3 again.
            if (no > 1) no--
            mStateView.showEmpty()
        }
        // Posts 0 as the count when no data arrived.
        EventBus.getDefault()
            .post(UpdateContractListCountEvent(mPosition, listData?.total ?: 0))
    }

    fun loadMoreListData(
        httpCycleContext: HttpCycleContext?, other: String,
        projectRemark: String, respUsername: String, auditBeginTime: String, auditEndTime: String,
        createBeginTime: String, createEndTime: String,
        contractType: String, status: String, choosedType: String, channel: String, creator: String
    ) {
        // Raised before the request, so after page 1 this asks for page 2, which is rows 16 to 30
        // at a limit of 15.
        no++
        presenter!!.getContractList(
            httpCycleContext,
            no,
            limit,
            other,
            projectRemark,
            respUsername,
            auditBeginTime,
            auditEndTime,
            createBeginTime,
            createEndTime,
            contractType,
            status,
            choosedType,
            channel,
            creator,
            false
        )
    }

    fun refreshListData(
        httpCycleContext: HttpCycleContext?, other: String,
        projectRemark: String, respUsername: String, auditBeginTime: String, auditEndTime: String,
        createBeginTime: String, createEndTime: String,
        contractType: String, status: String, choosedType: String, channel: String, creator: String
    ) {
        // Resetting to 1 makes getRecordData replace the list instead of appending to it.
        no = 1
        presenter!!.getContractList(
            httpCycleContext,
            no,
            limit,
            other,
            projectRemark,
            respUsername,
            auditBeginTime,
            auditEndTime,
            createBeginTime,
            createEndTime,
            contractType,
            status,
            choosedType,
            channel,
            creator,
            true
        )
    }

    override fun onError(msg: String?) {
    }

}
