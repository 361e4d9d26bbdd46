package com.teldatro.lib_patrol_shop.activity

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.dallalix.lib_video.fragment.VideoPlayFloatingFragment
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.beans.CruiseCommonConfig
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.interruptTouchRightRv
import com.teldatro.lib_patrol_shop.fragment.setAutoCloseCategory
import com.teldatro.lib_patrol_shop.fragment.setFixedSearch
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.UIUtils
import com.teldatro.widget.SwitchButton
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener{
    
    internal var binding: ActivityCruiseRemoteChangeBinding? = null
    internal var isSimpleMode = false
    private var isFixedSearch = false
    private var isAutoCloseCategory = true
    
    internal var videoPlayFragment: VideoPlayFloatingFragment? = null
    private var isListScrollable = true // 是否需要能滑动 右侧列表
    /**
     * Value in dp, converted to pixels with dip2px when compared against the scroll offset.
     */
    private var videoHieght = 200f
    private var currentDisplayMode: CruiseDisplayMode = CruiseDisplayMode.CLASSIC
    
    private var cruiseConfig: CruiseCommonConfig? = null
    private var cruiseShopFragment: CruiseShopNewFragment? = null
    private var mVideoFloatingShow = false
    private var itemMorePopup: PopupWindow? = null
    private var floatVideoBtn: SwitchButton? = null
    private var simpleModelTv: TextView? = null
    private var simpleModelTintTv: TextView? = null
    private var isSceneAssociationCheckItems = false
    private var isVideoFloating = false

    
    /**
     * Builds the "more" settings popup under the title bar. The switches are initialised from the
     * current fields before their listeners are attached.
     */
    private fun showMorePopupWindow(view: View?) {
        KLog.i(TAG, "showItemPopupWindow,~$view")
        val itemPopupWindow =
            View.inflate(
                mContext,
                R.layout.popup_cruise_shop_live_more,
                null,
            )
        CompanyConfigUtils.translateViewTree(itemPopupWindow)
        if (itemMorePopup == null) {
            itemMorePopup = PopupWindow(itemPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            itemMorePopup?.isOutsideTouchable = true
            itemMorePopup?.isFocusable = true
            // A background drawable, even a transparent one, is what lets PopupWindow dismiss on
            // an outside touch on older Android versions.
            itemMorePopup?.setBackgroundDrawable(ColorDrawable(0x00000000))
            itemMorePopup?.animationStyle = R.style.PopupAnimation
            // Clearing the reference on dismiss means the next call builds a new PopupWindow.
            itemMorePopup?.setOnDismissListener {
                itemMorePopup = null
            }
        }
        val shopDescLl = itemPopupWindow.findViewById<View>(R.id.shop_desc_ll)
        val switchView = itemPopupWindow.findViewById<SwitchButton>(R.id.switch_button)
        floatVideoBtn = switchView
        val autoCloseSB = itemPopupWindow.findViewById<SwitchButton>(R.id.auto_close_sb)
        
        val cleanTv = itemPopupWindow.findViewById<TextView>(R.id.clean_tv)
        simpleModelTv = itemPopupWindow.findViewById<TextView>(R.id.simple_model_tv)
        simpleModelTintTv = itemPopupWindow.findViewById<TextView>(R.id.simple_model_desc_tv)
        val fixedSearchSB = itemPopupWindow.findViewById<SwitchButton>(R.id.fixed_search_sb)
        autoCloseSB.let {
            // The auto-close switch cannot be changed while simple mode is on.
            autoCloseSB.isEnabled = !isSimpleMode
            autoCloseSB.isClickable = !isSimpleMode
        }
        val sceneAssociationCheckItemsTv = itemPopupWindow.findViewById<TextView>(R.id.scene_association_check_items_tv)
        val sceneAssociationCheckItemsSb = itemPopupWindow.findViewById<SwitchButton>(R.id.scene_association_check_items_sb)
        val sceneAssociationCheckItemsLineView = itemPopupWindow.findViewById<View>(R.id.scene_association_check_items_line_view)
        sceneAssociationCheckItemsLineView.visibility = View.VISIBLE
        sceneAssociationCheckItemsSb.visibility = View.VISIBLE
        sceneAssociationCheckItemsTv.visibility = View.VISIBLE
        sceneAssociationCheckItemsSb.isChecked = isSceneAssociationCheckItems
        switchView?.isChecked = isVideoFloating
        switchView?.visibility = View.VISIBLE
        cleanTv.visibility = View.VISIBLE
        itemPopupWindow.findViewById<View>(R.id.line_view_video).visibility = View.VISIBLE
        
        // Must run after simpleModelTv and simpleModelTintTv point at the views of the newly
        // inflated popup.
        updateModelView()
        
        // Each switch closes the popup, stores the value locally, pushes it to the fragment, and
        // then, where applicable, syncs the server config.
        sceneAssociationCheckItemsSb.setOnCheckedChangeListener { _, _isSelected ->
            itemMorePopup?.dismiss()
            isSceneAssociationCheckItems = _isSelected
            EasyDataStore.putData(applicationContext, "cruise_scene_association_check_items", isSceneAssociationCheckItems)
            cruiseShopFragment?.setIsSceneAssociationCheckItems(isSceneAssociationCheckItems)
            // floatVideo prefers the server config value and falls back to local state. Booleans
            // print as true/false, giving, for example,
            // {"toggleCatAuto":true,"simpleMode":false,"floatVideo":false,"filterInspectionItemByScene":true}.
            val configData =
                "{\"toggleCatAuto\":${isAutoCloseCategory},\"simpleMode\":${isSimpleMode}," +
                        "\"floatVideo\":${cruiseConfig?.appCheckPersonalizedUI?.floatVideo ?: isVideoFloating},\"filterInspectionItemByScene\":${isSceneAssociationCheckItems}}"
            updateCruiseConfig("appCheckPersonalizedUI", configData)
        }
        
        floatVideoBtn?.setOnCheckedChangeListener { _, isSelectedMode ->
            KLog.i(TAG, "floatVideoBtn isChecked:$isSelectedMode")
            openFloatingVideoSwitch(isSelectedMode)
            
            // Reads isVideoFloating after openFloatingVideoSwitch has updated it, so the tracked
            // event matches the new state.
            if (isVideoFloating) {
                WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_VIDEO_OPEN.pageId, EventTrackRemoteCruise.BP_REMOTE_VIDEO_OPEN.pageName, BuriedPointEventType.Click)
            } else {
                WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_VIDEO_CLOSE.pageId, EventTrackRemoteCruise.BP_REMOTE_VIDEO_CLOSE.pageName, BuriedPointEventType.Click)
            }
        }
        
        shopDescLl.setOnClickListener { _ ->
            itemMorePopup?.dismiss()
            cruiseShopFragment?.showShopDescriptionDialog()
            WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_STORE_OVERVIEW.pageId, EventTrackRemoteCruise.BP_REMOTE_STORE_OVERVIEW.pageName, BuriedPointEventType.Click)
        }
        
        autoCloseSB?.isChecked = isAutoCloseCategory
        fixedSearchSB?.isChecked = isFixedSearch
        autoCloseSB.setOnCheckedChangeListener { _, _isSelected ->
            itemMorePopup?.dismiss()
            isAutoCloseCategory = _isSelected
            EasyDataStore.putData(applicationContext, "cruise_auto_close_category", isAutoCloseCategory)
            cruiseShopFragment?.setAutoCloseCategory(isAutoCloseCategory)
            // This payload carries only three fields; filterInspectionItemByScene is not included
            // here.
            val configData = "{\"toggleCatAuto\":${isAutoCloseCategory},\"simpleMode\":${isSimpleMode},\"floatVideo\":${cruiseConfig?.appCheckPersonalizedUI?.floatVideo ?: isVideoFloating}}"
            updateCruiseConfig("appCheckPersonalizedUI", configData)
        }
        simpleModelTv?.setOnClickListener {
            showDisplayModeSelector()
        }
        simpleModelTintTv?.setOnClickListener {
            showDisplayModeSelector()
        }

        fixedSearchSB.setOnCheckedChangeListener { _, _isSelected ->
            itemMorePopup?.dismiss()
            isFixedSearch = _isSelected
            EasyDataStore.putData(applicationContext, "fixed_search", isFixedSearch)
            cruiseShopFragment?.setFixedSearch(isFixedSearch)
        }
        
        // The anchor's location is used only for logging. The popup itself anchors to the title
        // bar.
        val location = IntArray(2)
        view?.getLocationInWindow(location)
        KLog.i(TAG, "showItemPopupWindow~${location[0]},${location[1]}, view height :${view?.height}")
        // Drops below the title layout, aligned to its right edge.
        itemMorePopup?.showAsDropDown(mTitleLayout, 0, 0, Gravity.RIGHT)

    }

    /**
     * 切换悬浮视频开关并保存；仅在开关状态变化时重置悬浮窗与列表滑动状态
     */
    private fun openFloatingVideoSwitch(_isVideoFloating: Boolean) {
        KLog.i(TAG, "openFloatingVideoSwitch(_isVideoFloating: ${_isVideoFloating})")
        // Capture the old value before overwriting it, since the comparison below depends on it.
        val wasVideoFloating = isVideoFloating
        isVideoFloating = _isVideoFloating
        // The floating view and list-touch state are reset only when the switch actually changes.
        // Persisting the value and the delayed layout refresh below run on every call.
        if (wasVideoFloating != _isVideoFloating) {
            KLog.i(TAG, "悬浮窗状态切换：${wasVideoFloating} -> ${_isVideoFloating}，重置相关状态")
            // Posted so the view changes run after the current listener callback returns.
            binding?.root?.post {
                try {
                    if (_isVideoFloating) {
                        val scrollViewHeight = binding?.scrollView?.scrollY ?: 0
                        // Threshold is 60% of the video height in pixels. For example, 200 dp at
                        // density 3 is 600 px, so the threshold is 360 px. Above it, the floating
                        // video shows and the right list takes touches again.
                        if (scrollViewHeight < UIUtils.dip2px(applicationContext, videoHieght) * 6 / 10) {
                            mVideoFloatingShow = false
                            isListScrollable = false
                            videoPlayFragment?.hideFloatVideo()
                            cruiseShopFragment?.interruptTouchRightRv(true)
                        } else {
                            mVideoFloatingShow = true
                            isListScrollable = true
                            videoPlayFragment?.showFloatingView()
                            cruiseShopFragment?.interruptTouchRightRv(false)
                        }
                    } else {
                        mVideoFloatingShow = false
                        isListScrollable = true
                        videoPlayFragment?.hideFloatVideo()
                        // Two chained 50 ms steps keep the order fixed: right-list touch is
                        // restored first, then the scroll view returns to the top.
                        binding?.root?.postDelayed({
                            try {
                                cruiseShopFragment?.interruptTouchRightRv(false)
                                binding?.root?.postDelayed({
                                    try {
                                        binding?.scrollView?.smoothScrollTo(0,0)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }, 50)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }, 50)
                    }
                    // Called in both branches, but only when the floating state changed.
                    iSimpleChangeViewState()
                } catch (e: Exception) {
                    e.printStackTrace()
                    KLog.i(TAG, "openFloatingVideoSwitch UI更新异常: ${e.message}")
                }
            }
        }
        EasyDataStore.putData(applicationContext, "cruise_remote_video_float", isVideoFloating)
        // This 150 ms delay is longer than the two chained 50 ms steps combined.
        binding?.root?.postDelayed({
            try {
                refreshPageScrollSate()
                setCruiseAreaHeight()
            } catch (e: Exception) {
                e.printStackTrace()
                KLog.i(TAG, "openFloatingVideoSwitch 布局更新异常: ${e.message}")
            }
        }, 150)
    }

    private fun updateModelView() {
        when (currentDisplayMode) {
            CruiseDisplayMode.CLASSIC -> {
                simpleModelTv?.setText(R.string.model_classic)
                simpleModelTintTv?.setText(R.string.tint_model_classic)
            }
            CruiseDisplayMode.WATERFALL -> {
                simpleModelTv?.setText(R.string.simple_model_masonry)
                simpleModelTintTv?.setText(R.string.tint_model_simple_masonry)
            }
            CruiseDisplayMode.SINGLE_CARD -> {
                simpleModelTv?.setText(R.string.minimal_single_card)
                // Single-card mode reuses the masonry hint text.
                simpleModelTintTv?.setText(R.string.tint_model_simple_masonry)
            }
        }
    }
    companion object {
        private const val TAG = "CruiseRemoteChangeActivity"
    }
}
