/*
 * Lets the user draw freehand or circle marks over a photo loaded from a URL and saves the photo
 * with the marks as a JPEG, or asks for the photo's removal. The image loader stores the bitmap,
 * and invalidateView then waits for layout to size both overlays to the photo's on-screen area.
 * Saving runs on an IO coroutine, which builds the composite and writes it. It reports back only
 * through mHandler messages, which handlerLocalMessage turns into dialogs, toasts or an EventBus
 * post followed by finish. The overlay fields stay zero until a bitmap has loaded and been laid
 * out, so a save before then fails.
 */
package com.teldatro.libproblem.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.common.Constants
import com.teldatro.event.picture.DvcPicChanged
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.image.ImageCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ActivityProblemPicModifyBinding
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ProblemPicModifyActivity : BaseActivity() {

    /**
     * Decoded source image; every overlay size and the saved composite are derived from it, and it
     * stays null if loading fails.
     */
    private var mOriginBitmap: Bitmap? = null

    /**
     * Kept in a field only so onDestroy can recycle the last composite.
     */
    private var mSavedBitmap: Bitmap? = null

    /**
     * Source pixel size, cached by invalidateView for the aspect-ratio and scale maths.
     */
    private var mOriginWidth = 0

    private var mOriginHeight = 0

    private var mImageLayoutWidth = 0

    /**
     * Measured size of the photo view, taken in the layout callback.
     */
    private var mImageLayoutHeight = 0

    private var mImageUrl: String? = null

    /**
     * Stays -1 when no extras arrive; otherwise it is passed back unchanged in every DvcPicChanged
     * event.
     */
    private var mImagePos = -1

    private var mFromFlag: String? = null

    private var mDleteFlag = false

    /**
     * Fixed when the activity is constructed, so repeated saves in one instance overwrite the same
     * file, and the delete event carries this path too.
     */
    private val mSaveImagePath: String = buildImagePath()

    /**
     * Size and offset of the overlays inside the photo view; they stay 0 until a layout pass has
     * run, and saveTuyaBitmap treats 0 as nothing to save.
     */
    private var mTuyaWidth = 0

    private var mTuyaHeight = 0

    private var mTuyaLeft = 0

    private var mTuyaTop = 0

    /**
     * One params object is shared by both overlays, so they always cover the same rectangle.
     */
    private var mTuyaViewLayoutParams: RelativeLayout.LayoutParams? = null

    /**
     * Decides which overlay undo, redo and createBitmap act on.
     */
    private var mCurrentMode = TUYA_MODE

    private fun buildImagePath(): String {
        // A timestamp down to the second, e.g. teldatro_modify_pic_ followed by 14 digits and
        // .jpg.
        val fileName = "teldatro_modify_pic_" + SimpleDateFormat("yyyyMMddHHmmss").format(
            Date()
        ) + ".jpg"
        // Joined without a separator, so UPLOAD_DIR must supply any trailing slash.
        return Constants.Path.UPLOAD_DIR + fileName
    }

    private lateinit var binding: ActivityProblemPicModifyBinding

    override fun initToolBar() {
        super.initToolBar()
        // binding is lateinit, so this must run before addEvents, initViews or any message handler
        // reads it, or Kotlin throws UninitializedPropertyAccessException.
        binding = ActivityProblemPicModifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // With no extras, mImageUrl stays null, so nothing loads and the delete button stays
        // hidden.
        val bundle = this.intent.extras
        if (null != bundle) {
            mImageUrl = bundle.getString("INTENT_IMAGE_URL")
            mImagePos = bundle.getInt("INTENT_IMAGE_POS")
            mFromFlag = bundle.getString("INTENT_FLAG")
            mDleteFlag = bundle.getBoolean("INTENT_ENABLE_DELETE")
        }
        super.onCreate(savedInstanceState)
    }

    override fun addEvents() {
        binding.shakeCheckPicModifyCancel.setOnClickListener { this@ProblemPicModifyActivity.finish() }
        binding.shakeCheckPicModifySave.setOnClickListener {
            val permissions =
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // From API 33 on, the legacy storage permissions are replaced in place by the media
            // permissions, keeping the array at two entries.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions[0] =Manifest.permission.READ_MEDIA_IMAGES
                permissions[1] =Manifest.permission.READ_MEDIA_VIDEO
            }
            val rxPermissions = RxPermissions(this)
            // The combined result is true only when every requested permission is granted;
            // otherwise a toast is shown and nothing is saved.
            rxPermissions
                .request(*permissions)
                .subscribe { aBoolean -> if (aBoolean) saveTuyaBitmap() else ToastUtil.showToast(this@ProblemPicModifyActivity, getString(R.string.no_permission_pictures_r_w)) }
        }
        binding.shakeCheckPicModifyRedoMark.setOnClickListener {
            // Undo and redo go only to the overlay of the current mode; the hidden overlay keeps
            // its own history.
            when (mCurrentMode) {
                TUYA_MODE -> binding.shakeCheckPicModifyTuyaView.redo()
                CIRCLE_MODE -> binding.shakeCheckPicModifyCircleView.redo()
            }
        }
        binding.shakeCheckPicModifyUndoMark.setOnClickListener {
            when (mCurrentMode) {
                TUYA_MODE -> binding.shakeCheckPicModifyTuyaView.undo()
                CIRCLE_MODE -> binding.shakeCheckPicModifyCircleView.undo()
            }
        }
        // Once the image has loaded, each switch calls invalidateView, so changing mode discards
        // the marks in both overlays.
        binding.shakeCheckPicModifyRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.shake_check_pic_modify_path_mark) {
                mCurrentMode = TUYA_MODE
                binding.shakeCheckPicModifyTitle.setText(R.string.arbitrary_shape)
                binding.shakeCheckPicModifyTuyaView.visibility = View.VISIBLE
                binding.shakeCheckPicModifyCircleView.visibility = View.GONE
                if (null != mOriginBitmap) this@ProblemPicModifyActivity.invalidateView()
            } else if (checkedId == R.id.shake_check_pic_modify_circle_mark) {
                mCurrentMode = CIRCLE_MODE
                binding.shakeCheckPicModifyTitle.setText(R.string.circular_mark)
                binding.shakeCheckPicModifyTuyaView.visibility = View.GONE
                binding.shakeCheckPicModifyCircleView.visibility = View.VISIBLE
                if (null != mOriginBitmap) this@ProblemPicModifyActivity.invalidateView()
            }
        }
        // Checking here fires the listener above, so mode, title and visibility are set through
        // one path.
        binding.shakeCheckPicModifyRadioGroup.check(R.id.shake_check_pic_modify_path_mark)
        // The delete is routed through the handler so that it shares the exit path of the save
        // results.
        binding.shakeCheckPicModifyDelete.setOnClickListener { mHandler.sendEmptyMessage(MSG_DELETE_BITMAP) }
    }

    override fun initViews() {

        // TextUtils.isEmpty also covers null; without a URL the overlays are never sized.
        if (null != mImageUrl && !TextUtils.isEmpty(mImageUrl)) {
            ImageLoader.load(
                this,
                mImageUrl,
                binding.shakeCheckPicModifyPhoto,
                object : ImageCallback {
                    override fun onStart() {}

                    // A null bitmap is ignored just like onError, leaving mTuyaWidth at 0 so a
                    // later save reports failure.
                    override fun onSuccess(bitmap: Bitmap?) {
                        if (null != bitmap) {
                            mOriginBitmap = bitmap
                            initPhotoView()
                        }
                    }

                    override fun onError() {}
                })

        }
        if (mDleteFlag) {
            binding.shakeCheckPicModifyDelete.visibility = View.VISIBLE
        } else {
            binding.shakeCheckPicModifyDelete.visibility = View.GONE
        }
        editMode()
    }


    private fun initPhotoView() {
        // Zoom is limited to 1.0 to 3.5, and the scale is reset to 1 so the overlay maths below
        // matches the unzoomed image.
        binding.shakeCheckPicModifyPhoto.setMinimumScale(1.0f)
        binding.shakeCheckPicModifyPhoto.setMaximumScale(3.5f)
        binding.shakeCheckPicModifyPhoto.scale = 1.0f
        binding.shakeCheckPicModifyPhoto.setImageBitmap(mOriginBitmap)
        this.invalidateView()
    }


    /**
     * The !! needs a loaded bitmap; every caller checks mOriginBitmap first or runs after
     * onSuccess.
     */
    private fun invalidateView() {
        binding.shakeCheckPicModifyTuyaView.clear()
        binding.shakeCheckPicModifyCircleView.clear()
        mOriginWidth = mOriginBitmap!!.width
        mOriginHeight = mOriginBitmap!!.height

        // The view size is only known after layout, so the sizing waits for the next global layout
        // pass.
        binding.shakeCheckPicModifyPhoto.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed at once, so each call sizes the overlays once rather than on every
                    // later layout.
                    binding.shakeCheckPicModifyPhoto.viewTreeObserver
                        .removeGlobalOnLayoutListener(this)
                    mImageLayoutWidth = binding.shakeCheckPicModifyPhoto.width
                    mImageLayoutHeight = binding.shakeCheckPicModifyPhoto.height
                    // Overlays match the image's displayed size: full width, aspect-scaled height, centred;
                    // an image taller than the view takes the full height instead
                    var tuyaWidth = mImageLayoutWidth
                    // Example: a 4000x3000 image in a 1080x1920 view gives 1080*3000/4000 = 810,
                    // so the overlay is 1080x810 at top 555. A 1000x3000 image gives 3240, which
                    // is over 1920, so it becomes 640x1920 at left 220. Integer division
                    // truncates.
                    var tuyaHeight = mImageLayoutWidth * mOriginHeight / mOriginWidth
                    if (tuyaHeight > mImageLayoutHeight) {
                        tuyaHeight = mImageLayoutHeight
                        tuyaWidth = mImageLayoutHeight * mOriginWidth / mOriginHeight
                    }
                    mTuyaWidth = tuyaWidth
                    mTuyaHeight = tuyaHeight
                    mTuyaLeft = (mImageLayoutWidth - tuyaWidth) / 2
                    mTuyaTop = (mImageLayoutHeight - tuyaHeight) / 2
                    mTuyaViewLayoutParams = RelativeLayout.LayoutParams(mTuyaWidth, mTuyaHeight)
                    mTuyaViewLayoutParams!!.leftMargin = mTuyaLeft
                    mTuyaViewLayoutParams!!.topMargin = mTuyaTop
                    binding.shakeCheckPicModifyTuyaView.layoutParams = mTuyaViewLayoutParams
                    // init receives the new size after the layout params change, so each overlay's
                    // drawing area matches its bounds.
                    binding.shakeCheckPicModifyTuyaView.init(mTuyaWidth, mTuyaHeight)

                    binding.shakeCheckPicModifyCircleView.layoutParams = mTuyaViewLayoutParams
                    binding.shakeCheckPicModifyCircleView.init(mTuyaWidth, mTuyaHeight)
                }
            })
    }

    override fun onClick(view: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType) {

    }

    override fun onNetDisconnected() {

    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
    }

    /**
     * Re-checking the path button fires the mode listener again, so editing always starts in tuya
     * mode.
     */
    private fun editMode() {
        binding.shakeCheckPicModifyTitle.setText(R.string.arbitrary_shape)
        binding.shakeCheckPicModifyRadioGroup.check(R.id.shake_check_pic_modify_path_mark)

        YoYo.with(Techniques.SlideInUp).duration(200).playOn(binding.shakeCheckPicModifyEditLayout)

        binding.shakeCheckPicModifyEditLayout.visibility = View.VISIBLE
        binding.shakeCheckPicModifyCancel.visibility = View.VISIBLE
        binding.shakeCheckPicModifySave.visibility = View.VISIBLE
        binding.shakeCheckPicModifyTuyaView.visibility = View.VISIBLE
        binding.shakeCheckPicModifyCircleView.visibility = View.GONE
        // Zoom is off while marking, so the photo keeps the unscaled size the overlays were laid
        // out for.
        binding.shakeCheckPicModifyPhoto.isZoomable = false
    }

    /**
     * Reverses editMode and clears both overlays through invalidateView, which needs a loaded
     * bitmap.
     */
    private fun unEditMode() {
        binding.shakeCheckPicModifyTitle.setText(R.string.title_add_mark)
        this.invalidateView()

        binding.shakeCheckPicModifyEditLayout.clearAnimation()
        binding.shakeCheckPicModifyCancel.visibility = View.GONE
        binding.shakeCheckPicModifySave.visibility = View.GONE
        binding.shakeCheckPicModifyTuyaView.visibility = View.GONE
        binding.shakeCheckPicModifyCircleView.visibility = View.GONE
        binding.shakeCheckPicModifyPhoto.isZoomable = true

        binding.shakeCheckPicModifyEditLayout.visibility = View.GONE
    }

    private fun saveTuyaBitmap() {

        // The bitmap work and the file write run off the main thread; every outcome goes back to
        // the UI through mHandler messages.
        lifecycleScope.launch(Dispatchers.IO) {
            startDialog(getString(R.string.being_saved))
            var fileOutputStream: FileOutputStream? = null
            // Overlay sizes of 0 mean the image was never laid out, so this ends in the failure
            // message.
            mSavedBitmap = if (mTuyaWidth > 0 && mTuyaHeight > 0) createBitmap() else null
            if (null != mSavedBitmap) {
                if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
                    mHandler.sendEmptyMessage(MSG_SAVE_BITMAP_NO_SDCARD)
                } else {
                    try {
                        val tempFile = File(mSaveImagePath)
                        tempFile.parentFile?.mkdirs()
                        tempFile.createNewFile()
                        fileOutputStream = FileOutputStream(tempFile)
                        // Quality 100; the boolean result of compress decides between the success
                        // and failure messages.
                        val compressed = mSavedBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        fileOutputStream.flush()
                        fileOutputStream.close()
                        mHandler.sendEmptyMessage(if (compressed) MSG_SAVE_BITMAP_SUCCESS else MSG_SAVE_BITMAP_FAILED)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        mHandler.sendEmptyMessage(MSG_SAVE_BITMAP_FAILED)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        mHandler.sendEmptyMessage(MSG_SAVE_BITMAP_FAILED)
                    } finally {
                        try {
                            // Closes the stream when an exception skipped the close in the try
                            // block.
                            fileOutputStream?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }


                }
            } else {
                mHandler.sendEmptyMessage(MSG_SAVE_BITMAP_FAILED)
            }
        }
    }

    /**
     * The composite has the overlay's size, not the source's. Example: a 4000x3000 image with a
     * 1080x810 overlay scales by 0.27 on both axes.
     */
    private fun createBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(mTuyaWidth, mTuyaHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val matrix = Matrix()
        matrix.postScale(mTuyaWidth.toFloat() / mOriginWidth, mTuyaHeight.toFloat() / mOriginHeight)
        // Filtering is on (true) for a smoother downscale; the result is drawn at the origin
        // because it fills the whole canvas.
        val bitmapSample = mOriginBitmap?.let {
            Bitmap.createBitmap(it, 0, 0, mOriginWidth, mOriginHeight, matrix, true)
        }
        if (null != bitmapSample) {
            canvas.drawBitmap(bitmapSample, 0.0f, 0.0f, null)
        }
        // Only the active mode's marks are drawn; the overlay bitmap shares the canvas size, so it
        // lines up at 0,0.
        if (mCurrentMode == TUYA_MODE) {
            val bitmapForTuya = binding.shakeCheckPicModifyTuyaView.resultBitmap
            if (null != bitmapForTuya) {
                canvas.drawBitmap(bitmapForTuya, 0.0f, 0.0f, null)
            }
        } else if (mCurrentMode == CIRCLE_MODE) {
            val bitmapForCircle = binding.shakeCheckPicModifyCircleView.resultBitmap
            if (null != bitmapForCircle) {
                canvas.drawBitmap(bitmapForCircle, 0.0f, 0.0f, null)
            }
        }
        canvas.save()
        canvas.restore()
        return bitmap
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the saved composite is recycled here; mOriginBitmap comes from the image loader.
        if (null != mSavedBitmap) {
            mSavedBitmap!!.recycle()
            mSavedBitmap = null
        }
    }

    override fun handlerLocalMessage(msg: Message) {
        when (msg.what) {
            // The event carries the save path and position plus the extra argument 2, unlike the
            // success post.
            MSG_DELETE_BITMAP -> {
                EventBus.getDefault().post(DvcPicChanged(mSaveImagePath, mImagePos, 2))
                this@ProblemPicModifyActivity.finish()
            }
            MSG_SAVE_BITMAP_START -> startDialog(getString(R.string.being_saved))

            // saveTuyaBitmap sends this message only after a complete write; the file's
            // existence is still checked before the save is reported.
            MSG_SAVE_BITMAP_SUCCESS -> if (!File(mSaveImagePath).exists()) {
                closeDialog()
                CommonUtils.showToast(
                    this@ProblemPicModifyActivity,
                    getString(R.string.failed_to_save_pic)
                )
            } else {
                EventBus.getDefault().post(DvcPicChanged(mSaveImagePath, mImagePos))
                this@ProblemPicModifyActivity.finish()
            }
            // The activity stays open after a failure, so the user can retry the save.
            MSG_SAVE_BITMAP_FAILED -> {
                closeDialog()
                CommonUtils.showToast(
                    this@ProblemPicModifyActivity,
                    getString(R.string.failed_to_save_pic)
                )
            }
            MSG_SAVE_BITMAP_NO_SDCARD -> {
                closeDialog()
                CommonUtils.showToast(
                    this@ProblemPicModifyActivity,
                    getString(R.string.insert_memory_card)
                )
            }
        }
    }


    companion object {

        /**
         * Page name reported to MobclickAgent in onResume and onPause.
         */
        val TAG = "ProblemPicModifyActivity"

        /**
         * Values of mCurrentMode, compared in the undo, redo and createBitmap branches.
         */
        private const val TUYA_MODE = 0

        private const val CIRCLE_MODE = 1

        private const val MSG_SAVE_BITMAP_START = 0x00050001
        /**
         * Codes for mHandler messages; each one is matched in handlerLocalMessage.
         */
        private const val MSG_SAVE_BITMAP_SUCCESS = 0x00050002
        private const val MSG_SAVE_BITMAP_FAILED = 0x00050003
        private const val MSG_SAVE_BITMAP_NO_SDCARD = 0x00050004
        private const val MSG_DELETE_BITMAP = 0x00050005
    }
}
