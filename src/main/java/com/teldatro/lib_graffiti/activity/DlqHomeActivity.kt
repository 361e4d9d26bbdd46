/*
 * Shows the child devices of one parent device and its online and total counts. getIntentData
 * stores the parent from the extras. initViews then sets up the refresh header, the empty layout,
 * the back and details buttons and the list. requestDataRefresh asks the presenter to load
 * children by the parent id. The presenter answers through loadDeviceDataWithStats or
 * loadDeviceDataFailed, which end the refresh, switch the state view and fill the counters. The
 * adapter reads the parent back through the ParentDeviceInfoProvider getters.
 */
package com.teldatro.lib_graffiti.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_graffiti.Adapter.DlqHomeAdapter
import com.teldatro.lib_graffiti.Presenter.DlqHomePresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.IDlqHomeView
import com.teldatro.lib_graffiti.databinding.ActivityDlqHomeBinding
import com.teldatro.lib_graffiti.model.network.IotKkVo
import com.teldatro.manager.AutoFixLayoutManager
import com.teldatro.model.DeviceBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader

class DlqHomeActivity : BaseRefreshMvpActivity<IDlqHomeView?, DlqHomePresenter>(),
    IDlqHomeView, DlqHomeAdapter.ParentDeviceInfoProvider {

    lateinit var binding: ActivityDlqHomeBinding
    lateinit var autoFixLayoutManager: AutoFixLayoutManager
    lateinit var rvHomeChooseDeviceState: RecyclerView
    var deviceInfor: DeviceBean.Infor? = null
    var deviceType: String? = ""
    var deviceId: String? = ""
    lateinit var smartRefreshLayout: SmartRefreshLayout
    var dlqHomeAdapter: DlqHomeAdapter? = null

    // 实现接口方法，供 Adapter 调用
    override val parentDeviceStatusId: Int? get() {
        return deviceInfor?.id
    }

    // 实现接口方法，供 Adapter 调用
    override val parentDevice: DeviceBean.Infor? get() {
        return deviceInfor
    }

    override fun provideViewBindingView(): View {
        binding = ActivityDlqHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        smartRefreshLayout = binding.smartRefreshLayout

        mStateView.setEmptyResource(R.layout.item_no_device)
        smartRefreshLayout.setRefreshHeader(
            MaterialHeader(this).setShowBezierWave(false) as RefreshHeader
        )
        // 初始化父设备信息
        deviceInfor?.let {
            binding.tvHomeName.text = it.categoryName
        }
        rvHomeChooseDeviceState = binding.rvHomeChooseDeviceState
        rvHomeChooseDeviceState = binding.rvHomeChooseDeviceState // Initialize the property
        initDialog()
        initRvHomeChooseDeviceState()
        initRefresh()
        //点击更多数据，跳转设备详情
        binding.ivMoreInfo.setOnClickListener {
            // Opens the details screen for the same parent object, flagged with isParentDlq so
            // that screen can tell it came from here.
            val intent = Intent(this,DeviceDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("device_infor", deviceInfor)
            bundle.putBoolean("isParentDlq",true)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()

        // With no parent the request is made with id 0 rather than skipped.
        presenter.loadDeviceData(deviceInfor?.id ?: 0)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun addEvents() {
    }

    fun initDialog() {
        binding.ivHomeBack.setOnClickListener { finish() }
    }

    override fun dealClickAction(view: View) {
    }

    fun initRvHomeChooseDeviceState() {
        autoFixLayoutManager = AutoFixLayoutManager()
        autoFixLayoutManager!!.setAutoMeasureEnabled(true)
        // Passing this lets the adapter query the parent through the two provider getters.
        dlqHomeAdapter = DlqHomeAdapter(this)
        rvHomeChooseDeviceState.layoutManager = autoFixLayoutManager
        rvHomeChooseDeviceState.adapter = dlqHomeAdapter
    }

    override fun createPresenter(): DlqHomePresenter {
        return DlqHomePresenter()
    }

    override fun getIntentData(extras: Bundle?) {
        // Throws if the extras are null or "device_infor" is absent, because of the non-null cast;
        // "device" may be null.
        deviceInfor = extras!!.getSerializable("device_infor") as DeviceBean.Infor
        deviceType = extras.getString("device")
    }

    // ==================== IDlqHomeView 接口实现 ====================

    /**
     * 加载设备数据成功回调（基于IotKkVo）
     */
    override fun loadDeviceDataWithStats(
        dlqChildList: List<IotKkVo>,
        total: Int,
        onlineNum: Int
    ) {
        enableRefresh(true, false)
        setRefresh(false)
        // On an empty result the adapter is not updated, so it keeps its previous rows behind the
        // empty view.
        if (dlqChildList.isEmpty()) {
            mStateView.showEmpty()
        } else {
            mStateView.showContent()
            dlqHomeAdapter?.updata(dlqChildList)
        }
        
        // 使用从接口获取的实际统计数据
        binding.tvHomeDeviceBindedNum.text = onlineNum.toString()
        // The counters come straight from the callback; for example total 5 and onlineNum 3 show
        // "3" in the bound field and "5" in the device count.
        binding.tvHomeDeviceNum.text = total.toString()
    }

    /**
     * 加载设备数据失败回调
     */
    override fun loadDeviceDataFailed(error: String) {
        enableRefresh(true, false)
        setRefresh(false)
        mStateView.showEmpty()
        // Failure clears both counters to "0" so stale numbers from an earlier load are not shown.
        binding.tvHomeDeviceBindedNum.text = "0"
        binding.tvHomeDeviceNum.text = "0"
    }

    /**
     * 获取设备状态列表成功回调
     */
    override fun getStatusByIdSuccess(
        deviceList: List<DeviceBean.Infor>,
        total: Int,
        onlineNum: Int
    ) {
    }

    /**
     * 获取设备状态列表失败回调
     */
    override fun getStatusByIdFailed(error: String) {
        // Unlike loadDeviceDataFailed, this path leaves the counters unchanged.
        enableRefresh(true, false)
        setRefresh(false)
        mStateView.showEmpty()
    }

    /**
     * 加载设备数据成功回调
     */
    override fun loadDeviceDataSuccess(dlqChildList: List<IotKkVo>) {
    }

    override fun onRetry() {
        // Retry repeats the same load with the stored parent id.
        requestDataRefresh()
    }
}
