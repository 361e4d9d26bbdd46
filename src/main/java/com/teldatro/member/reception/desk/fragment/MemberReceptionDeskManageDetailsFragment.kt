package com.teldatro.member.reception.desk.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskDetailEmployeeActivity
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskDetailOtherActivity
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskDetailsActivity
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskGroupActivity
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskMergeActivity
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskSelectTagActivity
import com.teldatro.member.reception.desk.activity.MemberShopTagActivity
import com.teldatro.member.reception.desk.activity.ShopFrameworkActivity
import com.teldatro.member.reception.desk.adapter.MemberReceptionDeskCustomerEntryAdapter
import com.teldatro.member.reception.desk.event.ReceptionManageDrawerEvent
import com.teldatro.member.reception.desk.event.ReceptionSelectGroup
import com.teldatro.member.reception.desk.event.ReceptionSelectGroupShop
import com.teldatro.member.reception.desk.event.ReceptionSelectTagEvent
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskManageDetailsView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskManageDetailsPresenter
import com.teldatro.member.reception.desk.wedgit.ReceptionDeskManageDetailsDrawerCustomerView
import com.teldatro.member.reception.desk.wedgit.dialog.ReceptionDeskRegisterWithListenerDialog
import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.MemberShipTagModel
import com.teldatro.model.membership.ShopFrameworkModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One page of the reception desk person management: the customers (type 0), employees (type 2)
 * or other people (type 4) of the given shops, searched by keyword and filtered in a drawer by
 * time, group, shops, customer tags, shop framework and shop tags. A row opens its details, its
 * identity merge, its tags or remark, or is deleted.
 */
