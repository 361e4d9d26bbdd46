/*
 * Shows one AI audit record. It reads the record id, viewed flag, creation time and an optional
 * list position from the launching bundle, asks the presenter for the record's details, and
 * renders the returned ProblemAuditDetailsBean as labels, an annotated snapshot and a list of test
 * results. The detail callback copies record-level fields onto each TestResultBean and sets a type
 * value chosen by detection type, model code and judgment type, then hands the list to
 * AuditContentDetailsAdapter. Bottom dialogs and a popup menu turn user actions into presenter
 * calls, and swipe messages relaunch this same screen for the neighbouring entry of the passed
 * list.
 */
package com.teldatro.lib_problem_audit.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.Display
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.dallalix.lib_video.listener.PortraitNoForbidTouchListener
import com.teldatro.common.Constants
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.adapter.AuditContentDetailsAdapter
import com.teldatro.lib_problem_audit.databinding.ActivityProblemAuditDetailsBinding
import com.teldatro.lib_problem_audit.event.RefreshAuditListEvent
import com.teldatro.lib_problem_audit.iview.IProblemAuditDetailsView
import com.teldatro.lib_problem_audit.presenter.ProblemAuditDetailsPresenter
import com.teldatro.lib_problem_audit.widget.BottomAiErroneousDialog
import com.teldatro.lib_problem_audit.widget.BottomRemindDialog
import com.teldatro.lib_problem_audit.widget.BottomSceneDialog
import com.teldatro.lib_problem_audit.widget.BottomSendDescribeDialog
import com.teldatro.lib_problem_audit.widget.BottomStanderPicDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.problem.ImgSizeBean
import com.teldatro.model.problem.ResultsBean
import com.teldatro.model.problemaudit.ApplicationTypeBean
import com.teldatro.model.problemaudit.AuditBean
import com.teldatro.model.problemaudit.AuditRemindUserBean
import com.teldatro.model.problemaudit.ProblemAuditDetailsBean
import com.teldatro.model.problemaudit.TestResultBean
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL

/**
 * Implements IProblemAuditDetailsView so presenter results land in the callbacks below, and
 * CommonPopupWindow.ViewInterface so the "more" popup can be configured in getChildView.
 */
