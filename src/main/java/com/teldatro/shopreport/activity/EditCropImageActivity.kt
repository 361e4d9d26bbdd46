/*
 * Lets the user pan and pinch-zoom a downloaded image under a fixed crop rectangle and returns the
 * cropped result. The image id comes from the intent's "id" extra. Once the download finishes, the
 * bitmap is shown, and a delayed step derives a minimum scale so the image can cover the
 * rectangle. The touch listener edits the ImageView's matrix directly; lifting the last finger
 * shifts the edges back over the rectangle, and a scale below the minimum is re-centered. On use,
 * the rectangle is mapped from view to bitmap pixels through the same matrix, the region is cut
 * and saved, and the saved id is returned with RESULT_OK.
 */
package com.teldatro.shopreport.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.shopreport.R
import com.teldatro.shopreport.widget.CropScaleRectView
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.ToastUtil

class EditCropImageActivity : ToolbarActivity() {


    private var imageView: ImageView? = null
    private var rectView: CropScaleRectView? = null
    private var useTv: TextView? = null
    private var noUseTv: TextView? = null
    private var bottomRl: RelativeLayout? = null

    /**
     * Stays 0 until the delayed runnable sets it, so before then the pointer-up check never
     * re-centers.
     */
    private var minScale:Float = 0.toFloat()

    private var orginBitmap: Bitmap? = null
    private val ZOOM = 2

    private val DRAG = 1

    /**
     * Finger distance at the previous zoom step; each move scales by the new distance over this
     * one.
     */
    private var oldSpacing = 1f
    /**
     * FREE ignores moves, DRAG translates and ZOOM scales; the listener only invalidates when the
     * state is not FREE.
     */
    private var FREE = 0
    private var state = FREE


    private var downX = 0F
    private var downY = 0F
    private val mid = PointF()

