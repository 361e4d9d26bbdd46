/*
 * Lets the user move missions between a bound list and an available list for one device, then save
 * the bound set. The device arrives as JSON in the intent bundle and drives the header and every
 * presenter call. Two tabs choose between two pairs of presenter calls. Tab 0 loads bound missions
 * by MAC and then available missions by device id. Tab 1 loads device tasks and then new tasks by
 * device id and group id. Each available list is requested only from the bound list's success
 * callback, and tapping a row in either list moves it to the other.
 */
package com.teldatro.xinfa.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.model.xinfa.XinfaDeviceInfo
import com.teldatro.model.xinfa.XinfaMissionInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.xinfa.R
import com.teldatro.xinfa.adapter.XinfaMissionInfoListAdapter
import com.teldatro.xinfa.databinding.ActivityXinfaMissionListBinding
import com.teldatro.xinfa.iview.IXinfaMissionListView
import com.teldatro.xinfa.presenter.XinfaMissionListPresenter

class XinfaMissionListActivity : BaseMvpBindingActivity<IXinfaMissionListView, XinfaMissionListPresenter, ActivityXinfaMissionListBinding>(), IXinfaMissionListView {

    /**
     * Assigned in getIntentData; as a lateinit, reading it before then throws.
     */
    private lateinit var deviceInfo: XinfaDeviceInfo
    private lateinit var mAllAdapter: XinfaMissionInfoListAdapter
    private lateinit var mAdapter: XinfaMissionInfoListAdapter
    /**
     * Ids of every item loaded into the bound list, appended on each load and never cleared here.
     */
    private val sourceIds = mutableListOf<Int>()
    /**
     * Index of the current tab: 0 routes loading and saving to the mission endpoints, any other
     * value to the task endpoints.
     */
    private var selectPos: Int = 0

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSave.setOnClickListener {
            startDialog(getString(R.string.waitinging))
            val stringBuilder = StringBuilder()
            if (!ListUtils.isEmpty(mAdapter.list)) {
                for (item in mAdapter.list) {
                    // Each bound item contributes its id when positive, otherwise its missionId,
                    // plus a comma. Items (id 5) and (id 0, missionId 9) give "5,9,", and an empty
                    // list sends "".
                    stringBuilder.append(
                        if (item.id > 0)
                            item.id
                        else
                            item.missionId
                    ).append(",")
                }
            }
            // The endpoint matches the tab whose lists are shown, so saving goes back to the same
            // source.
            if (selectPos == 0) {
                presenter?.postBindMissionList(this, deviceInfo.id.toString(), stringBuilder.toString())
            } else {
                presenter?.deviceBindTasks(this, deviceInfo.id.toString(), stringBuilder.toString())
            }
        }
    }

    override fun initViews() {
        // Without this privilege the tabs are hidden, selectPos stays 0, and saving always uses
        // postBindMissionList.
        if (LoginUtils.isPrivileges("XINFA_TASK_MANAGEMENT")) {
            binding.ctlTabLayout.visibility = View.VISIBLE
        } else {
            binding.ctlTabLayout.visibility = View.GONE
        }
        //选项卡
        mTabs.add(TabEntity(getString(R.string.str_task_board_regular_title)))
        mTabs.add(TabEntity(getString(R.string.str_task_board_new_title)))
        // The order of the adds fixes the positions checked in onTabSelect and in the save
        // handler.
        binding.ctlTabLayout.setTabData(mTabs)
        //添加监听
        binding.ctlTabLayout.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                // Stored before reloading so a later save uses the endpoint that matches the lists
                // now shown.
                selectPos = position
                if (position == 0) {
                    presenter?.getMissionInfoList(this@XinfaMissionListActivity, deviceInfo.device_mac ?: "")
                } else {
                    presenter?.getTaskListByDeviceId(this@XinfaMissionListActivity, deviceInfo.id.toString())
                }
            }
            override fun onTabReselect(position: Int) {
            }
        })

        // Only the string "1" counts as online; any other value, null included, shows offline.
        if (deviceInfo.online_status == "1") {
            binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_1CBB61
                )
            )
            binding.tvStatus.text = getString(R.string.tuya_online)
        } else {
            binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FF1111
                )
            )
            binding.tvStatus.text = getString(R.string.tuya_offline)
        }
        binding.tvDeviceName.text = deviceInfo.device_name
        // The label adds the copy text, but tapping copies only the raw MAC.
        binding.tvMac.text = deviceInfo.device_mac + " " + getString(R.string.copy)
        binding.tvMac.setOnClickListener {
            ClipboardUtils.copyText(this, deviceInfo.device_mac)
            ToastUtil.showToast(
                this,
                getString(R.string.copy_success)
            )
        }
        binding.tvShopAddress.text = deviceInfo.dep_name

        mAdapter = XinfaMissionInfoListAdapter(this, object : XinfaMissionInfoListAdapter.CommentClick{
            override fun itemClick(model: XinfaMissionInfo, position: Int) {
                // Finds the tapped model by a positive id or a positive missionId; targetPos stays
                // 0 when nothing matches.
                var targetPos = 0
                for ((index, value) in mAdapter.list.withIndex()) {
                    if ((value.id > 0 && value.id == model.id) || (value.missionId > 0 && value.missionId == model.missionId)) {
                        targetPos = index
                        break
                    }
                }
                // Unbinding removes the row here and puts it at the top of the available list with
                // selected cleared.
                mAdapter.list.removeAt(targetPos)
                mAdapter.notifyItemRemoved(targetPos)
                model.selected = false
                mAllAdapter.list.add(0, model)
                mAllAdapter.notifyItemInserted(0)
            }
        })
        mAllAdapter = XinfaMissionInfoListAdapter(this, object : XinfaMissionInfoListAdapter.CommentClick{
            override fun itemClick(model: XinfaMissionInfo, position: Int) {
                // Same lookup as in the bound list, run against the available list.
                var targetPos = 0
                for ((index, value) in mAllAdapter.list.withIndex()) {
                    if ((value.id > 0 && value.id == model.id) || (value.missionId > 0 && value.missionId == model.missionId)) {
                        targetPos = index
                        break
                    }
                }
                mAllAdapter.list.removeAt(targetPos)
                mAllAdapter.notifyItemRemoved(targetPos)
                model.selected = true
                // Binding appends to the end of the bound list with selected set. When the list
                // then holds more than one row, the row that was last before the insert is rebound
                // too.
                mAdapter.list.add(model)
                mAdapter.notifyItemInserted(mAdapter.list.lastIndex)
                if (mAdapter.list.size > 1) {
                    mAdapter.notifyItemChanged(mAdapter.list.lastIndex - 1)
                }
            }
        })

        // The first recycler shows bound missions and the second shows available ones; both
        // adapters must exist before the first load, which starts on tab 0.
        binding.rcyUsedMission.layoutManager = LinearLayoutManager(mContext)
        binding.rcyUsedMission.adapter = mAdapter
        binding.rcyAvailableMission.layoutManager = LinearLayoutManager(mContext)
        binding.rcyAvailableMission.adapter = mAllAdapter

        //已选的
        presenter?.getMissionInfoList(this, deviceInfo.device_mac ?: "")
    }

    override fun getIntentData(intent: Bundle?) {
        // Reads the device JSON from the bundle, using "" when the key or the bundle is missing.
        deviceInfo = JSON.parseObject(intent?.getString("INTENT_KEY_STRING_DEVICE_INFO_JSON", "") ?: "", XinfaDeviceInfo::class.java)
    }

    override fun createPresenter(): XinfaMissionListPresenter {
        return XinfaMissionListPresenter()
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * Marks each item selected, records its id, shows the list (empty when null), and only then
     * asks for the available missions.
     */
    override fun getMissionListSuccess(data: List<XinfaMissionInfo>?) {
        data?.let {
            if (!ListUtils.isEmpty(data)) {
                for (item in data) {
                    item.selected = true
                    sourceIds.add(item.id)
                }
            }
        }
        mAdapter.refreshList(data ?: mutableListOf())
        //绑定数据完成后再获取新的列表
        presenter?.getAvailableMissionList(this, deviceInfo.id)
    }

    /**
     * Replaces the available list; null becomes an empty list.
     */
    override fun getAvailableMissionListSuccess(data: List<XinfaMissionInfo>?) {
        mAllAdapter.refreshList(data ?: mutableListOf())
    }

    /**
     * The result extra is named for mission names but carries the device MAC.
     */
    override fun bindMissionSuccess() {
        closeDialog()
        ToastUtil.showToast(
            this,
            getString(R.string.save_success)
        )
        val intent = Intent()
        intent.putExtra("INTENT_KEY_STRING_MISSION_NAME_LIST", deviceInfo.device_mac)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Closes the save dialog and shows the message.
     */
    override fun error(msg: String?) {
        closeDialog()
        ToastUtil.showToast(this, msg)
    }

    /**
     * Tab 1 counterpart of getAvailableMissionListSuccess.
     */
    override fun getNewTaskListSuccess(data: List<XinfaMissionInfo>?) {
        mAllAdapter.refreshList(data ?: mutableListOf())
    }

    /**
     * Tab 1 counterpart of getMissionListSuccess. It then requests new tasks with the cached
     * user's group id, or "" when that is null.
     */
    override fun getDeviceTaskInfoSuccess(data: List<XinfaMissionInfo>?) {
        data?.let {
            if (!ListUtils.isEmpty(data)) {
                for (item in data) {
                    item.selected = true
                    sourceIds.add(item.id)
                }
            }
        }
        mAdapter.refreshList(data ?: mutableListOf())
        //绑定数据完成后再获取新的列表
        presenter?.getNewTaskList(this, deviceInfo.id.toString(), getCachedUser().groupId ?: "")
    }

    //选项卡名称列表
    private val mTabs = arrayListOf<CustomTabEntity>()


}
