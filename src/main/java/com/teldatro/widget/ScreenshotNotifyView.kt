package com.teldatro.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * 截图提示控件: shows a just-saved screenshot as a small thumbnail (90dp wide, in the source's
 * aspect) with a white border, and goes GONE again 3 s after the last screenshot.
 */
class ScreenshotNotifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())
    private val imageView = ImageView(context)
    private val hideRunnable = Runnable { visibility = GONE }

    init {
        setBackgroundColor(Color.WHITE)
        val border = dp(2f)
        setPadding(border, border, border, border)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    /**
     * Shows the image at path. w and h are the source's size (the player view's), used for the
     * thumbnail's aspect; with anim the thumbnail grows in from the middle.
     */
    fun setPath(path: String?, w: Int, h: Int, anim: Boolean) {
        val thumbW = dp(90f)
        val thumbH = if (w > 0) thumbW * h / w else thumbW
        layoutParams?.let {
            it.width = thumbW + paddingLeft + paddingRight
            it.height = thumbH + paddingTop + paddingBottom
            layoutParams = it
        }
        imageView.setImageBitmap(path?.let { decode(it, thumbW, thumbH) })
        handler.removeCallbacks(hideRunnable)
        visibility = VISIBLE
        if (anim) {
            scaleX = 0f
            scaleY = 0f
            animate().scaleX(1f).scaleY(1f).setDuration(300).start()
        }
        handler.postDelayed(hideRunnable, 3000)
    }

    private fun decode(path: String, reqW: Int, reqH: Int) = try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= reqW && bounds.outHeight / (sample * 2) >= reqH) sample *= 2
        BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    } catch (e: Exception) {
        null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(hideRunnable)
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
