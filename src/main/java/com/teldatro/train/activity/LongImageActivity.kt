/*
 * Shows one image full screen and picks the viewer by the image's pixel height. Images taller than
 * 5000 px go to a tiled, zoomable SubsamplingScaleImageView, and shorter ones go to ScaleImageView
 * through GlideUtils. Local files are measured by decoding only their bounds, while network images
 * are first loaded as a whole bitmap through Glide. An optional button saves the image as a JPEG
 * in a fixed folder. A TimeCount runs while the screen is resumed, and in simpleMode every exit
 * path posts its count through EventBus before stopping it and finishing.
 */
package com.teldatro.train.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.teldatro.common.Constants
import com.teldatro.event.train.TimeCalculate
import com.teldatro.train.R
import com.teldatro.train.widgets.ScaleImageView
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeCount
import com.teldatro.utils.glide.GlideUtils
import java.io.File
import java.io.FileOutputStream
import org.greenrobot.eventbus.EventBus

class LongImageActivity: ToolbarActivity() {
    private lateinit var longImageView: SubsamplingScaleImageView
    private lateinit var ivNormal: ScaleImageView
    private lateinit var ivDownload: ImageView
    private lateinit var btnWait: Button
    /**
     * Read from TIME_COUNT_ENABLE; when true, each exit path reports the elapsed timer count
     * before closing.
     */
    private var simpleMode: Boolean = false
    private lateinit var learnTimerHandler: TimeCount

    override fun provideContentViewId(): Int {
        setFullScreen()
        return R.layout.activity_long_image
    }

    override fun initViews() {
        val path = intent.getStringExtra("LONG_IMAGE")
        // Only 0 and 1 are matched below, so any other value leaves the download icon at its
        // layout default.
        val needDownload = intent.getIntExtra("NEED_DOWNLOAD",0)
        val internetImage = intent.getIntExtra("INTERNET_IMAGE",0)   //0  不是网络图片 1 网络图片
        simpleMode = intent.getBooleanExtra("TIME_COUNT_ENABLE", false)
        longImageView = findViewById(R.id.long_image_view)
        ivNormal = findViewById(R.id.iv_normal)
        ivDownload = findViewById(R.id.iv_download)
        btnWait = findViewById(R.id.btn_wait)

        ivDownload.setOnClickListener {
            downloadImage(path)
        }

        ivNormal.setOnSingleTapUpListener(object : ScaleImageView.OnSingleTapUpListener {
            override fun onClick() {
                if (simpleMode) {
                    EventBus.getDefault().post(TimeCalculate(learnTimerHandler.timeCount))
                    learnTimerHandler.stop()
                }
                finish()
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
            }

        })

        when(needDownload){
            0 -> ivDownload.visibility = View.GONE
            1 -> ivDownload.visibility = View.VISIBLE
        }

        if(internetImage==1){
            setImageUrl(path)
        }else{
            // With inJustDecodeBounds, decodeFile fills only outWidth and outHeight and allocates
            // no pixels. A file that cannot be decoded leaves outHeight non-positive, so it falls
            // to the normal view.
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            val outHeight = options.outHeight
            // For example, a 1080x6000 file goes to the tiled view and a 1080x4000 file goes to
            // Glide.
            if (outHeight>5000){
                longViewLoad(longImageView,path)
            }else{
                longImageView.visibility = View.GONE
                ivNormal.visibility = View.VISIBLE
                GlideUtils.create(this@LongImageActivity.mContext, path, ivNormal)
            }
        }

        // Created last in initViews, but onResume, onPause and every exit path use it, so it must
        // exist before the screen resumes.
        learnTimerHandler = TimeCount()
    }

    /**
     * Switches to the tiled viewer. SCALE_TYPE_CUSTOM makes minScale the lower bound, so zoom runs
     * from native size 1x to 10x, and a double tap goes to 2x.
     */
    fun longViewLoad(longImageView: SubsamplingScaleImageView, path: String) {
        longImageView.visibility = View.VISIBLE
        ivNormal.visibility = View.GONE
        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
        longImageView.minScale = 1f
        longImageView.maxScale= 10f
        longImageView.setImage(
            ImageSource.uri(path)//这里最好是利用缓存
        )

        // Same exit sequence as a tap on ivNormal and the toolbar navigation: report the time if
        // simpleMode is on, stop the timer, close and zoom out.
        longImageView.setOnClickListener {
            if (simpleMode) {
                EventBus.getDefault().post(TimeCalculate(learnTimerHandler.timeCount))
                learnTimerHandler.stop()
            }
            finish()
            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
        }
        longImageView.setDoubleTapZoomScale(2f)
    }

