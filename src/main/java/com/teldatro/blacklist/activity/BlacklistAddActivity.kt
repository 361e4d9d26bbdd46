/*
 * Collects up to five photos for a blacklist entry, uploads them and has their faces checked
 * before moving to the edit screen. Photos come from three sources offered by the add-photo
 * dialog: a device record picker started for a result, the in-app camera and the gallery. Each
 * photo becomes an item in BlackListAddAdapter, whose callbacks switch between the placeholder and
 * the grid and update the count text. Next step uploads the adapter's photo paths through
 * OssManager, joins the returned URLs with commas and sends them to the presenter, which answers
 * through onFaceChecked or onFaceCheckedError. Back and toolbar navigation ask for confirmation
 * while the adapter holds any photo.
 */
package com.teldatro.blacklist.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraLogUtil
import com.teldatro.blacklist.R
import com.teldatro.blacklist.adapter.BlackListAddAdapter
import com.teldatro.blacklist.icruiseview.IBlacklistAddView
import com.teldatro.blacklist.presenter.BlacklistAddPresenter
import com.teldatro.blacklist.widget.dialog.AddPhotoDialog
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.model.membership.BlackListAddPhotoModel
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.glide.GalleryUtils
import com.tbruyelle.rxpermissions2.RxPermissions

class  BlacklistAddActivity : BaseMvpActivity<IBlacklistAddView, BlacklistAddPresenter>(),IBlacklistAddView{

    /**
     * URLs returned by the last finished upload, in result order. The list is cleared and refilled
     * on each upload, joined by checkFace and handed unchanged to the edit screen.
     */
    private val faceUrls: ArrayList<String> = ArrayList()

    lateinit var blacklistAddRemindTv: TextView

    lateinit var blacklistAddNextStepTv: TextView

    lateinit var blacklistAddRv: RecyclerView

    lateinit var blacklistAddImg: FrameLayout

    lateinit var remindTv: TextView

    private lateinit var addReferencePhotoTv: TextView

    private lateinit var  mAdapter: BlackListAddAdapter

    /**
     * The three dialogs are built once in initDialogs during initViews. Click and back handling
     * dereference them with !!, so they must not be reached before initViews has run.
     */
    private var referenceDialog: Dialog? = null

    private var quitConfirmDialog: Dialog? = null

