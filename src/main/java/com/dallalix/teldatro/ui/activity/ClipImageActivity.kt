package com.dallalix.teldatro.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityImageClipBinding
import com.teldatro.common.Constants
import com.teldatro.framework.clip.ClipImageLayout
import com.teldatro.framework.network.NetUtils
import com.teldatro.ui.base.BaseFragmentActivity
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.HeaderLayout
import java.io.File

/**
 * Clips the picture at the CLIP_IMAGE_URI extra (`/app/ClipImageActivity`). CLIP_IMAGE_TYPE 1 is
 * the user's avatar (square), 2 a course cover (500:309, as the cover crop asks). The clipped
 * picture is saved in the cache folder and returned as the result's data URI.
 */
@Route(path = "/app/ClipImageActivity")
class ClipImageActivity : BaseFragmentActivity() {

    private lateinit var mBinding: ActivityImageClipBinding
    private var mClipImageLayout: ClipImageLayout? = null
    private var mImageUri: Uri? = null
    private var mClipType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.extras?.let { bundle ->
            mClipType = bundle.getInt(Constants.Prefs.CLIP_IMAGE_TYPE, 1)
            @Suppress("DEPRECATION")
            mImageUri = bundle.getParcelable(Constants.Prefs.CLIP_IMAGE_URI)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initHeaderLayout() {
        mHeaderLayout.initLeftIbRightStyle(
            R.drawable.back_selector,
            getString(R.string.btn_sure),
            getString(R.string.title_image_crop)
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
                onSubmitClick()
            }

            override fun onLeftDtClick() {}
            override fun onCenterDtClick() {}
            override fun onRightDtClick() {}
        })
    }

    override fun bindLayoutResource() {
        mBinding = ActivityImageClipBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Only setContentView(int) looks the header up.
        mHeaderLayout = findViewById(R.id.common_header_layout)
    }

    override fun addEvents() {
        mBinding.imageClipRotate.setOnClickListener {
            mClipImageLayout?.rotateImage(-90)
        }
    }

    override fun initViews() {
        mClipImageLayout = if (mClipType == 2) ClipImageLayout(this, 500, 309) else ClipImageLayout(this, 1, 1)
        mBinding.imageClipContainer.addView(
            mClipImageLayout,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        val uri = mImageUri ?: return
        try {
            contentResolver.openInputStream(uri)?.use { input ->
                BitmapFactory.decodeStream(input)?.let { mClipImageLayout?.setImageBitmap(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showToast(this, R.string.load_failed)
            finish()
        }
    }

    /** Saves the clipped picture and returns its file URI; nothing clipped closes without a result. */
    private fun onSubmitClick() {
        val bitmap: Bitmap = mClipImageLayout?.clip() ?: run {
            finish()
            return
        }
        val file = File(cacheDir, "clip_" + System.currentTimeMillis() + ".jpg")
        StorageUtils.saveBitmap(file.absolutePath, bitmap, 90)
        setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }

    override fun handlerMessage(message: Message) {}
    override fun onNetDisconnected() {}
    override fun onNetConnected(type: NetUtils.NetType) {}
    override fun onClick(v: View) {}
}
