/*
 * Builds a settings screen from SettingView rows, each holding one clickable item tagged with an
 * integer id, and sends item clicks by that tag to other screens. initViews fills rows one at a
 * time: it loads mSettingData, has initSettingViewData wrap it into the shared mSettingList, hands
 * that list to a row's adapter, then clears it. The views are lateinit and bound only by
 * findViews, which addEvents calls, so initViews depends on addEvents having run. Version checks
 * decide whether the invite, apply and move-enterprise rows show, and an async server check later
 * sets the apply row's visibility. Five quick taps on the title open a hidden page.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Message
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.utils.CustomVersionUtil
import com.teldatro.api.OkHttpRequest
import com.teldatro.dblib.DbService
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.VideoIntentUtils
import com.teldatro.widget.settingview.SettingView
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH
import com.umeng.analytics.MobclickAgent

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/**
 * 系统设置页面
 */
class SettingActivity : ToolbarActivity(), SettingView.onSettingViewItemClickListener {

	/**
	 * Scratch list reused for every row: each fill adds one item, passes the list to a row's
	 * adapter, then clears it so the next row starts empty.
	 */
	private val mSettingList: MutableList<SettingViewItemData> = ArrayList()

	private lateinit var sbTags: SettingView
	private lateinit var viewLineTags: View
	private lateinit var sbInvite: SettingView
	private lateinit var viewLineInvite: View
	private lateinit var sbApply: SettingView
	private lateinit var viewLineApply: View
	private lateinit var sbDevice: SettingView
	private lateinit var viewLineDevice: View

	private lateinit var sbList: SettingView
	private lateinit var viewLineList: View
	private lateinit var sbNotificationSetting: SettingView
	private lateinit var viewLineNotificationSetting: View
	private lateinit var sbFloatSetting: SettingView
	private lateinit var viewLineFloatSetting: View

	//多企业迁移
	private lateinit var sbMoveEnterpriseSetting: SettingView

	/**
	 * Item under construction; initSettingViewData reads it, so it must be set before each call.
	 */
	private var mSettingData: SettingData? = null
	private var mSettingViewItemData: SettingViewItemData? = null


	override fun provideContentViewId(): Int {
		return R.layout.activity_setting
	}

