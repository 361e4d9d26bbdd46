/*
 * Shows customers booked around the arrival time of the customer passed in, and lets the user pick
 * several of them to return to the caller. Intent extras supply that customer, a count already
 * chosen and earlier picks. initViews works out a time window and asks the presenter for a first
 * page. Each loaded page is filtered in removeCustomer before the adapter sees it. The adapter
 * reports the current picks through its listener, and the confirm button sends them back with
 * result code 1.
 */
package com.teldatro.member.reception.desk.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.adapter.MemberDeskReportAdapter
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskReportView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskReportPresenter
import com.teldatro.model.membership.Customer
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.TimeUtil

class MemberReceptionDeskReportActivity :
        BaseRefreshMvpActivity<IMemberReceptionDeskReportView, MemberReceptionDeskReportPresenter>(),
        IMemberReceptionDeskReportView {
    
    private var mCustomer: Customer? = null
    lateinit var mListRv: RecyclerView
    lateinit var mNumTv: TextView
    lateinit var mNumFl: LinearLayout
    lateinit var mConfirmTv: TextView
    
    /**
     * Count already chosen before this screen opened; it lowers how many the adapter allows here.
     */
    private var mSelected: Int = 0
    private lateinit var mAdapter: MemberDeskReportAdapter
    private var mSelectCustomers: ArrayList<Customer> = arrayListOf()
    /**
     * Earlier picks keyed by personId, so removeCustomer can check each loaded customer without
     * scanning a list.
     */
    private val mCustomerMap: MutableMap<Int, Customer> = HashMap()
    
    // 开始结束时间
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    
    companion object {
        // 最多选中数量
        private const val SELECT_MAX = 10
    }
    
    override fun createPresenter() = MemberReceptionDeskReportPresenter()
    
    override fun provideContentViewId() = R.layout.activity_member_reception_desk_report
    
    override fun getIntentData(bundle: Bundle) {
        // Stays null if the extra is missing; the later mCustomer!! calls in initViews and
        // loadData would then throw.
        mCustomer = bundle.getSerializable("MEMBER_DATA") as Customer?
        mSelected = bundle.getInt("MEMBER_NUM", 0)
        // The safe cast falls back to an empty list when the extra is absent or of another type.
        mSelectCustomers = bundle.getSerializable("MULTIPLE_LIST") as? ArrayList<Customer> ?: arrayListOf()
        if (!ListUtils.isEmpty(mSelectCustomers)) {
            mSelectCustomers.forEach {
                mCustomerMap[it.personId] = it
            }
        }
    }
    
    override fun initViews() {
        super.initViews()
        mListRv = findViewById(R.id.ay_member_desk_report_list_rv)
        mNumTv = findViewById(R.id.ay_member_desk_report_num_tv)
        mNumFl = findViewById(R.id.ay_member_desk_report_num_fl)
        mConfirmTv = findViewById(R.id.ay_member_desk_report_confirm_tv)
        
        setTitle(R.string.str_member_desk_reception_title)
        
        // 显示已经选中的数据, 最多可以选10个
        mAdapter = MemberDeskReportAdapter(this)
        // Keeps the total at most SELECT_MAX; for example MEMBER_NUM 3 leaves 10 - 3 = 7 picks for
        // the adapter.
        mAdapter.setMaxSelect(SELECT_MAX - mSelected)
        mAdapter.setListener(object : MemberDeskReportAdapter.ItemOnclickListener {
            override fun select(customers: ArrayList<Customer>) {
                //保存已经选择的客户
                mSelectCustomers = customers!!
                // 数量显示
                mNumFl.visibility = if (ListUtils.isEmpty(customers)) View.GONE else View.VISIBLE
                // Sets the tip string with the number of picks.
                mNumTv.text = getString(R.string.str_member_desk_reception_tip, customers.size)
            }
        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
        enableRefresh(false, true)
        
        // 获取到店时间前后的时间段
        val timeArray = TimeUtil.getTimeAroundOneHour(mCustomer!!.thisArriveDate)
        // With fewer than two entries, both times stay null and are passed to the presenter as
        // null.
        if (timeArray.size > 1) {
            mStartTime = timeArray[0]
            mEndTime = timeArray[1]
        }
        loadData(true)
        
        setSomeOnClickListeners(mConfirmTv)
    }
    
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData(true)
    }
    
    override fun loadMoreData() {
        super.loadMoreData()
        loadData(false)
    }
    
    private fun loadData(isRefresh: Boolean) {
        // isRefresh is true for the first load and pull to refresh, false for loading more.
        presenter!!.getReceivebookCustomer(
                this,
                mCustomer!!.depId,
                mStartTime,
                mEndTime,
                isRefresh
        )
    }
    
    override fun onRetry() {
    
    }
    
    override fun addEvents() {
    
    }
    
    override fun dealClickAction(v: View) {
        when (v) {
            mConfirmTv -> {
                // An empty selection only shows a toast and keeps the screen open.
                if (mSelectCustomers.size == 0) {
                    CommonUtils.showToast(mContext, getString(R.string.str_member_desk_select_zore))
                    return
                }
                //    返回选择对象
                val intent = Intent()
                intent.putExtra("MULTIPLE_SELECT", mSelectCustomers)
                // Callers have to test for result code 1 to read "MULTIPLE_SELECT".
                setResult(1, intent)
                finish()
            }
        }
    }
    
    
    override fun getReceivebookCustomerRefresh(list: List<Customer>?) {
        loadFinish()
        refreshFinish()
        // Filtering runs before the empty check, so a page holding only excluded customers shows
        // the empty state.
        removeCustomer(list as MutableList<Customer>)
        mStateView.showContent()
        if (!ListUtils.isEmpty(list)) {
            mAdapter.updata(list)
        } else {
            mStateView.showEmpty()
        }
    }
    
    override fun getReceivebookCustomerLoad(list: List<Customer>?) {
        loadFinish()
        refreshFinish()
        // If filtering leaves nothing, the "no more" toast shows even when the server returned
        // rows.
        removeCustomer(list as MutableList<Customer>)
        mStateView.showContent()
        if (!ListUtils.isEmpty(list)) {
            mAdapter.addAll(list)
        } else {
            CommonUtils.showToast(mContext, getString(R.string.no_more))
        }
    }
    
    override fun getReceivebookCustomerError() {
        loadFinish()
        refreshFinish()
        mStateView.showEmpty()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }
    
    /**
     * Changes the given list in place; removing through the iterator avoids a
     * ConcurrentModificationException while looping.
     */
    private fun removeCustomer(list: MutableList<Customer>) {
        val ls = list
        val iterator: MutableIterator<Customer> = ls.iterator()
        while (iterator.hasNext()) {
            val customer = iterator.next()
            val id: Int = customer.personId
            //去除当前已经选择的一个客户
            if (id == mCustomer!!.personId) {
                iterator.remove()
            } else if (mCustomerMap[customer.personId] != null) {
                //去除多选已经选择的客户
                iterator.remove()
            }
        }
    }
}
