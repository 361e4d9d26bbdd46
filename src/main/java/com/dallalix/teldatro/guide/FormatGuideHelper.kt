/*
 * Shows a one-page highlight mask over a given view, with a tip layout placed above it, and
 * reports back when the mask is removed. showFormatGuide builds the page through
 * createFormatGuidePage and hands it to GuideMask under a fixed label. The optional callback runs
 * only from onRemoved. Any exception while building or showing is logged and swallowed, so on
 * failure the caller gets no callback. resetGuideState only writes a log line.
 */
package com.dallalix.teldatro.guide

import android.app.Activity
import android.view.Gravity
import android.view.View

import com.dallalix.teldatro.R
import com.teldatro.widget.guide.GuideMask
import com.teldatro.widget.guide.core.Controller
import com.teldatro.widget.guide.listener.OnGuideChangedListener
import com.teldatro.widget.guide.model.GuidePage
import com.teldatro.widget.guide.model.HighLight
import com.teldatro.widget.guide.model.RelativeGuide
import com.socks.library.KLog

/**
 * 格式化指引帮助类
 * 负责显示格式化按钮的新手引导提示
 */
object FormatGuideHelper {
    private const val TAG = "FormatGuideHelper"
    /**
     * Passed to setLabel so GuideMask can identify this mask.
     */
    private const val GUIDE_LABEL = "device_format_guide"
    
    /**
     * 显示格式化指引蒙版
     * @param activity Activity上下文
     * @param targetView 格式化按钮的View
     * @param onGuideFinished 指引消失后的回调
     */
    fun showFormatGuide(
        activity: Activity,
        targetView: View,
        onGuideFinished: (() -> Unit)? = null
    ) {
        KLog.d(TAG, "显示格式化指引")
        
        // Covers both page creation and show, so a bad layout or view does not propagate to the
        // caller.
        try {
            val guidePage = createFormatGuidePage(targetView)
            
            GuideMask.with(activity)
                .setLabel(GUIDE_LABEL)
                .alwaysShow(true)
                .addGuidePage(guidePage)
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onShowed(controller: Controller) {
                        KLog.d(TAG, "格式化指引已显示")
                    }
                    
                    // Only removal triggers the caller's callback; onShowed only logs.
                    override fun onRemoved(controller: Controller) {
                        KLog.d(TAG, "格式化指引已移除")
                        // 指引消失后的回调
                        onGuideFinished?.invoke()
                    }
                })
                .show()
        } catch (e: Exception) {
            // No callback runs on this path.
            KLog.e(TAG, "显示格式化指引失败", e)
        }
    }
    
    /**
     * 创建格式化指引页面
     */
    private fun createFormatGuidePage(targetView: View): GuidePage {
        // 创建提示View
        val guideView = RelativeGuide(R.layout.layout_format_guide, Gravity.TOP, 50)
        // 创建引导页面
        return GuidePage.newInstance()
            .addHighLight(targetView, HighLight.Shape.RECTANGLE, 8, 10, guideView)
            .setEverywhereCancelable(true)
    }
    
    /**
     * 重置指引状态
     */
    fun resetGuideState() {
        KLog.d(TAG, "重置格式化指引状态")
    }
}
