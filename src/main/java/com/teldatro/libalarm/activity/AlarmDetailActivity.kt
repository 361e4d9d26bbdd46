/*
 * Shows alarm records from the intent as full-width horizontal pages, starting at a given index,
 * and lets the user clear, forward or phone about the alarm in view. initViews reads the list that
 * addEvents fills from the intent; if addEvents has not run first, the list is empty and the
 * screen closes. A scroll listener keeps mPosition and mAlarmInfor on the settled page, and every
 * button, menu and playback action works on mAlarmInfor. Clearing and device lookups go to the
 * presenter, which answers through the IAlarmDetailView callbacks at the bottom. hasHandleAlarm
 * tracks whether any clear succeeded so going back can report RESULT_OK.
 */
package com.teldatro.libalarm.activity

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libalarm.R
import com.teldatro.libalarm.adapter.AlarmDetailAdapter
import com.teldatro.libalarm.databinding.ActivityAlarmDetailBinding
import com.teldatro.libalarm.iview.IAlarmDetailView
import com.teldatro.libalarm.presenter.AlarmDetailPresenter
import com.teldatro.model.ungroup.AlarmInfor
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DataUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.dialog.ListNoTitleDialog

import org.greenrobot.eventbus.EventBus

import java.util.Arrays

class AlarmDetailActivity : BaseMvpActivity<IAlarmDetailView, AlarmDetailPresenter>(), IAlarmDetailView {

    private lateinit var binding: ActivityAlarmDetailBinding

    /**
     * Page data; replaced by the intent's "list" extra in addEvents.
     */
    private var mAlarmInforList: MutableList<AlarmInfor> = ArrayList()
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var mCallDialog: ListNoTitleDialog

    private lateinit var adapter: AlarmDetailAdapter
    /**
     * Index of the page in view; starts from the "id" extra and is updated whenever scrolling
     * settles.
     */
    private var mPosition: Int = 0
    /**
     * Alarm on the current page, or null before initViews sets it.
     */
    private var mAlarmInfor: AlarmInfor? = null
    /**
     * Becomes true after any successful clear and stays true for the rest of this screen.
     */
    private var hasHandleAlarm = false
    /**
     * Alarm captured when the clear request is sent, so the success callback marks that alarm even
     * if the user has paged elsewhere meanwhile.
     */
    private var mHandlingAlarm: AlarmInfor? = null

    /**
     * Always returns true; the result is set to RESULT_OK only when at least one alarm was cleared
     * here.
     */
    override fun onNavigationClick(): Boolean {
        if (hasHandleAlarm) {
            setResult(Activity.RESULT_OK)
        }
        return true
    }

    override fun addContentView() {
        binding = ActivityAlarmDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
        // The "list" extra must be an ArrayList of AlarmInfor; "id" is the starting page index,
        // defaulting to 0.
        mAlarmInforList = intent.getSerializableExtra("list") as ArrayList<AlarmInfor>
        mPosition = intent.getIntExtra("id", 0)
        binding.alarmInforBtSave.setOnClickListener(this)
        binding.alarmInforBtForwarding.setOnClickListener(this)
        binding.alarmInfoCall.setOnClickListener(this)
    }

