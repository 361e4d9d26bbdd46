package com.teldatro.crm.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.data.DataManager
import com.teldatro.common.Constants
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmContractDetailNewBinding
import com.teldatro.crm.dialog.LimitPriceDialog
import com.teldatro.crm.fragment.CrmContractBaseInfoNewFragment
import com.teldatro.crm.fragment.CrmContractDeliverAddressFragment
import com.teldatro.crm.fragment.CrmContractDevicePriceListFragment
import com.teldatro.crm.iview.ICrmContractDetailNewView
import com.teldatro.crm.presenter.CrmContractDetailNewPresenter
import com.teldatro.crm.widgets.BottomAssignDialog
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libformwidget.widgets.DynamicFormOperationPopupWindow
import com.teldatro.libformwidget.widgets.SimpleButtonView
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView
import com.teldatro.model.base.TabEntity
import com.teldatro.model.crm.CrmBtnInfo
import com.teldatro.model.crm.CrmContractDetailInfo
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.model.crm.CrmCustomerBankInfo
import com.teldatro.model.crmworkorder.CopyUserBean
import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.User
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.oss.OssConstant
import com.teldatro.oss.OssManager
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.DictUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.CircleProgressDialog
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.widget.dialog.TextTitleContentDialog
import com.shuyu.textutillib.RichEditBuilder
import com.shuyu.textutillib.model.UserModel
import com.socks.library.KLog

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.Serializable
import java.util.ArrayList

/**
 * MVP activity that is also its own view interface, so presenter results arrive as the override
 * methods below; the binding type gives typed access to the layout's views.
 */
