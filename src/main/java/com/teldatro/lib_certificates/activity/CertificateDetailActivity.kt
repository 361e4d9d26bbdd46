package com.teldatro.lib_certificates.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.certificate.CertificateApi
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.adapetr.DetailFileDisplayAdapter
import com.teldatro.lib_certificates.adapetr.DetailLoopBannerAdapter
import com.teldatro.lib_certificates.adapetr.ListTextDisplayAdapter
import com.teldatro.lib_certificates.adapetr.ProcessIssueAdapter
import com.teldatro.lib_certificates.databinding.ActivityCertificateDetailBinding
import com.teldatro.lib_certificates.fragment.DialogConfirmCancel
import com.teldatro.lib_certificates.fragment.IssueProcessDialogFragment
import com.teldatro.lib_certificates.presenter.CertificateDetailPresenter
import com.teldatro.lib_certificates.view.ICertificateDetailView
import com.teldatro.lib_certificates.widget.CustomCertificateInfoToast
import com.teldatro.lib_certificates.widget.ScrollerLinearLayoutManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.model.certificate.CertificateDetailPicBean
import com.teldatro.model.certificate.CertificateFileBean
import com.teldatro.model.certificate.CertificateListBean
import com.teldatro.model.certificate.CertificatesDetailInfoBean
import com.teldatro.model.certificate.ProcessHistoryBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.AccountCheckUtil
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.WaterMarkBg
import com.teldatro.widget.certificate.CertificateListSelectBottomDialog

import org.json.JSONObject

@Deprecated(message = "使用H5")
class CertificateDetailActivity : BaseMvpActivity<ICertificateDetailView, CertificateDetailPresenter>(), ICertificateDetailView {

    private lateinit var processAdapter: ProcessIssueAdapter
    private var filedId = 0
    private var msgId = 0
    private var userId = 0
    private var isFromPerson = false
    private var isFromUserManage = false
    private var isEdit = false
    private var certificateCount = 0
    private lateinit var detail: CertificateDetailListBean
    private val fileBeanList: ArrayList<CertificateFileBean> = ArrayList()
    private val galleryList: ArrayList<CertificateDetailPicBean> = ArrayList()
    private val textList: ArrayList<CertificatesDetailInfoBean> = ArrayList()
    private val adapterList: ArrayList<RecyclerView.Adapter<*>> = ArrayList()
    private var mBinding: ActivityCertificateDetailBinding? = null
    private var headPagerAdapter: DetailLoopBannerAdapter? = null
    private var galleryPosition = 0
    private var currentPicList: MutableList<String>? = ArrayList()
    private var commonId = "";
    private var userName = "";
    private var certificateName: String? = "";

    private lateinit var layoutManager: ScrollerLinearLayoutManager
    private lateinit var cancelApplyDialog: DialogConfirmCancel
    private var issueProcessDialog: IssueProcessDialogFragment? = null
    private lateinit var certificateDialog: CertificateListSelectBottomDialog

    override fun addContentView() {
        mBinding = ActivityCertificateDetailBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white, 0.2f)
            .navigationBarDarkIcon(true)
            .init()

        initBanner()

        val watermarkText = StringBuilder()
        // A null tel or showName becomes the text "null" through toString().
        val account = LoginUtils.getCachedUser()?.tel.toString()
        val showName = LoginUtils.getCachedUser()?.showName.toString()

        if (!StringUtils.isBlank(showName)) {
            watermarkText.append(LoginUtils.getCachedUser()?.showName)
            if (!StringUtils.isBlank(account)) {
                // The last four digits are added only for an account that is a mobile number under
                // country code 86. For example, an account ending in 5678 produces "Name 5678".
                if (AccountCheckUtil.isMobileNumByCountryCode("86", account)) {
                    watermarkText.append(" ")
                        .append(account.substring(account.length - 4))
                }
            }
        }
        val waterMarkBg = WaterMarkBg(this,
            arrayListOf(watermarkText.toString()),
            -15,
            14,
            R.color.color_black_06,
            Typeface.DEFAULT_BOLD)
        // The watermark is drawn as the background of tvWaterMark.
        mBinding!!.tvWaterMark.background = waterMarkBg


