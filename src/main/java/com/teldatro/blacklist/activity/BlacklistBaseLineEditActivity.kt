/*
 * Edits the set of reference face photos for one blacklist entry: it shows the head photo, lists
 * added photos in a two-column grid, and lets the user add more from a device record screen, the
 * camera or the gallery. Saving first uploads the photos through OssManager and swaps each path
 * for its returned URL, then checkFace either saves directly through the presenter or asks it to
 * check the photos first. The presenter answers through the IBlacklistBaseLineEditView callbacks,
 * which close the waiting dialog and then mark per-photo codes, retry the save, show a toast or
 * finish. The adapter is the shared state that every path reads and writes, and the dialogs are
 * created in initViews, so initViews must run before any click, key or result handler.
 */
package com.teldatro.blacklist.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.blacklist.R
import com.teldatro.blacklist.adapter.BlackListBaseLineEditAdapter
import com.teldatro.blacklist.icruiseview.IBlacklistBaseLineEditView
import com.teldatro.blacklist.presenter.BlacklistBaseLineEditPresenter
import com.teldatro.blacklist.widget.dialog.AddPhotoDialog
import com.teldatro.common.Constants
import com.teldatro.model.membership.BlackListAddPhotoModel
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.glide.GlideUtils

import java.util.ArrayList

class BlacklistBaseLineEditActivity : BaseMvpActivity<IBlacklistBaseLineEditView, BlacklistBaseLineEditPresenter>(), IBlacklistBaseLineEditView {

    /**
     * Photo paths handed in through the intent; they are only used to seed the adapter in
     * initAdapter.
     */
    private var photos: kotlin.collections.ArrayList<String> = ArrayList()
    /**
     * Head photo URL: it is loaded into mHeadIv and placed first in allFaceString.
     */
    private var faceUrl: String? = null
    private var mAddPhotoDialog: AddPhotoDialog? = null
    /**
     * Passed unchanged to the presenter's save call.
     */
    private var mPersonInfoId : Int? = null
    /**
     * 示例dialog
     */
    private var referenceDialog: Dialog? = null
    /**
     * Created once in initQuitConfirmDialog and shown by both the back key and the toolbar
     * navigation.
     */
    private var quitConfirmDialog: Dialog? = null
    lateinit var mHeadIv : ImageView
    lateinit var mPhotoRv : RecyclerView
    lateinit var mProgressTv : TextView
    lateinit var mAddFl : FrameLayout
    lateinit var mErrorTv : TextView
    lateinit var mExampleTv : TextView
    lateinit var mSaveTv : TextView
    /**
     * Holds the photo list that the upload, the check results and the joined face string all read
     * by index.
     */
    lateinit var mAdapter: BlackListBaseLineEditAdapter

