/*
 * Helpers that size or place a popup relative to an anchor view. showAsDropDown shows the popup
 * under the anchor, and calculatePopWindowPos returns an on-screen position for showing it beside
 * the anchor.
 */
package com.teldatro.utils

import android.graphics.Rect
import android.view.View
import android.widget.PopupWindow
import com.teldatro.lib_utils.ScreenUtils

object PopwindowUtils {
    /**
     * 显示弹框
     */
    @JvmStatic
    fun showAsDropDown(pw: PopupWindow, view: View, xoff:Int, yoff:Int){
        val screenView = Rect()
        view.getGlobalVisibleRect(screenView) //获取View可见区域的bottom
        // With a 2000 px display height and an anchor whose visible bottom is 300, the popup gets
        // 1700 px and fills the space under the anchor.
        pw.height = view.resources.displayMetrics.heightPixels - screenView.bottom  //设置弹层高度为：屏幕高度 - view的bottom值
        pw.showAsDropDown(view,xoff,yoff)
    }

    fun calculatePopWindowPos(anchorView: View, contentView: View): IntArray {
        val windowPos = IntArray(2)
        val anchorLoc = IntArray(2)
        anchorView.getLocationOnScreen(anchorLoc)
        val anchorWidth = anchorView.width
        val screenHeight: Int = ScreenUtils.getScreenHeight(anchorView.context)
        val screenWidth: Int = ScreenUtils.getScreenWidth(anchorView.context)
        contentView.measure(0, 0)
        val contentHeight = contentView.measuredHeight
        val contentWidth = contentView.measuredWidth
        // 显示在锚点右侧，与锚点顶部对齐
        windowPos[0] = anchorLoc[0] + anchorWidth+20
        windowPos[1] = anchorLoc[1]
        return windowPos
    }
}
