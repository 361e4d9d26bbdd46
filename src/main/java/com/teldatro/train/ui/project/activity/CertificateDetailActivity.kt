/*
 * Shows a locally stored image full screen, choosing the viewer by the image's pixel height, and
 * lets the user save a JPEG copy of it. initViews reads the title and absolute path from the
 * intent, styles the toolbar and system bars, then measures the file without decoding its pixels.
 * Tall images go to the subsampling long image view and all others to the zoomable photo view;
 * tapping either viewer closes the screen with a zoom animation. The download button passes the
 * path to ImageLoader, and saveImageToFile writes the returned bitmap, its result deciding which
 * toast appears.
 */
package com.teldatro.train.ui.project.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.davemorrissey.labs.subscaleview.ImageSource
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.common.Constants
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityFileDetailBinding
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.StringUtils
import java.io.File
import java.io.FileOutputStream

/**
 * 获取本地绝对路径 进行查看图片
 */
class CertificateDetailActivity : ToolbarActivity() {

    private lateinit var mBinding: ActivityFileDetailBinding

    private var title: String? = null

    /**
     * Absolute file path from LOCAL_PATH; it is read by BitmapFactory, handed to both viewers and
     * reused as the download source.
     */
    private var path: String? = null

    companion object {

        /**
         * 标题
         */
        const val TITLE = "TITLE"

        /**
         * 包含完整路径的文件路径
         */
        const val LOCAL_PATH = "LOCAL_PATH"

    }

    override fun addContentView() {
        mBinding = ActivityFileDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        title = intent?.getStringExtra(TITLE)
        path = intent?.getStringExtra(LOCAL_PATH)

        mBinding.toolbarFileReader.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.sales_top_back_button)
        mBinding.toolbarFileReader.setNavigationOnClickListener { finish() }
        mBinding.toolbarFileReader.title = ""
        mBinding.tvTitle.text = title
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_171717)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.color_171717)
            .navigationBarDarkIcon(false)
            .init()
        mBinding.llPhotoContainer.visibility = View.VISIBLE
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile only fills the size fields and allocates no
        // pixels. A missing or unreadable file leaves a height that is not above 5000, so the
        // normal viewer branch is taken.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)

        /**
         * 判断加载的图片长度，只有当大于5000，像素的时候，才用longImageView加载
         * 如果比5000小的图片，则走正常图片加载流程
         */
        if (options.outHeight > 5000) {
            // For example, an image 1080 by 6000 pixels takes this branch, while one 1080 by 5000
            // pixels does not.
            mBinding.longImageView.visibility = View.VISIBLE
            mBinding.pvMaterialPhoto.visibility = View.GONE

            /**
             * 刚开始显示时的最小scale
             */
            mBinding.longImageView.setMinimumScaleType(3)

            /**
             * 捏合放大时图片最小的scale
             */
            mBinding.longImageView.minScale = 1.0f

            /**
             * 捏合放大时图片最大的scale
             */
            mBinding.longImageView.maxScale = 10f
            /***
             * 设置显示的图片
             */
            mBinding.longImageView.setImage(ImageSource.uri(path!!))

            /**
             * 点击图片关闭当前界面
             */
            mBinding.longImageView.setOnClickListener {
                finish()
                // Called right after finish so that closing plays the zoom animations instead of
                // the default transition.
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
            }
            /**
             * 双击缩放的比例
             */
            mBinding.longImageView.setDoubleTapZoomScale(2.5f)

        } else {
            mBinding.longImageView.visibility = View.GONE
            mBinding.pvMaterialPhoto.visibility = View.VISIBLE
            // The range 1.0 to 2.5 matches the long view's double-tap zoom, and the view starts
            // unzoomed.
            mBinding.pvMaterialPhoto.setMinimumScale(1.0f)
            // 设置最大缩放
            mBinding.pvMaterialPhoto.setMaximumScale(2.5f)
            mBinding.pvMaterialPhoto.setScale(1.0f)
            // 设置点击 关闭当前界面
            mBinding.pvMaterialPhoto.setOnViewTapListener { view1, x, y ->
                finish()
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
            }
            // A null or empty path skips loading and leaves the photo view blank.
            if (!TextUtils.isEmpty(path)) {
                mBinding.pvMaterialPhoto.loadImage(path!!)
            }
        }
        // The local path goes to downloadImage as its url argument; with no path, the tap does
        // nothing.
        mBinding.ivDownload.setOnClickListener {
            path?.let { it1 -> downloadImage(it1) }
        }
    }

    /**
     * 下载当前图片
     *
     * @param url 图片的链接
     */
    private fun downloadImage(url: String) {
        ImageLoader.download(this, url, object : ImageDownloadCallback {
            override fun onSuccess(resource: Bitmap?) {
                // A null bitmap ends the download silently, with no toast.
                if (resource == null) {
                    return
                }
                // saveForEdit is false, so the success toast shows the directory rather than the
                // file path.
                val savePath = saveImageToFile(resource, false)
                // An empty result means writing the file threw an exception; saveImageToFile has
                // already shown the failure toast.
                if (!StringUtils.isEmpty(savePath)) {
                    CommonUtils.showToast(
                        this@CertificateDetailActivity, String.format(
                            getString(R.string.train_handover_save_image_success), savePath
                        )
                    )
                }
            }
        })
    }


    /**
     * 保存位图到本地
     *
     * @param bmp 位图
     * @param saveForEdit 为true时返回文件路径，否则返回所在目录路径
     * @return 保存的路径，失败时返回空字符串
     */
    fun saveImageToFile(bmp: Bitmap, saveForEdit: Boolean): String {
        // If creating the directory fails, opening the output stream throws and the catch below
        // reports the failure.
        val appDir = File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        // The file name is the current time in milliseconds followed by .jpg.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        try {
            // use closes the stream even if compress throws; quality 100 is the highest JPEG
            // setting.
            FileOutputStream(file).use { fos ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            // Runs only after the stream has been flushed and closed, so updateAlbum receives a
            // complete file.
            FileUtils.updateAlbum(this, file.path)
            return if (saveForEdit) {
                file.path
            } else {
                appDir.path
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.showToast(this, getString(R.string.train_handover_save_image_fail))
            return ""
        }
    }

    override fun addEvents() {
    }

    override fun onClick(v: View?) {
    }
}
