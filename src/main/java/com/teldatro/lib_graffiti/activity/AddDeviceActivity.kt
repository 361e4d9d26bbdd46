/*
 * Shows the device categories a user can add. On view setup it asks AddDevicePresenter for the
 * categories. getDeviceCategorySuccess ignores the data it receives and builds a fixed two-entry
 * list, a gateway of type 2 and an entry of type 3. It passes that list to initRvDeviceTypeList,
 * which wires a DeviceTypeAdapter and a linear layout into the RecyclerView. The back icon closes
 * the screen, and a failed request shows nothing.
 */
package com.teldatro.lib_graffiti.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_graffiti.Adapter.DeviceTypeAdapter
import com.teldatro.lib_graffiti.Presenter.AddDevicePresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.IAddDeviceView
import com.teldatro.lib_graffiti.databinding.ActivityAddDeviceBinding
import com.teldatro.lib_graffiti.model.bean.DeviceConnectBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity

class AddDeviceActivity :
    BaseMvpBindingActivity<IAddDeviceView, AddDevicePresenter, ActivityAddDeviceBinding>(),
    IAddDeviceView {

    /**
     * These three are assigned only inside initRvDeviceTypeList, so reading them before
     * getDeviceCategorySuccess runs throws UninitializedPropertyAccessException.
     */
    lateinit var rvDeviceType: RecyclerView
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var deviceTypeAdapter: DeviceTypeAdapter

    companion object {
        const val TUYA_WIFI: Int = 0
        const val TUYA_ZIGBEE: Int = 0
        const val TUYA_WIRED: Int = 0
        const val TUYA_BLUETOOTH: Int = 0
    }

    override fun createPresenter(): AddDevicePresenter {
        return AddDevicePresenter()
    }

    override fun initViews() {
        // This only starts the request; the list appears later, when getDeviceCategorySuccess is
        // called.
        presenter.getDeviceCategory()
        binding.ivHomeBack.setOnClickListener { finish() }
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * Each call creates a new layout manager and adapter, so a repeated success callback replaces
     * the shown list instead of appending to it.
     */
    fun initRvDeviceTypeList(deviceList: List<DeviceConnectBean>){
        rvDeviceType = binding.rvDeviceTypeList
        linearLayoutManager = LinearLayoutManager(this)
        deviceTypeAdapter = DeviceTypeAdapter(this)
        deviceTypeAdapter.addAll(deviceList)
        rvDeviceType.layoutManager = linearLayoutManager
        rvDeviceType.adapter = deviceTypeAdapter
    }

    override fun getDeviceCategorySuccess(deviceList: List<DeviceConnectBean>) {
        // 使用本地固定的设备列表展示，未使用 deviceList
        val deviceMockList = ArrayList<DeviceConnectBean>()
        val gateway = DeviceConnectBean().apply {
            type = 2
            list = mutableListOf(DeviceConnectBean.Infor().apply {
                objectName = mContext?.getString(R.string.graffiti_gateway)
                // getIdentifier looks the image up by name in the mipmap resources and returns 0
                // if none exists; the !! throws if mContext is null.
                iconResId = mContext?.resources?.getIdentifier("img_znwg", "mipmap", mContext?.packageName)!!
                // The gateway is flagged for both Zigbee and wired (1), while the type 3 entry
                // below has both flags at 0.
                abilityZigbee = 1
                abilityWired = 1
                type = 2
            })
        }
        val cyq = DeviceConnectBean().apply {
            type = 3
            list = mutableListOf(DeviceConnectBean.Infor().apply {
                objectName = mContext?.getString(R.string.graffiti_dlq)
                iconResId = mContext?.resources?.getIdentifier("img_zndlq", "mipmap", mContext?.packageName)!!
                abilityZigbee = 0
                abilityWired = 0
                type = 3
            })
        }
        deviceMockList.add(gateway)
        deviceMockList.add(cyq)

        initRvDeviceTypeList(deviceMockList)
    }

    override fun getDeviceCategoryFailed(msg: String) {
    }
}
