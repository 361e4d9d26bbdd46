package com.teldatro.lib_patrol_shop.activity

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.event.ContactRoleEvent
import com.teldatro.helper.GeoLocationHelper
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopChangeBinding
import com.teldatro.lib_patrol_shop.event.CruiseBackBean
import com.teldatro.lib_patrol_shop.event.CruiseExpireCleanEvent
import com.teldatro.lib_patrol_shop.event.NewCruiseTaskEvent
import com.teldatro.lib_patrol_shop.event.TemplateChangeEvent
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.helper.CruiseDialogManager
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.cruise.coordinate.CoordinateWsEvent
import com.teldatro.service.CoordinateSocketService
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.UIUtils
import com.teldatro.widget.guide.GuideMask
import com.teldatro.widget.guide.model.GuidePage
import com.teldatro.widget.guide.model.HighLight
import com.teldatro.widget.recyclerview.SwipeMenu
import com.teldatro.widget.recyclerview.SwipeMenuCreator
import com.teldatro.widget.recyclerview.SwipeMenuItem
import com.teldatro.widget.recyclerview.SwipeMenuLayout
import com.teldatro.widget.recyclerview.SwipeMenuView
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 巡店
 *
 */
class CruiseShopChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {
	private lateinit var binding: ActivityCruiseShopChangeBinding

	private var cruiseShopFragment: CruiseShopNewFragment? = null

	var imageView: ImageView? = null

	var layoutParams: WindowManager.LayoutParams? = null

	override fun onResume() {
		super.onResume()
		binding.cruiseStaticsView?.resume()
		binding.bottomDockerView?.resume()
		showGuideTour()
	}

	/**
	 *  第一次打开app 自动进行操作Guide 进入巡店
	 */
	private fun showGuideTour() {
		KLog.i("CShopChangeActivity", "showGuideTour()~")
		// This runs on every resume. It waits 1 s before building the guide, then switches to the
		// main thread, because GuideMask and view lookups must run there.
		lifecycleScope.launch(Dispatchers.IO) {
			delay(1000)
			withContext(Dispatchers.Main) {
				firstGuide()
			}
		}
	}

