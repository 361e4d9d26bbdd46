/*
 * Lists a store's service periods in a RecyclerView. initViews builds the adapter over the
 * fragment's own services list, passing a cost-center privilege flag read from EasyDataStore.
 * updateServices then changes that same list in place and notifies the adapter.
 */
package com.teldatro.lib_store_home.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.ServicePeriodAdapter
import com.teldatro.lib_store_home.databinding.FragmentServicePeriodBinding
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.EasyDataStore

class ServicePeriodFragment : BaseChangeFragment {

    private var services: ArrayList<StoreDataModel.StoreServiceBean> = ArrayList()
    private var serviceAdapter: ServicePeriodAdapter? = null
    private var binding: FragmentServicePeriodBinding? = null
    /**
     * Stays 0 when the no-argument constructor is used.
     */
    private var shopId: Int = 0  //门店id

    constructor(): super()
    constructor(shopId: Int) {
        this.shopId = shopId
    }

    /**
     * 更新 服务期 数据
     */
    fun updateServices(services: List<StoreDataModel.StoreServiceBean>?){
        // The list is cleared even for null input, but the adapter is notified only when a new
        // list is given.
        this.services.clear()
        if (services != null) {
            this.services.addAll(services)
            // Before initViews the adapter is null, so the data waits in the list until the
            // adapter is built over it.
            serviceAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The view comes from the binding inflated in onCreateView rather than from this id.
     */
    override fun getLayoutId() = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflates only once and reuses the cached rootView afterwards.
        if(null == rootView){
            binding = FragmentServicePeriodBinding.inflate(inflater, container, false)
            rootView = binding?.root
        }
        return rootView
    }

    override fun initViews() {
        // Reads the flag with false as the default and hands it to the adapter.
        val isCostCenter = EasyDataStore.getData(requireContext(), "PRIVILEGE_COST_CENTER", false)
        serviceAdapter = ServicePeriodAdapter(context, isCostCenter, R.layout.item_service_period, services)
        binding?.rvService?.layoutManager = LinearLayoutManager(activity)
        binding?.rvService?.adapter = serviceAdapter
    }

    override fun addEvents() {}

    override fun handlerMessage(msg: Message?) {}

    override fun onRealPause() {}

    override fun onRealResume() {}
}