class CrmContractDetailNewActivity :
    BaseMvpBindingActivity<ICrmContractDetailNewView, CrmContractDetailNewPresenter, ActivityCrmContractDetailNewBinding>(),
    ICrmContractDetailNewView {

    /**
     * Read from the intent with "" as default; many calls parse it with toInt(), so it is expected
     * to hold a decimal integer.
     */
    private var contractId: String? = null
    /**
     * 0 means the screen was not opened from a message; a non-zero id is marked read in initViews.
     */
    private var messageId: Int = 0
    /**
     * Null until the first contract arrives; internal, so other classes in the module can read it,
     * and the edit button passes it on even when still null.
     */
    internal var contractDetailBean: CrmContractDetailInfo? = null
    /**
     * String code compared in commit and commitData to choose the validation step and the approval
     * call.
     */
    private var contractType: String? = null
    /**
     * Copied from the contract's node and sent with every approval request; stays -1 until a
     * contract arrives.
     */
    private var curNode: Int = -1
    /**
     * Decision sent to the server: handleBtnClick sets 1 for agree and 0 for refuse, the assign
     * dialog sets 2; -1 until a button is pressed.
     */
    private var agree: Int = -1
    /**
     * Set only by the assign dialog and never cleared, so a later agree or refuse in the same
     * screen still sends the last chosen username.
     */
    private var assign: String = ""
    /**
     * Holds the comment attachments while getExistDiscountPrice is in flight, so
     * getExistDiscountPriceSuccess can submit them with the approval.
     */
    private var pendingApproveCommentAttach: List<OrderAttachmentBean>? = null

    /**
     * Items from all three price lists whose salePrice is below their minimumPrice; drives the
     * limit-price link's visibility and the dialog contents.
     */
    private var resultList: List<CrmContractGoodsInfo>? = null

    private var limitPriceDialog: LimitPriceDialog? = null

    /**
     * The five pages of the pager, in tab order; the three price pages share one class and differ
     * only in the list each receives in getContractDetailResults.
     */
    private var contractBaseInfoFragment: CrmContractBaseInfoNewFragment? = null
    private var contractDevicePriceFragment: CrmContractDevicePriceListFragment? = null
    private var contractServicePriceFragment: CrmContractDevicePriceListFragment? = null
    private var contractBuildPriceFragment: CrmContractDevicePriceListFragment? = null
    private var contractDeliverFragment: CrmContractDeliverAddressFragment? = null
    /**
     * Filled from a string array in initViews and indexed 0 to 4, so the array needs at least five
     * entries; also serves as pager titles.
     */
    private var mTitles: Array<String> = arrayOf()

    /**
     * Created in addEvents; handleBtnClick relies on it, so addEvents must run before any approval
     * button can be pressed.
     */
    private lateinit var bottomAssignDialog: BottomAssignDialog
    /**
     * Scratch list rebuilt on every call to getFileAndPicModels.
     */
    private val attachmentBoList: MutableList<HandoverBookAttachmentBo> = ArrayList()
    /**
     * Rebuilt from userModels by getCopyUsers right before each submission and sent with the
     * approval.
     */
    private val copyUsers: MutableList<CopyUserBean> = ArrayList()
    /**
     * Mention list shared with the rich editor through initBuilder and appended to by
     * appendAtUsers; this class never clears it.
     */
    private val userModels: MutableList<UserModel> = ArrayList()

    /**
     * Text length just before each edit, compared in afterTextChanged to tell typing from
     * deleting.
     */
    private var currentLength: Int = 0

    private var circleProgressDialog: CircleProgressDialog? = null
    /**
     * Assigned only when the approval panel has more than four buttons; the "more" button that
     * reads it exists only in that same case.
     */
    private lateinit var allOperationPopupWindow: DynamicFormOperationPopupWindow

    /**
     * Kept in step with the visible page by both the tab and the pager listeners.
     */
    private var curTab: Int = 0
    /**
     * Backing list for MyPagerAdapter; its order must match the title array.
     */
    private val mFragmentList: MutableList<Fragment> = ArrayList()

    /**
     * True from the start of an upload until OssManager reports back; while set, nextStep refuses
     * to start a second upload.
     */
    internal var isUploading: Boolean = false

    override fun createPresenter(): CrmContractDetailNewPresenter {
        return CrmContractDetailNewPresenter()
    }

    /**
     * Missing keys fall back to "" and 0, which initViews treats as no message to mark read.
     */
    override fun getIntentData(bundle: Bundle) {
        contractId = bundle.getString("INTENT_KEY_STRING_CRM_CONTRACT_ID", "")
        messageId = bundle.getInt("INTENT_KEY_INT_CRM_MESSAGE_ID", 0)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_contract_detail_new
    }

    override fun addEvents() {
        // Back always returns RESULT_OK, so the caller refreshes even when nothing changed.
        binding.ivBack.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        binding.tvDownload.setOnClickListener {
            // Ignores taps closer than 600 ms apart, so one tap cannot raise two permission
            // requests.
            if (CommonUtils.isFastRepeatClick(600L)) return@setOnClickListener
            val reason = getString(R.string.request_access_crm_storage_reason)
            // Asks for both storage permissions with an explanation text; the outcome is delivered
            // to CrmContractDetailPermissionListener.
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                this, reason, "STORAGE", CrmContractDetailPermissionListener(this),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        binding.edtComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Records the length before the change; afterTextChanged compares against it.
                currentLength = charSequence.length
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Caps the comment at 200 characters: a paste that reaches 230 has characters 200
                // to 229 deleted, and that deletion re-enters the watcher with length 200, which
                // returns without the @ check.
                if (editable.toString().length >= MAX_INPUT_LENGTH_200) {
                    if (editable.length > MAX_INPUT_LENGTH_200) {
                        editable.delete(MAX_INPUT_LENGTH_200, editable.length)
                    }
                    return
                }

                // an "@" typed at the end opens the contact picker
                if ((editable.toString().length >= currentLength)
                    && binding.edtComment.realText.isNotEmpty() &&
                    binding.edtComment.realText.startsWith("@", binding.edtComment.realText.length - 1)
                ) {
                    // The length test means a deletion that leaves "@" as the last character does
                    // not reopen the picker; only growing text ending in "@" does.
                    getContact("CONTACT_MUTI", true)
                }
            }
        })

        // Opens the edit screen with the current contract; its answer comes back under
        // REQUEST_CODE_MODIFY in onActivityResult.
        binding.llEdit.setOnClickListener {
            val intent = Intent(this, CrmAddContractActivity::class.java)
            intent.putExtra("INTENT_CRM_OBJECT_CONTRACT_INFO", contractDetailBean as Serializable?)
            startActivityForResult(intent, REQUEST_CODE_MODIFY)
        }

        binding.llDelete.setOnClickListener {
            AlertDialog.Builder(this@CrmContractDetailNewActivity)
                .setMessage(getString(R.string.crm_delete_contract_tips))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.handover_delete_cancel)) { di, _ -> di.dismiss() }
                .setPositiveButton(getString(R.string.handover_delete_ok)) { di, _ ->
                    val requestParams = OkHttpRequestParams(this)
                    // Body of the delete request: the contract id as an integer and operatorType
                    // "2".
                    val jsonObject = JSONObject().apply {
                        put("id", contractId?.toInt())
                        put("operatorType", "2")
                    }
                    requestParams.applicationJson(jsonObject)

                    // DELETE request against the CRM server base URL; success closes this screen
                    // with RESULT_OK, failure only shows the server message.
                    OkHttpApiManager.Builder()
                        .setOkHttpMethod(OkHttpMethod.DELETE)
                        .setParams(requestParams)
                        .setUrl(DataManager.getInstance()?.crmTiantiServerUrl + "api/crm/contract/v1/deleteContract")
                        .setCallback(object : BaseHttpRequestCallback<String>() {
                            override fun onSuccess(result: String?) {
                                ToastUtil.showToast(this@CrmContractDetailNewActivity, this@CrmContractDetailNewActivity.getString(R.string.opt_success))
                                setResult(RESULT_OK)
                                finish()
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                CommonUtils.showToast(this@CrmContractDetailNewActivity, msg)
                            }
                        })
                        .build()
                        .start()

                    // The dialog closes as soon as the request starts, not when the response
                    // arrives.
                    di.dismiss()
                }
                .create()
                .show()
        }

        // Assign dialog: a confirmed username becomes the assignee, agree becomes 2 and the
        // submission runs with the ERP check; the username must be non-null.
        bottomAssignDialog = BottomAssignDialog(this, object : BottomAssignDialog.OnDialogClickListener {
            override fun onConfirmClick(username: String?) {
                if (CommonUtils.isFastRepeatClick(600L)) return
                assign = username!!
                agree = 2
                commit(true)
            }

            // The multi-user confirmation is ignored on this screen.
            override fun onConfirmClick(userList: MutableList<User>) {}
            override fun onCancelClick() {}
        })

        // Cancel-audit asks for confirmation first; the outcome arrives in
        // contractCancelAuditSuccess or contractCancelAuditError.
        binding.llCancelAudit.setOnClickListener {
            val dialog = SweetAlertDialog(this, 3)
            dialog.setContentText(getString(R.string.str_crm_contract_cancel_audit_tips))
            dialog.setCancelText(getString(R.string.cancel))
            dialog.setCancelClickListener {
                dialog.dismissWithAnimation()
            }
            dialog.setConfirmClickListener {
                dialog.dismissWithAnimation()
                // The dialog is dismissed before the request, so a second tap cannot send it twice
                // from the same dialog.
                presenter?.contractCancelAudit(this, contractId!!.toInt())
            }
            dialog.show()
        }

        // The dialog's callback only dismisses it.
        limitPriceDialog = LimitPriceDialog(this) {
            limitPriceDialog?.dismiss()
        }

        // 查看超限
        binding.tvContractLimitPrice.setOnClickListener {
            // The dialog is a fragment, so the isAdded check stops a second tap from adding it
            // again while it is shown.
            if (limitPriceDialog != null && limitPriceDialog!!.isAdded) return@setOnClickListener
            limitPriceDialog?.show(supportFragmentManager, "DIALOG_LIMIT_PRICE")
            if (resultList != null) {
                // Data is passed after show, and only once a contract has produced resultList.
                limitPriceDialog?.setData(resultList!!)
            }
        }
    }

    override fun initViews() {
        if (messageId != 0) {
            // Marks the originating message as read.
            presenter?.readBatch(messageId.toString())
        }

        circleProgressDialog = CircleProgressDialog(this)
        contractBaseInfoFragment = CrmContractBaseInfoNewFragment()
        contractDevicePriceFragment = CrmContractDevicePriceListFragment(this)
        contractServicePriceFragment = CrmContractDevicePriceListFragment(this)
        contractBuildPriceFragment = CrmContractDevicePriceListFragment(this)
        // The address page needs the contract id as an integer at construction.
        contractDeliverFragment = CrmContractDeliverAddressFragment(contractId!!.toInt())

        mFragmentList.add(contractBaseInfoFragment!!)
        mFragmentList.add(contractDevicePriceFragment!!)
        mFragmentList.add(contractServicePriceFragment!!)
        mFragmentList.add(contractBuildPriceFragment!!)
        mFragmentList.add(contractDeliverFragment!!)

        val mTabEntities = ArrayList<CustomTabEntity>()
        // Five tab entries are built from the first five titles, one per fragment in
        // mFragmentList.
        mTitles = resources.getStringArray(R.array.crm_contract_detail_tab_title)
        mTabEntities.add(TabEntity(mTitles[0]))
        mTabEntities.add(TabEntity(mTitles[1]))
        mTabEntities.add(TabEntity(mTitles[2]))
        mTabEntities.add(TabEntity(mTitles[3]))
        mTabEntities.add(TabEntity(mTitles[4]))
        binding.tabLayout.setTabData(mTabEntities)
        // Tab and pager listeners mirror each other, so tapping a tab or swiping keeps both
        // widgets and curTab in step.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                curTab = position
                binding.vpOtherInfo.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })

        binding.vpOtherInfo.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                curTab = position
                binding.tabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.vpOtherInfo.adapter = MyPagerAdapter(supportFragmentManager)
        // A limit equal to the page count keeps all five pages alive, so none is torn down while
        // swiping.
        binding.vpOtherInfo.offscreenPageLimit = mFragmentList.size
        binding.vpOtherInfo.currentItem = 0

        // init rich editor
        initBuilder()

        binding.tvMaxFileCount.text = getString(R.string.crm_max_count, MAX_PIC_NUM)
        // Picker for comment files limited to five, using REQUEST_CODE_COMMENT so its result is
        // routed in onActivityResult.
        binding.multiFileSelectComment.init(this, this, false, REQUEST_CODE_COMMENT, MAX_PIC_NUM, MAX_PIC_NUM)
        // The image button is hidden, so files are only added through tvAddFile.
        binding.multiFileSelectComment.hideAddImage()
        binding.tvAddFile.setOnClickListener {
            binding.multiFileSelectComment.addFile()
        }

        // Asks the presenter for products using the contract id.
        presenter?.getProductsForCopy(this, this, contractId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_MODIFY -> {
                    // Reloads when the editor returns without the flag or with it true; finishes
                    // when the flag is false or no data came back, e.g. data null gives false and
                    // closes the screen.
                    val editMode = data != null && data.getBooleanExtra("INTENT_KEY_BOOLEAN_IS_EDIT", true)
                    if (editMode) {
                        presenter?.getContractDetail(this, this, contractId, null)
                    } else {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                REQUEST_CODE_COMMENT -> {
                    if (data != null) {
                        val selectUri = data.data
                        // The picked file's URI is handed to the picker view to show and later
                        // upload.
                        binding.multiFileSelectComment.configFile(selectUri)
                    }
                }
            }
        }
    }

    override fun getContractDetailResults(bean: CrmContractDetailInfo?) {
        if (bean != null) {
            contractDetailBean = bean
            contractType = bean.contractType
            curNode = bean.node
            var status = contractDetailBean?.status
            // Status label text comes from the "contract_status" dictionary keyed by the status
            // number as a string.
            var statusName = DictUtils.getDname("contract_status", status.toString())
            binding.tvContractStatus.text = statusName

            // Keeps an item only if it has a minimumPrice and salePrice is strictly below it: sale
            // 90 with minimum 100 is kept, sale 100 with minimum 100 or a null minimum is dropped.
            var hardwareList = contractDetailBean?.hardwareList?.filter { it.minimumPrice != null && it.salePrice < it.minimumPrice!! }
            var serviceList = contractDetailBean?.serviceList?.filter { it.minimumPrice != null && it.salePrice < it.minimumPrice!! }
            var constructionList = contractDetailBean?.constructionList?.filter { it.minimumPrice != null && it.salePrice < it.minimumPrice!! }

            var result = mutableListOf<CrmContractGoodsInfo>()
            if(hardwareList != null) {
                result.addAll(hardwareList)
            }

            if(serviceList != null) {
                result.addAll(serviceList)
            }

            if(constructionList != null) {
                result.addAll(constructionList)
            }

            // Always non-null after this line, so the link is hidden when no item is under its
            // minimum.
            resultList = result

            KLog.d("ToolbarActivity", "resultList: $result")

            if(resultList != null) {
                var limitPriceSize:Int = resultList!!.size
                binding.tvContractLimitPrice.visibility = if(limitPriceSize > 0) View.VISIBLE else View.GONE
            }

            // Each status sets badge color and background; statuses 1, 2 and 4 also change which
            // action buttons show, the others keep the layout's defaults.
            when (contractDetailBean?.status) {
                1 -> {
                    binding.tvContractStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF208BEE))
                    binding.tvContractStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_corner_light_blue)
                    binding.llDeleteEdit.visibility = View.VISIBLE
                    binding.vEdit2.visibility = View.GONE
                    binding.llCancelAudit.visibility = View.GONE
                }
                2 -> {
                    binding.tvContractStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF9900))
                    binding.tvContractStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_corner_light_yellow)
                    // Looks for pending tasks, those with no time, whose usercode equals the
                    // signed-in user's name; every such task adds the approval panel and its
                    // buttons.
                    if (!ListUtils.isEmpty(contractDetailBean?.taskCommentModelList)) {
                        for (approveInfo in contractDetailBean?.taskCommentModelList!!) {
                            if (StringUtils.isEmpty(approveInfo.time)) {
                                // Requires a cached signed-in user; the panel is shown only to
                                // that user's pending task.
                                if (approveInfo.usercode == LoginUtils.getCachedUser()!!.userName) {
                                    binding.llCommentAndHandle.visibility = View.VISIBLE

                                    // get function
                                    val btnList: MutableList<CrmBtnInfo> = java.util.ArrayList<CrmBtnInfo>()
                                    // Three fixed buttons, each with type equal to sort, so
                                    // sorting yields agree, refuse, add-sign.
                                    val btnInfo1: CrmBtnInfo = CrmBtnInfo()
                                    btnInfo1.type = OPERATION_TYPE_AGREE
                                    btnInfo1.sort = OPERATION_TYPE_AGREE
                                    btnInfo1.colorRes = ContextCompat.getColor(mContext, R.color.color_FF1CBB61)
                                    btnInfo1.icon = ContextCompat.getDrawable(mContext, R.drawable.ico_order_agree)
                                    btnInfo1.name = getString(R.string.btn_agree)
                                    btnList.add(btnInfo1)

                                    val btnInfo2: CrmBtnInfo = CrmBtnInfo()
                                    btnInfo2.type = OPERATION_TYPE_REFUSE
                                    btnInfo2.sort = OPERATION_TYPE_REFUSE
                                    btnInfo2.colorRes = ContextCompat.getColor(mContext, R.color.color_FFFF1111)
                                    btnInfo2.icon = ContextCompat.getDrawable(mContext, R.drawable.ico_order_reject)
                                    btnInfo2.name = getString(R.string.problem_reject)
                                    btnList.add(btnInfo2)

                                    val btnInfo3: CrmBtnInfo = CrmBtnInfo()
                                    btnInfo3.type = OPERATION_TYPE_ADDSIGN
                                    btnInfo3.sort = OPERATION_TYPE_ADDSIGN
                                    btnInfo3.colorRes = ContextCompat.getColor(mContext, R.color.text_333333)
                                    btnInfo3.icon = ContextCompat.getDrawable(mContext, R.drawable.crm_operation_add_sign)
                                    btnInfo3.name = getString(R.string.handover_change_approve)
                                    btnList.add(btnInfo3)

                                    if (!ListUtils.isEmpty(btnList)) {
                                        // 根据sort排序
                                        if (btnList.size > 1) {
                                            // sortBy orders ascending by sort value, giving the
                                            // display order.
                                            btnList.sortBy { crmBtnInfo -> crmBtnInfo.sort }
                                        }
                                    } else {
                                        continue
                                    }

                                    // 最多显示功能按钮4个，剩余功能按钮放到弹框里
                                    val btnListChange: MutableList<CrmBtnInfo> = java.util.ArrayList<CrmBtnInfo>()
                                    // With more than three buttons, the first three stay inline, a
                                    // "more" button follows, then the rest: five buttons a to e
                                    // become a, b, c, more, d, e; with three or fewer the list is
                                    // copied unchanged.
                                    if (btnList.size > 3) {
                                        for (i in btnList.indices) {
                                            if (i < 3) {
                                                btnListChange.add(btnList[i])
                                            }
                                        }

                                        val btnInfo: CrmBtnInfo = CrmBtnInfo()
                                        btnInfo.type = OPERATION_TYPE_MORE
                                        btnInfo.sort = OPERATION_TYPE_MORE
                                        btnInfo.colorRes = ContextCompat.getColor(mContext, R.color.text_333333)
                                        btnInfo.icon = ContextCompat.getDrawable(mContext, R.drawable.ico_more_black)
                                        btnInfo.name = getString(R.string.more).toString()
                                        btnListChange.add(btnInfo)

                                        for (i in btnList.indices) {
                                            if (i >= 3) {
                                                btnListChange.add(btnList[i])
                                            }
                                        }
                                    } else {
                                        btnListChange.addAll(btnList)
                                    }

                                    // Indexes 0 to 3 become inline buttons; on reaching index 4
                                    // the remaining entries go into the popup and the loop stops,
                                    // so the last inline child is the "more" button.
                                    for (i in btnListChange.indices) {
                                        if (i > 3) {
                                            allOperationPopupWindow = DynamicFormOperationPopupWindow.Builder(mContext)
                                                .setAnimationStyle(R.style.AnimUp)
                                                .setBtnList(btnListChange.subList(4, btnListChange.size))
                                                .setTvOnclickListener(object : DynamicFormOperationPopupWindow.TvClickInterface {
                                                    override fun viewClick(type: Int) {
                                                        handleBtnClick(type)
                                                    }
                                                })
                                                .setOutsideTouchable(true)
                                                .create()

                                            break
                                        }

                                        // Every inline button forwards its type to handleBtnClick,
                                        // the same handler the popup uses.
                                        val builder = SimpleButtonView.Builder(this)
                                        builder.setType_2(btnListChange[i].type)
                                        builder.setIcon_2(btnListChange[i].icon)
                                        builder.setTitle_2(btnListChange[i].name)
                                        builder.setTitleColor_2(btnListChange[i].colorRes)
                                        builder.setListener_2(object : SimpleButtonView.IBtnClick {
                                            override fun onItemClick(type: Int) {
                                                handleBtnClick(type)
                                            }
                                        })
                                        binding.llBtn.addView(builder.build())
                                    }
                                }
                            }
                        }
                    }
                    // In status 2 delete and edit are hidden and cancel-audit is shown.
                    binding.llDeleteEdit.visibility = View.VISIBLE
                    binding.llDelete.visibility = View.GONE
                    binding.llEdit.visibility = View.GONE
                    binding.vEdit2.visibility = View.GONE
                    binding.llCancelAudit.visibility = View.VISIBLE
                }
                3 -> {
                    binding.tvContractStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1CBB61))
                    binding.tvContractStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_corner_light_green)
                }
                4 -> {
                    binding.llDeleteEdit.visibility = View.VISIBLE
                    binding.llDelete.visibility = View.GONE
                    binding.vEdit.visibility = View.GONE
                    binding.vEdit2.visibility = View.GONE
                    binding.llCancelAudit.visibility = View.GONE
                    binding.tvContractStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))
                    binding.tvContractStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_corner_light_red)
                }
                5 -> {
                    binding.tvContractStatus.setTextColor(ContextCompat.getColor(this, R.color.colorTextG4))
                    binding.tvContractStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_corner_light_grey)
                }
                6 -> {
                    binding.tvContractStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FFB2B2B2))
                    binding.tvContractStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_corner_light_grey)
                }
                7 -> {
                    binding.tvContractStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1CBB61))
                    binding.tvContractStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_corner_light_green)
                }
            }

            binding.tvContractNo.text = contractDetailBean?.contractNo
            binding.tvCustomerCompany.text = "${getString(R.string.crm_first_party_name)}  ${contractDetailBean?.customerName}"
            binding.tvCustomerName.text = "${getString(R.string.crm_first_party_representative)}  ${contractDetailBean?.signUser}"
            binding.tvRespUsername.text = "${getString(R.string.crm_sale_man)}  ${contractDetailBean?.userName}"
            contractBaseInfoFragment?.updateInfo(bean)
            // Each price page gets its own item list, its total as text and the customer id.
            contractDevicePriceFragment?.updateList(contractDetailBean?.hardwareList, contractDetailBean?.priceHard.toString(), bean.customerId)
            contractServicePriceFragment?.updateList(contractDetailBean?.serviceList, contractDetailBean?.pricePlatform.toString(), bean.customerId)
            contractBuildPriceFragment?.updateList(contractDetailBean?.constructionList, contractDetailBean?.priceConstruction.toString(), bean.customerId)
            // Runs 50 ms later so the top section has a measured height, then moves the tab bar
            // down by that height as its top margin.
            mHandler.postDelayed({
                val layoutParams = binding.llTabLayout.layoutParams as CollapsingToolbarLayout.LayoutParams
                layoutParams.setMargins(0, binding.llContractTop.measuredHeight, 0, 0)
                binding.llTabLayout.layoutParams = layoutParams
            }, 50)

            // deliver address
            contractDeliverFragment?.payType = contractDetailBean?.payType ?: "1"

            // bank info
            presenter?.getCustomerBankList(this, bean.customerId)
        }
    }

    /**
     * 处理功能按钮点击
     *
     * @param type 按钮类型
     */
    private fun handleBtnClick(type: Int) {
        /*
         * 处理更多 type=-1
         */
        if (type == -1) {
            // The "more" button toggles the popup; measuring the content first gives its size
            // before it is shown.
            if (!allOperationPopupWindow.isShowing) {
                allOperationPopupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                // Centers the popup on the last button: a 120 px button and a 200 px popup give 60
                // - 100 = -40.
                val offsetX: Int =
                    binding.llBtn.getChildAt(binding.llBtn.childCount - 1).width / 2 - allOperationPopupWindow.contentView.measuredWidth / 2
                // The negative y offset of popup height plus button height places the popup above
                // the button instead of below it.
                allOperationPopupWindow.showAsDropDown(
                    binding.llBtn.getChildAt(binding.llBtn.childCount - 1),
                    offsetX,
                    -(allOperationPopupWindow.contentView.measuredHeight + binding.llBtn.getChildAt(binding.llBtn.childCount - 1).height)
                )
            } else {
                allOperationPopupWindow.dismiss()
            }
            return
        }

        // deal other
        if (type == OPERATION_TYPE_AGREE) {
            // if not input comment, give a default value
            if (StringUtils.isEmpty(binding.edtComment.realText)) {
                // An empty comment on agree is filled with the default agree text, so the later
                // empty-comment check passes.
                binding.edtComment.setText(getString(R.string.agree))
            }
            agree = 1
            commit(true)
        } else if (type == OPERATION_TYPE_REFUSE) {
            agree = 0
            // Refuse skips the ERP check in nextStep.
            commit(false)
        } else if (type == OPERATION_TYPE_ADDSIGN) {
            // Add-sign needs a comment before the assign dialog opens; the submission starts from
            // that dialog.
            if (!checkInputIsEmpty(binding.edtComment, getString(R.string.btn_comment))) {
                bottomAssignDialog.showDialog()
            }
        }
    }

    /**
     * commit command
     */
    private fun commit(checkErp: Boolean) {
        // Collects the three item lists for validation, treating a null list as empty.
        val productList = ArrayList<CrmContractGoodsInfo>()
        productList.addAll(contractDetailBean?.hardwareList ?: ArrayList())
        productList.addAll(contractDetailBean?.serviceList ?: ArrayList())
        productList.addAll(contractDetailBean?.constructionList ?: ArrayList())
        // Types "2", "7" and "13" skip product validation; other types validate first and continue
        // in the validateProduct callbacks.
        if (contractType == "2" || contractType == "7" || contractType == "13") {
            nextStep(checkErp)
        } else {
            var exchangeId: Int? = -1
            // Types "8" and "9" send the contract id as exchangeId; others send -1.
            if (contractType == "8" || contractType == "9") {
                exchangeId = contractId?.toInt()
            }
            presenter?.validateProduct(this, productList, checkErp, contractType.toString(), exchangeId)
        }
    }

    /**
     * Validation warning: the first callback of this non-cancelable dialog continues with
     * nextStep, the other two do nothing.
     */
    override fun validateProductError(msg: String?, checkErp: Boolean) {
        val dialog = TextTitleContentDialog({
            nextStep(checkErp)
        }, { }, {
        })
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG_DISCOUNT")
        dialog.setTitleAndContent(
            getString(R.string.str_black_list_remind_remind),
            msg.toString(),
            getString(R.string.btn_sure),
            getString(R.string.cancel),
            "",
            false
        )
    }

    override fun validateProductSuccess(checkErp: Boolean) {
        nextStep(checkErp)
    }

    /**
     * A hard validation failure only shows the message and stops the submission.
     */
    override fun validateProductFailed(msg: String?) {
        ToastUtil.showToast(this, msg.toString())
    }

    /**
     * 下一步
     */
    private fun nextStep(checkErp: Boolean) {
        // With the ERP check on and no erpId, a user whose name is among the "finance_approve"
        // dictionary entries is blocked with a tip.
        if (checkErp) {
            var erpCode = contractDetailBean?.erpId ?: ""
            if (StringUtils.isEmpty(erpCode)) {
                val financeNode: List<DictBean> = DictUtils.getChildrenBean("finance_approve")
                for (node in financeNode) {
                    if (node.dname == getCachedUser().userName) {
                        ToastUtil.showToast(this, getString(R.string.crm_contract_approve_no_erp_code_tips))
                        return
                    }
                }
            }
        }

        // Refusing without a comment stops here with a prompt.
        if (checkInputIsEmpty(binding.edtComment, getString(R.string.btn_comment))) {
            return
        }

        // Progress dialog stays up until a callback calls closeDialog or the screen finishes.
        startDialogCantDismiss(getString(R.string.dialog_wait_message))
        getCopyUsers()

        // Without images or attachments the approval is submitted at once with no files.
        if (ListUtils.isEmpty(binding.multiFileSelectComment.gridView.images)
            && ListUtils.isEmpty(binding.multiFileSelectComment.attachmentDisplayViews)
        ) {
            commitData(null)
            return
        }

        // Starts the upload unless one is running; an empty model list or a running upload only
        // closes the progress dialog.
        if (!isUploading) {
            val fileAndPicModels = getFileAndPicModels(
                binding.multiFileSelectComment,
                TAG_COMMENT_ATTACH
            )
            if (fileAndPicModels.isNotEmpty()) {
                initUploadDataThread(fileAndPicModels)
            } else {
                closeDialog()
            }
        } else {
            closeDialog()
        }
    }

    /**
     * Keeps only uploaded files tagged as comment attachments, then sends the approval by contract
     * type.
     */
    internal fun commitData(picList: List<OssFileModel>?) {
        val orderAttachList = getOrderAttachList(picList, TAG_COMMENT_ATTACH)
        // Types "6" and "7" use the return-and-exchange approval call with the same fields as the
        // normal one.
        if (contractType == "6" || contractType == "7") {
            presenter?.contractReturnAndExchangeApprove(
                this,
                contractId!!.toInt(),
                agree,
                binding.edtComment.text.toString(),
                contractType.toString(),
                assign,
                copyUsers,
                orderAttachList,
                curNode
            )
        } else {
            // Refusing (0), assigning (2) or type "5" submit directly; only agree (1) on other
            // types first checks existing discount prices.
            if (agree != 1) {
                submitContractApprove(orderAttachList)
            } else {
                if (contractType == "5") {
                    submitContractApprove(orderAttachList)
                } else {
                    // 合同
                    pendingApproveCommentAttach = orderAttachList
                    // The customer id falls back to 0 when no contract is loaded.
                    presenter?.getExistDiscountPrice(this, contractId!!.toInt(), contractDetailBean?.customerId ?: 0)
                }
            }
        }
    }

    /**
     * Sends the full comment text, @-names included, with the decision, assignee, copy users,
     * attachments and node.
     */
    private fun submitContractApprove(commentAttach: List<OrderAttachmentBean>) {
        presenter?.contractApprove(
            this,
            contractId!!.toInt(),
            agree,
            binding.edtComment.text.toString(),
            contractType.toString(),
            assign,
            copyUsers,
            commentAttach,
            curNode
        )
    }

    private fun getCopyUsers() {
        copyUsers.clear()
        for (userModel: UserModel in userModels) {
            // Drops the first character, the "@" added in appendAtUsers: "@Ann" becomes "Ann".
            val copyUserBean: CopyUserBean = CopyUserBean(userModel.user_id, userModel.user_name.substring(1))
            copyUsers.add(copyUserBean)
        }
    }

    private fun checkInputIsEmpty(etView: EditText, tips: String): Boolean {
        val inputContent: String = etView.text.toString()
        // Whitespace-only input counts as empty; the prompt names the missing field and true tells
        // the caller to stop.
        if (TextUtils.isEmpty(inputContent.trim())) {
            ToastUtil.showToast(this, getString(R.string.crm_pls_input, tips))
            return true
        }
        return false
    }

    private fun getContact(contactType: String, isInput: Boolean) {
        // Opens the contact picker in the given mode; picked contacts are handled by
        // CrmContractContactCallback.
        ContactManager.openContact(
            this, contactType, false, false, true, null,
            CrmContractContactCallback(isInput, this)
        )
    }

    internal fun appendAtUsers(users: List<User>) {
        // Rebuilds the text from the visible comment, adds "@name " for every picked user and
        // registers each as a mention model before the editor reinserts it.
        val stringBuilder = StringBuilder(binding.edtComment.realText.toString())
        for (user in users) {
            val showName = "@" + user.showName
            val userModel = UserModel(showName, user.userName)
            userModels.add(userModel)
            stringBuilder.append(showName + " ")
        }
        binding.edtComment.resolveInsertText(this, stringBuilder.toString(), userModels, null)
    }

    /**
     * Approval done: the progress dialog closes and the caller gets RESULT_OK.
     */
    override fun contractApproveResultsSuccess() {
        ToastUtil.showToast(this, getString(R.string.handover_submit_success))
        closeDialog()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun serverError(msg: String?) {
        closeDialog()
        ToastUtil.showToast(this, msg)
    }

    /**
     * Discount check failed: the server message is shown in a dialog with only a confirm button,
     * and nothing is submitted.
     */
    override fun getExistDiscountPriceError(msg: String?) {
        closeDialog()
        val dialog = TextTitleContentDialog({
        }, {
        }, {
        })
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG_LIMIT_PRICE_2")
        dialog.setTitleAndContent(
            getString(R.string.create_order_tip),
            msg.toString(),
            "",
            "",
            getString(R.string.btn_sure),
            true,
            Gravity.START
        )
    }

    override fun getExistDiscountPriceSuccess(list: MutableList<CrmContractGoodsInfo>?) {
        // No existing discount items means the held attachments are submitted now, with the
        // progress dialog still open.
        if (list.isNullOrEmpty()) {
            submitContractApprove(pendingApproveCommentAttach ?: emptyList())
            return
        }

        // Otherwise the approval is not submitted; the user only sees the listed products.
        closeDialog()

        val dialog = TextTitleContentDialog({
        }, {
        }, {
        })

        val content = buildExistDiscountPriceContent(list)
        // Content is empty only if the template is empty, so the dialog is normally shown.
        if (content.isNotEmpty()) {
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG_LIMIT_PRICE")
            dialog.setTitleAndContent(
                getString(R.string.create_order_tip),
                content,
                "",
                "",
                getString(R.string.btn_sure),
                true,
                Gravity.START
            )
            // Runs the show transaction now, so the dialog's views exist when the links are bound.
            supportFragmentManager.executePendingTransactions()
            bindExistDiscountPriceLinks(dialog, content, list)
        }
    }

    private fun buildExistDiscountPriceContent(list: MutableList<CrmContractGoodsInfo>): SpannableStringBuilder {
        // Joins non-blank product names with newlines, each in bold.
        val productContent = SpannableStringBuilder()
        for (item in list) {
            val name = item.productName
            if (name.isBlank()) {
                continue
            }
            if (productContent.isNotEmpty()) {
                productContent.append("\n")
            }
            val start = productContent.length
            productContent.append(name)
            productContent.setSpan(StyleSpan(Typeface.BOLD), start, productContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val productText: CharSequence = if (productContent.isNotEmpty()) productContent else ""
        val template = getString(R.string.str_crm_contract_special_discount_processing_approve_tip)
        // Splits the template at its first "%s" so the bold spans survive; formatting with
        // getString would turn the text into a plain String. "A %s B" with X and Y gives "A X\nY
        // B" with X and Y bold.
        val placeholderIndex = template.indexOf("%s")
        if (placeholderIndex >= 0) {
            return SpannableStringBuilder()
                .append(template.substring(0, placeholderIndex))
                .append(productText)
                .append(template.substring(placeholderIndex + 2))
        }

        // Without a placeholder the template is formatted normally and the bold styling is lost.
        return SpannableStringBuilder(
            getString(
                R.string.str_crm_contract_special_discount_processing_approve_tip,
                productText
            )
        )
    }

    private fun bindExistDiscountPriceLinks(
        dialog: TextTitleContentDialog,
        content: SpannableStringBuilder,
        list: MutableList<CrmContractGoodsInfo>
    ) {
        // Finds the dialog's description view; if the dialog or view is missing, the plain content
        // set earlier stays.
        val tvDesc = dialog.dialog?.findViewById<TextView>(R.id.tv_desc) ?: return
        val hasClickableProduct = addExistDiscountPriceClickSpans(content, list, tvDesc.currentTextColor)
        tvDesc.text = content
        if (hasClickableProduct) {
            // Links need LinkMovementMethod to receive taps; the transparent highlight removes the
            // tap background.
            tvDesc.movementMethod = LinkMovementMethod.getInstance()
            tvDesc.highlightColor = Color.TRANSPARENT
        }
    }

    private fun addExistDiscountPriceClickSpans(
        content: SpannableStringBuilder,
        list: MutableList<CrmContractGoodsInfo>,
        textColor: Int
    ): Boolean {
        val contentText = content.toString()
        var searchIndex = 0
        var hasClickableProduct = false

        for (item in list) {
            val name = item.productName
            if (name.isBlank()) {
                continue
            }

            // Searches from the end of the last match, so names are found in list order and a
            // repeated name maps to its next occurrence; names not found are skipped.
            val productIndex = contentText.indexOf(name, searchIndex)
            if (productIndex < 0) {
                continue
            }
            // Items with id 0 or below still move the search forward but get no link.
            searchIndex = productIndex + name.length

            if (item.id > 0) {
                hasClickableProduct = true
                content.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens a web page for the item with the fixed arguments 236 and -1, its
                        // id and the cached user name.
                        WebViewIntentUtils.startWebView(
                            this@CrmContractDetailNewActivity,
                            236,
                            -1,
                            item.id,
                            LoginUtils.getCachedUser()?.userName ?: ""
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Link keeps the description's own text color and is underlined.
                        ds.color = textColor
                        ds.isUnderlineText = true
                    }
                }, productIndex, searchIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return hasClickableProduct
    }

    override fun getCrmExportRead(s: String?, type: Int) {
        // Closes the wait dialog and downloads the returned path with the given mode.
        closeDialog()
        goToDownloadFile(type, s)
    }

    override fun getCustomerBankList(list: List<CrmCustomerBankInfo>?) {
        if (!ListUtils.isEmpty(list)) {
            for (bank in list!!) {
                // Every bank whose id matches the contract's customerBankId updates the signed
                // subject; needs a loaded contract.
                if (bank.id == contractDetailBean!!.customerBankId) {
                    contractBaseInfoFragment?.updateBankSignedSubject(bank.billingName)
                }
            }
        }
    }

    override fun contractCancelAuditError(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * After a cancel-audit the caller gets RESULT_OK and the screen closes.
     */
    override fun contractCancelAuditSuccess() {
        ToastUtil.showToast(this, getString(R.string.str_crm_contract_cancel_audit_success))
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * 得到图片和文件列表
     *
     * @param multiView
     */
    private fun getFileAndPicModels(multiView: MultiFilesSelectView, tag: String): MutableList<OssFileModel> {
        // Images are added first, then attachments; every attachment becomes a type-4 model
        // carrying its name and the tag.
        val ossFileModels: MutableList<OssFileModel> = ArrayList()
        getPicModels(multiView.gridView, ossFileModels, tag)
        attachmentBoList.clear()
        if (multiView.attachmentDisplayViews.size > 0) {
            for (displayView in multiView.attachmentDisplayViews) {
                attachmentBoList.add(displayView.attachmentBo)
            }
            if (!ListUtils.isEmpty(attachmentBoList)) {
                for (attachmentBo in attachmentBoList) {
                    val file = OssFileModel(4, attachmentBo.path)
                    file.extra = attachmentBo.name
                    file.extra2 = tag
                    ossFileModels.add(file)
                }
            }
        }
        return ossFileModels
    }

    private fun getPicModels(gridView: WorkCircleGridView, ossFileModels: MutableList<OssFileModel>, tag: String): MutableList<OssFileModel> {
        val bos = gridView.images
        if (bos != null && bos.isNotEmpty()) {
            for (bo in bos) {
                // A picture is uploaded from its local path with flag 0.
                var url: String = bo.path
                var ossFlag: Int = 0
                // type 99 marks a video, which is uploaded by its url
                if (bo.type != null && bo.type == 99) {
                    url = bo.url
                    ossFlag = 3
                }
                val file = OssFileModel(ossFlag, url)
                // File name is the text after the last "/": "/sdcard/a/b.jpg" gives "b.jpg", a
                // path with no slash is kept whole.
                file.extra = url.substring(url.lastIndexOf("/") + 1, url.length)
                file.extra2 = tag
                ossFileModels.add(file)
            }
        }
        return ossFileModels
    }

    private fun initUploadDataThread(ossFileModels: MutableList<OssFileModel>) {
        // Set before the upload starts and cleared when OssManager reports back, which blocks a
        // second upload from nextStep.
        isUploading = true
        // Emits a single true on an io thread and handles it on the main thread, so the upload is
        // started from the main thread.
        Flowable.create({ e: FlowableEmitter<Boolean> ->
            e.onNext(true)
        }, BackpressureStrategy.DROP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state: Boolean? ->
                if (state!!) {
                    OssManager.with(this)
                        .setPicList(ossFileModels)
                        .setBusinessCode("teldatro-data-assets")
                        .setVideoGif(false)
                        .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                            // Any result event, even with no list, ends the upload and submits; a
                            // null list submits with no attachments.
                            override fun onEvent(result: OssManagerEvent?) {
                                isUploading = false
                                commitData(result?.picList ?: emptyList())
                            }
                        })
                        .start()
                } else {
                    closeDialog()
                    isUploading = false
                    CommonUtils.showToast(this, getString(R.string.handover_submit_fail))
                }
            }
    }

    private fun getOrderAttachList(picList: List<OssFileModel>?, tag: String): MutableList<OrderAttachmentBean> {
        val orderAttachList: MutableList<OrderAttachmentBean> = ArrayList()
        if (!ListUtils.isEmpty(picList)) {
            for (ossFileModel in picList!!) {
                // Only files with the requested tag become attachments.
                if (ossFileModel.extra2 == tag) {
                    val bean = OrderAttachmentBean()
                    bean.filename = ossFileModel.extra
                    bean.fileurl = ossFileModel.url
                    bean.filetype = getOrderAttachmentBeanType(ossFileModel.type)
                    // Suffix is the text after the last "."; ".../report.pdf" gives "pdf", and a
                    // URL with no dot gives the whole URL.
                    bean.suffix = ossFileModel.url.substring(ossFileModel.url.lastIndexOf(".") + 1, ossFileModel.url.length)
                    orderAttachList.add(bean)
                }
            }
        }
        return orderAttachList
    }

    private fun goToDownloadFile(type: Int, path: String?) {
        // Shows the progress dialog, then saves to the download folder under the URL's last path
        // segment.
        DialogUtil.controlDialogShow(circleProgressDialog, this, true)
        circleProgressDialog!!.setTitle(getString(R.string.download_file_start))
        val downloadFilePath = Constants.Path.DOWNLOAD_FILE + getDownloadFileName(path)
        // 下载路径设置
        // 如果文件已存在，先删除
        val file: File = File(downloadFilePath)
        // An older file of the same name is deleted so the download replaces it.
        if (file.exists()) {
            file.delete()
        }
        FileDownloader.setup(mContext)
        // Request carries the user token plus register info and a Referer header.
        FileDownloader.getImpl()
            .create(path)
            .setPath(downloadFilePath)
            .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
            .addHeader("Referer", OssConstant.refererValue)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // Shows bytes received against total.
                    circleProgressDialog!!.setProgress(0, soFarBytes, totalBytes, 0, 1)
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun completed(task: BaseDownloadTask) {
                    try {
                        circleProgressDialog!!.setTitle(getString(R.string.download_file_complete))
                        DialogUtil.controlDialogShow(circleProgressDialog, this@CrmContractDetailNewActivity, false)
                        // Only DOWNLOAD_WATCH opens the document preview on the local copy; every
                        // completed download shows its saved path.
                        if (type == DOWNLOAD_WATCH) {
                            val bundle = Bundle()
                            bundle.putString("INTENT_URL_TAG", downloadFilePath)
                            bundle.putString("INTENT_TITLE_TAG", "")
                            bundle.putBoolean("INTENT_ISLOCAL_TAG", true)
                            bundle.putBoolean("INTENT_SEND_TAG", true)
                            OvoRouter.build("/lib_attachment_reader/DocumentPreviewActivity")
                                .with(bundle)
                                .navigation()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    ToastUtil.showToast(this@CrmContractDetailNewActivity, downloadFilePath)
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    // On error the dialog is only hidden, with no message.
                    DialogUtil.controlDialogShow(circleProgressDialog, this@CrmContractDetailNewActivity, false)
                }

                override fun warn(task: BaseDownloadTask) {
                }

                override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {
                }
            }).start()
    }

    private fun getDownloadFileName(url: String?): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        val strings: Array<String> = url!!.split("/".toRegex()).toTypedArray()
        return if (strings.isNotEmpty()) {
            strings[strings.size - 1]
        } else {
            ""
        }
    }

    /**
     * init edittext
     */
    private fun initBuilder() {
        // Hands the editor the same userModels list that appendAtUsers fills, with the mention
        // color from resources.
        RichEditBuilder()
            .setEditText(binding.edtComment)
            .setUserModels(userModels)
            .setColorAtUser(getString(R.color.btn_blue_hover))
            .builder()
    }

    /**
     * Maps the upload file type to the attachment file type sent to the server.
     */
    private fun getOrderAttachmentBeanType(oldType: Int): Int {
        return when (oldType) {
            // Models built here map as 0 for pictures to 1, 3 for videos to 5, 4 for attachments
            // to 3; any other code becomes 6.
            0, 1, 2, 6 -> 1
            3, 5 -> 5
            4 -> 3
            else -> 6
        }
    }

    override fun dealClickAction(v: View) {}

    /**
     * Serves the prebuilt fragments from mFragmentList; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
     * only the visible page is resumed.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }
    }

    companion object {
        private const val MAX_INPUT_LENGTH_200 = 200
        /**
         * completed checks only DOWNLOAD_WATCH; any other type just saves the file.
         */
        private const val DOWNLOAD_ONLY = 1
        private const val DOWNLOAD_WATCH = 2
        private const val MAX_PIC_NUM = 5
        private const val PIC_ROW = 3
        /**
         * Request codes must differ so onActivityResult can tell the edit result from a picked
         * comment file.
         */
        private const val REQUEST_CODE_MODIFY = 16
        private const val REQUEST_CODE_COMMENT = 17
        private const val TAG_COMMENT_ATTACH = "TAG_COMMENT_ATTACH"
        private const val OPERATION_TYPE_AGREE = 1 // 通过
        private const val OPERATION_TYPE_REFUSE = 2 // 拒绝
        private const val OPERATION_TYPE_ADDSIGN = 3 //加签
        /**
         * Matches the type -1 checked at the top of handleBtnClick.
         */
        private const val OPERATION_TYPE_MORE = -1 //更多
    }
}
