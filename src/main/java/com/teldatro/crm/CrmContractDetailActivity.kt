/*
 * Shows one CRM contract: it loads the detail through the presenter, fills four tabbed fragments
 * from it and sets up the bottom action bar. The bar depends on the list type and on the
 * contract's status, type and owner. Approve, reject and add-sign go through an ApproveDialog and
 * then the presenter; every successful approval or edit reloads the detail. Preview and download
 * first ask for storage permission, then have the presenter resolve a file URL. That URL comes
 * back through getCrmExportRead and is downloaded by FileDownloader, and in preview mode the saved
 * file is then opened in a web activity. The detail bean and processId are null until the first
 * detail result arrives, so actions that need them do nothing or send null before then.
 */
package com.teldatro.crm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.crm.activity.CrmApprovalProcessActivity
import com.teldatro.crm.activity.CrmCreateContractActivity
import com.teldatro.crm.adapter.CrmApproveInfoAdapter
import com.teldatro.crm.cache.CrmCache
import com.teldatro.crm.fragment.ContractInfoFragmentList
import com.teldatro.crm.fragment.ContractMoneyBackInvoiceFragment
import com.teldatro.crm.fragment.ContractSendGoodsFragment
import com.teldatro.crm.iview.ICrmContractView
import com.teldatro.crm.presenter.CrmContractPresenter
import com.teldatro.crm.utils.CrmLoginUtil
import com.teldatro.crm.widgets.ApproveDialog
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.xpager.XViewPager
import com.teldatro.framework.xpager.indicator.FixedIndicatorView
import com.teldatro.framework.xpager.indicator.IndicatorPager
import com.teldatro.framework.xpager.indicator.slidebar.ColorSlideBar
import com.teldatro.framework.xpager.indicator.transition.OnTextTransitionListener
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.crm.CrmApproveInfoBean
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.ungroup.CrmContactsBean
import com.teldatro.model.ungroup.CrmContractDetailBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleProgressDialog

import java.io.File
import java.util.ArrayList

/**
 * Presenter-backed screen whose ICrmContractView callbacks (detail, approval, approve list,
 * contacts, export URL) all land back in this class.
 */
class CrmContractDetailActivity : BaseMvpActivity<ICrmContractView, CrmContractPresenter>(), ICrmContractView {

    /**
     * Request code for the contract editor; onActivityResult reloads the detail and passes
     * RESULT_OK up when the editor returns OK under this code.
     */
    private val REQUEST_CODE_MODIFY = 518
    /**
     * Chooses the bottom bar: 1 shows approve/refuse when the contract is under examination, 0
     * shows status/download/modify; it also controls whether the approval-history menu item
     * appears.
     */
    private var listType = 1

    private var mTitles = emptyArray<String>()
    private lateinit var mIndicatorView: FixedIndicatorView
    private lateinit var mXViewPager: XViewPager

    /**
     * Pages in tab order (info, receipts, invoices, shipping); position indexes both this list and
     * mTitles, so the two must stay the same length and order.
     */
    private val mCheckFragmentList = ArrayList<Fragment>()
    private var contractInfoFragmentList: ContractInfoFragmentList? = null //合同信息
    private var contractMoneyBackFragment: ContractMoneyBackInvoiceFragment? = null//收款信息
    private var contractInvoiceInfoFragment: ContractMoneyBackInvoiceFragment? = null//开票信息
    private var contractSendGoodsFragment: ContractSendGoodsFragment? = null//发货信息
    private var circleProgressDialog: CircleProgressDialog? = null
    private var workCircleApproveDialog: ApproveDialog? = null

    private lateinit var bottomLl: LinearLayout//底部
    private lateinit var approveLl: LinearLayout//合同审批底部
    private lateinit var commonLl: LinearLayout//合同查看底部

