package com.teldatro.libworkgroup.activity

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.goldcoin.GoldCoinApi
import com.teldatro.api.goldcoin.GoldCoinParamsSet
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.event.workgroup.WorkCircleUploadEvent
import com.teldatro.event.workgroup.WorkCircleUserSelectBackEvent
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.model.gold.CanAppreciationBean
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookMoudle
import com.teldatro.model.handover.HandoverSortModel
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.PerCentBean
import com.teldatro.model.ungroup.User
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleProgressDialog
import com.teldatro.widget.WorkCircleAttachmentDisplayView
import com.teldatro.widget.dialog.SweetAlertDialog
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkCircleCreateNewActivity : ToolbarActivity() {

    private lateinit var mContent: EditText

    private lateinit var mAllowedView: LinearLayout

    private lateinit var mAllowedViewText: TextView
    private lateinit var handoverBookBo: HandoverBookBo
    private lateinit var mDepartment: LinearLayout
    private lateinit var mDepartmentText: TextView
    private var user: User? = null
    private var selectedDepartment: HandoverSortModel? = null
    private var lookAll = true
    private var fixModuleId = false

    private var userList: List<User> = ArrayList()
    // 存放所有选择的图片的信息
    private val totalImages: MutableList<MutableList<PicBo>> = ArrayList()
    private val allowedUser: MutableList<User> = ArrayList()

    private var imageUploaded = false
    private var videoUploaded = false
    private var thumbUploaded = false
    private var current = 0
    // 当前上传组的标记
    private var itemListCount = 0
    private var itemCount = 0

    lateinit var circleProgressDialog: CircleProgressDialog

    private var isUploading = false
    private val attachmentDisplayViews: MutableList<WorkCircleAttachmentDisplayView> = ArrayList()

    private var attachmentMatchId: String? = null

    // 是否金币模块
    private var isGoldMo = false
    private var handoverBookMoudle: HandoverBookMoudle? = HandoverBookMoudle()

    private fun initGoldViewUi() {
        mDepartment.visibility = View.VISIBLE
        // Enters gold mode with no sub-items and keeps a wait dialog up until the balance callback
        // returns.
        handoverBookBo.subItems?.clear()
        isGoldMo = true
        startDialog(getString(R.string.waitting_tips))
        GoldCoinApi.getInstance().goldBalance(GoldCoinParamsSet.getUserId(this), GoldBalanceCallback(this))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(workCircleUploadEvent: WorkCircleUploadEvent?) {
        // Upload events are ignored while no image groups are queued.
        if (totalImages.isNotEmpty()) {
            workCircleUploadEvent?.let {
                // Events from an earlier submission carry a different match id and are ignored, so
                // only the batch started by this screen drives the dialog.
                if (it.attachmentMatchId == attachmentMatchId) { // 保证是刚才处理的消息
                    if (it.isDone) {
                        // Swaps the progress dialog for a wait dialog that can't be dismissed,
                        // while the book is created.
                        circleProgressDialog.hide()
                        startDialogCantDismiss(getString(R.string.dialog_wait_message))
                        handoverBookBo.attachmentMatchId = attachmentMatchId
                        // The book is sent with the match id set and the attachment list emptied.
                        handoverBookBo.attachments?.clear()
                        createNewHandoverBook()
                    } else { // 消息还未处理完
                        if (!circleProgressDialog.isShowing()) {
                            DialogUtil.controlDialogShow(circleProgressDialog, this@WorkCircleCreateNewActivity, true) // 设置true的时候，才会弹出
                        }

                        val index = it.index
                        // The index from the event is shown against the attachment count as the
                        // total.
                        circleProgressDialog.setProgress(0, index, handoverBookBo.attachments.size, 0, 0)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        // Only handled when the store chooser was opened for this class, so choices made for other
        // screens are not applied here.
        if (StoreIntentManager.getInstance().className == "WorkCircleCreateNewActivity") {
            if (event?.favorShop != null) {
                selectedDepartment = HandoverSortModel(event.favorShop)
                mDepartmentText.text = selectedDepartment!!.name
                mDepartmentText.setTextColor(ContextCompat.getColor(this@WorkCircleCreateNewActivity, R.color.handover_black))
            }
        }

    }

    /**
     * 多选部门
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent?) {
        if (event != null) {
            var s: String = event.ids.toString()
            // The "O_" and "S_" prefixes are stripped from the joined ids before they are stored.
            s = s.replace("O_", "")
            s = s.replace("S_", "")

            var s2: String = event.names.toString()
            selectedDepartment = HandoverSortModel(s, s2)
            mDepartmentText.text = selectedDepartment!!.name
            mDepartmentText.setTextColor(ContextCompat.getColor(this@WorkCircleCreateNewActivity, R.color.handover_black))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(perCentBean: PerCentBean) {
        // The first progress event only opens the dialog and returns; later events update it.
        if (totalImages.isNotEmpty() && perCentBean.code == 0) {
            if (!circleProgressDialog.isShowing) {
                DialogUtil.controlDialogShow(circleProgressDialog, this, true) // 设置true的时候，才会弹出
                return
            }
            circleProgressDialog.showProgress(0, perCentBean.currentProgress.toInt(), perCentBean.totalProgress.toInt(), 0)
        }
    }

    // 上传文件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OssUploadEvent) {
        if (totalImages.isEmpty()) {
            return
        }
        if (event.isSuccess) {
            // Derives the phase from the flags: 0 when no images are done, 1 when images are done
            // but thumbnails are not, 2 when thumbnails are done but video is not, 3 when all
            // three are done. Phase 3 is the attachment upload.
            val type = if (imageUploaded) {
                if (thumbUploaded) {
                    if (videoUploaded) {
                        3
                    } else {
                        2
                    }
                } else {
                    1
                }
            } else {
                0
            }
            // 已完成一个附件的上传
            if (type == 3) {
                current++
                itemCount++
                // 拿到附件的原始link地址
                for (handoverAttachmentBo in handoverBookBo.attachments) {
                    // A blank tag is skipped because every object name would contain it and match
                    // wrongly.
                    if (StringUtils.isBlank(handoverAttachmentBo.tag)) {
                        continue
                    }
                    if (event.objectName?.contains(handoverAttachmentBo.tag) != true) {
                        continue
                    }
                    handoverAttachmentBo.url = event.url
                    break
                }
                // 附件全部上传完成
                if (itemCount == handoverBookBo.attachments.size) {
                    createNewHandoverBook()
                    return
                } else { // 继续上传
                    uploadAttachment()
                    return
                }
            }
            current++
            itemCount++
            // 拿到图片的原始link地址
            for (picBo in totalImages[itemListCount]) {
                if (StringUtils.isBlank(picBo.tag)) {
                    continue
                }
                if (event.objectName?.contains(picBo.tag) != true) {
                    continue
                }
                // In phase 1 the URL is stored as the thumbnail. In phases 0 and 2 it is stored as
                // the main URL.
                if (type == 1) {
                    picBo.thumbUrl = event.url
                } else {
                    picBo.url = event.url
                }
                break
            }
            // itemCount counts finished items in the current group. For example, with groups of 3
            // and 2 items, itemCount goes 1,2,3 and then resets, itemListCount moves to 1, and
            // after 2 more it reaches 2, which equals the group count, so resignData runs.
            if (itemCount == totalImages[itemListCount].size) { // 一组图片全部上传完成
                itemCount = 0
                itemListCount++
                if (itemListCount == totalImages.size) { // 所有组上传完成
                    resignData(type)
                } else {
                    uploadOss(type)
                }
            } else {
                uploadOss(type)
            }
        } else {
            // On failure the wait dialog closes and the progress dialog hides, and the event's own
            // error text is preferred over the generic message.
            closeDialog()
            DialogUtil.controlDialogShow(circleProgressDialog, this, false) // 如果失败了，隐藏dialog
            CommonUtils.showToast(
                this, if (event.errorMsg.isNullOrEmpty()) {
                    getString(com.teldatro.lib_common.R.string.upload_video_fail)
                } else {
                    event.errorMsg
                }
            )
        }
    }

    // 多选人员
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(backEvent: WorkCircleUserSelectBackEvent) {
        lookAll = backEvent.isLookAll
        val userList = backEvent.userList
        // "Everyone can see" clears any earlier user selection.
        if (lookAll) {
            allowedUser.clear()
            mAllowedViewText.text = getString(R.string.handover_view_public)
            mAllowedViewText.setTextColor(
                ContextCompat.getColor(this, R.color.message_orange)
            )
            handleIsEdit()
            return
        }
        if (!ListUtils.isEmpty(userList)) {

            allowedUser.clear()
            allowedUser.addAll(userList)
            // A selection holding only the current user is shown as the private hint instead of a
            // name list.
            if (userList.size == 1 && userList[0].id == cachedUser.id) {
                mAllowedViewText.text = getString(R.string.handover_view_secret_hint)
                mAllowedViewText.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.handover_black
                    )
                )
            } else {
                appendAtUsers(allowedUser, mAllowedViewText)
            }
            handleIsEdit()
        }
    }

    // 是否可编辑
    private fun handleIsEdit() {
        // Only an explicit 0 locks visibility. A null module or a null flag leaves it editable.
        if (handoverBookMoudle?.isEdit != null && handoverBookMoudle?.isEdit == 0) {
            mAllowedView.isEnabled = false
            mAllowedViewText.setTextColor(ContextCompat.getColor(this@WorkCircleCreateNewActivity, R.color.darkgrey))
        } else {
            mAllowedView.isEnabled = true
        }
    }

    private fun appendAtUsers(userList: List<User>?, textView: TextView?) {
        val stringBuilder = StringBuilder()
        for (user in userList!!) {
            stringBuilder.append(user.showName).append(",")
        }
        // Drops the trailing comma, so "A,B," becomes "A,B". The only call passes a non-empty
        // list, which keeps the end index at 0 or above.
        textView!!.text = stringBuilder.substring(0, stringBuilder.length - 1).toString()
        textView.setTextColor(ContextCompat.getColor(this, R.color.handover_black))
    }


    /**
     * 查询是否可以点赞
     */
    private fun queryCanAppreciation(admiredPerson: Int?) {
        GoldCoinApi.getInstance()
            .goldCanAppreciation(GoldCoinParamsSet.goldCanAppreciation(admiredPerson), object : OnResponseCallback<CanAppreciationBean?>() {
                override fun onSuccess(canAppreciationBean: CanAppreciationBean?) {
                    super.onSuccess(canAppreciationBean)
                    val list = listOf(*mContent.resources.getStringArray(R.array.gold_appreciation_tips))
                    // Only canAppreciation == 1 continues to validation. Any other value picks its
                    // tip from the array by that value, and a null bean uses the first entry.
                    if (canAppreciationBean != null && canAppreciationBean.canAppreciation == 1) {
                        initDataThread()
                    } else {
                        ToastUtil.showToast(
                            applicationContext,
                            list.get(canAppreciationBean?.canAppreciation ?: 0)
                        )
                        return
                    }


                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }


    /**
     * check upload data
     */
    private fun validateUploadData(): Boolean {
        // The flag is set before checking. The oversize path clears it again through resetStatus.
        isUploading = true

        // 验证附件体积
        var totalSize = 0f
        for (view in attachmentDisplayViews) {
            totalSize += view.attachmentBo.size
        }
        // The limit is 200 MB in bytes: 200 × 1024 × 1024 = 209,715,200.
        if (totalSize > 200f * 1024f * 1024f) {
            CommonUtils.showToast(this, getString(R.string.handover_attachment_oversize_count_mb, 200))
            resetStatus()
            return false
        }
        return true
    }

    /**
     * 校验提交数据
     */
    private fun initDataThread() {
        // A result of 0 means valid. Codes 1, 2, 10, 11 and 12 map to specific messages, and any
        // other code shows the incomplete-information message.
        val validate = initUploadData(false)
        // 0 表示校验通过
        if (validate == 0) {
            // With a fixed module, the user must confirm completeness before images are processed.
            // Cancelling resets the upload state.
            if (fixModuleId) { // 检查是否填写完整的工作汇报数据
                val dialog = SweetAlertDialog(mContext)
                dialog.setTitleText(mContext.getString(R.string.prompt))
                dialog.setContentText(
                    mContext.getString(com.teldatro.libworkgroup.R.string.handover_confirm_complete_data_report)
                )
                dialog.setConfirmText(mContext.getString(R.string.confirm)).setConfirmClickListener {
                    initImageList()
                    dialog.dismiss()
                }
                dialog.setCancelText(mContext.getString(R.string.cancel)).setCancelClickListener {
                    resetStatus()
                    dialog.dismiss()
                }
                dialog.showTitleText(true)
                dialog.show()
            } else {
                initImageList()
            }
        } else {
            resetStatus()
            val message = when (validate) {
                1 -> getString(R.string.handover_information_incomplete)
                2 -> getString(R.string.handover_submit_fail)
                10 -> getString(R.string.handover_pls_select_validity_period)
                11 -> getString(R.string.handover_pls_select_notice_way)
                12 -> getString(R.string.handover_pls_select_notice_title_long)
                else -> getString(R.string.handover_information_incomplete)
            }
            CommonUtils.showToast(this, message)
        }
    }
}
