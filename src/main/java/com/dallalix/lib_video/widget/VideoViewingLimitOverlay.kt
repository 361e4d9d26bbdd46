/*
 * Shows a near-opaque black layer with a limit message and a refresh button over whatever it is
 * stacked on, and scales its text, margins and button to the space it gets. It starts hidden.
 * show() arms the button with a hide-then-refresh action and raises the overlay, while hide() only
 * hides it. Every measure or size change recomputes a scale factor in updateSizeMode.
 * applySizeMode, first run at the end of init, then resizes all children from that factor.
 */
package com.dallalix.lib_video.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.oblaria.lib_video.R
import com.teldatro.utils.DensityUtils

class VideoViewingLimitOverlay(context: Context) : FrameLayout(context) {

    private val content = LinearLayout(context)
    private val messageText = TextView(context)
    private val refreshButton = Button(context)
    private var sizeScale = 1f

    init {
        // Alpha 232 of 255 leaves only a faint view of the video behind.
        setBackgroundColor(Color.argb(232, 0, 0, 0))
        visibility = GONE
        // Because the overlay is clickable, it takes the touches that land on it, so views
        // underneath get no taps while it is visible.
        isClickable = true

        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER
        addView(
            content,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            ).apply {
                marginStart = DensityUtils.dip2px(context, 20f)
                marginEnd = DensityUtils.dip2px(context, 20f)
            }
        )

        messageText.text = context.getString(R.string.video_viewing_duration_limit)
        messageText.setTextColor(Color.WHITE)
        messageText.gravity = Gravity.CENTER
        content.addView(
            messageText,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )

        content.addView(
            refreshButton,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                DensityUtils.dip2px(context, 46f)
            ).apply {
                topMargin = DensityUtils.dip2px(context, 28f)
            }
        )
        refreshButton.text = context.getString(R.string.video_refresh_page)
        refreshButton.setTextColor(Color.rgb(51, 51, 51))
        refreshButton.background = GradientDrawable().apply {
            setColor(Color.WHITE)
        }
        // A Button's own minimum width and height are cleared, in both the TextView and the View
        // setters, so the scaled-down size from applySizeMode can go below them.
        refreshButton.minWidth = 0
        refreshButton.minimumWidth = 0
        refreshButton.minHeight = 0
        refreshButton.minimumHeight = 0
        refreshButton.includeFontPadding = false
        refreshButton.gravity = Gravity.CENTER
        refreshButton.isAllCaps = false
        // Must run after both addView calls, because applySizeMode casts the children's layout
        // params, and those are null until the views are added.
        applySizeMode()
    }

    fun show(onRefresh: () -> Unit) {
        // The listener is replaced on each show, so only the latest onRefresh runs, and the
        // overlay hides itself before calling it.
        refreshButton.setOnClickListener {
            visibility = GONE
            onRefresh()
        }
        visibility = VISIBLE
        // Puts the overlay above its siblings in the parent so it covers the content beneath.
        bringToFront()
    }

    fun hide() {
        visibility = GONE
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateSizeMode(w, h)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measure also updates the scale, so the first layout pass already uses the right sizes
        // before onSizeChanged fires.
        updateSizeMode(measuredWidth, measuredHeight)
    }

    private fun updateSizeMode(w: Int, h: Int) {
        // Zero or negative sizes, as before the first layout, keep the previous scale.
        if (w <= 0 || h <= 0) return
        // The design size is 360 by 200 dp and the tighter axis wins. A view 180 dp wide and 200
        // dp tall gives min(0.5, 1) = 0.5, while one 100 dp wide gives 0.28, which is raised to
        // the 0.35 floor.
        val nextScale = (
            minOf(
                w / DensityUtils.dip2px(context, 360f).toFloat(),
                h / DensityUtils.dip2px(context, 200f).toFloat()
            )
        ).coerceIn(0.35f, 1f)
        // An unchanged scale skips applySizeMode, which would otherwise request layout again from
        // inside every measure pass.
        if (sizeScale == nextScale) return
        sizeScale = nextScale
        applySizeMode()
    }

    private fun applySizeMode() {
        // At the 0.35 floor, 16 × 0.35 = 5.6 sp, so the 8 sp minimum takes over.
        val messageTextSize = (16f * sizeScale).coerceAtLeast(8f)
        val buttonTextSize = (16f * sizeScale).coerceAtLeast(8f)
        val messageSideMargin = scaledDp(20f).coerceAtLeast(scaledDp(8f))
        val buttonWidth = scaledDp(136f)
        val buttonHeight = scaledDp(46f)
        val buttonTopMargin = scaledDp(28f)
        val buttonHorizontalPadding = scaledDp(16f)
        val iconPadding = scaledDp(8f)
        val buttonCornerRadius = scaledDp(8f).toFloat()

        (content.layoutParams as LayoutParams).apply {
            marginStart = messageSideMargin
            marginEnd = messageSideMargin
            content.layoutParams = this
            content.requestLayout()
        }

        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageTextSize)
        messageText.compoundDrawablePadding = iconPadding
        messageText.setLineSpacing(scaledDp(4f).toFloat(), 1f)

        (refreshButton.layoutParams as LinearLayout.LayoutParams).apply {
            width = buttonWidth
            height = buttonHeight
            topMargin = buttonTopMargin
            gravity = Gravity.CENTER_HORIZONTAL
            refreshButton.layoutParams = this
        }
        refreshButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize)
        refreshButton.compoundDrawablePadding = iconPadding
        refreshButton.setPadding(buttonHorizontalPadding, 0, buttonHorizontalPadding, 0)
        refreshButton.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = buttonCornerRadius
        }

        refreshButton.requestLayout()
    }

    private fun scaledDp(value: Float): Int {
        // Converts dp to pixels, multiplies by the current scale, truncates, and never returns
        // less than 1 pixel. For example, 46 dp at 3 px per dp and scale 0.5 gives 138 × 0.5 = 69.
        return (DensityUtils.dip2px(context, value) * sizeScale).toInt().coerceAtLeast(1)
    }

    private fun setStartDrawable(textView: TextView, drawableRes: Int, size: Int) {
        val drawable = resources.getDrawable(drawableRes).mutate()
        drawable.setBounds(0, 0, size, size)
        textView.setCompoundDrawables(drawable, null, null, null)
    }
}
