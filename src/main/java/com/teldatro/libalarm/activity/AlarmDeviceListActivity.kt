/*
 * Shows the alarm settings for each device of one department, and lets the user switch the whole
 * department or a single device on or off. The department comes from the intent bundle under
 * "tab_message". AlarmDevicesPresenter loads device statuses and toggles the department, and its
 * replies arrive in the view callbacks. Those callbacks post codes to mHandler, and
 * handlerLocalMessage then drives the state view. setDataList counts the devices off the main
 * thread and fills the adapter. A second, hand-attached AlarmBaseDevicePresenter toggles single
 * devices. The toolbar switch mirrors depStatus and stays disabled until a list has been shown.
 */
package com.teldatro.libalarm.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.framework.network.NetUtils
import com.teldatro.libalarm.R
import com.teldatro.libalarm.adapter.AlarmDevicesAdapter
import com.teldatro.libalarm.callback.IOnItemCheckedCallback
import com.teldatro.libalarm.databinding.ActivityAlarmDeviceListBinding
import com.teldatro.libalarm.iview.IAlarmBaseDeviceView
import com.teldatro.libalarm.iview.IAlarmDevicesView
import com.teldatro.libalarm.presenter.AlarmBaseDevicePresenter
import com.teldatro.libalarm.presenter.AlarmDevicesPresenter
import com.teldatro.model.alarm.AlarmDepDevice
import com.teldatro.model.alarm.AlarmDepInfo
import com.teldatro.model.alarm.AlarmDeviceResult
import com.teldatro.model.alarm.AlarmDeviceStatus
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

/**
 * <p>设备安防设置列表</p>
 */
