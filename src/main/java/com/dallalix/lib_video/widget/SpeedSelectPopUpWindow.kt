/*
 * Offers a speed picker in a popup above an anchor view, showing only the playback rates the given
 * configs list and reporting the picked row as an index to Callback. The constructor builds the
 * popup, hides unsupported rows through setVideoConfig, wires each row and then measures the
 * content, so the cached size counts visible rows only. Rows map to indices -1 to 4 for 0.5x, 1x,
 * 2x, 4x, 8x and 16x; currentPosition holds the active one and chooseSpeedUI moves the check mark
 * to it. showWindow and reset may set the index without calling back, while a tap calls back only
 * when it changes the index.
 */
package com.dallalix.lib_video.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.oblaria.lib_video.R
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import java.util.Arrays

class SpeedSelectPopUpWindow(context: Context, nvrType:Int, configs:FloatArray?, private val callback: Callback) {
    private val TAG = "SpeedSelectPopUpWindow"
    private val rootView:View = View.inflate(context, R.layout.view_speed_select,null)
    private val commonPopupWindow: CommonPopupWindow = CommonPopupWindow.Builder(context)
        .setView(rootView)
        .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .setOutsideTouchable(true)
        .create()

    private val scrollView:ScrollView = rootView.findViewById(R.id.scrollview)
    private val x05Tv:TextView = rootView.findViewById(R.id.tv_0_5x)
    private val x1Tv:TextView = rootView.findViewById(R.id.tv_1x)
    private val x2Tv:TextView = rootView.findViewById(R.id.tv_2x)
    private val x4Tv:TextView = rootView.findViewById(R.id.tv_4x)
    private val x8Tv: TextView = rootView.findViewById(R.id.tv_8x)
    private val x16Tv: TextView = rootView.findViewById(R.id.tv_16x)
    /**
     * Rates from setVideoConfig; any value outside the six fixed speeds is ignored.
     */
    private var mPlayRates:FloatArray? = null


    var mNVRType = 0
    /**
     * Index of the marked speed; starts at 0 (1x), matching reset.
     */
    var currentPosition = 0

    /**
     * Makes the scroll-to-bottom in showWindow happen on the first show only.
     */
    private var isFirst = true

    /**
     * Cached in init and used by showWindow for placement, since the popup has no size before it
     * is first shown.
     */
    var measuredWidth = 0
    var measuredHeight = 0
    init {
        mNVRType = nvrType
        setVideoConfig(configs)
        // Every row selects its index and closes the popup, even when the index did not change.
        x05Tv.setOnClickListener {
            toSelect(-1)
            dismissWindow()
        }
        x1Tv.setOnClickListener {
            toSelect(0)
            dismissWindow()
        }
        x2Tv.setOnClickListener {
            toSelect(1)
            dismissWindow()
        }
        x4Tv.setOnClickListener {
            toSelect(2)
            dismissWindow()
        }
        x8Tv.setOnClickListener {
            toSelect(3)
            dismissWindow()
        }
        x16Tv.setOnClickListener {
            toSelect(4)
            dismissWindow()
        }

        // Runs after setVideoConfig, so rows set to GONE add nothing to the measured size.
        rootView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        measuredWidth = rootView.measuredWidth
        measuredHeight = rootView.measuredHeight
    }

    /**
     * Repeated taps on the marked row do nothing; a new index updates the mark, then
     * currentPosition, then calls back.
     */
    private fun toSelect(position: Int) {
        KLog.i(TAG,"toSelect($position)")
        if (currentPosition != position) {
            chooseSpeedUI(position)
            if(callback != null) {
                currentPosition = position
                callback.onItemSelect(position)
            }
        }
    }

    /**
     * Returns to 1x without calling back.
     */
    fun reset() {
        KLog.i(TAG,"toSelect(0)")
        currentPosition = 0
        chooseSpeedUI(0)
    }

    /**
     * Any index outside -1..4 clears the mark from every row.
     */
    private fun chooseSpeedUI(position: Int) {
        KLog.i(TAG,"chooseSpeedUI($position)")
        val drawable: Drawable = rootView.resources.getDrawable(R.drawable.ico_ptz_choice)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        x05Tv.setCompoundDrawables(null, null, if(position == -1) drawable else null, null)
        x1Tv.setCompoundDrawables(null, null, if(position == 0) drawable else null, null)
        x2Tv.setCompoundDrawables(null, null, if(position == 1) drawable else null, null)
        x4Tv.setCompoundDrawables(null, null, if(position == 2) drawable else null, null)
        x8Tv.setCompoundDrawables(null, null, if(position == 3) drawable else null, null)
        x16Tv.setCompoundDrawables(null, null, if(position == 4) drawable else null, null)
    }

    fun showWindow(view: View, position: Int? = null) {
        if (commonPopupWindow != null && !commonPopupWindow.isShowing) {
            val location = IntArray(2)
            // 获取当前控件的位置（x,y）
            view.getLocationOnScreen(location)
            // Centres the popup over the anchor with its bottom on the anchor's top: anchor at
            // x=100, width 60, measured width 120 gives x=70.
            commonPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                location[0] + view.width / 2 - measuredWidth / 2, location[1] - measuredHeight )
        }

        // A given position replaces currentPosition and moves the mark without calling back, also
        // when the window was already showing.
        if (position != null) {
            val pos = position
            currentPosition = pos
            chooseSpeedUI(pos)
        }

        if (isFirst) {
            isFirst = false
            if (scrollView != null) {
                // Posted so the scroll runs after the popup has been laid out; a direct call could
                // find the ScrollView with no content height yet.
                Handler().post(Runnable {
                    scrollView.fullScroll(
                        View.FOCUS_DOWN
                    )
                })
            }
        }

    }

    fun dismissWindow() {
        if (commonPopupWindow != null && commonPopupWindow.isShowing) {
            commonPopupWindow.dismiss()
        }
    }

    interface Callback {
        fun onItemSelect(position: Int)
    }

    /**
     * With null configs no flag is set and all six rows are hidden.
     */
    private fun setVideoConfig(configs:FloatArray?) {
        KLog.i(TAG,"setVideoConfig(${Arrays.toString(configs)}),${if(configs!=null) Arrays.toString(configs) else null}")
        mPlayRates = configs
        var supportPlayRate_0_5 = false
        var supportPlayRate_1 = false
        var supportPlayRate_2 = false
        var supportPlayRate_4 = false
        var supportPlayRate_8 = false
        var supportPlayRate_16 = false

        // Exact float comparison; duplicate values just set the same flag again.
        mPlayRates?.forEach{
            if(it == 0.5f)
                supportPlayRate_0_5 = true
            else if (it == 1.0f)
                supportPlayRate_1 = true
            else if (it == 2f)
                supportPlayRate_2 = true
            else if(it == 4f)
                supportPlayRate_4 = true
            else if(it == 8f)
                supportPlayRate_8 = true
            else if(it == 16f)
                supportPlayRate_16 = true
        }


        x05Tv.visibility = if(supportPlayRate_0_5) View.VISIBLE else View.GONE
        x1Tv.visibility = if(supportPlayRate_1) View.VISIBLE else View.GONE
        x2Tv.visibility = if(supportPlayRate_2) View.VISIBLE else View.GONE
        x4Tv.visibility = if(supportPlayRate_4) View.VISIBLE else View.GONE
        x8Tv.visibility = if(supportPlayRate_8) View.VISIBLE else View.GONE
        x16Tv.visibility = if(supportPlayRate_16) View.VISIBLE else View.GONE
    }

}
