package com.teldatro.libproblem.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ScrollView

/**
 *
 * @description：高度最多为300像素的ScrollView
 */
class EnableScrollView : ScrollView{

    private var mContext: Context?=null

    constructor(context: Context, attrs:AttributeSet?) : super(context, attrs) {
        init(context)
    }



    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context)
    }



    private fun init(context: Context) {
        mContext=context
    }

    /**
     * Caps the height at 300 raw pixels, not dp. AT_MOST lets shorter content stay shorter, and
     * the parent's height spec is replaced.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec

        try {
            // The window manager is taken from the context's system services, so any context works.
            // If this throws, the catch keeps the parent's spec, so there is no cap.
            val display = (mContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val dm = DisplayMetrics()
            display.getMetrics(dm)
            // 将高度限制为最多300像素
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST)
        }catch (e:Exception){
            e.printStackTrace()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
