/*
 * Shows a small popup above an anchor view with three resolution rows (auto, high, smooth) and
 * reports a tap through IResolutionCallback. The constructor inflates the layout and hands it to
 * initView, which finds the rows, wires click handlers, measures the content and builds the
 * PopupWindow at that measured size. A tap stores its index in choosePos and then calls the
 * matching callback method. show and dismiss act on the window built in initView, and isShowing
 * reports its state.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.oblaria.lib_video.R

class ResolutionPopWindow(activity: Activity){

    /**
     * Selected row index: 0 auto, 1 high, 2 smooth; updateChoice reads it to decide which row gets
     * the check mark.
     */
    private var choosePos = 0

    var autoTv: TextView? = null
    var highTv: TextView? = null
    var smoothTv: TextView? = null
    private var mPopupWindow: PopupWindow? = null
    private var mCallback: IResolutionCallback? = null

    init {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.popupwindow_resolution, null)
        initView(contentView)
    }

    fun setCallback(callback: IResolutionCallback?) {
        mCallback = callback
    }

    private fun initView(contentView: View?)
    {
        contentView?.run {
            smoothTv = findViewById<View>(R.id.resolution_smooth) as TextView
            autoTv = findViewById<View>(R.id.resolution_auto) as TextView
            highTv = findViewById<View>(R.id.resolution_tandarddefinition) as TextView
            // Taps only record the index and forward to the callback; with no callback set, only
            // choosePos changes, and the popup stays open.
            autoTv!!.setOnClickListener {
                choosePos = 0
                mCallback?.onAuto()
            }
            highTv!!.setOnClickListener{
                choosePos = 1
                mCallback?.onHigh()
            }
            smoothTv!!.setOnClickListener{
                choosePos = 2
                mCallback?.onSmooth()
            }
        }

        // 測量內容視圖以確定彈出窗體的寬高
        contentView?.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED))
        // Both sides were measured UNSPECIFIED, so the window is exactly as large as the content
        // wants to be.
        val h = contentView!!.measuredHeight
        val w = contentView!!.measuredWidth
        mPopupWindow = PopupWindow(contentView, w, h)
        // 設置SelectPicPopupWindow彈出窗體可點擊
        mPopupWindow!!.isFocusable = true
        // 實例化一個空的BitmapDrawable作為背景
        val dw = BitmapDrawable()
        // 設置背景，點back鍵和其他地方才能使其消失
        mPopupWindow!!.setBackgroundDrawable(dw)
        // 設置點击窗口外边窗口消失
        mPopupWindow!!.isOutsideTouchable = true

    }

    private fun updateChoice()
    {
        // The one drawable instance is given to at most one row; bounds must be set because
        // setCompoundDrawables draws nothing without them.
        val drawable: Drawable = autoTv!!.resources.getDrawable(R.drawable.ico_ptz_choice)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        autoTv!!.setCompoundDrawables(null, null, if(choosePos == 0) drawable else null, null)
        highTv!!.setCompoundDrawables(null, null, if(choosePos == 1) drawable else null, null)
        smoothTv!!.setCompoundDrawables(null, null, if(choosePos == 2) drawable else null, null)
    }

    fun dismiss() {
        if (null != mPopupWindow) {
            if (mPopupWindow!!.isShowing) {
                mPopupWindow!!.dismiss()
            }
        }
    }

    /**
     * Reports false instead of failing when no window exists.
     */
    val isShowing: Boolean
        get() = mPopupWindow?.isShowing ?: false

    fun show(v: View) {
        val location = IntArray(2)
        // 获取当前控件的位置（x,y）
        v.getLocationOnScreen(location)
        // 展示在控件的上方
        mPopupWindow!!.showAtLocation(
            v,
            Gravity.NO_GRAVITY,
            location[0] + v.width / 2 - mPopupWindow!!.width / 2,
            location[1] - mPopupWindow!!.height
        )
    }

    interface IResolutionCallback
    {
        fun onAuto()
        fun onHigh()
        fun onSmooth()
    }

}
