/*
 * Shows a popup window with four text choices in which one tap stores an index from 0 to 3, moves
 * the checked icon onto that choice and passes the index to the callback. The constructor inflates
 * the layout, wires the four click handlers and creates the window at the layout's own measured
 * size. Tapping a choice does not close the window; callers close it through dismiss or by tapping
 * outside. show places the window directly above the anchor view, centred horizontally on it.
 */
package com.teldatro.ui.fragment

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.teldatro.lib_common.R

class ValidatePopWindow {
    private var mCallback: ICallback?= null
    private var mPopupWindow: PopupWindow?=null
    /**
     * Index of the current choice, 0 to 3 in the same order as the four text views; until the
     * first tap no icon is set here.
     */
    private var choosePos = 0

    var sevenTv : TextView?= null
    var fourthTv : TextView?= null
    var monthTv : TextView?= null
    var foreverTv : TextView?= null

    constructor(activity: Activity){
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.popupwindow_validate, null)
        initView(view)
    }

    fun setCallback(callback: ICallback?) {
        this.mCallback = callback
    }

    private fun initView(view: View) {
        sevenTv = view.findViewById<View>(R.id.seven_tv) as TextView
        fourthTv = view.findViewById<View>(R.id.fourteen_tv) as TextView
        monthTv = view.findViewById<View>(R.id.month_tv) as TextView
        foreverTv = view.findViewById<View>(R.id.forever_tv) as TextView
        // Each handler follows the same steps: store the index, refresh all four icons, then
        // notify the callback while the popup stays open.
        sevenTv?.setOnClickListener {
            choosePos = 0
            updateChoice()
            mCallback?.onItemClick(choosePos)
        }
        fourthTv?.setOnClickListener {
            choosePos = 1
            updateChoice()
            mCallback?.onItemClick(choosePos)
        }
        monthTv?.setOnClickListener {
            choosePos = 2
            updateChoice()
            mCallback?.onItemClick(choosePos)
        }
        foreverTv?.setOnClickListener {
            choosePos = 3
            updateChoice()
            mCallback?.onItemClick(choosePos)
        }
        // Measuring with UNSPECIFIED in both directions gives the layout's natural size, which
        // becomes the fixed size of the window.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
            0, View.MeasureSpec.UNSPECIFIED))
        val itemHeight: Int = view.measuredHeight
        val itemWidth: Int = view.measuredWidth
        mPopupWindow = PopupWindow(view, itemWidth, itemHeight)
        // With focus, outside touch enabled and a background drawable set, a tap outside the popup
        // closes it.
        mPopupWindow?.isFocusable = true
        mPopupWindow?.isOutsideTouchable = true
        mPopupWindow?.setBackgroundDrawable(BitmapDrawable())
    }

    private fun updateChoice(){
        // setCompoundDrawables draws using each drawable's bounds, so bounds are set to the
        // minimum size first; the two drawable instances are shared across all four views.
        val drawableChecked = sevenTv?.resources?.getDrawable(R.drawable.ico_ptz_choice)
        drawableChecked?.setBounds(0, 0, drawableChecked.minimumWidth,
            drawableChecked.minimumHeight)
        val drawableNoChoice = sevenTv?.resources?.getDrawable(R.drawable.ico_video_playing)
        drawableNoChoice?.setBounds(0, 0, drawableNoChoice.minimumWidth,
            drawableNoChoice.minimumHeight)
        sevenTv?.setCompoundDrawables(if (choosePos == 0) drawableChecked else drawableNoChoice, null, null, null)
        fourthTv?.setCompoundDrawables(if (choosePos == 1) drawableChecked else drawableNoChoice, null, null, null)
        monthTv?.setCompoundDrawables(if (choosePos == 2) drawableChecked else drawableNoChoice, null, null, null)
        foreverTv?.setCompoundDrawables(if (choosePos == 3) drawableChecked else drawableNoChoice, null, null, null)
    }

    fun dismiss() {
        mPopupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun isShowing(): Boolean {
       return if (mPopupWindow != null && mPopupWindow!!.isShowing) {
           true
        } else false
    }

    interface ICallback {
        //七天/ 14 天/月度/一直
        fun onItemClick(pos: Int)
    }

    /**
     * Example: an anchor at screen x 100 with width 200 has its centre at 300, so a popup 120 wide
     * starts at x 240; y is the anchor's top minus the popup height, so the popup's bottom edge
     * meets the anchor's top.
     */
    fun show(v: View) {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val centerX: Int = location[0] + v.width / 2
        val x: Int = centerX - mPopupWindow!!.width / 2
        val y: Int = location[1]
        mPopupWindow!!.showAtLocation(v, Gravity.NO_GRAVITY, x, y - mPopupWindow!!.height)
    }
}
