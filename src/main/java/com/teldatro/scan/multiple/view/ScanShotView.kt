package com.teldatro.scan.multiple.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.scan.R

/**
 * Shows a photo just taken in the scan view with a cancel and a confirm button; the listener hears
 * which one was tapped (confirm with the photo shown).
 */
class ScanShotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnShotClickListener {
        fun onConfirm(bitmap: Bitmap?)

        fun onCancel()
    }

    private val ivShotImage = ImageView(context)
    private var shotBitmap: Bitmap? = null
    private var onShotClickListener: OnShotClickListener? = null

    init {
        setBackgroundColor(Color.BLACK)
        ivShotImage.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(ivShotImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        val cancel = TextView(context).apply {
            setText(R.string.cancel)
            setTextColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onShotClickListener?.onCancel() }
        }
        val confirm = TextView(context).apply {
            setText(R.string.confirm)
            setTextColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onShotClickListener?.onConfirm(shotBitmap) }
        }
        buttons.addView(cancel, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(confirm, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        cancel.gravity = Gravity.START
        confirm.gravity = Gravity.END
        addView(buttons, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setIvShotImage(bitmap: Bitmap?) {
        shotBitmap = bitmap
        ivShotImage.setImageBitmap(bitmap)
    }

    fun setOnShotClickListener(onShotClickListener: OnShotClickListener?) {
        this.onShotClickListener = onShotClickListener
    }
}