class AlarmDeviceListActivity : BaseMvpActivity<IAlarmDevicesView, AlarmDevicesPresenter>(),
    IAlarmDevicesView, IAlarmBaseDeviceView {
    /**
     * Assigned only in onCreateOptionsMenu, so every callback that touches it relies on the
     * options menu already existing.
     */
    private lateinit var mSwitchBtn: SwitchCompat
    /**
     * Set in getIntentData and replaced by the result of request 201; its depStatus (1 on, 0 off)
     * decides the switch state and is changed locally after toggles.
     */
    private var mAlarmDepInfo: AlarmDepInfo? = null
    private lateinit var adapter: AlarmDevicesAdapter
    /**
     * Number of devices with a non-blank alertType, recomputed from zero in setDataList.
     */
    private var allDeviceNum = 0
    /**
     * Devices with a non-blank alertType and status 1; single-device toggles move it up or down,
     * and reaching 0 or below marks the department off.
     */
    private var selectDeviceNum = 0
    private var mDataList: MutableList<AlarmDepDevice> = ArrayList()
    /**
     * Handles single-device toggles. It is separate from the presenter returned by
     * createPresenter, so it is created and attached in initViews and detached in onDestroy.
     */
    private lateinit var mDevicePresenter: AlarmBaseDevicePresenter<MvpView>

    private lateinit var binding: ActivityAlarmDeviceListBinding

    override fun onNavigationClick(): Boolean {
        // Hands the possibly updated department back under "data" so the caller sees status
        // changes made here.
        val it = Intent().apply {
            putExtra("data", mAlarmDepInfo as Serializable)
        }
        setResult(RESULT_OK, it)
        return true
    }

    override fun onNetDisconnected() {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun addContentView() {
        binding = ActivityAlarmDeviceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun handlerLocalMessage(msg: Message?) {
        try {
            // 4096: device list loaded, 4105: loading failed
            when (msg?.what) {
                // A non-empty list goes through setDataList; an empty one shows the "none" message
                // instead.
                4096 -> if (!ListUtils.isEmpty(mDataList)) {
                    setDataList()
                } else {
                    binding.alarmDeviceListStateview.showEmptyWithMsg(R.string.shop_search_none)
                }

                4105 -> binding.alarmDeviceListStateview.showRetry()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews() {
        // The context and view must be set before openOrOffOneDevice is called from the row
        // callback.
        mDevicePresenter = AlarmBaseDevicePresenter()
        mDevicePresenter.setContext(this)
        mDevicePresenter.attachView(this)
        val mLayoutManager = LinearLayoutManager(this)
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.alarmDeviceListRecyclerview.layoutManager = mLayoutManager
        binding.alarmDeviceListRecyclerview.addItemDecoration(itemDecoration)
        binding.alarmDeviceListRecyclerview.setHasFixedSize(true)
        binding.alarmDeviceListRecyclerview.itemAnimator = DefaultItemAnimator()
        adapter =
            AlarmDevicesAdapter(this, object : IOnItemCheckedCallback {
                override fun onItemChecked(
                    view: View,
                    position: Int,
                    alertType: String,
                    isCheck: Boolean
                ) {
                    // Only the last tapped row is remembered, and the reply callbacks use it to
                    // update that row.
                    mPosition = position
                    // Sends 1 to turn the row's alert type on and 0 to turn it off; the reply
                    // comes back in openOrOffOneDeviceSuccess or openOrOffOneDeviceError.
                    mDevicePresenter.openOrOffOneDevice(
                        this@AlarmDeviceListActivity,
                        this@AlarmDeviceListActivity,
                        alertType,
                        if (isCheck) 1 else 0
                    )
                }
            })
        binding.alarmDeviceListRecyclerview.adapter = adapter
        binding.alarmDeviceListStateview.setLoadingResource(R.layout.view_loading)
        // The loading view stays until handlerLocalMessage receives 4096 or 4105.
        binding.alarmDeviceListStateview.showLoadingWithMsg(R.string.store_info_reading)
        // Without a department no request is sent, and the empty state is shown at once.
        if (null != mAlarmDepInfo) {
            presenter!!.getAllDeviceStatusByDepIdNew(
                this@AlarmDeviceListActivity,
                mAlarmDepInfo?.depId
            )
        } else {
            binding.alarmDeviceListStateview.showEmptyWithMsg(R.string.shop_search_none)
        }
        binding.alarmDeviceListQuickSetting.setOnClickListener(View.OnClickListener {
            // Ignores a click that comes within 600 ms of the previous one.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@OnClickListener
            }
            val intent = Intent(this@AlarmDeviceListActivity, AlarmSettingDetailActivity::class.java)
            val bundle = Bundle().apply {
                putSerializable("tab_message", mAlarmDepInfo)
            }
            intent.putExtras(bundle)
            // Request code 201 is matched in onActivityResult to reload with the edited
            // department.
            startActivityForResult(intent, 201)
        })
    }

    override fun addEvents() {}
    override fun onClick(v: View) {}
    override fun dealClickAction(v: View) {}
    override fun createPresenter(): AlarmDevicesPresenter = AlarmDevicesPresenter()

    override fun getIntentData(bundle: Bundle) {
        mAlarmDepInfo = bundle.getSerializable("tab_message") as AlarmDepInfo
        val title =  mAlarmDepInfo?.depName
        if (!TextUtils.isEmpty(title)) {
            setTitle(title)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mDevicePresenter.detachView()
        mDevicePresenter.destroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_switch, menu)
        val menuItem = menu.findItem(R.id.action_switch)
        mSwitchBtn = menuItem.actionView as SwitchCompat
        try {
            // Disabled until setDataList has shown a list, so the department toggle cannot be sent
            // before the devices are loaded.
            mSwitchBtn.isEnabled = false
            if (mAlarmDepInfo != null) {
                mSwitchBtn.isChecked = mAlarmDepInfo?.depStatus == 1
                mSwitchBtn.setOnClickListener {
                    if (CommonUtils.isFastRepeatClick(600)) {
                        return@setOnClickListener
                    }
                    // The click has already flipped isChecked, so the value sent is the new wanted
                    // state: tapping an unchecked switch sends 1.
                    presenter.alarmOpenOrOffDep(
                        this@AlarmDeviceListActivity,
                        this@AlarmDeviceListActivity, mAlarmDepInfo?.depId,
                        if (mSwitchBtn.isChecked) 1 else 0
                    )
                }
            } else {
                mSwitchBtn.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                201 -> if (data != null) {
                    try {
                        mAlarmDepInfo =
                            data.getSerializableExtra("data") as AlarmDepInfo
                        // The detail screen may have changed depStatus, so the switch is resynced
                        // before the list reloads.
                        mSwitchBtn.isChecked = mAlarmDepInfo?.depStatus == 1
                        binding.alarmDeviceListStateview.showLoadingWithMsg(R.string.store_info_reading)
                        if (null != mAlarmDepInfo) {
                            presenter.getAllDeviceStatusByDepIdNew(
                                this@AlarmDeviceListActivity,
                                mAlarmDepInfo?.depId
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If reading the result throws, the spinner is replaced by whatever
                        // content is already there.
                        binding.alarmDeviceListStateview.showContent()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * 公共API返回回调
     */
    override fun getDevicesAlarmError(errorMsg: String?) {
        // Posts 4105 so the handler shows the retry view.
        mHandler.sendEmptyMessage(4105)
    }

    override fun getDevicesAlarmSuccess(dataList: List<AlarmDepDevice>?) {
        mDataList.clear()
        // The returned list becomes mDataList; the adapter is filled later, on the handler message
        // 4096.
        mDataList = dataList as MutableList<AlarmDepDevice>
        mHandler.sendEmptyMessage(4096)
    }

    override fun openOrOffDepError(isOpen: Boolean, errorMsg: String?) {
        SnackbarUtils.showCommit(mToolbar, if (isOpen) R.string.alarm_open_failed else R.string.alarm_close_failed)
        // Puts the switch back to its state before the attempt: a failed open leaves it unchecked.
        mSwitchBtn.isChecked = !isOpen
    }

    override fun openOrOffDepSuccess(isOpen: Boolean, dataList: List<AlarmDeviceStatus>?) {
        SnackbarUtils.showCommit(mToolbar, if (isOpen) R.string.alarm_open_success else R.string.alarm_close_success)
        // Reloads the list after a department toggle so each row shows its new device status.
        binding.alarmDeviceListStateview.showLoadingWithMsg(R.string.store_info_reading)
        if (null != mAlarmDepInfo) {
            presenter.getAllDeviceStatusByDepIdNew(
                this@AlarmDeviceListActivity,
                mAlarmDepInfo!!.depId
            )
        }
        // Keeps the switch and the local depStatus in step with the confirmed result.
        if (isOpen) {
            mSwitchBtn.isChecked = true
            mAlarmDepInfo?.depStatus = 1
        } else {
            mSwitchBtn.isChecked = false
            mAlarmDepInfo?.depStatus = 0
        }
    }

    override fun openOrOffOneDeviceError(isOpen: Boolean, errorMsg: String?) {
        SnackbarUtils.showCommit(mToolbar, if (isOpen) R.string.alarm_open_failed else R.string.alarm_close_failed)
        // Redraws the row from its stored status, which did not change, so the tapped control
        // returns to its previous state.
        adapter.toNotifyItemChanged(mPosition)
    }

    override fun openOrOffOneDeviceSuccess(isOpen: Boolean, data: AlarmDeviceResult?) {
        SnackbarUtils.showCommit(mToolbar, if (isOpen) R.string.alarm_open_success else R.string.alarm_close_success)
        try {
            if (isOpen) {
                // Turning any device on while the department is off (depStatus 0) marks the
                // department on.
                selectDeviceNum++
                if (mAlarmDepInfo != null && mAlarmDepInfo?.depStatus == 0) {
                    mAlarmDepInfo?.depStatus = 1
                    mSwitchBtn.isChecked = true
                }
            } else {
                // Example: with 2 devices on, turning one off leaves 1 and the switch stays on;
                // turning the second off gives 0, and the department becomes off.
                --selectDeviceNum
                if (selectDeviceNum <= 0) {
                    mAlarmDepInfo?.depStatus = 0
                    mSwitchBtn.isChecked = false
                }
            }

            // A value of -1 means no row has been tapped yet.
            if (mPosition > -1) {
                val cdDevice = adapter.getItem(mPosition)
                // Updates the stored status so the redrawn row shows the confirmed state.
                cdDevice?.status = if (isOpen) 1 else 0
                adapter.toNotifyItemChanged(mPosition)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var mPosition = -1
    /**
     * 设置数据
     */
    private fun setDataList() {
        // The counters are reset so that a reload does not add to the totals from an earlier list.
        allDeviceNum = 0
        selectDeviceNum = 0
        // Counting runs on the computation scheduler; the adapter update is observed on the main
        // thread.
        Flowable.just(mDataList).subscribeOn(Schedulers.computation())
            .doOnNext { list: List<AlarmDepDevice> ->
                for (device in list) {
                    // Devices with a blank alertType are not counted. Example: statuses 1, 0, 1
                    // with alert types plus one status-1 device without one give allDeviceNum 3
                    // and selectDeviceNum 2.
                    if (!StringUtils.isBlank(device.alertType)) {
                        allDeviceNum++
                        if (device.status == 1) {
                            selectDeviceNum++
                        }
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    binding.alarmDeviceListStateview.showContent()
                    adapter.clearList()
                    // The adapter receives the same list instance as mDataList.
                    adapter.list = mDataList
                    adapter.notifyDataSetChanged()

                    // Enables the department switch once a list has been shown.
                    mSwitchBtn.isEnabled = true
                },
            )
    }
}
