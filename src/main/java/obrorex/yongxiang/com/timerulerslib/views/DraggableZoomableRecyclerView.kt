package obrorex.yongxiang.com.timerulerslib.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView

/**
 * An event list linked to a ruler ([mDragView]): a two-finger pinch on the list zooms the ruler
 * (stretching it while the fingers move, then taking the next level once they lift), and the list
 * does not scroll while the pinch runs. The ruler is given the same [scaleGestureDetector], so a
 * pinch on either of them zooms the same way.
 */
class DraggableZoomableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var mDragView: ScheduleTimeRulerView? = null

    fun setMDragView(view: ScheduleTimeRulerView?) {
        mDragView = view
    }

    /** The pinch's factor so far: above 1 the fingers moved apart. */
    private var pinchFactor = 1f

    val scaleGestureDetector: ScaleGestureDetector =
        ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                pinchFactor = 1f
                if (mDragView != null) setListScroll(false)
                return mDragView != null
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val ruler = mDragView ?: return false
                pinchFactor *= detector.scaleFactor
                // The ruler's scale runs 1..~150 for stretching (1 % per step) and below 1 for
                // shrinking.
                ruler.setScale(if (pinchFactor >= 1f) 1f + (pinchFactor - 1f) * 100f else pinchFactor)
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                mDragView?.finishScale()
                pinchFactor = 1f
                setListScroll(true)
            }
        })

    private fun setListScroll(enabled: Boolean) {
        (layoutManager as? NoScrollLinearLayoutManager)?.isScrollEnabled = enabled
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (e.pointerCount > 1 || scaleGestureDetector.isInProgress) {
            scaleGestureDetector.onTouchEvent(e)
            return true
        }
        return super.onTouchEvent(e)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.pointerCount > 1) {
            scaleGestureDetector.onTouchEvent(e)
            return true
        }
        return super.onInterceptTouchEvent(e)
    }
}
