/*
 * Image view that can derive its height from its width by a fixed ratio, read from the
 * viewAspectRatio attribute or set in code, and that hands URIs to ImageLoader instead of the
 * platform.
 */
package com.teldatro.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.teldatro.lib_common.R
import com.teldatro.lib_utils.image.ImageLoader

open class RatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Width divided by height; zero or below leaves measuring to the superclass.
     */
    private var mAspectRatio = 0f

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.RatioImageView)
            mAspectRatio = ta.getFloat(R.styleable.RatioImageView_viewAspectRatio, 0f)
            ta.recycle()
        }
    }

    override fun setImageURI(uri: Uri?) {
        ImageLoader.load(context, uri?.toString(), this)
    }

    fun setAspectRatio(ratio: Float) {
        mAspectRatio = ratio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mAspectRatio > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // The height spec is ignored: width 300 with ratio 1.5 gives height 200.
            val height = (width / mAspectRatio).toInt()
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
