/*
 * Shows a paged list of customer records in a RecyclerView, fetched through the presenter in pages
 * of 50 with a fixed set of filter arguments. requestDataRefresh and loadMoreData set pageNum and
 * request a page, and the presenter answers through getAllCustomerSuccess or getAllCustomerError.
 * A successful page is copied into mList and a handler message is posted. Handling that message
 * merges mList into mDataList and passes mDataList to the adapter.
 */
package com.teldatro.librealproperty.ui.fragment

import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.adapter.RealPropertyAllAdapter
import com.teldatro.librealproperty.iview.IRealPropertyAllView
import com.teldatro.librealproperty.presenter.IRealPropertyAllPresenter
import com.teldatro.model.realproperty.RealPropertyAllCustomerModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil

class RealPropertyAllFragment : BaseRefreshMvpFragment<IRealPropertyAllView, IRealPropertyAllPresenter>(), IRealPropertyAllView{

    /**
     * One-based page index. A refresh resets it to 1 and a load-more raises it. It also decides
     * whether a success is handled as a refresh (1) or as an append (above 1).
     */
    private var pageNum: Int = 1
    private val pageSize: Int = 50

    private lateinit var mAdapter: RealPropertyAllAdapter

    lateinit var recyclerview: RecyclerView

    /**
     * Filter arguments passed, in this order, to every getAllCustomerList call; the registration
     * type sent from this fragment is 0.
     */
    private var mRegType = 0
    private val mSearchStr: String = ""
    private val mVisitStartTime = ""
    private val mVisitEndTime = ""
    private var mVisitTimes = 0
    private val mVisitProject = ""
    private val mDealStartTime = ""
    private val mDealEndTime = ""
    private var mDealQuantity = 0
    private val mBelongsTo = ""
    private var mSort = 0

    override fun createPresenter(): IRealPropertyAllPresenter {
        return IRealPropertyAllPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_real_property_all
    }

    override fun initView() {
        recyclerview = rootView.findViewById(R.id.recycleview)
        val manager = LinearLayoutManager(mActivity)
        mAdapter = RealPropertyAllAdapter(mActivity)
        recyclerview.adapter = mAdapter
        recyclerview.layoutManager = manager
    }

    override fun dealClickAction(v: View) {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    override fun onRetry() {

    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when(msg.what){
            // Append case: the rows in mList go after the rows already shown. An empty page adds
            // nothing, and the second enableRefresh flag is passed as false.
            TAG_LOAD_COMPLETE->{
                initSection(mList, false)
                if (mList.isNotEmpty()) {
                    mAdapter.refreshList(mDataList)
                    enableRefresh(true, true)
                } else {
                    enableRefresh(true, false)
                }
            }
            // Refresh case: mDataList is cleared and refilled from mList, so only the first page
            // remains. Whether the empty or the content state is shown depends on the adapter's
            // item count after refreshList.
            TAG_REFRESH_COMPLETE->{
                initSection(mList, true)
                mAdapter.refreshList(mDataList)
                enableRefresh(true, true)
                if (mAdapter.itemCount == 0) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }
            }
        }
    }

    /**
     * Copies listData into mDataList, clearing it first when isClear is true. A null or empty
     * listData adds nothing.
     */
    private fun initSection(listData: List<RealPropertyAllCustomerModel>?, isClear: Boolean) {
        if (isClear) {
            mDataList.clear()
        }
        if (!ListUtils.isEmpty(listData)) {
            mDataList.addAll(listData!!)
        }
    }

    /**
     * mList holds only the latest page from the presenter, while mDataList keeps every page shown
     * since the last refresh.
     */
    private var mList: MutableList<RealPropertyAllCustomerModel>  = ArrayList()
    private val mDataList: MutableList<RealPropertyAllCustomerModel>  = ArrayList()

    private var isFirstInit: Boolean = true

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Runs once: the first time the fragment becomes visible it starts a refresh, and
        // isFirstInit stops later visibility changes from fetching again.
        if (isVisibleToUser && isFirstInit){
            setRefresh(true, REFRESH_DELAY)
            enableRefresh(true, false)
            isFirstInit = false
        }

    }

    override fun requestDataRefresh() {
        pageNum = 1

        presenter!!.getAllCustomerList(this, mRegType, mSearchStr, mVisitStartTime, mVisitEndTime,
            mVisitProject, mVisitTimes, mDealStartTime, mDealEndTime, mDealQuantity, mBelongsTo,
            mSort, pageNum, pageSize)
    }

    override fun loadMoreData() {
        pageNum++

        presenter!!.getAllCustomerList(this, mRegType, mSearchStr, mVisitStartTime, mVisitEndTime,
            mVisitProject, mVisitTimes, mDealStartTime, mDealEndTime, mDealQuantity, mBelongsTo,
            mSort, pageNum, pageSize)
    }

    override fun getAllCustomerSuccess(list: List<RealPropertyAllCustomerModel>) {
        setRefresh(false)
        mList.clear()
        if (list.isNotEmpty()) {
            mList.addAll(list)

        }else{
            ToastUtil.showToast(mActivity, R.string.no_data_yet)
        }

        // pageNum is read after the reply arrives, so a reply for page 1 replaces the list and a
        // reply for any later page is appended.
        mHandler.sendEmptyMessage(if (pageNum == 1) TAG_REFRESH_COMPLETE else TAG_LOAD_COMPLETE)
    }

    override fun getAllCustomerError(errorMessage: String) {
        // Undoes the load-more step so the failed page is asked for again. For example, if page 3
        // fails, pageNum goes back to 2 and the next loadMoreData asks for 3. At page 1 it stays
        // at 1.
        if (pageNum > 1) pageNum--
        setRefresh(false)
        mStateView!!.setEmptyWithMsg(R.string.membership_home_current_no_data)
    }

    companion object {

        private const val TAG_REFRESH_COMPLETE = 4099
        private const val TAG_LOAD_COMPLETE = 4100
    }
}