        cancelApplyDialog = DialogConfirmCancel(cancelConfirm)

        processAdapter = ProcessIssueAdapter(this)
        mBinding!!.rvCertificatesIssue.layoutManager = LinearLayoutManager(this)
        mBinding!!.rvCertificatesIssue.adapter = processAdapter

        // The selection dialog is created only in user-manage mode. llCertificateInfo, whose click
        // opens the dialog, is visible only in that mode.
        if (isFromUserManage) {
            certificateDialog = CertificateListSelectBottomDialog(this, "", filedId, userId,
                object : CertificateListSelectBottomDialog.OnConfirmClickListener {
                    override fun onConfirm(model: CertificateListBean) {
                        // Picking another certificate updates the edit flag, the field id and the
                        // headers, then reloads the detail for that field.
                        isEdit = model.edit == true
                        filedId = model.fieldId
                        certificateName = model.certificateName
                        mBinding!!.tvTitle.text = certificateName
                        mBinding!!.tvCertificateName.text = certificateName
                        mBinding!!.tvCertificateCount.text = "(${model.number})"
                        getDetailList(this@CertificateDetailActivity, model.fieldId)
                    }
                })

            mBinding!!.llInfo.visibility = View.VISIBLE
            mBinding!!.tvCertificateName.text = certificateName
            mBinding!!.tvTitle.text = certificateName
            mBinding!!.tvUserName.text = userName
            mBinding!!.tvCertificateCount.text = "(${certificateCount})"
        } else {
            mBinding!!.llInfo.visibility = View.GONE
        }
    }

    override fun addEvents() {
        mBinding!!.ivBack.setOnClickListener {
            finish()
        }

        mBinding!!.tvApplyCancel.setOnClickListener {
            cancelApplyDialog.show(supportFragmentManager, "cancelApplyDialog")
        }

        mBinding!!.tvApplyReedit.setOnClickListener {
            //编辑
            val bundle = Bundle()
            if (isFromUserManage){
                bundle.putString("USERID",userId.toString())
                bundle.putString("USER_NAME",userName)
            }
            bundle.putSerializable("FIELD_DETAIL", detail)
            bundle.putInt("FIELD_ID", filedId)
            bundle.putString("STORE_ID", detail.depId.toString())
            bundle.putBoolean("UPDATE_MODE", true)
            bundle.putString("TITLE_CERTIFICATE",detail.certificateName)
            bundle.putInt("MSG_ID", msgId)
            bundle.putString("COMMONID", commonId)
            bundle.putBoolean("IS_FORM_USER_MANAGE",isFromUserManage)
        }

        mBinding!!.flProcessDenied.setOnClickListener {
            // Both inspect buttons open the same dialog, in "DECLINE" or "RECEIVER" mode. The
            // result comes back through processCallback.
            issueProcessDialog = IssueProcessDialogFragment(this, "DECLINE", processCallback)
            issueProcessDialog?.show()
        }

        mBinding!!.flProcessRectified.setOnClickListener {
            issueProcessDialog = IssueProcessDialogFragment(this, "RECEIVER", processCallback)
            issueProcessDialog?.show()
        }

        mBinding!!.llCertificateInfo.setOnClickListener {
            certificateDialog.showDialog()
        }

        mBinding!!.ivAddUploadCertificate.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("FIELD_ID", filedId)
            bundle.putBoolean("UPDATE_MODE", false)
            if (isFromUserManage){
                bundle.putString("USERID",userId.toString())
                bundle.putString("USER_NAME",userName)
            }
            bundle.putBoolean("IS_FORM_USER_MANAGE",isFromUserManage)
            bundle.putBoolean("IS_FORM_PERSON",isFromPerson)
            bundle.putString("TITLE_CERTIFICATE", certificateName)
        }
    }

    override fun onClick(v: View) {
    }

    override fun createPresenter(): CertificateDetailPresenter {
        return CertificateDetailPresenter()
    }

    override fun dealClickAction(v: View) {
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            filedId = it.getInt("FIELD_ID")
            commonId = it.getString("COMMONID", "")
            msgId = it.getInt("MSG_ID", 0)
            isFromPerson = it.getBoolean("IS_FORM_PERSON", false)
            isFromUserManage = it.getBoolean("IS_FORM_USER_MANAGE", false)
            // A missing key reads as 0, "" or false, so user-manage fields stay empty outside that
            // mode.
            userId = it.getInt(USERID, 0)
            userName = it.getString(USER_NAME, "")
            certificateName = it.getString(CERTIFICATE_NAME, "")
            isEdit = it.getBoolean(IS_EDIT, false)
            certificateCount = it.getInt(CER_COUNT, 0)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initBanner() {
        layoutManager = ScrollerLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding!!.brvBanner.setLayoutManager(layoutManager)
        mBinding!!.brvBanner.setHandler(mHandler)
        // The snap helper makes each swipe come to rest on a single picture.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mBinding!!.brvBanner)
        mBinding!!.brvBanner.addOnPageChangeListener { position ->
            try {
                // Indicator views exist only when a group has more than one picture, because
                // initIndicators adds none otherwise. The size check keeps updateIndicate from
                // reading children that are not there.
                if ((currentPicList?.size ?: 0) > 1) {
                    updateIndicate(position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        mBinding!!.brvBanner.setCallback {
            try {
                // Each auto-scroll tick moves by one display width. PagerSnapHelper then settles
                // it on the next picture. A single picture never scrolls, since scrolling is also
                // disabled for it in convertBanner.
                if ((currentPicList?.size ?: 0) > 1) {
                    mBinding!!.brvBanner.smoothScrollBy(DensityUtils.getDisplayWidth(mContext), 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        mBinding!!.brvBanner.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val itemPosition = layoutManager.findFirstVisibleItemPosition()
                // The banner's first visible position is reduced modulo the picture count before
                // it is reported as the selected page. For example, position 7 with 3 pictures
                // selects page 1.
                mBinding!!.brvBanner.dispatchOnPageSelected(itemPosition % headPagerAdapter?.getList()?.size!!)
            }
        })
        // The auto-scroll interval is 5000 ms.
        mBinding!!.brvBanner.setDelayTime(5000)
    }

    @SuppressLint("SetTextI18n")
    private fun convertBanner(position: Int) {
        galleryPosition = position
        // galleryPosition is kept so that a picture tap opens the gallery on the current group.
        currentPicList = galleryList[position].piclist
        if (!ListUtils.isEmpty(currentPicList)) {
            // Auto-scroll is stopped before the adapter is replaced. It restarts below only when
            // the new group has more than one picture.
            mBinding!!.brvBanner.stopAutoScroll()
            headPagerAdapter = DetailLoopBannerAdapter(this, object : DetailLoopBannerAdapter.OnLoopItemListener {
                override fun onItemClick(position: Int) {
                    val intent = Intent(this@CertificateDetailActivity, CertificateGalleryActivity::class.java)
                    intent.putExtra("INTENT_IMAGE_POS", position)
                    intent.putExtra("INTENT_GALLERY_POS", galleryPosition)
                    intent.putExtra("TITLE", detail.certificateName)
                    // The whole gallery list is passed as JSON, so the gallery receives every
                    // group, not only the one shown.
                    intent.putExtra("INTENT_IMAGE_TAG", GsonUtils.toJson(galleryList))
                    startActivity(intent)
                }
            })
            headPagerAdapter!!.refreshList(currentPicList)
            mBinding!!.brvBanner.setAdapter(headPagerAdapter)
            initIndicators()
            // currentPicList is non-empty at this point because of the check above.
            if (currentPicList?.size!! > 1) {
                updateIndicate(0)
                mBinding!!.tvTextIndicate.visibility = View.VISIBLE
                mBinding!!.brvBanner.startAutoScroll()
                layoutManager.setScrollEnabled(true)
            } else {
                mBinding!!.tvTextIndicate.visibility = View.GONE
                layoutManager.setScrollEnabled(false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding!!.brvBanner.stopAutoScroll()
    }

    /**
     * The detail is reloaded on every resume, so returning from another screen refreshes it. A
     * known commonId loads the detail directly. Otherwise the field id is used to look up the
     * first certificate, and that lookup sets commonId.
     */
    override fun onResume() {
        super.onResume()
        //获取证件详情数结构
        if (!TextUtils.isEmpty(commonId)) {
            presenter.getDetail(this, commonId, isFromPerson)
        } else {
            getDetailList(this, filedId)
        }
    }

    override fun getCertificateDetail(bean: CertificateDetailListBean?) {
        if (bean != null && bean.dataStatus != null) {
            // dataStatus values: 0 shows the detail unless it is frozen, 1 shows nothing, 2 shows
            // a no-permission toast and 3 shows a deleted toast. A null bean or null status
            // changes nothing on screen.
            if (null != bean.dataStatus && bean.dataStatus == 0) {
                if (bean.isFrozen() == 0) {
                    // detail is lateinit and is assigned only here, for a status-0, unfrozen
                    // result. getPrivilege, the cancel dialog and the re-edit button all read it,
                    // so they must not run before this point. The privilege request is issued a
                    // few lines below for that reason.
                    detail = bean
                    certificateName = bean.certificateName
                    mBinding!!.tvTitle.text = bean.certificateName
                    displayInfoList(bean)
                    //获取历史问题数据
                    presenter.processHistory(this, commonId)
                    //获取是否有督查权限
                    presenter.getInspectPrivilege(this, commonId)
                } else {
                    CustomCertificateInfoToast()
                        .showMessage(this, getString(R.string.frezon_str_data))
                }
            } else if (null != bean.dataStatus && bean.dataStatus == 1) {

            } else if (null != bean.dataStatus && bean.dataStatus == 2) {
                CustomCertificateInfoToast()
                    .showMessage(this, getString(R.string.no_permission))
            } else if (null != bean.dataStatus && bean.dataStatus == 3) {
                CustomCertificateInfoToast()
                    .showMessage(this, getString(R.string.delete_str_data))
            }
        }
    }

    override fun processHistory(beanList: MutableList<ProcessHistoryBean>?) {
        if (!ListUtils.isEmpty(beanList)) {
            // The issue history card is hidden when there is no history.
            mBinding!!.cvIssueList.visibility = View.VISIBLE
            processAdapter.refreshList(beanList)
        } else {
            mBinding!!.cvIssueList.visibility = View.GONE
        }
    }

    /**
     * A successful cancel closes this screen. On failure the screen stays as it is.
     */
    override fun cancelResult(success: Boolean) {
        if (success) {
            finish()
        }
    }

    /**
     * Any successful inspect reloads the detail. The success toast is shown only for type 2, and a
     * failure shows the server message.
     */
    override fun inspectResult(success: Boolean, message: String?, type: Int) {
        if (success) {
            presenter.getDetail(this, commonId, isFromPerson)
            if (type == 2) {
                CustomCertificateInfoToast()
                    .showMessage(this, getString(R.string.inspect_success))
            }
        } else {
            CustomCertificateInfoToast()
                .showMessage(this, message)
        }
    }

    override fun getPrivilege(hasPrivilege: Boolean) {
        if (detail.isExamineStaus() != null) {
            // The order of these branches decides which buttons show. With status 0, an inspector
            // who is not in the personal view gets the inspect choice even if they also created
            // the record. The creator gets cancel only when the first branch fails. Re-edit needs
            // edit == true and a status other than 0.
            if (detail.isExamineStaus() == 0 && hasPrivilege && !isFromPerson) {
                mBinding!!.llBottomLayout.visibility = View.VISIBLE
                mBinding!!.tvApplyCancel.visibility = View.GONE
                mBinding!!.tvApplyReedit.visibility = View.GONE
                mBinding!!.llInspectChooseLayout.visibility = View.VISIBLE
            } else if (detail.createId == LoginUtils.getCachedUserId() && detail.isExamineStaus() == 0) {
                mBinding!!.llBottomLayout.visibility = View.VISIBLE
                mBinding!!.tvApplyCancel.visibility = View.VISIBLE
                mBinding!!.tvApplyReedit.visibility = View.GONE
                mBinding!!.llInspectChooseLayout.visibility = View.GONE
            } else if ((detail.edit == true) && detail.isExamineStaus() != 0) {
                mBinding!!.llBottomLayout.visibility = View.VISIBLE
                mBinding!!.tvApplyCancel.visibility = View.GONE
                mBinding!!.tvApplyReedit.visibility = View.VISIBLE
                mBinding!!.llInspectChooseLayout.visibility = View.GONE
            } else {
                mBinding!!.llBottomLayout.visibility = View.GONE
            }
        } else {
            // When there is no examine status, only the edit flag matters. Editors get re-edit and
            // everyone else gets no bottom bar.
            if (detail.edit == true) {
                mBinding!!.llBottomLayout.visibility = View.VISIBLE
                mBinding!!.tvApplyCancel.visibility = View.GONE
                mBinding!!.tvApplyReedit.visibility = View.VISIBLE
                mBinding!!.llInspectChooseLayout.visibility = View.GONE
            } else {
                mBinding!!.llBottomLayout.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun displayInfoList(bean: CertificateDetailListBean) {
        // The three lists are cleared because this runs again on every reload, after resume and
        // after a successful inspect.
        fileBeanList.clear()
        galleryList.clear()
        textList.clear()
        var dueDay = 0
        if (!ListUtils.isEmpty(bean.certificateVos)) {
            bean.certificateVos?.forEach {
                // "image" content is a JSON array of picture URLs. Empty text or an empty array is
                // skipped, so every gallery group holds at least one picture.
                if (it.fieldType == "image") {
                    if (!TextUtils.isEmpty(it.content) && !ListUtils.isEmpty(
                            GsonUtils.fromJson<MutableList<String>>(
                                it.content,
                                object : TypeToken<MutableList<String>>() {}.type
                            )
                        )
                    ) {
                        galleryList.add(
                            CertificateDetailPicBean(
                                it.fieldName,
                                GsonUtils.fromJson<MutableList<String>>(
                                    it.content,
                                    object : TypeToken<MutableList<String>>() {}.type
                                )
                            )
                        )
                    }
                } else if (it.fieldType == "annex") {
                    // "annex" content is a JSON array of file beans. Files from all annex fields
                    // are merged into one list.
                    if (!TextUtils.isEmpty(it.content)) {
                        val oriList = GsonUtils.fromJson<MutableList<CertificateFileBean>>(
                            it.content,
                            object : TypeToken<MutableList<CertificateFileBean>>() {}.type
                        )
                        if (null != oriList) {
                            fileBeanList.addAll(oriList)
                        }
                    }
                } else {
                    textList.add(it)
                    // When several remindable dateTime fields exist, the last one wins. A result
                    // of 0 hides the warning, a negative value shows the overdue text, and a
                    // positive value shows the number of days left.
                    if (it.fieldType == "dateTime" && it.isRemind() == 1) {
                        dueDay = it.dueDays
                    }
                }
            }
        }
        if (dueDay != 0) {
            mBinding!!.llDateWarning.visibility = View.VISIBLE
            if (dueDay < 0) {
                mBinding!!.tvDateTimeText.text = getText(R.string.over_time_to_handle)
                mBinding!!.tvDateTimeText.setTextColor(ContextCompat.getColor(this, R.color.color_FFF06060))
                mBinding!!.ivDateTimeIcon.setBackgroundResource(R.drawable.ico_warning)
                mBinding!!.llDateWarning.setBackgroundResource(R.drawable.bg_radius_6_0ff060609)
            } else {
                mBinding!!.tvDateTimeText.setTextColor(ContextCompat.getColor(this, R.color.color_FFEB9719))
                mBinding!!.tvDateTimeText.text = String.format(getString(R.string.head_time_to_come), dueDay)
                mBinding!!.ivDateTimeIcon.setBackgroundResource(R.drawable.ico_warning_yellow)
                mBinding!!.llDateWarning.setBackgroundResource(R.drawable.bg_radius_6_0feb9719)
            }
        } else {
            mBinding!!.llDateWarning.visibility = View.GONE
        }
        if (galleryList.isNotEmpty()) {
            mBinding!!.flBanner.visibility = View.VISIBLE
            // The group buttons' tags hold their gallery index. updateTagIndicate reads the
            // children by that same index, so the child views must match galleryList one for one.
            // removeAllViews keeps that true across reloads.
            if (galleryList.size > 1) {
                mBinding!!.llCertificatePictureTypeGroup.visibility = View.VISIBLE
                mBinding!!.llCertificatePictureTypeGroup.removeAllViews()
                val resources: Resources = mBinding!!.llCertificatePictureTypeGroup.resources
                val width = resources.getDimensionPixelOffset(R.dimen.dp_120)
                val height = resources.getDimensionPixelOffset(R.dimen.dp_24)
                val margin = resources.getDimensionPixelOffset(R.dimen.dp_3)
                for (index in galleryList.indices) {
                    val typeBtn: TextView
                    val params: LinearLayout.LayoutParams
                    typeBtn = TextView(mBinding!!.llCertificatePictureTypeGroup.context)
                    params = LinearLayout.LayoutParams(width, height)
                    params.setMargins(margin, margin, margin, margin)
                    params.gravity = Gravity.CENTER_VERTICAL
                    typeBtn.layoutParams = params
                    typeBtn.text = galleryList[index].name
                    typeBtn.isSingleLine = true
                    typeBtn.ellipsize = TextUtils.TruncateAt.END
                    typeBtn.tag = index
                    typeBtn.paint.isFakeBoldText = true
                    typeBtn.gravity = Gravity.CENTER
                    typeBtn.setOnClickListener {
                        updateTagIndicate(typeBtn.tag as Int)
                        convertBanner(typeBtn.tag as Int)
                    }
                    mBinding!!.llCertificatePictureTypeGroup.addView(typeBtn)
                }
                updateTagIndicate(0)
            } else {
                mBinding!!.llCertificatePictureTypeGroup.visibility = View.GONE
            }
            // The first picture group is shown by default, whether or not the group buttons are
            // visible.
            convertBanner(0)
        } else {
            mBinding!!.flBanner.visibility = View.GONE
        }
        // Files are added before text fields, which puts the file rows above the text rows in the
        // list.
        adapterList.clear()
        if (fileBeanList.isNotEmpty()) {
            //有文件数据
            adapterList.add(DetailFileDisplayAdapter(this, object : DetailFileDisplayAdapter.OnFileCallBack {
                override fun onGotoFileReader(bean: CertificateFileBean) {
                    // Document files open in the in-app reader. Any other URL goes to ACTION_VIEW,
                    // which lets the system pick an app for the URI.
                    if (FileTypeUtils.isDocFile(bean.url)) {
                        val intent = Intent(this@CertificateDetailActivity, CertificateFileReaderActivity::class.java)
                        intent.putExtra("LOCAL_PATH", bean.url)
                        intent.putExtra("TITLE", bean.name)
                        startActivity(intent)
                    } else {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(bean.url)
                        startActivity(intent)
                    }
                }
            }).apply {
                refreshList(fileBeanList)
            })
        }
        if (textList.isNotEmpty()) {
            adapterList.add(
                ListTextDisplayAdapter(this, false).apply {
                    this.refreshList(textList)
                })
        }
        if (adapterList.isNotEmpty()) {
            // Isolated view types keep the file and text adapters' view type ids from colliding
            // inside the ConcatAdapter.
            val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build()
            val concatAdapter = ConcatAdapter(config, adapterList)
            mBinding!!.rvCertificatesDetail.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            mBinding!!.rvCertificatesDetail.adapter = concatAdapter
            concatAdapter.notifyDataSetChanged()
        }
    }

    private var processCallback: IssueProcessDialogFragment.OnIssueCallback = object : IssueProcessDialogFragment.OnIssueCallback {
        override fun sendInfo(type: Int, reason: String, pictureList: MutableList<String>) {
            val params: MutableMap<String, Any> = HashMap()
            // commonId must hold a decimal integer here, because toInt() throws on anything else,
            // including an empty string.
            params["commonId"] = commonId.toInt()
            params["status"] = type
            params["content"] = reason
            // The picture list is JSON-encoded into a string and then encoded again inside the
            // request body. For example, ["a","b"] is sent as the string "[\"a\",\"b\"]".
            params["contentUrl"] = GsonUtils.toJson(pictureList)
            // groupId is left out of the request when there is no cached user or group.
            LoginUtils.getCachedUser()?.groupId?.let { params["groupId"] = it }
            presenter.inspectCheck(this@CertificateDetailActivity, GsonUtils.toJson(params), type)
        }
    }

    private var cancelConfirm = object : DialogConfirmCancel.OnConfirmClickListener {
        override fun onConfirm() {
            val params: MutableMap<String, Any> = HashMap()
            // The cancel request takes a list of ids and sends this single one.
            params["commonIds"] = arrayListOf(commonId.toInt())
            LoginUtils.getCachedUser()?.groupId?.let { params["groupId"] = it }
            // A null or empty department name is sent as "".
            val depNames = if (!TextUtils.isEmpty(detail.depName)) detail.depName else ""
            params["depNames"] = depNames
            params["ceretificateName"] = detail.certificateName

            presenter.cancelApply(this@CertificateDetailActivity, GsonUtils.toJson(params))
        }
    }

    /**
     * 更新Tag标记
     */
    private fun updateTagIndicate(position: Int) {
        for (index in galleryList.indices) {
            if (position == index) {
                (mBinding!!.llCertificatePictureTypeGroup.getChildAt(index) as TextView).background =
                    ContextCompat.getDrawable(mContext, R.drawable.shape_type_switch_select_background_light)
                (mBinding!!.llCertificatePictureTypeGroup.getChildAt(index) as TextView).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.check_center_unselected_color
                    )
                )
            } else {
                (mBinding!!.llCertificatePictureTypeGroup.getChildAt(index) as TextView).background = null
                (mBinding!!.llCertificatePictureTypeGroup.getChildAt(index) as TextView).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.mss_gray
                    )
                )
            }
        }
    }

    /**
     * 初始化指示器
     */
    @SuppressLint("SetTextI18n")
    private fun initIndicators() {
        // A null picture list leaves the indicators unchanged. Otherwise there is one weighted
        // indicator per picture, each taking an equal share of the width with an 8dp left gap.
        val picList = currentPicList ?: return
        if (picList.size > 1) {
            //初始化指示器
            mBinding!!.llPictureIndicators.visibility = View.VISIBLE
            mBinding!!.llPictureIndicators.removeAllViews()
            val height: Int = mBinding!!.llPictureIndicators.resources.getDimensionPixelOffset(R.dimen.dp_3)
            val margin: Int = mBinding!!.llPictureIndicators.resources.getDimensionPixelOffset(R.dimen.dp_8)
            for (index in picList.indices) {
                val indicate = ImageView(mBinding!!.llPictureIndicators.context)
                val params = LinearLayout.LayoutParams(0, height)
                params.setMargins(margin, 0, 0, 0)
                params.gravity = Gravity.CENTER
                params.weight = 1f
                indicate.layoutParams = params
                indicate.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_indicator))
                mBinding!!.llPictureIndicators.addView(indicate)
            }
        } else {
            mBinding!!.llPictureIndicators.visibility = View.GONE
        }
    }

    /**
     * 更新指示器
     */
    @SuppressLint("SetTextI18n")
    private fun updateIndicate(position: Int) {
        //指示器
        for (index in currentPicList?.indices ?: IntRange.EMPTY) {
            // isActivated switches the state of selector_indicator for the current picture.
            mBinding!!.llPictureIndicators.getChildAt(index).isActivated = position == index
        }
        // The text shows position + 1 out of the indicator count. For example, the first of 3
        // pictures gives 1 and 3.
        mBinding!!.tvTextIndicate.text =
            String.format(getString(R.string.text_indicate), position + 1, mBinding!!.llPictureIndicators.childCount)
    }

    /**
     * pageNumber 1 with pageSize 1 fetches at most one certificate for the field. That is why the
     * count below is shown as a fixed 1 or 0.
     */
    fun getDetailList(httpCycleContext: HttpCycleContext, fieldId: Int) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("fieldId", fieldId)
        params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
        params.addBodyParameter("userId", userId)
        params.addBodyParameter("pageNumber", 1)
        params.addBodyParameter("pageSize", 1)
        params.addBodyParameter("individual", 1)
        CertificateApi.getInstance().getDetailList(params, object : OnResponseCallback2<String?>() {
            @SuppressLint("StringFormatInvalid")
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // When isError is true, nothing on screen changes. Parse failures fall through
                    // to the catch block, which shows the empty state and an error toast.
                    if (!JSONObject(data.toString()).optBoolean("isError")) {
                        // The response nests twice. The outer "data" is a JSON object whose own
                        // "data" field holds the certificate list.
                        val oriJson = JSONObject(data.toString()).optString("data")
                        val json = JSONObject(oriJson).optString("data")
                        val dataList: MutableList<CertificateDetailListBean?>? = GsonUtils.fromJson(
                            json,
                            object : TypeToken<MutableList<CertificateDetailListBean>?>() {}.type
                        )
                        if (!ListUtils.isEmpty(dataList)) {
                            mBinding!!.stateView.showContent()
                            mBinding!!.ivAddUploadCertificate.visibility = View.GONE
                            // Only the first entry's commonId is kept. The detail request that
                            // follows depends on it.
                            commonId = dataList?.get(0)?.commonId.toString()
                            mBinding!!.tvCertificateCount.text = "(${1})"
                            presenter.getDetail(this@CertificateDetailActivity, commonId, isFromPerson)
                        } else {
                            commonId = ""
                            mBinding!!.tvCertificateCount.text = "(${0})"
                            mBinding!!.stateView.setEmptyResource(R.layout.view_no_certificate_data)
                            mBinding!!.stateView.showEmpty()
                            // The upload button appears on the empty state only when the selected
                            // certificate allows editing.
                            if (isEdit) {
                                mBinding!!.ivAddUploadCertificate.visibility = View.VISIBLE
                            } else {
                                mBinding!!.ivAddUploadCertificate.visibility = View.GONE
                            }
                            mBinding!!.llBottomLayout.visibility = View.GONE
                            mBinding!!.cvIssueList.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    commonId = ""
                    mBinding!!.tvCertificateCount.text = "(${0})"
                    mBinding!!.stateView.setEmptyResource(R.layout.view_no_certificate_data)
                    mBinding!!.stateView.showEmpty()
                    CustomCertificateInfoToast()
                        .showMessage(this@CertificateDetailActivity, getString(R.string.data_error))
                    mBinding!!.ivAddUploadCertificate.visibility = View.GONE
                    mBinding!!.llBottomLayout.visibility = View.GONE
                    mBinding!!.cvIssueList.visibility = View.GONE
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                commonId = ""
                mBinding!!.tvCertificateCount.text = "(${0})"
                mBinding!!.stateView.setEmptyResource(R.layout.view_no_certificate_data)
                mBinding!!.stateView.showEmpty()
                mBinding!!.ivAddUploadCertificate.visibility = View.GONE
                mBinding!!.llBottomLayout.visibility = View.GONE
                mBinding!!.cvIssueList.visibility = View.GONE
                CustomCertificateInfoToast()
                    .showMessage(this@CertificateDetailActivity, getString(R.string.data_error))
            }
        })
    }

    companion object {
        const val USERID = "USERID"
        const val USER_NAME = "USER_NAME"
        const val CERTIFICATE_NAME = "CERTIFICATE_NAME"
        const val CER_COUNT = "CER_COUNT"
        const val IS_EDIT = "IS_EDIT"
        const val IS_FORM_PERSON = "IS_FORM_PERSON"
        const val IS_FORM_USER_MANAGE = "IS_FORM_USER_MANAGE"
    }

}