	override fun addEvents() {
		findViews()
		// 3秒内连续点击标题5次进入隐藏页面
		mTitle?.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				// The window is the gap between consecutive taps, not the whole run. Taps at 0,
				// 1000, 2500, 4000 and 5000 ms each come within 3000 ms of the previous one, so
				// the fifth opens the page. A gap over 3000 ms restarts the count at 1.
				val currentTime = System.currentTimeMillis()
				if (currentTime - lastClickTime > 3000) {
					clickCount = 1
				} else {
					clickCount++
				}
				lastClickTime = currentTime
				if (clickCount == 5) {
					// Resetting both values means the next tap sees a large gap and starts a fresh
					// count.
					clickCount = 0
					lastClickTime = 0
					readyGo(FlutterProxyActivity::class.java)
				}
			}
		})

		sbDevice.setOnSettingViewItemClickListener(this)
		sbInvite.setOnSettingViewItemClickListener(this)
		sbApply.setOnSettingViewItemClickListener(this)
		sbNotificationSetting.setOnSettingViewItemClickListener(this)
		sbFloatSetting.setOnSettingViewItemClickListener(this)
		sbMoveEnterpriseSetting.setOnSettingViewItemClickListener(this)
	}

	private fun findViews() {
		sbTags = findViewById(R.id.sb_tags)
		viewLineTags = findViewById(R.id.view_line_tags)

		sbInvite = findViewById(R.id.sb_invite)
		viewLineInvite = findViewById(R.id.view_line_invite)

		sbApply = findViewById(R.id.sb_apply)
		viewLineApply = findViewById(R.id.view_line_apply)

		sbDevice = findViewById(R.id.sb_device)
		viewLineDevice = findViewById(R.id.view_line_device)

		sbList = findViewById(R.id.sb_list)
		viewLineList = findViewById(R.id.view_line_list)

		sbNotificationSetting = findViewById(R.id.sb_notification_setting)
		viewLineNotificationSetting = findViewById(R.id.view_line_notification_setting)

		sbFloatSetting = findViewById(R.id.sb_float_setting)
		viewLineFloatSetting = findViewById(R.id.view_line_float_setting)

		sbMoveEnterpriseSetting = findViewById(R.id.sb_move_enterprise_setting)
	}

	override fun initViews() {
		setTitle(R.string.mine_setting)

		// The list and tags rows are always hidden here, while the invite, notification and float
		// rows start visible.
		sbList.visibility = View.GONE
		viewLineList.visibility = View.GONE
		sbTags.visibility = View.GONE
		viewLineTags.visibility = View.GONE
		sbInvite.visibility = View.VISIBLE
		viewLineInvite.visibility = View.VISIBLE
		sbNotificationSetting.visibility = View.VISIBLE
		viewLineNotificationSetting.visibility = View.VISIBLE
		sbFloatSetting.visibility = View.VISIBLE
		viewLineFloatSetting.visibility = View.VISIBLE

		val manger = EasyDataStore.getData(this, "SUPER_MANAGER_USER", "-1") as String

		//判断版本，非主版本且不是wisdomEye时隐藏邀请和申请入口
		var hideInviteAndApply = false
		// hideInviteAndApply records that these rows were hidden, so their items are not built
		// below.
		if (!CustomVersionUtil.isMainVersion()) {
			val instance = VersionUtil.getInstance(mContext)
			if (instance == null || !instance.isWisdomeye) {
				sbInvite.visibility = View.GONE
				viewLineInvite.visibility = View.GONE
				sbApply.visibility = View.GONE
				viewLineApply.visibility = View.GONE
				hideInviteAndApply = true
			}
		}

		if (!hideInviteAndApply) {
			//根据公司 是否开启  invitation 判断是否展示邀请新用户的入口
			if (CompanyConfigUtils.isInviteUsers(this)) {
				// The invite item is built only when the company config enables invitations;
				// otherwise sbInvite gets no adapter here.
				mSettingData = SettingData()
				mSettingData!!.title = getString(R.string.mine_Invitefriends)
				mSettingData!!.drawable = ContextCompat.getDrawable(this, R.drawable.ico_shop_assistant_store)
				mSettingData!!.setTagId(TAG_ID_INVITE)
				// Add-then-clear pattern: the row receives a list holding exactly this one item.
				initSettingViewData()
				sbInvite.setAdapter(mSettingList)
				mSettingList.clear()
			}

			mSettingData = SettingData()
			mSettingData!!.title = getString(R.string.colleagues_apply_for_approval)
			mSettingData!!.drawable = ContextCompat.getDrawable(this, R.drawable.ico_inspect_task)
			mSettingData!!.setTagId(TAG_ID_APPLY)
			initSettingViewData()
			sbApply.setAdapter(mSettingList, false)
			mSettingList.clear()
		}

		// Empties the list even when the invite/apply branch was skipped, so the notification row
		// gets only its own item.
		mSettingList.clear()
		mSettingData = SettingData()
		mSettingData!!.title = getString(R.string.store_notification_setting)
		mSettingData?.drawable = ContextCompat.getDrawable(this, R.drawable.ico_message)
		mSettingData?.setTagId(TAG_ID_NOTIFICATION)
		initSettingViewData()
		sbNotificationSetting.setAdapter(mSettingList, false)
		mSettingList.clear()

		mSettingData = SettingData()
		mSettingData!!.title = getString(R.string.homepage_floating_window_setting)
		mSettingData?.drawable = ContextCompat.getDrawable(this, R.drawable.ico_mobile)
		mSettingData?.setTagId(TAG_ID_FLOAT)
		initSettingViewData()
		sbFloatSetting.setAdapter(mSettingList, false)
		mSettingList.clear()

		mSettingData = SettingData()
		mSettingData!!.title = getString(R.string.str_move_to_other_enterprise)
		mSettingData?.drawable = ContextCompat.getDrawable(this, R.drawable.ico_join_enterprise)
		mSettingData?.setTagId(TAG_MOVE_ENTERPRISE)
		initSettingViewData()
		sbMoveEnterpriseSetting.setAdapter(mSettingList, false)

		//判断版本 不是ovopark且不是common时隐藏掉
		val versionUtil = com.teldatro.utils.VersionUtil.getInstance(this)
		// The move-enterprise entry stays visible only when VersionUtil reports TeldaTro or common.
		// A null instance hides it.
		if (versionUtil == null || !versionUtil.isTeldaTro) {
			val instance = com.teldatro.utils.VersionUtil.getInstance(this)
			if (instance == null || !instance.isCommon) {
				sbMoveEnterpriseSetting.visibility = View.GONE
				viewLineNotificationSetting.visibility = View.GONE
			}
		}

		// The request completes asynchronously; its response can later show or hide the apply row
		// after the version checks above.
		checkApplyPrivilege()

	}

	/**
	 * 填充页面
	 */
	private fun initSettingViewData() {
		// Every call creates a new clickable item with its own BasicItemViewH, so no two rows
		// share an item or view.
		mSettingViewItemData = SettingViewItemData()
		mSettingViewItemData!!.setData(mSettingData)
		mSettingViewItemData!!.setClickable(true)
		mSettingViewItemData!!.setItemView(BasicItemViewH(this) as FrameLayout)
		mSettingList.add(mSettingViewItemData!!)
	}

	override fun handlerLocalMessage(message: Message?) {

	}

	override fun onClick(v: View) {

	}

	/**
	 * SettingView的回调接口
	 *
	 * @param index 每个Item的索引值
	 * @param tagId 每个Item定义的tagId
	 */
	override fun onItemClick(index: Int, tagId: Int) {
		// tagId comes from the companion constants set on each item. TAG_ID_SHOP and
		// TAG_ID_STORE_TAGS do nothing, and a tag not listed falls through silently.
		when (tagId) {
			/*设备页面*/
			TAG_ID_DEVICE -> {
				// Device management first needs the DEVICE_MANAGEMENT privilege, then passes the
				// CommonUtils.isFastRepeatClick(600) guard, and only then looks up a shop.
				if (!LoginUtils.isPrivileges("DEVICE_MANAGEMENT")) {
					CommonUtils.showToast(this, getString(R.string.privileges_none))
					return
				}
				if (CommonUtils.isFastRepeatClick(600))
					return
				getSelectedShop()
			}

			TAG_ID_SHOP -> {
			}

			/*标签页面*/
			TAG_ID_STORE_TAGS -> {
			}

			/*邀请页面*/
			TAG_ID_INVITE -> readyGo(InvitationNewActivity::class.java)

			/*申请审批页面*/
			TAG_ID_APPLY -> readyGo(PrivilegeManageActivity::class.java)

			TAG_ID_NOTIFICATION ->
				//消息设置
				readyGo(NotificationSettingActivity::class.java)

			TAG_ID_FLOAT -> readyGo(FloatWindowSettingActivity::class.java)

			//巡店提醒
			TAG_INSPECTION_TIPS -> readyGo(SettingTempDialogActivity::class.java)

			/*多企业迁移*/
			TAG_MOVE_ENTERPRISE -> OvoRouter.build("/lib_base_setting/MoveEnterpriseActivity").navigation()
		}
	}

	override fun onResume() {
		super.onResume()
		// The page start and end calls pair up in onResume/onPause under the same TAG, so the time
		// shown is tracked per visit.
		MobclickAgent.onPageStart(TAG)
	}

	override fun onPause() {
		super.onPause()
		MobclickAgent.onPageEnd(TAG)
	}

	override fun onNetConnected(type: NetUtils.NetType?) {

	}

	override fun onNetDisconnected() {

	}

	/**
	 * Tap-counter state for the title listener; lastClickTime starting at 0 makes the first tap
	 * begin a new run.
	 */
	private var clickCount = 0
	private var lastClickTime: Long = 0

	/**
	 * 获取当前选择的门店，若存在直接跳进去，不存在就提示没有门店可以查看
	 */
	private fun getSelectedShop() {
		// Emits the stored "SELECTED_SHOP_NAME_AND_ID" string once and does the lookup on an io
		// thread. The subscriber then runs on the main thread to start the screen or show a toast.
		Flowable.create<String>({ e ->
			val shop = EasyDataStore.getData(this@SettingActivity, "SELECTED_SHOP_NAME_AND_ID", "") as String
			e.onNext(shop)
		}, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).map { s ->
			try {
				// A stored value passes through unchanged only if it is non-blank and contains a
				// comma.
				if (!StringUtils.isBlank(s) && s.contains(",")) {
					return@map s
				} else {
					// Fallback: the first favorite shop from DbService, formatted as "id,name"; an
					// empty string means no shop is available.
					val favorShop = DbService.getInstance(mContext).loadFavorShopFirst()
					if (favorShop != null) {
						return@map "${favorShop.getId()},${favorShop.getName()}"
					}
					return@map ""
				}
			} catch (e: Exception) {
				e.printStackTrace()
				// On an exception the original string is returned, which may lack a comma; this is
				// the only way a non-blank, comma-free value reaches the subscriber.
				return@map s
			}
		}.observeOn(AndroidSchedulers.mainThread()).subscribe { s ->
			try {
				if (!StringUtils.isBlank(s)) {
					if (s.contains(",")) {
						// Example: "12,Main Store" splits into ["12", "Main Store"], giving shop
						// id 12. A name that contains a comma, as in "12,A,B", is cut to "A",
						// since only the first two pieces are used.
						val shopIdAndName = s.split(",".toRegex()).toTypedArray()
						VideoIntentUtils.toDeviceListV2(this@SettingActivity, shopIdAndName[0], shopIdAndName[1])
					} else {
						// Reached only through the exception path in map, which passes the
						// original comma-free value on.
						ToastUtil.showToast(this@SettingActivity, R.string.has_no_device_to_manager)
					}
				} else {
					ToastUtil.showToast(this@SettingActivity, R.string.has_no_device_to_manager)
				}
			} catch (e: Exception) {
				e.printStackTrace()
				ToastUtil.showToast(this@SettingActivity, R.string.has_no_device_to_manager)
			}

		}
	}

	/**
	 * 检测当前用户是否能查看申请权限
	 */
	private fun checkApplyPrivilege() {
		OkHttpRequest.get("/teldatro-organize/signUsers/checkSignUserApplyPrivilege", object : StringHttpRequestCallback() {
			override fun onSuccess(rspData: String?) {
				super.onSuccess(rspData)
				// Only a success callback changes the row; a failed request leaves the visibility
				// set by initViews.
				val json = JSONObject(rspData)
				// optBoolean returns false for a missing key, so a response without isError counts
				// as no error. A missing data field hides the row.
				val isError = json.optBoolean("isError")
				if (!isError) {
					//true 或者false
					val data = json.optBoolean("data")
					if (data) {
						//有权限查看
						sbApply.visibility = View.VISIBLE
						viewLineApply.visibility = View.VISIBLE
					} else {
						//没有权限
						sbApply.visibility = View.GONE
						viewLineApply.visibility = View.GONE
					}
				}
			}
		})

	}


	/**
	 * The tag ids tell items apart in onItemClick, so each must be unique. TAG_INSPECTION_TIPS and
	 * TAG_MOVE_ENTERPRISE are public, while the others are private.
	 */
	companion object {

		val TAG: String = "SettingActivity"
		private const val TAG_ID_DEVICE = 5
		private const val TAG_ID_INVITE = 2
		private const val TAG_ID_APPLY = 3
		private const val TAG_ID_SHOP = 4
		private const val TAG_ID_STORE_TAGS = 1
		private const val TAG_ID_NOTIFICATION = 11
		private const val TAG_ID_FLOAT = 12
		const val TAG_INSPECTION_TIPS = 13
		const val TAG_MOVE_ENTERPRISE = 14
	}
}
