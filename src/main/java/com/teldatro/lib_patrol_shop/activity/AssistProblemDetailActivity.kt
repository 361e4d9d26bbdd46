/*
 * Shows one assist-problem record and lets the user write or edit a help reply with text and up to
 * 30 photos or videos. initViews reads the record id, task id and department id from the intent,
 * sets up three photo lists and asks the presenter for the detail. The detail comes back through
 * getAssistProblemDetail, which fills the screen and shows any earlier reply. Camera and gallery
 * results are added to helpPhotoAdapter.mList, the one list that the count tip, the 30-item limit
 * and submission all read. On submit, items whose url has no http prefix are uploaded through
 * OssManager and given the returned urls; then the presenter saves a new record or updates the
 * existing one by helpId.
 */
package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.BaseResultEvent
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.AssistProblemDetailPhotoAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityAssistProblemDetailBinding
import com.teldatro.lib_patrol_shop.iview.IAssistProblemView
import com.teldatro.lib_patrol_shop.presenter.AssistProblemPresenter
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.model.cruise.AssistProblemDetailBean
import com.teldatro.model.cruise.AssistProblemImage
import com.teldatro.model.cruise.DeptBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.MaterialLoadingDialog

import java.io.File

/**
 * Serves as the view for AssistProblemPresenter; the presenter's results and failures come back
 * through the override methods below.
 */