	private fun firstGuide() {
		KLog.i("CShopChangeActivity", "firstGuide()~")
		// Falls back to the whole toolbar when the right option text is not in the layout.
		var highlightView: View? = findViewById(R.id.toolbar_right_option_tv)
		if (null == highlightView) {
			highlightView = mToolbar
		}
		val ac = this
		GuideMask.with(this)
			// 设置唯一标识
			.setLabel("cruise_ui_2")
			.addGuidePage(
				GuidePage.newInstance()
					.addHighLight(highlightView, HighLight.Shape.CIRCLE, 100)
					.setEverywhereCancelable(false)
					.setOnLayoutInflatedListener(
						fun(
							view: View,
							controller: GuideMask.Controller
						) {
							val skipTv = view.findViewById<TextView>(R.id.skip_step_tv)
							skipTv.setOnClickListener {
								controller.remove()
							}
						}
					)
					.setLayoutRes(R.layout.view_guide_cruise_first, R.id.next_step_tv)
			)
			.addGuidePage(
				GuidePage.newInstance()
					.setEverywhereCancelable(false)
					.setOnLayoutInflatedListener(
						fun(
							view: View,
							controller: GuideMask.Controller
						) {
							val skipTv = view.findViewById<TextView>(R.id.skip_step_tv)
							skipTv.setOnClickListener {
								controller.remove()
							}
						}
					)
					.setLayoutRes(R.layout.view_guide_cruise_second, R.id.next_step_tv)
			)
			.addGuidePage(
				GuidePage.newInstance()
					.setEverywhereCancelable(false)
					.setOnLayoutInflatedListener(
						fun(
							view: View,
							controller: GuideMask.Controller
						) {
							// 滑动移动，获取数据进行设置
							val menuLayout = view.findViewById<SwipeMenuLayout>(R.id.item_sample)
							// Returns the item's window position. It is {0, 0} when the fragment
							// or view holder is missing, so the topMargin below keeps its layout
							// value.
							val secondItemLocdata = getItemLocation(2)
							val swipeRLyParas =
								menuLayout.layoutParams as ConstraintLayout.LayoutParams
							val currentY = secondItemLocdata?.get(1) ?: 0
							val appBarHeight = UIUtils.getStatusBarHeight(ac)
							KLog.i("CShopChangeActivity", "获取location: x: ${secondItemLocdata?.get(0)}" + ",Y:${secondItemLocdata?.get(1)}"+" ， appbarHeight："+appBarHeight)
							// Shifts the sample row down to the real item, minus the status bar.
							// For example, y = 600 with a 60 px bar gives a margin of 540. If y is
							// not above the bar height, the margin set in the XML is kept.
							swipeRLyParas.topMargin =
								if (currentY > appBarHeight) {
									currentY - appBarHeight
								} else {
									swipeRLyParas.topMargin
								}
							// 重新设置布局
							menuLayout.layoutParams = swipeRLyParas

							var isInitialized = false
							menuLayout?.let {
								isInitialized = true
							}
							KLog.i(
								"CShopChangeActivity",
								"#开始构建滑动点检项. 左滑不合格，右滑合格." + "menuLayout:$isInitialized"
							)
							// The left menu gets the pass button and the right menu gets the fail
							// button, each 80dp wide.
							val swipeMenuCreator =
								SwipeMenuCreator { leftMenu, rightMenu, viewType ->
									val passItem =
										SwipeMenuItem(mContext)
											.setBackground(R.color.transparent)
											.setImage(R.drawable.xcxd_pass_pressed)
											.setWidth(
												UIUtils.dip2px(
													mContext,
													80f
												)
											)
											.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
									leftMenu.addMenuItem(passItem) // 添加一个按钮到左侧菜单。
									val failItem =
										SwipeMenuItem(mContext)
											.setBackground(R.color.transparent)
											.setImage(R.drawable.xcxd_fail_pressed)
											.setWidth(
												UIUtils.dip2px(
													mContext,
													80f
												)
											)
											.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
									rightMenu.addMenuItem(failItem) // 添加一个按钮到右侧侧菜单。
								}
							val swipeLeftMenu = SwipeMenu(menuLayout)
							val swipeRightMenu = SwipeMenu(menuLayout)
							swipeMenuCreator.onCreateMenu(swipeLeftMenu, swipeRightMenu, 0)
							// The menu views are taken by child index: 0 is the left menu and 2 is
							// the right. The direction passed to createMenu is 1 for left and -1
							// for right.
							val leftMenuView = menuLayout.getChildAt(0) as SwipeMenuView
							if (swipeLeftMenu.hasMenuItems()) {
								leftMenuView.orientation = swipeLeftMenu.orientation
								leftMenuView.createMenu(null, swipeLeftMenu, null, 1, null)
							} else if (leftMenuView.childCount > 0) {
								leftMenuView.removeAllViews()
							}
							// Right.
							val rightMenuView = menuLayout.getChildAt(2) as SwipeMenuView
							if (swipeRightMenu.hasMenuItems()) {
								rightMenuView.orientation = swipeRightMenu.orientation
								rightMenuView.createMenu(null, swipeRightMenu, null, -1, null)
							} else if (rightMenuView.childCount > 0) {
								rightMenuView.removeAllViews()
							}
							menuLayout.setStateChangeListener(FirstGuideStateChangeListener())
							// Manual dragging is turned off, so only the scripted animation below
							// moves the row.
							menuLayout?.isSwipeEnable = false
							// 滑动移动
							menuLayout.postDelayed(object : Runnable {
								override fun run() {
									menuLayout.smoothOpenRightMenu(500);
								}
							}, 100)
							menuLayout.postDelayed(object : Runnable {
								override fun run() {
									menuLayout.smoothOpenLeftMenu(500);
								}
							}, 1500)
							val skipTv = view.findViewById<TextView>(R.id.skip_step_tv)
							skipTv.setOnClickListener {
								controller.remove()
							}
						}
					)
					.setLayoutRes(R.layout.view_guide_cruise_third, R.id.next_step_tv)
			).addGuidePage(
				GuidePage.newInstance()
					.setEverywhereCancelable(false)
					.setLayoutRes(R.layout.view_guide_cruise_four, R.id.next_step_tv)
					.setOnLayoutInflatedListener(fun(
						view: View,
						controller: GuideMask.Controller
					) {
						val bgCircleView = view.findViewById<View>(R.id.bg_circle_view)
						val secondItemLocdata = getItemLocation(2)
						val swipeRLyParas =
							bgCircleView.layoutParams as ConstraintLayout.LayoutParams
						val currentY = secondItemLocdata?.get(1) ?: 0
						val appBarHeight = UIUtils.getStatusBarHeight(ac)
						KLog.i("CShopChangeActivity", "获取location: x: ${secondItemLocdata?.get(0)}" + ",Y:${secondItemLocdata?.get(1)}"+" ， appbarHeight："+appBarHeight)
						// This page adds the status bar height instead of subtracting it. For
						// example, y = 600 with a 60 px bar gives a margin of 660.
						swipeRLyParas.topMargin =
							if (currentY > appBarHeight) {
								currentY +  appBarHeight
							} else {
								swipeRLyParas.topMargin
							}
						// 重新设置布局
						bgCircleView.layoutParams = swipeRLyParas
					})
			).alwaysShow(false) // 总是显示，调试时可以打开
			.show()
	}

