/*
 * Shows one pre-delivery order's details and its approval history, and lets the current user
 * agree, reject or hand the step to someone else, with a comment, @-mentioned copy users and
 * attached files. initViews or onNewIntent ask the presenter for the detail, and getDetailSuccess
 * fills the views and stores `detail`. The agree, reject and assign actions set `agree` and then
 * run checkCommitData. That either submits at once or first uploads the attachments through
 * OssManager and then calls commitData. The presenter reports back through examineSuccess or
 * onError. The detail must have loaded before any submit, because commitData reads `detail.node`.
 */
package com.teldatro.crm.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.crm.R
import com.teldatro.crm.adapter.PreDeliveryCheckInfoAdapter
import com.teldatro.crm.databinding.ActivityCrmPreDeliveryDetailBinding
import com.teldatro.crm.iview.ICrmPreDeliveryDetailView
import com.teldatro.crm.presenter.CrmPreDeliveryDetailPresenter
import com.teldatro.crm.widgets.BottomAssignDialog
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView
import com.teldatro.model.crm.CrmPreDeliveryDetailInfo
import com.teldatro.model.crmworkorder.CopyUserBean
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.crmworkorder.OrderTaskBean
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WorkCircleGridView
import com.shuyu.textutillib.RichEditBuilder
import com.shuyu.textutillib.model.UserModel

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class CrmPreDeliveryDetailActivity :
    BaseMvpBindingActivity<ICrmPreDeliveryDetailView, CrmPreDeliveryDetailPresenter, ActivityCrmPreDeliveryDetailBinding>(),
    ICrmPreDeliveryDetailView {

    /**
     * Order id taken from the intent extras; it stays 0 when the extra is missing.
     */
    private var orderId: Int = 0
    private var orderStatus = "1"
    /**
     * Set only by getDetailSuccess, so reading it before the detail request succeeds throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detail: CrmPreDeliveryDetailInfo
    private lateinit var commentAdapter: PreDeliveryCheckInfoAdapter

    /**
     * Rebuilt from userModels by getCopyUsers right before each submit, so it always reflects the
     * mentions currently recorded.
     */
    private val copyUsers = mutableListOf<CopyUserBean>()
    /**
     * Mentions picked through the contact screen are added here by appendAtUsers. The same list
     * instance is handed to RichEditBuilder and resolveInsertText.
     */
    private val userModels = ArrayList<UserModel>()
    /**
     * Decision sent to the presenter: 1 for agree, 0 for reject, 2 for assign to another user; -1
     * means nothing has been chosen yet.
     */
    private var agree = -1
    /**
     * User name chosen in the assign dialog; it is not cleared when agree or reject is chosen
     * afterwards.
     */
    private var assign = ""
    private lateinit var bottomAssignDialog: BottomAssignDialog

    /**
     * True from the start of an upload until a failure path or onError clears it; checkCommitData
     * refuses to start a second upload while it is set.
     */
    private var isUploading = false
    /**
     * Scratch list that getFileAndPicModels clears and refills on every call.
     */
    private val attachmentBoList: MutableList<HandoverBookAttachmentBo> = mutableListOf()

    companion object {
        private const val TAG_COMMENT_ATTACH = "TAG_COMMENT_ATTACH"
        // Request code passed to the file selector and matched again in onActivityResult.
        private const val REQUEST_CODE_COMMENT = 17
        // Used both for the visible limit label and for both count limits passed to the selector's
        // init.
        private const val MAX_PIC_NUM: Int = 5
        private const val PIC_ROW: Int = 3

        private const val MAX_INPUT_LENGTH_200 = 200
    }

    override fun dealClickAction(v: View) {

    }

    @SuppressLint("SetTextI18n")
    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }

        binding.tvMaxFileCount.text = getString(R.string.crm_max_count, MAX_PIC_NUM)
        // The selector's own add button is hidden on the next line; files are added through
        // tvAddFile instead.
        binding.multiFileSelectComment.init(this, this, false, REQUEST_CODE_COMMENT, MAX_PIC_NUM, MAX_PIC_NUM)
        binding.multiFileSelectComment.hideAddImage()
        commentAdapter = PreDeliveryCheckInfoAdapter(this)
        binding.approvalRecycle.adapter = commentAdapter
        binding.approvalRecycle.layoutManager = LinearLayoutManager(this)

        // `agree` must be set before checkCommitData, because commitData reads it when it builds
        // the request.
        binding.linearAgree.setOnClickListener {
            agree = 1
            checkCommitData()
        }
        binding.linearReject.setOnClickListener {
            agree = 0
            checkCommitData()
        }

        // This listener only runs after a click, so the dialog created just below already exists
        // by then.
        binding.linearMore.setOnClickListener {
            bottomAssignDialog.showDialog()
        }
        bottomAssignDialog = BottomAssignDialog(this, object : BottomAssignDialog.OnDialogClickListener {
            override fun onCancelClick() {}
            override fun onConfirmClick(userList: MutableList<User>) {}
            override fun onConfirmClick(userName: String?) {
                // A second confirm within 1000 ms is ignored, which keeps a double tap from
                // submitting twice.
                if (CommonUtils.isFastRepeatClick(1000)) {
                    return
                }
                agree = 2
                assign = userName ?: ""
                checkCommitData()
            }
        })

        // Binds the mention list to the comment box so that names inserted later are drawn in the
        // highlight colour.
        RichEditBuilder().setEditText(binding.edtComment)
            .setUserModels(userModels)
            .setColorAtUser(getString(R.color.btn_blue_hover))
            .builder()

        binding.edtComment.addTextChangedListener(object : TextWatcher {
            // Holds the text length from before each edit, so afterTextChanged can tell a typed
            // character from a deletion.
            private var currentLength = 0
            override fun beforeTextChanged(cs: CharSequence, s: Int, c: Int, a: Int) {
                currentLength = cs.length
            }

            override fun onTextChanged(cs: CharSequence, s: Int, b: Int, c: Int) {}
            override fun afterTextChanged(se: Editable) {
                // Trims to the first 200 characters. For example, pasting 250 characters leaves
                // characters 0 to 199. At exactly 200 characters the mention check below is
                // skipped.
                if (se.toString().length >= MAX_INPUT_LENGTH_200) {
                    se.delete(MAX_INPUT_LENGTH_200, se.length)
                } else {
                    // Only growing or same-length edits are checked, so deleting back onto an
                    // earlier "@" does not reopen the contact picker.
                    if (se.toString().length >= currentLength) {
                        val len = binding.edtComment.getRealText()
                        if (len.isNotEmpty()) {
                            // Offset of the last real character. startsWith at that offset checks
                            // whether the text now ends with "@", and if so the multi-select
                            // contact picker opens.
                            val editStart = binding.edtComment.realText.length - 1
                            if (binding.edtComment.realText.startsWith("@", editStart, false)) {
                                getContact(true, "CONTACT_MUTI")
                            }
                        }
                    }
                }
            }
        })

        binding.tvAddFile.setOnClickListener { binding.multiFileSelectComment.addFile() }
    }

    /**
     * Returns true and shows a "please input" toast naming `tips` when the field is empty or only
     * whitespace; otherwise it returns false.
     */
    private fun checkInputIsEmpty(etView: EditText, tips: String): Boolean {
        return if (TextUtils.isEmpty(etView.text.toString().trim())) {
            ToastUtil.showToast(this, getString(R.string.crm_pls_input, tips))
            true
        } else {
            false
        }
    }

    private fun getCopyUsers() {
        copyUsers.clear()
        for (user in userModels) {
            // Drops the first character of each user_name when it builds the copy-user entry.
            copyUsers.add(CopyUserBean(user.user_id, user.user_name.substring(1)))
        }
    }

    /**
     * Gathers grid images first and then attachment-view files, tagging each one with `tag` so
     * getOrderAttachList can later pick them out of the uploaded list.
     */
    private fun getFileAndPicModels(multiView: MultiFilesSelectView, tag: String): List<OssFileModel> {
        val picList: MutableList<OssFileModel> = mutableListOf()
        getPicModels(multiView.gridView, picList, tag)
        attachmentBoList.clear()
        if (multiView.attachmentDisplayViews.isNotEmpty()) {
            for (attachView in multiView.attachmentDisplayViews) {
                attachmentBoList.add(attachView.attachmentBo)
            }
            if (!ListUtils.isEmpty(attachmentBoList)) {
                for (bo in attachmentBoList) {
                    // Attachment-view files always get model type 4, which
                    // getOrderAttachmentBeanType turns into attachment type 3.
                    val model = OssFileModel(4, bo.path)
                    model.extra = bo.name
                    model.extra2 = tag
                    picList.add(model)
                }
            }
        }
        return picList
    }

    /**
     * Appends to the caller's list and returns that same list. An image with type 99 is treated as
     * already remote and sent by `url` with model type 3; any other image is a local `path` with
     * model type 0.
     */
    private fun getPicModels(gridView: WorkCircleGridView, ossFileModels: MutableList<OssFileModel>, tag: String?): List<OssFileModel> {
        val images = gridView.images
        if (images != null && images.isNotEmpty()) {
            for (bo in images) {
                val url: String
                val i: Int
                if (bo.type != null && bo.type == 99) {
                    i = 3
                    url = bo.url
                } else {
                    i = 0
                    url = bo.path
                }
                val model = OssFileModel(i, url)
                val lastIndexOf = url.lastIndexOf("/")
                // File name is the text after the last "/". For example, "/sdcard/a/b.jpg" gives
                // "b.jpg"; a string with no "/" gives lastIndexOf -1, so the whole string is kept.
                val fileName = url.substring(lastIndexOf + 1, url.length)
                model.extra = fileName
                model.extra2 = tag
                ossFileModels.add(model)
            }
        }
        return ossFileModels
    }

    private fun initUploadDataThread(ossFileModels: List<OssFileModel>) {
        // Emits a single true on the io scheduler and handles it on the main thread, where the
        // OssManager upload is started.
        Flowable.create(FlowableOnSubscribe { emitter -> emitter.onNext(true) }, BackpressureStrategy.DROP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { b: Boolean? ->
                if (b!!) {
                    OssManager.with(this@CrmPreDeliveryDetailActivity)
                        .setPicList(ossFileModels)
                        .setBusinessCode("teldatro-data-assets")
                        .setVideoGif(false)
                        .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                            override fun onEvent(t: OssManagerEvent?) {
                                // The RxBus is cleared on every upload event before the event type
                                // is checked.
                                RxBus.getDefault().clear()
                                val type = t?.type
                                // Type 3 carries the uploaded file list and goes on to submission.
                                // Type 4 shows a failure toast. Every other type just closes the
                                // dialog and clears isUploading without a message.
                                if (type == 3) {
                                    commitData(t!!.picList)
                                } else if (type == 4) {
                                    CommonUtils.showToast(this@CrmPreDeliveryDetailActivity, getString(R.string.handover_submit_fail))
                                    closeDialog()
                                    isUploading = false
                                } else {
                                    closeDialog()
                                    isUploading = false
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                closeDialog()
                                isUploading = false
                            }
                        })
                        .start()
                } else {
                    closeDialog()
                    isUploading = false
                    CommonUtils.showToast(this@CrmPreDeliveryDetailActivity, getString(R.string.handover_submit_fail))
                }
            }
    }

    /**
     * Converts only the uploaded models whose extra2 equals `tag`; an empty or null list gives an
     * empty result.
     */
    private fun getOrderAttachList(picList: List<OssFileModel>?, tag: String): List<OrderAttachmentBean> {
        val commentAttachmentList = ArrayList<OrderAttachmentBean>()
        if (!ListUtils.isEmpty(picList)) {
            for (model in picList!!) {
                if (model.extra2 == tag) {
                    val attachmentBean = OrderAttachmentBean().apply {
                        filename = model.extra
                        fileurl = model.url
                        filetype = getOrderAttachmentBeanType(model.type)
                        // Suffix is the text after the last ".". For example, ".../report.pdf"
                        // gives "pdf"; a URL with no dot keeps the whole URL.
                        suffix = model.url.substring(model.url.lastIndexOf(".") + 1, model.url.length)
                    }
                    commentAttachmentList.add(attachmentBean)
                }
            }
        }
        return commentAttachmentList
    }

    /**
     * The comment is required. After that, either an immediate submit (no images and no attachment
     * views) or an upload followed by a submit is chosen, with a blocking wait dialog shown while
     * it runs.
     */
    private fun checkCommitData() {
        if (checkInputIsEmpty(binding.edtComment, getString(R.string.btn_comment))) return
        getCopyUsers()
        startDialogCantDismiss(getString(R.string.dialog_wait_message))
        if (ListUtils.isEmpty(binding.multiFileSelectComment.gridView.images) && ListUtils.isEmpty(binding.multiFileSelectComment.attachmentDisplayViews)) {
            commitData(null)
        } else {
            // If an upload is already running, the wait dialog just opened is closed again and
            // nothing else happens.
            if (!isUploading) {
                val picList = getFileAndPicModels(binding.multiFileSelectComment, TAG_COMMENT_ATTACH)
                if (picList.isNotEmpty()) {
                    isUploading = true
                    initUploadDataThread(picList)
                } else {
                    closeDialog()
                }
            } else {
                closeDialog()
            }
        }
    }

    /**
     * A null `picList` means no attachments. The comment sent is the EditText's full text, mention
     * names included, together with the current `agree`, `assign` and `copyUsers` values.
     */
    private fun commitData(picList: List<OssFileModel>?) {
        val mutableOrderAttachList: MutableList<OrderAttachmentBean> = ArrayList()
        val commentAttachList: List<OrderAttachmentBean> = getOrderAttachList(
            picList,
            TAG_COMMENT_ATTACH
        )

        mutableOrderAttachList.addAll(commentAttachList)
        getPresenter()?.preDeliveryCheckInfo(this, orderId, agree,
            binding.edtComment.text.toString(), assign, copyUsers,
            mutableOrderAttachList, detail.node)
    }

    /**
     * Shows a wait dialog that getDetailSuccess or onError closes.
     */
    override fun initViews() {
        startDialog(getString(R.string.waitting_tips))
        getPresenter()?.getPreDeliveryDetail(this, orderId)
    }

    /**
     * With isInput true, the "@" that triggered the picker is removed from the comment before the
     * chosen names are appended. Nothing changes when the picker returns no users.
     */
    private fun getContact(isInput: Boolean, type: String) {
        ContactManager.openContact(this, type, false, false, true, null,
            object : OnContactResultCallback {
                override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                    if (ListUtils.isEmpty(userList)) {
                        return
                    }
                    val users = mutableListOf<User>()
                    users.addAll(userList!!)
                    if (isInput && !ListUtils.isEmpty(userList)) {
                        binding.edtComment.setText(binding.edtComment.realText.substring(0, binding.edtComment.realText.length - 1))
                    }
                    appendAtUsers(users)
                }
            })
    }

    private fun appendAtUsers(users: MutableList<User>) {
        val sb = StringBuilder(binding.edtComment.realText.toString())
        for (user in users) {
            val userName = "@${user.showName}"
            userModels.add(UserModel(userName, user.userName))
            sb.append("$userName ")
        }
        binding.edtComment.resolveInsertText(this, sb.toString(), userModels, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only results for the comment selector that carry data are handed to configFile;
            // everything else is ignored here.
            if (requestCode == REQUEST_CODE_COMMENT && data != null) {
                val mSelected = data.data
                binding.multiFileSelectComment.configFile(mSelected)
            }
        }
    }

    override fun createPresenter(): CrmPreDeliveryDetailPresenter {
        return CrmPreDeliveryDetailPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // A missing bundle gives orderId 0 and status "1".
        orderId = bundle?.getInt("INTENT_KEY_INT_PRE_DELIVERY_ORDER_NO") ?: 0
        orderStatus = bundle?.getString("INTENT_KEY_STRING_PRE_DELIVERY_ORDER_STATUS", "1") ?: "1"
    }

    /**
     * Reloads for the new order when an existing instance of this screen is reused, replacing the
     * id, the status and the shown detail.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        orderId = intent.getIntExtra("INTENT_KEY_INT_PRE_DELIVERY_ORDER_NO", 0)
        orderStatus = intent.getStringExtra("INTENT_KEY_STRING_PRE_DELIVERY_ORDER_STATUS") ?: "1"
        startDialog(getString(R.string.waitting_tips))
        getPresenter()?.getPreDeliveryDetail(this, orderId)
    }

    @SuppressLint("SetTextI18n")
    override fun getDetailSuccess(detailInfo: CrmPreDeliveryDetailInfo) {
        detail = detailInfo
        closeDialog()
        binding.itemReason.setContentStrOnlyShow(detail.earlyDeliverReason)
        binding.itemReturnedMoneyDate.setContentStr(detail.expectedPayTime)
        binding.itemCreator.setContentStr(detail.earlyCreateName)
        binding.itemCreateTime.setContentStr(detail.earlyCreateTime)
        binding.itemApplyNo.setContentStr(detail.orderNo)
        binding.itemContractNum.setContentStr(detail.contractNo)
        binding.itemSaleMan.setContentStr(detail.contractUserName)
        binding.itemFirstPartyName.setContentStr(detail.customerName)
        binding.itemBrandName.setContentStr(detail.straightClient)
        binding.itemSignTime.setContentStr(detail.signDate)
        binding.itemFirstPartyRepresentative.setContentStr(detail.signUser)
        binding.itemPayType.setContentStr(detail.payType)
        binding.itemContractSource.setContentStr(detail.contractSource)
        binding.itemStoreName.setContentStrOnlyShow(detail.customerRemark)
        binding.itemWarranty.setContentStr("${detail.warrantyTime}")
        binding.itemShopNum.setContentStr("${detail.shopCount}")
        binding.itemDeliveryTotalAmountOfArrearage.setContentStr("${detail.sendArrearsAmount}")
        binding.itemCreator2.setContentStr(detail.contractCreateName)
        binding.itemCreateTime2.setContentStr(detail.contractCreateTime)
        // The comment and decision panel is shown only when some history entry has no task records
        // yet and its usercode equals the cached user's userName, meaning the step is waiting on
        // this user.
        if (!ListUtils.isEmpty(detail.commentList) && detail.commentList?.any { ListUtils.isEmpty(it.commentList) && it.usercode == cachedUser.userName } == true) {
            binding.llCommentAndHandle.visibility = View.VISIBLE
        } else {
            binding.llCommentAndHandle.visibility = View.GONE
        }

        if (!ListUtils.isEmpty(detail.commentList)) {
            // Show the comments starting from the first rejection, or all of them if there is none
            var position = 0
            var index = 0
            // Finds the first entry whose first task record has the deny type. For example,
            // entries [A, B(denied), C] give position 1, so the list becomes [B, C].
            for (commentBean in detail.commentList!!) {
                if (!ListUtils.isEmpty(commentBean.commentList) && (commentBean.commentList[0] as OrderTaskBean).type == getString(R.string.task_process_deny)) {
                    position = index
                    break
                }
                index++
            }
            // Replaces detail.commentList with the trimmed sublist, so later reads of `detail` see
            // only the entries from that point on.
            detail.commentList = detail.commentList?.subList(position, detail.commentList!!.size)
        }

        commentAdapter.refreshList(detail.commentList)
    }

    override fun examineSuccess() {
        closeDialog()
        ToastUtil.showToast(this, getString(R.string.successful_operation))
        // RESULT_OK tells the screen that opened this one that the decision was saved.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onError(msg: String?) {
        closeDialog()
        // Clearing isUploading here lets the user retry after a failed submit or a failed detail
        // load.
        isUploading = false
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.showToast(this, msg)
        } else {
            ToastUtil.showToast(this, getString(R.string.service_error))
        }
    }

    /**
     * Maps model types to attachment types. For example, a remote image (model type 3) becomes 5,
     * an attachment-view file (model type 4) becomes 3, a local image (type 0) becomes 1, and any
     * unlisted type becomes 6.
     */
    private fun getOrderAttachmentBeanType(type: Int): Int {
        return when (type) {
            0, 1, 2, 6 -> {
                1
            }
            3, 5 -> {
                5
            }
            4 -> {
                3
            }
            else -> {
                6
            }
        }
    }
}
