/*
 * Shows one shop detective task fetched by the presenter, lets the user expand or collapse its
 * check-template and shop lists, and opens its Excel attachment. initViews reads the "ID" and
 * "ENTERPRISE_ID" extras and asks the presenter for the detail. The presenter answers through
 * getDetectiveTaskDetail or getDetectiveTaskDetailFail. On success the detail is stored, the text
 * views are filled and up to three RecyclerView lists are built. The expand links edit the shared
 * showTemplateList and showShopList in place and refresh their adapters. The attachment opens from
 * disk if it is already there; otherwise it is downloaded after a storage permission request.
 */
package com.teldatro.lib_shop_detective.activity

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_shop_detective.R
import com.teldatro.lib_shop_detective.adapter.DetailCheckListAdapter
import com.teldatro.lib_shop_detective.adapter.DetailRuleListAdapter
import com.teldatro.lib_shop_detective.adapter.DetailShopListAdapter
import com.teldatro.lib_shop_detective.presenter.DetectiveTaskDetailPresenter
import com.teldatro.lib_shop_detective.view.TaskDetectiveDetailView
import com.teldatro.model.detective.ShopDetectiveTaskDetail
import com.teldatro.model.detective.TaskShopItemBean
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.io.File

/**
 * Implements TaskDetectiveDetailView itself, so the presenter created in createPresenter delivers
 * its results straight into this activity's callbacks.
 */