    private lateinit var contractAgreeBtn: Button//合同同意
    private lateinit var contractRefuseBtn: Button//合同驳回
    private lateinit var contractStatusBtn: Button//合同状态
    private lateinit var contractDownloadBtn: Button//下载合同
    private lateinit var contractModifyBtn: Button//修改合同
    private lateinit var contractAddsignBtn: Button//合同加签
    private lateinit var approveRecyclerView: RecyclerView//合同审批进度

    private lateinit var approveHeadRl: RelativeLayout
    private lateinit var approveRootLl: LinearLayout
    private lateinit var contractPreviewTv: TextView //合同预览
    private lateinit var customerNameTv: TextView //客户名称
    private lateinit var tvContractType: TextView
    private lateinit var tvContractName: TextView
    private var crmApproveInfoAdapter: CrmApproveInfoAdapter? = null

    private var mCurrentPos: Int = 0
    /**
     * Nonzero only when the screen is opened from a message, in which case initViews marks that
     * message read.
     */
    private var messageId = 0

    /**
     * Null until getContractDetailResults runs; the preview, download, modify and approve-panel
     * handlers check it and do nothing while it is null.
     */
    var contractDetailBean: CrmContractDetailBean? = null
    private var mIndicatorPager: IndicatorPager? = null
    private val mOnIndicatorPageChangeListener: IndicatorPager.OnIndicatorPageChangeListener = object : IndicatorPager.OnIndicatorPageChangeListener {
        override fun onIndicatorPageChange(preItem: Int, currentItem: Int) {

        }
    }
    private var contractId: String? = null
    private var contractType: String? = null
    /**
     * Process instance id copied from the loaded detail and sent with every approve, refuse and
     * add-sign call and with the approval-history screen.
     */
    private var processId: String? = null

    override fun createPresenter(): CrmContractPresenter {
        return CrmContractPresenter()
    }

    /**
     * Missing keys fall back to listType 1 and messageId 0; the two strings stay null when absent.
     */
    override fun getIntentData(bundle: Bundle) {
        this.contractId = bundle.getString("contract_id")
        this.contractType = bundle.getString("contract_type")
        this.listType = bundle.getInt("listType", 1)
        this.messageId = bundle.getInt("messageId", 0)
    }