class MemberReceptionDeskManageDetailsFragment : BaseRefreshMvpFragment<IMemberReceptionDeskManageDetailsView, MemberReceptionDeskManageDetailsPresenter>(),
        IMemberReceptionDeskManageDetailsView {

    lateinit var mDrawerDl: DrawerLayout
    lateinit var mDrawerFl: FrameLayout
    lateinit var mSearchEt: EditText
    lateinit var mScreenTv: TextView
    lateinit var mListRv: RecyclerView

    private var mAdapter: MemberReceptionDeskCustomerEntryAdapter? = null
    private var mDrawerView: ReceptionDeskManageDetailsDrawerCustomerView? = null

    /** Registration type shown on this page: 0 customers, 2 employees, 4 others. */
    private var mType = 0

    // The filter of the list
    private var mDepIds: String? = null
    private var mKeyWord: String? = null
    private var mGroupId: String? = null
    private var mTagName: String? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mFrameworkId: String? = null
    private var mTagIds: String? = null
    private var mShopFrameworkModels: ArrayList<ShopFrameworkModel> = ArrayList()
    private var mShopTags: ArrayList<MemberShipTagModel> = ArrayList()

    companion object {
        private const val MEMBER_RECEPTION_SHOP_IDS = "MEMBER_RECEPTION_SHOP_IDS"
        private const val MEMBER_TYPE = "MEMBER_TYPE"
        private const val REQUEST_SHOP_FRAMEWORK = 9998
        private const val REQUEST_SHOP_TAG = 6001

        /** A page for the shops in ids (comma separated, may be null) listing people of type. */
        @JvmStatic
        fun getInstance(ids: String?, type: Int): MemberReceptionDeskManageDetailsFragment {
            val fragment = MemberReceptionDeskManageDetailsFragment()
            val bundle = Bundle()
            bundle.putString(MEMBER_RECEPTION_SHOP_IDS, ids)
            bundle.putInt(MEMBER_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPresenter(): MemberReceptionDeskManageDetailsPresenter {
        return MemberReceptionDeskManageDetailsPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_member_reception_desk_manage_details
    }

    override fun initView() {
    }

    override fun initialize() {
        super.initialize()
        mType = arguments?.getInt(MEMBER_TYPE, 0) ?: 0
        mDepIds = arguments?.getString(MEMBER_RECEPTION_SHOP_IDS)
        mDrawerDl = rootView.findViewById(R.id.ft_member_reception_desk_manage_details_drawer_dl)
        mDrawerFl = rootView.findViewById(R.id.ft_member_reception_desk_manage_details_drawer_fl)
        mSearchEt = rootView.findViewById(R.id.ft_member_reception_desk_manage_details_search_et)
        mScreenTv = rootView.findViewById(R.id.ft_member_reception_desk_manage_details_screen_tv)
        mListRv = rootView.findViewById(R.id.ft_member_reception_desk_manage_details_list_rv)

        mAdapter = MemberReceptionDeskCustomerEntryAdapter(mActivity)
        mAdapter!!.setListener(object : MemberReceptionDeskCustomerEntryAdapter.ItemOnclickListener {
            override fun details(position: Int, vipBo: Customer) {
                openDetails(vipBo)
            }

            override fun more(position: Int, vipBo: Customer) {
                val bundle = Bundle()
                bundle.putInt("MEMBER_TYPE", vipBo.regType ?: mType)
                bundle.putSerializable("MEMBER_DATA", vipBo)
                bundle.putInt("MEMBER_SHIP_VIPBO_DEPT_ID", vipBo.depId ?: -1)
                val intent = Intent(mActivity, MemberReceptionDeskMergeActivity::class.java)
                intent.putExtras(bundle)
                mActivity.startActivityForResult(intent, if (mType == 4) 4002 else 4001)
            }

            override fun delete(position: Int, vipBo: Customer) {
                startDialog(getString(R.string.waiting))
                presenter!!.deletePersonByFcId(this@MemberReceptionDeskManageDetailsFragment, vipBo.faceCustomerId, vipBo.personId, position)
            }

            override fun setTag(position: Int, vipBo: Customer, isCustomer: Boolean) {
                if (isCustomer) {
                    openDetails(vipBo)
                } else {
                    // Employees and others carry a remark instead of tags.
                    val dialog = ReceptionDeskRegisterWithListenerDialog(mActivity, vipBo.remark ?: "", getString(R.string.remarks))
                    dialog.setListener(object : ReceptionDeskRegisterWithListenerDialog.RegisterListener {
                        override fun commit(name: String) {
                            startDialog(getString(R.string.waiting))
                            presenter!!.updateRemark(this@MemberReceptionDeskManageDetailsFragment, vipBo.personId, name, position)
                        }

                        override fun cancel() {
                        }
                    })
                    dialog.show()
                }
            }
        })
        mListRv.layoutManager = LinearLayoutManager(mActivity)
        mListRv.adapter = mAdapter

        initDrawer()
        // The group, shop and tag pickers answer through the event bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The search runs one second after the last keystroke.
                mHandler.removeMessages(1)
                mHandler.sendEmptyMessageDelayed(1, 1000)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        mScreenTv.setOnClickListener { mDrawerDl.openDrawer(Gravity.END) }
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        mKeyWord = mSearchEt.text.toString().trim { it <= ' ' }
        loadData(true)
    }

    private fun initDrawer() {
        mDrawerView = ReceptionDeskManageDetailsDrawerCustomerView(mActivity)
        mDrawerView!!.setRegType(mType)
        mDrawerView!!.setSubmitCallback(object : ReceptionDeskManageDetailsDrawerCustomerView.SubmitCallback {
            override fun clickShop(groupId: String) {
                ARouter.getInstance().build("/lib_member_reception_desk/MemberReceptionDeskGroupSelectShopActivity").navigation()
            }

            override fun clickLablel() {
                startActivity(Intent(mActivity, MemberReceptionDeskSelectTagActivity::class.java))
            }

            override fun reset() {
                mShopFrameworkModels.clear()
                mShopTags.clear()
            }

            override fun submit(timeStart: String, timeEnd: String, shopIds: String?, labelIds: String, groupId: String, frameworkId: String?, shopTagIds: String?) {
                mDrawerDl.closeDrawers()
                mStartTime = timeStart
                mEndTime = timeEnd
                // Without picked shops the page keeps the shops it was opened with.
                mDepIds = if (shopIds.isNullOrEmpty()) arguments?.getString(MEMBER_RECEPTION_SHOP_IDS) else shopIds
                mTagName = labelIds
                mGroupId = groupId
                mFrameworkId = frameworkId
                mTagIds = shopTagIds
                loadData(true)
            }

            override fun clickGroup() {
                startActivity(Intent(mActivity, MemberReceptionDeskGroupActivity::class.java))
            }

            override fun clickShopFramework() {
                val intent = Intent(mActivity, ShopFrameworkActivity::class.java)
                intent.putParcelableArrayListExtra("MEMBER_DATA", mShopFrameworkModels)
                intent.putExtra("ACTIVITY_TYPE", true)
                startActivityForResult(intent, REQUEST_SHOP_FRAMEWORK)
            }

            override fun frameworkClear() {
                mShopFrameworkModels.clear()
            }

            override fun clickShopTag() {
                val intent = Intent(mActivity, MemberShopTagActivity::class.java)
                intent.putParcelableArrayListExtra("SELECTED_TAGS", mShopTags)
                startActivityForResult(intent, REQUEST_SHOP_TAG)
            }
        })
        mDrawerFl.addView(mDrawerView!!.root)
        mDrawerDl.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                EventBus.getDefault().post(ReceptionManageDrawerEvent(true))
            }

            override fun onDrawerClosed(drawerView: View) {
                EventBus.getDefault().post(ReceptionManageDrawerEvent(false))
            }
        })
    }

    /** Customers open the reception desk details; employees and others their own details. */
    private fun openDetails(customer: Customer) {
        val bundle = Bundle()
        bundle.putSerializable("MEMBER_DATA", customer)
        when (mType) {
            2 -> {
                val intent = Intent(mActivity, MemberReceptionDeskDetailEmployeeActivity::class.java)
                intent.putExtras(bundle)
                mActivity.startActivityForResult(intent, 4001)
            }
            4 -> {
                val intent = Intent(mActivity, MemberReceptionDeskDetailOtherActivity::class.java)
                intent.putExtras(bundle)
                mActivity.startActivityForResult(intent, 4002)
            }
            else -> {
                val intent = Intent(mActivity, MemberReceptionDeskDetailsActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectGroup(group: ReceptionSelectGroup) {
        mDrawerView?.updateGroup(group.bean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectGroupShop(group: ReceptionSelectGroupShop) {
        mDrawerView?.updateShop(group.shopListObjs ?: ArrayList())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectTags(event: ReceptionSelectTagEvent) {
        mDrawerView?.updateTags(event.tags ?: ArrayList())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        if (requestCode == REQUEST_SHOP_FRAMEWORK) {
            val models = data.getParcelableArrayListExtra<ShopFrameworkModel>("MEMBER_DATA")
            if (models != null) {
                mShopFrameworkModels = models
                mDrawerView?.updateFrameworkIds(models)
            }
        } else if (requestCode == REQUEST_SHOP_TAG) {
            val tags = data.getParcelableArrayListExtra<MemberShipTagModel>("MEMBER_DATA")
            if (tags != null) {
                mShopTags = tags
                mDrawerView?.updateShopTagName(tags)
            }
        }
    }

    /** Reloads the page from its first records, as after a change in a details screen. */
    fun requestUpdate() {
        loadData(true)
    }

    override fun requestDataRefresh() {
        loadData(true)
    }

    override fun loadMoreData() {
        loadData(false)
    }

    override fun onRetry() {
        loadData(true)
    }

    override fun fetchData() {
        loadData(true)
    }

    override fun forceFetchData(): Boolean {
        return true
    }

    private fun loadData(isRefresh: Boolean) {
        if (!LoginUtils.isPrivileges("PERSONNEL_DETAILS")) {
            CommonUtils.showToast(mActivity, getString(R.string.privileges_none))
            return
        }
        if (isRefresh && ListUtils.isEmpty(mAdapter!!.data)) {
            mStateView.showLoading()
        }
        presenter!!.getPersonManagement(this, mGroupId, mDepIds, mTagName, mKeyWord, mStartTime, mEndTime,
                mType, mFrameworkId, mTagIds, isRefresh)
    }

    override fun getPersonManagementRefresh(list: List<Customer>?) {
        setRefresh(false)
        if (ListUtils.isEmpty(list)) {
            mAdapter!!.updata(ArrayList())
            mStateView.showEmpty()
        } else {
            mStateView.showContent()
            mAdapter!!.updata(list)
        }
    }

    override fun getPersonManagementLoad(list: List<Customer>?) {
        setRefresh(false)
        mStateView.showContent()
        if (ListUtils.isEmpty(list)) {
            CommonUtils.showToast(mActivity, getString(R.string.no_more))
        } else {
            mAdapter!!.addAll(list)
        }
    }

    override fun getPersonManagementError() {
        setRefresh(false)
        if (ListUtils.isEmpty(mAdapter!!.data)) {
            mStateView.showRetry()
        }
        CommonUtils.showToast(mActivity, getString(R.string.error_please_again))
    }

    override fun deletePersonByFcId(position: Int) {
        closeDialog()
        if (position < mAdapter!!.data.size) {
            mAdapter!!.data.removeAt(position)
            mAdapter!!.notifyDataSetChanged()
        }
        if (ListUtils.isEmpty(mAdapter!!.data)) {
            mStateView.showEmpty()
        }
    }

    override fun deletePersonByFcIdError() {
        closeDialog()
        CommonUtils.showToast(mActivity, getString(R.string.error_please_again))
    }

    override fun updateRemark(trim: String, position: Int) {
        closeDialog()
        if (position < mAdapter!!.data.size) {
            mAdapter!!.data[position].remark = trim
            mAdapter!!.notifyItemChanged(position)
        }
    }

    override fun updateRemarkError() {
        closeDialog()
        CommonUtils.showToast(mActivity, getString(R.string.error_please_again))
    }

    override fun dealClickAction(v: View) {
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mDrawerView?.onDestory()
        super.onDestroy()
    }
}
