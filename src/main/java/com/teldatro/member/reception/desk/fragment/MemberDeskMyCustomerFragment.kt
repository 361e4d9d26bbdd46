/*
 * Shows the signed-in user's customers as a pageable list, filtered by time range, shop, tags and
 * a typed keyword. Every reload goes through loadData: fetchData, requestDataRefresh, onRetry,
 * submit and the search handler request the first page, and loadMoreData requests the next one.
 * loadData checks the "CUSTOMER_MY" privilege and then hands all current filter fields to the
 * presenter. The presenter answers through getRecordListRefresh, getRecordListLoad or
 * getRecordListError. The filter fields are shared by every request, so a page load keeps using
 * the filters of the last refresh.
 */
package com.teldatro.member.reception.desk.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.api.data.AppDataAttach
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskDetailsActivity
import com.teldatro.member.reception.desk.icruiseview.IMemberDeskMyCustomerView
import com.teldatro.member.reception.desk.presenter.MemberDeskMyCustomerPresenter
import com.teldatro.model.membership.Customer
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.WatermarkView

class MemberDeskMyCustomerFragment : BaseRefreshMvpFragment<IMemberDeskMyCustomerView, MemberDeskMyCustomerPresenter>(), IMemberDeskMyCustomerView {

    lateinit var mSearchEt: EditText

    lateinit var mListRv: RecyclerView
    private var mAdapter: KingRecyclerViewAdapter<Customer>? = null

    /**
     * Set by submit, except mKeyWord, which the search handler sets; each stays as it is until
     * replaced.
     */
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mDepid: String? = null
    private var mTagString: String? = null
    private var mKeyWord: String? = null

    override fun createPresenter(): MemberDeskMyCustomerPresenter {
        return MemberDeskMyCustomerPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_member_desk_my_customer
    }

    override fun initView() {

    }

    /**
     * This handler does not check msg.what, so any message that reaches it rereads the search box
     * and reloads from the first page. Trimming with it <= ' ' strips spaces and control
     * characters from both ends.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val searchKey = mSearchEt.text.toString()
        mKeyWord = searchKey.trim { it <= ' ' }
        loadData(true)
    }

    override fun initialize() {
        super.initialize()
        mSearchEt = rootView.findViewById(R.id.ft_member_desk_my_customer_search_et)
        mListRv = rootView.findViewById(R.id.ft_member_desk_my_customer_list_rv)
        mAdapter = KingRecyclerViewAdapter(activity, R.layout.item_member_desk_my_customer, object : SingleItem<Customer> {
            override fun bindData(holder: BaseRecyclerViewHolder, customer: Customer, i: Int) {
                val ivHead = holder.getView(R.id.item_desk_customer_head_iv) as ImageView
                // Rounds the avatar corners with radius 8; a null customer here throws.
                GlideUtils.createRoundV2(activity, customer!!.faceUrl, ivHead, 8)
                holder.setText(R.id.item_desk_customer_name_tv, customer.name)
                holder.setText(R.id.item_desk_customer_shop_tv, customer.depName)
                // Dates in the current year are shown without the year
                if (TimeUtil.getYEAR() == customer.createTime!!.substring(0, 4)) {
                    // The dashes become slashes, and substring(5) drops the four year digits and
                    // the separator after them, so the text starts at the month. createTime must
                    // be non-null and at least four characters long, or the comparison above
                    // throws.
                    holder.setText(R.id.item_desk_customer_ymd_tv, customer.createTime!!.replace("-", "/").substring(5, customer.createTime!!.length))
                } else {
                    holder.setText(R.id.item_desk_customer_ymd_tv, customer.createTime!!.replace("-", "/"))
                }
                // The details screen gets the whole customer object under the "MEMBER_DATA" key.
                holder.conVerView.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putSerializable("MEMBER_DATA", customer)
                    IntentUtils.readyGo(activity!!, MemberReceptionDeskDetailsActivity::class.java, bundle)
                }

                ivHead.setOnClickListener{
                    // With no face URL there is nothing to preview, so the tap is ignored.
                    if (TextUtils.isEmpty(customer!!.faceUrl)) return@setOnClickListener
                    IntentUtils.goToViewImage(activity, ivHead, customer.faceUrl, false)
                }
            }
        })
        mListRv.layoutManager = LinearLayoutManager(activity)
        mListRv.adapter = mAdapter
        // The watermark appears only when the stored flag is exactly "1". Its text joins user
        // fields 5 and 6.
        if ("1" == SharedPreferencesUtils.getString(mActivity, "RECEPTION_WATER_MARK_IS_OPEN", "")) {
            mListRv.background = WatermarkView(AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6), Color.parseColor("#ffffff"))
        }
        mSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Debounce the search: reload one second after the last change
                mHandler.removeMessages(1)
                mHandler.sendEmptyMessageDelayed(1, 1000)
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
    }

    override fun requestDataRefresh() {
        loadData(true)
    }

    override fun loadMoreData() {
        loadData(false)
    }

    /**
     * Without the privilege, the user gets only a toast: the loading state is not shown and no
     * request is made.
     */
    private fun loadData(isRefresh: Boolean) {
        if (LoginUtils.isPrivileges("CUSTOMER_MY")) {
            mStateView!!.showLoading()
            presenter!!.getRecordList(this, mDepid, mStartTime, mEndTime, mTagString, mKeyWord, isRefresh)
        } else {
            CommonUtils.showToast(mActivity, getString(R.string.privileges_none))
        }
    }

    override fun onRetry() {
        loadData(true)
    }

    override fun fetchData() {
        loadData(true)
    }

    /**
     * A refresh replaces all rows. A null or empty result shows the empty state.
     */
    override fun getRecordListRefresh(customers: List<Customer>?) {
        setRefresh(false)
        if (!ListUtils.isEmpty(customers)) {
            mStateView!!.showContent()
            mAdapter!!.updata(customers)
        } else {
            mStateView!!.showEmpty()
        }
    }

    /**
     * A page load appends rows and keeps the content visible. An empty page only shows the "no
     * more" toast, so existing rows stay.
     */
    override fun getRecordListLoad(customers: List<Customer>?) {
        setRefresh(false)
        mStateView!!.showContent()
        if (!ListUtils.isEmpty(customers)) {
            mAdapter!!.addAll(customers)
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_more))
        }
    }

    /**
     * Any failure, on a refresh or on a page load, switches to the empty state.
     */
    override fun getRecordListError() {
        setRefresh(false)
        mStateView!!.showEmpty()
        CommonUtils.showToast(activity, getString(R.string.error_please_again))
    }

    /**
     * Replaces all four filters, including with null, but keeps the current keyword, then reloads
     * from the first page.
     */
    fun submit(startTime: String?, endTime: String?, shopIds: String?, labelIds: String?) {
        mStartTime = startTime
        mEndTime = endTime
        mDepid = shopIds
        mTagString = labelIds
        loadData(true)
     }

    override fun dealClickAction(v: View) {

    }

    override fun forceFetchData(): Boolean {
        return true
    }

}
