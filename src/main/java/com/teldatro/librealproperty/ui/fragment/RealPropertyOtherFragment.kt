/*
 * Shows a paged customer list in a RecyclerView, requesting pages of 50 through the presenter's
 * getAllCustomerList with fixed filter values and reg type 4. The first time the fragment becomes
 * visible it starts a delayed refresh. requestDataRefresh asks for page 1 and loadMoreData asks
 * for the next page. The presenter answers through getAllCustomerSuccess or getAllCustomerError.
 * On success the page is copied into mList and a handler message is posted. handleMessage then
 * merges mList into mDataList, which is what the adapter displays, and updates the load-more and
 * empty states.
 */
package com.teldatro.librealproperty.ui.fragment

import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.adapter.RealPropertyOtherAdapter
import com.teldatro.librealproperty.iview.IRealPropertyOtherView
import com.teldatro.librealproperty.model.PersonManagerFilterModel
import com.teldatro.librealproperty.presenter.IRealPropertyOtherPresenter
import com.teldatro.model.realproperty.RealPropertyAllCustomerModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil

import java.util.ArrayList

class RealPropertyOtherFragment : BaseRefreshMvpFragment<IRealPropertyOtherView,IRealPropertyOtherPresenter>(),IRealPropertyOtherView {

    private lateinit var mAdapter:RealPropertyOtherAdapter
    lateinit var recyclerview:RecyclerView
    /**
     * One-based page index: refresh resets it, load more increments it, and a failed load rolls it
     * back.
     */
    private var pageNum = 1
    private val pageSize = 50
    //筛选
    private val mSearchStr = ""
    private val mVisitStartTime = ""
    private val mVisitEndTime = ""
    private var mVisitTimes = 0
    private var mSort = 0
    private val mVisitProject = ""
    private val mDealStartTime = ""
    private val mDealEndTime = ""
    private var mDealQuantity = 0
    private val mBelongsTo = ""
    /**
     * Sent as the reg type in every request from this fragment.
     */
    private val mRegType = 4
    private var mFilterModel: PersonManagerFilterModel? = null

    /**
     * Holds only the most recently received page and is cleared on each successful reply.
     */
    private var mList: MutableList<RealPropertyAllCustomerModel> = ArrayList()
    /**
     * The accumulated rows given to the adapter: a refresh replaces them and a load appends to
     * them.
     */
    private val mDataList: MutableList<RealPropertyAllCustomerModel> =
        ArrayList()
    /**
     * Makes the initial refresh in onVisibleToUserChanged happen only once per fragment instance.
     */
    private var isFirstInit = true

    override fun createPresenter(): IRealPropertyOtherPresenter {
        return IRealPropertyOtherPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_real_property_inner;
    }

    override fun initView() {
        recyclerview=rootView.findViewById(R.id.recycleview)

        val layoutManager=LinearLayoutManager(mActivity)
        mAdapter= RealPropertyOtherAdapter(mActivity)
        recyclerview.adapter=mAdapter
        recyclerview.layoutManager=layoutManager

        // Clicks on rows are registered, but the handler does nothing.
        mAdapter.setOnItemClick(object :RealPropertyOtherAdapter.ICallBack{
            override fun onItemClick(customerModel: RealPropertyAllCustomerModel) {

            }

        })
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            // The first page replaces everything. Load more is re-enabled, and the state view
            // shows empty when the adapter ends up with 0 items.
            TAG_REFRESH_COMPLETE -> {

                initSection(mList, true)

                mAdapter.refreshList(mDataList)

                enableRefresh(true, true)
                if (mAdapter.itemCount == 0){
                    mStateView.showEmpty()
                }else{
                    mStateView.showContent()
                }
            }
            TAG_LOAD_COMPLETE ->{
                initSection(mList, false)

                // An empty page marks the end: for example, if page 3 returns 0 rows, the adapter
                // keeps its rows and load more is disabled. A short page, such as 20 of 50, leaves
                // load more enabled, so the end is found on the next call.
                if (mList.isNotEmpty()) {//说明加载更多数据还有
                    mAdapter.refreshList(mDataList)
                    enableRefresh(true, true)
                } else {//说明加载更多数据已经没有了
                    enableRefresh(true, false)
                }
            }
        }
    }

    /**
     * 处理列表数据
     * @param listData
     * @param isClear
     */
    private fun initSection(listData: List<RealPropertyAllCustomerModel>?, isClear: Boolean) {
        // Null or empty input changes nothing beyond the optional clear.
        if (isClear) {
            mDataList.clear()
        }
        if (!ListUtils.isEmpty(listData)) {
            mDataList.addAll(listData!!)
        }
    }
    override fun fetchData() {}

    override fun onVisibleToUserChanged(
        isVisibleToUser: Boolean,
        invokeInResumeOrPause: Boolean
    ) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Shows the refresh indicator after REFRESH_DELAY and disables load more until a page
        // arrives.
        if (isVisibleToUser&&isFirstInit){
            setRefresh(true, REFRESH_DELAY)
            enableRefresh(true, false)
            isFirstInit=false
        }
    }

    override fun requestDataRefresh() {
        // Setting page 1 here is what routes the reply to TAG_REFRESH_COMPLETE.
        pageNum = 1
        presenter!!.getAllCustomerList(
            this,
            mRegType,
            mSearchStr,
            mVisitStartTime,
            mVisitEndTime,
            mVisitProject,
            mVisitTimes,
            mDealStartTime,
            mDealEndTime,
            mDealQuantity,
            mBelongsTo,
            mSort,
            pageNum,
            pageSize
        )
    }

    override fun loadMoreData() {
        // Incremented before the request. If the request fails, getAllCustomerError restores it,
        // so going from 2 to 3 and failing leaves 2, and the next load asks for page 3 again.
        pageNum++
        presenter!!.getAllCustomerList(
            this,
            mRegType,
            mSearchStr,
            mVisitStartTime,
            mVisitEndTime,
            mVisitProject,
            mVisitTimes,
            mDealStartTime,
            mDealEndTime,
            mDealQuantity,
            mBelongsTo,
            mSort,
            pageNum,
            pageSize
        )
    }

    override fun onRetry() {}


    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View) {}

    /**
     * An empty list still posts a message, after a toast. pageNum picks whether the reply is
     * treated as a refresh or a load.
     */
    override fun getAllCustomerSuccess(list: List<RealPropertyAllCustomerModel>) {
        setRefresh(false)
        mList.clear()
        if (!list.isEmpty()) {
            mList.addAll(list)
        } else {
            ToastUtil.showToast(mActivity, R.string.no_data_yet)
        }
        mHandler.sendEmptyMessage(if (pageNum == 1) TAG_REFRESH_COMPLETE else TAG_LOAD_COMPLETE)
    }

    /**
     * The page index never drops below 1. The state view is given the no-data message.
     */
    override fun getAllCustomerError(errorMessage: String) {
        setRefresh(false)
        if (pageNum > 1) {
            pageNum--
        }
        mStateView!!.setEmptyWithMsg(R.string.membership_home_current_no_data)
    }

    companion object {
        /**
         * Message codes that handleMessage uses to tell refresh completion from load-more
         * completion.
         */
        private const val TAG_REFRESH_COMPLETE = 0x1003
        private const val TAG_LOAD_COMPLETE = 0x1004
    }

}