    private var mAddPhotoDialog: AddPhotoDialog? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_blacklist_add
    }

    override fun createPresenter(): BlacklistAddPresenter {
        return BlacklistAddPresenter()
    }

    /**
     * Handles the three views registered in initViews; clicks on any other view do nothing.
     */
    override fun dealClickAction(v: View) {
        if(v == blacklistAddImg){
            mAddPhotoDialog!!.show()
        }else if(v == addReferencePhotoTv){
            referenceDialog!!.show()
        }else if(v == blacklistAddNextStepTv){
            uploadPhotos()
        }
    }

    override fun initViews() {
        setTitle(R.string.membership_blacklist_add)
        blacklistAddRemindTv = findViewById(R.id.blacklist_add_remind_count_tv)
        blacklistAddNextStepTv = findViewById(R.id.blacklist_add_next_step_tv)
        blacklistAddRv = findViewById(R.id.blacklist_add_rv)
        blacklistAddImg = findViewById(R.id.blacklist_add_img)
        remindTv = findViewById(R.id.blacklist_add_reference_photo_remind_tv)
        addReferencePhotoTv = findViewById(R.id.blacklist_add_reference_photo_tv)
        // The toolbar is restyled only when the base class provides one. The title is then assumed
        // to exist as well and is shown at half opacity on the dark bar.
        mToolbar?.let {
            mToolbar!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_3A3A3A))
            mTitle!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mTitle!!.alpha = 0.5f
        }
        // Dialogs and the adapter refer to each other only inside click callbacks, so their build
        // order here is free. cleanJson clears the user's saved string each time the screen opens.
        initDialogs()
        initRecyclerView()
        cleanJson()
        setSomeOnClickListeners(addReferencePhotoTv, blacklistAddNextStepTv, blacklistAddImg)
    }

    override fun addEvents() {
    }

    override fun getIntentData(bundle: Bundle) {
    }

    private fun addPhotoDialog() {
        mAddPhotoDialog = AddPhotoDialog(mContext, object : AddPhotoDialog.AddPhotoClickListener{
            override fun clickRecord() {
                val bundle = Bundle()
                // Remaining slots are 5 minus the adapter's qualified count; for example, 2
                // qualified photos let the picker return at most 3.
                bundle.putInt("max", MAX_CONTENT_COUNT - mAdapter.getQualifiedNum())
                // Request code 9999 is the one onActivityResult waits for.
                ARouter.getInstance().build("/lib_member_blacklist/BlacklistFaceDeviceRecordActivity").with(bundle).navigation(this@BlacklistAddActivity, 9999)
            }

            override fun clickPhoto() {
                // RxPermissions emits true only when all four permissions are granted. Otherwise a
                // toast is shown and the camera is not opened.
                RxPermissions(this@BlacklistAddActivity)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA)
                        .subscribe { aBoolean ->
                            if (aBoolean) {
                                takeVideoOrPhoto()
                            } else {
                                CommonUtils.showToast(mContext, getString(R.string.no_permission_r_w))
                            }
                        }
            }

            override fun clickPhone() {
                // Same limit as the record picker. Each returned PhotoInfo path becomes one
                // adapter item, and a picker failure is ignored.
                GalleryUtils.openGalleryAllMuti(MAX_CONTENT_COUNT - mAdapter.getQualifiedNum(), 1001, object : GalleryManager.OnHandlerResultCallback{
                    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                        for(i in resultList){
                            val photoModel = BlackListAddPhotoModel()
                            photoModel.imgPath = i.photoPath
                            mAdapter.add(photoModel)
                        }
                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                    }
                })
            }
        })
    }

    private fun initDialogs() {
        initReferenceDialog()
        initQuitConfirmDialog()
        addPhotoDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the device record picker started from clickRecord()
        if(requestCode == 9999 && resultCode == 1){
            // This extra key is reused when the uploaded URLs are forwarded to the edit screen in
            // intentNextActivity.
            val mList = data!!.getStringArrayListExtra("BLACK_LIST_DEVICE_RECORD_SELECT")
            mList.forEach{
                val photoModel = BlackListAddPhotoModel()
                photoModel.imgPath = it
                mAdapter.add(photoModel)
            }
        }
    }
    
    /**
     * Builds a bottom sheet whose only controls are the two cancel views, both of which dismiss
     * it.
     */
    private fun initReferenceDialog() {
        if(referenceDialog == null){
            referenceDialog = Dialog(this, R.style.dialog_bottom_full)
        }
        // Tapping outside or pressing back also dismisses the sheet.
        referenceDialog!!.setCanceledOnTouchOutside(true)
        referenceDialog!!.setCancelable(true)
        val window = referenceDialog!!.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.share_animation)
        val root = View.inflate(this, R.layout.view_reference_face_photo, null)
        val cancelTv = root.findViewById<View>(R.id.reference_face_photo_cancel_tv)
        cancelTv.setOnClickListener {
            if(referenceDialog != null && referenceDialog!!.isShowing){
                referenceDialog!!.dismiss()
            }
        }
        val cancelImg = root.findViewById<View>(R.id.reference_face_photo_cancel_img)
        cancelImg.setOnClickListener {
            if(referenceDialog != null && referenceDialog!!.isShowing){
                referenceDialog!!.dismiss()
            }
        }
        window.setContentView(root)
        // Full width, with height following the content; set after the content view so the
        // inflated layout gets that size.
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Opens the camera in photo-only mode. Only events of type 1001 add their image path to the
     * adapter, and any exception while handling an event is printed and swallowed.
     */
    fun takeVideoOrPhoto() {
        VideoManager.with(this)
                .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                .setTakePhoto(true)
                .setTakeVideo(false)
                .noCutVideo()
                .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                    override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent) {
                        try {
                            if (cameraVideoResultEvent.type == 1001) {
                                CameraLogUtil.d("main", "videopath = " + cameraVideoResultEvent.imagePath)
                                val photoModel = BlackListAddPhotoModel()
                                photoModel.imgPath = cameraVideoResultEvent.imagePath
                                mAdapter.add(photoModel)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }).execute()
    }

    /**
     * When the adapter holds photos, back opens the quit confirmation; with an empty list the
     * activity finishes directly.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!ListUtils.isEmpty(mAdapter.data)){
                quitConfirmDialog!!.show()
            }else{
                finish()
            }
        }
        return false
    }

    override fun onNetConnected(netType: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    /**
     * Follows the same rule as onKeyDown: with photos present it shows the confirmation and
     * returns false, otherwise it returns true.
     */
    override fun onNavigationClick(): Boolean {
        if(!ListUtils.isEmpty(mAdapter.data)){
            quitConfirmDialog!!.show()
            return false
        }
        return true
    }
    
    /**
     * Builds a centered dialog. Confirm clears the saved string and then finishes, dropping the
     * collected photos, while cancel only dismisses.
     */
    private fun initQuitConfirmDialog() {
        if(quitConfirmDialog == null){
            quitConfirmDialog = Dialog(this, R.style.dialog_bottom_full)
        }
        quitConfirmDialog!!.setCanceledOnTouchOutside(true)
        quitConfirmDialog!!.setCancelable(true)
        val window = quitConfirmDialog!!.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.share_animation)
        val root = View.inflate(this, R.layout.view_blacklist_quite_confirm_dialog, null)
        val confirmTv = root.findViewById<View>(R.id.blacklist_quit_confirm_ok_tv)
        confirmTv.setOnClickListener {
            cleanJson()
            finish()
        }
        val cancelTv = root.findViewById<View>(R.id.blacklist_quit_confirm_cancel_tv)
        cancelTv.setOnClickListener {
            if(quitConfirmDialog != null && quitConfirmDialog!!.isShowing){
                quitConfirmDialog!!.dismiss()
            }
        }
        window.setContentView(root)
    }
    
    private fun initRecyclerView() {
        // add() opens the same add-photo dialog as the placeholder. isHasData hides the warning
        // text when the list empties so a stale check result does not stay on screen. hasQualified
        // formats the count into the string resource.
        mAdapter = BlackListAddAdapter(mContext, object : BlackListAddAdapter.BlackListAddListener{
            override fun add() {
                mAddPhotoDialog!!.show()
            }

            override fun isHasData(b: Boolean) {
                setRecyclerVisible(b)
                if(!b){
                    remindTv.visibility = View.INVISIBLE
                }
            }

            override fun hasQualified(i: Int) {
                blacklistAddRemindTv.text = getString(R.string.blacklist_add_face_count, i)
            }
        })
        // Photos are laid out in two columns.
        blacklistAddRv.layoutManager = GridLayoutManager(mContext, 2)
        blacklistAddRv.adapter = mAdapter
    }

    /**
     * The dimmed next-step button is only a visual cue: it stays clickable, but uploadPhotos
     * starts nothing when the adapter is empty.
     */
    fun setRecyclerVisible(visible: Boolean){
        if(visible){
            blacklistAddImg.visibility = View.GONE
            blacklistAddRv.visibility = View.VISIBLE
            blacklistAddNextStepTv.alpha = 1f
        }else{
            blacklistAddImg.visibility = View.VISIBLE
            blacklistAddRv.visibility = View.GONE
            blacklistAddNextStepTv.alpha = 0.2f
        }
    }
    
    /**
     * Builds one OssFileModel of type 0 per adapter photo, using its local path as url. The path
     * may be null if the item is. An upload starts only when at least one model was built.
     */
    private fun uploadPhotos(){
        val list: MutableList<OssFileModel> = ArrayList()
        if(!ListUtils.isEmpty(mAdapter.data)){
            for(i in mAdapter.photos){
                val model = OssFileModel()
                model.type = 0
                model.url =  i?.imgPath
                list.add(model)
            }
        }
        if(!ListUtils.isEmpty(list)){
            OssManager.with(this)
                .setPicList(list)
                .setVideoGif(false)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>(){
                    override fun onEvent(ossManagerEvent: OssManagerEvent) {
                        // Type 3: upload finished, picList holds the uploaded files
                        if (ossManagerEvent.type == 3) {
                            if(!ListUtils.isEmpty(ossManagerEvent.picList)){
                                faceUrls.clear()
                                // Each picList entry is cast to OssFileModel and its url kept, so
                                // faceUrls follows the order in which OssManager reports the
                                // files.
                                for(i in 0 until ossManagerEvent.picList!!.size){
                                    faceUrls.add((ossManagerEvent.picList!![i] as OssFileModel).url)
                                }
                                checkFace()
                            }
                        }
                    }
                }).start()
        }
    }
    
    /**
     * Joins URLs with commas, for example ["a", "b"] becomes "a,b". The waiting dialog opened here
     * is closed in onFaceChecked or onFaceCheckedError.
     */
    private fun checkFace(){
        val buffer = StringBuffer()
        val size = faceUrls.size
        for(i in 0 until size){
            if(i != 0){
                buffer.append(",")
            }
            buffer.append(faceUrls[i])
        }
        startDialog(getString(R.string.waiting))
        presenter!!.checkFaceUrl(this@BlacklistAddActivity, buffer.toString())
    }

    /**
     * Starts the edit screen without waiting for a result, so this activity stays on the back
     * stack.
     */
    private fun intentNextActivity() {
        val bundle = Bundle()
        bundle.putStringArrayList("BLACK_LIST_DEVICE_RECORD_SELECT", faceUrls)
        ARouter.getInstance().build("/lib_member_blacklist/BlacklistAddEditActivity").with(bundle).navigation()
    }

    /**
     * Check codes are applied by position, list[i] to adapter item i, so the presenter's list must
     * follow the upload order. After the refresh, the loop returns at the first photo with a
     * listed code and shows the warning. When no photo has one, the warning is hidden and the edit
     * screen opens. An empty list only closes the waiting dialog.
     */
    override fun onFaceChecked(list: List<Int>) {
        closeDialog()
        if(!ListUtils.isEmpty(list)){
            val size = list.size
            for(i in 0 until size){
                (mAdapter.data[i] as BlackListAddPhotoModel).setQualified(list[i])
            }
            mAdapter.blackListAddNotifyDataSetChanged()
            // Any of these check results marks the photo as unusable, so stay on this page
            mAdapter.photos.forEach {
                if (it?.qualified == 10025 || it?.qualified == 10026 || it?.qualified == 10027 || it?.qualified == 10028) {
                    remindTv.visibility = View.VISIBLE
                    return
                }
            }
            remindTv.visibility = View.INVISIBLE
            intentNextActivity()
        }
    }

    /**
     * Only a toast is shown. faceUrls keeps the last upload, and pressing next step again uploads
     * all photos anew.
     */
    override fun onFaceCheckedError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * Writes an empty string to the entry keyed by the constant plus the cached user's id, inside
     * the preferences file of the same name. Called when the screen opens and when quitting is
     * confirmed.
     */
    private fun cleanJson(){
        SharedPreferencesUtils.setString(
               mContext, "MEMBERSHIP_BLACK_LIST_SAVE", "MEMBERSHIP_BLACK_LIST_SAVE" + getCachedUser().id, "")
    }

    companion object {
        private const val RECYCLER_VIEW_COLUMN = 2
        /**
         * Upper bound used with the adapter's qualified count to size each picker launch.
         */
        private const val MAX_CONTENT_COUNT = 5
    }
}
