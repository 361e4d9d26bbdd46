/*
 * Draws an Obstacle's polygon scaled and centred to fit the view, with spokes from its weightPoint
 * to each vertex and a text label placed near each edge. Tapping a label opens a picker of the
 * area names A to G; the chosen name goes to that label and the label that held it receives the
 * old name, so names stay distinct. setPathData must run before anything is drawn, since it sets
 * the obstacle, both paints and the labels. onMeasure stores the view size that the fitting uses,
 * and onDraw rebuilds the label hit boxes that onTouchEvent tests.
 */
package com.teldatro.lib_robot.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.lib_robot.R
import com.teldatro.model.display.ExhibitPickerBean
import com.teldatro.model.robot.Obstacle
import org.json.JSONException

class SingleQuadrilateralView : View {
    private var viewHeight = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private lateinit var mObstacle: Obstacle

    /**
     * Builds the paints and copies the obstacle's areas into labels (an empty list when areas is
     * null), then triggers a redraw.
     */
    fun setPathData(obstacle: Obstacle) {
        try {
            mObstacle = obstacle
            selectPaint = Paint().apply {
                this.isAntiAlias = true
                this.color = ContextCompat.getColor(context, R.color.color_FF9900)
                this.style = Paint.Style.STROKE
                this.strokeWidth = 5f
            }
            textPaint = TextPaint().apply {
                this.textAlign = Paint.Align.CENTER
                this.isAntiAlias = true
                this.isFakeBoldText = true
                this.color = ContextCompat.getColor(context, R.color.color_E6E6E6)
                this.textSize = 45f
            }
            labels = (mObstacle.areas?.toList() ?: emptyList()).toMutableList()
            invalidate()
        } catch (e: JSONException) {
        }
    }

