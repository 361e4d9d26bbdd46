/*
 * Lets the user write a note and attach up to 12 photos or videos for one patrol item, then saves
 * them and posts the result on EventBus. initViews reads the intent extras and loads the incoming
 * picture list into a PhotoAdapter. addEvents wires the text counter and the add-media button,
 * which adds camera or gallery results at the top of the adapter list. The save menu item
 * validates input and calls showTips, then initPicTag, which either saves directly or first
 * uploads the media through the presenter. uploadOssResult then saves, saveLiveCheckPointsSuccess
 * sends message 4097, and handlerLocalMessage posts CruisePhotoChangeEvent and closes the screen.
 */
package com.teldatro.lib_patrol_shop.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.PhotoAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopPhotoBinding
import com.teldatro.lib_patrol_shop.event.CruisePhotoChangeEvent
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPhotoPresenter
import com.teldatro.lib_patrol_shop.utils.ItemDragCallback
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.WaterMarkUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.Serializable

import org.greenrobot.eventbus.EventBus

class CruiseShopPhotoActivity
    : BaseMvpBindingActivity<ICruiseShopPhotoView, CruiseShopPhotoPresenter, ActivityCruiseShopPhotoBinding>(),
    ICruiseShopPhotoView {

    // Set to true when initPicTag starts an upload and cleared in uploadOssResult. While it is
    // true, initPicTag returns at once, so tapping save again does not start a second upload.
    var isPicTransfer = false

    // Comes from the intent extra "type", default 2. It is passed on in the change event, and the
    // description check on save applies only when it is 0.
    private var viewStatus = 2

    // Cap on the number of adapter items. The add button refuses at this count, and the gallery is
    // opened for only the slots that remain.
    private val picNum = 12

    // Incoming attachments from the intent or the restored bundle. The adapter shows a converted
    // copy of this list, or the list itself after a restore.
    private var photoList: List<CruiseShopParentListPic> = ArrayList()

    // Text of the edit field after EmojiFilter.convertToMsg, updated on each text change. This
    // value, not the raw field text, is what is saved and posted.
    private var message: String? = null

    private var oldMessage: String? = null

    private var mShopName: String? = null

    private var isTemplate = 0

    private var taskId: String? = null

    private var evaluationId: String? = null

    var manager: VideoManager? = null

    // Labels for the source chooser. Index 0 records a video and index 1 opens the gallery.
    private var getPicFrom = arrayOf<String>()

    // Created the first time showTips needs it and reused after that.
    private var dialog: MaterialDialog? = null

    // When true, saving first asks the user to confirm overwriting the existing data.
    private var isHasMsg = false

    private var isDescRequired = false

    // From company config. When false, the add button goes straight to the camera; when true, it
    // offers the chooser.
    private var siteTour: Boolean = false

    var isScoreModified = false

    private var newScore: String? = null

    private var oldScore: String? = null

    private var extraMark: String? = null

    // Passed to PatrolUtils.isNeedPicUpLoad to decide whether at least one attachment is required.
    private var needUpPicture = 0

    private var adapterPosition: Int? = null

    // Defaults to -1 when the intent has no "rulePosition". It is only forwarded in the change
    // event.
    private var rulePosition = -1

    private var isRuleCheck = false

    internal lateinit var adapter: PhotoAdapter

    // Receives camera results. One instance is reused until it is disposed.
    var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null

    override fun initViews() {
        setTitle(R.string.cruise_shop_say_sth)
        ViewCompat.setTransitionName(binding.cruiseShopPhotoLb, "picture")
        oldMessage = intent.getStringExtra("tab_message")
        if (oldMessage != null) {
            binding.cruiseShopPhotoEt.setText(oldMessage!!)
            binding.cruiseShopPhotoEt.setSelection(oldMessage!!.length)
        }
        isTemplate = intent.getIntExtra("extra_id", 0)
        isHasMsg = intent.getBooleanExtra("HAS", false)
        isDescRequired = intent.getBooleanExtra("boolean", false)
        viewStatus = intent.getIntExtra("type", 2)
        taskId = intent.getStringExtra("taskId")
        evaluationId = intent.getStringExtra("evaluationId")
        isScoreModified = intent.getBooleanExtra("is_score_modified", false)
        newScore = intent.getStringExtra("new_score")
        oldScore = intent.getStringExtra("old_score")
        extraMark = intent.getStringExtra("extra_mark")
        adapterPosition = intent.getIntExtra("adapter_position", 0)
        KLog.i(TAG, "adapter position :$adapterPosition ")
        rulePosition = intent.getIntExtra("rulePosition", -1)
        isRuleCheck = intent.getBooleanExtra("ruleCheck", false)
        needUpPicture = intent.getIntExtra(EXTRA_NEED_PIC, 0)
        KLog.i(
            TAG, "evaluationId: " + evaluationId +
                    " isScoreModified：" + isScoreModified +
                    " newScore:" + newScore +
                    " needUpPicture:" + needUpPicture
        )

        photoList = intent.getSerializableExtra("picList") as List<CruiseShopParentListPic>

        // A 3-column grid, with an ItemTouchHelper driven by ItemDragCallback attached for touch
        // gestures on items.
        adapter = PhotoAdapter(this, true, 1)
        binding.recyView.layoutManager = GridLayoutManager(this, 3)
        val callback = ItemDragCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyView)
        binding.recyView.adapter = adapter
        if (!ListUtils.isEmpty(photoList)) {
            // Each element is converted through DataTypeUtils.getObject on the computation
            // scheduler. The adapter is then cleared and refilled on the UI thread, because views
            // must not be touched from the background thread. The map reads the photoList field,
            // not its argument.
            Flowable.just(photoList)
                .subscribeOn(Schedulers.computation())
                .map {
                    val pics = ArrayList<CruiseShopParentListPic>()
                    for (pic in photoList) {
                        pics.add(DataTypeUtils.getObject(CruiseShopParentListPic::class.java, pic) as CruiseShopParentListPic)
                    }
                    pics
                }
                .subscribe { t ->
                    runOnUiThread {
                        if (adapter != null) {
                            adapter.clearList()
                            adapter.setList(t)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
        }
    }

    override fun addEvents() {
        mShopName = intent.getStringExtra("data")
        siteTour = CompanyConfigUtils.getSiteTour(this)
        getPicFrom = resources.getStringArray(R.array.get_media_resource_from)
        // Every text change refreshes message and shows its length in the counter. An emoji
        // filtered by convertToMsg counts by the converted text.
        RxTextView.afterTextChangeEvents(binding.cruiseShopPhotoEt)
            .subscribe {
                message = it.editable()?.let { it1 -> EmojiFilter.convertToMsg(it1) }
                binding.cruiseShopPhotoEtNum.text = String.format(
                    getString(R.string.cruise_shop_edit_text_num),
                    message?.length
                )
            }
        binding.cruiseShopPhotoLb.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Clicks that come within 600 ms of the previous one are ignored.
                if (CommonUtils.isFastRepeatClick(600)) {
                    return
                }
                // With 12 items already present, a snackbar is shown and nothing is opened.
                if (adapter.list!!.size >= picNum) {
                    SnackbarUtils.showCommit(
                        v,
                        getString(R.string.most_choose_three_pictures)
                    )
                    return
                }
                // RxPermissions emits true only when all four permissions are granted. A single
                // denial shows the no-permission toast instead.
                RxPermissions(this@CruiseShopPhotoActivity)
                    .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                    .subscribe(object : Consumer<Boolean> {
                        @SuppressLint("CheckResult")
                        override fun accept(granted: Boolean) {
                            if (granted) {
                                if (!siteTour) {
                                    takeVideo()
                                } else {
                                    val builder = AlertDialog.Builder(this@CruiseShopPhotoActivity)
                                    builder.setItems(getPicFrom, object : DialogInterface.OnClickListener {
                                        override fun onClick(di: DialogInterface?, position: Int) {
                                            when (position) {
                                                0 -> takeVideo()
                                                1 -> takePhoto()
                                            }
                                        }
                                    }).create().show()
                                }
                            } else {
                                ToastUtil.showToast(
                                    this@CruiseShopPhotoActivity,
                                    R.string.no_permission_r_w
                                )
                            }
                        }
                    })
            }
        })
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            // The restored text is the message saved under "tab_message", which is the field's
            // text at the time the state was saved.
            oldMessage = savedInstanceState.getString("tab_message")
            if (oldMessage != null) {
                binding.cruiseShopPhotoEt.setText(oldMessage!!)
                binding.cruiseShopPhotoEt.setSelection(oldMessage!!.length)
            }
            // Only the keys written by onSaveInstanceState are read here. Fields such as oldScore,
            // extraMark and rulePosition are not in the bundle and are left unchanged by this
            // method.
            isTemplate = savedInstanceState.getInt("extra_id", 0)
            isHasMsg = savedInstanceState.getBoolean("HAS", false)
            isDescRequired = savedInstanceState.getBoolean("boolean", false)
            // The fallback here is -2, unlike the default of 2 used for the intent extra.
            viewStatus = savedInstanceState.getInt("type", -2)
            taskId = savedInstanceState.getString("taskId")
            mShopName = savedInstanceState.getString("data")
            evaluationId = savedInstanceState.getString("evaluationId")
            isScoreModified = savedInstanceState.getBoolean("is_score_modified", false)
            newScore = savedInstanceState.getString("new_score", null)
            photoList = savedInstanceState.getSerializable("picList") as List<CruiseShopParentListPic>

        }
        // The restored list goes into the adapter as it is, without the per-item conversion done
        // in initViews.
        if (!ListUtils.isEmpty(photoList)) {
            if (adapter != null) {
                adapter.clearList()
                adapter.setList(photoList)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Any exception while writing, for example from the Serializable cast of the adapter list,
        // is printed. The keys after the failing one are then not stored.
        try {
            outState.putString("tab_message", binding.cruiseShopPhotoEt.text.toString())
            outState.putInt("extra_id", isTemplate)
            outState.putBoolean("HAS", isHasMsg)
            outState.putBoolean("boolean", isDescRequired)
            outState.putInt("type", viewStatus)
            outState.putString("taskId", taskId)
            outState.putString("data", mShopName)
            outState.putString("evaluationId", evaluationId)
            outState.putBoolean("is_score_modified", isScoreModified)
            outState.putString("new_score", newScore)
            outState.putSerializable("picList", adapter.list as Serializable?)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun handlerLocalMessage(msg: Message?) {
        when (msg?.what) {
            // Sent once the save request has succeeded
            4097 -> {
                // Nothing is posted when attachments are not required, the list is empty and the
                // message is null or blank. In every case the screen still finishes. The posted
                // required flag is isDescRequired AND (company description config OR pictures
                // needed). For example, isDescRequired true with both checks false gives false.
                if (!PatrolUtils.isNeedPicUpLoad(applicationContext, needUpPicture) &&
                    ListUtils.isEmpty(adapter.list) && (message == null || message!!.isBlank())
                ) {
                    KLog.i(TAG, "summary and photo list is null, send nothing event!!")
                } else {
                    EventBus.getDefault().post(
                        CruisePhotoChangeEvent(
                            viewStatus,
                            isDescRequired && (CompanyConfigUtils.isDescRequired(this) || PatrolUtils.isNeedPicUpLoad(
                                applicationContext,
                                needUpPicture
                            )),
                            message,
                            adapter.list,
                            evaluationId,
                            isScoreModified,
                            newScore,
                            oldScore,
                            extraMark,
                            adapterPosition,
                            rulePosition,
                            isRuleCheck,
                            needUpPicture
                        )
                    )
                }
                ActivityCompat.finishAfterTransition(this)
            }
        }
    }

    private fun showTips() {
        // Without an existing message, the save starts at once, with no dialog.
        if (!isHasMsg) {
            initPicTag()
            return
        }
        if (dialog == null) {
            dialog = MaterialDialog(this)
                .setCancelable(true)
                .setMessage(R.string.ubmission_overwrite_data_to_do)
                .setNegativeButton(
                    R.string.btn_ok_none_space,
                    object : View.OnClickListener {
                        // The negative button runs the save. The positive button only dismisses
                        // the dialog.
                        override fun onClick(v: View?) {
                            dialog?.dismiss()
                            initPicTag()
                        }
                    })
                .setPositiveButton(
                    R.string.cancel,
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            dialog?.dismiss()
                        }
                    })
        }
        dialog?.show()
    }

    private fun getPicList(photoList: List<PhotoInfo>, isOriginal: Boolean) {
        // A gallery video (fileType 1002) gets attachType "1", its size in KB and its duration in
        // seconds. For example, length 2,560,000 and duration 15,300 become "2500" and "15". Any
        // other type is stored as attachType "0" with only its path.
        for (photoInfo in photoList) {
            val pic = CruiseShopParentListPic()
            // 1002: video file
            if (photoInfo.fileType == 1002) {
                pic.attachType = "1"
                pic.url = photoInfo.photoPath
                pic.size = "" + photoInfo.length.toInt() / 1024
                pic.videoTime = "" + photoInfo.duration.toInt() / 1000
            } else {
                pic.attachType = "0"
                pic.url = photoInfo.photoPath
            }
            pic.isOriginal = isOriginal
            // Each item is inserted at index 0, so the last selected file appears first in the
            // grid.
            adapter.list?.add(0, pic)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_right, menu)
        val menuItem = menu.findItem(R.id.action_commit)
        menuItem.setTitle(R.string.problem_operate_save)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_commit) {
            if (CommonUtils.isFastRepeatClick(600)) {
                return true
            }
            // When attachments are required and the list is empty, a toast is shown and saving
            // stops.
            if (PatrolUtils.isNeedPicUpLoad(
                    applicationContext,
                    needUpPicture
                ) && ListUtils.isEmpty(adapter.list)
            ) {
                ToastUtil.showToast(this, R.string.cruise_shop_add_msg_pic)
                return true
            }
            // The description is enforced only when company config requires it and viewStatus is
            // 0. Blank text counts as missing.
            if (CompanyConfigUtils.isDescRequired(this) && viewStatus == 0 && StringUtils.isBlank(message)) {
                ToastUtil.showToast(this, R.string.cruise_shop_input_error_hint)
                return true
            }
            showTips()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    internal fun takeVideo() {
        // The VideoManager is created on first use and kept for later recordings.
        if (manager == null) {
            manager = VideoManager.with(this)
        }
        // A new result receiver is built only when none exists or the previous one is disposed.
        if (rxBusDisposable == null || rxBusDisposable != null && rxBusDisposable!!.isDisposed) {
            rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(event: CameraVideoResultEvent?) {
                    KLog.i(TAG, "onEvent(event: CameraVideoResultEvent?)")
                    try {
                        if (adapter != null) {
                            val pic = CruiseShopParentListPic()
                            // 1001: photo, 1002: video
                            when (event?.type) {
                                // A photo result (1001) stores the image path with attachType "0".
                                1001 -> {
                                    pic.attachType = "0"
                                    pic.url = event.imagePath
                                }
                                1002 -> {
                                    val videoFile = File(event.videoPath)
                                    // When the recorded file does not exist, the callback returns
                                    // without adding anything.
                                    if (!videoFile.exists()) {
                                        return
                                    }
                                    pic.attachType = "1"
                                    pic.url = event.videoPath
                                    // Size is the file length divided by 1024 and duration is
                                    // milliseconds divided by 1000. For example, 5,242,880 bytes
                                    // and 30,500 ms become "5120" and "30".
                                    pic.size = "" + videoFile.length() / 1024
                                    pic.videoTime = "" + event.videoTime.toInt() / 1000
                                }
                            }
                            adapter.list?.add(0, pic)
                            adapter.notifyDataSetChanged()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                }
            }
        }
        // When the company enables picture marks, the current user's display name and the shop
        // name are passed as the watermark.
        if (CompanyConfigUtils.isOpenPicMark(mContext)) {
            manager?.setWaterMark(cachedUser.showName, mShopName)
            manager?.upDateMedia(false)
        }
        // Recordings are saved under the base video path, limited to 60 seconds and use flash mode
        // 2. The receiver is subscribed before execute, so it is in place to get the result.
        manager?.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)?.setTakeVideoTime(60 * 1000L)
            ?.setFlashModel(2)
            ?.subscribe(rxBusDisposable!!)
            ?.execute()
    }


    internal fun takePhoto() {
        WaterMarkUtil.getInstance(this)
        // Only the remaining slots can be picked. For example, with 9 items present, 12 - 9 = 3. A
        // gallery failure is ignored, and successful picks go through getPicList.
        GalleryUtils.openGalleryAllMuti(
            picNum - adapter.list!!.size,
            1003,
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                    getPicList(resultList, isOriginal)
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
            })
    }

    private fun hideMethod() {
        CommonUtils.hideInputMethod(this, binding.cruiseShopPhotoEt)
    }

    override fun onPause() {
        super.onPause()
        hideMethod()
    }

    override fun createPresenter(): CruiseShopPhotoPresenter {
        return CruiseShopPhotoPresenter()
    }

    private fun initPicTag() {
        KLog.i(TAG, "initPicTag() isPicTransfer: $isPicTransfer")
        // Returns while an upload is in flight, so a second save cannot overlap it.
        if (isPicTransfer) {
            return
        }
        if (adapter != null) {
            // With no attachments, the text is saved directly and a null list is passed. Otherwise
            // the flag is set and the upload starts, and saving waits for uploadOssResult.
            if (ListUtils.isEmpty(adapter.list)) {
                isPicTransfer = false
                presenter?.savePicFlowable(
                    this,
                    this,
                    message,
                    isTemplate,
                    taskId,
                    evaluationId,
                    null,
                    false
                )
            } else {
                isPicTransfer = true
                val list = adapter.list
                if (list != null) {
                    presenter?.uploadOss(this, list)
                }
            }
        }
    }

    override fun dealClickAction(v: View) {}

    override fun getIntentData(bundle: Bundle) {}

    override fun saveLiveCheckPointsError(errorMsg: String?) {
        SnackbarUtils.showCommit(mToolbar, errorMsg)
    }

    override fun saveLiveCheckPointsSuccess() {
        // Success is routed through the handler as message 4097, so posting the event and
        // finishing happen in handlerLocalMessage.
        mHandler.sendEmptyMessage(4097)
    }

    override fun uploadOssResult(event: OssManagerEvent) {
        // The flag is cleared before the result type is checked, so a failed upload lets the user
        // tap save again.
        isPicTransfer = false
        val listPics = adapter.list
        if (listPics != null) {
            // The event's picture list and the adapter list are handed to the presenter before the
            // save, so the save below receives the adapter list after that call.
            presenter?.setOssUploadData(event.getPicList(), listPics)
        }
        // 4: upload failed, 3: upload succeeded
        when (event.getType()) {
            4 ->
                CommonUtils.showToast(this, getString(R.string.handover_submit_fail))
            3 -> {
                KLog.i(TAG, "uploadOssResult~success:savePicFlowable(evaluationId:$evaluationId")
                // After a successful upload, the save runs with the adapter list, unlike the
                // direct save, which passes null.
                presenter?.savePicFlowable(
                    this,
                    this,
                    message,
                    isTemplate,
                    taskId,
                    evaluationId,
                    adapter.list,
                    false
                )
            }
        }
    }

    override fun onClick(v: View) {
    }

    companion object {
        private val TAG = "CruiseShopPhotoActivity"
        /**
         * Intent key for the picture-required level that initViews reads into needUpPicture,
         * defaulting to 0.
         */
        var EXTRA_NEED_PIC = "need_pic_upload"
    }
}
