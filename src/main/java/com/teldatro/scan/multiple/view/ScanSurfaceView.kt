package com.teldatro.scan.multiple.view

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.teldatro.scan.R
import com.teldatro.scan.multiple.camera.CameraManager
import com.teldatro.scan.multiple.decode.OnScanCallback
import java.util.EnumMap
import java.util.EnumSet

/**
 * Camera preview of the goods check that reads bar and QR codes one at a time. In scan mode the
 * preview frames are decoded until a code is found (the frame marks it with the result point
 * view); in photo mode the preview only runs, and cameraManager.taskPicture posts the next frame.
 * Whatever happens is reported to the OnScanCallback.
 */
class ScanSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SurfaceHolder.Callback {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val surfaceView = SurfaceView(context)

    /** The scan frame drawn over the preview. */
    val viewfinderView: View = ViewfinderView(context)

    /** Shown over the frame once a code has been read, until the next scan starts. */
    private val resultPointView: View = ResultPointView(context)

    val cameraManager = CameraManager()

    private val reader = MultiFormatReader()
    private var activity: Activity? = null
    private var onScanCallback: OnScanCallback? = null
    private var scanMode = true
    private var scanning = false
    private var scanGeneration = 0
    private var surfaceReady = false

    val isResultPointViewShow: Boolean
        get() = resultPointView.visibility == View.VISIBLE

    init {
        surfaceView.holder.addCallback(this)
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(viewfinderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        resultPointView.visibility = View.GONE
        addView(resultPointView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun init(activity: Activity) {
        this.activity = activity
    }

    fun setOnScanCallback(onScanCallback: OnScanCallback?) {
        this.onScanCallback = onScanCallback
    }

    /**
     * Reads the one-dimensional goods codes and QR codes.
     */
    fun setScanConfig() {
        val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
        hints[DecodeHintType.POSSIBLE_FORMATS] = EnumSet.of(
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.ITF,
            BarcodeFormat.CODABAR, BarcodeFormat.QR_CODE
        )
        hints[DecodeHintType.CHARACTER_SET] = "UTF-8"
        reader.setHints(hints)
    }

    /**
     * true: frames are decoded; false: photo mode, the preview runs without decoding.
     */
    fun setScanMode(scanMode: Boolean) {
        this.scanMode = scanMode
        if (!scanMode) {
            scanning = false
        }
    }

    fun restartScan() {
        hideResultPointView()
        if (!scanMode) {
            return
        }
        scanning = true
        scanGeneration++
        startPreview()
        requestFrame()
        onScanCallback?.onRestartScan()
    }

    fun restartTakePhoto() {
        scanning = false
        startPreview()
    }

    fun stopScan() {
        scanning = false
        onScanCallback?.onStopScan()
    }

    fun hideResultPointView() {
        resultPointView.visibility = View.GONE
    }

    fun onResume(scanMode: Boolean) {
        this.scanMode = scanMode
        if (!cameraManager.open()) {
            onScanCallback?.onFail(context.getString(R.string.scan_camera_open_failed))
            return
        }
        startPreview()
        if (scanMode) {
            restartScan()
        }
    }

    fun onPause() {
        scanning = false
        cameraManager.close()
    }

    fun onDestroy() {
        onPause()
        onScanCallback = null
        activity = null
    }

    private fun startPreview() {
        if (surfaceReady) {
            cameraManager.startPreview(surfaceView.holder)
        }
    }

    private fun requestFrame() {
        val generation = scanGeneration
        cameraManager.requestPreviewFrame { data, width, height ->
            Thread({
                val text = decode(data, width, height)
                mainHandler.post {
                    if (!scanning || generation != scanGeneration) {
                        return@post
                    }
                    if (text != null) {
                        resultPointView.visibility = View.VISIBLE
                        onScanCallback?.onScanSuccess(text)
                    } else {
                        requestFrame()
                    }
                }
            }, "multiple-scan-decode").start()
        }
    }

    /**
     * The preview is shown turned upright (portrait), so the frame is turned the same way before
     * decoding.
     */
    private fun decode(data: ByteArray, width: Int, height: Int): String? {
        val rotated = ByteArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                rotated[x * height + height - y - 1] = data[x + y * width]
            }
        }
        return try {
            val source = PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false)
            synchronized(reader) {
                reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
            }
        } catch (e: ReaderException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        } finally {
            synchronized(reader) { reader.reset() }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        startPreview()
        if (scanning) {
            requestFrame()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        cameraManager.stopPreview()
    }

    /** The scan frame: a square in the middle with the rest dimmed. */
    private class ViewfinderView(context: Context) : View(context) {
        private val maskPaint = Paint().apply { color = Color.parseColor("#60000000") }
        private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 2 * context.resources.displayMetrics.density
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val frame = frameRect(width, height)
            canvas.drawRect(0f, 0f, width.toFloat(), frame.top, maskPaint)
            canvas.drawRect(0f, frame.bottom, width.toFloat(), height.toFloat(), maskPaint)
            canvas.drawRect(0f, frame.top, frame.left, frame.bottom, maskPaint)
            canvas.drawRect(frame.right, frame.top, width.toFloat(), frame.bottom, maskPaint)
            canvas.drawRect(frame, framePaint)
        }
    }

    /** Marks a read code: the scan frame drawn in green. */
    private class ResultPointView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#1CBB61")
            style = Paint.Style.STROKE
            strokeWidth = 4 * context.resources.displayMetrics.density
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawRect(frameRect(width, height), paint)
        }
    }

    private companion object {
        /** A centred square of two thirds of the shorter side. */
        fun frameRect(width: Int, height: Int): RectF {
            val side = minOf(width, height) * 2f / 3f
            val left = (width - side) / 2f
            val top = (height - side) / 2f
            return RectF(left, top, left + side, top + side)
        }
    }
}
