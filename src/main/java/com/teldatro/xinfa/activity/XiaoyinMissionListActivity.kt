/*
 * Shows a header with one device's details and a tab strip over a pager of mission-manage
 * fragments, then saves the mission list of the selected tab. The device comes in as JSON through
 * the intent bundle and must be parsed before the views are built, since both the header and the
 * fragments read it. curTab and mAdapter track which tab is selected and whose list is saved. A
 * tab switch asks for confirmation when the current fragment has unsaved edits. Save sends the ids
 * to the presenter, and the presenter calls back with the result; on success the mission names are
 * returned to the caller.
 */
package com.teldatro.xinfa.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.fastjson.JSON
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.model.xinfa.XiaoyinMissionInfo
import com.teldatro.model.xinfa.XinfaDeviceInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.xinfa.R
import com.teldatro.xinfa.adapter.XiaoyinMissionInfoListAdapter
import com.teldatro.xinfa.databinding.ActivityXiaoyinMissionListBinding
import com.teldatro.xinfa.fragment.XiaoYinMissionManageFragment
import com.teldatro.xinfa.iview.IXiaoyinMissionListView
import com.teldatro.xinfa.presenter.XiaoyinMissionListPresenter

class XiaoyinMissionListActivity :
    BaseMvpBindingActivity<IXiaoyinMissionListView, XiaoyinMissionListPresenter, ActivityXiaoyinMissionListBinding>(),
    IXiaoyinMissionListView {

    /**
     * Pages of the pager, in tab order; the pager adapter's getCount and getItem read straight
     * from this list.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabs = ArrayList<CustomTabEntity>()
    /**
     * Tab titles, replaced by a string array when the second fragment is added; one tab entity is
     * built from each entry.
     */
    private lateinit var titles: Array<String>

    private lateinit var deviceInfo: XinfaDeviceInfo

    /**
     * Index of the tab that is shown and whose data is saved; it only changes once a switch is
     * confirmed or needs no confirmation.
     */
    private var curTab: Int = 0

    /**
     * Adapter of the selected tab's fragment; both the save click and bindMissionSuccess read its
     * list.
     */
    private lateinit var mAdapter: XiaoyinMissionInfoListAdapter

    private lateinit var normalMissionFragment: XiaoYinMissionManageFragment
    private lateinit var newMissionFragment: XiaoYinMissionManageFragment

    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvSave.setOnClickListener {
            startDialog(getString(R.string.waitinging))
            // other tabs already set mAdapter when they were selected
            when (curTab) {
                // The first tab's adapter is read again on each save, since mAdapter is only
                // assigned when a tab is selected and would otherwise still be unset.
                0 -> {
                    mAdapter = normalMissionFragment.mAdapter
                }
            }
            var ids = ""
            if (!ListUtils.isEmpty(mAdapter.list)) {
                val builder = StringBuilder()
                for (info in mAdapter.list) {
                    builder.append(info.id).append(",")
                }
                // Drops the trailing comma, e.g. ids 3 and 7 build "3,7," and send "3,7"; an empty
                // list leaves ids as "".
                ids = builder.substring(0, builder.lastIndex)
            }
            when (curTab) {
                0 -> {
                    // Tab 0 uses the bind call, while tabs 1 and 2 share the new-mission call;
                    // both pass the device id as a string.
                    presenter?.postBindMissionList(this, deviceInfo.id.toString(), ids)
                }
                1 -> {
                    presenter?.getBindXiaoyinNewMissionList(this, deviceInfo.id.toString(), ids)
                }
                2 -> {
                    presenter?.getBindXiaoyinNewMissionList(this, deviceInfo.id.toString(), ids)
                }
            }
        }
    }

    override fun initViews() {
        // Only the status "1" counts as online (green text); any other value, null included, shows
        // offline in red.
        if (deviceInfo.online_status == "1") {
            binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1CBB61))
            binding.tvStatus.setText(getString(R.string.tuya_online))
        } else {
            binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))
            binding.tvStatus.setText(getString(R.string.tuya_offline))
        }
        binding.tvDeviceName.setText(deviceInfo.device_name)
        // An empty version string shows as "--".
        binding.tvVersion.setText(getString(R.string.version_str, if (StringUtils.isEmpty(deviceInfo.device_version)) "--" else deviceInfo.device_version))
        binding.tvMac.setText(deviceInfo.serialnumber + " " + getString(R.string.copy))

        binding.tvMac.setOnClickListener {
            ClipboardUtils.copyText(this@XiaoyinMissionListActivity, deviceInfo.serialnumber)
            ToastUtil.showToast(this, getString(R.string.copy_success))
        }
        binding.tvShopAddress.setText(deviceInfo.dep_name)

        initFragments()
    }

    private fun initFragments() {
        normalMissionFragment = XiaoYinMissionManageFragment(deviceInfo, 0)
        fragments.add(normalMissionFragment)
        titles = arrayOf(getString(R.string.xinfa_normal_task))

        if (LoginUtils.isPrivileges("XIAOYIN_MANAGE_TASK_MANAGE")) {
            // All non-digits are stripped before comparing, so "V4.1.0" becomes 410 and passes,
            // while "4.0.8" becomes 408 and does not. Both this check and the privilege check must
            // pass before the second fragment and the string-array titles are added.
            if (!StringUtils.isEmpty(deviceInfo.device_version) && deviceInfo.device_version!!.replace("[^0-9]".toRegex(), "").toInt() > 408) {
                newMissionFragment = XiaoYinMissionManageFragment(deviceInfo, 2)
                fragments.add(newMissionFragment)
                titles = resources.getStringArray(R.array.xiaoyin_mission_type_tab_title)
            }
        }

        for (str in titles) {
            tabs.add(TabEntity(str))
        }

        binding.tabLayoutType.setTabData(tabs)
        binding.tabLayoutType.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Leaving a tab with unsaved edits needs confirmation. Cancel puts the tab strip
                // back on curTab. Confirm moves the pager and picks up the new tab's adapter, just
                // like the branch with no edits.
                if (checkDataHasChange()) {
                    val dialog = SweetAlertDialog(this@XiaoyinMissionListActivity, 3)
                    dialog.setContentText(getString(R.string.xinfa_not_save_data_confirm_change))
                    dialog.setCancelText(getString(R.string.cancel))
                    dialog.setConfirmText(getString(R.string.confirm))
                    dialog.setCancelClickListener {
                        binding.tabLayoutType.currentTab = curTab
                        dialog.dismiss()
                    }
                    dialog.setConfirmClickListener {
                        curTab = position
                        binding.viewPagerList.currentItem = position
                        when (curTab) {
                            0 -> mAdapter = normalMissionFragment.mAdapter
                            1 -> mAdapter = newMissionFragment.mAdapter
                            2 -> mAdapter = newMissionFragment.mAdapter
                        }
                        dialog.dismiss()
                    }
                    dialog.show()
                } else {
                    curTab = position
                    binding.viewPagerList.currentItem = position
                    when (curTab) {
                        0 -> mAdapter = normalMissionFragment.mAdapter
                        1 -> mAdapter = newMissionFragment.mAdapter
                        2 -> mAdapter = newMissionFragment.mAdapter
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })

        binding.viewPagerList.adapter = MyPagerAdapter(supportFragmentManager)
        // Keeps the neighbouring page alive, so unsaved edits on the other fragment are not lost
        // when paging. The pager adapter's behaviour flag still resumes only the current fragment.
        binding.viewPagerList.offscreenPageLimit = 1
        binding.viewPagerList.currentItem = curTab
    }

    /**
     * Asks the fragment behind the current tab whether its data has changed; any other index
     * counts as unchanged.
     */
    private fun checkDataHasChange(): Boolean {
        return when (curTab) {
            0 -> {
                normalMissionFragment.checkDataHasChange()
            }
            1 -> {
                newMissionFragment.checkDataHasChange()
            }
            2 -> {
                newMissionFragment.checkDataHasChange()
            }
            else -> {
                false
            }
        }
    }

    override fun createPresenter(): XiaoyinMissionListPresenter? {
        return XiaoyinMissionListPresenter()
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getIntentData(bundle: Bundle?) {
        // A missing bundle or key gives an empty string to the JSON parser.
        val str = bundle?.getString("INTENT_KEY_STRING_DEVICE_INFO_JSON", "") ?: ""
        deviceInfo = JSON.parseObject(str, XinfaDeviceInfo::class.java)
    }

    override fun getMissionListSuccess(data: MutableList<XiaoyinMissionInfo>?) {
    }

    override fun getAllMissionListSuccess(data: MutableList<XiaoyinMissionInfo>?) {
    }

    /**
     * Closes the waiting dialog that the save click opened.
     */
    override fun bindMissionSuccess(isSuccess: Boolean, code: Int) {
        closeDialog()
        if (isSuccess) {
            ToastUtil.showToast(this, getString(R.string.save_success))
            var missionNames = ""
            if (!ListUtils.isEmpty(mAdapter.list)) {
                val builder = StringBuilder()
                for (info in mAdapter.list) {
                    builder.append(info.name ?: "").append(",")
                }
                // Removes the final comma from the joined names; null names are added as empty
                // strings. For example, "A,B," becomes "A,B".
                missionNames = builder.removeRange(builder.lastIndex, builder.length).toString()
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("INTENT_KEY_STRING_MISSION_NAME_LIST", missionNames))
            finish()
        } else {
            // Result code 11448 shows the message about tasks conflicting with each other; any
            // other failure shows the generic save-failed message.
            ToastUtil.showToast(this, if (code == 11448) getString(R.string.xinfa_conflict_between_tasks) else getString(R.string.save_fail))
        }
    }

    /**
     * Closes the waiting dialog and shows the message the presenter passed.
     */
    override fun error(message: String?) {
        closeDialog()
        ToastUtil.showToast(this, message)
    }
}
