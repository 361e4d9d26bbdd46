/*
 * Shows the abnormal orders as a pull-to-refresh, load-more list and opens the detail screen when
 * an item is tapped. Each request reads its filters from the AbnormalFilterParams singleton and
 * its keyword from the shared Constants.SEARCH_CONTENT. It sends them to the presenter with the
 * page counter nowPage and a fixed page size. Resume, retry, filterData and the refresh event all
 * call setRefresh(true, REFRESH_DELAY); requestDataRefresh resets nowPage to 1 and loadMoreData
 * advances it. The presenter's callbacks end the refresh indicator, fill the adapter and switch
 * load-more on or off, and a failed later page moves the counter back.
 */
package com.teldatro.abnormal.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.abnormal.R
import com.teldatro.abnormal.adapter.AbnormalOrderAdapter
import com.teldatro.abnormal.common.AbnormalConstants
import com.teldatro.abnormal.databinding.FragmentAbnormalOrderAllBinding
import com.teldatro.abnormal.event.AbnormalOrderRefreshEvent
import com.teldatro.abnormal.iView.IAbnormalOrderNewAllListView
import com.teldatro.abnormal.params.AbnormalFilterParams
import com.teldatro.abnormal.presenter.AbnormalOrderAllListPresenter
import com.teldatro.abnormal.ui.activity.AbnormalOrderDetailActivity
import com.teldatro.common.Constants
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.model.ungroup.Abnormal
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AbnormalOrderAllFragment : BaseRefreshMvpFragment<IAbnormalOrderNewAllListView, AbnormalOrderAllListPresenter>(),
    IAbnormalOrderNewAllListView {

    private lateinit var adapter: AbnormalOrderAdapter
    private lateinit var listBinding: PulltorefreshRecycleviewBinding
    private lateinit var binding: FragmentAbnormalOrderAllBinding

    //当前页
    private var nowPage: Int = 1
    //每页条数
    private val mLimit: Int = 50

    /**
     * 点击重试操作
     */
    override fun onRetry() {
        // Retry goes through the same delayed refresh entry as resume and filtering.
        setRefresh(true, REFRESH_DELAY)
    }

    override fun requestDataRefresh() {
        // Reset before the request so the success callback sees 1 and replaces the list instead of
        // handling the reply as a later page.
        nowPage = 1
        presenter.getOrderList(this,
                AbnormalFilterParams.instance!!.orgIds,
                AbnormalFilterParams.instance!!.startDate,
                AbnormalFilterParams.instance!!.endDate,
                AbnormalFilterParams.instance!!.status,
                AbnormalFilterParams.instance!!.reviewStatus,
                AbnormalFilterParams.instance!!.reasonList,
                Constants.SEARCH_CONTENT,
                nowPage,
                mLimit)

    }

    override fun loadMoreData() {
        // Incremented before sending, so both callbacks see the number of the page just requested.
        nowPage++
        presenter.getOrderList(this,
                AbnormalFilterParams.instance!!.orgIds,
                AbnormalFilterParams.instance!!.startDate,
                AbnormalFilterParams.instance!!.endDate,
                AbnormalFilterParams.instance!!.status,
                AbnormalFilterParams.instance!!.reviewStatus,
                AbnormalFilterParams.instance!!.reasonList,
                Constants.SEARCH_CONTENT,
                nowPage,
                mLimit)
    }

    override fun createPresenter(): AbnormalOrderAllListPresenter {

        return AbnormalOrderAllListPresenter()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflation happens only while rootView is null; once it is set, later calls return the
        // same view and bindings.
        if (rootView == null) {
            binding = FragmentAbnormalOrderAllBinding.inflate(inflater, container, false)
            // The list views live inside the same root, so a second binding is bound to it rather
            // than inflated.
            listBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
            rootView = binding.root
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Every resume calls the same refresh entry used by retry, filterData and the refresh
        // event.
        setRefresh(true, REFRESH_DELAY)
    }

    override fun provideLayoutResourceID(): Int {
        // No resource id; the layout comes from the bindings in onCreateView.
        return -1
    }

    override fun dealClickAction(v: View) {

    }

    override fun initView() {
        //先注册 event
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        listBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        // Clears the shared keyword so the list starts with no search text until an event sets
        // one.
        Constants.SEARCH_CONTENT = ""
        listBinding.recycleview.layoutManager = LinearLayoutManager(mActivity)
        adapter = AbnormalOrderAdapter(mActivity)
        adapter.setOnItemClick(object : AbnormalOrderAdapter.IOnItemClickCallBack {
            override fun onItemClick(abnormalList: List<Abnormal?>, position: Int) {
                val bundle = Bundle()
                // The detail screen gets the adapter's whole list plus the tapped position, with a
                // data type of 0.
                bundle.putSerializable(AbnormalConstants.AbnormalData.ABNORMAL_LIST_DATA, abnormalList as Serializable)
                bundle.putInt(AbnormalConstants.CURRENT_POSITION, position)
                bundle.putInt(AbnormalConstants.AbnormalType.DATA_TYPE, 0)
                IntentUtils.readyGo(mActivity, AbnormalOrderDetailActivity::class.java, bundle)
            }

        })
        listBinding.recycleview.adapter = adapter
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in onDestroy, matching the guarded registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun filterData() {
        setRefresh(true, REFRESH_DELAY)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(abnormalOrderRefreshEvent: AbnormalOrderRefreshEvent) {
        // Only events with index 0 are handled here; their keyword becomes the shared search text
        // used by the next requests.
        if (abnormalOrderRefreshEvent.index == 0) {
            Constants.SEARCH_CONTENT = abnormalOrderRefreshEvent.keyword
            setRefresh(true, REFRESH_DELAY)
        }
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * 获取订单列表 成功
     */
    override fun getOrderListSuccess(orderList: List<Abnormal?>?) {
        setRefresh(false)
        // A toast appears only for a non-null empty list; a null list shows none.
        if (orderList != null && orderList.isEmpty()) {
            ToastUtil.showToast(mActivity, R.string.no_data_yet)
        }
        if (nowPage == 1) {
            // The first page replaces the adapter contents; an empty result shows the empty state
            // and turns load-more off.
            adapter.refreshList(orderList)
            if (adapter.itemCount == 0) {
                mStateView.showEmpty()
                enableRefresh(isPullRefresh = true, isLoadMore = false)
            } else {
                mStateView.showContent()
                enableRefresh(isPullRefresh = true, isLoadMore = true)
            }
        } else {
            // Later pages go through the adapter's list property and a full notifyDataSetChanged;
            // load-more stays on even when the page came back empty.
            adapter.list = orderList
            adapter.notifyDataSetChanged()
            enableRefresh(isPullRefresh = true, isLoadMore = true)
        }
    }

    /**
     * 获取订单列表 失败
     */
    override fun getOrderListError(msg: String?) {
        setRefresh(false)
        // The spinner stops. A failed later page keeps the loaded content and can be requested
        // again; a failed first page shows this fixed text in the empty state. The message passed
        // in is not displayed.
        if (nowPage > 1) {
            // E.g. a failed request for page 3 sets nowPage back to 2, so the next loadMoreData
            // asks for page 3 again.
            nowPage--
            return
        }
        mStateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
    }

}
