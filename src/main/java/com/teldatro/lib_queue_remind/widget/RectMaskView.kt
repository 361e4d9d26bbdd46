/*
 * Draws a translucent mask over the whole view except for one rectangular window, which is
 * outlined with four lines, and can draw an optional text label near the top-right corner. Callers
 * move the window with setRectPosition, which stores the window's corner and size and then
 * triggers a redraw. On each redraw, onDraw rebuilds four strip rectangles around the window from
 * that state, so the window area itself is never painted.
 */
package com.teldatro.lib_queue_remind.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.teldatro.lib_queue_remind.R
import com.teldatro.utils.StringUtils

class RectMaskView : View {

    /**
     * Top-left corner of the window in this view's pixel coordinates. All four values start at
     * zero, so before setRectPosition is called the bottom strip covers the whole view.
     */
    private var x1 = 0f
    private var y1 = 0f
    /**
     * This field hides View.getWidth inside the class, which is why onDraw calls getWidth()
     * explicitly for the view's own width. The height field is spelled heigth, so this.height
     * still means the view's height.
     */
    private var width = 0f
    private var heigth = 0f
    var topRect = RectF(0f, 0f, 0f, 0f)
    var bottomRect = RectF(0f, 0f, 0f, 0f)
    var leftRect = RectF(0f, 0f, 0f, 0f)
    var rightRect = RectF(0f, 0f, 0f, 0f)
    var paint = Paint()
    var whitePaint = Paint()
    var textPaint = Paint()
    private var showText:String? = null

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        paint.color = Color.parseColor("#330021FF")
        whitePaint.color = context.resources.getColor(R.color.white)
        textPaint.textSize = 35f
        textPaint.color = ContextCompat.getColor(context, R.color.green)
        textPaint.isAntiAlias = true
        textPaint.strokeWidth = 3f
        x1 = 0f
        y1 = 0f
        width = 0f
        heigth = 0f
    }

    /**
     * This does not invalidate, so new text appears only on the next redraw.
     */
    fun setString(string: String?) {
        showText = string
    }

    /**
     * The invalidate call is needed because onDraw is the only place the strips are recomputed.
     */
    fun setRectPosition(x: Float, y: Float, width: Float, heigth: Float) {
        x1 = x
        y1 = y
        this.width = width
        this.heigth = heigth
        this.invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The strips tile the view without overlapping, so the alpha is never doubled. For
        // example, a 1080x1920 view with a window at 100,200 of size 300x400 gives top
        // 0,0-1080,200, bottom 0,600-1080,1920, left 0,200-100,600 and right 400,200-1080,600.
        topRect.set(0f, 0f, getWidth().toFloat(), y1)
        bottomRect.set(0f, y1 + heigth, getWidth().toFloat(), this.height.toFloat())
        leftRect.set(0f, y1, x1, y1 + heigth)
        rightRect.set(x1 + width, y1, getWidth().toFloat(), y1 + heigth)
        canvas.drawRect(topRect, paint)
        canvas.drawRect(bottomRect, paint)
        canvas.drawRect(leftRect, paint)
        canvas.drawRect(rightRect, paint)
        canvas.drawLine(x1, y1, x1, y1 + heigth, whitePaint) //左侧竖白线
        canvas.drawLine(x1, y1, x1 + width, y1, whitePaint)//上
        canvas.drawLine(x1, y1 + heigth, x1 + width, y1 + heigth, whitePaint)//下
        canvas.drawLine(
            x1 + width,
            y1,
            x1 + width,
            y1 + heigth,
            whitePaint
        ) //右侧竖白线

        // The text starts 100 px left of the right edge, with its baseline at y = 100.
        if (!StringUtils.isBlank(showText)) {
            canvas.drawText(
                showText!!, (getWidth() - 100).toFloat(),
                100.toFloat(), textPaint
            )
        }
    }
}
