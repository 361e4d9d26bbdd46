/*
 * Shows the child devices of one gateway in a pull-to-refresh list, with counts of online and
 * total children. getIntentData stores the device info from the bundle, and initViews reads it for
 * the title and for the intents it starts. requestDataRefresh asks the presenter to load the
 * children. The presenter answers through loadDeviceDataSuccess or getStatusByIdSuccess, and each
 * one stops the refresh animation, switches the state view between empty and content, fills the
 * adapter and writes both counters.
 */
package com.teldatro.lib_graffiti.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_graffiti.Adapter.DeviceHomeStateAdapter
import com.teldatro.lib_graffiti.Presenter.ZigbeeHomePresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.IZigbeeHomeView
import com.teldatro.lib_graffiti.databinding.ActivityZigbeeHomeBinding
import com.teldatro.lib_graffiti.model.network.ZnwgChildDevice
import com.teldatro.lib_graffiti.model.network.toDeviceInfoList
import com.teldatro.manager.AutoFixLayoutManager
import com.teldatro.model.DeviceBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ZigbeeHomeActivity :BaseRefreshMvpActivity<IZigbeeHomeView, ZigbeeHomePresenter>(),IZigbeeHomeView {

    var deviceId :String? = ""
    var deviceInfor: DeviceBean.Infor? = null
    var deviceType:String ?= ""

    lateinit var smartRefreshLayout:SmartRefreshLayout
    lateinit var rvHomeChooseDeviceState: RecyclerView
    var deviceHomeStateAdapter: DeviceHomeStateAdapter?= null
    lateinit var autoFixLayoutManager: AutoFixLayoutManager

    lateinit var binding: ActivityZigbeeHomeBinding

    override fun provideViewBindingView(): View? {
        binding = ActivityZigbeeHomeBinding.inflate(layoutInflater);
        return  binding.root
    }
    override fun initViews() {
        super.initViews()
        smartRefreshLayout = binding.smartRefreshLayout
        mStateView.setEmptyResource(R.layout.item_no_device)
        smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        // The name is shown only if getIntentData has already set deviceInfor; otherwise the title
        // keeps its layout text.
        deviceInfor?.let {
            binding.tvHomeName.setText(it.categoryName)
        }
        rvHomeChooseDeviceState = binding.rvHomeChooseDeviceState
        rvHomeChooseDeviceState = binding.rvHomeChooseDeviceState
        binding.rlAddDevice.setOnClickListener {
            var intent: Intent = Intent(this, ZigbeeAddChildActivity::class.java)
            // The id goes in as null when deviceInfor is null.
            intent.putExtra("device_id",deviceInfor?.id)
            startActivity(intent)
        }

        initDialog()
        initRvHomeChooseDeviceState()
        initRefresh()
        binding.ivMoreInfo.setOnClickListener {
            val intent = Intent(this, DeviceDetailsActivity::class.java)
            val bundle = Bundle()
            // Uses the same "device_infor" key that getIntentData reads, so the details screen
            // gets the whole object in serialized form.
            bundle.putSerializable("device_infor",deviceInfor)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // A missing device or id falls back to id 0. The second argument is passed through
        // unchanged.
        presenter.loadDeviceData(deviceInfor?.id?:0,1)
    }
    override fun onResume() {
        super.onResume()
    }

    fun initDialog() {
        binding.ivHomeBack.setOnClickListener { finish() }
    }

    fun initRvHomeChooseDeviceState() {
        autoFixLayoutManager = AutoFixLayoutManager()
        autoFixLayoutManager.setAutoMeasureEnabled(true)
        deviceHomeStateAdapter = DeviceHomeStateAdapter(this)
        rvHomeChooseDeviceState.setLayoutManager(autoFixLayoutManager)
        rvHomeChooseDeviceState.setAdapter(deviceHomeStateAdapter)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun createPresenter(): ZigbeeHomePresenter {
        return ZigbeeHomePresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // A missing bundle or key leaves deviceInfor null, but a value of another type under this
        // key would throw on the cast.
        deviceInfor =  bundle?.getSerializable("device_infor") as DeviceBean.Infor?
        deviceType = bundle?.getString("device")
    }

    /**
     * The online count is worked out here from the list. For example, children with online values
     * 1, 0 and 1 show "2" as bound and "3" as total.
     */
    override fun loadDeviceDataSuccess(znwgChildList: List<ZnwgChildDevice>) {
        enableRefresh(true, false)
        setRefresh(false)

        var deviceNum = znwgChildList?.size ?: 0
        var count = 0
        znwgChildList?.forEach {
            if (it.online == 1){
                count++
            }
        }
        // The conversion runs even for an empty list, although only a non-empty result reaches the
        // adapter.
        val deviceInfoList = znwgChildList.toDeviceInfoList()
        if (znwgChildList != null) {
            if (znwgChildList.isEmpty()){
                // On an empty list the adapter is not updated, so its previous rows stay behind
                // the empty view.
                mStateView.showEmpty()
            }else{
                mStateView.showContent()
                deviceHomeStateAdapter?.updata(deviceInfoList)
            }

        }else{
            mStateView.showEmpty()
        }

         // The counters are written on every path, so an empty list shows "0" and "0".
         binding.tvHomeDeviceBindedNum.setText(""+count)
         binding.tvHomeDeviceNum.setText(""+deviceNum)
    }

    override fun loadDeviceDataFailed(errorMsg: String) {

    }

    /**
     * Unlike loadDeviceDataSuccess, the counts come from the presenter and are not worked out from
     * the list.
     */
    override fun getStatusByIdSuccess(deviceList: List<DeviceBean.Infor>, total: Int, onlineNum: Int) {
        enableRefresh(true, false)
        setRefresh(false)
        if (deviceList != null) {
            if (deviceList.isEmpty()){
                mStateView.showEmpty()
                // The empty branch writes the counts before its early return, so they stay in step
                // with the empty view.
                binding.tvHomeDeviceBindedNum.setText(""+onlineNum)
                binding.tvHomeDeviceNum.setText(""+total)
                return
            }else{
                mStateView.showContent()
                deviceHomeStateAdapter?.updata(deviceList)
            }
        }else{
            mStateView.showEmpty()
            return
        }

        binding.tvHomeDeviceBindedNum.setText(""+onlineNum)
        binding.tvHomeDeviceNum.setText(""+total)
    }

    override fun getStatusByIdFailed(errorMsg: String) {

    }

    override fun onRetry() {
        // Retry runs the same load as a pull-to-refresh.
        requestDataRefresh()
    }

}