class ProblemAuditDetailActivity :
    BaseMvpBindingActivity<IProblemAuditDetailsView, ProblemAuditDetailsPresenter, ActivityProblemAuditDetailsBinding>(),
    IProblemAuditDetailsView, CommonPopupWindow.ViewInterface {
    /**
     * Record id taken from the bundle key "id"; every presenter request on this screen is keyed by
     * it together with createTime.
     */
    private var auditId = 0
    var createTime: String? = ""
    /**
     * Viewed flag from the bundle key "type"; 0 makes getAuditDetail post a list refresh, because
     * opening the record changes its state in the list.
     */
    private var isView = 0
    /**
     * Used only for its width, which sets the snapshot's displayed height once the real image size
     * is known.
     */
    private var display: Display? = null
    private lateinit var adapter: AuditContentDetailsAdapter
    private lateinit var bottomDialog: BottomAiErroneousDialog
    /**
     * Snapshot file path. It stays empty until the image is first tapped; later taps reuse the
     * written file instead of capturing again.
     */
    private var path: String = ""
    /**
     * Directory for snapshots, set from Constants.Path.CRUISE_AI in initViews and emptied in
     * onDestroy.
     */
    private var fileDir: String = ""
    private var popupWindow: CommonPopupWindow? = null
    /**
     * Detection boxes parsed from the "results" array of data.baiduResult and drawn over the
     * snapshot.
     */
    private var resultsBeans: List<ResultsBean> = ArrayList()
    private var testResultBeanList: List<TestResultBean>? = ArrayList()
    private var problemAppealItemList = mutableListOf<ApplicationTypeBean>()
    private var problemAppealTypeList = mutableListOf<ApplicationTypeBean>()
    private var problemAppealReasonList = mutableListOf<ApplicationTypeBean>()
    /**
     * Copied from the loaded detail. Value 2 selects the warning-config style of result row, 3
     * selects the duration style in the generic store branch, and anything else selects the
     * test-standard style.
     */
    private var judgmentType = 1

    lateinit var  bottomDescribeDialog: BottomSendDescribeDialog
    var imgSizeBean = ImgSizeBean()
    lateinit var confimDialog: BottomSceneDialog
    lateinit var bottomRemindDialog: BottomRemindDialog
    lateinit var mPortraitTouchListener: PortraitNoForbidTouchListener
    var mDeviceId = 0
    var depId = 0
    var deptName: String? = ""
    var videoStartTime: String? = ""
    var videoEndTime: String? = ""
    /**
     * Index of this record in auditList. It stays -1 when the screen was opened without a
     * position, and in that case addEvents attaches no swipe listener.
     */
    var currentPosition = -1
    var mExamineMenu: MenuItem? = null
    /**
     * Neighbouring records passed in through the bundle key "list"; goNextPage reads ids and times
     * from it and passes the whole list on unchanged.
     */
    var auditList = mutableListOf<AuditBean>()
    /**
     * Standard picture URL from data.shotUrl; when it is empty, the "more" button and the popup's
     * standard-picture entry are hidden.
     */
    var standerPicUrl: String? = ""
    /**
     * Created lazily on first use in showStanderPicDialog and reused afterwards.
     */
    var bottomStanderPicDialog: BottomStanderPicDialog? = null

    /**
     * Rows handed to the adapter. Only getAuditDetail appends to it, and each appended bean has
     * already been filled with record-level fields.
     */
    private var newTestResultBeanList: MutableList<TestResultBean> = ArrayList()

    /**
     * Receives messages from mHandler, which addEvents passes to PortraitNoForbidTouchListener.
     * The bounds checks keep currentPosition inside auditList; for example, with 5 entries and
     * position 4, a "next" message only shows a toast.
     */
    override fun handleMessage(message: Message): Boolean {
        super.handleMessage(message)
        when (message.what) {
            // swipe: open the next record
            33333 -> if (currentPosition != auditList.size - 1) {
                // The position is advanced before goNextPage, because goNextPage reads
                // auditList[currentPosition] to build the new screen's bundle.
                currentPosition++
                goNextPage(false)
            } else {
                ToastUtil.showToast(
                    this@ProblemAuditDetailActivity,
                    getString(R.string.already_last_one)
                )
            }
            // swipe: open the previous record
            44444 -> if (currentPosition != 0) {
                // Same rule in the other direction: from position 0 no earlier entry exists, so
                // the toast below is shown instead.
                currentPosition--
                goNextPage(true)
            } else {
                ToastUtil.showToast(
                    this@ProblemAuditDetailActivity,
                    getString(R.string.already_first_one)
                )
            }
        }
        // Every message is reported as handled, including codes this screen does not act on.
        return true
    }

    /**
     * Wires the click targets to dialogs created in initViews, so initViews must run first for the
     * lateinit dialogs to exist when a click arrives.
     */
    override fun addEvents() {
        // The listener is always created, but it is attached to the scroll view only when a list
        // position was supplied.
        mPortraitTouchListener = PortraitNoForbidTouchListener(this, mHandler)
        if (currentPosition != -1) {
            binding.scroll.setOnTouchListener(mPortraitTouchListener)
        }
        binding.tagImageView.setOnClickListener(View.OnClickListener {
            // On the first tap, the view's current drawing (the image with its overlays) is
            // captured to a timestamp-named PNG under fileDir, and the directory is created if it
            // is missing. Later taps skip this because path is no longer empty.
            if (TextUtils.isEmpty(path)) {
                binding.tagImageView.isDrawingCacheEnabled = true
                val bmp = Bitmap.createBitmap(binding.tagImageView.drawingCache)
                binding.tagImageView.isDrawingCacheEnabled = false
                val outputStream = ByteArrayOutputStream()
                bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                val filename = System.currentTimeMillis().toString() + ".png"
                path = fileDir + filename
                if (!File(fileDir).exists()) {
                    File(fileDir).mkdirs()
                }
                BitmapUtils.writeImage2SD(bmp, path)
            }
            // Opens the viewer on the saved snapshot file rather than the remote URL, so the drawn
            // boxes are included.
            IntentUtils.goToViewImage(this@ProblemAuditDetailActivity, null, path, false)
        })

        binding.tvAppear.setOnClickListener { bottomDialog.showDialog() }

        binding.btnSendProblem.setOnClickListener { bottomDescribeDialog.show() }
        binding.tvMore.setOnClickListener {
            showPopupWindow()
        }

        binding.btSceneNotApplicable.setOnClickListener { confimDialog.showDialog() }
    }

    /**
     * Order matters here. addAppealList fills the type and reason lists before
     * BottomAiErroneousDialog receives them, fileDir is set before any tap can write a snapshot,
     * and the detail request is issued last, once the adapter exists.
     */
    override fun initViews() {
        setTitle(getString(R.string.app_name))

        display = windowManager.defaultDisplay

        // A shared constant path, so every instance of this screen writes to and clears the same
        // directory.
        fileDir = Constants.Path.CRUISE_AI

        addAppealList()

        // The cancel and confim methods are passed in as the dialog's callbacks; the appeal item
        // list is added later through setItemList once the detail is loaded.
        bottomDialog = BottomAiErroneousDialog(this, problemAppealTypeList, problemAppealReasonList, this::cancel, this::confim)

        // misDetectType receives the text entered in this dialog and sends the problem through
        // presenter.audit.
        bottomDescribeDialog = BottomSendDescribeDialog(this, this::misDetectType)

        confimDialog = BottomSceneDialog(this,
            object : BottomSceneDialog.OnDialogClickListener {
                // The type chosen in the dialog is forwarded unchanged, together with this
                // record's id and creation time.
                override fun onConfirmClick(type: Int) {
                    confimDialog.dismissDialog()
                    presenter.getSceneNotApplicable(
                        this@ProblemAuditDetailActivity,
                        this@ProblemAuditDetailActivity,
                        auditId,
                        type,
                        createTime
                    )
                }
            })

        bottomRemindDialog = BottomRemindDialog(this)

        adapter = AuditContentDetailsAdapter(this)

        // the list sits inside the scroll view, so it does not scroll on its own
        binding.contentRecycle.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        binding.contentRecycle.setAdapter(adapter)

        // Starts the detail load with the id and time taken from the bundle.
        presenter.getAuditDetail(this, auditId, createTime)
    }

    override fun createPresenter(): ProblemAuditDetailsPresenter {
        return ProblemAuditDetailsPresenter()
    }

    /**
     * The keys read here are the same ones goNextPage writes, so swiping between records rebuilds
     * the screen the same way it was first opened.
     */
    override fun getIntentData(bundle: Bundle) {
        auditId = bundle.getInt("id")
        isView = bundle.getInt("type")
        createTime = bundle.getString("title")
        // Defaults to -1 when the key is absent, which turns off swipe navigation.
        currentPosition = bundle.getInt("extra_id", -1)
        val serializable = bundle.getSerializable("list")
        if (serializable != null) {
            // Unchecked cast: the serializable under "list" is assumed to be a mutable list of
            // AuditBean, as goNextPage puts it.
            auditList = serializable as MutableList<AuditBean>
        }
    }

    /**
     * Shows the loading state; getAuditDetail switches the view to its content state.
     */
    override fun getAuditDetailStart() {
        binding.rlStateView.showLoading()
    }

    /**
     * Renders the loaded record. The steps below fill the header, build the result rows, choose
     * which action area is visible from isProblemSend and the user's privileges, and finally load
     * the image and fit its height. Later steps can hide views that earlier steps made visible, so
     * the order of the blocks matters.
     */
    override fun getAuditDetail(data: ProblemAuditDetailsBean) {

        if (isView == 0) {
            var event = RefreshAuditListEvent()
            EventBus.getDefault().post(event)
        }

        // Result status "6" shows the scene banner, and later in this method it also hides the
        // appeal card and the send area. isDetectSceneTheDay values "0" and "2" share the same
        // text.
        if (TextUtils.equals("6",data.resultStatus)){
            binding.btvScene.visibility = View.VISIBLE
            when(data.isDetectSceneTheDay){
                "0"-> binding.btvScene.text = getString(R.string.area_not_applicable)
                "1" ->  binding.btvScene.text = getString(R.string.scene_not_applicable_not_detecte_today)
                "2" -> binding.btvScene.text = getString(R.string.area_not_applicable)
                else ->  binding.btvScene.text = getString(R.string.scene_not_applicable)
            }
        }

        binding.rlStateView.showContent()

        setTitle(data.deptName)

        testResultBeanList = data.testResult

        judgmentType = data.judgmentType

        mDeviceId = data.deviceId

        depId = data.depId

        deptName = data.deptName

        videoStartTime = data.videoStartTime

        videoEndTime = data.videoEndTime

        standerPicUrl = data.shotUrl

        // The "more" popup offers playback, which needs both video times, and the standard
        // picture, which needs a URL. The button is hidden only when neither entry could be shown,
        // the same checks getChildView uses for each entry.
        if((TextUtils.isEmpty(videoStartTime) || TextUtils.isEmpty(videoEndTime)) && TextUtils.isEmpty(standerPicUrl)){
            binding.tvMore.visibility = View.GONE
        }

        if (TextUtils.isEmpty(data.auditTime)) {
            binding.tvOperationTimeName.visibility = View.GONE
            binding.tvOperationTime.visibility = View.GONE
        } else {
            binding.tvOperationTime.text = data.auditTime
        }

        if (TextUtils.isEmpty(data.operatorName)) {
            binding.tvOperationName.visibility = View.GONE
            binding.tvOperation.visibility = View.GONE
        } else {
            binding.tvOperation.text = data.operatorName
        }

        // Each branch copies record-level fields onto every TestResultBean and sets its type to a
        // literal, to data.type, or to one of the adapter's TYPE_ constants. Branches guarded by
        // ListUtils.isEmpty skip null or empty lists; the ?.forEach branches skip only null.
        when (data.type) {
            2, 8 -> {
                binding.detectionType.text = getString(R.string.store_manage_detection)

                // For these two model codes, judgmentType 2 gives type 2 with warning config, and
                // any other value gives type 3 with the test standard.
                if (TextUtils.equals(data.modelCode, "000000001100000000000") || TextUtils.equals(
                        data.modelCode,
                        "000000001300000000000"
                    )
                ) {
                    if (!ListUtils.isEmpty(testResultBeanList)) {
                        if (judgmentType == 2) {
                            testResultBeanList!!.forEach {
                                it.warningConf = data.warningConf
                                it.type = 2
                                it.dataSource = data.dataSource
                                it.labels = data.labels
                                newTestResultBeanList.add(it)
                            }
                        } else {
                            testResultBeanList!!.forEach {
                                it.testStandard = data.testStandard
                                it.type = 3
                                it.dataSource = data.dataSource
                                it.dbviewshopName = data.dbviewshopName
                                it.labels = data.labels
                                newTestResultBeanList.add(it)
                            }
                        }
                    }
                } else if (TextUtils.equals(data.modelCode, "000000001600000000000")) {
                    if (!ListUtils.isEmpty(testResultBeanList)) {
                        if (judgmentType == 2) {
                            testResultBeanList!!.forEach {
                                it.testStandard = data.testStandard
                                it.warningConf = data.warningConf
                                it.type = adapter.TYPE_SWITCH
                                it.dataSource = data.dataSource
                                it.appearTime = data.appearTime
                                it.duration = data.duration
                                it.labels = data.labels
                                newTestResultBeanList.add(it)
                            }
                        } else {
                            testResultBeanList!!.forEach {
                                it.testStandard = data.testStandard
                                it.type = 3
                                it.dbviewshopName = data.dbviewshopName
                                it.judgmentType = data.judgmentType
                                it.dataSource = data.dataSource
                                it.labels = data.labels
                                newTestResultBeanList.add(it)
                            }
                        }
                    }
                } else if (TextUtils.equals(data.modelCode, "100000000200000004981")
                    ||TextUtils.equals(data.modelCode, "000000003400000000000")
                    ||TextUtils.equals(data.modelCode, "100000000400000006411")){//数码商品区

                    // In this branch and the two that follow, rangeType is read from the first
                    // testStandard entry, so a non-null testStandard must hold at least one entry.
                    // appearTime carries the detected count and normalNums carries the expected
                    // count.
                    testResultBeanList?.forEach {
                        it.appearTime = data.detectNums
                        it.normalNums = data.nums
                        it.rangeType = data.testStandard?.get(0)?.rangeType
                        it.type = adapter.TYPE_DIGITAL
                        it.dataSource = data.dataSource
                        it.vacancyRatio = data.vacancyRatio
                        it.labels = data.labels
                        newTestResultBeanList.add(it)
                    }
                } else if (TextUtils.equals(data.modelCode, "100000000300000006411")
                    ||TextUtils.equals(data.modelCode, "100000000500000000211")
                    ||TextUtils.equals(data.modelCode, "100000000400000000211")){//货架商品区

                    testResultBeanList?.forEach {
                        it.appearTime = data.detectNums
                        it.normalNums = data.nums
                        it.rangeType = data.testStandard?.get(0)?.rangeType
                        it.type = adapter.TYPE_SHELF_SPACE
                        it.dataSource = data.dataSource
                        it.vacancyRatio = data.vacancyRatio
                        it.labels = data.labels
                        newTestResultBeanList.add(it)
                    }
                } else if (TextUtils.equals(data.modelCode, "000000003300000000000")){

                    testResultBeanList?.forEach {
                        it.appearTime = data.detectNums
                        it.normalNums = data.nums
                        it.rangeType = data.testStandard?.get(0)?.rangeType
                        it.degree = data.degree
                        it.type = adapter.TYPE_DEGREE
                        it.dataSource = data.dataSource
                        it.labels = data.labels
                        newTestResultBeanList.add(it)
                    }
                } else {
                    // The generic store branch. judgmentType 2 keeps data.type, 3 uses type 12
                    // with duration and the first entry's rangeType, and any other value uses type
                    // 3.
                    if (!ListUtils.isEmpty(testResultBeanList)) {
                        if (judgmentType == 2) {
                            testResultBeanList!!.forEach {
                                it.warningConf = data.warningConf
                                it.type = data.type
                                it.dataSource = data.dataSource
                                it.labels = data.labels
                                newTestResultBeanList.add(it)
                            }
                        } else if (judgmentType == 3) {
                            testResultBeanList!!.forEach {
                                it.duration = data.duration
                                it.warningConf = data.warningConf
                                it.rangeType = data.testStandard?.get(0)?.rangeType
                                it.type = 12
                                it.dataSource = data.dataSource
                                it.labels = data.labels
                                newTestResultBeanList.add(it)
                            }
                        } else {
                            testResultBeanList!!.forEach {
                                it.testStandard = data.testStandard
                                it.type = 3
                                it.dataSource = data.dataSource
                                it.dbviewshopName = data.dbviewshopName
                                it.judgmentType = data.judgmentType
                                it.labels = data.labels
                                newTestResultBeanList.add(it)
                            }
                        }
                    }
                }
            }
            3 -> {
                binding.detectionType.text = getString(R.string.dress_detection)

                if (!ListUtils.isEmpty(testResultBeanList)) {
                    testResultBeanList!!.forEach {
                        it.testStandard = data.testStandard
                            it.type = data.type
                        it.dataSource = data.dataSource
                        it.dbviewshopName = data.dbviewshopName
                        it.judgmentType = data.judgmentType
                        it.labels = data.labels
                        newTestResultBeanList.add(it)
                    }
                }
            }
            5 -> {
                binding.detectionType.text = getString(R.string.mouse_detection)
                if (!ListUtils.isEmpty(testResultBeanList)) {
                    testResultBeanList!!.forEach {
                        it.testStandard = data.testStandard
                        it.warningConf = data.warningConf
                        it.type = data.type
                        it.appearTime = data.appearTime
                        it.duration = data.duration
                        it.dataSource = data.dataSource
                        it.labels = data.labels
                        newTestResultBeanList.add(it)
                    }
                }

                // Mouse detection hides the detection-area and usage-state rows; the image
                // coroutine still sets tvUserState's text later, but the view stays gone.
                binding.tvDetectionArea.visibility = View.GONE
                binding.tvUserState.visibility = View.GONE
            }
            7 -> {
                binding.detectionType.text = getString(R.string.new_violation_detection)

                // Only this model code uses the adapter's regular-meeting layout when judgmentType
                // is 2; other type 7 records with judgmentType 2 keep data.type.
                if (TextUtils.equals(data.modelCode, "000000001000000000000")){
                    if (!ListUtils.isEmpty(testResultBeanList)) {
                        if (judgmentType == 2) {
                            testResultBeanList!!.forEach {
                                it.testStandard = data.testStandard
                                it.warningConf = data.warningConf
                                it.type = adapter.TYPE_REGULAR_MEETING
                                it.dataSource = data.dataSource
                                it.appearTime = data.appearTime
                                it.duration = data.duration
                                it.judgmentType = data.judgmentType
                                it.labels = data.labels
                                newTestResultBeanList.add(it)
                            }
                        } else {
                            testResultBeanList!!.forEach {
                                it.testStandard = data.testStandard
                                it.type = 3
                                it.dataSource = data.dataSource
                                it.dbviewshopName = data.dbviewshopName
                                it.judgmentType = data.judgmentType
                                it.labels = data.labels
                                newTestResultBeanList.add(it)
                            }
                        }
                    }
                }else {
                    if (!ListUtils.isEmpty(testResultBeanList)) {
                        if (judgmentType == 2) {
                            testResultBeanList!!.forEach {
                                it.warningConf = data.warningConf
                                it.type = data.type
                                it.dataSource = data.dataSource
                                it.judgmentType = data.judgmentType
                                it.labels = data.labels
                                newTestResultBeanList.add(it)
                            }
                        } else {
                            testResultBeanList!!.forEach {
                                it.testStandard = data.testStandard
                                it.type = 3
                                it.dataSource = data.dataSource
                                it.dbviewshopName = data.dbviewshopName
                                it.judgmentType =data.judgmentType
                                it.labels = data.labels
                                newTestResultBeanList.add(it)
                            }
                        }
                    }
                }
            }
            11 ->{
                binding.detectionType.text = getString(R.string.shelves_detection)
                if (!ListUtils.isEmpty(testResultBeanList)) {
                    testResultBeanList!!.forEach {
                        it.testStandard = data.testStandard
                        it.type = data.type
                        it.dbviewshopName = data.dbviewshopName
                        it.dataSource = data.dataSource
                        it.judgmentType =data.judgmentType
                        it.labels = data.labels
                        newTestResultBeanList.add(it)
                    }
                }
            }
            9, 12, 13 -> {
                // The inner when only sees 9, 12 or 13 here, so its else branch gives an empty
                // label only if this outer branch is widened.
                binding.detectionType.text =
                    when (data.type) {
                        12 ->getString(R.string.realtime_dress_detection)
                        13 -> getString(R.string.realtime_store_manage_detection)
                        9 -> getString(R.string.realtime_violation_detection)
                        else -> ""
                    }
                if (!ListUtils.isEmpty(testResultBeanList)) {
                    if (judgmentType == 2) {
                        testResultBeanList!!.forEach {
                            it.testStandard = data.testStandard
                            it.warningConf = data.warningConf
                            it.type = adapter.TYPE_NVR_DURATION
                            it.appearTime = data.appearTime
                            it.duration = data.duration
                            it.dataSource = data.dataSource
                            it.cameraDeviceType = data.cameraDeviceType
                            it.labels = data.labels
                            newTestResultBeanList.add(it)
                        }
                    } else {
                        testResultBeanList!!.forEach {
                            it.testStandard = data.testStandard
                            it.type = 3
                            it.dataSource = data.dataSource
                            it.dbviewshopName = data.dbviewshopName
                            it.cameraDeviceType = data.cameraDeviceType
                            it.judgmentType = data.judgmentType
                            it.labels = data.labels
                            newTestResultBeanList.add(it)
                        }
                    }
                }
            }
            else -> {
            }
        }

        // exeType 1 lists one execution time per line and exeType 2 lists start-end ranges, with
        // no newline after the last entry. For example, two timers 08:00-09:00 and 14:00-15:00
        // give "08:00-09:00\n14:00-15:00". Any other exeType leaves the rows visible with empty
        // text.
        if (!ListUtils.isEmpty(data.modellabelTimerList)){
            binding.tvExecutionTimeName.visibility = View.VISIBLE
            binding.tvExecutionTime.visibility = View.VISIBLE
            val stringBuffer = StringBuilder()
            when(data.exeType){
                1 -> {
                    data.modellabelTimerList!!.forEachIndexed { index, s -> if (index != data.modellabelTimerList!!.size -1) stringBuffer.append("${s.executionTime}\n") else stringBuffer.append(s.executionTime.toString()) }
                }
                2 -> {
                    data.modellabelTimerList!!.forEachIndexed { index, s -> if (index != data.modellabelTimerList!!.size -1) stringBuffer.append("${s.startTime}-${s.endTime}\n") else stringBuffer.append("${s.startTime}-${s.endTime}") }
                }
            }
           binding.tvExecutionTime.text = stringBuffer.toString()
        }else{
            binding.tvExecutionTimeName.visibility = View.GONE
            binding.tvExecutionTime.visibility = View.GONE
        }

        // Display settings are passed before refreshList so that the rows are bound with them;
        // exeCategory 4 is passed as a boolean.
        adapter.setType(data.exeType, data.warningConf,data.exeCategory == 4)

        adapter.refreshList(newTestResultBeanList)

        binding.tvCreateTime.text = data.createTime

        when (data.dataSource) {
            1 -> { //云抓拍
                binding.tvEquipmentName.visibility = View.GONE
                binding.tvEquipment.visibility = View.GONE
                binding.tvDataSource.text = getString(R.string.cloud_capture)
                binding.tvRelevanceCheck.text =
                    if (TextUtils.isEmpty(data.dbviewshopName) || TextUtils.isEmpty(data.dbviewshopName) ) "——" else data.dbviewshopName
            }
            // Device source shows the camera and the source device type and hides the linked-check
            // rows; any other dataSource leaves these rows untouched.
            2 -> {
                binding.tvRelevanceCheckName.visibility = View.GONE
                binding.tvRelevanceCheck.visibility = View.GONE


                binding.tvEquipment.text =  data.cameraDeviceName
                binding.tvDataSource.text = data.sourceDeviceType
            }
        }

        if (TextUtils.isEmpty(data.sceneName)){
            binding.tvSenceName.visibility = View.GONE
            binding.tvSence.visibility = View.GONE
        }else{
            binding.tvSence.text = data.sceneName
        }

        // This is only the first pass for the send area. The isProblemSend branches, result status
        // "6" and the send-task privilege check below can still hide it.
        if (data.problemStatus == 1)
            binding.llNoSend.visibility = View.VISIBLE
        else
            binding.llNoSend.visibility = View.GONE

        // 2 means a misdetection report already exists and its details are shown, 1 means the
        // problem was already sent and its rectification roles are shown, and 0 leaves the appeal
        // card visible for action.
        when (data.isProblemSend) {
            2 -> {
                binding.cardviewAppeal.visibility = View.GONE
                binding.cardviewSendProblem.visibility = View.GONE
                 binding.llNoSend.visibility = View.GONE
                 binding.ivSend.visibility = View.GONE

                binding.cardviewAiAppeal.visibility = View.VISIBLE
                var stringBuffer = StringBuilder()
                // Misdetected item names are joined with two spaces each, which leaves a trailing
                // separator.
                data.misdetectItemList?.forEach {
                    stringBuffer.append(it).append("  ")
                }

                binding.tvErroneousItem.text = stringBuffer.toString()

                when(data.misdetectType){
                    2 -> binding.ivErroneous.setImageResource(R.drawable.ico_looujian)
                    1 -> binding.ivErroneous.setImageResource(R.drawable.ico_cuojian)
                }

                // Looked up by id, so the same lists that feed the dialog also supply the text
                // shown for a saved report.
                binding.tvErroneousType.text = searchObjectByKey(problemAppealTypeList,data.misdetectType)

                if (!TextUtils.isEmpty(data.reason)){
                    var reasonString = StringBuilder()
                    // Reasons are stored as comma-separated ids, for example "1,7" becomes two
                    // lookups in problemAppealReasonList. Each part must parse as an integer or
                    // parseInt throws, and an id with no entry returns null, which StringBuilder
                    // appends as the text null.
                    val s  = data.reason?.split(",")
                    if (s != null) {
                        for (i in s.indices) {
                            reasonString.append(searchObjectByKey(problemAppealReasonList,Integer.parseInt(s[i]))).append("  ")
                        }
                    }

                    // Drops only the final character of the trailing two-space separator.
                    binding.tvErroneousReason.text = reasonString.substring(0,reasonString.length-1)
                }else{
                    binding.tvErroneousReason.setTextColor(ContextCompat.getColor(this,R.color.color_FF333333))
                    binding.tvErroneousReason.text = "——"
                    binding.tvErroneousReason.typeface = Typeface.DEFAULT
                }

                binding.tvErroneousDescribe.text = TextUtils.isEmpty(data.description).let {
                    if (it) "——"  else data.description
                }
            }
            1 -> {
                binding.cardviewAppeal.visibility = View.GONE
                binding.cardviewSendProblem.visibility = View.VISIBLE
                 binding.llNoSend.visibility = View.GONE
                 binding.ivSend.visibility = View.VISIBLE
                binding.ivSend.setImageResource(R.drawable.ico_yfsdbd)
                // isReformed 1 shows only the responsible role and hides the recheck line;
                // otherwise both the rectification and recheck roles are shown, with "——" for an
                // empty name.
                if (data.isReformed == 1){
                    binding.tvProblem.text = getString(R.string.ai_no_need_improvement)
                    binding.tvRectification.text = getString(R.string.ai_duty) + data.reformRoleName
                    binding.tvRecheck.visibility = View.GONE
                }else{
                    binding.tvProblem.text = getString(R.string.ai_need_improvement)
                    binding.tvRectification.text =
                        getString(R.string.ai_rectification) + if (TextUtils.isEmpty(data.reformRoleName)) "——" else data.reformRoleName
                    binding.tvRecheck.text =
                        getString(R.string.ai_recheck) +
                                if (TextUtils.isEmpty(data.checkerRoleName)) "——" else data.checkerRoleName
                }
            }
            0 -> {
                binding.cardviewAppeal.visibility = View.VISIBLE
                binding.cardviewSendProblem.visibility = View.GONE
                binding.ivSend.visibility = View.GONE
                // The scene-not-applicable button needs all of these: cloud capture, result status
                // not "3", no same-day scene flag, the unsuitable-scene privilege, and a record
                // created today.
                if (data.dataSource == 1 && !TextUtils.equals("3", data.resultStatus)
                    && TextUtils.isEmpty(data.isDetectSceneTheDay) && LoginUtils.isPrivileges(
                        "AI_INSPECTION_UNSUITABLE_SCENE")) {
                                    // Takes the date part of createTime up to its first space and
                                    // compares it with today's date string, so createTime is
                                    // expected to contain a space.
                                    if( DateFormatUtil.todayTime ==  data.createTime?.substring(0,data.createTime!!.indexOf(" "))){
                                        binding.btSceneNotApplicable.visibility = View.VISIBLE
                                    }
                }
            }
        }

        if(TextUtils.equals("6",data.resultStatus)){
            binding.cardviewAppeal.visibility = View.GONE
            binding.llNoSend.visibility =  View.GONE
        }else{
            // With misdetection privilege missing, the appeal trigger is hidden; with send
            // privilege missing, the send area is hidden even when problemStatus is 1.
            if (!LoginUtils.isPrivileges("AI_INSPECTION_AI_MISDETECTION"))
                binding.tvAppear.visibility = View.GONE

            if (!LoginUtils.isPrivileges("AI_INSPECTION_SEND_TASK"))
                binding.llNoSend.visibility = View.GONE

        }

        // Each test-standard label becomes a selectable item in the misdetection dialog.
        data.testStandard?.forEach {
            problemAppealItemList.add(
                ApplicationTypeBean(
                    it.labelId,
                    it.labelNickname
                )
            )
        }
        bottomDialog.setItemList(problemAppealItemList)

        // Only the JSONObject constructor can raise the caught JSONException. If it does, the
        // image load and the whole size-fitting step below are skipped.
        try {
            if (!TextUtils.isEmpty(data.baiduResult)) {
                val resultObject = JSONObject(data.baiduResult)
                val jsonStr = resultObject.optString("results")
                if (!TextUtils.isEmpty(jsonStr)) {
                    // fastjson parses the "results" array into ResultsBean items; if the key is
                    // missing, resultsBeans keeps its previous value.
                    resultsBeans = JSON.parseArray(jsonStr, ResultsBean::class.java)
                }
            }

            binding.tagImageView.loadImage(data.imageUrl)

            // The image is downloaded once more on the IO dispatcher to learn its real pixel size.
            // Boxes, the dotted area and the view height are applied on the main dispatcher only
            // after that size is known.
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    imgSizeBean = withContext(Dispatchers.IO) {
                        getImgWH(data.imageUrl)
                    }

                    binding.tagImageView.setPicSize(imgSizeBean.width, imgSizeBean.height)
                    binding.tagImageView.setNewLocation(resultsBeans)
                    // isArea 1 marks the detection area as in use and draws its outline from
                    // areaDetails and areaStatus.
                    if(data.isArea == 1){
                        binding.tvUserState.text = getString(R.string.use)
                        binding.tagImageView.setDottedLineLocation(data.areaDetails,data.areaStatus)
                    } else{
                        binding.tvUserState.text = getString(R.string.no_use)
                    }

                    // Keeps the image's aspect ratio at full screen width. For example, a
                    // 1920x1080 image on a 1080-wide display gives 1080*1080/1920 = 607 with
                    // integer division. A zero width throws, and the catch below logs it.
                    val height: Int = display!!.width * imgSizeBean.height / imgSizeBean.width
                    val imgeRelativeParams = LinearLayout.LayoutParams(-1, height)
                    binding.tagImageView.layoutParams = imgeRelativeParams

                }catch (e:java.lang.Exception){
                    e.printStackTrace()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /** 错检、漏检上传*/
    private fun confim(items: Array<Int>, type: Int, reason: String, remarks: String?) {
        // Called back by BottomAiErroneousDialog with the chosen item ids, misdetection type,
        // reason string and optional remarks.
        presenter.misDelete(this,this,  auditId, items, type, reason, remarks)
    }

    /**
     * Dialog cancel callback; only closes the dialog.
     */
    private fun cancel() {
        bottomDialog.dismissDialog()
    }

    private fun misDetectType(type: String?) {
        // The fixed 1 is sent as the audit action together with the describe text from
        // BottomSendDescribeDialog.
        presenter.audit(this,this, auditId, 1 , type,createTime )
    }

    /**
     * Every successful audit action refreshes the list screen through EventBus and closes this
     * screen.
     */
    override fun aduitSuccess() {
        closeDialog()
        EventBus.getDefault().post(RefreshAuditListEvent())
        finish()
    }

    /**
     * Keeps the screen open and shows the server message.
     */
    override fun aduitFailure(message: String?) {
        closeDialog()
        ToastUtil.showToast(this, message)
    }

    /**
     * Reached after the popup's playback entry calls presenter.getDeviceInfo. The device gets this
     * record's video window and is opened as a one-item list in the player, with the stream type,
     * department and start time.
     */
    override fun getDeviceInfoSuccess(data: Device) {
        var deviceList = mutableListOf<Device>()
        data.playStartTime = videoStartTime
        data.playEndTime = videoEndTime
        deviceList.add(data)
        CommonIntentUtils.goToPlayVideo(
            this,
            deviceList,
            "VIDEO_FLV",
            0,
            deptName,
            depId,
            "INTENT_AI_AUDIT",
            videoStartTime
        )
    }

    /**
     * onOptionsItemSelected requests both statuses. Only the status-1 response shows the dialog,
     * while any other status only refreshes its unread data, whichever order the two responses
     * arrive in.
     */
    override fun getRemindUser(viewStatus: Int, list: List<AuditRemindUserBean>?) {
        when(viewStatus){
            1 ->{//已阅读
              bottomRemindDialog.refreshReadData(list)
              bottomRemindDialog.showDialog()
            }
            else ->{//未阅读
              bottomRemindDialog.refreshUnReadData(list)
            }
        }
    }

    /**
     * description:添加错检漏检理由类型
     */
    fun addAppealList(){
        // The ids here must match the misdetection type values stored on records, since
        // searchObjectByKey matches on them.
        problemAppealTypeList.add(ApplicationTypeBean(1,getString(R.string.ai_fault_detection)))
        problemAppealTypeList.add(ApplicationTypeBean(2,getString(R.string.ai_leak_detection)))

        problemAppealReasonList.add(ApplicationTypeBean(1,getString(R.string.ai_blurry_scene)))
        problemAppealReasonList.add(ApplicationTypeBean(2,getString(R.string.ai_poor_light_condition)))
        problemAppealReasonList.add(ApplicationTypeBean(3,getString(R.string.ai_too_far_material)))
        problemAppealReasonList.add(ApplicationTypeBean(4,getString(R.string.ai_equipment_angle_difference)))
        problemAppealReasonList.add(ApplicationTypeBean(5,getString(R.string.ai_lens_blocked)))
        // The reason ids are matched by value rather than position, so the 7-before-6 order only
        // affects the dialog's listing.
        problemAppealReasonList.add(ApplicationTypeBean(7,getString(R.string.ai_valid_area_not_reasonable)))
        problemAppealReasonList.add(ApplicationTypeBean(6,getString(R.string.ai_other)))
    }

    /**
     * description:搜索错检漏检类型以及位置对应的文字内容
     */
    fun searchObjectByKey(list: List<ApplicationTypeBean>, type: Int?):String?{
        // Linear scan that returns the first entry whose type equals the key, or null when none
        // matches, including a null key.
        for (i in list.indices) {
            if (type == list[i].type) {
                return list[i].typeName;
            }
        }
        return null;
    }

    /**
     * Deletes every entry directly inside fileDir, not only this screen's snapshot, then removes
     * the directory itself; because the path is shared, other open instances lose their files too.
     */
    override fun onDestroy() {
        super.onDestroy()
        val file = File(fileDir)
        if (!file.exists()) {
            return
        }
        if (file.isDirectory) {
            val files = file.list()
            for (i in files.indices) {
                val myfile = File(file, files[i])
                myfile.delete()
            }
        }
        file.delete()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The action item gets the user-groups icon and is visible only to admins; the visibility
        // is set here once, when the menu is created.
        menuInflater.inflate(R.menu.menu_right,menu)
        mExamineMenu = menu.findItem(R.id.action_commit)
        if (mExamineMenu != null)
            mExamineMenu?.setIcon(R.drawable.ico_usergroups)
        if (LoginUtils.isAdmin(this))
            mExamineMenu?.setVisible(true)
        else
            mExamineMenu?.setVisible(false)
        return true
    }

    /**
     * Requests read (1) and unread (0) reminder users for this record; getRemindUser handles the
     * two responses.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit ->{
                presenter.getRemindUserList(
                    this,
                    this,
                    auditId ,
                    1 ,
                    createTime)

                presenter.getRemindUserList(
                    this,
                    this,
                    auditId ,
                    0 ,
                    createTime)
            }
        }
        // Defers to the base class for every item, including the one handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Downloads the image to read its pixel size.
     */
    @Throws(Exception::class)
    fun getImgWH(urls: String?): ImgSizeBean {
        // Performs network I/O and decodes the full bitmap only to read its size, so it must run
        // off the main thread; the caller uses Dispatchers.IO. A null or malformed URL throws
        // MalformedURLException.
        val urlStr = URL(urls)
        val con = urlStr.openConnection() as HttpURLConnection
        con.doInput = true
        con.connect()
        val `is` = con.inputStream
        val mBitmap = BitmapFactory.decodeStream(`is`)
        `is`.close()
        con.disconnect()
        // If the stream does not decode, mBitmap is null and this access throws; the caller's
        // catch logs it and leaves imgSizeBean unchanged.
        val width = mBitmap.width
        val height = mBitmap.height
        val imgSizeBean = ImgSizeBean()
        imgSizeBean.height = height
        imgSizeBean.width = width
        // The decoded pixels are released right away because only the width and height are kept.
        mBitmap.recycle()
        return imgSizeBean
    }

    /**
     * 跳转下一页
     */
    fun goNextPage(isLeft: Boolean){
        // Finishes this screen, then opens a new instance of the same route for
        // auditList[currentPosition], which the caller has already moved. The bundle uses the keys
        // getIntentData reads.
        finish()
        val bundle = Bundle()
        bundle.putInt("id", auditList[currentPosition].taskLogId)
        bundle.putInt("type", auditList[currentPosition].isView)
        bundle.putString("title", auditList[currentPosition].taskLogTime)
        bundle.putInt("extra_id", currentPosition)
        bundle.putSerializable("list",auditList as Serializable)

        OvoRouter.build("/lib_problem_audit/ProblemAuditDetailActivity").with(bundle).navigation()

        // Moving back (isLeft) slides the new screen in from the left, and moving forward slides
        // it in from the right.
        if (isLeft) {
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right)
        } else {
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left)
        }
    }

    /**
     * Passes this activity as the popup's ViewInterface, so getChildView hides and wires the
     * entries before the popup is shown.
     */
    fun showPopupWindow() {
        // 创建并显示popWindow
        popupWindow = CommonPopupWindow.Builder(this)
            .setView(R.layout.pop_window_ai_warn)
            .setWidthAndHeight(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            .setAnimationStyle(R.style.AnimDown)
            .setViewOnclickListener(this)
            .setOutsideTouchable(true)
            .create()
        // Anchored below the "more" button with an x offset of the screen width minus 40 pixels.
        popupWindow?.showAsDropDown(binding.tvMore, ScreenUtils.getScreenWidth(this) - 40, 0)
    }

    /**
     * Uses the same emptiness checks that hide the "more" button, so each popup entry appears only
     * when its data exists. Both entries close the popup after starting their action.
     */
    override fun getChildView(view: View?, layoutResId: Int) {
        val playBackLL = view?.findViewById<LinearLayout>(R.id.ll_play_back)
        val standerLL = view?.findViewById<LinearLayout>(R.id.ll_stander_pic)
        if (TextUtils.isEmpty(videoStartTime) || TextUtils.isEmpty(videoEndTime)){
            playBackLL?.let {   it.visibility = View.GONE}
        }
        if (TextUtils.isEmpty(standerPicUrl)){
            standerLL?.let { it.visibility = View.GONE }
        }
        playBackLL?.setOnClickListener {
            presenter?.getDeviceInfo(mDeviceId.toString())
            popupWindow?.dismiss()
        }
        standerLL?.setOnClickListener {
            showStanderPicDialog()
            popupWindow?.dismiss()
        }
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * The dialog is built once with the URL current at that moment and shown again on later calls.
     */
    fun showStanderPicDialog(){
        if (bottomStanderPicDialog == null){
            bottomStanderPicDialog = BottomStanderPicDialog(this,standerPicUrl)
        }
        bottomStanderPicDialog?.showDialog()
    }
}
