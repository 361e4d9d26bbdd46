package com.teldatro.lib_certificates.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.constant.Constant
import com.teldatro.lib_certificates.databinding.ActivityCertificateCreateBinding
import com.teldatro.lib_certificates.presenter.CertificateCreatePresenter
import com.teldatro.lib_certificates.utils.AnimationHelp
import com.teldatro.lib_certificates.view.ICertificateCreateView
import com.teldatro.lib_certificates.widget.CertificateCreateAnnexView
import com.teldatro.lib_certificates.widget.CertificateCreateEditView
import com.teldatro.lib_certificates.widget.CertificateCreateGalleryView
import com.teldatro.lib_certificates.widget.CertificateCreateSelectView
import com.teldatro.lib_certificates.widget.CustomCertificateInfoToast
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.certificate.CertificateConfig
import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.model.certificate.CertificateNewBean
import com.teldatro.model.certificate.CertificateUpdateBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import java.util.regex.Pattern

/**
 * Create or edit screen for one certificate. The form is built at runtime from the server's field
 * config. In update mode the fields are prefilled from the passed detail.
 */
class CertificateCreateActivity : BaseMvpActivity<ICertificateCreateView, CertificateCreatePresenter>(), ICertificateCreateView {
    private lateinit var mBinding: ActivityCertificateCreateBinding
    private lateinit var materialLoadingDialog: MaterialLoadingDialog

    /**
     * Sent as the field id in every submitted bean and used to load the field config.
     */
    private var filedId = 0
    private var depId = ""
    private var certificateName = ""
    private var isUpdate = false
    private var detail: CertificateDetailListBean? = null
    private val viewGroupList = mutableListOf<View>()
    private var msgId = 0
    private var commonId = ""
    var uploadUser: List<User>? = null
    private var isIndividual = 0
    var userId = LoginUtils.getCachedUserId()
    var userName = ""
    private var isFromPerson = false
    private var isFromUserManage = false


    /**
     * Assigned by the annex callback just before the file picker opens, so the result in
     * onActivityResult goes to the annex view that asked for it. Reading it before any annex view
     * has asked throws, and the catch there turns that into the file-deleted toast.
     */
    private lateinit var currentView: CertificateCreateAnnexView