class AssistProblemDetailActivity :
    BaseMvpBindingActivity<IAssistProblemView, AssistProblemPresenter, ActivityAssistProblemDetailBinding>(),
    IAssistProblemView {

    /**
     * Shows the problem's own images from bean.images in a four-column grid.
     */
    lateinit var problemAdapter: AssistProblemDetailPhotoAdapter
    /**
     * Shows the rectification images from bean.reformImages in a second four-column grid.
     */
    lateinit var reformAdapter: AssistProblemDetailPhotoAdapter
    /**
     * Filled from the "id" intent extra; sent when loading the detail and when saving a new help
     * record.
     */
    var recordId: Long = 0
    /**
     * Filled from the "extra_id" intent extra and sent with recordId both for the detail load and
     * for a new save.
     */
    var storeVisitTaskId: Int = 0
    /**
     * Filled from the "checktask_id" extra and sent, as a string, when the standard details are
     * requested.
     */
    var deptId: Int = 0
    /**
     * Last loaded detail. It stays null until the presenter answers, so an early standard request
     * sends evaluationId 0 and an early submit saves a new record instead of updating.
     */
    var assistProblemDetailBean: AssistProblemDetailBean? = null


    /**
     * Holds the user's help photos and videos; its mList is the single list counted against picNum
     * and sent on submit.
     */
    private lateinit var helpPhotoAdapter: PhotoAdapter
    private lateinit var immersionBar: ImmersionBar
    private var videoManager: VideoManager? = null
    /**
     * Camera result subscriber, reused across takeVideo calls while it is still live.
     */
    private var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null
    /**
     * Kept so onDestroy can detach the upload subscriber from RxBus if the screen closes during an
     * upload.
     */
    private var uploadDisposable: RxBusResultDisposable<BaseResultEvent>? = null
    private var loadingDialog: MaterialLoadingDialog? = null
    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    /**
     * Cap on help items; the room left is picNum minus the items already in the list.
     */
    private val picNum = 30

    override fun initImmersionBar() {
        immersionBar = ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .transparentBar()
            .keyboardEnable(true)
        immersionBar.init()
    }

    override fun createPresenter(): AssistProblemPresenter {
        return AssistProblemPresenter()
    }

    /**
     * Each button ignores a repeat click that falls inside CommonUtils.isFastRepeatClick's 600
     * window.
     */
    override fun addEvents() {
        binding.tvStandard.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
            // The answer arrives in showDetailsSuccess, which opens the standard dialog.
            presenter.showDetails(this, deptId.toString(), assistProblemDetailBean?.evaluationId ?: 0)
        }
        binding.captureTakePhotoIv.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
            takeVideo()
        }
        binding.captureIv.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
            chooseAlbumFromSystem()
        }
        binding.btvSubmit.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
            submitHelpRecord()
        }
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    /**
     * Adapters and the text watcher are set up before the detail request at the end, because its
     * callback writes into them.
     */
    override fun initViews() {
        setTitle(getString(R.string.assist_problem_detail_title))
        intent.getLongExtra("id", 0).also { recordId = it }
        intent.getIntExtra("extra_id", 0).also { storeVisitTaskId = it }
        deptId = intent.getIntExtra("checktask_id", 0)
        problemAdapter = AssistProblemDetailPhotoAdapter(this)
        binding.rvRectificationPic.layoutManager = GridLayoutManager(this, 4)
        binding.rvRectificationPic.adapter = problemAdapter
        reformAdapter = AssistProblemDetailPhotoAdapter(this)
        binding.rvReformPic.layoutManager = GridLayoutManager(this, 4)
        binding.rvReformPic.adapter = reformAdapter
        // The trailing lambda refreshes the count tip whenever the adapter invokes it, so the tip
        // follows changes made inside the adapter.
        helpPhotoAdapter = PhotoAdapter(this, true, 1) { updateNumTip() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = helpPhotoAdapter
        // Caps input at 1000 characters, so the counter tip never goes above 1000.
        binding.scrollEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1000))
        binding.scrollEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCharacterTip(s?.length ?: 0)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Sets the counter once for any text already present, because the watcher only fires on
        // later edits.
        updateCharacterTip(binding.scrollEditText.text?.length ?: 0)
        updateNumTip()
        presenter.getAssistProblemDetail(this, this, recordId, storeVisitTaskId)
    }

    /**
     * Fills the page from the loaded detail and keeps the bean for the standard dialog and for
     * choosing between save and update.
     */
    override fun getAssistProblemDetail(bean: AssistProblemDetailBean) {
        assistProblemDetailBean = bean
        if (!bean.images.isNullOrEmpty()) {
            binding.cslPic.visibility = View.VISIBLE
            problemAdapter.refreshList(bean.images)
        }
        // Priority selects the badge: 3 is high, 2 middle, 1 low, each with its own fill, border
        // and text colors. Any other value hides the badge.
        when (bean.priority) {
            3 -> {
                binding.btvPriority.visibility = View.VISIBLE
                binding.btvPriority.setContentColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FFFFEEEE
                    ), ContextCompat.getColor(this, R.color.color_FFFCBFBF)
                )
                binding.btvPriority.setTextColor(ContextCompat.getColor(this, R.color.color_FFF95454))
                binding.btvPriority.text = getString(R.string.problem_high)
            }

            2 -> {
                binding.btvPriority.visibility = View.VISIBLE
                binding.btvPriority.setContentColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FFFFF6E5
                    ), ContextCompat.getColor(this, R.color.color_FFFFDFA0)
                )
                binding.btvPriority.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFAB01))
                binding.btvPriority.text = getString(R.string.problem_middle)
            }

            1 -> {
                binding.btvPriority.visibility = View.VISIBLE
                binding.btvPriority.setContentColor(
                    ContextCompat.getColor(this, R.color.color_FFEEF3FF),
                    ContextCompat.getColor(this, R.color.color_FFBCD3FE)
                )
                binding.btvPriority.setTextColor(
                    ContextCompat.getColor(this, R.color.color_FF4D88FD)
                )
                binding.btvPriority.text = getString(R.string.problem_low)
            }

            else -> {
                binding.btvPriority.visibility = View.GONE
            }
        }
        binding.tvCheckTitle.text = bean.evaluationName
        if (!bean.description.isNullOrEmpty()) {
            binding.tvDescription.text = bean.description
            binding.tvDescriptionTitle.visibility = View.VISIBLE
            binding.tvDescription.visibility = View.VISIBLE
        }
        binding.tvDescription.text = bean.description
        binding.tvScore.text = bean.score
        binding.tvRewardPunishment.text = bean.money
        // The reform card is shown when there is reform text, or when there is no text but there
        // are reform images. With neither, it stays hidden.
        if (bean.reformContent.isNullOrEmpty()) {
            if (!bean.reformImages.isNullOrEmpty()) {
                binding.cvReform.visibility = View.VISIBLE
                binding.tvReformDescription.text = bean.reformContent
                reformAdapter.refreshList(bean.reformImages)
            }
        } else {
            binding.cvReform.visibility = View.VISIBLE
            binding.tvReformDescription.text = bean.reformContent
            reformAdapter.refreshList(bean.reformImages)
        }
        // Loads any earlier reply into the editor so that submitting edits it; the counter is set
        // by hand to match.
        binding.scrollEditText.setText(bean.helpContent)
        updateCharacterTip(bean.helpContent?.length ?: 0)
        // 回显已有协助整改图片
        val helpImages = bean.helpImages
        if (!helpImages.isNullOrEmpty()) {
            val picList = ArrayList<com.teldatro.result.listobj.CruiseShopParentListPic>()
            helpImages.forEach { img ->
                val p = com.teldatro.result.listobj.CruiseShopParentListPic().apply {
                    url = img.url
                    // The Int attach type becomes the "0"/"1" string used by new items, so submit
                    // parses every item back the same way.
                    attachType = img.attachType?.toString()
                    thumbUrl = img.thumbUrl
                }
                picList.add(p)
            }
            helpPhotoAdapter.refreshList(picList)
            updateNumTip()
        }
    }

    /**
     * The room left decides both whether the camera opens and how many results it may return. With
     * 27 items, 3 remain and setLimitNum(3) is passed.
     */
    private fun takeVideo() {
        val remainNum = picNum - helpPhotoAdapter.mList.size
        if (remainNum <= 0) {
            ToastUtil.showToast(this, getString(R.string.upload_pic_num, picNum))
            return
        }
        RxBus.getDefault().clear()
        if (videoManager == null) {
            videoManager = VideoManager.with(this)
        }
        // isDisposed != false is true both when no subscriber exists yet and when the old one is
        // disposed, so a new subscriber is built in either case. This is what makes the later
        // non-null assertion hold.
        if (rxBusDisposable?.isDisposed != false) {
            rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent) {
                    handleTakeVideoResult(cameraVideoResultEvent)
                }
            }
        }
        videoManager?.setWaterMark(
            CompanyConfigUtils.getWaterState(false, this),
            AppDataAttach.getUser()?.showName, null
        )
        videoManager?.setVideoWaterMark(CruiseConfigUtils.getWaterState(false, this))
        // Maximum length is 600000 ms (10 minutes) when the shop-tour-minutes setting is on, and
        // 300000 ms (5 minutes) otherwise; the minimum is 5000 ms.
        val videoLength = if (CompanyConfigUtils.getIsShopTourMinutes(this))
            10 * 60 * 1000L else 5 * 60 * 1000L
        videoManager?.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            ?.setTakeVideoTime(videoLength)?.setMinVideoTime(5 * 1000)
            ?.setFlashModel(2)
            ?.setChooseVideo(true)
            ?.setCruise(true)
            ?.setLimitNum(remainNum)
            ?.setOpenMediaSave(LoginUtils.isOpenMediaSave(this))
            ?.subscribe(rxBusDisposable!!)
            ?.execute()
    }

    /**
     * Type 1001 appends a photo and 1002 appends a video. Types 1003 and 1004 add nothing; they
     * replace the url of the last item in the list with a photo path or a video path.
     */
    private fun handleTakeVideoResult(cameraVideoResultEvent: CameraVideoResultEvent?) {
        val picBean = com.teldatro.result.listobj.CruiseShopParentListPic()
        when (cameraVideoResultEvent?.type) {
            1001 -> {
                picBean.attachType = "0"
                picBean.url = cameraVideoResultEvent.imagePath
                helpPhotoAdapter.mList.add(picBean)
                helpPhotoAdapter.notifyDataSetChanged()
            }

            1002 -> {
                val videoPath = cameraVideoResultEvent.videoPath
                val videoFile = File(videoPath)
                // A missing video file returns early, which skips the tip update at the end.
                if (!videoFile.exists()) return
                picBean.attachType = "1"
                picBean.url = cameraVideoResultEvent.videoPath
                // Size is stored in whole kilobytes and duration in whole seconds, so a
                // 2,048,000-byte, 15,500 ms clip becomes "2000" and "15".
                picBean.size = (videoFile.length() / 1024).toString()
                picBean.videoTime = (cameraVideoResultEvent.videoTime.toInt() / 1000).toString()
                picBean.hasWaterMark = true
                helpPhotoAdapter.mList.add(picBean)
                helpPhotoAdapter.notifyDataSetChanged()
            }

            1003 -> {
                // Does nothing when the list is empty, since lastOrNull yields null.
                helpPhotoAdapter.mList.lastOrNull()?.url = cameraVideoResultEvent.imagePath
                helpPhotoAdapter.notifyDataSetChanged()
            }

            1004 -> {
                val videoFile = File(cameraVideoResultEvent.videoPath)
                if (!videoFile.exists()) return
                helpPhotoAdapter.mList.lastOrNull()?.url = cameraVideoResultEvent.videoPath
                helpPhotoAdapter.notifyDataSetChanged()
            }
        }
        updateNumTip()
    }

    /**
     * Opens the gallery for at most the room left, with 1003 as the request code, and appends
     * every chosen file to the help list.
     */
    private fun chooseAlbumFromSystem() {
        val remainNum = picNum - helpPhotoAdapter.mList.size
        if (remainNum <= 0) {
            ToastUtil.showToast(this, getString(R.string.upload_pic_num, picNum))
            return
        }
        GalleryUtils.openGalleryAllMuti(
            remainNum, 1003,
            object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                    resultList.forEach { photoInfo ->
                        val picBean = com.teldatro.result.listobj.CruiseShopParentListPic()
                        // fileType 1002 is stored as a video ("1") with its size in KB and its
                        // duration in seconds; every other type becomes a photo ("0").
                        if (photoInfo.fileType == 1002) {
                            picBean.attachType = "1"
                            picBean.size = (photoInfo.length.toInt() / 1024).toString()
                            picBean.videoTime = (photoInfo.duration.toInt() / 1000).toString()
                        } else {
                            picBean.attachType = "0"
                        }
                        picBean.url = photoInfo.photoPath
                        // The original-image flag is passed on to OssFileModel when the file is
                        // uploaded.
                        picBean.isOriginal = isOriginal
                        helpPhotoAdapter.mList.add(picBean)
                    }
                    helpPhotoAdapter.notifyDataSetChanged()
                    updateNumTip()
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

                }
            }
        )
    }

    /**
     * Called after every change to the help list, so the tip is formatted with the current item
     * count.
     */
    private fun updateNumTip() {
        binding.tvPicTip.setTextColor(ContextCompat.getColor(this, R.color.color_FF333333))
        binding.tvPicTip.text = getString(R.string.upload_pic_num, helpPhotoAdapter.mList.size)
    }

    private fun updateCharacterTip(num: Int) {
        // Turns the counter red once the length reaches 1000, the editor's own cap, and shows it
        // in faded black below that.
        binding.limitCharacterTv.text = getString(R.string.edit_text_num_limit_1000, num)?.also {
            binding.limitCharacterTv.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (num >= 1000) R.color.color_FF1111 else R.color.black_30
                )
            )
        }
    }

    /**
     * Needs either trimmed text or at least one item with a url; with neither, it only shows a
     * toast.
     */
    private fun submitHelpRecord() {
        val helpContent = binding.scrollEditText.text?.toString()?.trim()
        val helpPics = getValidHelpPics()
        if (helpContent.isNullOrEmpty() && helpPics.isEmpty()) {
            ToastUtil.showToast(this, R.string.assist_help_content_or_image_required)
            return
        }
        // Items whose url has no http prefix are files on the device and must be uploaded first.
        // If there are none, the record goes straight to the presenter.
        val networkPics = helpPics.filter { !isNetworkUrl(it.url) }
        if (networkPics.isEmpty()) {
            submitHelpRecordAfterUpload(helpContent, helpPics)
            return
        }
        uploadHelpPics(helpContent, helpPics, networkPics)
    }

    /**
     * Keeps only items with a non-empty url, so blank entries never reach the upload or the
     * request.
     */
    private fun getValidHelpPics(): List<com.teldatro.result.listobj.CruiseShopParentListPic> {
        val picList = ArrayList<com.teldatro.result.listobj.CruiseShopParentListPic>()
        helpPhotoAdapter.mList.forEach { picBean ->
            if (!picBean?.url.isNullOrEmpty()) {
                picList.add(picBean)
            }
        }
        return picList
    }

    /**
     * Builds one OssFileModel per item of networkPics, in the same order, so the upload result can
     * be matched back by index.
     */
    private fun uploadHelpPics(
        helpContent: String?,
        allPics: List<com.teldatro.result.listobj.CruiseShopParentListPic>,
        networkPics: List<com.teldatro.result.listobj.CruiseShopParentListPic>
    ) {
        val ossPics = ArrayList<OssFileModel>()
        // Attach type "1" (video) is uploaded as OSS type 3; every other item is uploaded as type
        // 0.
        networkPics.forEach { picBean ->
            OssFileModel(
                if ("1" == picBean.attachType) 3 else 0,
                picBean.url, picBean.thumbUrl, picBean.isOriginal
            ).apply {
                hasWaterMark = picBean.hasWaterMark
                ossPics.add(this)
            }
        }
        OssManager.with(this, true)
            .setPicList(ossPics)
            .setBusinessCode("inspection")
            .setVideoGif(false)
            .setCompressImage(true)
            .setCompressVideo(true)
            .setWaterMarkPath(CruiseShopUtils.getWaterMark(this, null, null))
            .subscribe(object : RxBusResultDisposable<BaseResultEvent>() {
                override fun onEvent(e: BaseResultEvent) {
                    // Detaches itself after the first event, so a later event cannot trigger a
                    // second submit.
                    RxBus.getDefault().remove(this)
                    val event = e as? OssManagerEvent
                    // Only event type 3 counts as success. Any other type, or an event that is not
                    // an OssManagerEvent, hides the loader and shows the upload-failed toast.
                    if (event?.type == 3) {
                        refreshOssUploadData(event.picList, networkPics)
                        submitHelpRecordAfterUpload(helpContent, allPics)
                    } else {
                        hideLoading()
                        ToastUtil.showToast(this@AssistProblemDetailActivity, R.string.upload_video_fail)
                    }
                }
            }.also { uploadDisposable = it })
            .start()
    }

    /**
     * Writes uploaded urls back by position, so entry i of the OSS list updates networkPics[i].
     * Entries past the end of networkPics, or with an empty url, are skipped and leave that item's
     * local path in place.
     */
    private fun refreshOssUploadData(ossPicList: List<OssFileModel>?, networkPics: List<com.teldatro.result.listobj.CruiseShopParentListPic>) {
        ossPicList?.forEachIndexed { index, ossFileModel ->
            if (index < networkPics.size) {
                if (!ossFileModel.url.isNullOrEmpty()) {
                    // networkPics holds the same objects as allPics, because filter keeps
                    // references, so the submit that follows sees the new urls.
                    networkPics[index].url = ossFileModel.url
                    networkPics[index].thumbUrl = ossFileModel.thumbUrl
                }
            }
        }
    }

    /**
     * Converts each item to an AssistProblemImage, with an attach type that fails to parse falling
     * back to 0, then saves or updates.
     */
    private fun submitHelpRecordAfterUpload(
        helpContent: String?,
        helpPics: List<com.teldatro.result.listobj.CruiseShopParentListPic>
    ) {
        val helpImages = helpPics.map { picBean ->
            AssistProblemImage(
                picBean.url,
                picBean.attachType?.toIntOrNull() ?: 0,
                picBean.thumbUrl
            )
        }.toMutableList()
        val helpId = assistProblemDetailBean?.helpId
        // No helpId means there is no earlier reply, so a new record is saved against the task and
        // record ids. Otherwise the existing reply is updated in place.
        if (helpId == null) {
            presenter.saveHelpRecord(
                this,
                this,
                storeVisitTaskId,
                recordId,
                null,
                helpContent,
                helpImages
            )
        } else {
            presenter.updateHelpRecord(this, this, helpId, helpContent, helpImages)
        }
    }

    /**
     * The check ignores case, so http, HTTP and https urls all count as already uploaded.
     */
    private fun isNetworkUrl(url: String?): Boolean {
        return url != null && url.startsWith("http", true)
    }

    private fun showLoading(message: String) {
        if (loadingDialog == null) {
            loadingDialog = MaterialLoadingDialog(this)
        }
        loadingDialog?.setMessage(message)?.show()
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Creates the dialog once and reuses it. The incoming bean's inspection item list is replaced
     * by a single entry holding this problem's evaluation id and name.
     */
    private fun showStandardPopWindow(standardBean: ShopStandardBean?) {
        if (mStandardPopWindow == null) {
            mStandardPopWindow = ProblemStandardBottomDialog(this)
        }
        standardBean?.inspectionItemIdList = mutableListOf(
            DeptBean(
                assistProblemDetailBean?.evaluationId?.toString(),
                assistProblemDetailBean?.evaluationName
            )
        )
        mStandardPopWindow?.setData(standardBean, false)
        mStandardPopWindow?.show(mToolbar)
    }

    override fun showDetailsSuccess(standardBean: ShopStandardBean) {
        showStandardPopWindow(standardBean)
    }

    /**
     * Returns hasHelp = true with RESULT_OK so the caller can tell that a reply was saved.
     */
    override fun submitHelpRecordSuccess() {
        hideLoading()
        val data = Intent()
        data.putExtra("hasHelp", true)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Shared failure callback from the presenter; it also closes any loader left open.
     */
    override fun getFailure(msg: String?) {
        hideLoading()
        ToastUtil.showToast(this, msg)
    }

    /**
     * Disposes the camera subscriber and detaches the upload subscriber from RxBus before
     * releasing the video manager and the loader.
     */
    override fun onDestroy() {
        rxBusDisposable?.dispose()
        rxBusDisposable = null
        uploadDisposable?.let { RxBus.getDefault().remove(it) }
        uploadDisposable?.dispose()
        uploadDisposable = null
        videoManager = null
        hideLoading()
        loadingDialog = null
        super.onDestroy()
    }
}
