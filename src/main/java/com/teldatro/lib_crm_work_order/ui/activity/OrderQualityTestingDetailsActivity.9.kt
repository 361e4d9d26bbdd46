package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.presenter.OrderQualityTestingDetailsPresenter
import com.teldatro.lib_crm_work_order.view.IOrderQualityTestingDetailsView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView
import com.teldatro.model.crmworkorder.OrderDetailsQualityTestingBean
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CrmItemView
import com.teldatro.widget.WorkCircleGridView
import com.shuyu.textutillib.RichEditText

class OrderQualityTestingDetailsActivity : BaseMvpActivity<IOrderQualityTestingDetailsView, OrderQualityTestingDetailsPresenter>(), IOrderQualityTestingDetailsView {

    var isUploading = false


    lateinit var etComment: RichEditText

    private lateinit var orderDetailsBean: OrderDetailsQualityTestingBean

    private lateinit var gridViewDestroyMatter: WorkCircleGridView
    private lateinit var gridViewDestroyNegativePic: WorkCircleGridView
    private lateinit var gridViewDestroyPositivePic: WorkCircleGridView
    private lateinit var gridViewDestroyVideo: WorkCircleGridView
    private lateinit var gridViewExpressPic: WorkCircleGridView
    private lateinit var gridViewPackagePic: WorkCircleGridView
    private lateinit var gridViewReceivedPic: WorkCircleGridView
    private lateinit var itemActualCosts: CrmItemView
    private lateinit var itemDealPlan: CrmItemView
    private lateinit var itemDealType: CrmItemView
    private lateinit var itemExpressSn: CrmItemView
    private lateinit var itemFinishDescribe: CrmItemView
    private lateinit var itemGoodsCode: CrmItemView
    private lateinit var itemMatterDescribe: CrmItemView
    private lateinit var itemMatterType: CrmItemView
    private lateinit var itemPackageCosts: CrmItemView
    private lateinit var itemRewardCosts: CrmItemView
    private lateinit var itemSelectLogistics: CrmItemView
    private lateinit var multiViewComment: MultiFilesSelectView

    private var assign: String? = ""
    private var agree: Int = -1
    private var isReward = false

    private val supplierUsers: MutableList<User> = ArrayList()



