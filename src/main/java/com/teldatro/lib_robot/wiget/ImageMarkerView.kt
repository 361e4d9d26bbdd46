/*
 * A view that loads a bitmap from a URL with Glide, scales it to fit centred inside itself, and
 * outlines rectangles taken from a list of ResultsBean locations over the image. setImageUrl
 * drives a small state machine (IDLE, LOADING, SUCCESS, ERROR), and onDraw picks a placeholder
 * text or the image from that state. A shared Matrix maps bitmap coordinates to view coordinates.
 * onDraw, onSizeChanged and mapBitmapPointToViewPoint rebuild it from the current bitmap and view
 * size, so callers never need to refresh it themselves.
 */
package com.teldatro.lib_robot.wiget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.teldatro.model.problem.ResultsBean

class ImageMarkerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val rectPaint = Paint().apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 5f
        isAntiAlias = true
    }

    /**
     * Paint for locations whose status is 1; every other status uses rectPaint.
     */
    private val rectGreenPaint = Paint().apply {
        color = Color.parseColor("#DE27AF")
        style = Paint.Style.STROKE
        strokeWidth = 5f
        isAntiAlias = true
    }

    private val placeholderPaint = Paint().apply {
        color = Color.DKGRAY
        textSize = 48f
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }


    private var sourceBitmap: Bitmap? = null
    private var currentState: State = State.IDLE
    private var locations: List<ResultsBean> = listOf()

    private val imageDrawRect = RectF()
    private val transformMatrix = Matrix()
    private var imageTarget: CustomTarget<Bitmap>? = null
    /**
     * Called with true and the bitmap on success, or false and null on failure.
     */
    private var onImageLoadedListener: ((Boolean, Bitmap?) -> Unit)? = null
    fun setOnImageLoadedListener(listener: (Boolean, Bitmap?) -> Unit) {
        this.onImageLoadedListener = listener
    }

    fun setImageUrl(url: String) {
        val previousTarget = imageTarget

        // The field is nulled before clearing so that the old target's onLoadCleared fails its
        // identity check and cannot reset the state set up for the new request.
        imageTarget = null

        previousTarget?.let {
            Glide.with(context.applicationContext).clear(it)
        }

        resetState()
        currentState = State.LOADING
        invalidate()

        // Each call builds a fresh target, and only the one held in imageTarget may change the
        // view's state when it is cleared.
        imageTarget = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                sourceBitmap = resource
                currentState = State.SUCCESS
                onImageLoadedListener?.invoke(true, resource)
                requestLayout()
                invalidate()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                handleError("Failed to load image")
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Only reset if this target is still the active one
                if (imageTarget === this) {
                    sourceBitmap = null
                    currentState = State.IDLE
                    invalidate()
                }
            }
        }

        Glide.with(context)
            .asBitmap()
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .disallowHardwareConfig()
            .into(imageTarget!!)
    }

    fun mapBitmapPointToViewPoint(
        bitmapX: Float,
        bitmapY: Float
    ): PointF? {
        // Before an image has loaded or before layout there is no valid mapping, so callers get
        // null.
        if (currentState != State.SUCCESS || width == 0 || height == 0) {
            return null
        }

        updateImageDrawRectAndMatrix()

        val bitmapCoords = floatArrayOf(bitmapX, bitmapY)
        val viewCoords = floatArrayOf(0f, 0f)
        transformMatrix.mapPoints(viewCoords, bitmapCoords)
        return PointF(viewCoords[0], viewCoords[1])
    }

    fun setLocations(locations: List<ResultsBean>) {
        this.locations = locations
        // The list is stored in any state, but only SUCCESS draws rectangles, so other states skip
        // the redraw and the new list is picked up once the image arrives.
        if (currentState == State.SUCCESS) {
            invalidate()
        }
    }

    private fun handleError(message: String) {
        currentState = State.ERROR
        onImageLoadedListener?.invoke(false, null)
        invalidate()
    }


    private fun resetState() {
        sourceBitmap = null
        currentState = State.IDLE
        transformMatrix.reset()
        imageDrawRect.setEmpty()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldh, oldh)
        if (currentState == State.SUCCESS) {
            updateImageDrawRectAndMatrix()
        }
    }

    private fun updateImageDrawRectAndMatrix() {
        // With no bitmap, the matrix keeps its last value, which is identity after resetState.
        val bitmap = sourceBitmap ?: return
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        if (viewWidth == 0f || viewHeight == 0f) return

        val imageWidth = bitmap.width.toFloat()
        val imageHeight = bitmap.height.toFloat()
        val src = RectF(0f, 0f, imageWidth, imageHeight)
        val dst = RectF(0f, 0f, viewWidth, viewHeight)
        // CENTER scales uniformly by the smaller ratio and centres the result. For example, a
        // 1000x500 bitmap in a 400x400 view gives a scale of min(0.4, 0.8) = 0.4 and a 400x200
        // image offset by 100 vertically, so imageDrawRect becomes (0,100,400,300).
        transformMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER)
        transformMatrix.mapRect(imageDrawRect, src)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        when (currentState) {
            State.IDLE -> {
                drawPlaceholder(canvas, "set URL first")
            }

            State.LOADING -> {
                drawPlaceholder(canvas, "loading...")
            }

            State.ERROR -> {
                drawPlaceholder(canvas, "load fail")
            }

            State.SUCCESS -> {
                val localBitmap = sourceBitmap
                if (localBitmap == null) {
                    // Drawing switches to ERROR and invalidates, so the next frame shows the
                    // failure placeholder.
                    handleError("Bitmap is null in SUCCESS state")
                    return
                }

                updateImageDrawRectAndMatrix()
                // A null source rectangle draws the whole bitmap, scaled into the centred
                // rectangle.
                canvas.drawBitmap(localBitmap, null, imageDrawRect, null)

                if (locations.isNotEmpty()) {
                    locations.forEach { item ->
                        item.location!!.let {
                            // Locations are in bitmap pixels given as left, top, width and height.
                            // In the 1000x500 example, left 100, top 50, width 200 and height 100
                            // map to view rect (40,120,120,160).
                            val bitmapRect = RectF(
                                it.left.toFloat(), it.top.toFloat(),
                                (it.left + it.width).toFloat(), (it.top + it.height).toFloat()
                            )
                            val viewRect = RectF(bitmapRect)
                            transformMatrix.mapRect(viewRect)
                            canvas.drawRect(
                                viewRect, if (item.status == 1) {
                                    rectGreenPaint
                                } else {
                                    rectPaint
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    private fun drawPlaceholder(canvas: Canvas, text: String) {
        // The background is filled first so the text sits on a flat colour.
        canvas.drawColor(Color.parseColor("#EEEEEE"))

        val x = width / 2f
        val y = height / 2f

        // y is the text baseline, so the text sits slightly above true centre.
        canvas.drawText(text, x, y, placeholderPaint)
    }

    fun setRectColor(color: Int) {
        // Only rectPaint changes, so rectangles drawn for status 1 keep their own colour.
        rectPaint.color = color
        invalidate()
    }

    fun setRectStrokeWidth(width: Float) {
        rectPaint.strokeWidth = width
        invalidate()
    }

    override fun onDetachedFromWindow() {
        // The target is cleared while it is still held, so its onLoadCleared passes the identity
        // check and resets the bitmap and state to IDLE.
        imageTarget?.let {
            Glide.with(context.applicationContext).clear(it)
        }
        imageTarget = null
        super.onDetachedFromWindow()
    }

    /**
     * LOADING leads to SUCCESS or ERROR, and clearing the active target returns the view to IDLE.
     */
    private enum class State { IDLE, LOADING, SUCCESS, ERROR }
}
