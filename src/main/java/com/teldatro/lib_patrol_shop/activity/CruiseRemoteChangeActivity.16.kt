package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.fragment.VideoPlayFloatingFragment
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.beans.CruiseCommonConfig
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.ListPickFragment
import com.teldatro.lib_patrol_shop.fragment.interruptTouchRightRv
import com.teldatro.lib_patrol_shop.fragment.isRightRvTopVisible
import com.teldatro.lib_patrol_shop.fragment.setModelSimple
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.widgets.CruiseDisplayModePopup
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.UIUtils
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {


	internal var binding: ActivityCruiseRemoteChangeBinding? = null


	private var mShopId: Int = -1

	private var mTaskId: String? = null

	private var cruiseConfig: CruiseCommonConfig? = null

	// ==================== UI组件 ====================
	private var cruiseShopFragment: CruiseShopNewFragment? = null
	internal var isSimpleMode: Boolean = false
	private var itemMorePopup: PopupWindow? = null
	private var mVideoFloatingShow: Boolean = false
	private var dialog: MaterialDialog? = null

    // ==================== 列表选择 ====================
    private var listPickFragment: ListPickFragment? = null

    // ==================== 全屏控制 ====================
    private var isVideoFloating: Boolean = false


    // ==================== 列表滑动相关变量 ====================
    // 标记列表是否可以滑动
    private var isListScrollable: Boolean = true


    // ==================== 视频播放器相关变量 ====================
    internal var videoPlayFragment: VideoPlayFloatingFragment? = null


    private var isPortrait: Boolean = true


    // 视频播放器高度（dp单位）
    private var videoHieght: Float = 200f

    private var currentDisplayMode: CruiseDisplayMode = CruiseDisplayMode.CLASSIC
    private var isAutoCloseCategory: Boolean = true


	private fun showDisplayModeSelector() {
		KLog.i(TAG, "showDisplayModeSelector()~currentDisplayMode:${currentDisplayMode}")

		// CLASSIC clears simple mode and every other mode sets it. The mode value and the simple
		// flag are both stored locally before the server update.
		val popup = CruiseDisplayModePopup(this, currentDisplayMode) { mode ->
			currentDisplayMode = mode
			// This stores the mode's value, not the enum, under this key.
			EasyDataStore.putData(applicationContext, "cruise_display_mode", mode.value)
			if (mode == CruiseDisplayMode.CLASSIC) {
				isSimpleMode = false
			} else {
				isSimpleMode = true
			}

			updateModelView()
			cruiseShopFragment?.switchDisplayMode(mode)
			EasyDataStore.putData(
				applicationContext,
				"cruise_model_simple",
				isSimpleMode
			)
			cruiseShopFragment?.setModelSimple(isSimpleMode, currentDisplayMode)

			// The JSON is built by string templates, so the booleans appear as literal true/false.
			// floatVideo falls back to false when the config is not loaded yet.
			updateCruiseConfig(
				"appCheckPersonalizedUI",
				"{\"toggleCatAuto\":${isAutoCloseCategory},\"simpleMode\":$isSimpleMode,\"floatVideo\":${cruiseConfig?.appCheckPersonalizedUI?.floatVideo ?: false}}"
			)

			iSimpleChangeViewState()
			itemMorePopup?.dismiss()
		}

		// The popup drops down below the title layout, end-aligned, offset 20px right and 10px up.
		popup.showAsDropDown(mTitleLayout, 20, -10, Gravity.END)
	}



	/**
	 * The result is only logged. Local state has already changed, and a failure does not restore
	 * it.
	 */
	private fun updateCruiseConfig(key: String, value: Any) {
		CruiseShopApi.getInstance()
			.setInspectionConfig(key, value, object : StringHttpRequestCallback() {
				override fun onSuccess(s: String?) {
					super.onSuccess(s)
					KLog.i(TAG, "updateCruiseConfig($key, $value) success: $s")
				}

				override fun onFailure(errorCode: Int, msg: String?) {
					super.onFailure(errorCode, msg)
					KLog.i(TAG, "updateCruiseConfig($key, $value) failure: $msg")
				}
			})
	}

	private fun goTempAlbum() {
		// Navigation needs the fragment and a non-empty task id. The tracking point below is
		// recorded even when navigation is skipped.
		if (cruiseShopFragment != null && !mTaskId.isNullOrEmpty()) {
			val bundle = Bundle()
			bundle.putString("id", mTaskId)
			bundle.putInt("extra_id", mShopId)
			bundle.putInt("list", 30)
			bundle.putBoolean("boolean_second", true)
			bundle.putInt("type", 1)
			OvoRouter.build("/lib_patrol_shop/CruiseTempdbChooseActivity").with(bundle).navigation()
		}
		WDZBuriedPointManager.getInstance().addPoint(
			this,
			EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO.pageId,
			EventTrackRemoteCruise.BP_REMOTE_TEMP_PHOTO.pageName,
			BuriedPointEventType.Click
		)
	}



	private fun refreshPageScrollSate() {
		KLog.i(TAG, "refreshPageScrollSate()~isVideoFloating:${isVideoFloating},isPortrait:${isPortrait}")
		if (isVideoFloating && isPortrait) {
			// With no binding the offset counts as 0, which is below the threshold.
			val scroll = binding?.scrollView?.scrollY ?: 0
			val standard = UIUtils.dip2px(applicationContext, videoHieght)
			// List scrolling is locked only while the page is scrolled less than the video height
			// and the right list is at its top. The height is in dp, so 200dp at density 3 gives
			// 600px.
			if (scroll < standard && cruiseShopFragment != null && cruiseShopFragment!!.isRightRvTopVisible()) {
				KLog.i(TAG, "scrollY:$scroll < $standard,禁用recylcerview滚动!")
				isListScrollable = false

				cruiseShopFragment?.interruptTouchRightRv(true)
			}else {
				KLog.i(TAG, "scrollY:$scroll >= $standard,放开recylcerview滚动!")
				isListScrollable = true
				cruiseShopFragment?.interruptTouchRightRv(false)
			}
			// Both portrait branches wait 50ms before setting child nested scrolling; the
			// landscape branch sets it at once.
			lifecycleScope.launch(Dispatchers.Main) {
				delay(50)
				disableRecyclerViewNestedScrolling(true)
			}

		} else if (isPortrait) {
			//设置为可滚动
			isListScrollable = true
			cruiseShopFragment?.interruptTouchRightRv(false)
			KLog.i(TAG, "竖屏禁用scroll ,解除禁用listview!")
			lifecycleScope.launch(Dispatchers.Main) {
				delay(50)
				disableRecyclerViewNestedScrolling(false)
			}


		} else if (!isPortrait) {
			KLog.i(TAG, "横屏禁用scroll ,禁用listview!")
			isListScrollable = false
			cruiseShopFragment?.interruptTouchRightRv(true)
			disableRecyclerViewNestedScrolling(false)
		}

	}

	private fun disableRecyclerViewNestedScrolling(_scrollable: Boolean){
		 KLog.i(TAG, "disableRecyclerViewNestedScrolling _scrollable:${_scrollable}  for cruiseVideoShopContainer")
		 binding?.scrollView?.setNestedScrollingEnabledForChild(_scrollable)
	}


	/**
	 * 安全重置滚动状态
	 */
	private fun safeResetScrollState(resetToTop: Boolean = false) {
		try {
			KLog.i(TAG, "safeResetScrollState(resetToTop: $resetToTop)")
			// Posting defers the reset until after the current message. Nothing is reset while the
			// video is floating.
			binding?.root?.post {
				try {
					// 只有在全屏模式关闭时才允许恢复滚动
					if (!isVideoFloating) {
						mVideoFloatingShow = false
						isListScrollable = true

						// 隐藏浮窗视频
						 videoPlayFragment?.hideFloatVideo()


						// 重置ListView的可滚动状态
						binding?.root?.postDelayed({
							try {

								cruiseShopFragment?.interruptTouchRightRv(false)


								// 如果需要，滚动到顶部
								if (resetToTop) {
									binding?.root?.postDelayed({
										try {
											binding?.scrollView?.smoothScrollTo(0, 0)
										} catch (e: Exception) {
											e.printStackTrace()
										}
									}, 100)
								}
							} catch (e: Exception) {
								e.printStackTrace()
							}
						}, 100)
					}
				} catch (e: Exception) {
					e.printStackTrace()
					KLog.i(TAG, "safeResetScrollState 异常: ${e.message}")
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * 优化滚动性能的方法
	 * 在适当的时候调用以改善滑动体验
	 */
	private fun optimizeScrollPerformance() {
		try {
			KLog.i(TAG, "optimizeScrollPerformance() - 优化滚动性能")

			// 在主线程中执行，确保UI安全
			binding?.root?.post {
				try {
					val rv = cruiseShopFragment
					val sv = binding?.scrollView

					// 优化ScrollView性能
					sv?.apply {
						setScrollContainer(true)
						isSmoothScrollingEnabled = true
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	private fun onBackClicked() {
		// Back first closes the list picker, then the right drawer, and only then asks for
		// confirmation to quit.
		if (binding?.deviceLayout?.isVisible == true && listPickFragment?.isVisible == true) {
			// 关闭列表选择
			hideFragment(listPickFragment!!)
		} else if (binding?.drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
			// 关闭侧滑抽屉
			triggerErrorList(-1)
		} else {
			dialog = MaterialDialog(this)
			dialog?.setMessage(R.string.cruise_video_quit_confirm)
				?.setTitle(R.string.create_order_tip)
				?.setCancelable(true)
				?.setNegativeButton(R.string.cruise_shop_continue) { dialog?.dismiss() }
				?.setPositiveButton(R.string.cruise_shop_exit) {
					dialog?.dismiss()

					lifecycleScope.launch(Dispatchers.IO) {
						withContext(Dispatchers.Main) {
							finish()
						}

					}

				}
				?.show()
		}
	}


}