    /**
     * Despite its name, this validates the form for the given node and submits it. Nodes 11 to 15
     * each have their own required fields, and any other node does nothing.
     */
    private fun showToast(node: Int, agree: Int, assign: String?) {
        // Stored before any check, so a submit that fails validation still leaves these fields
        // updated.
        this.agree = agree
        this.assign = assign
        when (node) {
            11 -> {
                if (agree == 1) {
                    if (checkInputIsEmpty(itemGoodsCode.editText, getString(R.string.crm_goods_code))) {
                        return
                    }
                    if (ListUtils.isEmpty<User?>(supplierUsers)) {
                        ToastUtil.showToast(this, getString(R.string.crm_order_supplier))
                        return
                    }
                    if (StringUtils.isEmpty(itemDealType.contentStr)) {
                        ToastUtil.showToast(this, getString(R.string.sre_select_dealtype))
                        return
                    }
                    if (checkInputIsEmpty(itemDealPlan.editText, getString(R.string.order_deal_plan_describe))) {
                        return
                    }
                    // On agree, an empty comment is filled with the agree text, so only a
                    // rejection can be stopped by the comment check below.
                    if (StringUtils.isEmpty(etComment.text)) {
                        etComment.setText(getString(R.string.agree))
                    }
                }
                // 提交
                if (checkInputIsEmpty(etComment, getString(R.string.btn_comment))) {
                    return
                }
                // Copy users are collected before the wait dialog opens. A validation failure
                // above returns without opening the dialog.
                getCopyUsers(false)
                startDialogCantDismiss(getString(R.string.dialog_wait_message))

                // With no images and no attachments there is nothing to upload, so the comment is
                // committed straight away with no files. If attachments exist without images, the
                // code falls through to the upload path.
                if (ListUtils.isEmpty(multiViewComment.gridView.images)) {
                    // 没有图片
                    if (ListUtils.isEmpty(multiViewComment.attachmentDisplayViews)) {
                        // 没有附件， 直接提交评论
                        commitData(null)
                        return
                    }
                }
                // While an upload is in progress, a second one is not started and the dialog is
                // closed again.
                if (!isUploading) {
                    val ossFileModels = getFileAndPicModels(multiViewComment, "TAG_COMMENT_ATTACH")
                    if (ossFileModels.isNotEmpty()) {
                        initUploadDataThread(ossFileModels)
                    } else {
                        // No file models came back, so nothing will be uploaded and the dialog
                        // must be closed here.
                        closeDialog()
                    }
                } else {
                    closeDialog()
                }
            }

            12 -> {
                // 物流处理发货
                if (agree == 1) {
                    // Shipping on agree needs a logistics choice, an express number, and both
                    // package and express pictures.
                    if (StringUtils.isEmpty(itemSelectLogistics.contentStr)) {
                        ToastUtil.showToast(this, getString(R.string.str_select_logistics))
                        return
                    }
                    if (checkInputIsEmpty(itemExpressSn.editText, getString(R.string.express_sn))) {
                        return
                    }
                    if (ListUtils.isEmpty(gridViewPackagePic.images)) {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.crm_pls_upload, getString(R.string.crm_package_pic))
                        )
                        return
                    }
                    if (ListUtils.isEmpty(gridViewExpressPic.images)) {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.crm_pls_upload, getString(R.string.crm_order_express_pic))
                        )
                        return
                    }
                    if (StringUtils.isEmpty(etComment.text)) {
                        etComment.setText(getString(R.string.agree))
                    }
                }
                if (checkInputIsEmpty(etComment, getString(R.string.btn_comment))) {
                    return
                }
                getCopyUsers(false)
                startDialogCantDismiss(getString(R.string.dialog_wait_message))
                if (!isUploading) {
                    val list: MutableList<OssFileModel> = ArrayList()
                    // Each grid's files go into one shared list under their own tag, in a fixed
                    // order: package pictures first, then express pictures, then comment
                    // attachments.
                    getPicModels(gridViewPackagePic, list, "GRID_VIEW_TAG_PACKAGE_PIC")
                    getPicModels(gridViewExpressPic, list, "GRID_VIEW_TAG_EXPRESS_PIC")

                    // 上传评论的附件
                    val fileList = getFileAndPicModels(multiViewComment, "TAG_COMMENT_ATTACH")
                    if (fileList.size > 0) {
                        list.addAll(fileList)
                    }
                    // Unlike node 11, the upload starts even when the list is empty, for example
                    // on a rejection with no pictures.
                    initUploadDataThread(list)
                } else {
                    closeDialog()
                }
            }

            13 -> {
                if (agree == 1) {
                    // On agree, at least one received picture is required.
                    if (ListUtils.isEmpty(gridViewReceivedPic.images)) {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.crm_pls_upload, getString(R.string.crm_received_pic))
                        )
                        return
                    }
                    if (StringUtils.isEmpty(etComment.text)) {
                        etComment.setText(getString(R.string.agree))
                    }
                }
                if (checkInputIsEmpty(etComment, getString(R.string.btn_comment))) {
                    return
                }
                getCopyUsers(false)
                startDialogCantDismiss(getString(R.string.dialog_wait_message))
                if (!isUploading) {
                    // The returned list becomes the upload batch, and comment attachments are
                    // appended to it.
                    val list = getPicModels(gridViewReceivedPic, ArrayList(), "GRID_VIEW_TAG_RECEIVE_PIC")

                    // 上传评论的附件
                    val fileList = getFileAndPicModels(multiViewComment, "TAG_COMMENT_ATTACH")
                    if (fileList.size > 0) {
                        list.addAll((fileList))
                    }
                    initUploadDataThread(list)
                } else {
                    closeDialog()
                }
            }

            14 -> {
                // 销毁物处理
                if (agree == 1) {
                    if (StringUtils.isEmpty(etComment.text)) {
                        etComment.setText(getString(R.string.agree))
                    }
                }
                if (checkInputIsEmpty(etComment, getString(R.string.btn_comment))) {
                    return
                }
                // These four media checks run on both agree and reject, and only after the comment
                // check has passed.
                if (gridViewDestroyVideo.images.size < 1) {
                    ToastUtil.showToast(
                        this,
                        getString(R.string.crm_pls_upload, getString(R.string.crm_order_destroy_video))
                    )
                    return
                }
                if (gridViewDestroyPositivePic.images.size < 1) {
                    ToastUtil.showToast(
                        this,
                        getString(R.string.crm_pls_upload, getString(R.string.crm_order_destroy_positvie_pic))
                    )
                    return
                }
                if (gridViewDestroyNegativePic.images.size < 1) {
                    ToastUtil.showToast(
                        this,
                        getString(R.string.crm_pls_upload, getString(R.string.crm_order_destroy_negative_pic))
                    )
                    return
                }
                if (gridViewDestroyMatter.images.size < 1) {
                    ToastUtil.showToast(
                        this,
                        getString(R.string.crm_pls_upload, getString(R.string.crm_order_destroy_matter))
                    )
                    return
                }
                getCopyUsers(false)
                startDialogCantDismiss(getString(R.string.dialog_wait_message))
                if (!isUploading) {
                    val list: MutableList<OssFileModel> = ArrayList()
                    // Upload order is video, positive, negative, then matter pictures, followed by
                    // comment attachments.
                    getPicModels(gridViewDestroyVideo, list, "GRID_VIEW_TAG_DESTROY_VIDEO")
                    getPicModels(gridViewDestroyPositivePic, list, "GRID_VIEW_TAG_DESTROY_POSITIVE_PIC")
                    getPicModels(gridViewDestroyNegativePic, list, "GRID_VIEW_TAG_DESTROY_NEGATIVE_PIC")
                    getPicModels(gridViewDestroyMatter, list, "GRID_VIEW_TAG_DESTROY_MATTER_PIC")

                    // 上传评论的附件
                    val fileList = getFileAndPicModels(multiViewComment, "TAG_COMMENT_ATTACH")
                    if (fileList.size > 0) {
                        list.addAll(fileList)
                    }
                    initUploadDataThread(list)
                } else {
                    closeDialog()
                }
            }

            15 -> {
                if (agree == 1) {
                    // The reward amount is required only when isReward is set. Actual and package
                    // costs are always required on agree.
                    if (isReward) {
                        if (checkInputIsEmpty(itemRewardCosts.editText, getString(R.string.crm_reward_money))) {
                            return
                        }
                    }
                    if (checkInputIsEmpty(itemActualCosts.editText, getString(R.string.crm_cost_money))) {
                        return
                    }
                    if (checkInputIsEmpty(itemPackageCosts.editText, getString(R.string.crm_package_money))) {
                        return
                    }
                    // Matter type and matter description are required only when problemType is
                    // "1".
                    if (orderDetailsBean.problemType == "1") {
                        if (StringUtils.isEmpty(itemMatterType.contentStr)) {
                            ToastUtil.showToast(
                                this,
                                getString(R.string.crm_pls_select, getString(R.string.crm_order_matter_type))
                            )
                            return
                        }
                        if (StringUtils.isEmpty(itemMatterDescribe.contentStr)) {
                            ToastUtil.showToast(
                                this,
                                getString(R.string.crm_pls_select, getString(R.string.crm_order_matter_describe))
                            )
                            return
                        }
                    }
                    if (checkInputIsEmpty(itemFinishDescribe.editText, getString(R.string.crm_finish_subscribe))) {
                        return
                    }
                    if (StringUtils.isEmpty(etComment.text)) {
                        etComment.setText(getString(R.string.agree))
                    }

                    var content = etComment.text.toString()
                    // With no supplier code, no mention is added and copy users are taken as they
                    // are.
                    if (StringUtils.isEmpty(orderDetailsBean.supplierCode)) {
                        getCopyUsers(false)
                    } else {
                        // The supplier is mentioned at most once. For example, with code S1 and
                        // comment "ok", the comment becomes "ok @S1" and getCopyUsers gets true. A
                        // comment that already holds "@S1" is left unchanged and gets false.
                        if (!content.contains("@" + orderDetailsBean.supplierCode)) {
                            content = "$content @${orderDetailsBean.supplierCode}"
                            etComment.setText(content)
                            getCopyUsers(true)
                        } else {
                            getCopyUsers(false)
                        }
                    }
                } else {
                    // A rejection never adds the supplier mention.
                    getCopyUsers(false)
                }
                // This check comes after the mention step, so an agreed comment is never empty
                // here. Only a rejection with an empty comment returns.
                if (checkInputIsEmpty(etComment, getString(R.string.btn_comment))) {
                    return
                }
                // Unlike the other nodes, copy users have already been set in the branches above,
                // so the dialog opens right after the comment check.
                startDialogCantDismiss(getString(R.string.dialog_wait_message))
                // As in node 11, a submit with no images and no attachments skips uploading and
                // commits at once.
                if (ListUtils.isEmpty(multiViewComment.gridView.images)) {
                    // 没有图片
                    if (ListUtils.isEmpty(multiViewComment.attachmentDisplayViews)) {
                        // 没有附件， 直接提交评论
                        commitData(null)
                        return
                    }
                }
                if (!isUploading) {
                    val ossFileModels = getFileAndPicModels(multiViewComment, "TAG_COMMENT_ATTACH")
                    if (ossFileModels.isNotEmpty()) {
                        initUploadDataThread(ossFileModels)
                    } else {
                        closeDialog()
                    }
                } else {
                    closeDialog()
                }
            }
        }
    }
}
