/*
 * Builds one or more problem records from a captured photo, a set of picked images or a recorded
 * video clip, lets the user edit each record, then uploads the media and attachments and saves the
 * records through the presenter. initViews turns intent extras into photoPathList, which feeds the
 * ViewPager, and into a default ProblemCreateInfoBean in problemShops, which feeds
 * ProblemQuickCreateInfoAdapter. Each row callback stores its row index in realPosition and then
 * opens a picker. Picker results come back through EventBus subscribers, contact callbacks or
 * onActivityResult, and are written into the row at realPosition. Submitting runs uploadOss, then
 * calls uploadOssAttach once per row in order, indexed by attachmentTimes, and finally calls
 * presenter.saveProblem.
 */
package com.teldatro.libproblem.activity

import android.Manifest
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.widget.VideoPlayView
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.picture.DvcPicChanged
import com.teldatro.event.problem.CheckSelectEvent
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.PhotoProblemAdapter
import com.teldatro.libproblem.adapter.ProblemQuickCreateInfoAdapter
import com.teldatro.libproblem.databinding.ActivityProblemQuickCreateBinding
import com.teldatro.libproblem.iview.IProblemCreateView
import com.teldatro.libproblem.presenter.ProblemCreatePresenter
import com.teldatro.libproblem.widgets.FixedTimebarView
import com.teldatro.libproblem.widgets.ItemChooseCallBack
import com.teldatro.libproblem.widgets.SimpleBottomListDialog
import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.CruiseShopInformationBean
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.problem.AttachmentInfo
import com.teldatro.model.problem.InspItem
import com.teldatro.model.problem.NewProblemCategoryDetailRulesListObj
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.model.problem.ProblemCheckResult
import com.teldatro.model.problem.ProblemCreateInfoBean
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.model.problem.ProblemRelatedBean
import com.teldatro.model.problem.ProblemUserInfoBean
import com.teldatro.model.problem.UserInfo
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.PictureInfo
import com.teldatro.model.ungroup.User
import com.teldatro.model.video.VideoRecordModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.result.obj.RulesObj
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.widget.QuickPhraseBottomDialog
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDK

import java.io.File
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment
import kotlin.concurrent.thread
import kotlin.math.abs

/**
 * Acts as the presenter's view, so related users, forward types, AI inspection items and quick
 * phrases all arrive through the IProblemCreateView overrides below. It also listens to ViewPager
 * pages to keep the indicator text, the photo/video radio buttons and video playback in step with
 * the visible page.
 */
