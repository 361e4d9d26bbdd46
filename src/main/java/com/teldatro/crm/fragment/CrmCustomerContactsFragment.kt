/*
 * Lists a customer's contacts and lets the user add, edit or delete them through a dialog. The
 * presenter makes the requests and reports back through the view methods below. initialize wires
 * the add button and asks for the contacts of customerId. onGetLinkManList then stores the list,
 * forwards it to the callback and builds a fresh adapter. Adding and editing share
 * addContactDialog, which a click must have created before onAddContactSuccess dismisses it.
 * Contact-type selection starts on the host activity with type 6 and request code 100.
 */
package com.teldatro.crm.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.activity.ClueDictSelectActivity
import com.teldatro.crm.adapter.CustomerLinkManAdapter
import com.teldatro.crm.databinding.FragmentCustomerContactsBinding
import com.teldatro.crm.iview.ICrmCustomerContactsView
import com.teldatro.crm.presenter.CrmCustomerContactsPresenter
import com.teldatro.crm.widgets.CrmAddCustomerContactDialog
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment

class CrmCustomerContactsFragment : BaseMvpBindingFragment<ICrmCustomerContactsView, CrmCustomerContactsPresenter, FragmentCustomerContactsBinding>, ICrmCustomerContactsView {
    interface ContactsFragmentCallBack {
        fun updateLinkmanList(contactsList: MutableList<CrmLinkManInfo>)
    }

    private var customerId = 0
    lateinit var linkManAdapter: CustomerLinkManAdapter
    private var contactList: List<CrmLinkManInfo>? = null
    lateinit var addContactDialog: CrmAddCustomerContactDialog
    /**
     * Only the two-argument constructor sets this, and onGetLinkManList needs it set before it
     * runs.
     */
    private lateinit var mFragmentCallBack: ContactsFragmentCallBack
    constructor():super()
    constructor(customerId: Int, mFragmentCallBack: ContactsFragmentCallBack) : this(){
        this.customerId = customerId
        this.mFragmentCallBack=mFragmentCallBack
    }
    override fun initialize() {
        binding.ivAddContract.setOnClickListener {
            addContactDialog = CrmAddCustomerContactDialog(mActivity, object : CrmAddCustomerContactDialog
            .IAddContactCallBack {
                override fun save(data: CrmLinkManInfo) {
                    // A new contact is saved under this fragment's customerId.
                    presenter?.saveCustomerLinkMan(this@CrmCustomerContactsFragment, data, customerId)
                }

                override fun selectContactType() {
                    mActivity.startActivityForResult(Intent(mActivity, ClueDictSelectActivity::class.java).apply {
                        putExtra("type", 6)
                    }, 100)
                }

                override fun selectProvince() {

                }

            })
            addContactDialog.show()
        }
        // The list is requested on every initialize, and the result arrives in onGetLinkManList.
        presenter?.getLinkManList(this, customerId)
    }

    override fun fetchData() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun createPresenter(): CrmCustomerContactsPresenter {
        return CrmCustomerContactsPresenter()
    }

    override fun onGetLinkManList(liskManList: MutableList<CrmLinkManInfo>) {
        contactList=liskManList
        mFragmentCallBack.updateLinkmanList(liskManList)
        // Each load builds a new adapter with its own click callback, replacing the previous one.
        linkManAdapter = CustomerLinkManAdapter(mActivity)
        linkManAdapter.list = liskManList
        linkManAdapter.setItemCallback(object : CustomerLinkManAdapter.IClickCallback {
            override fun itemClick(info: CrmLinkManInfo) {
                addContactDialog = CrmAddCustomerContactDialog(mActivity, object : CrmAddCustomerContactDialog
                .IAddContactCallBack {
                    override fun save(data: CrmLinkManInfo) {
                        // An edited contact goes through updateLinkMan instead of
                        // saveCustomerLinkMan.
                        presenter?.updateLinkMan(this@CrmCustomerContactsFragment, data, customerId)
                    }

                    override fun selectContactType() {
                        mActivity.startActivityForResult(Intent(mActivity, ClueDictSelectActivity::class.java).apply {
                            putExtra("type", 6)
                        }, 100)
                    }

                    override fun selectProvince() {

                    }

                })
                // Pre-fills the dialog with the tapped contact before it is shown.
                addContactDialog.setOldInfo(info)
                addContactDialog.show()
            }

            override fun itemDelete(info: CrmLinkManInfo,position:Int) {
                // Passes the row position along with the ids; onDeleteContactSuccess takes a
                // position to remove that row.
                presenter?.deleteCustomerLinkMan(this@CrmCustomerContactsFragment, info.id,customerId,position)
            }
        })
        binding.rcyContractList.layoutManager = LinearLayoutManager(mActivity)
        binding.rcyContractList.adapter = linkManAdapter
        // Refreshes all rows once the new adapter and layout manager are attached.
        linkManAdapter.notifyDataSetChanged()
    }

    override fun onAddContactSuccess() {
        // Assumes a click has already created the dialog.
        addContactDialog.dismiss()
    }

    override fun onDeleteContactSuccess(position: Int) {
        // Removes the row from the adapter's mList, then signals the removal. The range change
        // rebinds every row from that position on; for example, after deleting position 2 of 5,
        // rows from 2 onward are refreshed so their positions match.
        linkManAdapter.mList.removeAt(position)
        linkManAdapter.notifyItemRemoved(position)
        linkManAdapter.notifyItemRangeChanged(position,linkManAdapter.mList.size)
    }

    /**
     * Errors from the presenter get no handling in this view.
     */
    override fun getError(errMsg: String?) {

    }
}
