package com.teldatro.member.reception.desk.activity

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.adapter.MemberReceptionDeskCustomerEntryAdapter
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskCustomerEntryView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskCustomerEntryPresenter
import com.teldatro.member.reception.desk.wedgit.ReceptionDeskCustomerEntryDrawerView
import com.teldatro.member.reception.desk.wedgit.dialog.ReceptionDeskRegisterWithListenerDialog
import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.CustomerInfoAndTagBean
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils

/**
 * The customers the reception desk of one shop recorded: searched by name, filtered in a drawer
 * by day and identity (customer, employee, other; the last choice is kept on the server). A row
 * opens its details, its identity merge, its tags or remark, or is deleted.
 */
class MemberReceptionDeskCustomerEntryActivity : BaseRefreshMvpActivity<IMemberReceptionDeskCustomerEntryView, MemberReceptionDeskCustomerEntryPresenter>(),
        IMemberReceptionDeskCustomerEntryView {

    lateinit var mTop: View
    lateinit var mSearchEt: EditText
    lateinit var mListRv: RecyclerView
    lateinit var mDrawerFl: FrameLayout
    lateinit var mDrawerDl: DrawerLayout

    private var mAdapter: MemberReceptionDeskCustomerEntryAdapter? = null
    private var mDrawerView: ReceptionDeskCustomerEntryDrawerView? = null

    private var mDepId: Int = -1
    private var mDepName: String? = null
    private var mTime: String? = null
    private var mRegType: String? = null
    private var mKeyWord: String? = null

    override fun createPresenter(): MemberReceptionDeskCustomerEntryPresenter {
        return MemberReceptionDeskCustomerEntryPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_reception_desk_customer_entry
    }

    override fun getIntentData(bundle: Bundle) {
        mDepName = bundle.getString("MEMBER_SHIP_DEP_NAME")
        mDepId = bundle.getInt("MEMBER_SHIP_VIPBO_DEPT_ID", -1)
    }

    override fun initViews() {
        super.initViews()
        mTop = findViewById(R.id.ay_member_reception_desk_customer_entry_top)
        mSearchEt = findViewById(R.id.ay_member_reception_desk_customer_entry_search_et)
        mListRv = findViewById(R.id.ay_member_reception_desk_customer_entry_list_rv)
        mDrawerFl = findViewById(R.id.ay_member_reception_desk_customer_entry_drawer_fl)
        mDrawerDl = findViewById(R.id.ay_member_reception_desk_customer_entry_drawer_dl)
        setTitle(mDepName ?: getString(R.string.str_reception_desk_customer))

        // The shop opened here is the one the shop list offers next time.
        val shop = ShopListObj()
        shop.id = mDepId
        shop.name = mDepName
        presenter!!.saveReceptionDeskCustomerEntryShop(shop)

        mAdapter = MemberReceptionDeskCustomerEntryAdapter(this)
        mAdapter!!.setListener(object : MemberReceptionDeskCustomerEntryAdapter.ItemOnclickListener {
            override fun details(position: Int, vipBo: Customer) {
                openDetails(vipBo)
            }

            override fun more(position: Int, vipBo: Customer) {
                val bundle = Bundle()
                bundle.putInt("MEMBER_TYPE", vipBo.regType ?: 0)
                bundle.putSerializable("MEMBER_DATA", vipBo)
                bundle.putInt("MEMBER_SHIP_VIPBO_DEPT_ID", mDepId)
                readyGoForResult(MemberReceptionDeskMergeActivity::class.java, 4001, bundle)
            }

            override fun delete(position: Int, vipBo: Customer) {
                startDialog(getString(R.string.waiting))
                presenter!!.deletePersonByFcId(this@MemberReceptionDeskCustomerEntryActivity, vipBo.faceCustomerId, vipBo.personId, position)
            }

            override fun setTag(position: Int, vipBo: Customer, isCustomer: Boolean) {
                if (isCustomer) {
                    startDialog(getString(R.string.waiting))
                    presenter!!.getReceivebookPersonTag(this@MemberReceptionDeskCustomerEntryActivity, vipBo.personId,
                            vipBo.groupId ?: -1, mDepId, position)
                } else {
                    // Employees and others carry a remark instead of tags.
                    val dialog = ReceptionDeskRegisterWithListenerDialog(mContext, vipBo.remark ?: "", getString(R.string.remarks))
                    dialog.setListener(object : ReceptionDeskRegisterWithListenerDialog.RegisterListener {
                        override fun commit(trim: String) {
                            startDialog(getString(R.string.waiting))
                            presenter!!.updateRemark(this@MemberReceptionDeskCustomerEntryActivity, vipBo.personId, trim, position)
                        }

                        override fun cancel() {
                        }
                    })
                    dialog.show()
                }
            }
        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter

        mDrawerView = ReceptionDeskCustomerEntryDrawerView(this)
        mDrawerView!!.setListener(object : ReceptionDeskCustomerEntryDrawerView.SubmitListener {
            override fun reset() {
            }

            override fun submit(time: String, identity: String) {
                mDrawerDl.closeDrawers()
                mTime = time
                mRegType = if (identity.isEmpty()) null else identity
                presenter!!.saveLastCustomerFilterType(this@MemberReceptionDeskCustomerEntryActivity, identity)
                loadData(true)
            }
        })
        mDrawerFl.addView(mDrawerView!!.root)

        mSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The search runs one second after the last keystroke.
                mHandler.removeMessages(1)
                mHandler.sendEmptyMessageDelayed(1, 1000)
            }

            override fun afterTextChanged(s: Editable) {}
        })

        mStateView.showLoading()
        loadData(true)
        // The identity filter chosen last time replaces the default once it arrives.
        presenter!!.getLastCustomerFilterType(this)
    }

    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        if (message?.what == 1) {
            mKeyWord = mSearchEt.text.toString().trim { it <= ' ' }
            loadData(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_pic_center, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter) {
            mDrawerDl.openDrawer(Gravity.END)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    /** Customers open the reception desk details; employees and others their own details. */
    private fun openDetails(customer: Customer) {
        val bundle = Bundle()
        bundle.putSerializable("MEMBER_DATA", customer)
        when (customer.regType) {
            2 -> readyGoForResult(MemberReceptionDeskDetailEmployeeActivity::class.java, 4001, bundle)
            4 -> readyGoForResult(MemberReceptionDeskDetailOtherActivity::class.java, 4002, bundle)
            else -> {
                bundle.putString("SHOP_OBJ", mDepName)
                bundle.putString("MEMBER_SHIP_VIPBO_DEPT_ID", mDepId.toString())
                readyGo(MemberReceptionDeskDetailsActivity::class.java, bundle)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A details, merge or tag screen that changed the person reloads the list.
        if ((requestCode == 4001 || requestCode == 4002 || requestCode == 6001) && resultCode == 1) {
            loadData(true)
        }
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

    private fun loadData(isDown: Boolean) {
        presenter!!.getReceivebookCustomer(this, mDepId, mTime, mRegType, mKeyWord, isDown)
    }

    override fun getDepWithDevice(shopListObjs: List<ShopListObj>?) {
    }

    override fun getDepWithDeviceError() {
    }

    override fun getReceivebookCustomerLoad(list: List<Customer>?) {
        setRefresh(false)
        mStateView.showContent()
        if (ListUtils.isEmpty(list)) {
            CommonUtils.showToast(mContext, getString(R.string.no_more))
        } else {
            mAdapter!!.addAll(list)
        }
    }

    override fun getReceivebookCustomerRefresh(list: List<Customer>?) {
        setRefresh(false)
        if (ListUtils.isEmpty(list)) {
            mAdapter!!.updata(ArrayList())
            mStateView.showEmpty()
        } else {
            mStateView.showContent()
            mAdapter!!.updata(list)
        }
    }

    override fun getReceivebookCustomerError() {
        setRefresh(false)
        if (ListUtils.isEmpty(mAdapter!!.data)) {
            mStateView.showRetry()
        }
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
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
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /** The tags of the tapped customer's group are edited in the tag screen. */
    override fun getReceivebookPersonTag(customerTagBeans: List<CustomerInfoAndTagBean>?, index: Int) {
        closeDialog()
        if (index >= mAdapter!!.data.size) {
            return
        }
        val customer = mAdapter!!.data[index]
        val bundle = Bundle()
        bundle.putSerializable("MEMBER_DATA", customer)
        val groupId = if (ListUtils.isEmpty(customerTagBeans)) customer.groupId ?: -1 else customerTagBeans!![0].groupId
        bundle.putInt("GROUP_ID", groupId)
        readyGoForResult(MemberReceptionDeskTagActivity::class.java, 6001, bundle)
    }

    override fun getReceivebookPersonTagError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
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
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun getNearbyShops(data: List<ShopListObj>?) {
    }

    override fun getLastCustomerFilterTypeSuccess(data: String) {
        if (data.isEmpty()) {
            return
        }
        mDrawerView!!.setLastCustomerFilterTypeData(data)
        val regType = if (data.contains("0,2,4")) null else data
        if (regType != mRegType) {
            mRegType = regType
            loadData(true)
        }
    }

    override fun getLastCustomerFilterTypeError() {
    }

    override fun saveLastCustomerFilterTypeSuccess() {
    }

    override fun saveLastCustomerFilterTypeError(errorMessage: String) {
        CommonUtils.showToast(mContext, errorMessage)
    }

    override fun getSaveReceptionDeskCustomerEntryShop(obj: ShopListObj?) {
    }

    override fun getNearbyShopsError() {
    }

    override fun onDestroy() {
        mDrawerView?.onDestory()
        super.onDestroy()
    }
}
