/*
 * Shows a paged customer list with pages of 50, loaded through the presenter's
 * getThirdPartCustomerList with reg type 5 by default. Unlike a fixed-filter list, every filter
 * field can be replaced through refreshData, which then starts a refresh. Tapping a row opens
 * ThirdPartPersonDetailActivity with the customer serialized into the intent. Replies arrive
 * through getAllCustomerSuccess or getAllCustomerError, which post a handler message.
 * handleMessage merges the last page (mList) into the displayed rows (mDataList) and sets the
 * load-more and empty states. A refresh resets pageNum to 1, and load more increments it.
 */
package com.teldatro.librealproperty.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.adapter.RealPropertyThirdPartAdapter
import com.teldatro.librealproperty.iview.IRealPropertyThirdPartView
import com.teldatro.librealproperty.model.PersonManagerFilterModel
import com.teldatro.librealproperty.presenter.IRealPropertyThirdPartPresenter
import com.teldatro.librealproperty.ui.activity.personmanager.ThirdPartPersonDetailActivity
import com.teldatro.model.realproperty.RealPropertyAllCustomerModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil

import java.io.Serializable
import java.util.ArrayList

class RealPropertyThirdPartFragment : BaseRefreshMvpFragment<IRealPropertyThirdPartView,IRealPropertyThirdPartPresenter>(),IRealPropertyThirdPartView{
    /**
     * Assigned in initView. Later uses go through !!, so initView must run before any reply is
     * handled.
     */
    private var mAdapter: RealPropertyThirdPartAdapter?=null
    lateinit var recyclerview:RecyclerView

    private var pageNum = 1
    private val pageSize = 50
    //筛选
    private var mSearchStr = ""
    private var mVisitStartTime = ""
    private var mVisitEndTime = ""
    private var mVisitTimes = 0
    private var mSort = 0
    private var mVisitProject = ""
    private var mDealStartTime = ""
    private var mDealEndTime = ""
    private var mDealQuantity = 0
    private var mBelongsTo = ""
    /**
     * Defaults to 5 but is overwritten by refreshData.
     */
    private var mRegType = 5
    private var mFilterModel: PersonManagerFilterModel? = null

    /**
     * Only the latest page received, cleared on each successful reply.
     */
    private var mList: MutableList<RealPropertyAllCustomerModel> = ArrayList()
    /**
     * The accumulated rows shown by the adapter.
     */
    private val mDataList: MutableList<RealPropertyAllCustomerModel> =
        ArrayList()

    /**
     * Lets the first visibility trigger the initial refresh exactly once.
     */
    private var isFirstInit = true

    override fun createPresenter(): IRealPropertyThirdPartPresenter {
        return IRealPropertyThirdPartPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_real_property_third_part;
    }

    override fun initView() {
        recyclerview=rootView.findViewById(R.id.recycleview)

        val layoutManager=LinearLayoutManager(mActivity)
        mAdapter= RealPropertyThirdPartAdapter(mActivity)
        recyclerview.adapter=mAdapter
        recyclerview.layoutManager=layoutManager

        // The cast needs RealPropertyAllCustomerModel to implement Serializable; otherwise it
        // throws ClassCastException on click.
        mAdapter!!.setOnItemClick(object :RealPropertyThirdPartAdapter.ICallBack{
            override fun onItemClick(customerModel: RealPropertyAllCustomerModel) {
                val bundle = Bundle()
                bundle.putSerializable(
                    "CUSTOMER_INFO_MODEL",
                    customerModel as Serializable
                )

                // 跳转至第三方的详情
                val intent = Intent(
                    mActivity,
                    ThirdPartPersonDetailActivity::class.java
                )
                // The model travels as an intent extra under the key CUSTOMER_INFO_MODEL.
                intent.putExtras(bundle)
                mActivity.startActivity(intent, bundle)
            }
        })
    }



    override fun dealClickAction(v: View) {}


    override fun forceFetchData(): Boolean {
        return false
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            // Page 1 rebuilds mDataList from scratch and re-enables load more. An adapter with 0
            // items switches the state view to empty.
            TAG_REFRESH_COMPLETE -> {

                initSection(mList, true)

                mAdapter!!.refreshList(mDataList)

                enableRefresh(true, true)
                if (mAdapter!!.itemCount == 0) {
                    mStateView.showEmpty()
                }else{
                    mStateView.showContent()
                }
            }
            TAG_LOAD_COMPLETE -> {

                initSection(mList, false)

                // A page with 0 rows ends paging: the adapter is left unchanged and load more is
                // disabled. A partial page keeps load more on.
                if (mList.isNotEmpty()) {//说明加载更多数据还有
                    mAdapter!!.refreshList(mDataList)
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
        // With isClear false the rows are appended, so pages 1 and 2 of 50 each give 100 rows.
        if (isClear) {
            mDataList.clear()
        }
        if (!ListUtils.isEmpty(listData)) {
            mDataList.addAll(listData!!)
        }
    }

    override fun requestDataRefresh() {
        // Page 1 makes getAllCustomerSuccess treat the reply as a refresh.
        pageNum = 1
        presenter!!.getThirdPartCustomerList(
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
        // Raised before the request and lowered again by getAllCustomerError on failure, so a
        // failed page is requested again next time.
        pageNum++
        presenter!!.getThirdPartCustomerList(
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

    override fun fetchData() {}

    override fun onResume() {
        super.onResume()
    }

    override fun onVisibleToUserChanged(
        isVisibleToUser: Boolean,
        invokeInResumeOrPause: Boolean
    ) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Starts the refresh indicator after REFRESH_DELAY and turns load more off until data
        // arrives. The flag keeps this to the first time the fragment is shown.
        if (isVisibleToUser&&isFirstInit){
            setRefresh(true, REFRESH_DELAY)
            enableRefresh(true, false)
            isFirstInit=false
        }
    }


    /**
     * Stores a full filter set, then calls setRefresh(true). The argument order differs from the
     * request order: visitTimes and dealQuantity come last here, and tvVisitProject goes into
     * mVisitProject.
     */
    fun refreshData(
        regType: Int, searchStr: String, sort: Int, visitStartTime: String,
        visitEndTime: String, tvVisitProject: String, dealStartTime: String, dealEndTime: String,
        belongsTo: String, visitTimes: Int, dealQuantity: Int) {
        mRegType = regType
        mSearchStr = searchStr
        mSort = sort
        mVisitStartTime = visitStartTime
        mVisitEndTime = visitEndTime
        mVisitProject = tvVisitProject
        mDealStartTime = dealStartTime
        mDealEndTime = dealEndTime
        mBelongsTo = belongsTo
        mVisitTimes = visitTimes
        mDealQuantity = dealQuantity

        // The fields are assigned before this call, so a request made afterwards carries the new
        // filters. pageNum is reset by requestDataRefresh, not here.
        setRefresh(true)
    }


    /**
     * Copies the page into mList, or shows a toast when it is empty, then posts a message. pageNum
     * 1 means refresh; any higher number means load more.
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
     * Keeps pageNum at least 1 and puts the no-data message on the state view.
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
         * Handler codes that tell refresh completion from load-more completion.
         */
        private const val TAG_REFRESH_COMPLETE = 0X1003
        private const val TAG_LOAD_COMPLETE = 0X1004
    }

}
