/*
 * Displays business-card search results supplied from outside through updateList, switching its
 * placeholder view between a message and the list. Give-back taps from the adapter and taps on the
 * placeholder are passed to the ClickListener given to the constructor. initialize creates the
 * adapter, so updateList and reset must not be called before it.
 */
package com.teldatro.crm.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.BusinessCardAdapter
import com.teldatro.crm.databinding.FragmentCrmBusinessCardSearchBinding
import com.teldatro.crm.iview.IFragmentCrmBusinessCardSearchView
import com.teldatro.crm.presenter.CrmBusinessCardSearchPresenter
import com.teldatro.model.crm.CrmBusinessCardInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment

class CrmBusinessCardSearchFragment() : BaseMvpBindingFragment<IFragmentCrmBusinessCardSearchView, CrmBusinessCardSearchPresenter, FragmentCrmBusinessCardSearchBinding>() {
    private lateinit var adapter: BusinessCardAdapter
    /**
     * Set only by the secondary constructor; an instance built with the no-argument one has no
     * callback, and forwarding a click would fail on the uninitialized property.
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
        adapter = BusinessCardAdapter(mActivity, object : BusinessCardAdapter.ClickListener {
            override fun onGiveBack(item: CrmBusinessCardInfo) {
                callBack.onGiveBack(item)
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

    override fun createPresenter(): CrmBusinessCardSearchPresenter {
        return CrmBusinessCardSearchPresenter()
    }

    fun updateList(dataList: List<CrmBusinessCardInfo>) {
        // An empty result shows the no-data message and returns without touching the adapter, so
        // its previous items stay in it.
        if (dataList.isEmpty()) {
            binding.fragmentContactSearchListBg.showRetryWithMsg(getString(R.string.no_search_device_data))
            return
        }
        binding.fragmentContactSearchListBg.showContent()
        adapter.refreshList(dataList)
    }

    fun reset() {
        binding.fragmentContactSearchListBg.showRetryWithMsg("")
        // The list is emptied and the adapter notified so the RecyclerView drops its rows, leaving
        // the placeholder showing an empty message.
        adapter.clearList()
        adapter.notifyDataSetChanged()
    }

    /**
     * 点击名片回调接口
     */
    interface ClickListener {
        /**
         * 归还名片回调
         */
        fun onGiveBack(item: CrmBusinessCardInfo)

        /**
         * 空白区域回调
         */
        fun onDismiss()
    }

}
