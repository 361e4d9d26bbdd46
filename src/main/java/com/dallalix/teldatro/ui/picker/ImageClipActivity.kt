/*
 * Lets the user clip one image file to a fixed aspect ratio and writes the clip to a path given by
 * the caller. onCreate reads the source path, target path and ratio from the intent extras;
 * initViews builds a ClipImageLayout with that ratio, fills the container with it and loads the
 * file into it. The rotate button and the header's right button both act on that same layout. The
 * right button runs an AsyncTask that takes the clip on the main thread, saves it in the
 * background, then ends the activity, setting RESULT_OK only after a save.
 */
package com.dallalix.teldatro.ui.picker

import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityImageClipBinding
import com.dallalix.teldatro.widgets.OperateDialog
import com.teldatro.framework.clip.ClipImageLayout
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.BaseFragmentActivity
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.HeaderLayout
import com.umeng.analytics.MobclickAgent

/**
 * 图片剪切Activity
 */
class ImageClipActivity : BaseFragmentActivity() {

    private lateinit var mBinding: ActivityImageClipBinding
    /**
     * The 4:3 default holds when the intent has no extras or the extras lack a ratio key.
     */
    private var mAspectRatioX = 4
    private var mAspectRatioY = 3

    /**
     * Null until initViews creates it, so the rotate and submit handlers reach it through safe
     * calls; a tap before then does nothing, and submit then hands null to the task.
     */
    private var mClipImageLayout: ClipImageLayout? = null

    // 原路径
    private var mImagePath: String? = null
    // 保存路径
    private var mSavedImagePath: String? = null
    /**
     * Shared by the task callbacks: onPreExecute creates and shows it, and onPostExecute or
     * onCancelled dismiss it and clear the field.
     */
    private var mOperateDialog: OperateDialog? = null

    /**
     * Extra keys a caller uses when starting this activity; TAG names the page for the analytics
     * calls in onResume and onPause.
     */
    companion object {
        const val KEY_IMAGE_PATH = "KEY_IMAGE_PATH"
        const val KEY_SAVED_IMAGE_PATH = "KEY_SAVED_IMAGE_PATH"
        const val ASPECT_RATIO_X = "ASPECT_RATIO_X"
        const val ASPECT_RATIO_Y = "ASPECT_RATIO_Y"
        private const val TAG = "ImageClipActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate, so the fields already hold them for any
        // overridden setup step the base class may run from there.
        intent.extras?.let { bundle ->
            mImagePath = bundle.getString(KEY_IMAGE_PATH)
            mSavedImagePath = bundle.getString(KEY_SAVED_IMAGE_PATH)
            mAspectRatioX = bundle.getInt(ASPECT_RATIO_X, mAspectRatioX)
            mAspectRatioY = bundle.getInt(ASPECT_RATIO_Y, mAspectRatioY)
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
        mHeaderLayout = findViewById(R.id.common_header_layout)
    }

    override fun addEvents() {
        mBinding.imageClipRotate.setOnClickListener {
            mClipImageLayout?.rotateImage(-90)
        }
    }

    override fun initViews() {
        mClipImageLayout = ClipImageLayout(this, mAspectRatioX, mAspectRatioY)

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mBinding.imageClipContainer.addView(mClipImageLayout, params)

        ImageLoader.download(this, "file://$mImagePath", object : ImageDownloadCallback {
            override fun onError(error: Exception?) {
                super.onError(error)
                ToastUtil.showToast(this@ImageClipActivity, R.string.load_failed)
                finish()
            }

            override fun onSuccess(data: Bitmap?) {
                data?.let {
                    mClipImageLayout?.setImageBitmap(it)
                }
            }
        })
    }

    override fun handlerMessage(message: Message) {}

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
    }

    /**
     * 确定
     */
    private fun onSubmitClick() {
        // clip() in the execute argument runs on the main thread before the task starts, so only
        // the file write happens in the background.
        object : AsyncTask<Bitmap?, Int, Void?>() {
            private var saved = false

            override fun onPreExecute() {
                mOperateDialog = OperateDialog(this@ImageClipActivity, getString(R.string.clipping))
                mOperateDialog?.show()
            }

            override fun onPostExecute(result: Void?) {
                if (mOperateDialog != null && mOperateDialog?.isShowing == true) {
                    mOperateDialog?.dismiss()
                    mOperateDialog = null
                }
                // The result carries no data. The caller reads the file at the path it passed as
                // KEY_SAVED_IMAGE_PATH. Success is reported only when the clip was saved.
                if (saved) {
                    setResult(RESULT_OK)
                }
                finish()
            }

            /**
             * Only closes the dialog; unlike onPostExecute it neither sets a result nor finishes
             * the activity.
             */
            override fun onCancelled() {
                if (mOperateDialog != null && mOperateDialog?.isShowing == true) {
                    mOperateDialog?.dismiss()
                    mOperateDialog = null
                }
            }

            /**
             * When clip() gave null, nothing is written and saved stays false. Otherwise
             * mSavedImagePath must have been set from the extras, since the !! throws on null.
             */
            override fun doInBackground(vararg params: Bitmap?): Void? {
                if (params[0] == null) {
                    return null
                }
                StorageUtils.saveBitmap(mSavedImagePath!!, params[0]!!, 75)
                // Set on the background thread and read by onPostExecute on the main thread after
                // this method returns.
                saved = true
                return null
            }
        }.execute(mClipImageLayout?.clip())
    }

    override fun onNetDisconnected() {}
    override fun onNetConnected(type: NetUtils.NetType) {}
    override fun onClick(v: View) {}
}