class DetectiveTaskDetailActivity : BaseMvpActivity<TaskDetectiveDetailView, DetectiveTaskDetailPresenter>(),
    TaskDetectiveDetailView {

    /**
     * Left empty; the two extras this screen needs are read from the intent in initViews instead.
     */
    override fun getIntentData(bundle: Bundle?) {}

    private lateinit var tvTaskName: TextView
    private lateinit var tvTaskCreator: TextView
    private lateinit var tvTaskCreateTime: TextView
    private lateinit var tvTaskDeadline: TextView
    private lateinit var tvTaskDeadlineRemain: TextView
    private lateinit var tvTimeDateDetective: TextView
    private lateinit var tvFileName: TextView
    private lateinit var rvCheckDetail: RecyclerView
    private lateinit var rvShopDetail: RecyclerView
    private lateinit var llOtherRule: LinearLayout
    private lateinit var rvRuleDetail: RecyclerView
    private lateinit var tvTimePeriod: TextView
    private lateinit var llMoreCheck: LinearLayout
    private lateinit var llMoreShop: LinearLayout
    private lateinit var tvCheckText: TextView
    private lateinit var tvShopText: TextView
    private lateinit var checkAdapter: DetailCheckListAdapter
    private lateinit var shopAdapter: DetailShopListAdapter
    private lateinit var ruleAdapter: DetailRuleListAdapter

    /**
     * Tracks whether the full list is shown (true) or only the first two items (false). It flips
     * only when the matching list is non-null.
     */
    private var isCheckOpen = false
    private var isShopOpen = false
    /**
     * Set by matchRuleData when any rule switch equals 1; it decides whether the "other rule"
     * section is shown.
     */
    private var hasRule = false

    /**
     * The exact list handed to checkAdapter. It holds either the first two template names or all
     * of them, and it is cleared and refilled in place before refreshList.
     */
    private val showTemplateList = mutableListOf<String>()
    private val showShopList = mutableListOf<TaskShopItemBean>()

    /**
     * Assigned only when the presenter delivers a non-null detail. The click handlers ignore taps
     * until that callback has run.
     */
    private lateinit var shopTaskDetail: ShopDetectiveTaskDetail

    /**
     * Both are sent unchanged to the presenter. detectId is the "ID" extra and enterprisesId is
     * the "ENTERPRISE_ID" extra.
     */
    private var detectId = ""
    private var enterprisesId = ""

    override fun provideContentViewId(): Int {
        return R.layout.activity_detective_task_detail
    }

    override fun createPresenter(): DetectiveTaskDetailPresenter {
        return DetectiveTaskDetailPresenter()
    }

    override fun initViews() {
        setTitle(getString(R.string.shop_detect_detail))
        tvTaskName = findViewById(R.id.tv_task_name)
        tvTaskCreator = findViewById(R.id.tv_task_creator)
        tvTaskCreateTime = findViewById(R.id.tv_task_create_time)
        tvTaskDeadline = findViewById(R.id.tv_task_deadline)
        tvTaskDeadlineRemain = findViewById(R.id.tv_task_deadline_remain)
        tvTimePeriod = findViewById(R.id.tv_time_period)
        tvFileName = findViewById(R.id.tv_file_name)
        rvCheckDetail = findViewById(R.id.rv_check_detail)
        rvShopDetail = findViewById(R.id.rv_shop_detail)
        rvRuleDetail = findViewById(R.id.rv_rule_detail)
        llMoreCheck = findViewById(R.id.ll_more_check)
        llMoreShop = findViewById(R.id.ll_more_shop)
        tvCheckText = findViewById(R.id.tv_check_text)
        tvShopText = findViewById(R.id.tv_shop_text)
        tvTimeDateDetective = findViewById(R.id.tv_time_date_detective)
        llOtherRule = findViewById(R.id.ll_other_rule)

        // These views send their clicks to onClick below, not to the empty dealClickAction.
        tvFileName.setOnClickListener(this)
        llMoreCheck.setOnClickListener(this)
        llMoreShop.setOnClickListener(this)

        //get intent data
        detectId = intent.getStringExtra("ID")
        enterprisesId = intent.getStringExtra("ENTERPRISE_ID")

        // Starts the only data request on this screen. Until getDetectiveTaskDetail receives a
        // non-null bean, shopTaskDetail stays unset and every click is ignored.
        presenter.getTaskDetail(this, enterprisesId, detectId)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onClick(p0: View?) {
        if (!::shopTaskDetail.isInitialized) {
            return
        }
        when (p0?.id) {
            R.id.tv_file_name -> {
                // Taps within an 800 ms window are dropped, so a double tap does not start two
                // opens or downloads of the same attachment.
                if (CommonUtils.isFastRepeatClick(800)) {
                    return
                }

                // Both values are required because the name also becomes the local file name under
                // the download directory.
                if (!TextUtils.isEmpty(shopTaskDetail.excelUrl) && !TextUtils.isEmpty(shopTaskDetail.excelName)) {
                    downLoadAndLooK(shopTaskDetail.excelUrl, shopTaskDetail.excelName)
                } else {
                    CommonUtils.showToast(this, getString(R.string.attachment_not_exist))
                }
            }

            // ll_more_check is only visible when there are more than two templates, so it[0] and
            // it[1] exist in the collapse branch. Example: with 5 templates, expanding shows all 5
            // and collapsing shows the first 2 again.
            R.id.ll_more_check -> {
                //template_list
                if (!isCheckOpen) {
                    // If templates is null, neither the state nor the label changes. The
                    // refreshList call below then just redraws the unchanged list.
                    shopTaskDetail.templates?.let {
                        isCheckOpen = true
                        tvCheckText.text = getString(R.string.handover_unexpand)
                        showTemplateList.clear()
                        showTemplateList.addAll(it)
                    }
                } else {
                    shopTaskDetail.templates?.let {
                        isCheckOpen = false
                        tvCheckText.text = getString(R.string.course_more)
                        showTemplateList.clear()
                        showTemplateList.add(it[0])
                        showTemplateList.add(it[1])
                    }
                }

                checkAdapter.refreshList(showTemplateList)
            }

            // Works the same way as the template toggle, but uses shopDetectShopnames,
            // showShopList and shopAdapter.
            R.id.ll_more_shop -> {
                //shop_list
                if (!isShopOpen) {
                    shopTaskDetail.shopDetectShopnames?.let {
                        isShopOpen = true
                        tvShopText.text = getString(R.string.handover_unexpand)
                        showShopList.clear()
                        showShopList.addAll(it)
                    }
                } else {
                    shopTaskDetail.shopDetectShopnames?.let {
                        isShopOpen = false
                        tvShopText.text = getString(R.string.course_more)
                        showShopList.clear()
                        showShopList.add(it[0])
                        showShopList.add(it[1])
                    }
                }

                shopAdapter.refreshList(showShopList)
            }
        }
    }

    /**
     * A null bean is ignored. shopTaskDetail then stays uninitialized, the screen keeps its empty
     * views and onClick keeps returning early.
     */
    override fun getDetectiveTaskDetail(bean: ShopDetectiveTaskDetail?) {
        bean?.let {
            shopTaskDetail = it
            tvTaskName.text = bean.title
            tvTaskCreator.text = bean.userName
            tvTaskCreateTime.text =
                DateUtils.handleIrregular(bean.createTime)
            tvTaskDeadline.text = DateUtils.handleIrregular(bean.deadline)
            // shop_time_format takes two arguments, the start value and then the end value. The
            // next line fills the date range the same way.
            tvTimePeriod.text = String.format(getString(R.string.shop_time_format), bean.detectStartTime, bean.detectAfterTime)
            tvTimeDateDetective.text = String.format(getString(R.string.shop_time_format), bean.agentShopStartDate, bean.agentShopEndDate)
            // Each match method creates its own adapter. This must happen before any expand click
            // can reach checkAdapter.refreshList or shopAdapter.refreshList.
            matchCheckData(bean)
            matchRuleData(bean)
            matchShopData(bean)
        }
    }

    /**
     * The adapter is created even when the shop list is null. In that case it is never attached to
     * rvShopDetail, and llMoreShop keeps its layout visibility.
     */
    private fun matchShopData(bean: ShopDetectiveTaskDetail) {
        shopAdapter = DetailShopListAdapter(this, object : DetailShopListAdapter.OnShopReportCallback {
            override fun onCheckLook(bean: TaskShopItemBean?) {
                bean?.let {
                    val bundle = Bundle()
                    // The ids are passed as strings built with templates, under the same "ID" key
                    // this activity reads, plus "SHOP_ID".
                    bundle.putString("ID", "${it.detectId}")
                    bundle.putString("SHOP_ID", "${it.id}")
                    readyGo(DetectiveShopInfoActivity::class.java, bundle)
                }
            }
        })

        bean.shopDetectShopnames?.let {
            // With more than two shops, only the first two are shown and the "more" link appears.
            // Example: 3 shops shows 2 with the link. Exactly 2 shows both, and the link is
            // hidden.
            if (it.size > 2) {
                llMoreShop.visibility = View.VISIBLE
                showShopList.add(it[0])
                showShopList.add(it[1])
                shopAdapter.setList(showShopList)
            } else {
                llMoreShop.visibility = View.GONE
                showShopList.addAll(it)
                shopAdapter.setList(showShopList)
            }

            rvShopDetail.layoutManager = LinearLayoutManager(this)
            rvShopDetail.adapter = shopAdapter
        }
    }

    /**
     * Works like matchShopData for template names: more than two shows the first two plus the
     * "more" link. A null list leaves the adapter created but not attached.
     */
    private fun matchCheckData(bean: ShopDetectiveTaskDetail) {
        checkAdapter = DetailCheckListAdapter(this)
        bean.templates?.let {
            if (it.size > 2) {
                llMoreCheck.visibility = View.VISIBLE
                showTemplateList.add(it[0])
                showTemplateList.add(it[1])
                checkAdapter.setList(showTemplateList)
            } else {
                llMoreCheck.visibility = View.GONE
                showTemplateList.addAll(it)
                checkAdapter.setList(showTemplateList)
            }

            rvCheckDetail.layoutManager = LinearLayoutManager(this)
            rvCheckDetail.adapter = checkAdapter
        }
    }

    /**
     * Turns each rule switch equal to 1 into one localized line. Example: isNeedUploadTicket = 1
     * and detectRoleSexSwitch = 1 with detectRoleSex = 0 gives two lines, the ticket line and the
     * sex limit with the girl label.
     */
    private fun matchRuleData(bean: ShopDetectiveTaskDetail) {
        val list: MutableList<String> = mutableListOf()
        val rule = bean.shopDetectRule
        if (rule.minimumChargeSwitch == 1) {
            list.add("${getString(R.string.str_min_consumption)}(¥${rule.minimumChargeSwitch})")
            hasRule = true
        }
        if (rule.isNeedUploadTicket == 1) {
            list.add(getString(R.string.report_need_ticket))
            hasRule = true
        }
        if (rule.detectRoleSexSwitch == 1) {
            // A detectRoleSex of 0 picks the girl label; any other value picks the boy label.
            list.add("${getString(R.string.detector_sex_limit2)}(${if (rule.detectRoleSex == 0) getString(R.string.member_from_customer_girl) else getString(R.string.member_from_customer_boy) })")
            hasRule = true
        }
        if (rule.detectRoleAgeRestrict == 1) {
            // detectRoleAgeRange is inserted as it comes, followed by the age unit string.
            list.add("${getString(R.string.detector_age_limit2)}(${rule.detectRoleAgeRange}${getString(R.string.str_age_unit)})")
            hasRule = true
        }
        if (rule.isNeedUploadRecord == 1) {
            list.add(getString(R.string.report_need_recorder))
            hasRule = true
        }

        // The rule adapter is created only when at least one rule line was added. Otherwise the
        // whole section is hidden and ruleAdapter stays uninitialized.
        if (hasRule) {
            llOtherRule.visibility = View.VISIBLE
            ruleAdapter = DetailRuleListAdapter(this)
            ruleAdapter.setList(list)
            rvRuleDetail.layoutManager = LinearLayoutManager(this)
            rvRuleDetail.adapter = ruleAdapter
        } else {
            llOtherRule.visibility = View.GONE
        }

    }

    /**
     * Only shows the presenter's message. shopTaskDetail stays unset, so the clickable areas do
     * nothing.
     */
    override fun getDetectiveTaskDetailFail(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links before comparing. The file must sit
     * strictly below the download directory, not be the directory itself. Example: with base /d,
     * /d/a.xlsx passes, while /d/../e.xlsx resolves to /e.xlsx and fails. Any exception while
     * resolving counts as outside.
     */
    private fun isInDownloadDir(file: File): Boolean {
        return try {
            val basePath = File(Constants.Path.DOWNLOAD_FILE).canonicalPath
            val filePath = file.canonicalPath
            filePath.startsWith(basePath + File.separator) && filePath.length > basePath.length + 1
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Builds the local path by appending the attachment name directly to
     * Constants.Path.DOWNLOAD_FILE. Files are opened or saved only when that path passes
     * isInDownloadDir.
     */
    private fun downLoadAndLooK(url: String, name: String) {
        val bundle: Bundle?
        val file = File(Constants.Path.DOWNLOAD_FILE + name)
        if (!isInDownloadDir(file)) {
            CommonUtils.showToast(this, getString(R.string.attachment_not_exist))
            return
        }
        // A file already present under that name is reused as is. Nothing is downloaded and no
        // permission is requested.
        if (file.exists()) {
            bundle = Bundle()
            bundle.putString("INTENT_URL_TAG", (Constants.Path.DOWNLOAD_FILE + name))
            bundle.putString("INTENT_TITLE_TAG", getString(R.string.excel_file_name))
            bundle.putBoolean("INTENT_ISLOCAL_TAG", true) //直接打开本地文件
            bundle.putBoolean("INTENT_SEND_TAG", true) //有转发功能
            // The routed web activity gets the local path, a title, and two flags: open as a local
            // file and allow sending it on.
            ARouter.getInstance().build("/lib_web5x/WebX5Activity").with(bundle).navigation()
        } else {
            val dialog = getString(R.string.request_access)
            val allow = getString(R.string.access_storage_name)
            val notice = getString(R.string.request_access_training_storage_reason)
            // Storage read and write permissions are requested with an explanation dialog. The
            // download only starts from the success callback.
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                this,
                dialog,
                notice,
                allow,
                "STORAGE",
                object : PermissionUtil.PermissionRequestSuccessDialogListener {
                    override fun permissionRequestSuccess(permissionName: String?) {
                        try {
                            startDialog(getString(R.string.cruise_presentation_web_downloading))
                            // setup must run before getImpl so the downloader is initialized with
                            // this context.
                            FileDownloader.setup(this@DetectiveTaskDetailActivity)
                            FileDownloader.getImpl().create(url)
                                .setPath(Constants.Path.DOWNLOAD_FILE + name)
                                .addHeader(
                                    "Ovo-Authorization",
                                    LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()
                                )
                                .setListener(object : FileDownloadListener() {
                                    override fun warn(task: BaseDownloadTask) {}
                                    // The progress dialog opened by startDialog is closed here.
                                    // The file is then opened from task.path, the same path given
                                    // to setPath.
                                    override fun completed(task: BaseDownloadTask) {
                                        closeDialog()
                                        val bundle = Bundle()
                                        bundle.putString("INTENT_URL_TAG", task.path)
                                        bundle.putString("INTENT_TITLE_TAG", getString(R.string.excel_file_name))
                                        bundle.putBoolean("INTENT_ISLOCAL_TAG", true) //直接打开本地文件
                                        bundle.putBoolean("INTENT_SEND_TAG", true) //有转发功能
                                        ARouter.getInstance().build("/lib_web5x/WebX5Activity").with(bundle).navigation()
                                    }

                                    override fun pending(
                                        task: BaseDownloadTask,
                                        soFarBytes: Int,
                                        totalBytes: Int
                                    ) {
                                    }

                                    override fun progress(
                                        task: BaseDownloadTask,
                                        soFarBytes: Int,
                                        totalBytes: Int
                                    ) {
                                        KLog.i("nole", "nole 下载进度 $soFarBytes --- $totalBytes")
                                    }

                                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                                    }

                                    // A failed download closes the progress dialog and shows a
                                    // short failure toast; nothing is opened.
                                    override fun error(task: BaseDownloadTask, e: Throwable) {
                                        closeDialog()
                                        Toast.makeText(this@DetectiveTaskDetailActivity, getString(R.string.downloadfail), Toast.LENGTH_SHORT).show()
                                    }

                                    override fun connected(
                                        task: BaseDownloadTask,
                                        etag: String?,
                                        isContinue: Boolean,
                                        soFarBytes: Int,
                                        totalBytes: Int
                                    ) {
                                    }

                                    override fun retry(
                                        task: BaseDownloadTask,
                                        ex: Throwable,
                                        retryingTimes: Int,
                                        soFarBytes: Int
                                    ) {

                                    }

                                    override fun blockComplete(task: BaseDownloadTask) {}
                                }).start()
                        } catch (e: Exception) {
                            closeDialog()
                        }
                    }

                    // The refusal details are saved as JSON in the shared preferences file, keyed
                    // by the permission type. The toast appears only when permissionStatus is 1.
                    override fun permissionRequestRefuse(entity: PermissionEntity?) {
                        val permissionType = entity?.permissionType
                        val message = JsonUtil.objectToJson(entity)
                        val sharedPreferencesUtil =
                            SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
                        sharedPreferencesUtil?.setParam(
                            this@DetectiveTaskDetailActivity,
                            permissionType, message
                        )
                        if (entity != null) {
                            if (1 == entity.permissionStatus) {
                                CommonUtils.showToast(
                                    this@DetectiveTaskDetailActivity,
                                    getString(R.string.no_storage_info)
                                )
                            }
                        }
                    }

                    // Cancelling the permission dialog leaves the screen unchanged, with no
                    // download and no message.
                    override fun permissionRequestCancel() {}
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

}