	/**
	 * Always returns a two-element array. It is zeros when no view holder exists at pos, and
	 * otherwise holds the item's window coordinates.
	 */
	fun getItemLocation(pos: Int): IntArray{
		val outLocation = IntArray(2);
		val secViewHolder: RecyclerView.ViewHolder? = cruiseShopFragment?.getSecondaryViewHolder(pos)
		if (null == secViewHolder) {
			outLocation[0] = 0;
			outLocation[1] = 0;
			return outLocation;
		}
		val itemView = secViewHolder?.itemView
		itemView?.getLocationInWindow(outLocation);
		return outLocation;
	}

	override fun onDestroy() {
		// The custom views are released before super.onDestroy().
		binding.cruiseStaticsView.onDestroy()
		binding.bottomDockerView?.onDestroy()
		super.onDestroy()
		destroyLocation()
		// 最后的时候关闭socket 服务
		if (ServiceUtils.isServiceWorking(this, CoordinateSocketService::class.java)) {
			KLog.e("CShopChangeActivity", "onDestory() stop Coordinate socket service()!~")
			ServiceUtils.stopWorkingService(this, CoordinateSocketService::class.java)
		}
		// The dialog manager is lateinit. Release happens on every destroy, after the socket
		// service has been stopped if it was running.
		dialogManager.release()

		// 当退出的时候,上报退出这个角标代表的埋点
		WDZBuriedPointManager.getInstance().addPoint(
			this,
			StatisticModuleNameId.BP_SCENE_TOUR_BACK_TOUR.pageId,
			StatisticModuleNameId.BP_SCENE_TOUR_BACK_TOUR.pageName,
			BuriedPointEventType.Click
		)
	}


	/**
	 *  销毁定位服务的方法
	 */
	fun destroyLocation() {
		// The isDestroy flag makes location teardown run at most once, however many times this is
		// called.
		if (isDestroy) {
			return
		}
		KLog.i("CShopChangeActivity", "destroyLocation()")
		LocationHelper.getInstance(this)?.onDestroy()
		// The geo location helper is torn down only when the map cache setting is 2.
		if (LoginUtils.getMapCache(this) == 2) {
			GeoLocationHelper.getInstance(this)?.onDestroy()
		}
		isDestroy = true
	}

	private lateinit var dialogManager: CruiseDialogManager

	private var templateTv: AppCompatTextView? = null;

	private var templateId: String? = null;

	/**
	 * 收到模板改变的事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(templateChangeEvent: TemplateChangeEvent?) {
		templateChangeEvent?.let {
			// 巡店模板 名字改变
			templateTv?.text = it.templateName
			// The template id is kept even when the label view is null.
			templateId = it.templateId
		}

	}

	/**
	 * 处理ws部分连接的工作类
	 *
	 * @param coordinateWsEvent
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(coordinateWsEvent: CoordinateWsEvent?) {
		KLog.i("CShopChangeActivity", "receive,CoordinateWsEvent===>" + coordinateWsEvent?.message);
		coordinateWsEvent?.message?.let { message ->
			lifecycleScope.launch(Dispatchers.IO){
				// The message is handled on the IO dispatcher so the main thread is not blocked.
				// It is tied to lifecycleScope, so it is cancelled if the activity is destroyed.
				message.handleCoordinateMessage(this@CruiseShopChangeActivity)
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(newCruiseTaskEvent: NewCruiseTaskEvent?) {
		newCruiseTaskEvent?.let {
			// Any non-null new-task event closes this screen.
			finish()
		}
	}

	var isTaskExpire = false

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(cruiseExpireCleanEvent: CruiseExpireCleanEvent?) {
		cruiseExpireCleanEvent?.let {
			// This flag is only ever set to true here and is never reset.
			isTaskExpire = true
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(cruiseBackBean: CruiseBackBean?) {
		KLog.i("CShopChangeActivity", "onEventMainThread()~#CruiseBackBean: $cruiseBackBean")
		cruiseBackBean?.let {
			finish()
		}
	}

	/**
	 * 接收活动参与更换事件
	 *
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(event: ContactRoleEvent?) {
		event?.let {
			val roles = event.useList
			roles?.let {
				dialogManager.roleSelect(roles)
			}
		}
	}

	private var isDestroy = false
}
