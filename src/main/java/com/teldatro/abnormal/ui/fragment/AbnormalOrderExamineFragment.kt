/*
 * Shows check orders in pages of 50, filtered by the shared AbnormalFilterParams singleton and the
 * global Constants.SEARCH_CONTENT keyword. Refreshes are asked for on resume, through filterData
 * and onRetry, and by EventBus refresh events with index 1. requestDataRefresh and loadMoreData
 * pass the filters and the page counter to the presenter. Results come back through
 * getOrderListSuccess or getOrderListError, which update the adapter, the state view and the
 * counter. Tapping a row opens the detail activity with the whole list and the tapped position.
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
import com.teldatro.abnormal.databinding.FragmentAbnormalOrderExamineBinding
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
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AbnormalOrderExamineFragment:
    BaseRefreshMvpFragment<IAbnormalOrderNewAllListView,AbnormalOrderAllListPresenter>()
    ,IAbnormalOrderNewAllListView{
    private lateinit var binding: FragmentAbnormalOrderExamineBinding
    private lateinit var listBinding: PulltorefreshRecycleviewBinding
    private lateinit var adapter:AbnormalOrderAdapter
    /**
     * Page sent with each request; the success and error handlers read it to choose between
     * replacing the first page and handling a later one, so it must match the page just requested.
     */
    private  var  nowPage = 1
    private val mLimit  = 50

    /**
     * Entry point for callers after the filters change; unlike onRetry and onResume it refreshes
     * with REFRESH_DELAY.
     */
    fun filterData(){
        setRefresh(true, REFRESH_DELAY)
    }
    override fun onRetry() {
        setRefresh(true)
    }

    override fun createPresenter(): AbnormalOrderAllListPresenter {
        return AbnormalOrderAllListPresenter()
    }

    override fun fetchData() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The view is inflated only once and then reused, so binding and listBinding keep pointing
        // at the same views that initView set up.
        if (null == rootView) {
            binding = FragmentAbnormalOrderExamineBinding.inflate(inflater, container, false)
            // The list views are bound from the same root, so the fragment layout must contain the
            // pull-to-refresh recycler layout.
            listBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
            rootView = binding.root
        }
        return rootView
    }

    override fun dealClickAction(v: View) {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initView() {
        // The registration check keeps a repeated initView from registering twice; onDestroy
        // undoes it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault()
            .register(this)
        // Starts the list with no keyword; only a refresh event with index 1 sets it again.
        Constants.SEARCH_CONTENT = ""
        listBinding.recycleview.layoutManager = LinearLayoutManager(mActivity)
        adapter = AbnormalOrderAdapter(mActivity)
        adapter.setOnItemClick(object :AbnormalOrderAdapter.IOnItemClickCallBack{
            override fun onItemClick(abnormalList: MutableList<Abnormal>, position: Int) {
            val bundle = Bundle().apply{
                // The whole list and the tapped index go to the detail screen with data type 1;
                // the cast needs the list's runtime class to be serializable.
                putSerializable(AbnormalConstants.AbnormalData.ABNORMAL_LIST_DATA,abnormalList as Serializable)
                putInt(AbnormalConstants.CURRENT_POSITION,position)
                putInt(AbnormalConstants.AbnormalType.DATA_TYPE,1)
            }
            IntentUtils.readyGo(mActivity,AbnormalOrderDetailActivity::class.java,bundle)
            }
        })
        listBinding.recycleview.adapter = adapter
    }

    override fun requestDataRefresh() {
        // Every refresh starts again from page 1, so getOrderListSuccess replaces the adapter
        // contents.
        nowPage = 1
        // A status of "-2" is sent as "-1"; every other filter value, the keyword and the paging
        // values pass unchanged.
        presenter.getCheckOrderList(this,
            AbnormalFilterParams.getInstance().orgIds,AbnormalFilterParams.getInstance().startDate,
            AbnormalFilterParams.getInstance().endDate,if(AbnormalFilterParams.getInstance().status == "-2") "-1" else AbnormalFilterParams.getInstance().status, AbnormalFilterParams.getInstance().reviewStatus,AbnormalFilterParams.getInstance().reasonList,Constants.SEARCH_CONTENT,nowPage, mLimit)
    }

    override fun loadMoreData() {
        // The counter moves forward before the request; getOrderListError steps it back on
        // failure, so the next try asks for the same page.
        nowPage++
        presenter.getCheckOrderList(this,
            AbnormalFilterParams.getInstance().orgIds,AbnormalFilterParams.getInstance().startDate,
            AbnormalFilterParams.getInstance().endDate, if(AbnormalFilterParams.getInstance().status == "-2") "-1" else AbnormalFilterParams.getInstance().status, AbnormalFilterParams.getInstance().reviewStatus,AbnormalFilterParams.getInstance().reasonList,Constants.SEARCH_CONTENT,nowPage, mLimit)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page every time the fragment resumes, for example on return from the
        // detail screen.
        setRefresh(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(abnormalOrderRefreshEvent: AbnormalOrderRefreshEvent) {
        // Only index 1 is handled; the keyword is stored globally before the delayed refresh so
        // that requestDataRefresh sends it.
        if (abnormalOrderRefreshEvent.index ==1){
            Constants.SEARCH_CONTENT = abnormalOrderRefreshEvent.keyword
            setRefresh(true, REFRESH_DELAY)
        }
    }

    override fun getOrderListSuccess(orderList: MutableList<Abnormal>?) {
        setRefresh(false)
        // A null list shows no toast, while an empty list shows one on any page.
        if(orderList?.isEmpty() == true)
        {
            ToastUtil.showToast(mActivity,R.string.no_data_yet)
        }
        // On page 1 the adapter's item count after the refresh chooses between the empty state and
        // the content state.
        if(nowPage == 1 ){
            adapter.refreshList(orderList)
            if(adapter.itemCount == 0)  {
                mStateView.showEmpty()
                enableRefresh(true, false)
            }else{
                mStateView.showContent()
                enableRefresh(true, true)
            }
        }else{
            // A later page is set as the adapter's list and the whole list is redrawn.
            adapter.list = orderList
            adapter.notifyDataSetChanged()
            enableRefresh(true, true)
        }
    }

    override fun getOrderListError(msg: String?) {
        // Page 1 stays at 1; a failed page 3 sets the counter back to 2.
        if (nowPage > 1) nowPage--
        setRefresh(false)
        mStateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
    }

    override fun provideLayoutResourceID(): Int {
        // No layout id is given, because the view comes from the binding inflated in onCreateView.
        return -1
    }

}
