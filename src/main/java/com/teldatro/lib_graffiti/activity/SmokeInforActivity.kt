/*
 * Shows a device's battery level and a paged list of its records, fetched through
 * SmokeInforPresenter, which calls back into the ISmokeInforView methods here. Intent extras
 * supply the device. initViews wires the views, requests the status once and sets up the list, and
 * each onResume reloads page one. pageNumber is the shared paging state: refresh resets it,
 * loadMoreData advances it, and a failed page load steps it back.
 */
package com.teldatro.lib_graffiti.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_graffiti.Adapter.SmokeDateAdapter
import com.teldatro.lib_graffiti.Constant
import com.teldatro.lib_graffiti.Presenter.SmokeInforPresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.ISmokeInforView
import com.teldatro.lib_graffiti.databinding.ActivitySmokeInforBinding
import com.teldatro.lib_graffiti.model.bean.DeviceDateBean
import com.teldatro.model.DeviceBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.SharedPreferencesUtils

class SmokeInforActivity: BaseRefreshMvpActivity<ISmokeInforView, SmokeInforPresenter>(),
    ISmokeInforView {

    /**
     * Assigned in provideViewBindingView; being lateinit, it must be set before initViews reads
     * any view from it.
     */
    lateinit var binding: ActivitySmokeInforBinding
    /**
     * Read from shared preferences in initDate and passed to every page request; it stays 0 until
     * initDate runs.
     */
    var id:Int=0
    lateinit var smokeDateAdapter: SmokeDateAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    private val pageSize = 10
    /**
     * Page index starting at 1, sent together with pageSize to getPage.
     */
    private var pageNumber = 1
    lateinit var rlNoneDevice: RelativeLayout
    lateinit var rvSmokeDateList: RecyclerView

    override fun provideViewBindingView() : View {
        binding = ActivitySmokeInforBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter() : SmokeInforPresenter {
        return SmokeInforPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // Both extras are optional; a missing bundle leaves deviceInfor null, which skips the
        // title, the status request and the device details in the detail extras.
        deviceInfor = bundle?.getSerializable("device_infor") as DeviceBean.Infor?
        deviceType = bundle?.getString("device")
    }

    override fun initViews() {
        super.initViews()
        rvSmokeDateList = binding.rvSmokeDateList
        deviceInfor?.let { binding.tvTitle.text = it.categoryName }
        rlNoneDevice = binding.rlNoneDevice
        binding.ivHomeBack.setOnClickListener {
            finish()
        }
        // Forwards the same two extras under the same keys that getIntentData reads.
        binding.ivHomeDeviceDetail.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("device_infor",deviceInfor)
            bundle.putString("device", deviceType)
            readyGo(DeviceDetailsActivity::class.java, bundle)
        }
        initDate()
        initRvSmokeDateList()
        initRefresh()
    }

    var deviceInfor: DeviceBean.Infor? = null
    var deviceType: String? = ""

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page one each time the screen comes to the foreground, including the first
        // start after initViews.
        requestDataRefresh()
    }

    fun initRvSmokeDateList(){
        linearLayoutManager = LinearLayoutManager(this)
        smokeDateAdapter = SmokeDateAdapter(this)
        rvSmokeDateList.layoutManager = linearLayoutManager
        rvSmokeDateList.adapter = smokeDateAdapter
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        presenter.getPage(id,pageNumber, pageSize)
    }

    override fun loadMoreData() {
        // Advanced before the request; getPageByIdFailed steps it back if this page fails.
        pageNumber++
        presenter.getPage(id,pageNumber, pageSize)
    }

    fun initDate(){
        // Falls back to 0 when no "id" is stored; the cast expects getParam to return an Int.
        id = SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)?.getParam(this, "id", 0) as Int
        deviceInfor?.deviceId?.let { presenter.getStatusById(it) }
    }

    override fun getStatusByIdSuccess(smokeSensorState: String, batteryPercentage: Long, batteryState: String) {
        // Only the three known states change the icon and text; any other value leaves them as
        // they were.
        when(batteryState){
            "high"->{
                binding.ivPower.setBackground(ContextCompat.getDrawable(this,R.mipmap.ico_high))
                binding.tvPower.text = resources.getString(R.string.tuya_high_power)
            }
            "middle"->{
                binding.ivPower.setBackground(ContextCompat.getDrawable(this,R.mipmap.ico_medium))
                binding.tvPower.text = resources.getString(R.string.tuya_mid_power)
            }
            "low"->{
                binding.ivPower.setBackground(ContextCompat.getDrawable(this,R.mipmap.ico_low))
                binding.tvPower.text = resources.getString(R.string.tuya_lower_power)
            }
            else -> {}
        }
    }

    override fun getStatusByIdFailed(msg: String) {
    }

    override fun getPageByIdSuccess(deviceBean: DeviceDateBean) {
        enableRefresh(false, true)
        setRefresh(false)
        mStateView.showContent()
        deviceBean?.let {
            val list = it.list
            // Only a non-null empty list returns early, leaving the no-data layout, the list
            // visibility and the adapter as they were.
            if(list != null && list.size == 0){
                return
            }

            rlNoneDevice.visibility = View.GONE
            rvSmokeDateList.visibility = View.VISIBLE

            smokeDateAdapter.updata(it.list)
        }
    }

    override fun getPageByIdFailed(msg: String) {
        // Undoes the increment from loadMoreData. For example, if page 3 fails, the index goes
        // back to 2, so the next load-more asks for 3 again. Page 1 is never lowered.
        if (pageNumber > 1) {
            pageNumber--
        }
        enableRefresh(false, true)
        setRefresh(false)
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onRetry() {
        // Retry restarts at page one rather than repeating the failed page.
        requestDataRefresh()
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
