/*
 * Shows goods mark records in two tabs, the user's own records and enterprise records, with data
 * fetched by UserRecordPresenter. Clicking a tab header flips isEnterpriseRecord, restyles both
 * headers and calls requestDataRefresh, which asks the presenter for page 1. The presenter answers
 * through getUserRecord or getEnterpriseRecord, or through getFailure on error. Only the
 * enterprise tab requests further pages, tracked in pageNumber. User records are converted to
 * EnterpriseRecord by changeUserRecord, so one adapter serves both tabs.
 */
package com.teldatro.lib_good_mark.activity

import android.os.Bundle
import android.view.View
import android.graphics.Typeface

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.adapter.MarkRecordAdapter
import com.teldatro.lib_good_mark.databinding.ActivityMarkRecordBinding
import com.teldatro.lib_good_mark.iview.IMarkRecordView
import com.teldatro.lib_good_mark.presenter.UserRecordPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.goodsmark.EnterpriseRecord
import com.teldatro.model.goodsmark.UserRecord
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

class MarkRecordActivity : BaseMvpBindingActivity<IMarkRecordView, UserRecordPresenter, ActivityMarkRecordBinding>(), IMarkRecordView {

    lateinit var adapter: MarkRecordAdapter
    /**
     * Chooses which presenter call, detail screen and search mode are used; false means the
     * my-record tab.
     */
    var isEnterpriseRecord: Boolean = false//是否显示企业记录
    lateinit var recycleBinding: PulltorefreshRecycleviewBinding
    /**
     * Empty until a contact is picked, and reset to empty when the picker returns no users; passed
     * as the id in enterprise queries, enterprise detail and search.
     */
    var userId: String = ""
    /**
     * One-based page index; reset to 1 on every refresh and stepped back by getFailure after a
     * failed load-more on the enterprise tab.
     */
    var pageNumber: Int = 1
    var pageSize = 10
    /**
     * Cleared and refilled by each changeUserRecord call, then returned as its result.
     */
    var tempRecord: MutableList<EnterpriseRecord> = mutableListOf()

    override fun initViews() {
        recycleBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        // Starts with the my-record tab's settings; the enterprise tab passes true as the second
        // argument instead.
        enableRefresh(true, false)
        adapter = MarkRecordAdapter(this) {
            val bundle = Bundle()
            // The cast holds on both tabs because user records are converted to EnterpriseRecord
            // before they reach the adapter. Only the enterprise branch adds the selected userId.
            bundle.putString("title", (adapter.list[it] as EnterpriseRecord).goodsName)
            if (isEnterpriseRecord) {
                bundle.putString("id", userId)
                readyGo(EntGoodsRecordActivity::class.java, bundle)
            } else {
                readyGo(GoodsRecordActivity::class.java, bundle)
            }
        }
        recycleBinding.recycleview.layoutManager = LinearLayoutManager(this)
        recycleBinding.recycleview.adapter = adapter
        setRefresh(true)
    }

