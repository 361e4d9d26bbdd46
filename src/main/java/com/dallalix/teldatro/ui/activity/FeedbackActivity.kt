/*
 * Collects a user feedback report (text, contact phone, optional photos and, for the enterprise
 * type, a chosen shop) and posts it to the server as a handover book. addEvents wires the type
 * toggle, the text counter, the image grid, shop selection and the submit button; initViews sizes
 * the grid and may preload one image passed in the launching intent. Photos come back through
 * onActivityResult from the camera (request 33) or the image viewer (request 24), and the shop
 * arrives through an EventBus ChooseStoreEvent. On submit, sendFeedBack validates the input and
 * builds the handover book. Images are then uploaded through OssManager, their returned URLs are
 * matched back by local path, and the JSON is posted. The isUploading flag is shared across these
 * steps so that only one submission runs at a time.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.core.app.ActivityOptionsCompat
import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityFeedbackBinding
import com.dallalix.teldatro.ui.activity.iview.IFeedbackView
import com.dallalix.teldatro.ui.activity.presenter.FeedbackPresenter
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataProvider
import com.teldatro.common.Constants
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.model.conversation.MySelfInfo
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.AccountCheckUtil
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.FileUtil
import com.teldatro.utils.StringUtils
import com.teldatro.widget.WorkCircleImageView
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen for sending feedback; the presenter is created but this class does the validation, upload
 * and posting itself.
 */
class FeedbackActivity:BaseMvpBindingActivity<IFeedbackView, FeedbackPresenter, ActivityFeedbackBinding>(),IFeedbackView {
    /**
     * True from the first line of sendFeedBack until validation fails, the upload ends or the post
     * returns; while set, submit taps are ignored.
     */
    var isUploading = false
    /**
     * Path of the photo the camera is writing to, set by initTempImagePath and read when request
     * 33 returns.
     */
    private var imagePath: String = ""
    /**
     * Pixel edge of one grid cell, computed once in initImageSize before the grid is built.
     */
    private var singleImageSize = 0
    private var imageFile: File? = null
    /**
     * True when the rb_wdz type is checked; then no shop is required and no dept fields are sent.
     */
    private var isWdz = false
    /**
     * Id from the last ChooseStoreEvent; 0 means no shop chosen, which blocks submitting the
     * enterprise type.
     */
    private var shopId = 0
    /**
     * Running image count, kept in step with the grid through OnImageSizeChange and used to gate
     * the camera.
     */
    private var imageCollectionSize = 0
    /**
     * Always empty here; a copy of it is handed to the grid as its initial view list.
     */
    private val imageViews = mutableListOf<WorkCircleImageView>()

    companion object {
        const val IMAGES_PER_ROW = 4
        const val MAX_PIC_NUM = 10
        const val MAX_LENGTH = 500
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Switching type shows either the shop selector or the tips block, never both, and records
        // the choice for sendFeedBack.
        binding.rgType.setOnCheckedChangeListener { _,checkedId ->
            when(checkedId){
                R.id.rb_wdz -> {
                    isWdz = true
                    binding.llSelectShopLayout.visibility = View.GONE
                    binding.llWdzTips.visibility = View.VISIBLE
                }

                R.id.rb_enterprise -> {
                    isWdz = false
                    binding.llSelectShopLayout.visibility = View.VISIBLE
                    binding.llWdzTips.visibility = View.GONE
                }
            }
        }

        // The length filter caps input at MAX_LENGTH, so the counter below cannot pass 500 through
        // typing; e.g. 12 characters shows "12/500".
        binding.feedbackContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
        binding.feedbackContent.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                binding.tvTextCount.text = "${s.toString().length}/$MAX_LENGTH"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // Taps on cells the grid reports as not a resource open the full-screen viewer with all
        // current images. It starts at the tapped index and scales up from that cell. Its result
        // comes back as request 24.
        binding.feedbackImageGrid.onItemClickListener = AdapterView.OnItemClickListener { _,view,position,_ ->
            if (!binding.feedbackImageGrid.isResource(position)) {
                val options = ActivityOptionsCompat.makeScaleUpAnimation(view,
                    0,
                    0,
                    view.width,
                    view.height)
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity").withBoolean("LOCAL_IMAGE",true)
                    .withInt("CURRENT_INDEX",position)
                    .withSerializable("IMAGE_DETAIL_VIEWS",binding.feedbackImageGrid.images as Serializable)
                    .withOptionsCompat(options)
                    .navigation(this,24)
            }
        }

        // Opens store selection with request 99; the pick arrives through onEventMainThread, which
        // fills shopId and the shop label.
        binding.llSelectShop.setOnClickListener {
            CommonIntentUtils.goToStoreChoose(this,
                99,FeedbackActivity::class.java.simpleName)
        }

        // Guard against a second submit while one is still validating, uploading or posting.
        binding.btnCommit.setOnClickListener {
            if(isUploading){
                return@setOnClickListener
            }
            sendFeedBack()
        }
    }