class ProblemQuickCreateActivity : BaseMvpBindingActivity<IProblemCreateView, ProblemCreatePresenter, ActivityProblemQuickCreateBinding>(),
    IProblemCreateView, ViewPager.OnPageChangeListener {

    private val TAG = "ProblemQuickCreateActivity"

    /**
     * Read from the QUICK_SHOT extra. When it is true and
     * CruiseConfigUtils.getSnapshotMatchInspectionItem is also true, initViews uploads the media
     * straight away and asks for AI inspection items before submit is allowed.
     */
    var isFromQuick = false
    /*多图模式图片bo*/
    private var listPicBo: MutableList<PicBo> = ArrayList()
    /*快拍图片*/
    private var mImageUrl: String? = null
    /*快拍图片ID*/
    private var mImageId: Long = -1
    /*检测项目*/
    private var classify: RulesObj? = null
    private lateinit var adapter: PhotoProblemAdapter
    lateinit var createAdapter: ProblemQuickCreateInfoAdapter
    /*快拍来源*/
    private var mFromSource: String? = null
    /*多图模式*/
    private var isMultiSelectPicType = false
    /*抓拍时间*/
    private var mCatchPictureTime: String? = null
    /*零时间*/
    private val mZeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /*商铺ID*/
    private var shopId = -1
    /*商铺名*/
    var shopName: String? = null
    /*问题来源*/
    private var mSourceType = 0
    /*选择的抄送人*/
    private val copyList = ArrayList<User>()
    /*选择的重要抄送人*/
    private val rpCopyList = ArrayList<User>()
    /*选择的处理人*/
    private val operateList = ArrayList<User>()
    /*当前操作的问题下标(主要用于编辑抄送人和处理人)*/
    var realPosition = 0
    private var previousPosition = 0
    private var mReviewerId: String? = null
    /*是否来自视频*/
    private var isVideoQuickType = false
    /*视频选项的设备id*/
    private var mDeviceId: String? = null
    /*快拍图片上传后的地址*/
    private var quickOssPic: String? = null
    /*视频选项的设备数据*/
    private var mDeviceData: Device? = null

    /**
     * Media list behind the ViewPager and the upload. uploadOss writes the returned URLs back by
     * index, so the order of this list must match the order of the upload list built from it.
     */
    private var photoPathList = mutableListOf<ProblemPicVideoBean>()
    private var mViewPagerAdapter: MyViewPagerAdapter? = null

    /**
     * Rebuild buffer used by updateCheck and the multi-select CheckSelectEvent. Because
     * problemShops is later set to this same object, the two names point to one list from then on,
     * and clearing this one on the next rebuild also empties problemShops.
     */
    var newProblemShops = mutableListOf<ProblemCreateInfoBean>()
    var problemShops = mutableListOf<ProblemCreateInfoBean>()

    var quickPopWindow: QuickPhraseBottomDialog? = null

    /**
     * These four fields pair the two quick-phrase requests. Each success callback stores its list
     * and increments the count, the dialog opens once the count reaches 2, and a failure resets
     * everything.
     */
    private var quickRequestsSuccessCount: Int = 0
    private var quickRequestsPending: Boolean = false
    private var pendingQuickPhraseList: MutableList<QuickPhrase>? = null
    private var pendingQuickCategoryList: MutableList<ChildQuickCategory>? = null

    /**
     * Holds the same positions as attachmentImageResources. configFile finds a file's type in this
     * list and reads the icon resource at that same index.
     */
    var attachmentTypes: MutableList<String> = mutableListOf()
    var attachmentImageResources: TypedArray? = null
    /*上传附件次数*/
    var attachmentTimes = 0

    /*时间单位 1：天 2：小时 3：分钟*/
    var timeUnit = 1

    /*该属性代表截止时间长度*/
    var timeSize = 3
    /**
     * Preselected index for the deadline dialog. showValidateDialog sets it to lastSelect - 1, so
     * the longest period is offered first.
     */
    var dateIndex = 0

    /*是否可以编辑提问细节*/
    var editable = 0

    /*检查项*/
    var selecCheckList: MutableList<ProblemCategoryDetailListObj> = ArrayList()

    /*已选检查项ids*/
    var itemIds = java.lang.StringBuffer()

    /*处理人转发方式*/
    var forwardType = 1

    /*抄送人转发方式*/
    var ccForwardType = 1

    /*拍摄快拍时间*/
    var videoTime: String? = ""

    /*是否可提交(AI质检期间不可提交)*/
    var isSubmit = true

    /**
     * 获取当前联系人的Type-->0：处理人，1：抄送，2：重要抄送
     */
    var contactType = 0

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
            .navigationBarDarkIcon(true)//导航栏图标是深色，不写默认为亮色
            .transparentBar()//状态栏和导航栏透明
            .keyboardEnable(true)
            .init()
    }

    var validateDialog: SimpleBottomListDialog? = null
    /**
     * Row index for the deadline dialog. The reused dialog callback reads it through
     * getRealAdapterPosition when an option is picked, not when the dialog is built.
     */
    private var realAdapterPosition = 0

    /**
     * Requests the user limits first, then reads the intent extras. It builds photoPathList in
     * multi-image or single-image mode, adds a video entry in video mode, and may start the AI
     * wait. It then wires the row adapter with its eight callbacks, creates the first row, and
     * loads store data, the related users and the timebar defaults.
     */
    override fun initViews() {
        presenter.getProblemCreateUserLimit(this)
        presenter.getProblemCCUserLimit(this)
        isFromQuick = intent.getBooleanExtra("QUICK_SHOT", false)
        isMultiSelectPicType = intent.getBooleanExtra("INTENT_IS_MULTI_SELECT", false)
        // Multi-select mode takes the PicBo list from INTENT_PIC_LIST and never reads the
        // single-image URL or id extras.
        if (isMultiSelectPicType) {
            this.listPicBo.clear()
            this.listPicBo.addAll(intent.getSerializableExtra("INTENT_PIC_LIST") as List<PicBo>)
        } else {
            //获取快拍图片id
            this.mImageUrl = intent.getStringExtra("INTENT_IMAGE_URL")
            this.mImageId = intent.getLongExtra("INTENT_IMAGE_ID", -1)
            KLog.i(TAG, "快拍图片~mImageUrl=$mImageUrl")
        }
        this.mSourceType = intent.getIntExtra("INTENT_SOURCE_TYPE", 0)
        this.shopName = intent.getStringExtra("INTENT_SHOP_NAME")
        this.shopId = intent.getIntExtra("INTENT_SHOP_ID", -1)
        this.mDeviceId = intent.getStringExtra("INTENT_DEVICE_ID")
        this.mFromSource = intent.getStringExtra("INTENT_SOURCE_FROM")
        val deviceData = intent.getSerializableExtra("data")
        if (deviceData != null) {
            this.mDeviceData = deviceData as Device
        }
        // This is the only assignment of isVideoQuickType. Video mode requires the source extra to
        // equal "VIDEO_ACTIVITY" exactly.
        this.isVideoQuickType = "VIDEO_ACTIVITY" == this.mFromSource
        val intentInspection = intent.getSerializableExtra("INTENT_INSPECTION")
        if (intentInspection != null) {
            this.classify = intentInspection as RulesObj?
        }
        setTitle(R.string.send_to_do_list)
        attachmentTypes = Arrays.asList(*resources.getStringArray(R.array.handover_attachment_type))
        attachmentImageResources =
            resources.obtainTypedArray(R.array.handover_attachment_type_image)
        // These may be null. initPushEndTime later fills a start time of now minus 90 s and an end
        // time of start plus 180 s.
        pushStartTime = intent.getStringExtra("INTENT_START_TIME")
        pushEndTime = intent.getStringExtra("INTENT_END_TIME")
        mCatchPictureTime = mZeroTimeFormat.format(System.currentTimeMillis())
        timeSize = CompanyConfigUtils.getDefaultValidatePeriod(
            applicationContext
        )
        videoTime = intent.getStringExtra("INTENT_CATCH_TIME")
        mViewPagerAdapter = MyViewPagerAdapter()
        binding.problemViewPager.adapter = mViewPagerAdapter
        if (isMultiSelectPicType) {
            binding.tvMutPicDot.visibility = View.VISIBLE
            binding.tvMutPicDot.text = "1/" + listPicBo.size
            // One entry per picked PicBo. A type of 90 maps to attachType 0, and any other type,
            // including null, maps to 1. mDeviceId must parse as an Int when present; it becomes 0
            // when absent.
            for (bo in this.listPicBo) {
                this.photoPathList.add(
                    ProblemPicVideoBean(
                        "",
                        bo.thumbUrl,
                        0,
                        0,
                        if (bo.type?.toInt() == 90) 0 else 1,
                        bo.url,
                        if (mDeviceId == null) 0 else mDeviceId!!.toInt()
                    )
                )
            }
        } else {

            this.photoPathList.add(
                ProblemPicVideoBean(
                    "",
                    "",
                    0,
                    0,
                    0,
                    this.mImageUrl,
                    if (mDeviceId == null) 0 else mDeviceId!!.toInt()
                )
            )
        }
        // Adds a second entry for the same URL with attachType 1. In video mode, page 0 is
        // therefore the still image and page 1 the video page, and rbPhoto and rbVideo switch
        // between them.
        if (isVideoQuickType) {
            this.photoPathList.add(
                ProblemPicVideoBean(
                    "",
                    "",
                    0,
                    0,
                    1,
                    this.mImageUrl,
                    if (mDeviceId == null) 0 else mDeviceId!!.toInt()
                )
            )
            binding.rgVideoGroup.visibility = View.VISIBLE
        }

        // AI inspection path: submit is blocked, the media is uploaded through uploadOssQuick, and
        // the overlay and a countdown appear. getInspItem, the stop label or the timer's onFinish
        // ends the wait, and each of them sets isSubmit back to true.
        if (isFromQuick && CruiseConfigUtils.getSnapshotMatchInspectionItem(this)) {
            isSubmit = false

            val tempList: MutableList<OssFileModel> = mutableListOf()
            for (i in photoPathList.indices) {
                KLog.i(
                    TAG,
                    "photoPathList[i].attachType:" + photoPathList[i].attachType + "，path:" + photoPathList[i].path
                )
                val bean = OssFileModel()
                // attachType 0 uploads as type 0. Any other entry uploads as type 3, and is left
                // out entirely when its URL contains ".jpg". The same rule is repeated in the
                // create button handler.
                if (photoPathList[i].attachType == 0) {
                    bean.setUrl(photoPathList[i].path)
                    bean.setType(0)
                    tempList.add(bean)
                } else {
                    bean.setUrl(photoPathList[i].path)
                    bean.setType(3)
                    if (!bean.getUrl().contains(".jpg")) {
                        tempList.add(bean)
                    }
                }
            }
            uploadOssQuick(tempList)

            binding.flAiCheck.visibility = View.VISIBLE
            binding.btvCreate.setContentColor(ContextCompat.getColor(this, R.color.color_66ff9900))
            binding.tvStop.text = getString(R.string.stop_timing,"10s")
            // 10000 ms in total with a tick every 1000 ms. The label shows whole seconds left, so
            // a tick at 7400 ms shows "7s" because of integer division.
            countDownTimer = object : CountDownTimer(10000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.tvStop.text = getString(R.string.stop_timing,"${millisUntilFinished / 1000}s")
                }

                override fun onFinish() {
                    binding.flAiCheck.visibility = View.GONE
                    binding.btvCreate.setContentColor(
                        ContextCompat.getColor(
                            this@ProblemQuickCreateActivity,
                            R.color.main_text_yellow_color
                        )
                    )
                    isSubmit = true
                }
            }.start()

        }
        binding.problemAddPic.visibility = View.GONE
        binding.problemViewPager.visibility = View.VISIBLE
        mViewPagerAdapter?.notifyDataSetChanged()
        binding.tvShop.text = shopName
        // The photo adapter gets a single empty CruiseShopParentListPic. In this class it is only
        // touched again by onlyTakePhoto.
        adapter = PhotoProblemAdapter(this, true, 1)
        val parentListPics: MutableList<CruiseShopParentListPic> = ArrayList()
        parentListPics.add(CruiseShopParentListPic())
        adapter.setList((parentListPics as List<CruiseShopParentListPic?>))
        adapter.notifyDataSetChanged()
        // The eight lambdas handle, in order: check item, handlers, copy recipients, row delete,
        // attachment, deadline, important copy and quick phrases. All of them except delete and
        // deadline store the row in realPosition first.
        createAdapter = ProblemQuickCreateInfoAdapter(
            this,
            mSourceType,
            { position ->
                if (CommonUtils.isFastRepeatClick(600)) {
                    return@ProblemQuickCreateInfoAdapter
                }

                realPosition = position
                // The chosen item comes back as a CheckSelectEvent. The single-select branch of
                // that subscriber applies it to the row at realPosition.
                OvoRouter.build("/libproblem/CheckCategoryActivity")
                    .with(Bundle().apply {
                        putBoolean(
                            "boolean_second",
                            CompanyConfigUtils.isProblemCheckDetail(this@ProblemQuickCreateActivity)
                        )
                        putInt("extra_shop_id", shopId)
                        putBoolean("boolean_three", true)
                    })
                    .navigation()
            }, { position ->
                contactType = 0
                if (CommonUtils.isFastRepeatClick(600)) return@ProblemQuickCreateInfoAdapter
                realPosition = position
                operateList.clear()
                // Rebuilds operateList from the row's stored ids so the picker opens with them
                // selected. " 3,7 " is trimmed of characters up to the space and becomes users 3
                // and 7. Every id must parse as an Int.
                if (!TextUtils.isEmpty(createAdapter.mList[realPosition].dealUserIds)) {
                    val items = createAdapter.mList[realPosition].dealUserIds!!
                        .trim { it <= ' ' }.split(",").toTypedArray()
                    for (userId in items) {
                        val user = User()
                        user.id = userId.toInt()
                        operateList.add(user)
                    }
                }
                // With forwardType 3 the handler picker needs a chosen store, so shopId must be
                // above 0.
                if (shopId <= 0 && forwardType == 3) {
                    ToastUtil.showToast(
                        this@ProblemQuickCreateActivity,
                        getString(R.string.please_select_store)
                    )
                    return@ProblemQuickCreateInfoAdapter
                }
                getContact(
                    "CONTACT_MUTI",
                    "CONTACT_TAG_PROBLEM_FORWARD",
                    operateList,
                    shopId,
                    forwardType
                )
            }, { position ->
                contactType = 1
                if (CommonUtils.isFastRepeatClick(600)) return@ProblemQuickCreateInfoAdapter
                realPosition = position
                copyList.clear()
                if (!TextUtils.isEmpty(createAdapter.mList[realPosition].copyUserIds)) {
                    val items = createAdapter.mList[realPosition].copyUserIds!!.trim { it <= ' ' }
                        .split(",").toTypedArray()
                    for (userId in items) {
                        val user = User()
                        user.id = userId.toInt()
                        copyList.add(user)
                    }
                }
                // The copy picker has the same store requirement, but gated by ccForwardType
                // instead of forwardType.
                if (shopId <= 0 && ccForwardType == 3) {
                    ToastUtil.showToast(
                        this@ProblemQuickCreateActivity,
                        getString(R.string.please_select_store)
                    )
                    return@ProblemQuickCreateInfoAdapter
                }
                getContact(
                    "CONTACT_MUTI",
                    "CONTACT_TAG_PROBLEM_FORWARD",
                    copyList,
                    shopId,
                    ccForwardType
                )
            },
            { position ->
                if (CommonUtils.isFastRepeatClick(600)) return@ProblemQuickCreateInfoAdapter
                //删除已经选择的检测项
                for (item in selecCheckList) {
                    // Removes the first selecCheckList entry whose id matches this row's check
                    // item. The break stops the for loop right after the removal, before it can
                    // step on.
                    if (item.id == (problemShops[position].checkItem?.id)) {
                        selecCheckList.remove(item)
                        break
                    }
                }
                // At least one row always remains. The last row is cleared of its check item
                // instead of being removed.
                if (createAdapter.mList.size > 1) {
                    problemShops.removeAt(position)
                    createAdapter.removeList(position)
                } else {
                    problemShops[position].problemClassifyId = ""
                    problemShops[position].checkItem = null
                    createAdapter.notifyItemChanged(position)
                }
            },
            { position ->
                realPosition = position
                val hint = getString(R.string.request_access_file_storage_reason)
                // The permission request takes a listener from
                // ProblemQuickCreateActivityInitViews9Listener. A picked file is handled in
                // onActivityResult under request code 34 and is added to the row at realPosition.
                PermissionUtil.getInstance()
                    ?.requestPermissionAndShowDialog(
                        this, hint, "STORAGE", ProblemQuickCreateActivityInitViews9Listener(this),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
            }, { position: Int ->
                showValidateDialog(
                    position,
                    createAdapter.mList[position].maxTimeSize,
                    createAdapter.mList[position].timeUnit
                )
            },
            { position ->
                contactType = 2
                realPosition = position
                // Important copy bypasses getContact. It preselects rpCopyList and returns through
                // InitViews11ContactCallback, which reaches onContactResult with contactType 2.
                ContactManager.openContact(
                    this@ProblemQuickCreateActivity,
                    "CONTACT_MUTI",
                    "CONTACT_TAG_NORMAL",
                    null,
                    false,
                    false,
                    false,
                    false,
                    -1,
                    rpCopyList,
                    null,
                    false,
                    getString(R.string.choose_copy_person),
                    0,
                    InitViews11ContactCallback(this)
                )
            },
            { position ->
                realPosition = position
                // With a check item, both phrase requests start and the dialog opens when both
                // answer. Without one, the dialog opens at once with null lists.
                if (problemShops[realPosition].checkItem != null && !problemShops[realPosition].checkItem!!.id.isNullOrEmpty()) {
                    startQuickPhraseRequests(problemShops[realPosition].checkItem!!.id!!)
                } else {
                    showQuickDialog(null, null)
                }
            }
        )
        binding.createRecycle.layoutManager = LinearLayoutManager(this)
        binding.createRecycle.adapter = createAdapter
        //默认给一个问题信息
        problemShops.add(
            ProblemCreateInfoBean(
                shopId,
                shopName,
                mSourceType,
                editable,
                timeSize,
                timeUnit
            )
        )
        // When the intent carried a RulesObj, the default row starts with that item as its
        // classification and check item.
        if (classify != null) {
            problemShops[0].problemClassifyId = classify?.id
            val check = ProblemCategoryDetailListObj()
            check.id = classify?.id
            check.name = classify?.name
            problemShops[0].checkItem = check
        }
        createAdapter.refreshList(problemShops)
        // With a known store, the name is fetched only if it is missing. Related users are loaded
        // with "-1" as the item ids. Without a store, ivShop is shown, and llShop only reacts
        // while ivShop is visible.
        if (shopId > 0) {
            if (TextUtils.isEmpty(shopName)) {
                getShopInformation(shopId.toString())
            }
            presenter.getProblemRelated(
                this,
                "-1", shopId.toString(),
                mSourceType
            )
        } else {
            //未选择
            binding.ivShop.visibility = View.VISIBLE
        }
        presenter.getCreateLivePhoto(this)
        binding.problemViewPager.addOnPageChangeListener(this)
        // Must run before initTimeView. It guarantees pushStartTime is set, so initTimeView parses
        // that value instead of using its own "now" branch.
        initPushEndTime()
        if (isVideoQuickType) {
            initTimeView()
        }
    }

    override fun addEvents() {
        binding.rbVideo.setOnClickListener {
            binding.problemViewPager.currentItem = 1
        }
        binding.rbPhoto.setOnClickListener {
            binding.problemViewPager.currentItem = 0
        }
        // Opens the check category picker with "boolean" set to true and the current
        // selecCheckList under "data". The result returns as a CheckSelectEvent.
        binding.llSelectShop.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("data", selecCheckList as Serializable)
            bundle.putBoolean("boolean",true)
            bundle.putBoolean("boolean_second", CompanyConfigUtils.isProblemCheckDetail(this@ProblemQuickCreateActivity))
            bundle.putInt("extra_shop_id", shopId)
            bundle.putBoolean("boolean_three", true)
            OvoRouter.build("/libproblem/CheckCategoryActivity")
                .with(bundle)
                .navigation()
        }
        binding.btvCreate.setOnClickListener {
            if (!isSubmit) return@setOnClickListener
            // Validates the rows, resets attachmentTimes to 0 so the attachment chain starts at
            // row 0, builds the upload list by the same rules as the AI path, and starts
            // uploadOss.
            if (checkProblem()) {
                //开始上传附件等提交问题
                attachmentTimes = 0
                val tempList: MutableList<OssFileModel> = mutableListOf()
                for (i in photoPathList.indices) {
                    KLog.i(
                        TAG,
                        "photoPathList[i].attachType:" + photoPathList[i].attachType + "，path:" + photoPathList[i].path
                    )
                    val bean = OssFileModel()
                    if (photoPathList[i].attachType == 0) {
                        bean.setUrl(photoPathList[i].path)
                        bean.setType(0)
                        tempList.add(bean)
                    } else {
                        bean.setUrl(photoPathList[i].path)
                        bean.setType(3)
                        if (!bean.getUrl().contains(".jpg")) {
                            tempList.add(bean)
                        }
                    }
                }
                uploadOss(tempList)

            }
        }
        binding.llShop.setOnClickListener {
            if (binding.ivShop.visibility == View.VISIBLE) {
                CommonIntentUtils.goToStoreChoose(this, 99, "ProblemQuickCreateActivity", false)
            }
        }

        // Ends the AI wait early. Because isSubmit becomes true here, a later getInspItem reaches
        // updateCheck, which then returns without changing the rows.
        binding.tvStop.setOnClickListener {
            countDownTimer?.cancel()
            binding.flAiCheck.visibility = View.GONE
            binding.btvCreate.setContentColor(
                ContextCompat.getColor(
                    this,
                    R.color.main_text_yellow_color
                )
            )
            isSubmit = true
        }
    }

    override fun createPresenter(): ProblemCreatePresenter {
        return ProblemCreatePresenter()
    }

    override fun saveProblemSuccess() {
        ToastUtil.showToast(this, getString(R.string.create_success))
        finish()
    }

    override fun onFailure(msg: String?) {
        ToastUtil.showToast(this, msg)

    }

    /**
     * Fills users per row by matching deptId. Copy ids and names are comma-joined with the last
     * comma cut, so ids 5 and 9 give "5,9". An empty list clears copy users only when
     * ccForwardType is 3 and handlers only when forwardType is 3. The reviewer is set whenever a
     * checker is present.
     */
    override fun getUsersForProblem(userInfos: List<ProblemUserInfoBean>) {
        if (userInfos != null) {
            for (userInfo in userInfos) {
                for (i in problemShops.indices) {
                    if (problemShops[i].deptId == userInfo.deptId) {
                        if (!ListUtils.isEmpty(userInfo.relateUser.holdingPeoples)) {
                            val ccUserIds = StringBuffer()
                            val ccUserNames = StringBuffer()
                            userInfo.relateUser.holdingPeoples?.forEach {
                                ccUserIds.append(it.id.toString()).append(",")
                                ccUserNames.append(it.showName).append(",")
                            }
                            problemShops[i].copyUserIds =
                                ccUserIds.substring(0, ccUserIds.length - 1)
                            problemShops[i].copyUserNames =
                                ccUserNames.substring(0, ccUserNames.length - 1)
                        }else{
                            if(ccForwardType == 3){
                                problemShops[i].copyUserIds = ""
                                problemShops[i].copyUserNames = ""
                            }
                        }
                        if(userInfo.relateUser.checker!=null){
                            problemShops[i].reviewerId = userInfo.relateUser.checker?.id.toString()
                            problemShops[i].reviewerName = userInfo.relateUser.checker?.showName.toString()
                        }
                        if (!ListUtils.isEmpty(userInfo.relateUser.reformerList)) {
                            problemShops[i].dealUserIds = getDealUserIds(userInfo.relateUser.reformerList)
                            problemShops[i].dealUserName = getDealUserNames(userInfo.relateUser.reformerList)
                        }else{
                            if(forwardType == 3){
                                problemShops[i].dealUserIds = ""
                                problemShops[i].dealUserName = ""
                            }
                        }
                    }
                }
            }
            createAdapter.refreshList(problemShops)
        }
    }

    override fun onlyTakePhoto(onlyTakePhoto: Boolean) {
        adapter.setTakePhoto(onlyTakePhoto)
    }

    /**
     * Applies per-item settings to each row whose problemClassifyId equals the bean id as a
     * string. Unlike getUsersForProblem, an empty copy or reformer list always clears that field.
     * An empty important copy list leaves it unchanged. expireDays becomes both timeSize and
     * maxTimeSize, so the deadline dialog offers 1 up to expireDays.
     */
    override fun getProblemRelated(relatedRestResult: List<ProblemRelatedBean>) {
        if (relatedRestResult != null) {
            for (bean in relatedRestResult) {
                for (i in problemShops.indices) {
                    if (problemShops[i].problemClassifyId == bean.id.toString()) {
                        /*重要抄送人*/
                        if (!ListUtils.isEmpty(bean.rpCcUserList)) {
                            val ccUserIds = mutableListOf<Int>()
                            val ccRpUserNames = StringBuffer()
                            bean.rpCcUserList?.forEach {
                                ccUserIds.add(it.id)
                                ccRpUserNames.append(it.showName).append(",")
                            }
                            problemShops[i].rpCcUserIds = ccUserIds
                            problemShops[i].rpCcUserNames =
                                ccRpUserNames.substring(0, ccRpUserNames.length - 1)
                        }
                        /*抄送人*/
                        if (!ListUtils.isEmpty(bean.ccUserList)) {
                            val ccUserIds = java.lang.StringBuffer()
                            val ccUserNames = java.lang.StringBuffer()
                            bean.ccUserList?.forEach {
                                ccUserIds.append(it.id.toString()).append(",")
                                ccUserNames.append(it.showName).append(",")
                            }
                            problemShops[i].copyUserIds =
                                ccUserIds.substring(0, ccUserIds.length - 1)
                            problemShops[i].copyUserNames =
                                ccUserNames.substring(0, ccUserNames.length - 1)
                        } else {
                            problemShops[i].copyUserIds = ""
                            problemShops[i].copyUserNames = ""
                        }
                        /*处理人*/
                        if (!ListUtils.isEmpty(bean.reformerList)) {
                            problemShops[i].dealUserIds = getDealUserIds(bean.reformerList)
                            problemShops[i].dealUserName = getDealUserNames(bean.reformerList)
                        } else {
                            problemShops[i].dealUserIds = ""
                            problemShops[i].dealUserName = ""
                        }
                        /*是否可编辑*/
                        problemShops[i].editable = bean.editable
                        /*单位*/
                        problemShops[i].timeUnit = bean.timeUnit
                        /*时间*/
                        problemShops[i].timeSize = bean.expireDays
                        problemShops[i].maxTimeSize = bean.expireDays
                        /*自定义?*/
                        problemShops[i].custom = bean.custom
                        /*标记?*/
                        problemShops[i].mark = bean.mark
                        problemShops[i].score = 0f
                    }
                }
            }
            createAdapter.refreshList(problemShops)
        }
    }

    /**
     * 设置处理人转发方式
     */
    override fun getProblemForwardType(forwardType: Int) {
        // Read by the handler picker lambda, by getContact's flags and by getUsersForProblem's
        // clearing rule.
        this.forwardType = forwardType
    }
    override fun getProblemCCForwardType(forwardType: Int) {
        this.ccForwardType = forwardType
    }

    /**
     * The AI result arrives here. updateCheck runs while isSubmit is still false so it applies the
     * items, and only then is submit re-enabled.
     */
    override fun getInspItem(inspList: List<InspItem>) {
        countDownTimer?.cancel()
        binding.flAiCheck.visibility = View.GONE
        binding.btvCreate.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.main_text_yellow_color
            )
        )
        updateCheck(inspList)
        isSubmit = true
    }

    /**
     * Second half of the pair started by startQuickPhraseRequests. Whichever callback arrives
     * second opens the dialog. If phrases arrive first, the count goes 1 and then 2 here.
     * Categories stay null when dataList is null, and results that arrive while nothing is pending
     * are ignored.
     */
    override fun getCheckQuickPhrasesCSuccess(dataList: List<ChildQuickCategory>) {
        if (quickRequestsPending) {
            pendingQuickCategoryList = dataList?.toMutableList()
            quickRequestsSuccessCount++
            if (quickRequestsSuccessCount >= 2) {
                showQuickDialog(pendingQuickPhraseList ?: mutableListOf(), pendingQuickCategoryList)
                quickRequestsPending = false
                quickRequestsSuccessCount = 0
                pendingQuickPhraseList = null
                pendingQuickCategoryList = null
            }
        }
    }

    override fun getCheckQuickPhrasesSuccess(dataList: List<QuickPhrase>) {
        if (quickRequestsPending) {
            // Null entries are dropped. A null list later becomes an empty list when the dialog
            // opens.
            pendingQuickPhraseList = dataList?.filterNotNull()?.toMutableList()
            quickRequestsSuccessCount++
            if (quickRequestsSuccessCount >= 2) {
                showQuickDialog(pendingQuickPhraseList ?: mutableListOf(), pendingQuickCategoryList)
                quickRequestsPending = false
                quickRequestsSuccessCount = 0
                pendingQuickPhraseList = null
                pendingQuickCategoryList = null
            }
        }
    }

    /**
     * A failure of either request cancels the pair, so the dialog is not shown and a late success
     * from the other request is ignored.
     */
    override fun getCheckQuickPhrasesFailure() {
        if (quickRequestsPending) {
            quickRequestsPending = false
            quickRequestsSuccessCount = 0
            pendingQuickPhraseList = null
            pendingQuickCategoryList = null
        }
    }

    override fun getCheckUser(dealUser: ProblemCheckResult.DataBean.CheckBean) {

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(chooseStoreEvent: ChooseStoreEvent?) {
        // Every row moves to the new store, then the related users are reloaded for all selected
        // item ids, or for "-1" when there are none.
        shopId = chooseStoreEvent?.favorShop?.id ?: -1
        binding.tvShop.text = chooseStoreEvent?.favorShop?.name
        for (i in problemShops.indices) {
            problemShops[i].deptId = shopId
        }
        presenter.getProblemRelated(
            this@ProblemQuickCreateActivity,
            if (TextUtils.isEmpty(itemIds)) "-1" else itemIds.substring(0, itemIds.length - 1),
            shopId.toString(),
            mSourceType
        )
    }

    /**
     * Turns AI inspection items into rows. It returns for an empty list or once isSubmit is true.
     * Each InspItem becomes a checked item with all its sub items checked, so the hasChecked
     * filters below keep every one. Row i takes inspectItem[i].description because checkItems is
     * built in the same order. The related users are then fetched for all ids.
     */
    fun updateCheck(inspectItem: List<InspItem>) {
        if (inspectItem.isEmpty() || isSubmit) return
        val checkItems = ArrayList<ProblemCategoryDetailListObj>()
        for (inspItem in inspectItem) {
            val dataBean = ProblemCategoryDetailListObj()
            dataBean.id = inspItem.id.toString()
            dataBean.name = inspItem.name
            dataBean.hasChecked = true
            if (inspItem.subItems != null) {
                for (subItem in inspItem.subItems!!) {
                    val obj = NewProblemCategoryDetailRulesListObj()
                    obj.id = subItem.id
                    obj.description = subItem.name
                    obj.hasChecked = true
                    dataBean.list.add(obj)
                }
            }
            checkItems.add(dataBean)
        }

        selecCheckList.clear()
        selecCheckList = checkItems
        itemIds.setLength(0)
        newProblemShops.clear()
        for (i in checkItems.indices) {
            if (checkItems[i].hasChecked) {
                val rulesObjList = ArrayList<NewProblemCategoryDetailRulesListObj>()
                if (!ListUtils.isEmpty(checkItems[i].list)) {
                    for (rulesObj in checkItems[i].list) {
                        if (rulesObj.hasChecked) {
                            rulesObjList.add(rulesObj)
                        }
                    }
                }
                val info = ProblemCreateInfoBean(
                    shopId,
                    inspectItem[i].description,
                    shopName,
                    mSourceType,
                    editable,
                    timeSize,
                    timeUnit,
                    checkItems[i].id,
                    checkItems[i],
                    ""
                )
                info.checkItem?.list = rulesObjList
                newProblemShops.add(info)
                itemIds.append(checkItems[i].id).append(",")
            }
        }
        // From here on problemShops and newProblemShops are the same list object.
        problemShops = newProblemShops
        createAdapter.refreshList(problemShops)
        presenter.getProblemRelated(
            this@ProblemQuickCreateActivity,
            itemIds.substring(0, itemIds.length - 1),
            shopId.toString(),
            mSourceType
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(checkSelectEvent: CheckSelectEvent) {
        //多选情况
        if (checkSelectEvent.isSupportMultiple) {
            selecCheckList.clear()
            selecCheckList = checkSelectEvent.selectList
            itemIds.setLength(0)
            newProblemShops.clear()
            for (item in checkSelectEvent.selectList) {
                if (item.hasChecked) {
                    val position = checkPosition(item.id)
                    val rulesObjList = ArrayList<NewProblemCategoryDetailRulesListObj>()
                    if (!ListUtils.isEmpty(item.list)) {
                        for (rulesObj in item.list) {
                            if (rulesObj.hasChecked) {
                                rulesObjList.add(rulesObj)
                            }
                        }
                    }
                    if (position == -1) {
                        val info = ProblemCreateInfoBean()
                        info.deptId = shopId
                        info.editable = editable
                        info.timeSize = timeSize
                        info.timeUnit = timeUnit
                        info.problemClassifyId = item.id
                        info.checkItem = item
                        // (money ?: 0) > 0, since elvis binds tighter than comparison. A null
                        // money gives false and 20 gives true.
                        info.isShowRp = item.money?:0>0
                        info.checkItem?.list = rulesObjList
                        newProblemShops.add(info)
                        itemIds.append(item.id).append(",")
                    } else {
                        createAdapter.mList[position].checkItem?.list = rulesObjList
                        createAdapter.mList[position].isShowRp = item.money?:0>0
                        newProblemShops.add(createAdapter.mList[position])
                    }
                }
            }
            problemShops = newProblemShops
            createAdapter.refreshList(problemShops)
            presenter.getProblemRelated(
                this@ProblemQuickCreateActivity,
                if (TextUtils.isEmpty(itemIds)) "-1" else itemIds.substring(0, itemIds.length - 1),
                shopId.toString(),
                mSourceType
            )
        } else {
            // Single-select uses only the first selected item. If no row holds it yet, it replaces
            // the check item of the row at realPosition. If a row already holds it, the rules are
            // updated only when that row is the current one; otherwise a duplicate toast is shown.
            val position = checkPosition(checkSelectEvent.selectList[0].id)
            //添加
            if (position == -1) {
                //首先移除原来的
                if (problemShops[realPosition].checkItem != null) {
                    // The row's old item is taken out of selecCheckList before the new one is
                    // added, so the selection keeps one entry per row.
                    for (item in selecCheckList) {
                        if (item.id == (problemShops[realPosition].checkItem?.id)) {
                            selecCheckList.remove(item)
                            break
                        }
                    }
                } else {
                    problemShops[realPosition].checkItem = ProblemCategoryDetailListObj()
                    problemShops[realPosition].isShowRp = false
                    createAdapter.mList[realPosition].checkItem = ProblemCategoryDetailListObj()
                    createAdapter.mList[realPosition].isShowRp = false
                }
                //移除后再添加
                selecCheckList.add(checkSelectEvent.selectList[0])
                problemShops[realPosition].problemClassifyId = checkSelectEvent.selectList[0].id
                problemShops[realPosition].checkItem?.id = checkSelectEvent.selectList[0].id
                problemShops[realPosition].checkItem?.name = checkSelectEvent.selectList[0].name
                problemShops[realPosition].isShowRp = checkSelectEvent.selectList[0].money?:0>0
                val rulesObjList = ArrayList<NewProblemCategoryDetailRulesListObj>()
                val list = checkSelectEvent.selectList[0].list
                if (!ListUtils.isEmpty(list)) {
                    for (rulesObj in list) {
                        if (rulesObj.hasChecked) {
                            rulesObjList.add(rulesObj)
                        }
                    }
                }
                problemShops[realPosition].checkItem?.list = rulesObjList
                createAdapter.notifyItemChanged(realPosition)
                presenter.getProblemRelated(
                    this@ProblemQuickCreateActivity,
                    checkSelectEvent.selectList[0].id,
                    shopId.toString(),
                    mSourceType
                )
            } else { //编辑
                if (checkSelectEvent.selectList[0].id == createAdapter.mList[realPosition].checkItem?.id) {
                    val rulesObjList = ArrayList<NewProblemCategoryDetailRulesListObj>()
                    val list = checkSelectEvent.selectList[0].list
                    if (!ListUtils.isEmpty(list)) {
                        for (rulesObj in list) {
                            if (rulesObj.hasChecked) {
                                rulesObjList.add(rulesObj)
                            }
                        }
                    }
                    problemShops[realPosition].checkItem?.list = rulesObjList
                    createAdapter.notifyItemChanged(realPosition)
                } else {
                    ToastUtil.showToast(this, getString(R.string.select_check_already_exist))
                }
            }
        }
    }

    /**
     * 获取处理人的id
     *
     * @param list
     * @return
     */
    fun getDealUserIds(list: List<UserInfo>?): String? {
        if (ListUtils.isEmpty(list)) return null
        val sb = StringBuilder()
        list?.apply {
            for (i in 0 until this.size) {
                sb.append(this[i].id)
                if (i != list.size - 1) {
                    sb.append(",")
                }
            }
        }
        return sb.toString().trim { it <= ' ' }
    }

    fun getDealUserNames(list: List<UserInfo>?): String? {
        val sb = StringBuilder()
        if (list != null) {
            for (i in 0 until list.size) {
                sb.append(list[i].showName)
                if (i != list.size - 1) {
                    sb.append(";")
                }
            }
        }
        return sb.toString().trim { it <= ' ' }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(mEventList: MutableList<ProblemCheckResult.DataBean.CheckBean>?) {
        EventBus.getDefault().cancelEventDelivery(mEventList)
        if (mEventList != null && mEventList.size > 0) {
            val checkerBean = mEventList[0]
            val dealUserBean = checkerBean.reformer
            if (dealUserBean != null) {
                val user = User()
                if (!TextUtils.isEmpty(dealUserBean.id)) {
                    user.id = dealUserBean.id.toInt()
                }
                user.userName = dealUserBean.userName
                user.showName = dealUserBean.showName
                val userBeanList: MutableList<User> = ArrayList()
                userBeanList.add(user)
                onContactResult("CONTACT_SINGLE", userBeanList, false)
            }

            val holdingPeoples = checkerBean.holdingPeoples
            if (holdingPeoples != null && holdingPeoples.size > 0) {
                val userBeanList: MutableList<User> = ArrayList()
                for (userBean in holdingPeoples) {
                    val user = User()
                    if (!TextUtils.isEmpty(userBean.id)) {
                        user.id = userBean.id.toInt()
                    }
                    user.userName = userBean.userName
                    user.showName = userBean.showName
                    userBeanList.add(user)
                }
                onContactResult("CONTACT_MUTI", userBeanList, false)
            }
            if (checkerBean.checker != null) {
                mReviewerId = checkerBean.checker.id
            }
        }
    }

    /**
     * Opens the contact picker with flags derived from forwardType: showPrivilegeUsers is true for
     * 1 or 3, forbidSwitch is true for 3, and another flag is true only for 1. depId scopes the
     * picker. The result goes to onContactResult.
     */
    private fun getContact(
        type: String,
        tagModel: String,
        selectList: MutableList<User>,
        depId: Int,
        forwardType: Int
    ) {
        ContactManager.openContact(
            this@ProblemQuickCreateActivity,
            type,
            tagModel,
            "",
            false,
            false,
            false,
            false,
            -1,
            selectList,
            null,
            false,
            "",
            0,
            object : OnContactResultCallback {
                override fun onResult(
                    type: String?,
                    userList: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {
                    onContactResult(type, userList, isAtAll)
                }
            },
            showPrivilegeUsers(forwardType),
            depId,
            forbidSwitch(forwardType),
            false,
            null,
            showPrivilegeUsers(forwardType),
            forwardType == 1,
            forwardType
        )
    }

    fun forbidSwitch(forwardType: Int): Boolean {
        return forwardType == 3
    }


    fun showPrivilegeUsers(forwardType: Int): Boolean {
        return forwardType == 1 || forwardType == 3
    }

    /**
     * Writes the picked users to the row at realPosition in both problemShops and
     * createAdapter.mList, then refreshes that row. "At all" clears the copy fields and marks
     * isAtAll whatever contactType is. Otherwise isAtAll is reset to 0, even for handler picks.
     */
    fun onContactResult(
        type: String?,
        userList: List<User>?,
        isAtAll: Boolean
    ) {

        if (isAtAll) {
            copyList.clear()
            problemShops[realPosition].isAtAll = 1
            problemShops[realPosition].copyUserIds = ""
            problemShops[realPosition].copyUserNames = ""
            createAdapter.mList[realPosition].isAtAll = 1
            createAdapter.mList[realPosition].copyUserIds = ""
            createAdapter.mList[realPosition].copyUserNames = ""
            createAdapter.notifyItemChanged(realPosition)
            return
        } else {
            problemShops[realPosition].isAtAll = 0
            createAdapter.mList[realPosition].isAtAll = 0
        }
        // An empty pick clears only the field that matches contactType, so confirming with nobody
        // selected removes the earlier choice.
        if (ListUtils.isEmpty(userList)) {
            if (contactType == 1) {
                copyList.clear()
                problemShops[realPosition].copyUserIds = ""
                problemShops[realPosition].copyUserNames = ""
                createAdapter.mList[realPosition].copyUserIds = ""
                createAdapter.mList[realPosition].copyUserNames = ""
                createAdapter.notifyItemChanged(realPosition)
                return
            } else if(contactType == 2){
                rpCopyList.clear()
                problemShops[realPosition].rpCcUserIds = null
                problemShops[realPosition].rpCcUserNames = ""
                createAdapter.mList[realPosition].rpCcUserIds = null
                createAdapter.mList[realPosition].rpCcUserNames = ""
                createAdapter.notifyItemChanged(realPosition)
                return
            } else {
                operateList.clear()
                problemShops[realPosition].dealUserIds = ""
                problemShops[realPosition].dealUserName = ""
                createAdapter.mList[realPosition].dealUserIds = ""
                createAdapter.mList[realPosition].dealUserName = ""
                createAdapter.notifyItemChanged(realPosition)
                return
            }

        }
        val sum = userList!!.size
        if (contactType == 1) {
            copyList.clear()
            copyList.addAll(userList)
            problemShops[realPosition].copyUserIds = ShortLetterUtils.getUserIds(copyList)
            createAdapter.mList[realPosition].copyUserIds = ShortLetterUtils.getUserIds(copyList)
            // Names are joined with ";", so users A and B become "A;B", while ids come from
            // ShortLetterUtils.getUserIds.
            val sb = java.lang.StringBuilder()
            run {
                var i = 0
                while (i < sum) {
                    sb.append(userList[i].showName)
                    if (i != sum - 1) {
                        sb.append(";")
                    }
                    i++
                }
            }
            problemShops[realPosition].copyUserNames = sb.toString().trim { it <= ' ' }
            createAdapter.mList[realPosition].copyUserNames = sb.toString().trim { it <= ' ' }
            createAdapter.notifyItemChanged(realPosition)
        } else if(contactType == 2){
            rpCopyList.clear()
            rpCopyList.addAll(userList)
            problemShops[realPosition].rpCcUserNames = ShortLetterUtils.getUserIds(copyList)
            // Important copy ids are kept as an Int list, not a string. Every picked user needs a
            // non-null id for the !! here.
            createAdapter.mList[realPosition].rpCcUserIds = rpCopyList.map { it.id!!.toInt() }.toMutableList()
            val sb = java.lang.StringBuilder()
            run {
                var i = 0
                while (i < sum) {
                    sb.append(userList[i].showName)
                    if (i != sum - 1) {
                        sb.append(";")
                    }
                    i++
                }
            }
            problemShops[realPosition].rpCcUserNames = sb.toString().trim { it <= ' ' }
            createAdapter.mList[realPosition].rpCcUserNames = sb.toString().trim { it <= ' ' }
            createAdapter.notifyItemChanged(realPosition)
        } else {
            operateList.clear()
            operateList.addAll(userList)
            problemShops[realPosition].dealUserIds = ShortLetterUtils.getUserIds(operateList)
            createAdapter.mList[realPosition].dealUserIds = ShortLetterUtils.getUserIds(operateList)
            val sb = java.lang.StringBuilder()
            run {
                var i = 0
                while (i < sum) {
                    sb.append(operateList[i].showName)
                    if (i != sum - 1) {
                        sb.append(";")
                    }
                    i++
                }
            }
            problemShops[realPosition].dealUserName = sb.toString().trim { it <= ' ' }
            createAdapter.mList[realPosition].dealUserName = sb.toString().trim { it <= ' ' }
            createAdapter.notifyItemChanged(realPosition)
        }
    }

    /**
     * 第一步:上传图片/视频
     *
     * @param tempList -
     */
    private fun uploadOss(tempList: MutableList<OssFileModel>) {
        KLog.i(TAG, "uploadOss~tempList:" + tempList.size)
        OssManager.with(this)
            .setPicList(tempList)
            .setBusinessCode("inspection")
            .setVideoGif(false)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(ossManagerEvent: OssManagerEvent) {
                    RxBus.getDefault().clear()
                    if (ossManagerEvent.type == 3) { //上传成功
                        val picList = ossManagerEvent.picList
                        if (picList != null) {
                            for (i in picList.indices) {
                                photoPathList[i].url = picList[i].url
                                val thumbUrl = picList[i].thumbUrl
                                if (!thumbUrl.isNullOrEmpty()) {
                                    photoPathList[i].thumbUrl = picList[i].thumbUrl
                                }
                            }
                        }
                        for (i in problemShops.indices) {
                            if (isVideoQuickType) {
                                problemShops[i].isUploadVideo = 1
                                problemShops[i].startTimeOfVideo = mZeroTimeFormat.format(
                                    Date(
                                        mRegionStartInMillions
                                    )
                                )
                                problemShops[i].endTimeOfVideo = mZeroTimeFormat.format(
                                    Date(
                                        mRegionEndInMillions
                                    )
                                )
                                problemShops[i].videoTime = videoTime
                                problemShops[i].imgUrlOnOss = photoPathList[0].url
                                problemShops[i].deviceId = mDeviceId
                            } else {
                                if (!videoTime.isNullOrEmpty() && !mDeviceId.isNullOrEmpty()) {
                                    problemShops[i].videoTime = videoTime
                                    problemShops[i].deviceId = mDeviceId
                                }
                                problemShops[i].videoAndImgAttachStr =
                                    JSON.toJSONString(photoPathList)
                            }
                        }
                        /*可能的附件*/
                        createAdapter.mList[attachmentTimes].attachmentList?.let {
                            uploadOssAttach(it)
                        }
                    }
                }
            }).start()
    }

    /*上传快拍图片后请求AI质检项*/
    private fun uploadOssQuick(mediaList: MutableList<OssFileModel>) {
        KLog.i(TAG, "uploadOss~tempList:" + mediaList.size)
        OssManager.with(this, false)
            .setPicList(mediaList)
            .setBusinessCode("inspection")
            .setVideoGif(false)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(ossManagerEvent: OssManagerEvent) {
                    RxBus.getDefault().clear() //取消注册
                    if (ossManagerEvent.type == 3) {
                        //上传成功
                        quickOssPic = ossManagerEvent.picList?.get(0)?.url
                        presenter.getAiInspectItem(
                            this@ProblemQuickCreateActivity,
                            mutableListOf(quickOssPic!!)
                        )
                    }
                }
            }).start()
    }

    /**
     * 第二步:上传附件
     *
     * @param listAttach
     */
    fun uploadOssAttach(listAttach: MutableList<HandoverBookAttachmentBo>) {
        KLog.i(TAG, "uploadOssAttach~ listAttach:" + listAttach.size)
        //有附件
        if (!ListUtils.isEmpty(listAttach)) {
            val tempList: MutableList<OssFileModel> = ArrayList()
            for (bo in listAttach) {
                val file = File(bo.path)
                if (file.exists()) {
                    val ossFileModel = OssFileModel()
                    ossFileModel.url = bo.path
                    ossFileModel.type = 4
                    ossFileModel.extra = bo.path
                    tempList.add(ossFileModel)
                }
            }
            OssManager.with(this)
                .setPicList(tempList)
                .setBusinessCode("inspection")
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(ossManagerEvent: OssManagerEvent) {
                        RxBus.getDefault().clear() //取消注册
                        if (ossManagerEvent.type == 3) {
                            //上传成功
                            val listAttachment: MutableList<AttachmentInfo> = ArrayList()
                            val picList = ossManagerEvent.picList
                            if (picList != null) {
                                for (model in picList) {
                                    listAttachment.add(
                                        AttachmentInfo(
                                            model.url,
                                            File(model.extra).name
                                        )
                                    )
                                }
                            }
                            problemShops[attachmentTimes].attachment =
                                JSON.toJSONString(listAttachment)
                            attachmentTimes++
                            if (attachmentTimes < createAdapter.mList.size) {
                                createAdapter.mList[attachmentTimes].attachmentList?.let {
                                    uploadOssAttach(it)
                                }
                            } else {
                                //提问创建
                                for (bean in problemShops) {
                                    bean.attachmentList?.clear()
                                }
                                //细节规则只能到最后循环遍历
                                for (bean in problemShops) {
                                    if (bean.checkItem != null && bean.checkItem!!.list != null) {
                                        bean.detailedRuleIds =
                                            getRuleStr(bean.checkItem!!.list)
                                    }
                                }
                                presenter.saveProblem(
                                    this@ProblemQuickCreateActivity,
                                    problemShops
                                )
                            }
                        }
                    }
                }).start()
        } else {
            // A row without attachments just moves the chain on, so the save still happens after
            // the last row.
            attachmentTimes++
            if (attachmentTimes < createAdapter.mList.size) {
                createAdapter.mList[attachmentTimes].attachmentList?.let {
                    uploadOssAttach(it)
                }
                //循环上传文件
            } else {
                //提问创建
                for (bean in problemShops) {
                    bean.attachmentList?.clear()
                }
                //细节规则只能到最后循环遍历
                for (bean in problemShops) {
                    if (bean.checkItem != null && bean.checkItem!!.list != null) {
                        bean.detailedRuleIds =
                            getRuleStr(bean.checkItem!!.list)
                    }
                }
                presenter.saveProblem(this@ProblemQuickCreateActivity, problemShops)
            }
        }
    }

    /**
     * Rules with id 0 are skipped. A comma follows each kept id except the one at the last index,
     * so ids [3, 0, 7] give "3,7".
     */
    fun getRuleStr(ruleIdList: MutableList<NewProblemCategoryDetailRulesListObj>): String {
        val ruleBuilder = StringBuilder()
        var i = 0
        while (i < ruleIdList.size) {
            if (ruleIdList[i].id != 0) {
                ruleBuilder.append(ruleIdList[i].id)
                if (i != ruleIdList.size - 1) {
                    ruleBuilder.append(",")
                }
            }
            i++
        }
        return ruleBuilder.toString()
    }

    /**
     * 获取对应问题检查项的监测人
     *
     * @param classify
     */
    private fun getCheckConfig(classify: RulesObj?, shopId: Int) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("problemClassifyId", classify!!.id)
        params.addBodyParameter("deptId", shopId)
        OkHttpRequest.post("shopweb-check/dbviewshop/getCheckUsersByDbViewShopId", params,
            object : OnResponseCallback<String?>() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    TLog.d(TAG, result.toString())
                    val resultList = ArrayList<ProblemCheckResult.DataBean.CheckBean>()
                    try {
                        val jsonObject = JSONObject(result)
                        val jsonData = jsonObject.optString("data")
                        val jsonObject2 = JSONObject(jsonData)
                        val checkUserJson = jsonObject2.optString("checkUsers")
                        val checkBean: ProblemCheckResult.DataBean.CheckBean = JSON.parseObject(
                            checkUserJson,
                            ProblemCheckResult.DataBean.CheckBean::class.java
                        ) ?: return
                        resultList.add(checkBean)
                        EventBus.getDefault().post(resultList)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: com.alibaba.fastjson.JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onStart() {
                    super.onStart()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    TLog.d(TAG, "code --> $errorCode msg --> $msg")
                }
            })
    }

    /**
     * 获取已有的商铺id
     *
     * @return
     */
    fun getIdList(): MutableMap<Int, Int> {
        // Keys and values are both deptId, so duplicate stores collapse into one entry.
        val map: MutableMap<Int, Int> = HashMap()
        for (i in createAdapter.mList.indices) {
            map[createAdapter.mList[i].deptId] = createAdapter.mList[i].deptId
        }
        return map
    }

    fun shopPosition(shopId : String) : Int{
        for (i in createAdapter.mList.indices) {
            if(createAdapter.mList[i].deptId.toString() == shopId){
                return i
            }
        }
        return -1
    }

    /**
     * Returns the first row whose check item id equals checkId, or -1. A null checkId also matches
     * the first row that has no check item.
     */
    fun checkPosition(checkId : String?) : Int{
        for (i in createAdapter.mList.indices) {
            if(createAdapter.mList[i].checkItem?.id == checkId){
                return i
            }
        }
        return -1
    }

    /**
     * 判断是否有此商铺
     *
     * @return
     */
    fun isHasShop(shopId: Int): Boolean {
        for (i in createAdapter.mList.indices) {
            if (createAdapter.mList[i].deptId == shopId) {
                return true
            }
        }
        return false
    }

    /**
     * Each non-zero deptId is followed by a comma. Returns "" when there are none.
     */
    fun getShopIds(): String{
        val shopIds = java.lang.StringBuffer()
        createAdapter.mList.forEach {
            if(it.deptId != 0){
                shopIds.append(it.deptId).append(",")
            }
        }
        return if(!TextUtils.isEmpty(shopIds)){
            shopIds.substring(0,shopIds.length)
        }else ""
    }


    /**
     * 检查创建问题是否符合创建标准
     *
     * @return
     */
    fun checkProblem(): Boolean {
        if(ListUtils.isEmpty(createAdapter.mList)){
            ToastUtil.showToast(this, getString(R.string.please_select_relate_check))
            return false
        }
        //判断如果启用了检测项时，检测项一定要选择
        if(CruiseConfigUtils.getQuickShotItem(this)){
            createAdapter.mList.forEach {
                if (it.checkItem?.id.isNullOrEmpty()) {
                    ToastUtil.showToast(this, getString(R.string.please_select_check_item))
                    return false
                }
            }
        }
        if (shopId == -1) {
            ToastUtil.showToast(
                this,
                getString(R.string.select_store)
            )
            return false
        }
        for (i in 0 until createAdapter.mList.size) {
            if (TextUtils.isEmpty(createAdapter.mList[i].dealUserIds)) {
                ToastUtil.showToast(
                    this,
                    String.format(
                        getString(R.string.problem_not_select_deal),
                        i + 1
                    )
                )
                return false
            }
            if (mSourceType == 6 && CompanyConfigUtils.getProblemSnapshotDes(this) && TextUtils.isEmpty(createAdapter.mList[i].description)) {
                ToastUtil.showToast(this, String.format(getString(R.string.problem_not_select_description), i+1))
                return false
            }

        }
        return true
    }

    /**
     * 配置附件信息
     *
     * @param path
     */
    fun configFile(path: String) {
        val bo: HandoverBookAttachmentBo
        try {
            bo = HandoverBookAttachmentBo()
            val type = MimeUtils.getAttrType(path)
            val file = File(path)
            if (file.exists()) {
                if (!isExceLimit(file.length().toFloat())) {
                    if (!hasSelected(path)) {
                        bo.path = path
                        bo.attaType = type
                        bo.name = file.name
                        bo.type = "1"
                        bo.size = file.length()
                        bo.pid = attachmentImageResources!!.getResourceId(
                            attachmentTypes.indexOf(
                                type
                            ), 0
                        )
                        createAdapter.mList[realPosition].attachmentList?.add(bo)
                        createAdapter.notifyItemChanged(realPosition)
                    } else {
                        CommonUtils.showToast(
                            this,
                            getString(R.string.handover_file_has_selected)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            CommonUtils.showToast(
                this,
                getString(R.string.handover_file_exception)
            )
        }
    }

    /**
     * Shows its own toast and returns true when the file is over 10 * 1024 * 1024 = 10485760
     * bytes, or when the row already has 5 attachments, which rejects a sixth.
     */
    fun isExceLimit(size: Float): Boolean {
        if (size > 10 * 1024 * 1024) {
            ToastUtil.showToast(
                this,
                getString(R.string.file_exceed_limit_10_M)
            )
            return true
        }
        if (createAdapter.mList[realPosition].attachmentList != null && createAdapter.mList[realPosition].attachmentList!!.size == 5) {
            ToastUtil.showToast(
                this,
                getString(R.string.attachment_exceed_limit_5)
            )
            return true
        }
        return false
    }


    private fun hasSelected(path: String): Boolean {

        for (bo in createAdapter.mList[realPosition].attachmentList!!) {
            if (bo.path == path) {
                return true
            }
        }
        return false
    }


    fun getRealAdapterPosition(): Int {
        return realAdapterPosition
    }

    fun setRealAdapterPosition(realAdapterPosition: Int) {
        this.realAdapterPosition = realAdapterPosition
    }



    /**
     * 选择校验时间
     *
     * @param adapterPosition
     * @param lastSelect
     */
    private fun showValidateDialog(adapterPosition: Int, lastSelect: Int, timeUnit: Int) {
        realAdapterPosition = adapterPosition
        val tips: MutableList<String> = ArrayList()
        for (i in 1..lastSelect) {
            if (i == lastSelect) {
                dateIndex = i - 1
            }

            tips.add(
                when (timeUnit) {
                    1 -> getString(R.string.day_str_d, i)
                    2 -> getString(R.string.hour_str_d, i)
                    3 -> getString(R.string.n_minutes, i)
                    else -> ""
                }
            )
        }
        // The dialog is created once and reused. Its callback reads the row through
        // getRealAdapterPosition, so it always targets the row that opened it most recently.
        if (validateDialog == null) {
            validateDialog = SimpleBottomListDialog(this, object : ItemChooseCallBack {
                override fun onItemSelected(position: Int, data: String) {
                    createAdapter.mList[getRealAdapterPosition()].timeSize = position + 1
                    createAdapter.notifyItemChanged(getRealAdapterPosition())
                }
            })
        }
        validateDialog?.setData(getString(R.string.problem_validate_time), tips)
        validateDialog?.show(dateIndex)
    }

    /**
     * 获取快拍商铺信息
     */
    fun getShopInformation(id: String) {
        CruiseShopApi.getInstance().getShopInformation(CruiseShopParamsSet.getShopInformation(this,
            id), object : OnResponseCallback<CruiseShopInformationBean>() {
            override fun onSuccess(data: CruiseShopInformationBean?) {
                // openStatus 2 clears the store and shows the chooser arrow so the user has to
                // pick another store. Any other status keeps the store and shows its name.
                if (data!!.openStatus == 2) {
                    shopId = -1
                    binding.ivShop.visibility = View.VISIBLE
                } else {
                    shopName = data.depName
                    binding.tvShop.text = data.depName
                }
            }

            override fun onSuccessError(errorCode: String?, msg: String?) {
                super.onSuccessError(errorCode, msg)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 34 with RESULT_OK and data is handled. The URI is turned into a file
        // path, and a blank path shows the "file deleted" toast instead of adding the file.
        if (resultCode == RESULT_OK && requestCode == 34 && data != null) {
            try {
                val uri = data.data
                val path: String? =
                    if (uri != null) FileUtils.getPathFromUri(this, uri) else null
                if (!StringUtils.isBlank(path)) {
                    configFile(path!!)
                } else {
                    ToastUtil.showToast(
                        this,
                        getString(R.string.handover_file_has_delete)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showToast(this, getString(R.string.data_error))
            }
        }
    }

    /**
     * AI质检倒计时
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Forwards the important copy picker result to onContactResult. contactType was already set to
     * 2 by the row callback.
     */
    private class InitViews11ContactCallback(private val activity: ProblemQuickCreateActivity) :
        OnContactResultCallback {
        override fun onResult(
            type: String?,
            userList: List<User>?,
            isAtAll: Boolean,
            requestViewIndex: Int
        ) {
            activity.onContactResult(type, userList, isAtAll)
        }
    }

    private var calendar: Calendar? = null


    /********************************** 视频处理代码 */
    private var mRegionStartInMillions = System.currentTimeMillis()
    private var mRegionEndInMillions = System.currentTimeMillis()
    private val MIN_MODIFY = (1000).toLong()
    private val mProblemPattern = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var pushStartTime: String? = null
    private var pushEndTime: String? = null

    /**
     * Sets up the timebar around pushStartTime. With a base of 10:00:00 the bar spans 10:00:00 to
     * 10:03:00, the centre is 10:01:30, and the region is centre - 15 s to centre + 5 s, so
     * 10:01:15 to 10:01:35. The else branch builds the same layout around the current time.
     */
    private fun initTimeView() {
        this.binding.layoutVideoTimeView.checkVideo(true)
        var centerTimeInMillis: Long
        var bar_from: Long = 0
        var bar_to: Long = 0
        var bar_current: Long = 0
        try {
            if (!TextUtils.isEmpty(pushStartTime)) {
                val baseTimeInMillis = DateUtils.getMillis(mProblemPattern.parse(pushStartTime)!!)
                centerTimeInMillis = baseTimeInMillis + 90 * 1000
                /*时间轴可拖动的范围*/
                bar_from = baseTimeInMillis
                bar_to = baseTimeInMillis + 180 * 1000
                /*拖动所在位置*/
                bar_current = baseTimeInMillis
            } else {
                calendar = Calendar.getInstance()
                calendar!!.add(Calendar.SECOND, -1 * 90)
                bar_from = calendar!!.timeInMillis
                calendar = Calendar.getInstance()
                calendar!!.add(Calendar.SECOND, 90)
                bar_to = calendar!!.timeInMillis
                calendar = Calendar.getInstance()
                centerTimeInMillis = calendar!!.timeInMillis
                bar_current = bar_from
            }
            /*视频播放位置*/
            mRegionStartInMillions = centerTimeInMillis - 15 * 1000
            mRegionEndInMillions = centerTimeInMillis + 5 * 1000
            val recordDataExistTimeList: MutableList<RecordDataExistTimeSegment> = java.util.ArrayList()
            recordDataExistTimeList.add(
                RecordDataExistTimeSegment(
                    mRegionStartInMillions,
                    mRegionEndInMillions
                )
            )
            binding.layoutVideoTimeView.initTimebarLengthAndPosition(bar_from, bar_to, bar_current)
            binding.layoutVideoTimeView.setRecordDataExistTimeClipsList(recordDataExistTimeList)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        binding.layoutVideoTimeView.setOnBarMoveListener(object : FixedTimebarView.OnBarMoveListener {
            override fun onBarMove(
                screenLeftTime: Long,
                screenRightTime: Long,
                currentTime: Long
            ) {
                pushStartTime = mZeroTimeFormat.format(Date(screenLeftTime))
                pushEndTime = mZeroTimeFormat.format(Date(screenRightTime))
                // A move whose two edges both stay within 1 s of the current region is ignored.
                // The existing note says this prevents a loop of repeated calls.
                if (abs(screenLeftTime - mRegionStartInMillions) < MIN_MODIFY) { //防止循环调用
                    if (abs(screenRightTime - mRegionEndInMillions) < MIN_MODIFY) {
                        return
                    }
                }
                // Locks the bar and stops playback before replaying the new window. onPlaySuccess
                // unlocks it again.
                binding.layoutVideoTimeView.closeMove() //锁定时间轴
                mViewPagerAdapter!!.stopPlay(false)
                mRegionStartInMillions = screenLeftTime
                mRegionEndInMillions = screenRightTime
                playVideoPlayback(pushStartTime, pushEndTime)
            }

            override fun OnBarMoveFinish(
                screenLeftTime: Long,
                screenRightTime: Long,
                currentTime: Long
            ) {
                if (mViewPagerAdapter != null) {
                    Log.i("okhttp", "OnBarMoveFinish#repeat again~")
                    binding.layoutVideoTimeView.closeMove() //锁定时间轴
                    mViewPagerAdapter!!.stopPlay(false)
                    mRegionStartInMillions = screenLeftTime
                    mRegionEndInMillions = screenRightTime
                    playVideoPlayback(pushStartTime, pushEndTime)
                }
            }
        })
    }

    /**
     * 获取图片对应的信息
     */
    private fun getPictureInfo() {
        // Fetches the picture's department and takes its name, when non-empty, and its id as the
        // store. An error response shows the server message, and a network failure is only logged.
        if (mImageId <= 0) return
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("curPicId", mImageId)
        OkHttpRequest.get(
            "teldatro-organize/deparentAndOther/getPictureInfoDo",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    val jsonObject = JSONObject(result)
                    val isError = jsonObject.optBoolean("isError")
                    if (!isError) {
                        val jsonData = jsonObject.optString("data")
                        val pictureInfo = GsonUtils.fromJson<PictureInfo>(
                            jsonData,
                            object : TypeToken<PictureInfo>() {}.type
                        )
                        if (pictureInfo != null) {
                            if (pictureInfo.departmentDo != null) {
                                if (!TextUtils.isEmpty(pictureInfo.departmentDo.name)) {
                                    shopName = pictureInfo.departmentDo.name
                                }
                                shopId = pictureInfo.departmentDo.id
                            }
                        }
                    } else {
                        val message = jsonObject.optString("message")
                        CommonUtils.showToast(
                            this@ProblemQuickCreateActivity,
                            message
                        )
                    }
                }

                override fun onStart() {}
                override fun onFailure(failureCode: Int, msg: String?) {
                    TLog.d(TAG, "fail ---> $msg")
                }
            })
    }

    /**
     * Defaults pushStartTime to now minus 90 s, sets the end to start plus 180 s, and sets the
     * region to start + 75 s to start + 95 s. Starting from 10:00:00 this gives an end of 10:03:00
     * and a region of 10:01:15 to 10:01:35, the same window initTimeView builds.
     */
    private fun initPushEndTime() {
        try {
            if (TextUtils.isEmpty(pushStartTime)) {
                calendar = Calendar.getInstance()
                calendar!!.add(Calendar.SECOND, -1 * 90)
                pushStartTime =
                    DateUtils.formatDateByFormat(calendar!!.time, "yyyy-MM-dd HH:mm:ss")
            }
            val baseTimeInMillis = DateUtils.getMillis(mProblemPattern.parse(pushStartTime)!!)
            pushEndTime = DateUtils.formatDateByFormat(
                Date(baseTimeInMillis + 180 * 1000),
                "yyyy-MM-dd HH:mm:ss"
            )
            Log.i("poe", "pushStartTime" + pushStartTime + " pushEndTime : " + pushEndTime)
            mRegionStartInMillions = baseTimeInMillis + 75 * 1000
            mRegionEndInMillions = baseTimeInMillis + 95 * 1000
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    //萤石
    private var ezopen_app_key = ""
    private var ezopen_app_token = ""
    /**
     * 2 is set only by onPlaySuccess. 5 is set on play failure, stop and destroy. onPageSelected
     * restarts playback whenever the value is not 2.
     */
    private var mVideoPlayStatus = 1
    private fun initYSOpenSDK(ysAppKey: String?, token: String?) {
        KLog.i(TAG, "initYSOpenSDK($ysAppKey: String?, $token:String?)")
        if (ysAppKey == null) {
            return
        }
        thread {
            if (ysAppKey != ezopen_app_key) {
                KLog.i(TAG, "initEzOpenSDK(appKey)~$ysAppKey")
                ezopen_app_key = ysAppKey
                EZOpenSDK.initLib(application, ezopen_app_key)
            }
            if (token != ezopen_app_token) {
                KLog.i(TAG, "initEzOpenSDK(token)~$token")
                ezopen_app_token = token.toString()
                EZOpenSDK.getInstance().setAccessToken(ezopen_app_token)
            }
        }
    }

    /**
     * Requests a recorded playback session for the device and window, with playRate 2^0 = 1 and
     * multiPlay 0, and disables the timebar until the answer arrives. mDeviceData must be set. On
     * success any previous session is stored for an end report, the new session id is kept, and
     * its livingUrl is played from starttime. Every other outcome ends in a toast.
     */
    fun playVideoPlayback(starttime: String?, endtime: String?) {
        binding.layoutVideoTimeView.isEnabled = false
        val params = OkHttpRequestParams(this)
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["deviceId"] = mDeviceData!!.id
        jsonObject["startTime"] = starttime
        jsonObject["endTime"] = endtime
        jsonObject["playRate"] = Math.pow(2.0, 0.0).toInt()
        jsonObject["multiPlay"] = 0
        params.applicationJson(jsonObject)
        ToastUtil.showToast(this, R.string.get_video_info_loading)
        val apiManager = OkHttpApiManager.Builder()
            .setUrl("teldatro-device/video/startPlayRecReq")
            .setParams(params)
            .setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    KLog.i(TAG, " onSuccess:$s")
                    binding.layoutVideoTimeView?.isEnabled = true
                    if (isVideoQuickType) {
                        binding.layoutVideoTimeView.visibility = View.VISIBLE
                    }
                    if (s != null) {
                        try {
                            KLog.i(TAG, "onSuccess: $s")
                            val jsonObject = JSONObject(s)
                            // An error response shows the converted error message and returns,
                            // which skips the generic failure toast at the end.
                            if(jsonObject.optBoolean("isError")){
                                val errorMessage = jsonObject.optString("message")
                                val nowErrorMessage = VideoViewUtils.convertErrorCode(errorMessage,this@ProblemQuickCreateActivity)
                                CommonUtils.showToast(this@ProblemQuickCreateActivity,nowErrorMessage)
                                return
                            }else{
                                val data = jsonObject.optJSONObject("data")
                                if (data != null) {
                                    KLog.i(TAG, "first data is not null: $data")
                                    // 存储上一个video 信息做请求
                                    if (oldSessionId != null && oldSessionId!!.isNotBlank()) {
                                        val timeMillis = System.currentTimeMillis()
                                        AutoThreadSubmitPlayerEnd.store(timeMillis, oldSessionId ?: "")
                                    }
                                    val videoRecordModel = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), VideoRecordModel::class.java)
                                    oldSessionId = videoRecordModel?.sessionId
                                    mViewPagerAdapter!!.stopPlay(false)
                                    mDeviceData!!.url = videoRecordModel!!.livingUrl
                                    mViewPagerAdapter!!.startPlay(
                                        mDeviceData!!.url,
                                        1,
                                        videoRecordModel.isH265,
                                        mOnVideoViewPlayListener,
                                        starttime
                                    )
                                    return
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    ToastUtil.showToast(this@ProblemQuickCreateActivity, R.string.message_getvideo_fail)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    KLog.i(TAG, "onFailure:$msg")
                    binding.layoutVideoTimeView?.isEnabled = true
                    ToastUtil.showToast(this@ProblemQuickCreateActivity, R.string.message_novideo_message)
                }
            }).build()
        apiManager.start()
    }

    /**
     * Session of the playback currently shown. It is stored through AutoThreadSubmitPlayerEnd when
     * replaced and again in onDestroy.
     */
    private var oldSessionId: String? = null

    private val mOnVideoViewPlayListener: OnVideoViewPlayCallback = object : OnVideoViewPlayCallback {
        override fun OnInitEzOpenSDK(ysAppKey: String?, token: String?) {
            initYSOpenSDK(ysAppKey, token)
        }

        override fun onPlaySuccess() {
            KLog.i(TAG, "onPlaySuccess()")
            mVideoPlayStatus = 2
            // Moves the bar to the region start and unlocks it, which ends the lock set by the bar
            // listener.
            binding.layoutVideoTimeView.updateCurrentTime(mRegionStartInMillions)
            binding.layoutVideoTimeView.openMove()
        }

        override fun onPlayFail(errorCode: Int, msg: String?) {
            KLog.i(TAG, "onPlayFail()# $errorCode $ $msg")
            mVideoPlayStatus = 5
            binding.layoutVideoTimeView.closeMove()
        }

        override fun onPlayFinish() {
            KLog.i(TAG, "onPlayFinish()")
        }

        override fun onInfo(what: Int, extra: Int) {
            KLog.i(TAG, "onInfo()# $what")
        }
    }

    override fun dealClickAction(v: View?) {

    }

    /**
     * Shows one page per photoPathList entry. getItemPosition returns POSITION_NONE so
     * notifyDataSetChanged rebuilds every page after an entry is replaced or removed. mVideoView
     * is the video view of the most recently built video page, and the start and stop helpers act
     * on it.
     */
    private inner class MyViewPagerAdapter : PagerAdapter() {
        //视频形态
        private var mVideoView: VideoPlayView? = null

        override fun getCount(): Int {
            return photoPathList.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = View.inflate(this@ProblemQuickCreateActivity, R.layout.item_vp_problem_edit, null)
            val ivPhoto = view.findViewById<ImageView>(R.id.iv_problem_pic)
            val videoPlayView = view.findViewById<VideoPlayView>(R.id.video_play_view)
            val tvPlayTime = view.findViewById<TextView>(R.id.tv_problem_time)

            /*视频用videoView,图片用imageView*/
            val idx = position % photoPathList.size
            val bean = photoPathList[idx]
            if (bean.attachType == 1) {
                mVideoView = videoPlayView
                ivPhoto.visibility = View.GONE
                videoPlayView.visibility = View.VISIBLE
                /*有可能是快拍的视频*/
                if (!isVideoQuickType) {
                    if (!TextUtils.isEmpty(bean.url)) {
                        startPlay(
                            bean.url,
                            1,
                            false,
                            mOnVideoViewPlayListener,
                            null
                        )
                    } else {
                        startPlayLocal(
                            bean.path,
                            1,
                            mOnVideoViewPlayListener
                        )
                    }
                }
            } else {
                ivPhoto.visibility = View.VISIBLE
                videoPlayView.visibility = View.GONE
            }
            val imgPath = photoPathList[idx].path
            KLog.i(TAG, "imgPath:$imgPath")
            // Remote paths get a placeholder while loading. A local ".mp4" path shows a frame from
            // WorkCircleUtils.getVideoThumb instead of the file itself.
            if (!TextUtils.isEmpty(imgPath) && (imgPath.startsWith("http") || imgPath.startsWith("https"))) {
                ivPhoto.scaleType = ImageView.ScaleType.FIT_XY
                ivPhoto.setImageResource(R.drawable.nopicture)
                ImageLoader.load(this@ProblemQuickCreateActivity, imgPath, ivPhoto)
            } else {
                imgPath?.apply {
                    if (this.contains(".mp4")) {
                        val videoThumb = WorkCircleUtils.getVideoThumb(this)
                        ImageLoader.load(this@ProblemQuickCreateActivity, videoThumb, ivPhoto)
                    } else {
                        ImageLoader.load(this@ProblemQuickCreateActivity, imgPath, ivPhoto)
                    }
                }

            }
            ivPhoto.setOnClickListener {
                // Images open the modify screen with their position, and other entries open the
                // plain viewer with type 99.
                if (photoPathList[idx].attachType == 0) {
                    val bundle = Bundle()
                    bundle.putBoolean("INTENT_ENABLE_DELETE", false)
                    bundle.putString("INTENT_IMAGE_URL", photoPathList[position].path)
                    bundle.putInt("INTENT_IMAGE_POS", position)
                    OvoRouter.build("/libproblem/ProblemPicModifyActivity")
                        .with(bundle)
                        .navigation()
                } else {
                    val viewPicList: MutableList<PicBo> = mutableListOf(
                        PicBo(
                            photoPathList[idx].path,
                            99
                        )
                    )
                    IntentUtils.goToViewImage(
                        this@ProblemQuickCreateActivity, null,
                        viewPicList, false, 0, intArrayOf()
                    )
                }
            }

            // The duration label is shown only for attachType values other than 0 and 1.
            if (photoPathList[idx].attachType == 0) {
                tvPlayTime.visibility = View.GONE
            } else if (photoPathList[idx].attachType == 1) {
                tvPlayTime.visibility = View.GONE
            } else {
                tvPlayTime.visibility = View.VISIBLE
                tvPlayTime.text = formatTime(photoPathList[idx].videoTime)
            }
            container.addView(view)
            return view
        }

        /**
         * Minutes are not zero-padded. 65 gives "1:05", 600 gives "10:00", and 0 is the special
         * case "00:00".
         */
        private fun formatTime(timeInSeconds: Long): String {
            if (timeInSeconds == 0L) return "00:00"
            val minutes = timeInSeconds / 60
            val remainingSeconds = timeInSeconds % 60
            return "${minutes}:${if (remainingSeconds >= 10) remainingSeconds else "0$remainingSeconds"}"
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getItemPosition(obj: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        /**
         * 本地播放
         *
         * @param url
         */
        fun startPlayLocal(
            url: String?,
            playType: Int,
            videoViewPlayCallback: OnVideoViewPlayCallback?
        ) {
            if (mVideoView == null) return
            mVideoView!!.startPlay2(playType, url, 0, 0, null)
        }

        fun startPlay(
            url: String?,
            playType: Int,
            isH265: Boolean,
            videoViewPlayCallback: OnVideoViewPlayCallback?,
            startTime: String?,
            endTime: String?
        ) {
            if (mVideoView == null || mDeviceData == null) return
            mVideoView!!.startPlay(
                applicationContext,
                playType,
                url,
                mDeviceData!!.thirdpartType,
                mDeviceId,
                mDeviceData!!.isSlave,
                isH265,
                startTime,
                endTime
            )
            mVideoView!!.setVideoViewCallback(videoViewPlayCallback)
        }

        fun startPlay(
            url: String?,
            playType: Int,
            isH265: Boolean,
            videoViewPlayCallback: OnVideoViewPlayCallback?,
            startTime: String?
        ) {
            if (mVideoView == null || mDeviceData == null) return
            mVideoView!!.startPlay(
                applicationContext,
                playType,
                url,
                mDeviceData!!.thirdpartType,
                mDeviceId,
                mDeviceData!!.isSlave,
                isH265,
                startTime
            )
            mVideoView!!.setVideoViewCallback(videoViewPlayCallback)
        }

        fun destroy() {
            if (mVideoView != null) {
                mVideoView!!.onDestroy()
                mVideoView = null
                mVideoPlayStatus = 5
            }
        }

        fun stopPlay(isPause: Boolean) {
            if (mDeviceData == null) return
            if (mVideoView != null) {
                mVideoView!!.stopPlay(1)
            }
            mVideoPlayStatus = 5
        }
    }

    /*video*/
    override fun onDestroy() {
        super.onDestroy()
        attachmentImageResources?.recycle()
        attachmentImageResources = null
        mViewPagerAdapter?.destroy()
        if (oldSessionId != null && oldSessionId!!.isNotBlank()) {
            val timeMillis = System.currentTimeMillis()
            AutoThreadSubmitPlayerEnd.store(timeMillis, oldSessionId ?: "")
        }
    }

    /**
     * Operation 1 replaces the entry at the given position with a new image entry. Operation 2
     * removes the entry, and when the list becomes empty the pager is hidden and the add-picture
     * view is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(dvcPicChanged: DvcPicChanged?) {
        dvcPicChanged?:return
        if (dvcPicChanged.operation == 1){
            if (!TextUtils.isEmpty(dvcPicChanged.imagePath)) {
                photoPathList.removeAt(dvcPicChanged.position)
                photoPathList.add(
                    dvcPicChanged.position, ProblemPicVideoBean(
                        "",
                        "",
                        0,
                        0,
                        0,
                        dvcPicChanged.imagePath,
                        if (mDeviceId == null) 0 else mDeviceId!!.toInt()
                    )
                )
                mViewPagerAdapter!!.notifyDataSetChanged()
            }
        }else if (dvcPicChanged.operation == 2){
            photoPathList.removeAt(dvcPicChanged.position)
            if(ListUtils.isEmpty(photoPathList)){
                binding.problemAddPic.visibility = View.VISIBLE
                binding.problemViewPager.visibility = View.GONE
            }else{
                mViewPagerAdapter!!.notifyDataSetChanged()
            }
        }

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * Updates the indicator, so page 1 of 3 shows "2 / 3", and enables only the dot at the
     * selected page. In video mode page 1 checks rbVideo and starts playback of the current region
     * unless it is already playing (status 2). Any other page checks rbPhoto and hides the
     * timebar.
     */
    override fun onPageSelected(position: Int) {
        binding.tvMutPicDot.text = "${position + 1} / ${photoPathList.size}"
        val childCount = binding.problemDotGroup.childCount
        var i = 0
        while (i < childCount) { //循环改变点的状态
            if (i == position) {
                binding.problemDotGroup.getChildAt(i).isEnabled = true
            } else {
                binding.problemDotGroup.getChildAt(i).isEnabled = false
            }
            i++
        }
        TLog.d(TAG, "previousPosition$position")
        previousPosition = position
        if (isVideoQuickType) {
            if (position == 1) {
                if (!binding.rbVideo.isChecked) {
                    binding.rbVideo.isChecked = true
                }
                if (mVideoPlayStatus != 2) {
                    pushStartTime = mZeroTimeFormat.format(Date(mRegionStartInMillions))
                    pushEndTime = mZeroTimeFormat.format(Date(mRegionEndInMillions))
                    playVideoPlayback(pushStartTime, pushEndTime)
                } else {
                    binding.layoutVideoTimeView.visibility = View.VISIBLE
                }
            } else {
                if (!binding.rbPhoto.isChecked) {
                    binding.rbPhoto.isChecked = true
                }
                binding.layoutVideoTimeView.visibility = View.GONE
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }


    /**
     * Resets the pairing state before sending both requests, so results left over from an earlier
     * pair cannot count toward this one.
     */
    private fun startQuickPhraseRequests(checkId: String) {
        quickRequestsPending = true
        quickRequestsSuccessCount = 0
        pendingQuickPhraseList = null
        pendingQuickCategoryList = null
        presenter.getQuickPhrases(checkId, "CREATE")
        presenter.getQuickPhrasesCategory(checkId)
    }

    /**
     * The dialog is created once. Its callback reads realPosition when it fires, so phrases go to
     * the row that opened it most recently. The selected phrases are joined with newlines and
     * appended to the description after a newline.
     */
    private fun showQuickDialog(
        quickPhraseList: MutableList<QuickPhrase>?,
        quickPhraseCategoryList: MutableList<ChildQuickCategory>?
    ) {
        if (quickPopWindow == null) {
            this@ProblemQuickCreateActivity.let { activity ->
                quickPopWindow = QuickPhraseBottomDialog(this) { quickPhrases ->
                    if (quickPhrases.isEmpty()) {
                        quickPopWindow?.dismiss()
                        return@QuickPhraseBottomDialog
                    } else {
                        val content = quickPhrases.joinToString("\n") { it.quickPhrases ?: "" }
                        var finalContent = (createAdapter.mList[activity.realPosition].description ?: "")
                            .plus(if (createAdapter.mList[activity.realPosition].description.isNullOrEmpty()) "" else "\n")
                            .plus(content)
                        // Caps the text below 500 characters. A 480-character description plus 40
                        // characters of phrases would be 521, so the description is kept with only
                        // the first 500 - 480 - 1 = 19 phrase characters, and the newline is
                        // dropped. A description of 499 characters or more gets nothing appended.
                        if (finalContent.length > 500) {
                            finalContent =
                                (createAdapter.mList[activity.realPosition].description ?: "").plus(
                                    content.substring(
                                        0,
                                        (500 - (createAdapter.mList[activity.realPosition].description?.length
                                            ?: 0) - 1).coerceAtLeast(0)
                                    )
                                )
                        }
                        createAdapter.mList[activity.realPosition].description = finalContent
                        createAdapter.notifyItemChanged(activity.realPosition)
                        quickPopWindow?.dismiss()
                    }
                }
            }
        }
        quickPopWindow?.setData(quickPhraseList, quickPhraseCategoryList)
        quickPopWindow?.show()
    }

}