    /**
     * Receives photo paths from the device record screen that PhotoDialogClickListener.clickRecord
     * opens with request code 9999. Only result code 1 is handled, and each returned path becomes
     * a new adapter item.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9999 && resultCode == 1) {
            for (path in data!!.getStringArrayListExtra("BLACK_LIST_DEVICE_RECORD_SELECT")){
                val blackListAddPhotoModel = BlackListAddPhotoModel()
                blackListAddPhotoModel.imgPath = path
                mAdapter!!.add(blackListAddPhotoModel)
            }
        }
    }

    override fun getIntentData(bundle: Bundle) {
        // The photo list extra is required, because the !! throws if it is missing; the face URL
        // may be null.
        photos = bundle.getStringArrayList("BLACK_LIST_DEVICE_HEAD_PHOTO")!!
        faceUrl = bundle.getString("BLACK_LIST_DETAIL_INFO")
        // Bundle.getInt returns 0 when personInfoId is absent.
        mPersonInfoId = bundle.getInt("personInfoId")
    }

    override fun addEvents() {

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_blacklist_baseline_edit
    }

    /**
     * Views must be bound before initAdapter, because the adapter listener and the initial
     * visibility switch write to mPhotoRv, mAddFl and mProgressTv.
     */
    override fun initViews() {
        setTitle(R.string.blacklist_base_line_edit_title)
        mHeadIv = findViewById(R.id.ay_blacklist_baseline_edit_head_iv)
        mPhotoRv = findViewById(R.id.ay_blacklist_baseline_edit_photo_rv)
        mProgressTv = findViewById(R.id.ay_blacklist_baseline_edit_progress_tv)
        mAddFl = findViewById(R.id.ay_blacklist_baseline_edit_add_fl)
        mErrorTv = findViewById(R.id.ay_blacklist_baseline_edit_error_tv)
        mExampleTv = findViewById(R.id.ay_blacklist_baseline_edit_example_tv)
        mSaveTv = findViewById(R.id.ay_blacklist_baseline_edit_save_tv)
        // The toolbar is recoloured only when the base class supplies one.
        if (mToolbar != null) {
            mToolbar!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_3A3A3A))
            mTitle!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mTitle!!.setAlpha(0.5f)
        }
        GlideUtils.createRoundV2(mContext, faceUrl, R.drawable.my_face, mHeadIv,10)
        initAdapter()
        initPhotoDialog()
        initReferenceDialog()
        initQuitConfirmDialog()
        // Only these three views are routed to dealClickAction.
        val views = arrayOf(mExampleTv, mSaveTv, mAddFl)
        setSomeOnClickListeners(*views)
    }

    /**
     * Relies on initViews having created both dialogs before any click arrives.
     */
    override fun dealClickAction(v: View) {
        if (v == mExampleTv) {
            referenceDialog!!.show()
        } else if (v == mSaveTv) {
            uploadPhotos()
        } else if (v == mAddFl) {
            mAddPhotoDialog!!.show()
        }
    }

    private fun initAdapter() {
        // The adapter reports back through this listener: add reopens the add-photo dialog,
        // isHasData swaps between the grid and the empty add area, and hasQualified refreshes the
        // progress text.
        mAdapter = BlackListBaseLineEditAdapter(mContext, object : BlackListBaseLineEditAdapter.BlackListAddListener{
            override fun add() {
                mAddPhotoDialog!!.show()
            }

            override fun isHasData(isHas: Boolean) {
                if (isHas) {
                    mPhotoRv.visibility = View.VISIBLE
                    mAddFl.visibility = View.GONE
                } else {
                    mPhotoRv.visibility = View.GONE
                    mAddFl.visibility = View.VISIBLE
                }
            }

            override fun hasQualified(size: Int) {
                // Shows one more than the reported count, e.g. size 2 displays 3.
                mProgressTv.text = getString(R.string.blacklist_base_line_edit_progress, size + 1)
            }

        })
        mPhotoRv.layoutManager = GridLayoutManager(mContext, 2)
        mPhotoRv.adapter = mAdapter
        // With no intent photos the empty add area shows; otherwise each path is wrapped in a
        // BlackListAddPhotoModel and all of them are loaded in a single updata call.
        if (ListUtils.isEmpty(photos)) {
            mPhotoRv.visibility = View.GONE
            mAddFl.visibility = View.VISIBLE
        } else {
            mPhotoRv.visibility = View.VISIBLE
            mAddFl.visibility = View.GONE
            val blackListAddPhotoModels: MutableList<BlackListAddPhotoModel> = ArrayList()
            for (path in photos){
                val blackListAddPhotoModel = BlackListAddPhotoModel()
                blackListAddPhotoModel.imgPath = path
                blackListAddPhotoModels.add(blackListAddPhotoModel)
            }
            mAdapter!!.updata(blackListAddPhotoModels)
        }
        // Same one-more rule as hasQualified, so an empty list displays 1.
        mProgressTv.text = getString(R.string.blacklist_base_line_edit_progress, mAdapter!!.photos.size + 1)
    }

    private fun initPhotoDialog() {
        // The listener keeps this activity so the camera, gallery and record paths can reach
        // mAdapter.
        mAddPhotoDialog = AddPhotoDialog(mContext, PhotoDialogClickListener(this))
    }

    /**
     * Internal so PermissionResultConsumer can start it once permissions are granted. It opens the
     * camera for photos only and adds the captured image path when the result event's type is
     * 1001; any exception is printed and not rethrown.
     */
    internal fun takeVideoOrPhoto() {
        VideoManager.with(this@BlacklistBaseLineEditActivity)
            .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH) //base path for video
            .setTakePhoto(true)
            .setTakeVideo(false)
            .noCutVideo()
            .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent) {
                    try {
                        if (cameraVideoResultEvent.type == 1001) {
                            val blackListAddPhotoModel = BlackListAddPhotoModel()
                            blackListAddPhotoModel.imgPath = cameraVideoResultEvent.imagePath
                            mAdapter!!.add(blackListAddPhotoModel)
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }).execute()
    }

    /**
     * Chooses the next request from each photo's qualified code. Any 10027 shows the error text
     * and stops with no request. Otherwise, if no photo has code 0 the face string is saved
     * directly, and if any photo has 0 the photos are sent for checking first. Example: codes [5,
     * 0] lead to checkFacesetDetail, and codes [5, 7] lead to saveFacesetDetail. Both requests
     * open a waiting dialog that the presenter callbacks close.
     */
    private fun checkFace() {
        var isChecked = true
        for (photoModel in mAdapter!!.photos) {
            if (photoModel!!.qualified == 10027) {
                mErrorTv.visibility = View.VISIBLE
                return
            }
        }
        for (photoModel in mAdapter!!.photos) {
            if (photoModel != null && photoModel.qualified == 0) {
                mErrorTv.visibility = View.VISIBLE
                isChecked = false
            }
        }
        startDialog(getString(R.string.waiting))
        if (isChecked) {
            mErrorTv.visibility = View.GONE
            presenter!!.saveFacesetDetail(this, mPersonInfoId, allFaceString)
        } else {
            mErrorTv.visibility = View.GONE
            presenter!!.checkFacesetDetail(this, allFaceString)
        }
    }

    /**
     * 请参考以下录入规范
     */
    private fun initReferenceDialog() {
        // Builds the dialog only once, so repeated calls reuse it; it sits at the bottom at full
        // width, and either cancel view dismisses it.
        if (null == referenceDialog) {
            referenceDialog = Dialog(this, R.style.dialog_bottom_full)
        }
        referenceDialog!!.setCanceledOnTouchOutside(true)
        referenceDialog!!.setCancelable(true)
        val window = referenceDialog!!.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.share_animation)
        val view = View.inflate(this, R.layout.view_reference_face_photo, null)
        view.findViewById<View>(R.id.reference_face_photo_cancel_tv).setOnClickListener {
            if (null != referenceDialog && referenceDialog!!.isShowing) {
                referenceDialog!!.dismiss()
            }
        }
        view.findViewById<View>(R.id.reference_face_photo_cancel_img).setOnClickListener {
            if (null != referenceDialog && referenceDialog!!.isShowing) {
                referenceDialog!!.dismiss()
            }
        }
        window.setContentView(view)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initQuitConfirmDialog() {
        // Confirms leaving: the OK view finishes the activity, while cancel only dismisses the
        // dialog.
        if (null == quitConfirmDialog) {
            quitConfirmDialog = Dialog(this, R.style.dialog_bottom_full)
        }
        quitConfirmDialog!!.setCanceledOnTouchOutside(true)
        quitConfirmDialog!!.setCancelable(true)
        val window = quitConfirmDialog!!.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.share_animation)
        val view = View.inflate(this, R.layout.view_blacklist_quite_confirm_dialog, null)
        view.findViewById<View>(R.id.blacklist_quit_confirm_ok_tv).setOnClickListener {
            finish()
        }
        view.findViewById<View>(R.id.blacklist_quit_confirm_cancel_tv).setOnClickListener {
            if (null != quitConfirmDialog && quitConfirmDialog!!.isShowing) {
                quitConfirmDialog!!.dismiss()
            }
        }
        window.setContentView(view)
    }

    /**
     * Back shows the quit dialog instead of leaving; the method returns false for every key and
     * does not call super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitConfirmDialog!!.show()
        }
        return false
    }

    /**
     * The toolbar back arrow goes through the same quit confirmation.
     */
    override fun onNavigationClick(): Boolean {
        quitConfirmDialog!!.show()
        return false
    }

    override fun createPresenter(): BlacklistBaseLineEditPresenter {
        return BlacklistBaseLineEditPresenter()
    }

    /**
     * Presenter callback with one code per entry of allFaceString, in the same order. The i-th
     * code left after removeAt(0) is written to the i-th adapter photo. Example: [0, 0, 10025]
     * sets the two photos to 0 and 10025, so the error text shows and the save is skipped. If no
     * photo holds a code from 10025 to 10028, the save request follows.
     */
    override fun checkFacesetDetail(booleans: List<Int>) {
        closeDialog()
        if (!ListUtils.isEmpty(booleans)){
            // the first result belongs to the head photo, the rest to the listed photos
            val originalBooleans = booleans.toMutableList()
            originalBooleans.removeAt(0)
            for (i in 0..originalBooleans.size-1){
                mAdapter!!.photos[i]?.qualified = originalBooleans[i]
            }
            mAdapter!!.blackListAddNotifyDataSetChanged()
        }
        for (photoModel in mAdapter!!.photos) {
            if (photoModel!!.qualified == 10025 || photoModel.qualified == 10026 ||
                photoModel.qualified == 10027 || photoModel.qualified == 10028) {
                mErrorTv.visibility = View.VISIBLE
                return
            }
        }
        startDialog(getString(R.string.waiting))
        presenter!!.saveFacesetDetail(this, mPersonInfoId, allFaceString)
    }

    override fun checkFacesetDetailError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.failed))
    }

    /**
     * A successful save closes this screen.
     */
    override fun saveFacesetDetail() {
        closeDialog()
        finish()
    }

    override fun saveFacesetDetailError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * 头像地址与所有图片地址拼装为逗号分隔的string
     */
    private val allFaceString: String
        get() {
            // Example: faceUrl h with photo paths a and b builds ",a,b" and returns "h,a,b". With
            // no photos the result is faceUrl alone. The trim only strips whitespace and control
            // characters at the ends of the joined tail.
            val faceIds = StringBuffer()
            for (blackListAddPhotoModel in mAdapter!!.photos) {
                faceIds.append(",")
                faceIds.append(blackListAddPhotoModel?.imgPath)
            }
            return (faceUrl + faceIds.toString().trim { it <= ' ' })
        }

    /**
     * 上传图片
     */
    private fun uploadPhotos() {
        // Every adapter photo is queued as an upload of type 0 when the adapter data is non-empty.
        // When nothing is queued, checkFace runs at once.
        val ossFilePaths: MutableList<OssFileModel> = ArrayList()
        if (!ListUtils.isEmpty(mAdapter!!.data)) {
            for (blackListAddPhotoModel in mAdapter!!.photos) {
                val ossFileModel = OssFileModel()
                ossFileModel.type = 0
                ossFileModel.url = blackListAddPhotoModel?.imgPath
                ossFilePaths.add(ossFileModel)
            }
        }
        if (!ListUtils.isEmpty(ossFilePaths)) {
            OssManager.with(this)
                .setPicList(ossFilePaths)
                .setVideoGif(false)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(ossManagerEvent: OssManagerEvent) {
                        // Only an event of type 3 with a non-empty pic list continues, so
                        // checkFace waits until the upload reports its results.
                        if (ossManagerEvent.type == 3) {
                            if (!ListUtils.isEmpty(ossManagerEvent.picList)) {
                                // URLs are matched to photos by position, so the i-th returned URL
                                // replaces the i-th photo's path before checkFace builds
                                // allFaceString.
                                for (i in 0 until ossManagerEvent.picList!!.size) {
                                    mAdapter!!.photos[i]?.imgPath =  ossManagerEvent.picList!![i].url
                                }
                                checkFace()
                            }
                        }
                    }
                }).start()
        } else {
            checkFace()
        }
    }
}
