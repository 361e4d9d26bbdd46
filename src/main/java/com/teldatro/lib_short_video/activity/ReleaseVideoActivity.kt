/*
 * Lets the user caption a recorded video and publish it. The video path and duration come from the
 * intent bundle, and the video's first frame is shown as a thumbnail while a counter tracks
 * caption length. A release tap starts a chain. The thumbnail is uploaded through the OSS service,
 * and the result comes back as an OssUploadEvent on the main thread. The handler stores the URL
 * and starts the video upload, and once both URLs exist it calls the presenter, whose outcome
 * arrives in releaseVideo(status). mType tells the handler which stage an event belongs to, and
 * isReleaseing blocks a second release until the chain fails or the presenter answers.
 */
package com.teldatro.lib_short_video.activity

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat

import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_short_video.R
import com.teldatro.lib_short_video.ivew.IReleaseVideoView
import com.teldatro.lib_short_video.presenter.ReleaseVideoPresenter
import com.teldatro.lib_short_video.widget.ReleaseReturnDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssCreateManager
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleProgressDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReleaseVideoActivity : BaseMvpActivity<IReleaseVideoView, ReleaseVideoPresenter>(), IReleaseVideoView {
    /**
     * These views are bound in findViewById, which initViews calls before any of them is read.
     */
    private lateinit var mEditContent: EditText
    private lateinit var mContentLimit: TextView
    private lateinit var mReleaseImage: ImageView
    private lateinit var mReleaseBtn: TextView
    /**
     * Remote URL of the uploaded video, set by the event handler; once it starts with "http",
     * later attempts reuse it instead of uploading again.
     */
    private var mVideoUrl: String? = null
    /**
     * Remote URL of the uploaded thumbnail, reused on retry the same way as mVideoUrl.
     */
    private var mImageUrl: String? = null
    /**
     * True from a release tap until a stage fails or the presenter returns; while true, taps on
     * the release button are ignored.
     */
    private var isReleaseing = false
    /**
     * Filled by getIntentData; Bundle.getLong gives 0 when the key is absent.
     */
    private var mVideoTime: Long? = null
    private val MAX_TEXT_LENGTH = 60
    private val VIDEO_PATH = "VIDEO_PATH"
    /**
     * Stage codes passed to upLoadOss and stored in mType; Image marks the thumbnail stage, VIDEO
     * the video stage.
     */
    private var VIDEO = 0
    private var Image = 1
    /**
     * Stays -1 until the first upload, then holds the stage the next OssUploadEvent answers.
     */
    private var mType = -1
    private var mVideoPath: String? = null
    /**
     * Created in initViews; its title changes per upload stage and it stays shown across both
     * stages.
     */
    lateinit var circleProgressDialog: CircleProgressDialog
    private var mDialog: ReleaseReturnDialog? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_release_video
    }

    override fun onClick(v: View?) {

    }

    override fun initViews() {
        // Created first because upLoadOss and onDestroy both read this lateinit field.
        circleProgressDialog = CircleProgressDialog(this)
        findViewById()
        setTitle(R.string.workgroup_publish)

        if (StringUtils.isBlank(mEditContent.text.toString())) {
            mContentLimit.text = getString(R.string.release_content_limit, 0)
        }

        // Only when a path was supplied is the first frame saved to a file and shown with 6dp
        // rounded corners.
        if (!StringUtils.isBlank(mVideoPath)) {
            val imagePath = getVideoThumb(mVideoPath)
            ImageLoader.loadRound(this, imagePath, mReleaseImage, DensityUtils.dp2px(this, 6))
        }

        mEditContent.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Over-long text is not trimmed; the user gets a toast and the counter is capped, so
            // 75 characters shows 60 while 40 characters shows 40.
            override fun afterTextChanged(s: Editable?) {
                val str = s!!.length
                if (str > MAX_TEXT_LENGTH) {
                    ToastUtil.showToast(mContext, getString(R.string.str_more_60))
                    mContentLimit.text = getString(R.string.release_content_limit, s.subSequence(0, MAX_TEXT_LENGTH).length)
                } else {
                    mContentLimit.text = getString(R.string.release_content_limit, s.length)
                }
            }

        })


        mReleaseBtn.setOnClickListener {
            // The 600 ms repeat-click guard plus the flag mean only one chain runs; the flag is
            // set before the thumbnail stage starts.
            if (!CommonUtils.isFastRepeatClick(600) && !isReleaseing) {
                isReleaseing = true
                upLoadOss(Image)
            }
        }


        // Wraps the local video into a single PicBo with its remote URL and duration and opens the
        // media viewer with request code 24. The scale-up animation starts from the thumbnail's
        // bounds.
        mReleaseImage.setOnClickListener {
            val preImageSize = mReleaseImage.width
            val optionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(mReleaseImage, 0, 0, preImageSize,
                    mReleaseImage.height)
            val list = ArrayList<PicBo>()
            val bo = PicBo(mVideoPath, 99)
            bo.thumbUrl1 = mVideoUrl
            bo.settTime(mVideoTime!!)
            list.add(bo)
            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity").withOptionsCompat(optionsCompat)
                    .withSerializable("IMAGE_DETAIL_VIEWS", list)
                    .withBoolean("LOCAL_IMAGE", true)
                    .withInt("CURRENT_INDEX", 0)
                    .withBoolean("HAS_LONG_CLICK_EVENT",false)
                    .navigation(this, 24)
        }
    }

    private fun findViewById() {
        mEditContent = findViewById(R.id.et_release_content)
        mContentLimit = findViewById(R.id.tv_content_number)
        mReleaseImage = findViewById(R.id.iv_release_image)
        mReleaseBtn = findViewById(R.id.tv_release)
    }


    /**
     * Grabs a frame with MediaMetadataRetriever's default frame time, saves it via BitmapUtils and
     * returns the file path. The retriever is released in finally even when setDataSource throws,
     * and the exception still propagates to the caller.
     */
    fun getVideoThumb(path: String?): String? {
        val media = MediaMetadataRetriever()
        try {
            media.setDataSource(path)
            val frameAtTime = media.frameAtTime
            return BitmapUtils.saveBitmap(frameAtTime)
        } finally {
            media.release()
        }
    }

    // The thumbnail is uploaded first; its success event then triggers the video upload.
    fun upLoadOss(type: Int) {
        // Stored before any work so the event handler can tell which stage a result belongs to.
        mType = type
        // Shows the dialog only if hidden, so the video stage reuses the dialog opened by the
        // thumbnail stage.
        if (!circleProgressDialog.isShowing) {
            DialogUtil.controlDialogShow(circleProgressDialog, this, true)
        }
        if (type == Image) {
            circleProgressDialog.setTitle(getString(R.string.update_viedo_thumb_start))
            if (!StringUtils.isBlank(mVideoPath)) {
                // The frame is extracted again on each attempt, even when the stored URL makes the
                // upload unnecessary.
                val imagePath = getVideoThumb(mVideoPath)
                // A thumbnail already uploaded on an earlier attempt is reported as an immediate
                // success, so the handler moves straight to the video stage.
                if (!StringUtils.isBlank(mImageUrl) && mImageUrl!!.startsWith("http")) {
                    EventBus.getDefault().post(OssUploadEvent(true, mImageUrl))
                } else {
                    // If OSS is not ready, initialisation is started and this attempt ends with a
                    // failure toast; the user must tap release again.
                    if (OssCreateManager.getInstance().isAvailable) {
                        OssCreateManager.getInstance().ossService.asyncPutImageEventBus("thumb", imagePath, "short-video", LoginUtils.getCachedUser()?.groupId, false, false)
                    } else {
                        OssCreateManager.getInstance().initOss(mContext)
                        DialogUtil.controlDialogShow(circleProgressDialog, this, false)
                        CommonUtils.showToast(this, resources.getString(R.string.upload_video_fail))
                        isReleaseing = false
                        return
                    }
                }
            } else {
                // Without a video path there is nothing to upload, so the attempt ends and the
                // flag is cleared for a retry.
                CommonUtils.showToast(this, resources.getString(R.string.upload_video_fail))
                DialogUtil.controlDialogShow(circleProgressDialog, this, false)
                isReleaseing = false
                return
            }
        } else {
            // The video stage mirrors the thumbnail stage, reusing an existing "http" URL or
            // uploading the file at mVideoPath.
            circleProgressDialog.setTitle(getString(R.string.update_viedo_start))
            val videoPath = mVideoPath
            if (!StringUtils.isBlank(mVideoUrl) && mVideoUrl!!.startsWith("http")) {
                EventBus.getDefault().post(OssUploadEvent(true, mVideoUrl))
            } else {
                if (OssCreateManager.getInstance().isAvailable) {
                    OssCreateManager.getInstance().ossService.asyncPutImageEventBus("video", videoPath, "short-video", LoginUtils.getCachedUser()?.groupId, false, false)
                } else {
                    closeDialog()
                    OssCreateManager.getInstance().initOss(mContext)
                    CommonUtils.showToast(this, resources.getString(R.string.upload_video_fail))
                    isReleaseing = false
                    return
                }
            }
        }
    }

    /**
     * A null bundle leaves the path and duration unset.
     */
    override fun getIntentData(bundle: Bundle?) {
        if (null != bundle) {
            mVideoPath = bundle.getString(VIDEO_PATH)
            mVideoTime = bundle.getLong("VIDEO_TIME")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OssUploadEvent) {
        if (event.isSuccess) {
            // A thumbnail success saves its URL and immediately starts the video stage.
            if (mType == Image) {
                mImageUrl = event.url
                upLoadOss(VIDEO)
                // A flag still true means the video stage is running, so the dialog stays open. A
                // false flag means upLoadOss already reported its failure.
                if (isReleaseing) return
            } else {
                mVideoUrl = event.url

            }

            DialogUtil.controlDialogShow(circleProgressDialog, this, false)
            // The presenter is called only once both URLs are non-blank, with the caption text as
            // typed.
            if (!StringUtils.isBlank(mImageUrl) && !StringUtils.isBlank(mVideoUrl)) {
                startDialog(getString(R.string.release_video))
                presenter.releaseVideo(this, mVideoUrl, mEditContent.text.toString(), mImageUrl)
            }
        } else {
            // On failure the error message or a fallback string is shown and the flag is cleared.
            // URLs already obtained are kept, so a retry skips completed uploads.
            DialogUtil.controlDialogShow(circleProgressDialog, this, false)
            CommonUtils.showToast(this, if (event.errorMsg.isNullOrEmpty()) getString(com.teldatro.lib_common.R.string.upload_video_fail) else event.errorMsg)
            isReleaseing = false
        }
    }

    /**
     * Back navigation asks for confirmation through ReleaseReturnDialog, and only its cancel
     * callback finishes the activity.
     */
    override fun onNavigationClick(): Boolean {
        mDialog = ReleaseReturnDialog().also {
            it.show(supportFragmentManager, "Tag")
        }
        mDialog?.setOnItemClick(object : ReleaseReturnDialog.ICallBack {
            override fun onItemCancel() {
                finish()
            }
        })
        return false
    }

    private fun getContact(slectType: String, isInput: Boolean) {
        ContactManager.openContact(this, slectType, false, true, false, null, object : OnContactResultCallback {
            override fun onResult(type: String?, users: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                if (ListUtils.isEmpty(users)) {
                    return
                }
                val userList = ArrayList<User>()
                if (isAtAll) {
                    val all = User()
                    all.showName = getString(R.string.handover_all)
                    all.id = -1
                    userList.add(all)
                } else {
                    userList.addAll(users as MutableList<User>)
                }
            }

        })
    }

    override fun onDestroy() {
        // Dismisses the progress dialog before the activity is torn down, in case an upload is
        // still running.
        DialogUtil.controlDialogShow(circleProgressDialog, this, false)
        super.onDestroy()
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun createPresenter(): ReleaseVideoPresenter {
        return ReleaseVideoPresenter()
    }

    /**
     * Presenter result: success finishes the screen, while failure keeps it open with both URLs
     * stored. The flag is cleared either way so release can be tapped again.
     */
    override fun releaseVideo(status: Boolean) {
        closeDialog()
        if (status){
            ToastUtil.showToast(this, getString(R.string.release_success))
            finish()
        }else{
            ToastUtil.showToast(this, getString(R.string.release_failed))
        }
        isReleaseing = false
    }


    companion object {
        const val FLAG = "FLAG"
    }
}
