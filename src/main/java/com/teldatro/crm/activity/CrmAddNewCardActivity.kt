/*
 * Creates a new business card contact, or edits an existing one, and sends it through the
 * presenter. When a card photo is picked or a path is passed in, the photo is uploaded with
 * OssManager. Its URL is kept in cardUrl, and each uploaded URL is sent to the presenter for
 * recognition. getCardIdentify then fills the text fields. On submit, the three grids (head,
 * WeChat, logo) are split into network images, which are kept, and local images, which are
 * uploaded in one batch. saveOrModifyOrder then builds the payload and calls insert or update
 * depending on isModify. The presenter answers through addSuccess or updateSuccess. The url fields
 * and the three net lists are shared state, set during one submit and read in saveOrModifyOrder.
 */
package com.teldatro.crm.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmAddNewCardBinding
import com.teldatro.crm.event.CrmUpdateCardListEvent
import com.teldatro.crm.iview.ICrmAddNewCardView
import com.teldatro.crm.presenter.CrmAddNewCardPresenter
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.model.crm.CardIdentifyBean
import com.teldatro.model.crm.CrmAddNewCardData
import com.teldatro.model.crm.CrmBusinessCardDetail
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.WorkCircleGridView
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own ICrmAddNewCardView, so presenter results arrive through the override methods
 * below rather than through return values.
 */