    override fun initViews() {
        val intent = intent
        val bundle = intent?.extras
        val picId = bundle?.getString("id")

        ImageLoader.download(this,picId,object : ImageDownloadCallback {
            override fun onSuccess(resource: Bitmap?) {
                if (resource==null){
                    return
                }
                orginBitmap = resource
                imageView?.setImageBitmap(orginBitmap)
                bottomRl?.visibility = View.VISIBLE
                //设置缩放极限
                mHandler.postDelayed(Runnable {
                    try {
                        val matrix = getNewMatrix()
                        minScale = matrix[0]
                        val width = orginBitmap!!.width
                        val height = orginBitmap!!.height
                        val rectWidth = rectView!!.getRect().width()
                        val rectHeight = rectView!!.getRect().height()
                        // If the image at that scale is narrower or shorter than the rectangle,
                        // the larger ratio wins: a 1000x500 bitmap under a 600x600 rectangle gives
                        // 0.6 and 1.2, so minScale becomes 1.2 and the image is 1200x600.
                        if (width * minScale < rectWidth || height * minScale < rectHeight) {
                            val scaleX = rectWidth / width
                            val scaleY = rectHeight / height
                            minScale = if (scaleX > scaleY) scaleX else scaleY
                            setImageViewInCenter()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },500L)
            }


            override fun onError(e: Exception?) {
                super.onError(e)
            }

        })

    }

    override fun addEvents() {
        imageView = findViewById(R.id.imageview)
        rectView = findViewById(R.id.rectview)
        useTv = findViewById(R.id.tv_use)
        noUseTv = findViewById(R.id.tv_no_use)
        bottomRl = findViewById(R.id.rl_bottom)

        imageView?.setOnTouchListener { _, event ->
            when (event.action and event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    state = DRAG
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    oldSpacing = spacing(event)
                    // Fingers 25 px apart or closer stay in drag mode rather than starting a zoom
                    // from a tiny base distance.
                    if (oldSpacing > 25f) {
                        state = ZOOM
                        midPoint(mid, event)
                    } else {
                        state = DRAG
                    }
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // After a finger lifts, the state is FREE, so the remaining finger does not
                    // pan until a new ACTION_DOWN.
                    state = FREE
                    oldSpacing = 1f
                    val matrix = getNewMatrix()
                    if (matrix[0] < minScale) {
                        setImageViewInCenter()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    state = FREE
                    oldSpacing = 1f
                    judgeBound()
                }
                MotionEvent.ACTION_MOVE -> {
                    val matrix = imageView!!.imageMatrix
                    if (state == DRAG) {
                        // Translates by the movement since the last event, then makes this
                        // position the new reference point.
                        matrix.postTranslate(event.x - downX, event.y - downY)
                        downX = event.x
                        downY = event.y
                    } else {
                        if (state == ZOOM) {
                            val newSpacing = spacing(event)
                            // The ratio is incremental: spacing going from 100 to 120 px scales by
                            // 1.2 around the midpoint captured at pointer-down.
                            val scale = newSpacing / oldSpacing
                            matrix.postScale(scale, scale, mid.x, mid.y)
                            oldSpacing = newSpacing
                        }
                    }
                }
            }
            if (state != FREE) {
                imageView?.invalidate()
            }
            // Returning true consumes every event, so the view keeps receiving the rest of the
            // gesture.
            true
        }

        //使用图片
        useTv?.setOnClickListener {
            try {
                val matrix = imageView?.imageMatrix
                val values = FloatArray(9)
                matrix?.getValues(values)
                // View-to-bitmap mapping uses the scale in values[0] for both axes: rect left 100
                // with translation 40 at scale 2 gives bitmap x 30.
                val left = (rectView!!.getRect().left - values[2]) / values[0]
                val top = (rectView!!.getRect().top - values[5]) / values[0]
                val right = (rectView!!.getRect().right - values[2]) / values[0]
                val bottom = (rectView!!.getRect().bottom - values[5]) / values[0]
                var newBitmap: Bitmap? = null
                if (orginBitmap!=null){
                    // A region reaching outside the bitmap makes createBitmap throw, which ends in
                    // the out-of-picture toast.
                    newBitmap = Bitmap.createBitmap(orginBitmap!!, left.toInt(), top.toInt(), (right - left).toInt(), (bottom - top).toInt())
                }
                val str = BitmapUtils.saveBitmap(newBitmap)
                //将图片id返回
                val bundle = Bundle()
                bundle.putString("id", str)
                val intent = Intent()
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } catch (e: Exception) {
                ToastUtil.showToast(this,getString(R.string.shop_report_out_of_pic))
                e.printStackTrace()
            }
        }

        noUseTv?.setOnClickListener {
            finish()
        }
    }

    override fun onClick(v: View) {

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_image_crop_edit
    }

    /**
     * 两手指间距
     */
    private fun spacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        // Straight-line distance between the first two pointers; it is only called on pointer-down
        // and zoom moves, when a second pointer exists.
        return Math.sqrt(x * x + y * y.toDouble()).toFloat()
    }

    /**
     * 设置两缩放点中心点
     */
    private fun midPoint(point: PointF, event: MotionEvent) {
        val x = event.getX(0) + event.getX(1)
        val y = event.getY(0) + event.getY(1)
        point.set(x / 2, y / 2)
    }

    /**
     * 触碰抬起后，确保图片不出界
     */
    private fun judgeBound() {
        if (orginBitmap == null) return
        val matrix = getNewMatrix()
        val left = matrix[Matrix.MTRANS_X]
        val top = matrix[Matrix.MTRANS_Y]
        // Edges of the scaled image in view coordinates; the bottom also uses the X scale, relying
        // on uniform scaling.
        val right = left + orginBitmap!!.width * matrix[Matrix.MSCALE_X]
        val bottom = matrix[Matrix.MTRANS_Y] + orginBitmap!!.height * matrix[Matrix.MSCALE_X]
        val rect = rectView!!.getRect()
        val m = imageView!!.imageMatrix
        // Each gap between an image edge and the rectangle is closed by a shift: left 120 against
        // rect.left 100 moves the image 20 px left.
        if (left > rect.left) {
            m.postTranslate(-left + rect.left, 0f)
        }
        if (top > rect.top) {
            m.postTranslate(0f, -top + rect.top)
        }
        if (right < rect.right) {
            m.postTranslate(-right + rect.right, 0f)
        }
        if (bottom < rect.bottom) {
            m.postTranslate(0f, -bottom + rect.bottom)
        }
        imageView?.invalidate()
    }

    /**
     * 图片恢复中心并铺满矩形框
     */
    private fun setImageViewInCenter() {
        val matrix = imageView!!.imageMatrix
        // setScale replaces the whole matrix and drops earlier translation before centering: a 900
        // px wide scaled image in a 1080 px view gets an X offset of 90.
        matrix.setScale(minScale, minScale)
        val left = orginBitmap!!.width * minScale
        val top = orginBitmap!!.height * minScale
        matrix.postTranslate((imageView!!.width - left) / 2f, (imageView!!.height - top) / 2f)
        imageView?.invalidate()
    }

    private fun getNewMatrix(): FloatArray {
        // Copies the matrix values, where index 0 is scale X, 2 is translation X and 5 is
        // translation Y.
        val matrix = imageView!!.imageMatrix
        val values = FloatArray(9)
        matrix.getValues(values)
        return values
    }
}
