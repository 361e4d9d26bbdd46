/*
 * Shows a popup with three choices (high, middle, slow), each drawn as a checked text plus an
 * indicator image; choosePos holds the selection as 0, 1 or 2. The constructor inflates the
 * layout, wires the clicks, measures the view and creates a window of that fixed size. A click
 * sets choosePos, refreshes the checked states and then notifies the optional callback. show
 * places the window centred above an anchor view.
 */
package com.teldatro.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatCheckedTextView

import com.teldatro.lib_common.R

class TimeFormatPopWindow(activity: Activity) {

    private var mPopupWindow: PopupWindow? = null
    private var slowTv: AppCompatCheckedTextView? = null
    private var middleTv: AppCompatCheckedTextView? = null
    private var highTv: AppCompatCheckedTextView? = null
    private var slowIv: ImageView? = null
    private var middleIv: ImageView? = null
    private var highIv: ImageView? = null
    private var mCallback: IResolutionCallback? = null
    /**
     * The initializer writes the backing field directly, so updateChoice is not run before
     * initView has found the views; later writes through the setter refresh the UI, and a value
     * outside 0..2 leaves nothing checked.
     */
    var choosePos: Int = 2
        set(value) {
            field = value
            updateChoice()
        }

    init {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.popupwindow_time_format, null)
        initView(view)
    }

    fun setCallback(callback: IResolutionCallback?) {
        this.mCallback = callback
    }


    private fun initView(view: View) {
        highTv = view.findViewById(R.id.speed_high_tv)
        middleTv = view.findViewById(R.id.speed_middle_tv)
        slowTv = view.findViewById(R.id.speed_slow_tv)
        highIv = view.findViewById(R.id.choose_high_iv)
        middleIv = view.findViewById(R.id.choose_middle_iv)
        slowIv = view.findViewById(R.id.choose_slow_iv)
        highTv?.setOnClickListener {
            choosePos = 0
            updateChoice()
            // With no callback set, a click only changes the on-screen selection.
            mCallback?.onHigh()
        }
        middleTv?.setOnClickListener {
            choosePos = 1
            updateChoice()
            mCallback?.onMiddle()
        }
        slowTv?.setOnClickListener {
            choosePos = 2
            updateChoice()
            // The slow option reports through onSmooth.
            mCallback?.onSmooth()
        }

        // Measuring with UNSPECIFIED gives the layout's natural size, which becomes the window's
        // fixed width and height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val popupH = view.measuredHeight
        val popupW = view.measuredWidth
        mPopupWindow = PopupWindow(view, popupW, popupH)
        mPopupWindow!!.isFocusable = true
        mPopupWindow!!.isOutsideTouchable = true
        // A non-null background together with isOutsideTouchable lets a touch outside the popup
        // dismiss it.
        mPopupWindow!!.setBackgroundDrawable(BitmapDrawable())
        updateChoice()
    }

    private fun updateChoice() {
        highTv!!.isChecked = choosePos == 0
        highIv!!.visibility = if (choosePos == 0) View.VISIBLE else View.INVISIBLE
        middleTv!!.isChecked = choosePos == 1
        middleIv!!.visibility = if (choosePos == 1) View.VISIBLE else View.INVISIBLE
        slowTv!!.isChecked = choosePos == 2
        slowIv!!.visibility = if (choosePos == 2) View.VISIBLE else View.INVISIBLE
    }

    fun dismiss() {
        // Calling dismiss when the popup is not showing does nothing.
        if (null != this.mPopupWindow && mPopupWindow!!.isShowing) {
            mPopupWindow!!.dismiss()
        }
    }

    val isShowing: Boolean
        get() = null != this.mPopupWindow && this.mPopupWindow!!.isShowing

    // Shows the popup horizontally centred above the anchor view
    fun show(v: View) {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        // Example: anchor at x=100 with width 200 and popup width 120 gives xPos = 100 + 100 - 60
        // = 140; with the anchor top at 500 and popup height 80, the popup's top is placed at 420.
        val xPos = location[0] + v.width / 2 - mPopupWindow!!.width / 2
        val yPos = location[1]
        mPopupWindow!!.showAtLocation(v, Gravity.NO_GRAVITY, xPos, yPos - mPopupWindow!!.height)
    }

    /**
     * onHigh, onMiddle and onSmooth match choosePos 0, 1 and 2.
     */
    interface IResolutionCallback {
        fun onHigh()

        fun onMiddle()

        fun onSmooth()
    }
}
