/*
 * Shows one image loaded from the URL in the launching intent, with pinch zoom and a button to
 * save it to the gallery. initViews shows the empty state when there is no URL, and otherwise
 * calls initPic. initPic shows a loading state and hands the URL to ImageLoader, whose callback
 * switches the state view to content or to retry. A successful load keeps the bitmap in
 * mOriginBitmap, shows the save button and sets the zoom range. The save click writes that kept
 * bitmap as a PNG file, and a retry click runs initPic again.
 */
package com.teldatro.libproblem.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.view.View
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.image.ImageCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ActivityProblemPicShowBinding
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StorageUtils

/**
 * 图片查看
 *
 */
class ProblemPicShowActivity : ToolbarActivity() {

    /**
     * Stays null until a load succeeds, so the save click does nothing before then; each later
     * successful load replaces it.
     */
    private var mOriginBitmap: Bitmap? = null
    private var imageUrl: String? = null
    private lateinit var binding: ActivityProblemPicShowBinding

    override fun provideViewBindingView(): View {
        binding = ActivityProblemPicShowBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The URL is read before super.onCreate, so it is already set for any setup the base class
     * runs during onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.extras?.run {
            imageUrl = getString("INTENT_IMAGE_URL")
        }
        super.onCreate(savedInstanceState)
    }

    /*-------------------- 常用代码区 --------------------*/
    private fun initPic() {
        binding.proPicStateview.showLoading()
        ImageLoader.load(this, imageUrl, binding.proPic, object :
            ImageCallback {
            override fun onStart() {}

            override fun onSuccess(bitmap: Bitmap?) {
                binding.proPicStateview.showContent()
                // The button was hidden in initViews and only appears here, so it can't be pressed
                // before a bitmap exists.
                binding.proPicSave.visibility = View.VISIBLE
                mOriginBitmap = bitmap
                // 设置图片缩放范围
                initPhotoView()
            }

            override fun onError() {
                binding.proPicStateview.showRetry()
            }
        })
    }

    private fun initPhotoView() {
        // Zoom runs from 1x to 3.5x, and the scale is reset to 1 so each loaded image starts
        // unzoomed.
        binding.proPic.setMinimumScale(1f)
        binding.proPic.setMaximumScale(3.5f)
        binding.proPic.scale = 1f
    }

    /*-------------------- 通用区 --------------------*/
    override fun canBack() = true

    override fun titleMiddle() = true

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun handlerLocalMessage(message: Message?) {}

    override fun initViews() {
        setTitle(R.string.title_image_detail)
        binding.proPicSave.visibility = View.GONE
        // A null or empty URL never reaches ImageLoader, so the save button stays hidden for good.
        if (imageUrl.isNullOrEmpty()) {
            binding.proPicStateview.showEmpty()
        } else {
            initPic()
        }
    }

    override fun addEvents() {
        binding.proPicStateview.setOnRetryClickListener {
            initPic()
        }
        binding.proPicSave.setOnClickListener { _: View? ->
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            if (mOriginBitmap != null) {
                // 保存到系统相册
                StorageUtils.saveBitmap(this, StorageUtils.createFileName("png"), Constants.Path.IMAGE_DOWNLOAD_DCIM, mOriginBitmap!!)
                CommonUtils.showToast(this, getString(R.string.picture_saved_to_album))
            }
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(view: View) {}
}
