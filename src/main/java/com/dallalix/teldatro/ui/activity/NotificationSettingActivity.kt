/*
 * Shows the push-notification settings as a grouped list and saves which items the user has
 * switched off. Loading happens in two steps: initViews asks the presenter for the full
 * configuration list, getConfigureList stores it and then requests the user's closed list, and
 * getConfigureCloseList marks the matching items closed and groups them for the adapter. A toggle
 * in the adapter changes the item in place and sends every closed id to the presenter.
 * saveConfigureCloseList then keeps the change or restores the remembered value, while onResume
 * reflects whether system notifications are enabled.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityNotificationSettingBinding
import com.dallalix.teldatro.model.ConfigureAllPushBean
import com.dallalix.teldatro.model.ConfigureClosePushBean
import com.dallalix.teldatro.model.ConfigureGroup
import com.dallalix.teldatro.ui.activity.iview.INotificationSettingView
import com.dallalix.teldatro.ui.activity.presenter.NotificationSettingPresenter
import com.dallalix.teldatro.ui.adapter.NotificationSettingAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.NotificationManagerUtils
import com.teldatro.utils.VersionUtil

/**
 * 通知设置
 *
 */
class NotificationSettingActivity : BaseMvpActivity<INotificationSettingView, NotificationSettingPresenter>(),
	INotificationSettingView {
    private lateinit var mBinding: ActivityNotificationSettingBinding
	/**
	 * Built from allConfigureList; toMutableList copies only the lists, so each group holds the
	 * same bean objects as allConfigureList.
	 */
	private var groupList: MutableList<ConfigureGroup> = ArrayList()
	private var allConfigureList: List<ConfigureAllPushBean>? = null
	private lateinit var adapter: NotificationSettingAdapter
	/**
	 * Assigned the same list object as groupList, not a copy, so edits made through it change
	 * groupList directly.
	 */
	private var tempGroup: MutableList<ConfigureGroup> = ArrayList()
	/**
	 * The toggled item and its earlier isClose value, held until the save reply arrives; only one
	 * is tracked, so a second toggle before the reply overwrites them.
	 */
	private var pendingPush: ConfigureAllPushBean? = null
	private var pendingPreviousClose = false
	private var isOpenNotification = false
	override fun createPresenter(): NotificationSettingPresenter {
		return NotificationSettingPresenter()
	}

	override fun addContentView() {
        mBinding = ActivityNotificationSettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

	override fun addEvents() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvNotificationSystem.setOnClickListener {
			//打开系统推送开关
			NotificationManagerUtils.goToNotificationManager2(this)
		}
	}

	override fun initViews() {
		ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.back_page)
			.statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init()
        mBinding.rvNotificationSetting.layoutManager = LinearLayoutManager(this)
		adapter = NotificationSettingAdapter(this, object : NotificationSettingAdapter.OnPushChangeCallback {
			// groupPosition selects the group and position selects the item in its pushList;
			// neither index is range-checked here.
			override fun onChange(groupPosition: Int, position: Int, change: Boolean) {
				tempGroup = groupList
				val closeIds = JsonArray()
                if (!ListUtils.isEmpty(tempGroup)) {
					// The previous value is kept so a failed save can restore it.
					val changedPush = tempGroup[groupPosition].pushList[position]
					pendingPush = changedPush
					pendingPreviousClose = changedPush.isClose
					changedPush.isClose = change
					// Collects closed ids from every group, so the request carries the complete
					// closed set rather than only the change; with items 3 and 7 already closed,
					// closing item 5 sends 3, 5 and 7.
					for (group in tempGroup) {
                        if (ListUtils.isEmpty(group.pushList)) continue
                        for (closePush in group.pushList) {
                            if (closePush.isClose) closeIds.add(closePush.id)
                        }
                    }
					//保存推送信息
					presenter.saveConfigureCloseList(this@NotificationSettingActivity, closeIds)
				}
			}
		})
        mBinding.rvNotificationSetting.adapter = adapter
		//获取推送设置列表
		presenter.getConfigureList(this)
	}

	override fun onResume() {
		super.onResume()
		// Read on every resume, so coming back from the system settings screen updates the banner
		// and button.
		isOpenNotification = NotificationManagerCompat.from(mContext).areNotificationsEnabled()
		when {
			// Only these two version flags get a status image; every other build has its
			// background cleared.
			VersionUtil.getInstance(this)?.isTeldaTro == true || VersionUtil.getInstance(this)?.isOpretail == true -> {
                mBinding.flNotificationStatus.background = ContextCompat.getDrawable(this,
					if (isOpenNotification) R.drawable.ico_notification_status_enable else R.drawable.ico_notification_status_disable)
			}
            else -> {
                mBinding.flNotificationStatus.background = null
            }
        }
        if (isOpenNotification) {
            mBinding.tvLossWarning.visibility = View.GONE
            mBinding.tvTips.visibility = View.GONE
            mBinding.tvNotificationSystem.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
            mBinding.tvNotificationSystem.text = getString(R.string.system_notification_opened)
            mBinding.tvNotificationSystem.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ico_system_notification_arrow_gray), null)
        } else {
            mBinding.tvLossWarning.visibility = View.VISIBLE
            mBinding.tvTips.visibility = View.VISIBLE
            mBinding.tvNotificationSystem.setTextColor(ContextCompat.getColor(this, R.color.main_text_yellow_color))
            mBinding.tvNotificationSystem.text = getString(R.string.open_system_notification)
            mBinding.tvNotificationSystem.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ico_system_notification_arrow_orange), null)
        }
    }

	override fun getIntentData(bundle: Bundle) {}
	override fun dealClickAction(v: View) {}

	override fun getConfigureList(notificationConfigureAllList: List<ConfigureAllPushBean>?, isSuccess: Boolean) {
        // On failure or null the closed list is never requested, so the screen stays empty.
        if (!isSuccess || notificationConfigureAllList == null) return
        allConfigureList = notificationConfigureAllList
        //获取用户关闭推送设置列表
        presenter.getConfigureCloseList(this)
    }

	override fun getConfigureCloseList(notificationConfigureCloseList: List<ConfigureClosePushBean>?, isSuccess: Boolean) {
		// Relies on allConfigureList having been set by getConfigureList; if this request fails,
		// nothing is shown.
		if (isSuccess && !ListUtils.isEmpty(allConfigureList)) {
			val configureList = allConfigureList ?: return
			//将用户自己关闭推送的设置存进列表
			if (!ListUtils.isEmpty(notificationConfigureCloseList) && notificationConfigureCloseList != null) {
				// Marks a bean closed when any closed entry's menusId equals its id, e.g. menusId
				// 4 closes the bean with id 4; this loop only sets true and never clears a flag.
				for (pushBean in configureList) {
					for (pushType in notificationConfigureCloseList) {
						if (pushBean.id == pushType.menusId) {
							pushBean.isClose = true
						}
					}
				}
			}
            // 分组
            groupList.clear()
            // groupBy keeps the order in which each groupType first appears and the item order
            // inside each group; the group name is taken from the group's first item.
            val configMap = configureList.groupBy { it.groupType }
            configMap.forEach { (type, list) ->
                groupList.add(ConfigureGroup(type, list[0].groupName, list.toMutableList()))
            }
            adapter.refreshList(groupList)
		}
	}

	override fun saveConfigureCloseList(isSuccess: Boolean) {
		// On failure only the pending item is reverted, and the list is redrawn in both cases so
		// its switch shows the stored state.
		if (isSuccess) groupList = tempGroup else pendingPush?.isClose = pendingPreviousClose
		pendingPush = null
		adapter.refreshList(groupList)
	}
}