    /**
     * Hides the keyboard for both text fields so it does not stay open while another screen is
     * shown.
     */
    override fun onPause() {
        super.onPause()
        val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.feedbackContent.windowToken, 0)
        inputMethodManager.hideSoftInputFromWindow(binding.feedbackContact.windowToken, 0)
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun initViews() {
        binding.rbEnterprise.text = getString(R.string.enterprise_function_feedback,cachedUser.groupName)
        initImageSize()
        initGridView()

        // An INTENT_CONTENT extra is read as an image file path. Its size is read from the file,
        // it is added to the grid, and the rb_wdz type is preselected.
        val content = intent.getStringExtra("INTENT_CONTENT")
        if (null != content) {
            val photoInfo = getPicInfoByPath(content)
            binding.feedbackImageGrid.initImage(photoInfo)
            binding.rgType.check(R.id.rb_wdz)
        }
    }

    /**
     * 根据屏幕宽度计算单张图片大小
     */
    private fun initImageSize() {
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)

        val paddingPix = DeviceUtils.dp2px(this, 30)
        // Four cells share the width left after 30dp of padding; e.g. 1080px wide at density 3
        // gives (1080 - 90) / 4 = 247 with integer division.
        singleImageSize = (displayMetrics.widthPixels - paddingPix) / IMAGES_PER_ROW
    }

    private fun initGridView() {
        binding.feedbackImageGrid.initGridView(
            this,
            singleImageSize,
            imageViews.toMutableList(),
            object : OnWorkCircleGridViewClickListener{
                override fun onCameraRequest(hasImageResource: Int) {
                    // With MAX_PIC_NUM 10, this lets the camera open only while fewer than 3
                    // images are counted; otherwise a limit toast is shown.
                    if (imageCollectionSize < MAX_PIC_NUM - 7) {
                        initTempImagePath()
                    } else {
                        CommonUtils.showToast(this@FeedbackActivity, getString(R.string.handover_pictures_limit))
                    }
                }

                override fun onImageClicked(imageViews: List<PicBo>?, pressWhich: Int, v: View?, type: Int, position: Int) {
                }

                // Called as the grid adds or removes an image; the count moves by one and is
                // mirrored into the grid's totalImageSize.
                override fun OnImageSizeChange(isAdd: Boolean) {
                    imageCollectionSize = if(isAdd) imageCollectionSize + 1 else imageCollectionSize - 1
                    binding.feedbackImageGrid.totalImageSize = imageCollectionSize

                    // The picture hint is visible only while the grid holds no image paths.
                    if (binding.feedbackImageGrid.imagePath.isEmpty()) {
                        binding.tvPicTips.visibility = View.VISIBLE
                    } else {
                        binding.tvPicTips.visibility = View.GONE
                    }
                }
            }, MAX_PIC_NUM, IMAGES_PER_ROW, false, cachedUser.id, false
        )
    }

    /**
     * 获取对应需要拍摄图片路径,拍摄完毕后，回调onActivityResult
     */
    private fun initTempImagePath(){
        try {
            val sDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            val dateTimeStr = sDateFormat.format(Date())
            // The file name is the user id followed by a 14-digit timestamp and ".jpg", so names
            // differ by second for one user.
            val nowFilename = MySelfInfo.getInstance().id.toString() + dateTimeStr + ".jpg"

            // imageFile is used to build the content URI passed to the camera, and imagePath names
            // the same file for reading after capture.
            imageFile = File(Constants.Path.IMAGE_CAHCE_DIR, nowFilename)
            imagePath = Constants.Path.IMAGE_CAHCE_DIR + nowFilename

            //拍照
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val tempFileUri = FileUtil.getFileUri(this, imageFile)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri)
            // Any failure while building the file or URI is only logged, so no camera opens and no
            // image is added.
            startActivityForResult(intent, 33)
        } catch (e: Exception) {
            Log.e("FeedbackActivity", "Camera launch failed", e)
        }
    }

    /**
     * 根据路径获取图片信息
     */
    private fun getPicInfoByPath(path: String?): PhotoInfo {
        val photoInfo = PhotoInfo()

        val photoFile = File(path)
        val options = BitmapFactory.Options()
        // Only the bounds are decoded, which fills outWidth and outHeight without loading pixels;
        // if the file cannot be read they stay -1.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(photoFile.absolutePath, options)

        photoInfo.height = options.outHeight
        photoInfo.width = options.outWidth
        photoInfo.photoPath = path
        return photoInfo
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from the camera, viewer or store picker are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            33 -> {
                // The captured photo was written to imagePath by the camera, so its dimensions are
                // read from that file and it is added to the grid.
                var photoInfo = getPicInfoByPath(imagePath)
                binding.feedbackImageGrid.initImage(photoInfo)
            }

            24 -> {
                if(data!!.extras==null){
                    return
                }
                // The viewer returns the edited image list; an empty list leaves the grid
                // unchanged.
                val imageList = data.extras?.getSerializable("IMAGE_DETAIL_VIEWS") as List<PicBo>
                if (imageList.isNotEmpty()) {
                    binding.feedbackImageGrid.updateImageView(imageList)
                }
            }
        }
    }

    private fun sendFeedBack() {
        // The flag and the wait dialog are set before validating, so every early return below must
        // clear both.
        isUploading = true
        startDialogCantDismiss(getString(R.string.dialog_wait_message))
        if (StringUtils.isBlank(binding.feedbackContent.text.toString())) {
            CommonUtils.showToast(this,resources.getString(R.string.hint_input_content))

            isUploading = false
            closeDialog()
            return
        }

        // A shop is required only for the enterprise type.
        if(!isWdz){
            if (shopId <= 0) {
                CommonUtils.showToast(this,resources.getString(R.string.crm_pls_select, getString(R.string.tab_shop)))

                isUploading = false
                closeDialog()
                return
            }
        }

        if (StringUtils.isBlank(binding.feedbackContact.text.toString())) {
            CommonUtils.showToast(this, resources.getString(R.string.phone_number_can_not_be_empty))

            isUploading = false
            closeDialog()
            return
        }
        // The phone must pass a mobile number check for country code "86"; an empty field is
        // rejected just above with its own message.
        if (!AccountCheckUtil.isMobileNumByCountryCode("86",
                binding.feedbackContact.text.toString())) {
            CommonUtils.showToast(this, resources.getString(R.string.enter_correct_phone_number))

            isUploading = false
            closeDialog()
            return
        }

        var handoverBookBo = HandoverBookBo()
        handoverBookBo.isOpen = 0

        var content = binding.feedbackContent.text
        var groupLoginWithNewVersionBo = NetHeaderHelper.getRegisterInfo()
        val model = DeviceUtils.phoneModel
        val versionSdk = DeviceUtils.getBuildLevel()

        // The body is the user text, then a device label line, the registration info from
        // NetHeaderHelper, and "model/sdk level", joined by newlines after trimIndent.
        handoverBookBo.content = """
                $content
                设备:
                ${groupLoginWithNewVersionBo}
                ${model}/${versionSdk}
                """.trimIndent()
        handoverBookBo.moudleId = 48

        // showPics gets the grid's current images; their url fields are filled later by
        // createNewHandoverBook once uploads finish.
        handoverBookBo.showPics.clear()
        handoverBookBo.showPics.addAll(binding.feedbackImageGrid.images)

        // Two nested items: the parent (confId 109) holds the child (confId 110, confPid 109),
        // which carries the contact phone.
        val handoverBookSubItemBo1 = HandoverBookSubItemBo()
        handoverBookSubItemBo1.confId = 109
        handoverBookSubItemBo1.confName = getString(R.string.mine_user_feedback)
        handoverBookSubItemBo1.isMulti = 0
        handoverBookSubItemBo1.state = 0
        handoverBookSubItemBo1.operRole = 0

        val handoverBookSubItemBo = HandoverBookSubItemBo()
        handoverBookSubItemBo.operRole = 0
        handoverBookSubItemBo.confId = 110
        handoverBookSubItemBo.confName = getString(R.string.telephone)
        handoverBookSubItemBo.confPid = 109
        handoverBookSubItemBo.content = binding.feedbackContact.text.toString()
        handoverBookSubItemBo.hasPic = 1
        handoverBookSubItemBo.contentType = 0
        handoverBookSubItemBo.moudleDetailPid = 82

        // Dept fields are sent only for the enterprise type with a chosen shop, using the shop
        // label as the name.
        if(!isWdz && shopId>0){
            handoverBookBo.deptId = shopId
            handoverBookBo.deptName = binding.tvShop.text.toString()
        }

        handoverBookSubItemBo1.childs.add(handoverBookSubItemBo)
        handoverBookBo.subItems.add(handoverBookSubItemBo1)

        // Images go through upload first; with no image paths, or no items built from the image
        // list, the book is posted at once with no URLs.
        if (!ListUtils.isEmpty(binding.feedbackImageGrid.imagePath)) {
            val data: List<OssFileModel> = getNeedUploadData()
            if (data.isNotEmpty()) {
                initDataThread(handoverBookBo, data)
            } else {
                createNewHandoverBook(handoverBookBo, null)
            }
        } else {
            createNewHandoverBook(handoverBookBo, null)
        }
    }

    /**
     * Builds one upload item per grid image. Items of type 99 use their url with picType 3; others
     * use the local path with picType 0. extra always holds the local path so results can be
     * matched back to showPics.
     */
    private fun getNeedUploadData(): MutableList<OssFileModel>{
        val fileList = mutableListOf<OssFileModel>()
        val imagePath = binding.feedbackImageGrid.images
        if(imagePath!= null && imagePath.size > 0){
            for (item in imagePath) {
                var picType:Int
                var path:String?
                val type = item.type
                if (type!= null && type.toInt() == 99) {
                    picType = 3
                    path = item.url
                } else {
                    path = item.path
                    picType = 0
                }
                val model = OssFileModel(picType, path)
                model.extra = item.path
                fileList.add(model)
            }
        }
        return fileList
    }

    private fun initDataThread(handoverBookBo: HandoverBookBo, ossFileModels: List<OssFileModel>) {
        // Emits a single true on the io thread and handles it on the main thread, where the upload
        // is started.
        Flowable.create<Boolean>({ e -> e.onNext(true) }, BackpressureStrategy.DROP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aBoolean ->
                if (aBoolean) {
                    // The wait dialog closes before uploading begins; createNewHandoverBook and
                    // its callbacks call closeDialog again afterwards.
                    closeDialog()
                    OssManager.with(this@FeedbackActivity)
                        .setCompressImage(true)
                        .setCompressVideo(true)
                        .setPicList(ossFileModels)
                        .setVideoGif(false)
                        .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                            override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                                // Each upload event first clears the default RxBus.
                                RxBus.getDefault().clear()
                                val type: Int? = ossManagerEvent?.type ?: null
                                // Only event type 3 goes on to posting, with the event's picList;
                                // type 4 shows a failure toast, and any other or null type just
                                // clears the flag.
                                if (type == null || type != 3) {
                                    if (type != null && type == 4) {
                                        CommonUtils.showToast(this@FeedbackActivity, getString(R.string.handover_submit_fail))
                                        isUploading = false
                                        return
                                    }
                                    isUploading = false
                                    return
                                }
                                createNewHandoverBook(handoverBookBo, ossManagerEvent?.picList)
                            }

                            // An upload error only clears the flag, with no toast, so the user may
                            // submit again.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                isUploading = false
                            }
                        })
                        .start()
                } else {
                    isUploading = false
                    CommonUtils.showToast(this@FeedbackActivity, getString(R.string.handover_submit_fail))
                }
            }
    }

    /**
     * Copies each uploaded URL onto the first showPics entry whose local path equals the model's
     * extra, then posts the book's JSON. Entries with no match keep their current url.
     */
    fun createNewHandoverBook(handoverBookBo: HandoverBookBo, picBoList: List<OssFileModel>?) {
        if (!ListUtils.isEmpty(picBoList)) {
            for (ossFileModel in picBoList!!) {
                for (picBo in handoverBookBo.showPics) {
                    if (ossFileModel.extra == picBo.path) {
                        picBo.url = ossFileModel.url
                        break
                    }
                }
            }
        }
        val params = OkHttpRequestParams(this)
        // The body is the JSON string from getJsonValue(0) parsed into a fastjson object and sent
        // as application/json.
        params.applicationJson(JSON.parseObject(handoverBookBo.getJsonValue(0)))
        OkHttpRequest.post("workCircle/saveSpecificHandoverBookBo", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                val common = DataProvider.getInstance().handoverBookCommonPost(result)
                // Only status 24577 counts as success: the screen returns RESULT_OK and closes.
                // Any other status keeps the screen open with a failure toast.
                if (common.statusCode == 24577) {
                    CommonUtils.showToast(this@FeedbackActivity, getString(R.string.handover_submit_success))
                    setResult(Activity.RESULT_OK)
                    closeDialog()
                    finish()
                } else {
                    closeDialog()
                    CommonUtils.showToast(this@FeedbackActivity, getString(R.string.handover_submit_fail))
                }
                isUploading = false
            }

            // A network failure closes the dialog and clears the flag, leaving the form filled for
            // another try.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
                isUploading = false
            }
        })
    }

    override fun createPresenter(): FeedbackPresenter {
        return FeedbackPresenter()
    }

    override fun dealClickAction(v: View?) {

    }

    override fun onClick(view: View) {

    }

    override fun onNetConnected(netType: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent) {
        // A missing favorShop resets the id to 0 and the label to empty, which makes the
        // enterprise type fail validation until a shop is chosen again.
        shopId = event.favorShop?.id ?: 0
        binding.tvShop.text = event.favorShop?.name ?: ""
    }
}