    override fun initViews() {
        // Closes before any view setup, since later steps index into the list.
        if (ListUtils.isEmpty(mAlarmInforList)) {
            finish()
            return
        }
        setTitle(R.string.give_an_alarm)
        // A horizontal layout together with the PagerSnapHelper below makes each alarm one page
        // that snaps into place.
        linearLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        binding.alarmDetailRecyclerview.layoutManager = linearLayoutManager
        binding.alarmDetailRecyclerview.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        // Both adapter callbacks route through getDeviceTodo; the flag tells getDeviceInfoSuccess
        // whether to open audio or video.
        adapter = AlarmDetailAdapter(this, object : AlarmDetailAdapter.IAlarmDetailActionCallback {
            override fun getDeviceInfor(deviceId: Int) {
                this@AlarmDetailActivity.getDeviceTodo(deviceId, false)
            }

            override fun getAudio(deviceId: Int) {
                this@AlarmDetailActivity.getDeviceTodo(deviceId, true)
            }
        })
        adapter.list = mAlarmInforList
        binding.alarmDetailRecyclerview.adapter = adapter
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.alarmDetailRecyclerview)
        mAlarmInfor = mAlarmInforList[mPosition]
        // Jumps without animation, so the opening page matches mPosition and mAlarmInfor.
        binding.alarmDetailRecyclerview.scrollToPosition(mPosition)
        binding.alarmDetailRecyclerview.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is SCROLL_STATE_IDLE; after a snap the first visible item is the whole
                // page in view. Swiping from page 2 to page 3 and releasing gives
                // findFirstVisibleItemPosition 3, so alarm 3 becomes current.
                if (newState == 0) {
                    try {
                        mPosition = linearLayoutManager.findFirstVisibleItemPosition()
                        mAlarmInfor = mAlarmInforList[mPosition]
                        // The clear button shows only while the alarm's handled value is 0.
                        if (mAlarmInfor!!.isHandled() == 0) {
                            binding.alarmInforBtSave.setVisibility(android.view.View.VISIBLE)
                        } else {
                            binding.alarmInforBtSave.setVisibility(android.view.View.GONE)
                        }
                    } catch (ex: Exception) {
                        // Any failure here, such as an index outside the list, is only printed and
                        // the previous alarm stays current.
                        ex.printStackTrace()
                    }

                }
            }
        })
        // Same rule for the opening page, since the scroll listener fires only after the user
        // scrolls.
        if (mAlarmInfor!!.isHandled() == 0) {
            binding.alarmInforBtSave.setVisibility(android.view.View.VISIBLE)
        } else {
            binding.alarmInforBtSave.setVisibility(android.view.View.GONE)
        }
        // In the isOpretail case the call button is hidden; otherwise its animation is configured
        // here, started in onResume and stopped in onPause.
        if (VersionUtil.getInstance(this)!!.isOpretail) {
            binding.alarmInfoCall.setVisibility(View.GONE)
        } else {
            binding.alarmInfoCall.setDuration(2000L)
            binding.alarmInfoCall.setSpeed(600)
            binding.alarmInfoCall.setText(getString(R.string.alarm_call))
            binding.alarmInfoCall.setCircleStyle(Paint.Style.FILL_AND_STROKE)
            binding.alarmInfoCall.setInterpolator(AccelerateInterpolator())
        }
    }

    override fun dealClickAction(v: View) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // Reuses the shared right-hand menu and relabels its commit item as a call action.
        menu.findItem(R.id.action_commit).setTitle(R.string.btn_call)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            if (mAlarmInfor != null) {
                // Dials the current alarm's department phone; a blank number shows a toast
                // instead.
                if (!StringUtils.isBlank(mAlarmInfor!!.getDepPhone())) {
                    DataUtils.takeCallAction(this, mAlarmInfor!!.getDepPhone())
                } else {
                    ToastUtil.showToast(this, R.string.no_shopowner_number)
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        binding.alarmInfoCall.start()
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun createPresenter(): AlarmDetailPresenter {
        return AlarmDetailPresenter()
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun handlerLocalMessage(message: Message?) {
    }

    override fun onPause() {
        super.onPause()
        binding.alarmInfoCall.stopImmediately()
    }

    override fun onClick(view: View) {
        // Each branch first drops repeated clicks via isFastRepeatClick(600).
        if (view.id == com.teldatro.libalarm.R.id.alarm_infor_bt_save) {
            // 消除警报
            if (CommonUtils.isFastRepeatClick(600)) {
                return
            }
            // Clearing needs the ALARM_DEL privilege; without it only a toast appears.
            if (!LoginUtils.isPrivileges("ALARM_DEL")) {
                com.teldatro.utils.CommonUtils.showToast(mContext, mContext.getString(com.teldatro.libalarm.R.string.privileges_none))
                return
            }
            if (mAlarmInfor != null) {
                // Remember which alarm is being cleared before the asynchronous request.
                mHandlingAlarm = mAlarmInfor
                presenter.handleAlarm(this, this, mAlarmInfor!!.getId().toString(), false)
            }
        } else if (view.id == com.teldatro.libalarm.R.id.alarm_infor_bt_forwarding) {
            // 报警转发问题
            if (CommonUtils.isFastRepeatClick(600)) {
                return
            }
            presenter.sendToProblem(this, mAlarmInfor)
        } else if (view.id == com.teldatro.libalarm.R.id.alarm_info_call) {
            // 电话
            if (CommonUtils.isFastRepeatClick(600)) {
                return
            }
            showBottomDialog()
        }
    }

    private fun getDeviceTodo(deviceId: Int, isAudio: Boolean) {
        // Only ids of 0 or more are looked up; -1, for example, shows the no-device snackbar.
        if (deviceId > -1) {
            presenter.getDeviceInfo(this, this, deviceId.toString(), isAudio)
        } else {
            SnackbarUtils.showCommit(mToolbar, R.string.no_device_info)
        }
    }

    private fun showBottomDialog() {
        // Rows come from alarm_call_array; the click handler maps positions 0 to 2 to fixed
        // numbers and 3 to the insurance phone, so the rows are expected in that order.
        val number_arrays = resources.getStringArray(R.array.alarm_call_array)
        val phones = ArrayList(Arrays.asList(*number_arrays))
        val insurancePhone = CompanyConfigUtils.getInsurancePhone(this)
        if (!StringUtils.isBlank(insurancePhone)) {
            // The row text carries a label and spacing, but dialling uses insurancePhone itself,
            // not the row text.
            phones.add(getString(R.string.insurance) + "      " + insurancePhone)
        }
        mCallDialog = ListNoTitleDialog(this, phones)
        mCallDialog.setListDialogItemListener(object : ListNoTitleDialog.ListDialogItemListener {
            override fun onItemClick(position: Int) {
                // Any position not matched below keeps the empty number and leads to the toast.
                var phoneNumber = ""
                when (position) {
                    0//110
                    -> phoneNumber = "110"
                    1//119
                    -> phoneNumber = "119"
                    2//120
                    -> phoneNumber = "120"
                    3//插入的电话
                    -> phoneNumber = insurancePhone ?: ""
                }
                if (!StringUtils.isBlank(phoneNumber)) {
                    DataUtils.takeCallAction(this@AlarmDetailActivity, phoneNumber)
                } else {
                    ToastUtil.showToast(this@AlarmDetailActivity, R.string.no_shopowner_number)
                }
            }

        })
        mCallDialog.showAtLocation()
    }

    override fun getDeviceInfoError(errorMsg: String?) {
        SnackbarUtils.showCommit(mToolbar, R.string.no_access_device_information)
    }

    override fun getDeviceInfoSuccess(device: Device?, isAudio: Boolean) {
        if (device != null) {
            if (isAudio) {
                // For audio the device's audioCallEnable must be exactly 1; null or any other
                // value shows the unsupported snackbar and stops.
                if (device.audioCallEnable == null || device.audioCallEnable != 1) {
                    SnackbarUtils.showCommit(mToolbar, R.string.audio_device_unsupport)
                    return
                }
            }
            // Playback uses mAlarmInfor as it is when the reply arrives.
            presenter.gotoPlayVideo(this, mAlarmInfor!!, device, isAudio, "2", mAlarmInfor!!.getCreateTimeStr())
        } else {
            SnackbarUtils.showCommit(mToolbar, R.string.no_access_device_information)
        }
    }

    override fun handleAlarmError(errorMsg: String?) {
        SnackbarUtils.showCommit(mToolbar, errorMsg)
    }

    override fun handleAlarmSuccess() {
        hasHandleAlarm = true
        ToastUtil.showToast(getApplicationContext(), R.string.already_eliminate_police)
        // Marks the stored alarm handled locally, so when the user scrolls back to it the listener
        // hides its clear button without a reload.
        mHandlingAlarm?.setHandled(1)
        // Compares by reference: the button is hidden now only if the cleared alarm is still the
        // one on screen.
        if (mHandlingAlarm === mAlarmInfor) {
            binding.alarmInforBtSave.setVisibility(android.view.View.GONE)
        }
        // Notifies event-bus subscribers after a successful clear.
        EventBus.getDefault().post(WdzReadMsgEvent())
    }
}
