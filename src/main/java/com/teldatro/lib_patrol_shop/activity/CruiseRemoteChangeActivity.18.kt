package com.teldatro.lib_patrol_shop.activity

import android.graphics.Point
import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dallalix.lib_video.utils.CutUtil
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_utils.NavigationBarHeightHelper
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.UIUtils
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog

class CruiseRemoteChangeActivity : ToolbarActivity() , PopupSoftwareKeyboardListener {
    var binding: ActivityCruiseRemoteChangeBinding? = null
    private var mVideoFloatingShow: Boolean = false
    private var isVideoFloating: Boolean = false
    private var isPortrait: Boolean = true
    private var layoutParams: WindowManager.LayoutParams? = null

    /**
     * Sizes the player, list and control areas for the current orientation from the real screen
     * size; call it again whenever isPortrait or isVideoFloating changes.
     */
    private fun setCruiseAreaHeight() {
        KLog.i("CruiseRemoteChangeActivity","setCruiseAreaHeight()~isPortrait#$isPortrait ")

        // Portrait leaves full-screen and no-limits mode so content sits below the system bars;
        // landscape enters both so the video can cover them.
        val lp: WindowManager.LayoutParams = window.attributes
        if (isPortrait) {
            lp.flags = (lp.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv())
            window.attributes = lp
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            lp.flags = (lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.attributes = lp
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val navHeight = if(NavigationBarHeightHelper.hasNavigationBar(this)){
            NavigationBarHeightHelper.getNavigationBarHeight(this)
        }else{
            0
        }
        var screenHeight = 0
        var screenWidth = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            screenHeight = windowMetrics.bounds.height()
            screenWidth = windowMetrics.bounds.width()
        } else {
            val display = windowManager.defaultDisplay
            val outPoint = Point()
            display.getRealSize(outPoint)
            screenHeight = outPoint.y
            screenWidth = outPoint.x
        }
        if(isPortrait){
            // The real size includes the navigation bar, so only portrait removes it; landscape
            // keeps the full size because content may extend under the bars.
            screenHeight -= navHeight
        }

        if (isPortrait) {

            binding?.rlVideoTitle?.layoutParams = binding?.rlVideoTitle?.layoutParams?.apply {
                this.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            }
            binding?.contentLl?.layoutParams = binding?.contentLl?.layoutParams?.apply {
                this.height = LinearLayout.LayoutParams.WRAP_CONTENT
            }

            // Uses a 16:9 player; a 1080 px width gives 9720 / 16 = 607 px after integer division.
            var playHeight = (screenWidth * 9) / 16

            //竖屏时，播放窗口的高度最高为整个屏幕的45%
            if (playHeight > screenHeight * 0.45) {
                // When the 16:9 height is over 45% of the usable height, it becomes 35% of it; a
                // height of 2000 gives 700.
                playHeight = (screenHeight * 0.35).toInt()
            }

            val playWinLayout = RelativeLayout.LayoutParams(screenWidth, playHeight)
            KLog.i("CruiseRemoteChangeActivity","screenWidth:${screenWidth} , playHeight:${playHeight}")
            binding?.cruiseVideoPlayContainerLayout?.layoutParams = playWinLayout

            val statusHeight = StatusBarUtils.getStatusBarHeight()

            val tv = TypedValue()
            // Takes the height from the theme attribute; the measured mToolbar height is only
            // logged.
            this.theme.resolveAttribute(R.attr.actionBarSize, tv, true)
            val actionBarHeight = TypedValue.complexToDimensionPixelSize(
                tv.data, this.resources.displayMetrics
            )
            val toolbarHeight: Int? = mToolbar?.height

            KLog.i(
                "CruiseRemoteChangeActivity",
                "mtoolbar height = \$$toolbarHeight , actionBarHeight:${actionBarHeight}，statistic height:${binding?.cruiseVideoStaticsView?.height}"
            )
            var headerHeight = binding?.cruiseVideoStaticsView?.height?:0
            // Uses at least 62dp, because the statistics view can still measure 0 before its first
            // layout.
            headerHeight = Math.max(headerHeight, UIUtils.dip2px(this,62F))
            var recycleHeight = screenHeight - statusHeight - actionBarHeight - headerHeight
            if (!isVideoFloating) {
                // A docked player, plus a 10dp gap, takes space from the list; a floating one does
                // not.
                recycleHeight -= UIUtils.dip2px(this, 10F)  + playHeight
                KLog.i("CruiseRemoteChangeActivity","calculate mVideoFloatingShow:${mVideoFloatingShow} " +
                        "-playheight:$playHeight")
            }

            KLog.i("CruiseRemoteChangeActivity","calculate recyclerHeight:$recycleHeight~,screenHeight:${screenHeight}" +
                    ",statusHeight:${statusHeight} ,actionBarHeight:${actionBarHeight}" +
                    ",headerHeight:$headerHeight")
            KLog.i("CruiseRemoteChangeActivity","calculate 650dp px ->:" +
                    "${UIUtils.dip2px(this,650F)}，recycleHeight：$recycleHeight")

            binding?.cruiseVideoShopContainer?.layoutParams = binding?.cruiseVideoShopContainer?.layoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = recycleHeight
            }

            // Subtracts only half the status bar height, using integer division.
            var bottomControlHeight  = screenHeight -actionBarHeight - headerHeight - playHeight - statusHeight /2
            // deviceLayout and rlVideoPtz share this one params object, so changing it changes
            // both.
            val bottomlayout = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,bottomControlHeight)
            bottomlayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            binding?.deviceLayout?.layoutParams = bottomlayout
            binding?.rlVideoPtz?.layoutParams = bottomlayout

            // Throws if btAiFold is missing or its parent is not a RelativeLayout.
            var aiFoldBtnLayout =binding?.btAiFold?.layoutParams as RelativeLayout.LayoutParams
            aiFoldBtnLayout.setMargins(0,0,0,0)
            binding?.btAiFold?.layoutParams = aiFoldBtnLayout

            var aiUnFoldLayout =  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,playHeight)
            binding?.relateAiUnfold?.layoutParams = aiUnFoldLayout
        } else {
            binding?.rlVideoTitle?.layoutParams = binding?.rlVideoTitle?.layoutParams?.apply {
                this.height = RelativeLayout.LayoutParams.MATCH_PARENT
            }
            binding?.contentLl?.layoutParams = binding?.contentLl?.layoutParams?.apply {
                this.height = RelativeLayout.LayoutParams.MATCH_PARENT
            }
            KLog.i("CruiseRemoteChangeActivity","calculate playHeight:${screenHeight}" +
                    "~,screenWidth:${screenWidth}")
            val playWinLayout = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT)
            binding?.cruiseVideoPlayContainerLayout?.layoutParams = playWinLayout

            if(CutUtil.hasNotchInScreen(this)){
                //刘海屏全屏适配
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight = if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else 0
                var aiBtnLayout = binding?.btAiFold?.layoutParams as RelativeLayout.LayoutParams
                // The left margin equals the status bar height so the button stays clear of the
                // cutout side in landscape.
                aiBtnLayout.setMargins(statusBarHeight,140,0,0)
                binding?.btAiFold?.layoutParams = aiBtnLayout
                // relateAiUnfold now shares btAiFold's params object.
                binding?.relateAiUnfold?.layoutParams = aiBtnLayout
            }
        }
    }

}
