/*
 * Shows the picture whose URL arrives as the "data" extra and lays a warning layer over it at the
 * picture's proportions. initViews starts loading the picture, then a coroutine downloads it again
 * through getImgWH on the IO dispatcher to read its pixel size and resizes the background and
 * warning layer to match. If that sizing fails, the error is printed and the warning layer keeps
 * its layout visibility.
 */
package com.teldatro.lib_display_than.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_display_than.databinding.ActivityRecognitionFailureBinding
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.problem.ImgSizeBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StatusBarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import android.view.View

class RecognitionResultFailureActivity : ToolbarActivity() {

    private lateinit var binding: ActivityRecognitionFailureBinding

    private var imgSizeBean: ImgSizeBean = ImgSizeBean()

    var picUrl: String? = ""

    override fun onClick(v: View?) {
    }

    override fun provideViewBindingView(): View = ActivityRecognitionFailureBinding.inflate(layoutInflater).also {
        binding = it
    }.root

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llBottomThan.setOnClickListener {
            finish()
        }
    }

    override fun initViews() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        picUrl = intent.getStringExtra("data")
        binding.ivBg.loadImage(picUrl)
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // getImgWH does blocking network I/O, so it runs on the IO dispatcher, because
                // Android rejects network calls on the main thread.
                imgSizeBean = withContext(Dispatchers.IO) {
                    getImgWH(picUrl)
                }
                delay(100)
                // Scale the image height to the content width, keeping its aspect ratio
                val height = binding.llContent.width * imgSizeBean.height / imgSizeBean.width
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    height
                )
                binding.ivBg.layoutParams = params
                // Both views share one params object, so the warning layer gets exactly the same
                // box as the picture.
                binding.llThanWarning.layoutParams = params
                binding.llThanWarning.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getImgWH(urls: String?): ImgSizeBean {
        val url = URL(urls)
        val conn = url.openConnection() as HttpURLConnection
        conn.doInput = true
        conn.connect()
        val inputStream = conn.inputStream
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream.close()
        conn.disconnect()

        val width = bitmap.width
        val height = bitmap.height

        val imgSizeBean = ImgSizeBean()
        imgSizeBean.height = height
        imgSizeBean.width = width

        bitmap.recycle()
        return imgSizeBean
    }
}