class CrmAddNewCardActivity : BaseMvpBindingActivity<ICrmAddNewCardView, CrmAddNewCardPresenter<ICrmAddNewCardView>,ActivityCrmAddNewCardBinding>(), ICrmAddNewCardView{

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivCard.setOnClickListener {
            // Taps that CommonUtils.isFastRepeatClick(600) reports as repeats are dropped, so a
            // quick double tap does not open two galleries.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            selectPhoto()
        }
        binding.tvAdd.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            // Name, phone and company are required. The first empty one shows its toast and stops
            // the submit. Job, mail, address and WeChat id may be empty.
            if (TextUtils.isEmpty(binding.etName.text)) {
                ToastUtil.showToast(
                    this@CrmAddNewCardActivity,
                    getString(R.string.str_contact_name_can_not_be_empty)
                )
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etPhone.text)) {
                ToastUtil.showToast(
                    this@CrmAddNewCardActivity,
                    getString(R.string.str_phone_can_not_be_empty)
                )
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etCompany.text)) {
                ToastUtil.showToast(
                    this@CrmAddNewCardActivity,
                    getString(R.string.str_company_can_not_be_empty)
                )
                return@setOnClickListener
            }
            // The blocking dialog opens before the branch, so every later path must close it: the
            // else branch, any upload failure, or the presenter callbacks addSuccess and
            // updateSuccess.
            startDialogCantDismiss(getString(R.string.dialog_wait_message))
            if (!(isUploading)) {
                // 本地图片上传
                val fileList = mutableListOf<OssFileModel>()
                // The net lists are cleared before the grids are read again, so a second submit
                // does not carry network images from an earlier tap.
                netHeadUrls.clear()
                netWechatUrls.clear()
                netLogoUrls.clear()
                // All three grids append to the same fileList. Each entry is tagged in extra2 with
                // its grid's tag, so saveOrModifyOrder can route each uploaded URL back to head,
                // WeChat or logo.
                getUploadDataFromGridView(binding.gridviewHead, fileList, GRID_VIEW_TAG_HEAD)
                getUploadDataFromGridView(binding.gridviewWeixinPic, fileList, GRID_VIEW_TAG_WHCHAT)
                getUploadDataFromGridView(binding.gridviewLogo, fileList, GRID_VIEW_TAG_LOGO)
                // With no local images there is nothing to upload, so the save runs at once with a
                // null list and uses only network images and the url fields.
                if (fileList.isNotEmpty()){
                    initDataThread(fileList)
                }else{
                    saveOrModifyOrder(null)
                }
            }else{
                closeDialog()
            }
        }
    }

    /**
     * 相册
     */
    private fun selectPhoto() {
        GalleryUtils.openGalleryAllMuti(
            1, 1001, object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(
                    requestCode: Int,
                    isOriginal: Boolean,
                    resultList: List<PhotoInfo>
                ) {
                    // Each picked path is both uploaded for recognition by sendImage and shown as
                    // a preview. The preview uses the first path, and the placeholder layout is
                    // hidden.
                    val paths = mutableListOf<String>()
                    for (i in 0 until resultList.size) {
                        val path = resultList[i].photoPath
                        paths.add(path)
                    }
                    sendImage(paths)
                    binding.llAddCardPic.visibility = View.GONE
                    ImageLoader.load(
                        this@CrmAddNewCardActivity,
                        paths[0],
                        binding.ivCard,
                        ImageOptions.Builder().fitCenter().round(0, ImageOptions.CornerType.ALL)
                            .build()
                    )
                }

                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                    // The permission toast is shown whatever errorMsg says.
                    CommonUtils.showToast(
                        this@CrmAddNewCardActivity,
                        getString(R.string.no_permission_pictures_r_w)
                    )
                }
            })
    }

    /**
     * 读取本地数据并生成上传文件集合
     * @param gridView 对应gridView
     * @param ossFileModels oss file集合
     * @param gridViewTag 对应gridView tag
     * @return file集合
     */
    private fun getUploadDataFromGridView(
        gridView: WorkCircleGridView,
        ossFileModels: MutableList<OssFileModel>,
        gridViewTag:String)
            : MutableList<OssFileModel> {
        // Network items go to the net list matching gridViewTag and are not uploaded again. Local
        // items become OssFileModel entries appended to the caller's list, which is also returned.
        // A null or empty grid adds nothing.
        val data = gridView.images
        if (data != null && data.size > 0) {
            for (item in data) {
                if (item.isFromNet) {
                    when (gridViewTag){
                        GRID_VIEW_TAG_HEAD ->{netHeadUrls.add(item)}
                        GRID_VIEW_TAG_LOGO ->{netLogoUrls.add(item)}
                        GRID_VIEW_TAG_WHCHAT ->{netWechatUrls.add(item)}
                    }
                } else {
                    val path: String
                    val type: Int
                    // An item whose type is 99 is uploaded from its url with OSS type 3. Any other
                    // item is uploaded from its path with type 0.
                    if (item.type != null && item.type == 99) {
                        path = item.url
                        type = 3
                    } else {
                        path = item.path
                        type = 0
                    }
                    val ossFileModel = OssFileModel(type, path)
                    //取路径中的文件名
                    val name = path.substring(path.lastIndexOf("/") + 1, path.length)
                    ossFileModel.extra = name
                    ossFileModel.extra2 = gridViewTag
                    ossFileModels.add(ossFileModel)
                }
            }
        }
        return ossFileModels
    }

    /**
     * 负责上传本地图片
     * @param ossFileModels 需要上传的文件
     */
    private  fun initDataThread(ossFileModels: MutableList<OssFileModel>){
        // The Flowable emits a single true and delivers it on the main thread, so the OssManager
        // upload below is started from a main-thread subscriber.
        val flowable = Flowable.create<Boolean>({
            it.onNext(true)
        },BackpressureStrategy.DROP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        flowable.subscribe {
            if (it){
                // OssManager reports results as events. Type 3 hands the uploaded list to
                // saveOrModifyOrder, which keeps the dialog open until the presenter answers. Type
                // 4 shows the failure toast, and any other type only closes the dialog and resets
                // isUploading.
                OssManager.with(this).setPicList(ossFileModels).setVideoGif(false)
                    .setBusinessCode("teldatro-data-assets")
                    .subscribe(object :
                        RxBusResultDisposable<OssManagerEvent>() {
                        override fun onEvent(t: OssManagerEvent?) {
                            RxBus.getDefault().clear()
                            when (t?.type) {
                                3 -> {
                                    //上传成功
                                    saveOrModifyOrder(t?.picList)
                                }
                                4 -> {
                                    //上传失败
                                    CommonUtils.showToast(this@CrmAddNewCardActivity,getString(R.string.handover_submit_fail))
                                    closeDialog()
                                    isUploading = false
                                }
                                else -> {
                                    closeDialog()
                                    isUploading = false
                                }
                            }
                        }
                        // An upload error ends the submit silently: the dialog closes and
                        // isUploading is reset, but no toast is shown.
                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                            closeDialog()
                            isUploading = false
                        }
                    }).start()
            }else{
                closeDialog()
                isUploading = false
                CommonUtils.showToast(this, getString(R.string.handover_submit_fail))
            }
        }
    }

    /**
     * 保存或修改名片
     */
    fun saveOrModifyOrder(picList: List<OssFileModel>?) {
        // Uploaded files are matched to a field by the tag in extra2. If several files carry one
        // tag, the last one wins, though each grid is built with maxPicNum(1).
        picList?.let {
            for (index in 0 until it.size) {
                val ossFileModel = it[index]
                when (ossFileModel.extra2){
                    GRID_VIEW_TAG_HEAD ->{headUrl = ossFileModel.url}
                    GRID_VIEW_TAG_WHCHAT ->{wechatUrl = ossFileModel.url}
                    GRID_VIEW_TAG_LOGO ->{companyLogoUrl = ossFileModel.url}
                }
            }
        }
        //网络图片集合
        if (!ListUtils.isEmpty(netHeadUrls)){
            headUrl = netHeadUrls[0].url
        }
        if (!ListUtils.isEmpty(netWechatUrls)){
            wechatUrl = netWechatUrls[0].url
        }
        if (!ListUtils.isEmpty(netLogoUrls)){
            companyLogoUrl = netLogoUrls[0].url
        }
        // cardFileUrl comes from cardUrl. sendImage sets it after a card upload, and initViews
        // sets it from detail in modify mode. It stays empty if neither has happened.
        val crmAddNewCardData = CrmAddNewCardData().apply {
            cardFileUrl = cardUrl
            name = binding.etName.text.toString().trim()
            postName = binding.etJob.text.toString().trim()
            headImg = headUrl
            mobile = binding.etPhone.text.toString().trim()
            wxId = binding.etWeixinId.text.toString().trim()
            wxImg = wechatUrl
            mail = binding.etMail.text.toString().trim()
            address = binding.etAddress.text.toString().trim()
            businessName = binding.etCompany.text.toString().trim()
            businessLogo = companyLogoUrl
            // detail!! holds here because getIntentData sets isModify only when detail was read as
            // a non-null CrmBusinessCardDetail.
            if (isModify) {
                id = detail!!.id
            }
        }
        //修改or新增
        if (isModify) {
            presenter.putUpdateCard(this,crmAddNewCardData)
        } else {
            presenter.postInsertOfflineCard( this,crmAddNewCardData)
        }
    }

    override fun dealClickAction(p0: View?) {
    }

    override fun initViews() {
        val metrics = DisplayMetrics()
        // The unit width is the screen width minus 180 px, split over IMAGES_PER_ROW. For example,
        // 1080 px gives (1080 - 180) / 4 = 225.
        windowManager.defaultDisplay.getMetrics(metrics)
        //获得屏幕宽度减去边框间隔得到多图展示的单位宽度
        singleImageSize = (metrics.widthPixels - 180) / IMAGES_PER_ROW
        //如果是修改模式
        val detail = this.detail
        // In modify mode the title and button change, and an existing card image is shown. cardUrl
        // is preset so a submit without a new photo keeps the old card URL.
        if (isModify) {
            binding.tvTitle.text = getString(R.string.crm_update_card)
            binding.tvAdd.text = getString(R.string.commit)
            detail?.let {
                if (!StringUtils.isEmpty(it.cardFileUrl)) {
                    cardUrl = it.cardFileUrl
                    binding.llAddCardPic.visibility = View.GONE
                    ImageLoader.load(this, it.cardFileUrl, binding.ivCard, ImageOptions.Builder().fitCenter().round(0, ImageOptions.CornerType.ALL).build())
                }
            }
        } else if (!StringUtils.isEmpty(cardPath)) {
            //第一次访问有传值的图片
            val path = mutableListOf<String>()
            path.add(cardPath)
            sendImage(path)
            binding.llAddCardPic.visibility = View.GONE
            ImageLoader.load(this, path[0], binding.ivCard, ImageOptions.Builder().fitCenter().round(0, ImageOptions.CornerType.ALL).build())
        }
        // Modify mode builds the grids filled from detail; add mode builds them empty. Both allow
        // one picture per grid.
        if (isModify) {
            initModifyView()
        } else {
            initGridView()
        }
    }

    /**
     * 修改名片的view图片初始化
     */
    private fun initModifyView() {
        // Each picture is marked isFromNet, so getUploadDataFromGridView keeps its URL instead of
        // uploading it again. An empty field gives an empty grid.
        val detail = this.detail
        MediaDisplayManager.Builder(this).row(IMAGES_PER_ROW).maxPicNum(1)
            .singleImageSize(singleImageSize).picBoList(mutableListOf<PicBo>().apply {
                detail?.let {
                    if (!StringUtils.isEmpty(it.headImg)) {
                        val picBo = PicBo().apply {
                            url = it.headImg
                            isFromNet = true
                        }
                        add(picBo)
                    }
                }
            }).build().into(binding.gridviewHead)
        MediaDisplayManager.Builder(this).row(IMAGES_PER_ROW).maxPicNum(1)
            .singleImageSize(singleImageSize).picBoList(mutableListOf<PicBo>().apply {
                detail?.let {
                    if (!StringUtils.isEmpty(it.wxImg)) {
                        val picBo = PicBo().apply {
                            url = it.wxImg
                            isFromNet = true
                        }
                        add(picBo)
                    }
                }
            }).build().into(binding.gridviewWeixinPic)
        MediaDisplayManager.Builder(this).row(IMAGES_PER_ROW).maxPicNum(1)
            .singleImageSize(singleImageSize).picBoList(mutableListOf<PicBo>().apply {
                detail?.let {
                    if (!StringUtils.isEmpty(it.businessLogo)) {
                        val picBo = PicBo().apply {
                            url = it.businessLogo
                            isFromNet = true
                        }
                        add(picBo)
                    }
                }
            }).build().into(binding.gridviewLogo)
        // Text fields are filled from detail. The user can edit them before submitting, and the
        // edited values are what saveOrModifyOrder sends.
        detail?.let {
            binding.etName.setText(it.name)
            binding.etJob.setText(it.postName)
            binding.etCompany.setText(it.businessName)
            binding.etMail.setText(it.mail)
            binding.etWeixinId.setText(it.wxId)
            binding.etPhone.setText(it.mobile)
            binding.etAddress.setText(it.address)
        }
    }

    /**
     * 初始化图片框
     */
    private fun initGridView() {
        //初始化上传图片的 view
        MediaDisplayManager.Builder(this).row(IMAGES_PER_ROW).maxPicNum(1)
            .singleImageSize(singleImageSize).build().into(binding.gridviewHead)
        MediaDisplayManager.Builder(this).row(IMAGES_PER_ROW).maxPicNum(1)
            .singleImageSize(singleImageSize).build().into(binding.gridviewWeixinPic)
        MediaDisplayManager.Builder(this).row(IMAGES_PER_ROW).maxPicNum(1)
            .singleImageSize(singleImageSize).build().into(binding.gridviewLogo)
    }

    override fun createPresenter(): CrmAddNewCardPresenter<ICrmAddNewCardView> {
        return CrmAddNewCardPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // A missing path gives "". A missing or wrongly typed card extra gives null through the
        // safe cast, which leaves isModify false and the screen in add mode.
        cardPath = bundle?.getString(INTENT_KEY_STRING_URL) ?: ""
        detail = bundle?.getSerializable("INTENT_KEY_OBJECT_CARD") as? CrmBusinessCardDetail
        detail?.let {
            isModify = true
        }
    }

    override fun getCardIdentify(cardIdentifyBean: CardIdentifyBean?) {
        // Closes the dialog that sendImage opened. A null bean leaves the fields as they were.
        closeDialog()
        cardIdentifyBean?.let {
            // Each recognised field is read from its first entry, and an empty list gives an
            // empty field.
            binding.etName.setText(cardIdentifyBean.name.firstOrNull().orEmpty())
            binding.etJob.setText(cardIdentifyBean.title.firstOrNull().orEmpty())
            binding.etCompany.setText(cardIdentifyBean.company.firstOrNull().orEmpty())
            binding.etAddress.setText(cardIdentifyBean.addr.firstOrNull().orEmpty())
            binding.etMail.setText(cardIdentifyBean.email.firstOrNull().orEmpty())
            binding.etPhone.setText(cardIdentifyBean.mobile.firstOrNull().orEmpty())
        }
    }

    /**
     * The presenter's message is shown as is, and the fields keep whatever the user entered.
     */
    override fun getCardInfoFail(msg: String) {
        closeDialog()
        ToastUtil.showToast(this, msg)
    }

    /**
     * On success a CrmUpdateCardListEvent is posted on EventBus for list screens to pick up. On
     * failure the screen stays open with its input, so the user can submit again.
     */
    override fun addSuccess(success: Boolean) {
        closeDialog()
        if (success) {
            ToastUtil.showToast(this, getString(R.string.crm_add_new_card) + getString(R.string.success))
            EventBus.getDefault().post(CrmUpdateCardListEvent())
            finish()
        } else {
            ToastUtil.showToast(this, getString(R.string.crm_add_new_card) + getString(R.string.failed))
        }
    }

    /**
     * Unlike add, an update reports back through setResult(RESULT_OK) before finishing.
     */
    override fun updateSuccess(success: Boolean) {
        closeDialog()
        if (success) {
            ToastUtil.showToast(this, getString(R.string.crm_update_card) + getString(R.string.success))
            setResult(RESULT_OK)
            finish()
        } else {
            ToastUtil.showToast(this, getString(R.string.crm_update_card) + getString(R.string.failed))
        }
    }

    /**
     * 上传图片
     *
     * @param paths 图片路径
     */
    private fun sendImage(paths: MutableList<String>) {
        // Every path is checked before anything is uploaded. The first missing, empty or
        // over-limit file (10 * 1024 * 1024 = 10485760 bytes) closes the dialog and aborts the
        // whole batch.
        startDialog(getString(R.string.waitting_tips))
        val picList = mutableListOf<OssFileModel>()
        for (i in 0 until paths.size) {
            val path = paths[i]
            val file = File(path)
            //判斷檔案有沒有選對
            if (file.exists() && file.length() > 0) {
                //文件超过10M不允许上传
                if (file.length() > 10 * 1024 * 1024) {
                    closeDialog()
                    CommonUtils.showToast(this, getString(R.string.chat_file_too_large))
                    return
                }
                val ossFileModel = OssFileModel().apply {
                    url = path
                    isOriginal = false
                    type = 0
                }
                picList.add(ossFileModel)
            } else {
                closeDialog()
                CommonUtils.showToast(this, getString(R.string.chat_file_not_exist))
                return
            }
        }
        OssManager.with(this).setPicList(picList).setBusinessCode("teldatro-data-assets")
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(event: OssManagerEvent?) {
                    // On success cardUrl takes the first uploaded URL, and each URL is sent for
                    // recognition. The dialog then stays open until getCardIdentify or
                    // getCardInfoFail closes it.
                    RxBus.getDefault().clear()
                    when (event?.type) {
                        3 -> {
                            cardUrl = event?.picList?.get(0)!!.url ?: ""
                            event?.picList?.forEach {
                                presenter?.getIdentify(it.url)
                            }
                        }
                        4 -> {
                            closeDialog()
                            CommonUtils.showToast(this@CrmAddNewCardActivity, getString(R.string.handover_submit_fail))
                        }
                    }
                }
            }).start()
    }
    /**
     * The grid tags are written into extra2 by getUploadDataFromGridView and matched again in
     * saveOrModifyOrder, so the three values must stay distinct.
     */
    companion object {
        /** intent key 图片路径 String URL  */
        const val INTENT_KEY_STRING_URL = "INTENT_KEY_STRING_URL"
        /** 每行图片数量 */
        const val IMAGES_PER_ROW = 4
        /** 对应gridview tag*/
        private const val GRID_VIEW_TAG_HEAD = "GRID_VIEW_TAG_HEAD"
        private const val GRID_VIEW_TAG_LOGO = "GRID_VIEW_TAG_LOGO"
        private const val GRID_VIEW_TAG_WHCHAT = "GRID_VIEW_TAG_WHCHAT"
    }

    /** 详情bean */
    private var detail: CrmBusinessCardDetail? = null
    /** 是否是修改模式 */
    private var isModify = false
    /**
     * When true, the submit handler closes its dialog and sends nothing. The upload callbacks
     * reset it to false.
     */
    internal var isUploading = false  //标签确定是否有正在上传的图片
    /**
     * Set once in initViews and passed to every grid builder.
     */
    private var singleImageSize: Int = 0
    //图片本地路径
    private var cardPath = ""
    //名片url
    private var cardUrl=""
    /**
     * Chosen in saveOrModifyOrder from either an uploaded file or a kept network image. They stay
     * "" if the grid never held a picture.
     */
    private var headUrl=""
    private var wechatUrl=""
    private var companyLogoUrl=""
    /**
     * The network images found in each grid during the current submit. They are rebuilt on every
     * submit tap and only their first entry is used.
     */
    private val netHeadUrls= mutableListOf<PicBo>()
    private val netWechatUrls= mutableListOf<PicBo>()
    private val netLogoUrls= mutableListOf<PicBo>()
}