    private var viewWidth = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The originalPath field only gates drawing; the shape itself is rebuilt from points on
        // every draw.
        if (::mObstacle.isInitialized && mObstacle.originalPath != null) {
            transferPathToCanvas(canvas)
        }
    }

    private fun transferPathToCanvas(canvas: Canvas) {
        val path = Path()
        val points = mObstacle.points
        // Each pass starts a new subpath at weightPoint and draws one line to a vertex, so the
        // result is a set of spokes.
        for (i in points!!.indices) {
            path.moveTo(mObstacle.weightPoint!!.x, mObstacle.weightPoint!!.y)
            path.lineTo(points[i]!!.x!!, points[i]!!.y!!)
        }

        val originalPath = Path()
        originalPath.moveTo(points[0]!!.x!!, points[0]!!.y!!)

        for (i in 1 until points.size) {
            originalPath.lineTo(points[i]!!.x!!, points[i]!!.y!!)
        }
        originalPath.close()

        val boundsF = RectF()
        originalPath.computeBounds(boundsF, true)
        // Shifts both paths so the outline's top-left corner lands at the origin, e.g. bounds
        // starting at (100, 50) move by (-100, -50).
        val translateX = -boundsF.left
        val translateY = -boundsF.top

        val translationMatrix = Matrix()
        translationMatrix.postTranslate(translateX, translateY)
        originalPath.transform(translationMatrix)
        Matrix().let { matrix ->
            matrix.postTranslate(translateX, translateY)
            path.transform(matrix)
        }

        boundsF.offsetTo(0f, 0f)

        val scaleX = viewWidth / boundsF.width()
        val scaleY = (viewHeight) / boundsF.height()
        // Uses the smaller ratio so the shape keeps its proportions, then centres the leftover
        // space. Example: view 400x300, bounds 200x50 give scaleX 2 and scaleY 6, so scale 2, size
        // 400x100, offset (0, 100).
        val scale = minOf(scaleX, scaleY)
        val translateXAfterScale = (viewWidth - boundsF.width() * scale) / 2
        val translateYAfterScale = (viewHeight - boundsF.height() * scale) / 2
        val scaleMatrix = Matrix()
        scaleMatrix.postScale(scale, scale)
        scaleMatrix.postTranslate(translateXAfterScale, translateYAfterScale)
        originalPath.transform(scaleMatrix)

        Matrix().let { matrix ->
            matrix.postScale(scale, scale)
            matrix.postTranslate(translateXAfterScale, translateYAfterScale)
            matrix.mapRect(boundsF)
        }

        Matrix().let { matrix ->
            matrix.postScale(scale, scale)
            matrix.postTranslate(translateXAfterScale, translateYAfterScale)
            path.transform(matrix)
        }

        canvas.drawPath(originalPath, selectPaint)

        canvas.drawPath(path, selectPaint)
        // Hit boxes are rebuilt from scratch on each draw so they match the current size and
        // labels.
        labelRectList.clear()
        // Each label sits at the midpoint of its edge, pulled 15% towards the view centre
        labels.forEachIndexed { index, _ ->
            val endIndex = (index + 1) % points.size
            val startPoint = points[index]
            val endPoint = points[endIndex]
            // The same translate, then scale and centre steps as the paths, so raw vertex
            // coordinates map to where they were drawn.
            val matrix = Matrix().apply {
                postTranslate(translateX, translateY)
                postScale(scale, scale)
                postTranslate(translateXAfterScale, translateYAfterScale)
            }

            val coords = floatArrayOf(
                startPoint!!.x!!, startPoint!!.y!!, endPoint!!.x!!, endPoint!!.y!!
            )
            matrix.mapPoints(coords)

            val transformedStart = PointF(coords[0], coords[1])
            val transformedEnd = PointF(coords[2], coords[3])

            val labelMidX = (transformedStart.x + transformedEnd.x) / 2
            val labelMidY = (transformedStart.y + transformedEnd.y) / 2

            val centerX = viewWidth / 2f
            val centerY = viewHeight / 2f

            // Example: midpoint (100, 50) with centre (200, 150) gives offset (15, 15), so the
            // label is drawn at (115, 65).
            val offsetX = 0.15f * (centerX - labelMidX)
            val offsetY = 0.15f * (centerY - labelMidY)

            val xO = labelMidX + offsetX
            val yO = labelMidY + offsetY
            canvas.drawText(labels[index], xO, yO, textPaint)
            // Text is centred horizontally at xO with its baseline at yO, so the box is 38 px wide
            // and runs from 57 px above the baseline to 20 px below it.
            val rect = RectF(xO - 19, yO - 57, xO + 19, yO + 20)
            labelRectList.add(rect)
        }
    }


    /**
     * Takes the spec sizes as given, whatever the measure mode; these are the sizes the drawing
     * scales to.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(viewWidth, viewHeight)
    }

    private val labelRectList = mutableListOf<RectF>()

    private lateinit var selectPaint: Paint

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only the initial press is checked. The first label box containing the point wins, and
        // the event is consumed.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val x = event.x
            val y = event.y
            labelRectList.forEachIndexed { index, rectF ->
                if (rectF.contains(x, y)) {
                    // The callback's res is used as an index into LIST_AREA.
                    val dialog = BottomAreaPickerDialog(context, { res ->
                        run {
                            // Give the picked area to this label; the label that had it takes over the old name
                            val temp = labels[index]
                            labels[index] = LIST_AREA[res]
                            // Example: labels [A, B, C, D], tap index 0 and pick C, giving [C, B,
                            // A, D].
                            labels.forEachIndexed { labelIndex, label ->
                                if (label == LIST_AREA[res] && labelIndex != index) {
                                    labels[labelIndex] = temp
                                }
                            }
                            invalidate()
                        }
                    })
                    // Each option's index equals its position in LIST_AREA.
                    dialog.setSingleData(LIST_AREA.mapIndexed { index, s ->
                        ExhibitPickerBean(index, s)
                    }.toMutableList(), context.getString(R.string.str_choose_area_name))
                    dialog.showDialog()
                    return true
                }
            }
        }
        // Touches that miss every label fall through to the default handling.
        return super.onTouchEvent(event)
    }

    private lateinit var textPaint: TextPaint

    /**
     * Public and mutable, so callers can read the names after the user swaps them.
     */
    var labels = mutableListOf<String>()

    companion object {
        private const val TAG = "SingleQuadrilateralView"
        // The seven area names offered in the picker.
        private val LIST_AREA = listOf("A", "B", "C", "D", "E", "F", "G")
    }
}