    /**
     * Agree opens the dialog in mode 2 and refuse in mode 1, both with the cached user list, and
     * each sends "1" or "0" plus the typed text. Add-sign only fetches contacts; its dialog opens
     * later in getCrmContactResult.
     */
    override fun dealClickAction(v: View) {
        if (v == contractAgreeBtn) {//同意
            workCircleApproveDialog = ApproveDialog(this, 2,
                    CrmCache.getInstance()!!.usersList,
                    ApproveDialog.WorkCircleApproveCallback { approveType: Int, approveContent: String?, suggestion: String? ->
                        workCircleApproveDialog!!.dismissDialog()
                        // Result "1" marks agreement; the empty string is sent in the slot that
                        // add-sign fills with the dialog's suggestion.
                        presenter!!.contractApprove(this@CrmContractDetailActivity, this@CrmContractDetailActivity, processId, "1", "", approveContent)
                    })

            workCircleApproveDialog!!.showDialog()
        }
        if (v == contractRefuseBtn) {//拒绝
            workCircleApproveDialog = ApproveDialog(this, 1,
                    CrmCache.getInstance()!!.usersList,
                    ApproveDialog.WorkCircleApproveCallback { approveType: Int, approveContent: String?, suggestion: String? ->
                        workCircleApproveDialog!!.dismissDialog()
                        presenter!!.contractApprove(this@CrmContractDetailActivity, this@CrmContractDetailActivity, processId, "0", "", approveContent)
                    })
            workCircleApproveDialog!!.showDialog()
        }
        if (v == contractAddsignBtn) {//加签
            // Loads the contact list for the add-sign dialog; the arguments are passed through as
            // given.
            presenter!!.getCrmContact(this, this, "1", "1000", "1,2,4")
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_contract_detail
    }

    /**
     * Binds every view and wires the click handlers; it must run before initViews and before any
     * presenter callback, since those use the lateinit views.
     */
    override fun addEvents() {
        tvContractName = findViewById(R.id.contract_name)
        tvContractType = findViewById(R.id.contract_type)
        mIndicatorView = findViewById(R.id.contract_item_indicator)
        mXViewPager = findViewById(R.id.contract_item_pager)
        bottomLl = findViewById(R.id.bottom_layout)
        approveLl = findViewById(R.id.ll_approve_layout)
        commonLl = findViewById(R.id.ll_common_layout)
        contractStatusBtn = findViewById(R.id.btn_contract_status)
        contractDownloadBtn = findViewById(R.id.btn_contract_download)
        contractModifyBtn = findViewById(R.id.btn_contract_modify)
        approveRecyclerView = findViewById(R.id.recyclerview_crm_approve_info)
        approveHeadRl = findViewById(R.id.rl_crm_approve_head)
        approveRootLl = findViewById(R.id.ll_crm_approve_root)
        contractPreviewTv = findViewById(R.id.tv_contract_preview)
        customerNameTv = findViewById(R.id.customer_name)
        contractAgreeBtn = findViewById(R.id.btn_contract_agree)
        contractRefuseBtn = findViewById(R.id.btn_contract_refuse)
        contractAddsignBtn = findViewById(R.id.btn_contract_addsign)

        // Only these three buttons go through dealClickAction; the other buttons get their own
        // listeners below.
        setSomeOnClickListeners(*arrayOf<View>(contractAgreeBtn, contractRefuseBtn, contractAddsignBtn))
        contractPreviewTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val permissionTitle = getString(R.string.request_access)
                val permissionName = getString(R.string.access_storage_name)
                val permissionRequest = getString(R.string.request_access_training_storage_reason)
                // On grant, the presenter is asked for the contract's export URL in watch mode,
                // and the URL returns through getCrmExportRead.
                PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this@CrmContractDetailActivity, permissionTitle, permissionRequest, permissionName, "STORAGE", object : PermissionUtil.PermissionRequestSuccessDialogListener {
                    override fun permissionRequestSuccess(permission: String?) {
                        // Nothing is fetched until the contract detail has loaded.
                        presenter?.getCrmExportRead(this@CrmContractDetailActivity, this@CrmContractDetailActivity, contractDetailBean?.getId() ?: return, 2, DOWNLOAD_WATCH)
                    }

                    override fun permissionRequestCancel() {

                    }

                    // A refusal is saved as JSON in shared preferences under the entity's
                    // permission type, and a toast appears only when permissionStatus is 1.
                    override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                        val permissionName = permissionEntity?.permissionType
                        val permissionEntityJson = JsonUtil.objectToJson(permissionEntity)
                        SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
                                ?.setParam(this@CrmContractDetailActivity, permissionName, permissionEntityJson)
                        if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
                            CommonUtils.showToast(this@CrmContractDetailActivity,
                                    this@CrmContractDetailActivity.getString(R.string.no_permission_r_w))
                        }
                    }

                }, listOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"))
            }
        })
        // Toggles the approval-progress panel. Opening it fetches the approval list for the
        // contract's process instance and recolours download, while closing it restores the
        // download colour.
        contractStatusBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (approveRootLl.visibility == View.VISIBLE) {
                    approveRootLl.visibility = View.GONE
                    contractDownloadBtn.setBackgroundColor(resources.getColor(R.color.color_5EABF2))
                    contractModifyBtn.setBackgroundColor(resources.getColor(R.color.gray))
                } else {
                    approveRootLl.visibility = View.VISIBLE
                    contractDownloadBtn.setBackgroundColor(resources.getColor(R.color.main_bg_color))
                    contractModifyBtn.setBackgroundColor(resources.getColor(R.color.gray))
                    if (presenter != null && contractDetailBean != null) {
                        presenter!!.getApproveInfo(this@CrmContractDetailActivity, this@CrmContractDetailActivity, contractDetailBean!!.getProcessinstance_id())
                    }
                }
            }
        })
        // Tapping the panel header closes it the same way as the second tap on the status button.
        approveHeadRl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                approveRootLl.visibility = View.GONE
                contractDownloadBtn.setBackgroundColor(resources.getColor(R.color.color_5EABF2))
                contractModifyBtn.setBackgroundColor(resources.getColor(R.color.gray))
            }
        })
        contractDownloadBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val permissionTitle = getString(R.string.request_access)
                val permissionName = getString(R.string.access_storage_name)
                val permissionRequest = getString(R.string.request_access_crm_storage_reason)
                // Same permission flow as preview, but requests DOWNLOAD_ONLY, so the file is
                // saved and a toast shows its path without opening it.
                PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this@CrmContractDetailActivity, permissionTitle, permissionRequest, permissionName, "STORAGE", object : PermissionUtil.PermissionRequestSuccessDialogListener {
                    override fun permissionRequestSuccess(permission: String?) {
                        // Likewise nothing is downloaded until the detail has loaded.
                        presenter?.getCrmExportRead(this@CrmContractDetailActivity, this@CrmContractDetailActivity, contractDetailBean?.getId() ?: return, 2, DOWNLOAD_ONLY)
                    }

                    override fun permissionRequestCancel() {

                    }

                    override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                        val permissionName = permissionEntity?.permissionType
                        val permissionEntityJson = JsonUtil.objectToJson(permissionEntity)
                        SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
                                ?.setParam(this@CrmContractDetailActivity, permissionName, permissionEntityJson)
                        if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
                            CommonUtils.showToast(this@CrmContractDetailActivity,
                                    this@CrmContractDetailActivity.getString(R.string.no_permission_r_w))
                        }
                    }

                }, listOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"))
            }
        })
        // Modify opens the contract editor in update mode with the loaded detail; its RESULT_OK
        // comes back under REQUEST_CODE_MODIFY and reloads the detail.
        contractModifyBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Ignored until the detail has loaded, because the editor needs the whole bean.
                val bean = contractDetailBean ?: return
                val bundle = Bundle()
                bundle.putInt("isCreateNew", 1)
                // Type "2" is passed to the editor as a normal contract (1); every other type
                // sends 0.
                bundle.putInt("isNormalContract", if ("2" == bean.getType()) 1 else 0)
                bundle.putSerializable("contractDetail", bean)
                readyGoForResult(CrmCreateContractActivity::class.java, REQUEST_CODE_MODIFY, bundle)
            }
        })
    }

    /**
     * Mode flags passed through the presenter and back into goToDownloadFile; only DOWNLOAD_WATCH
     * opens a viewer after the download.
     */
    val DOWNLOAD_ONLY = 0x01
    val DOWNLOAD_WATCH = 0x02
    /**
     * Downloads the file at path into the cache directory under its last URL segment, shows
     * progress in the circle dialog and, for DOWNLOAD_WATCH, opens the local copy in the web
     * activity. For example, "x/y/report.pdf" is saved as IMAGE_CAHCE_DIR + "report.pdf".
     */
    fun goToDownloadFile(type: Int, path: String?) {
        DialogUtil.controlDialogShow(circleProgressDialog, this, true)
        circleProgressDialog!!.setTitle(getString(R.string.download_file_start))
        var filePath = Constants.Path.IMAGE_CAHCE_DIR + getDownloadFileName(path)
        val deleteFile = File(filePath)
        // An earlier copy with the same name is deleted first, so the download writes a fresh
        // file.
        if (deleteFile.exists()) {
            deleteFile.delete()
        }
        FileDownloader.setup(this)
        FileDownloader.getImpl().create(path)
                .setPath(filePath)
                .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                .setListener(object : FileDownloadListener() {
                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                    }

                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        // The dialog receives the downloaded bytes and the total as they arrive.
                        circleProgressDialog!!.setProgress(0, soFarBytes, totalBytes, 0, 1)
                    }

                    override fun completed(task: BaseDownloadTask) {
                        try {
                            circleProgressDialog!!.setTitle(getString(R.string.download_file_complete))
                            DialogUtil.controlDialogShow(circleProgressDialog, this@CrmContractDetailActivity, false)
                            // Only preview mode opens the file, as a local file in the web
                            // activity; a plain download just closes the dialog.
                            if (type == DOWNLOAD_WATCH) {
                                val bundle = Bundle()
                                bundle.putString("INTENT_URL_TAG", filePath)
                                bundle.putString("INTENT_TITLE_TAG", "")
                                bundle.putBoolean("INTENT_ISLOCAL_TAG", true)
                                bundle.putBoolean("INTENT_SEND_TAG", true)
                                ARouter.getInstance()
                                        .build("/lib_web5x/WebX5Activity")
                                        .with(bundle)
                                        .navigation()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Runs after the try block, so the saved path is toasted in both modes,
                        // even if opening the viewer threw.
                        ToastUtil.showToast(this@CrmContractDetailActivity, filePath)
                    }

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                    }

                    // A failed download only closes the dialog; nothing tells the user.
                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        DialogUtil.controlDialogShow(circleProgressDialog, this@CrmContractDetailActivity, false)
                    }

                    override fun warn(task: BaseDownloadTask) {

                    }

                    override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {

                    }

                    override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {

                    }

                    override fun blockComplete(task: BaseDownloadTask) {

                    }

                })
                .start()
    }

    /**
     * Builds the four tabs and their fragments, attaches the indicator pager and the approval list
     * adapter, then initializes the presenter and requests the detail. The fragments and adapter
     * exist before that request, so the result callbacks find them ready.
     */
    override fun initViews() {
        setTitle(getString(R.string.crm_contract_title))
        circleProgressDialog = CircleProgressDialog(this)
        mTitles = arrayOf(getString(R.string.crm_contract_info),
                getString(R.string.crm_receive_info),
                getString(R.string.crm_billing_info),
                getString(R.string.crm_send_info))
        if (messageId != 0) {
            // Marks the message that opened this screen as read; messageId 0 means none.
            presenter!!.readBatch(messageId.toString())
        }
        val color = resources.getColor(R.color.check_center_selected_color)
        contractInfoFragmentList = ContractInfoFragmentList.getInstance(this, contractType)
        contractMoneyBackFragment = ContractMoneyBackInvoiceFragment(0)
        contractInvoiceInfoFragment = ContractMoneyBackInvoiceFragment(1)
        // Shipping is the only fragment created with the contract id; the two money fragments
        // differ only by mode 0 (receipts) or 1 (invoices).
        contractSendGoodsFragment = ContractSendGoodsFragment.getInstance(contractId)

        mCheckFragmentList.add(contractInfoFragmentList!!)
        mCheckFragmentList.add(contractMoneyBackFragment!!)
        mCheckFragmentList.add(contractInvoiceInfoFragment!!)
        mCheckFragmentList.add(contractSendGoodsFragment!!)

        mIndicatorView.setOnTransitionListener(OnTextTransitionListener().setColorId(this, R.color.check_center_selected_color, R.color.main_text_gray_color_low))
        mIndicatorView.setSlideBar(ColorSlideBar(this, color, 5))
        // Both values are set to the tab count, 4.
        mXViewPager.setOffscreenPageLimit(mTitles.size)
        mXViewPager.setPreLoadCount(mTitles.size)
        mIndicatorPager = IndicatorPager(mIndicatorView, mXViewPager)
        mIndicatorPager!!.setAdapter(IndicatorPagerAdapter(supportFragmentManager))
        mIndicatorPager!!.setOnIndicatorPageChangeListener(mOnIndicatorPageChangeListener)
        mIndicatorView.setCurrentItem(mCurrentPos)
        mIndicatorPager!!.setCurrentItem(mCurrentPos, false)
        // Fires the listener by hand for the start page, since setting the current item here does
        // not report a change; with mCurrentPos 0 it passes -1 as the previous item.
        mOnIndicatorPageChangeListener.onIndicatorPageChange(mCurrentPos - 1, mCurrentPos)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        approveRecyclerView.layoutManager = layoutManager
        crmApproveInfoAdapter = CrmApproveInfoAdapter(this)
        approveRecyclerView.adapter = crmApproveInfoAdapter

        // initialize must come before getContractDetail, the first network request.
        presenter!!.initialize()
        presenter!!.getContractDetail(this, this, contractId)
    }

    /**
     * Feeds the indicator from mTitles and the pager from mCheckFragmentList at the same position.
     */
    private inner class IndicatorPagerAdapter(fragmentManager: FragmentManager) : IndicatorPager.IndicatorFragmentPagerAdapter(fragmentManager) {
        private val mLayoutInflater: LayoutInflater = LayoutInflater.from(this@CrmContractDetailActivity)

        override fun getCount(): Int {
            return mTitles.size
        }

        /**
         * The tab layout is inflated only when no recycled view is offered; its root must be a
         * TextView for the cast below.
         */
        override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup?): View {
            var view = convertView
            if (view == null) {
                view = mLayoutInflater.inflate(R.layout.crm_indicator_text, container, false)
            }
            val textView = view as TextView
            textView.text = mTitles[position]
            return view
        }

        override fun getFragmentForPage(position: Int): Fragment {
            return mCheckFragmentList[position]
        }
    }

    /**
     * The shared right-hand menu item becomes the approval-history entry, shown only when listType
     * is 1.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        var more = menu.findItem(R.id.action_commit)
        more.title = getString(R.string.crm_approval_history)
        more.isVisible = false
        more.isVisible = listType == 1
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            val bundle = Bundle()
            bundle.putString("contract_id", contractId)
            bundle.putString("process_id", processId)
            // Request code 201 is checked again in onActivityResult, where an OK result reloads
            // the detail.
            readyGoForResult(CrmApprovalProcessActivity::class.java, 201, bundle)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * An OK result from the editor also sets this screen's result to OK so its caller can refresh;
     * an OK result from the history screen only reloads the detail.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_MODIFY && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            presenter!!.getContractDetail(this, this, contractId)
        }
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            presenter!!.getContractDetail(this, this, contractId)
        }
    }

    override fun onNetConnected(netType: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * Returns the text after the last "/", or "" for null or empty input; "a/b/c.pdf" gives
     * "c.pdf", and a URL ending in "/" gives "", because Kotlin's split keeps the trailing empty
     * piece.
     */
    private fun getDownloadFileName(url: String?): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        val split: Array<String> = url!!.split("/".toRegex()).toTypedArray()
        return if (split.isNotEmpty()) split[split.size - 1] else ""
    }

    /**
     * Stores the bean and processId, fills the header and sets the bottom bar for listType, then
     * pushes the data into all four fragments. It runs again after each approval or edit, so each
     * pass resets the visibilities it depends on.
     */
    override fun getContractDetailResults(beans: CrmContractDetailBean?, stat: Stat?) {
        this.contractDetailBean = beans
        customerNameTv.text = getString(R.string.problem_check_creator, beans!!.getCreate_by())
        var contractStatus = ""
        val contract_name = beans.getContract_name()
        val contract_type = beans.getType()
        tvContractName.text = if (StringUtils.isBlank(contract_name)) getString(R.string.crm_contract_main_name) else contract_name
        // Types "1", "2" and "3" map to their own labels; any other type leaves the text after the
        // colon empty.
        if (contract_type == "1") {
            contractStatus = getString(R.string.crm_contract_type_0)
        } else if (contract_type == "2") {
            contractStatus = getString(R.string.crm_contract_type_1)
        } else if (contract_type == "3") {
            contractStatus = getString(R.string.crm_contract_type_2)
        }
        tvContractType.text = getString(R.string.crm_contract_type) + ":" + contractStatus
        processId = beans.getProcessinstance_id()

        // With listType 1 the bar appears only for contracts awaiting this user's examination, and
        // then only the approve/refuse row shows.
        if (listType == 1) {
            if (beans.isExamine) {
                bottomLl.visibility = View.VISIBLE
                approveLl.visibility = View.VISIBLE
                commonLl.visibility = View.GONE
            } else {
                bottomLl.visibility = View.GONE
            }
        }
        // With listType 0 the three buttons are hidden first and then shown one by one, so a
        // reload cannot leave a stale button visible.
        if (listType == 0) {
            bottomLl.visibility = View.VISIBLE
            approveLl.visibility = View.GONE
            commonLl.visibility = View.VISIBLE

            contractStatusBtn.visibility = View.GONE
            contractDownloadBtn.visibility = View.GONE
            contractModifyBtn.visibility = View.GONE

            // The status button is shown for every status except "1".
            if ("1" != contractDetailBean!!.getStatus()) {
                contractStatusBtn.visibility = View.VISIBLE
            }
            // Download is offered only for type "1" contracts with status "2" or "3".
            if (contract_type == "1" && ("2" == contractDetailBean!!.getStatus() || "3" == contractDetailBean!!.getStatus())) {
                contractDownloadBtn.visibility = View.VISIBLE
            }
            // Modify needs status "1" or "4" and a logged-in CRM user whose usercode matches the
            // contract's; with no login info the comparison fails and the button stays hidden.
            if ("1" == contractDetailBean!!.getStatus() || "4" == contractDetailBean!!.getStatus()) {
                val crmLoginInfo = CrmLoginUtil.getCrmLoginInfo(this)
                if (crmLoginInfo?.usercode == contractDetailBean!!.getUsercode()) {
                    contractModifyBtn.visibility = View.VISIBLE
                }
            }
        }

        contractInfoFragmentList!!.setData(beans)
        // The amounts are rounded to whole numbers before display, so 1234.5 shows as 1235 and
        // 1234.4 as 1234.
        contractMoneyBackFragment!!.setData(Math.round(beans.payment_amount),
                Math.round(beans.arrears_amount))
        contractInvoiceInfoFragment!!.setData(Math.round(beans.already_billing__amount),
                Math.round(beans.havenot_billing__amount1))

        contractSendGoodsFragment!!.setData(contractDetailBean)

    }

    override fun contractApproveResults(stat: Stat?) {
        // -1 is the value of Activity.RESULT_OK, so the caller learns that the contract changed;
        // the detail is then reloaded to refresh status and buttons.
        setResult(-1)
        presenter!!.getContractDetail(this, this, contractId)
    }

    /**
     * Clears and replaces the list before notifying, so each opening of the panel shows only the
     * latest approval steps.
     */
    override fun setApproveList(list: List<CrmApproveInfoBean>?) {
        crmApproveInfoAdapter!!.clearList()
        crmApproveInfoAdapter!!.setList(list)
        crmApproveInfoAdapter!!.notifyDataSetChanged()
    }

    /**
     * Opens the add-sign dialog in mode 0 with the fetched contacts; it sends result "0" together
     * with the dialog's suggestion, unlike approve and refuse, which send an empty one.
     */
    override fun getCrmContactResult(data: CrmContactsBean?) {
        workCircleApproveDialog = ApproveDialog(this, 0,
                data!!.getList(),
                ApproveDialog.WorkCircleApproveCallback { approveType: Int, approveContent: String?, suggestion: String? ->
                    workCircleApproveDialog!!.dismissDialog()
                    presenter!!.contractApprove(this@CrmContractDetailActivity, this@CrmContractDetailActivity, processId, "0", suggestion, approveContent)
                })
        workCircleApproveDialog!!.showDialog()
    }

    /**
     * The presenter returns the export URL with the mode it was given, so preview and download
     * both come back through here.
     */
    override fun getCrmExportRead(s: String?, type: Int) {
        goToDownloadFile(type, s)
    }
}
