/*
 * Shows a paged customer list in a RecyclerView, requesting pages of 50 through the presenter with
 * the registration type fixed at 2 and the other filter arguments constant. A refresh or load-more
 * sets pageNum and calls the presenter, which answers through getAllCustomerSuccess or
 * getAllCustomerError. A success copies the page into mList and posts a handler message. Handling
 * that message merges mList into mDataList and refreshes the adapter. The first refresh is started
 * when the fragment first becomes visible.
 */
package com.teldatro.librealproperty.ui.fragment

import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.adapter.RealPropertyAllAdapter
import com.teldatro.librealproperty.iview.IRealPropertyInnerView
import com.teldatro.librealproperty.model.PersonManagerFilterModel
import com.teldatro.librealproperty.presenter.IRealPropertyInnerPresenter
import com.teldatro.model.realproperty.RealPropertyAllCustomerModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil

class RealPropertyInnerFragment : BaseRefreshMvpFragment<IRealPropertyInnerView, IRealPropertyInnerPresenter>(),
    IRealPropertyInnerView {

    /**
     * One-based page index: 1 after a refresh, raised by each load-more and lowered when a later
     * page fails. At reply time it decides between replacing and appending.
     */
    private var pageNum: Int = 1
    private val pageSize: Int = 50

    /**
     * Set in initView; the handler dereferences it with !!, so messages must not be handled before
     * initView has run.
     */
    private var mAdapter: RealPropertyAllAdapter? = null

    lateinit var recyclerview: RecyclerView

    private var mFilterModel: PersonManagerFilterModel? = null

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

    /**
     * Registration type sent with every request from this fragment.
     */
    private val mRegType = 2

    override fun createPresenter(): IRealPropertyInnerPresenter {
        return IRealPropertyInnerPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_real_property_inner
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
            // Append case: the new page goes after the rows already shown. An empty page leaves
            // the list as it is and passes false as the second enableRefresh flag.
            TAG_LOAD_COMPLETE->{
                initSection(mList, false)
                if (mList.isNotEmpty()) {
                    mAdapter!!.refreshList(mDataList)
                    enableRefresh(true, true)
                } else {
                    enableRefresh(true, false)
                }
            }
            // Refresh case: the shown rows are replaced by the first page. The empty state appears
            // when the adapter ends up with no items.
            TAG_REFRESH_COMPLETE->{
                initSection(mList, true)
                mAdapter!!.refreshList(mDataList)
                enableRefresh(true, true)
                if (mAdapter!!.itemCount == 0) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }
            }
        }
    }

    /**
     * Adds listData to mDataList, clearing mDataList first when isClear is true. A null or empty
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
     * mList holds only the latest page received; mDataList holds all rows shown since the last
     * refresh.
     */
    private var mList: MutableList<RealPropertyAllCustomerModel>  = ArrayList()
    private val mDataList: MutableList<RealPropertyAllCustomerModel>  = ArrayList()

    private var isFirstInit: Boolean = true

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // The first time the fragment becomes visible it starts a refresh. Clearing isFirstInit
        // keeps later visibility changes from fetching again.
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
        // For example, two load-mores after a refresh request page 2 and then page 3.
        pageNum++

        presenter!!.getAllCustomerList(this, mRegType, mSearchStr, mVisitStartTime, mVisitEndTime,
            mVisitProject, mVisitTimes, mDealStartTime, mDealEndTime, mDealQuantity, mBelongsTo,
            mSort, pageNum, pageSize)
    }

    override fun getAllCustomerSuccess(list: List<RealPropertyAllCustomerModel>) {
        setRefresh(false)
        // The previous page is dropped so that only this reply is merged. An empty reply shows a
        // toast and still posts a message.
        mList.clear()
        if (list.isNotEmpty()) {
            mList.addAll(list)

        }else{
            ToastUtil.showToast(mActivity, R.string.no_data_yet)
        }

        mHandler.sendEmptyMessage(if (pageNum == 1) TAG_REFRESH_COMPLETE else TAG_LOAD_COMPLETE)
    }

    override fun getAllCustomerError(errorMessage: String) {
        // Restores the page number before the failed load-more so it can be retried. Page 2
        // failing leaves pageNum at 1, so the next load-more asks for 2 again.
        if (pageNum > 1) pageNum--
        setRefresh(false)
        mStateView!!.setEmptyWithMsg(R.string.membership_home_current_no_data)
    }

    companion object {

        private const val TAG_REFRESH_COMPLETE = 4099
        private const val TAG_LOAD_COMPLETE = 4100
    }

}
