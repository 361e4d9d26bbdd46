/*
 * Shows one image file in a crop view held at a fixed aspect ratio and, on the header's right
 * button, saves the cropped bitmap to the caller's path. The source path, target path and ratio
 * come from the intent extras in onCreate. initViews loads the file and sets the ratio, and the
 * click handler crops, writes and ends with RESULT_OK, all on the main thread.
 */
package com.dallalix.teldatro.ui.picker

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.view.View
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityImageCropBinding
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.BaseFragmentActivity
import com.teldatro.utils.StorageUtils
import com.teldatro.widget.HeaderLayout

/**
 * 图片裁剪Activity
 */
class ImageCropActivity : BaseFragmentActivity() {

    private lateinit var mBinding: ActivityImageCropBinding
    private var mAspectRatioX = 4
    private var mAspectRatioY = 3

    // 原路径
    private var mImagePath: String? = null
    // 保存路径
    private var mSavedImagePath: String? = null

    companion object {
        const val KEY_IMAGE_PATH = "KEY_IMAGE_PATH"
        const val KEY_SAVED_IMAGE_PATH = "KEY_SAVED_IMAGE_PATH"
        const val ASPECT_RATIO_X = "ASPECT_RATIO_X"
        const val ASPECT_RATIO_Y = "ASPECT_RATIO_Y"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.extras?.let { bundle ->
            mImagePath = bundle.getString(KEY_IMAGE_PATH)
            mSavedImagePath = bundle.getString(KEY_SAVED_IMAGE_PATH)
            // A missing ratio key keeps the 4:3 default.
            mAspectRatioX = bundle.getInt(ASPECT_RATIO_X, mAspectRatioX)
            mAspectRatioY = bundle.getInt(ASPECT_RATIO_Y, mAspectRatioY)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initHeaderLayout() {
        mHeaderLayout.initLeftIbRightStyle(
            R.drawable.back_selector,
            getString(R.string.commit),
            getString(R.string.clipping_image)
        )
        mHeaderLayout.setOnHeaderClickListener(object : HeaderLayout.onHeaderClickListener {
            override fun onLeftImgBtnClick() {
                finish()
            }

            override fun onLeftButtonClick() {}
            override fun onTitleClick() {}
            override fun onDoubleClick() {}
            override fun onRightImgBtnClick() {}

            override fun onRightButtonClick() {
                // A null crop returns early, so the screen stays open and no result is set; a
                // non-null one needs mSavedImagePath from the extras, as the !! throws otherwise.
                val bitmap = mBinding.imageCropImage.getCroppedImage() ?: return
                StorageUtils.saveBitmap(mSavedImagePath!!, bitmap)
                // The intent carries nothing back; success only tells the caller its target path
                // now holds the crop.
                setResult(RESULT_OK)
                finish()
            }

            override fun onLeftDtClick() {}
            override fun onCenterDtClick() {}
            override fun onRightDtClick() {}
        })
    }

    override fun bindLayoutResource() {
        mBinding = ActivityImageCropBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mHeaderLayout = findViewById(R.id.common_header_layout)
    }

    override fun initViews() {
        // A load failure only calls the default onError: no message is shown and the activity
        // stays open with an empty crop view.
        ImageLoader.download(this, "file://$mImagePath", object : ImageDownloadCallback {
            override fun onError(error: Exception?) {
                super.onError(error)
            }

            override fun onSuccess(data: Bitmap?) {
                data?.let {
                    mBinding.imageCropImage.setImageBitmap(it)
                }
            }
        })

        // Called right after the load is requested, not in its callback, so the ratio is set
        // whether or not the load succeeds.
        mBinding.imageCropImage.setAspectRatio(mAspectRatioX, mAspectRatioY)
        mBinding.imageCropImage.setFixedAspectRatio(true)
    }

    override fun addEvents() {}

    override fun handlerMessage(message: Message) {}

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onNetDisconnected() {}
    override fun onNetConnected(type: NetUtils.NetType) {}
    override fun onClick(v: View) {}
}
