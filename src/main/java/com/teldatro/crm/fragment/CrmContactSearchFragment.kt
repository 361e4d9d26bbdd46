/*
 * Shows contact search results supplied by the caller through updateList, reusing the
 * business-card search layout. Selecting a contact and tapping the empty placeholder are both
 * forwarded to the ClickListener given to the constructor. The adapter is created in initialize,
 * so updateList and reset depend on it having run.
 */
package com.teldatro.crm.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmContactInfoAdapter
import com.teldatro.crm.databinding.FragmentCrmBusinessCardSearchBinding
import com.teldatro.crm.iview.IFragmentCrmContactSearchView
import com.teldatro.crm.presenter.CrmContactSearchPresenter
import com.teldatro.model.crm.CrmContactInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment

@Suppress("OverridingDeprecatedMember")
class CrmContactSearchFragment() : BaseMvpBindingFragment<IFragmentCrmContactSearchView, CrmContactSearchPresenter, FragmentCrmBusinessCardSearchBinding>() {

    private lateinit var adapter: CrmContactInfoAdapter
    /**
     * Set only by the secondary constructor; with the no-argument constructor, any forwarded click
     * hits an uninitialized property.
     */
    private lateinit var callBack: ClickListener

    constructor(callBack: ClickListener) : this() {
        this.callBack = callBack
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initialize() {
        // A selection in the adapter is reported to the host as onDataChange with the chosen
        // contact.
        adapter = CrmContactInfoAdapter(mActivity, object : CrmContactInfoAdapter.ClickListener {
            override fun onSelectItem(item: CrmContactInfo) {
                callBack.onDataChange(item)
            }
        })
        binding.fragmentContactSearchList.layoutManager = LinearLayoutManager(mActivity)
        binding.fragmentContactSearchList.setHasFixedSize(true)
        binding.fragmentContactSearchList.adapter = adapter
        //没有数据的时候点在屏幕其他区域可以消失弹框
        binding.fragmentContactSearchListBg.setOnRetryClickListener {
            callBack.onDismiss()
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun createPresenter(): CrmContactSearchPresenter {
        return CrmContactSearchPresenter()
    }

    fun updateList(dataList: List<CrmContactInfo>) {
        // Empty results show the no-data message and leave the adapter's previous items in place.
        if (dataList.isEmpty()) {
            binding.fragmentContactSearchListBg.showRetryWithMsg(getString(R.string.no_search_device_data))
            return
        }
        binding.fragmentContactSearchListBg.showContent()
        adapter.refreshList(dataList)
    }

    fun reset() {
        // The placeholder is shown with no message, then the list is cleared and the adapter
        // notified so no stale rows remain.
        binding.fragmentContactSearchListBg.showRetryWithMsg("")
        adapter.clearList()
        adapter.notifyDataSetChanged()
    }

    /**
     * Callbacks the host implements; both are invoked only from the listeners set up in
     * initialize.
     */
    interface ClickListener {
        /**
         * 回调
         */
        fun onDataChange(item: CrmContactInfo)

        /**
         * 空白区域回调
         */
        fun onDismiss()
    }
}