    override fun createPresenter(): UserRecordPresenter {
        return UserRecordPresenter()
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNumber = 1
        if (isEnterpriseRecord) {
            presenter?.enterpriseRecord(this, userId, "", pageNumber, pageSize)
        } else {
            // User records take no page arguments, and loadMoreData sends no request for this tab.
            presenter?.userRecord(this, "", "", null, null)
        }
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Incremented before the result arrives, so getFailure can roll it back. On the my-record
        // tab it still increments, but the next refresh resets it to 1.
        pageNumber++
        if (isEnterpriseRecord) {
            presenter?.enterpriseRecord(this, userId, "", pageNumber, pageSize)
        }
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivSearch.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("boolean", isEnterpriseRecord)
            if (isEnterpriseRecord) {
                bundle.putString("id", userId)
            }
            readyGo(RecordSearchActivity::class.java, bundle)
        }
        binding.llMyRecord.setOnClickListener {
            // Acts only when the enterprise tab is active, so tapping the tab that is already
            // selected does nothing.
            if (binding.vEnterpriseRecord.visibility == View.VISIBLE) {
                isEnterpriseRecord = false
                binding.llUserName.visibility = View.GONE
                binding.tvMyRecord.setTextColor(ContextCompat.getColor(this, R.color.color_FF333333))
                binding.tvMyRecord.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.vMyRecord.visibility = View.VISIBLE
                binding.tvEnterpriseRecord.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
                binding.tvEnterpriseRecord.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.vEnterpriseRecord.visibility = View.GONE
                enableRefresh(true, false)
                requestDataRefresh()
            }
        }
        binding.llEnterpriseRecord.setOnClickListener {
            if (binding.vMyRecord.visibility == View.VISIBLE) {
                isEnterpriseRecord = true
                binding.llUserName.visibility = View.VISIBLE
                binding.tvMyRecord.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
                binding.tvMyRecord.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.vMyRecord.visibility = View.GONE
                binding.tvEnterpriseRecord.setTextColor(ContextCompat.getColor(this, R.color.color_FF333333))
                binding.tvEnterpriseRecord.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.vEnterpriseRecord.visibility = View.VISIBLE
                enableRefresh(true, true)
                requestDataRefresh()
            }
        }
        binding.llUserName.setOnClickListener {
            // Single-contact picker; the callback uses only the first returned user.
            ContactManager.openContact(this, "CONTACT_SINGLE", false, false, false, null, object : OnContactResultCallback {
                override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                    if (!ListUtils.isEmpty(userList)) {
                        val user = userList?.get(0)
                        userId = user?.id.toString()
                        binding.tvUserName.text = user?.showName
                    } else {
                        // No selection means all staff: the id is cleared and the label is reset.
                        userId = ""
                        binding.tvUserName.text = getString(R.string.all_staff)
                    }
                    // Refreshes on either tab, though only enterprise queries use userId.
                    requestDataRefresh()
                }
            })
        }
    }

    override fun getUserRecord(list: List<UserRecord>) {
        setRefresh(false)
        // Cleared before the emptiness check, so an empty result leaves no rows behind the empty
        // state.
        adapter.clearList()
        if (ListUtils.isEmpty(list)) {
            recycleBinding.stateview.showEmpty()
        } else {
            recycleBinding.stateview.showContent()
            adapter.refreshList(changeUserRecord(list))
        }
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getEnterpriseRecord(list: List<EnterpriseRecord>) {
        setRefresh(false)
        // Page 1 replaces the content and picks the empty or content state. For example, a refresh
        // sets pageNumber to 1, so the list is cleared and refilled. After loadMoreData pageNumber
        // is 2, so the list goes to setList and the state view is left unchanged, even when that
        // page is empty.
        if (pageNumber == 1) {
            adapter.clearList()
            if (ListUtils.isEmpty(list)) {
                recycleBinding.stateview.showEmpty()
            } else {
                recycleBinding.stateview.showContent()
                adapter.refreshList(list)
            }
        } else {
            adapter.setList(list)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Stops the refresh indicator and undoes the page increment made by loadMoreData for the enterprise tab.
     */
    override fun getFailure(msg: String?) {
        setRefresh(false)
        if (isEnterpriseRecord && pageNumber > 1) {
            pageNumber--
        }
        ToastUtil.showToast(this, msg)
    }

    /**
     * Records with a null lastCreateTime are dropped. For example, 3 records with one missing time
     * give 2 entries. num, the time, goodsName and picUrl are mapped, and the other two
     * constructor arguments are null.
     */
    fun changeUserRecord(userRecordList: List<UserRecord>): List<EnterpriseRecord> {
        tempRecord.clear()
        for (userRecord in userRecordList) {
            val enterpriseRecord = userRecord.lastCreateTime?.let { EnterpriseRecord(userRecord.num, it, null, null, userRecord.goodsName, userRecord.picUrl) }
            if (enterpriseRecord != null) {
                tempRecord.add(enterpriseRecord)
            }
        }
        return tempRecord
    }

}
