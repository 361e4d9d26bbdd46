package com.oblaria.cameraview.view

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.oblaria.cameraview.R

/**
 * Capture bar of the patrol camera: the bar of CaptureTwoLayout plus a thumbnail of the last
 * picture or video taken, and a way to end the recording from the screen.
 */
class CaptureThreeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CaptureTwoLayout(context, attrs, defStyleAttr) {

    private val thumbnail = ImageView(context).apply {
        val size = resources.getDimensionPixelOffset(R.dimen.dp50)
        layoutParams = LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL).apply {
            marginStart = resources.getDimensionPixelOffset(R.dimen.dp16)
        }
        scaleType = ImageView.ScaleType.CENTER_CROP
        visibility = View.GONE
    }

    init {
        addView(thumbnail)
    }

    /**
     * Shows the picture at path (a photo or a video's thumbnail) as the last capture; a null or
     * unreadable path hides it.
     */
    fun setChooseVideo(context: Context, path: String?) {
        fristPath = path
        val bitmap = if (path.isNullOrEmpty()) null else BitmapFactory.decodeFile(path)
        thumbnail.setImageBitmap(bitmap)
        thumbnail.visibility = if (bitmap == null) View.GONE else View.VISIBLE
    }

    /**
     * Shows thumbnailPath as the last capture, a video at videoPath.
     */
    fun setChooseVideo(context: Context, thumbnailPath: String?, videoPath: String?) {
        lastVideoPath = videoPath
        setChooseVideo(context, thumbnailPath)
    }

    private var fristPath: String? = null

    /** Path of the picture shown as the last capture (a photo, or a video's thumbnail). */
    fun getFristPathBitmap(): String? = fristPath

    /** The video last shown by setChooseVideo, if any. */
    var lastVideoPath: String? = null
        private set

    /** Ends the running recording as if the capture button was released. */
    fun stopRecord() {
        mCaptureBtn?.stopRecord()
    }
}
