/*
 * Lists a store's contacts in a RecyclerView. initialize sets up the adapter and layout and hides
 * the add button, so contacts can only be viewed here. A caller then hands a list to
 * onGetLinkManList, which must come after initialize because it uses the adapter.
 */
package com.teldatro.crm.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.adapter.StoreLinkManAdapter
import com.teldatro.crm.databinding.FragmentCustomerContactsBinding
import com.teldatro.crm.iview.ICrmStoreContactsView
import com.teldatro.crm.presenter.CrmStoreContactsPresenter
import com.teldatro.model.crm.CrmStoreUserInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment

class CrmStoreContactsFragment :
    BaseMvpBindingFragment<ICrmStoreContactsView, CrmStoreContactsPresenter, FragmentCustomerContactsBinding>(), ICrmStoreContactsView {


    /**
     * Created in initialize; any call that reaches it earlier throws because it is lateinit.
     */
    lateinit var linkManAdapter: StoreLinkManAdapter

    /**
     * Holds the last list passed in, including null.
     */
    private var contactList: List<CrmStoreUserInfo>?  = null

    override fun initialize() {
        linkManAdapter = StoreLinkManAdapter(mActivity)
        binding.rcyContractList.layoutManager = LinearLayoutManager(mActivity)
        binding.rcyContractList.adapter = linkManAdapter
        binding.ivAddContract.visibility = View.GONE
    }


    override fun createPresenter(): CrmStoreContactsPresenter {
        return CrmStoreContactsPresenter()
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View?) {

    }

    fun onGetLinkManList(liskManList: List<CrmStoreUserInfo>?) {
        contactList = liskManList
        // The adapter receives the same list reference, which may be null.
        linkManAdapter.refreshList(liskManList)
    }
}
