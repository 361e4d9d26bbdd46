/*
 * Lays out a horizontal row of StrokeColorRadioButtons, one per color, and keeps exactly one of
 * them checked. Each button gets its color from ColorUtils.getPaintColor using its index. Clicks
 * go through setCheckId, which updates the checked states and then tells the callback about the
 * new index and its color. buildViews must run after layoutWidth, buttonSize and the margin are
 * set, and before setCheckId.
 */
package com.oblaria.cameraview.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.oblaria.cameraview.R
import com.oblaria.cameraview.util.ColorUtils

class StrokeColorRadioGroup : LinearLayout {
    private var mCheckId = 0
    private val mRadioButtonMap = SparseArray<StrokeColorRadioButton>()
    private var mCallback: IColorCheckCallback? = null
    private var buttonMargin = 0
    var buttonSize = 0
    var layoutWidth = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    fun setCallback(callback: IColorCheckCallback?) {
        mCallback = callback
    }

    /**
     * The default index 1 matches the button that buildViews checks at start.
     */
    private fun init(context: Context) {
        buttonMargin = context.resources.getDimensionPixelOffset(R.dimen.dp05)
        buttonSize = 7
        mCheckId = 1
    }

    fun buildViews() {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        // For example, layoutWidth 700, 7 buttons and a margin of 5 give a width of 700/7 − 10 =
        // 90. The weights then share out the actual space.
        val realWidth = layoutWidth / buttonSize - buttonMargin * 2
        for (i in 0 until buttonSize) {
            val button = StrokeColorRadioButton(context)
            val params = LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.weight = 1f
            params.setMargins(buttonMargin, 0, buttonMargin, 0)
            button.layoutParams = params
            button.setWidth(realWidth)
            button.setTagId(i)
            if (i == 1) {
                button.isChecked = true
            }
            button.setStrokeColor(ColorUtils.getPaintColor(context, i))
            // Clicking the button that is already selected does nothing. The callback fires only
            // on clicks, never on calls to setCheckId from code.
            button.setOnClickListener {
                if (mCheckId != button.getTagId()) {
                    setCheckId(button.getTagId())
                    if (mCallback != null) {
                        mCallback!!.onChecked(
                            mCheckId,
                            ColorUtils.getPaintColor(context, mCheckId)
                        )
                    }
                }
            }
            addView(button)
            // The map is keyed by index so that setCheckId can find the previous and the new
            // button.
            mRadioButtonMap.put(i, button)
        }
    }

    /**
     * This only affects buttons built by a later buildViews call.
     */
    fun setButtonMargin(buttonMargin: Int) {
        this.buttonMargin = buttonMargin
    }

    /**
     * Indices outside the range 0 to buttonSize − 1 are ignored. The old button is unchecked
     * before the new one is checked, so passing the current index leaves it checked.
     */
    fun setCheckId(checkId: Int) {
        if (checkId > -1 && checkId < buttonSize) {
            mRadioButtonMap[mCheckId].isChecked = false
            mRadioButtonMap[checkId].isChecked = true
            mCheckId = checkId
        }
    }

    interface IColorCheckCallback {
        fun onChecked(position: Int, color: Int)
    }
}
