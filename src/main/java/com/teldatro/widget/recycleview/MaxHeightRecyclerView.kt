/*
 * Caps the measured height of a RecyclerView at a maxHeight value. The value is read from the
 * maxHeight_RecyclerView styleable when the view is inflated from XML, or set later through
 * setMaxHeight. onMeasure swaps the parent's height spec for an AT_MOST spec at the cap, and a cap
 * of zero or less leaves measuring unchanged.
 */
package com.teldatro.widget.recycleview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.R

class MaxHeightRecyclerView : RecyclerView {
    /**
     * Zero means no cap. The one-argument constructor reads no attributes, so it keeps 0.
     */
    private var mHeightMax: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet) {
        //加载用户自定义属性(attrs.xml中设置的属性)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.maxHeight_RecyclerView)
        //获取maxHeight
        mHeightMax = typedArray.getLayoutDimension(R.styleable.maxHeight_RecyclerView_maxHeight, mHeightMax)
        //释放内存
        typedArray.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Example: with a cap of 600 and an EXACTLY 400 spec the limit is 400; with an UNSPECIFIED
        // spec it is 600.
        val limit = if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) mHeightMax else minOf(mHeightMax, MeasureSpec.getSize(heightSpec))
        val maxHeightSpec: Int = if (mHeightMax > 0)
            // AT_MOST lets the list wrap shorter content but never exceed the cap, nor the height
            // the parent offers.
            MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST)
        else
            heightSpec
        super.onMeasure(widthSpec, maxHeightSpec)
    }

    fun setMaxHeight(maxHeight: Int) {
        mHeightMax = maxHeight
        // Remeasures so the new cap takes effect at once.
        requestLayout()
    }
}