    /**
     * Glide loads the path as a bitmap, whether it is a URL or a file. The save uses saveForEdit
     * false, so the success toast shows the folder, not the file. A failed save returns an empty
     * string, not null, and so reaches the failure toast.
     */
    private fun downloadImage(url: String){
        Glide.with(this).asBitmap().load(url).into(object : SimpleTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                val path = saveImageToFile(resource!!, false)!!

                if(!StringUtils.isEmpty(path)){
                    val tipMessage = String.format(getString(R.string.handover_save_image_success), path)
                    CommonUtils.showToast(this@LongImageActivity, tipMessage)
                } else {
                    CommonUtils.showToast(this@LongImageActivity, getString(R.string.handover_save_image_fail))
                }
            }
        })
    }


    /**
     * 保存bitmap到本地
     *
     * @param bmp bitmap
     * @param saveForEdit 为 true 时返回图片文件路径，否则返回所在目录路径
     * @return 保存的路径，失败时为空字符串
     */
    fun saveImageToFile(bmp: Bitmap, saveForEdit: Boolean):String? {

        // mkdir creates only the last folder level. If that fails, opening the stream throws and
        // the method returns an empty string.
        val appDir = File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        // The file name is the current time in milliseconds followed by .jpg.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        try {
            // use closes the stream even when compress throws. Quality 100 is the highest JPEG
            // setting.
            FileOutputStream(file).use { fos ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            val absolutePath: String = file.path
            // Runs after the stream is closed, so the album update sees the complete file.
            FileUtils.updateAlbum(this, absolutePath)
            return if(saveForEdit){
                file.path
            } else {
                appDir.path
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Loads the full bitmap only to learn its height; btnWait stays visible until a view is ready.
     */
    private fun setImageUrl(path:String) {
        btnWait.visibility = View.VISIBLE
        Glide.with(mContext).asBitmap().load(path).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                val outHeight = resource?.height
                if (outHeight!! > 5000) {
                    // The tiled view first starts on the raw path. Then downloadOnly fetches
                    // Glide's cached file and replaces the image with it.
                    longViewLoad(longImageView, path)
                    Glide.with(this@LongImageActivity).load(path)
                            .downloadOnly(object : SimpleTarget<File>() {
                                override fun onResourceReady(resource: File, glideAnimation: Transition<in File>?) {
                                    // ImageViewState sets scale 1, center point (0,0) and
                                    // orientation 0, so the viewer opens at native size at the
                                    // top-left.
                                    longImageView.setImage(ImageSource.uri(Uri.fromFile(resource)), ImageViewState(1f, PointF(0f, 0f), 0))
                                    btnWait.visibility = View.GONE
                                }
                            })
                } else {
                    btnWait.visibility = View.GONE
                    longImageView.visibility = View.GONE
                    ivNormal.visibility = View.VISIBLE
                    GlideUtils.create(this@LongImageActivity.mContext, path, ivNormal)
                }
            }

            // Covers only the bitmap request; it hides the waiting button and shows a toast.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                btnWait.visibility = View.GONE
                CommonUtils.showToast(this@LongImageActivity, getString(R.string.load_failed))
            }
        })
    }

    /**
     * Adds layout-in-screen, no-limits and fullscreen window flags. Then it calls addExtraFlags by
     * reflection with bits 8, 9 and 10 combined, which is 256 + 512 + 1024 = 1792. Any exception,
     * such as the method being absent, is ignored.
     */
    private fun setFullScreen() {
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val params = window.attributes
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = params
        try {
            val method = Window::class.java.getMethod("addExtraFlags", Integer.TYPE)
            method.invoke(window, 1 shl 8 or (1 shl 9) or (1 shl 10))
        } catch (e: Exception) {
            // 通过反射调用，方法不存在时忽略
        }

    }

    /**
     * Counting resumes each time the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        learnTimerHandler.start()
    }

    /**
     * Pausing here keeps background time out of the reported count.
     */
    override fun onPause() {
        super.onPause()
        learnTimerHandler.pause()
    }

    /**
     * Runs the shared exit sequence, then returns the base result.
     */
    override fun onNavigationClick(): Boolean {
        if (simpleMode){
            EventBus.getDefault().post(TimeCalculate(learnTimerHandler.timeCount))
            learnTimerHandler.stop()
        }
        finish()
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
        return super.onNavigationClick()
    }

    override fun addEvents() {

    }

    override fun onClick(v: View?) {

    }
}