    private val getAttachmentCallback: CertificateCreateAnnexView.Callback = object : CertificateCreateAnnexView.Callback {
        override fun getAttach(view: CertificateCreateAnnexView) {
            currentView = view
            startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .putExtra(Intent.EXTRA_MIME_TYPES, Constant.attachFileMineMap)
                    .setType("*/*"), 34
            )
        }
    }

    companion object {
        /**
         * Upper limit passed to every image field's gallery view.
         */
        const val MAX_GALLERY_SIZE = 9

        /**
         * Extra keys read in getIntentData. The keys spelled "FORM" must stay as they are to match
         * what callers put.
         */
        const val USERID = "USERID"
        const val USER_NAME = "USER_NAME"
        const val IS_FORM_PERSON = "IS_FORM_PERSON"
        const val IS_FORM_USER_MANAGE = "IS_FORM_USER_MANAGE"
    }

    override fun createPresenter(): CertificateCreatePresenter {
        return CertificateCreatePresenter()
    }

    override fun dealClickAction(v: View) {

    }

    override fun addEvents() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.btnCommit.setOnClickListener {
            // Taps less than 300 ms apart are ignored, so one commit cannot send two create
            // requests.
            if (CommonUtils.isFastRepeatClick(300)) {
                CustomCertificateInfoToast().showMessage(this, getString(R.string.str_click_fast))
                return@setOnClickListener
            }
            // Only an edited record can be frozen. With no detail, this check never blocks.
            if (detail?.isFrozen == 1) {
                ToastUtil.showToast(this, getString(R.string.froze_manage))
                return@setOnClickListener
            }
            uploadForm()
        }

        mBinding.llChooseUser.setOnClickListener {
            // When opened from a person, the owner is fixed and the contact picker is not offered.
            if (isFromPerson) {
                return@setOnClickListener
            }
            ContactManager.openContact(this,
                "CONTACT_SINGLE",
                "CONTACT_TAG_NORMAL",
                null,
                false,
                false,
                false,
                false,
                -1,
                uploadUser,
                null,
                false,
                "",
                0,
                object : OnContactResultCallback {
                    override fun onResult(type: String?, list: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                        // An empty or cancelled pick keeps the previous selection. In single mode
                        // only the first user is used.
                        if(!ListUtils.isEmpty(list)){
                            uploadUser = list
                            mBinding.tvChooseUserValue.text = uploadUser?.get(0)?.showName
                            userId = uploadUser?.get(0)?.id.toString()
                            userName = uploadUser?.get(0)?.showName.toString()

                        }
                    }
                },
                null,
                0,
                false,
                null,
                null,
                false,
                false,
                0,
                false,
                0
            )
        }
    }

    /**
     * Missing keys fall back to defaults: false, 0, or "". A FIELD_DETAIL value of any other type
     * is treated as no detail.
     */
    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            isUpdate = it.getBoolean("UPDATE_MODE", false)
            filedId = it.getInt("FIELD_ID")
            depId = it.getString("STORE_ID", "")
            certificateName = it.getString("TITLE_CERTIFICATE", "")
            val serializable = it.getSerializable("FIELD_DETAIL")
            detail = if (serializable is CertificateDetailListBean) {
                serializable
            } else {
                null
            }
            msgId = it.getInt("MSG_ID", 0)
            commonId = it.getString("COMMONID", "")
            userId = bundle!!.getString(USERID, "").toString()
            userName = bundle.getString(USER_NAME, "").toString()
            isFromPerson = bundle.getBoolean(IS_FORM_PERSON, false)
            isFromUserManage = bundle.getBoolean(IS_FORM_USER_MANAGE, false)
            
            // Unless the screen was opened from user management, the extras' user is replaced. A
            // detail with an empty or "0" userId counts as having no owner, so the logged-in user
            // is used. Otherwise the saved owner is kept.
            if (!isFromUserManage){
                if (TextUtils.isEmpty(detail?.userId) || detail?.userId == "0") {
                    userId = LoginUtils.getCachedUserId()
                    userName = LoginUtils.getCachedUser()?.showName.toString()
                } else {
                    userId = detail?.userId.toString()
                    userName = detail?.userName.toString()
                }
            }
        }
    }

    override fun addContentView() {
        mBinding = ActivityCertificateCreateBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        if (isUpdate) {
            mBinding.tvTitle.text = getString(R.string.btn_edit) + certificateName
            mBinding.btnCommit.text = getString(R.string.membership_update)
        } else {
            mBinding.tvTitle.text = getString(R.string.add) + certificateName
            mBinding.btnCommit.text = getString(R.string.message_submit)
        }
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white, 0.2f)
            .navigationBarDarkIcon(true)
            .init()
        mBinding.llCertificateForm.layoutTransition = AnimationHelp.addViewAnimator()
        // Shown before the config request and dismissed in getCertificateConfigSuccess. The
        // request is made only when the cached user has a groupId.
        materialLoadingDialog = MaterialLoadingDialog(mContext)
        materialLoadingDialog.show()
        LoginUtils.getCachedUser()?.groupId?.let {
            presenter.getCertificateConfig(this@CertificateCreateActivity, filedId, it, depId)
        }
    }

    override fun getCertificateConfigSuccess(configList: List<CertificateConfig>?, isIndividual: Int) {
        materialLoadingDialog.dismiss()
        if (configList.isNotEmpty()) {
            // In update mode, saved values are merged into the config before any field view is
            // built, because each view is built from its config. A saved entry matches a config
            // when its certificateTypeId equals the config id. A blank saved content leaves the
            // config content as it was, and a saved id of 0 leaves updateId unset.
            if (!ListUtils.isEmpty(detail?.certificateVos) && isUpdate) {
                detail?.let { item ->
                    configList.forEach { it ->
                        item.certificateVos.forEach { itemVos ->
                            if (itemVos.certificateTypeId == it.id) {
                                if (!TextUtils.isEmpty(itemVos.content)) {
                                    it.content = itemVos.content
                                }
                                if (itemVos.id != 0) {
                                    it.updateId = itemVos.id.toString()
                                }
                            }
                        }
                    }
                }
            }
            // Kept for uploadForm, where it decides between sending depId and userId.
            this.isIndividual = isIndividual
            if (isIndividual == 1) {
                mBinding.llChooseUserLayout.visibility = View.VISIBLE
                // When opened from a person, the label shows the logged-in user's name instead of
                // userName.
                if (isFromPerson){
                    mBinding.tvChooseUserValue.text = LoginUtils.getCachedUser()?.showName
                } else {
                    mBinding.tvChooseUserValue.text = userName
                }


            } else {
                mBinding.llChooseUserLayout.visibility = View.GONE

            }
            // Views are added in config order, and uploadForm walks them in that same order, so
            // the toast names the first invalid field on screen. A fieldType not listed here gets
            // no view and is never submitted.
            configList.forEach {
                when (it.fieldType) {
                    "input" -> {
                        val editView = CertificateCreateEditView(this, it)
                        mBinding.llCertificateForm.addView(editView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                        viewGroupList.add(editView)
                    }
                    "image" -> {
                        val galleryView = CertificateCreateGalleryView(this, it, MAX_GALLERY_SIZE)
                        mBinding.llCertificateForm.addView(galleryView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                        viewGroupList.add(galleryView)
                    }
                    "annex" -> {
                        val annexView = CertificateCreateAnnexView(this, it, getAttachmentCallback)
                        mBinding.llCertificateForm.addView(annexView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                        viewGroupList.add(annexView)
                    }
                    "select" -> {
                        val mode = if (it.isMultipleSelected == 1) "SINGLE" else "MULTIPLE"
                        val selectView = CertificateCreateSelectView(this, mode, it)
                        mBinding.llCertificateForm.addView(selectView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                        viewGroupList.add(selectView)
                    }
                    "dateTime" -> {
                        // A "dateTime" field reuses the select view in "TIME" mode. uploadForm
                        // tells it apart from single and multiple select only by that mode.
                        val timeView = CertificateCreateSelectView(this, "TIME", it)
                        mBinding.llCertificateForm.addView(timeView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                        viewGroupList.add(timeView)
                    }
                    else -> {}
                }
            }
        }
        // This is also reached when the config list holds only unknown field types. The button is
        // restyled but still clickable, and a commit then sends an empty detail list.
        if (viewGroupList.size == 0) {
            mBinding.llCertificateForm.visibility = View.GONE
            mBinding.llEmpty.visibility = View.VISIBLE
            mBinding.btnCommit.setBackgroundResource(R.drawable.common_yellow_btn_selector_light)
        } else {
            mBinding.llCertificateForm.visibility = View.VISIBLE
            mBinding.llEmpty.visibility = View.GONE
            mBinding.btnCommit.setBackgroundResource(R.drawable.common_yellow_btn_selector)
        }
    }

    override fun createSuccess(dueDays: Int?, commonIdUpdate: Int) {
        closeDialog()
        if (!isUpdate) {
            CustomCertificateInfoToast().showMessage(mContext, getString(R.string.create_certificate_success))
        } else {
            CustomCertificateInfoToast().showMessage(mContext, getString(R.string.membership_create_employee_update_success))

        }
        // The message is deleted only when the screen was opened from a message (msgId not 0), in
        // update mode, and when the returned dueDays is present and not negative. The call passes
        // the due days from before the edit, not the new ones.
        if (msgId != 0) {
            if (isUpdate) {
                dueDays?.let {
                    if (it >= 0) {
                        val originalDueDays = getOriginalDueDays()
                        presenter.deleteMsg(this, msgId, commonId, originalDueDays)
                    }
                }

            }
        }
        // finish() runs right after deleteMsg is started, so this screen does not wait for that
        // call's result.
        finish()
    }

    override fun createFail(ret: String?) {
        closeDialog()
        ret?.let {
            CustomCertificateInfoToast().showMessage(mContext, it)
        }
    }

    /**
     * Takes the dueDays of the first saved entry with isRemind == 1. It returns 0 when there is no
     * detail, no entries, or no entry with a reminder.
     */
    private fun getOriginalDueDays(): Int {
        detail?.certificateVos?.forEach {
            if (it.isRemind == 1) {
                return it.dueDays
            }
        }
        return 0
    }

    /**
     * Validates every view before anything is sent. The first empty required field or failed
     * pattern shows a toast and returns, so no request goes out and no dialog is shown. Update
     * mode builds CertificateUpdateBeans, which carry config.updateId; create mode builds
     * CertificateNewBeans.
     */
    private fun uploadForm() {
        val alertParamMap = hashMapOf<String, Any?>()
        val deatilVoList = mutableListOf<CertificateNewBean>()
        val deatilUpdateVoList = mutableListOf<CertificateUpdateBean>()

        deatilVoList.clear()
        for (index in viewGroupList.indices) {
            when (val view = viewGroupList[index]) {
                is CertificateCreateEditView -> {
                    if (TextUtils.isEmpty(view.getValue()) && (view.getConfig().isRequired == 1)) {
                        CustomCertificateInfoToast().showMessage(this, view.getConfig().fieldName.plus(getString(R.string.must_not_empty)))
                        return
                    }
                    // Each check's content is compiled as a regex and must match the whole value,
                    // since matches() is used rather than find(). For example, "\\d+" accepts
                    // "123" but rejects "12a". The checks also run on an empty optional value, so
                    // the same pattern rejects "". Checks run in list order and stop at the first
                    // one that fails.
                    if (!ListUtils.isEmpty(view.getConfig().certificateCheckList)){
                        for (i in view.getConfig().certificateCheckList){
                            val pattern = Pattern.compile(i.content)
                            val matcher = pattern.matcher(view.getValue())
                            if (!matcher.matches()){
                                CustomCertificateInfoToast().showMessage(this, view.getConfig().fieldName.plus(":").plus(i.checkText))
                                return
                            }
                        }
                    }
                    if (isUpdate) {
                        deatilUpdateVoList.add(

                            CertificateUpdateBean(
                                view.getConfig().updateId,
                                view.getConfig().fieldName,
                                "input",
                                view.getConfig().id,
                                filedId,
                                "",
                                "",
                                0,
                                view.getValue(),
                                0,
                                0,
                                certificateName,
                            ),

                            )
                    } else {
                        deatilVoList.add(

                            CertificateNewBean(
                                view.getConfig().fieldName,
                                "input",
                                view.getConfig().id,
                                filedId,
                                "",
                                "",
                                0,
                                view.getValue(),
                                0,
                                0,
                                certificateName,
                            ),

                            )
                    }
                }

                is CertificateCreateAnnexView -> {

                    // Annex and image values are lists, so they are sent as a JSON string. Input
                    // and select values are sent as they are.
                    if (ListUtils.isEmpty(view.getValue()) && (view.getConfig().isRequired == 1)) {
                        CustomCertificateInfoToast().showMessage(this, view.getConfig().fieldName.plus(getString(R.string.must_not_empty)))
                        return
                    }
                    if (isUpdate) {
                        deatilUpdateVoList.add(

                            CertificateUpdateBean(
                                view.getConfig().updateId,
                                view.getConfig().fieldName,
                                "annex",
                                view.getConfig().id,
                                filedId,
                                "",
                                "",
                                0,
                                GsonUtils.toJson(
                                    view.getValue()),
                                0,
                                0,
                                certificateName,
                            ),

                            )
                    } else {
                        deatilVoList.add(

                            CertificateNewBean(
                                view.getConfig().fieldName,
                                "annex",
                                view.getConfig().id,
                                filedId,
                                "",
                                "",
                                0,
                                GsonUtils.toJson(
                                    view.getValue()),
                                0,
                                0,
                                certificateName,
                            ),

                            )
                    }
                }

                is CertificateCreateGalleryView -> {
                    if (ListUtils.isEmpty(view.getValue()) && (view.getConfig().isRequired == 1)) {
                        CustomCertificateInfoToast().showMessage(this, view.getConfig().fieldName.plus(getString(R.string.must_not_empty)))
                        return
                    }
                    if (isUpdate) {
                        deatilUpdateVoList.add(

                            CertificateUpdateBean(
                                view.getConfig().updateId,
                                view.getConfig().fieldName,
                                "image",
                                view.getConfig().id,
                                filedId,
                                "",
                                "",
                                0,
                                GsonUtils.toJson(
                                    view.getValue()),
                                0,
                                0,
                                certificateName,
                            ),

                            )
                    } else {
                        deatilVoList.add(

                            CertificateNewBean(
                                view.getConfig().fieldName,
                                "image",
                                view.getConfig().id,
                                filedId,
                                "",
                                "",
                                0,
                                GsonUtils.toJson(
                                    view.getValue()),
                                0,
                                0,
                                certificateName,
                            ),

                            )
                    }
                }

                is CertificateCreateSelectView -> {
                    if (TextUtils.isEmpty(view.getValue()) && (view.getConfig().isRequired == 1)) {
                        CustomCertificateInfoToast().showMessage(this, view.getConfig().fieldName.plus(getString(R.string.must_not_empty)))
                        return
                    }
                    // The seventh bean argument is 2 for multiple select and 1 for single select.
                    // Every other field type sends 0.
                    when (view.getMode()) {
                        "MULTIPLE" -> {
                            if (isUpdate) {
                                deatilUpdateVoList.add(

                                    CertificateUpdateBean(
                                        view.getConfig().updateId,
                                        view.getConfig().fieldName,
                                        "select",
                                        view.getConfig().id,
                                        filedId,
                                        "",
                                        "",
                                        2,
                                        view.getValue(),
                                        0,
                                        0,
                                        certificateName,
                                    ),

                                    )
                            } else {
                                deatilVoList.add(

                                    CertificateNewBean(
                                        view.getConfig().fieldName,
                                        "select",
                                        view.getConfig().id,
                                        filedId,
                                        "",
                                        "",
                                        2,
                                        view.getValue(),
                                        0,
                                        0,
                                        certificateName,
                                    ),

                                    )
                            }
                        }

                        "SINGLE" -> {
                            if (isUpdate) {
                                deatilUpdateVoList.add(

                                    CertificateUpdateBean(
                                        view.getConfig().updateId,
                                        view.getConfig().fieldName,
                                        "select",
                                        view.getConfig().id,
                                        filedId,
                                        "",
                                        "",
                                        1,
                                        view.getValue(),
                                        0,
                                        0,
                                        certificateName,
                                    ),

                                    )
                            } else {
                                deatilVoList.add(

                                    CertificateNewBean(
                                        view.getConfig().fieldName,
                                        "select",
                                        view.getConfig().id,
                                        filedId,
                                        "",
                                        "",
                                        1,
                                        view.getValue(),
                                        0,
                                        0,
                                        certificateName,
                                    )
                                )
                            }
                        }

                        else -> {
                            // This branch covers the TIME mode used for "dateTime" fields. The
                            // single picked value v is sent as both start and end, and its content
                            // is the JSON array ["v","v"]. Only this type carries dateNumber and
                            // isRemind; every other type sends 0 for both.
                            if (isUpdate) {
                                deatilUpdateVoList.add(

                                    CertificateUpdateBean(
                                        view.getConfig().updateId,
                                        view.getConfig().fieldName,
                                        "dateTime",
                                        view.getConfig().id,
                                        filedId,
                                        view.getValue(),
                                        view.getValue(),
                                        0,
                                        GsonUtils.toJson(
                                            arrayListOf(
                                                view.getValue(), view.getValue()
                                            ),
                                        ),
                                        view.getConfig().dateNumber,
                                        view.getConfig().isRemind,
                                        certificateName,
                                    ),

                                    )
                            } else {
                                deatilVoList.add(

                                    CertificateNewBean(
                                        view.getConfig().fieldName,
                                        "dateTime",
                                        view.getConfig().id,
                                        filedId,
                                        view.getValue(),
                                        view.getValue(),
                                        0,
                                        GsonUtils.toJson(
                                            arrayListOf(
                                                view.getValue(),
                                                view.getValue(),
                                            ),
                                        ),
                                        view.getConfig().dateNumber,
                                        view.getConfig().isRemind,
                                        certificateName,
                                    ),

                                )
                            }
                        }
                    }
                }
            }
        }
        // The progress dialog opens only once every field has passed validation. closeDialog in
        // createSuccess or createFail closes it again.
        startDialog(getString(R.string.certificate_creating))
        if (isUpdate) {
            // commonId identifies the record being edited, so it is sent only in update mode.
            alertParamMap["commonId"] = detail?.commonId
            alertParamMap["deatilVoList"] = deatilUpdateVoList
        } else {
            alertParamMap["deatilVoList"] = deatilVoList
        }
        // The owner is either the department or a single user, never both. isIndividual == 1,
        // taken from the config response, sends userId; any other value sends depId.
        if (isIndividual != 1) {
            alertParamMap["depId"] = depId
        } else {
            alertParamMap["userId"] = userId
        }
        alertParamMap["groupId"] = LoginUtils.getCachedUser()?.groupId
        presenter.createCertificate(this@CertificateCreateActivity, GsonUtils.toJson(alertParamMap))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns a result other than RESULT_OK and is ignored without a
        // message.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                34 -> {
                    try {
                        val resultUri = data?.data
                        // A content URI that cannot be resolved to a path gives null or blank.
                        // That case, and any exception while resolving it, shows the file-deleted
                        // toast.
                        val sendFilePath = if (resultUri != null) FileUtils.getPathFromUri(this, resultUri) else null
                        if (!StringUtils.isBlank(sendFilePath)) {
                            // Only files accepted by FileTypeUtils.isDocFile are uploaded. Any
                            // other picked file shows the not-supported toast.
                            if (FileTypeUtils.isDocFile(sendFilePath)) {
                                currentView.uploadAttach(arrayListOf(sendFilePath!!))
                            } else {
                                CustomCertificateInfoToast().showMessage(this, getString(R.string.nosupport_message))
                            }
                        } else {
                            CustomCertificateInfoToast().showMessage(this, getString(R.string.handover_file_has_delete))
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        CustomCertificateInfoToast().showMessage(this, getString(R.string.handover_file_has_delete))
                    }
                }

            }
        }
    }
}
