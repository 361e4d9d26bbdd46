package com.teldatro.lib_crm_work_order.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.presenter.OrderQualityTestingDetailsPresenter
import com.teldatro.lib_crm_work_order.view.IOrderQualityTestingDetailsView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView
import com.teldatro.model.crmworkorder.CopyUserBean
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.crmworkorder.OrderDetailsQualityTestingBean
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssManager
import com.teldatro.oss.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.AttachmentDisplayView
import com.teldatro.widget.WorkCircleGridView
import com.shuyu.textutillib.RichEditText
import com.shuyu.textutillib.model.UserModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// This file shows part 10 of 11 of the OrderQualityTestingDetailsActivity class. It covers
// copy-user collection, @-mention handling, attachment validation and upload preparation.
// Members declared in other parts that this code uses:
//   private fun getOrderAttachmentBeanType(oldType: Int): Int
class OrderQualityTestingDetailsActivity : BaseMvpActivity<IOrderQualityTestingDetailsView, OrderQualityTestingDetailsPresenter>(), IOrderQualityTestingDetailsView {
    private lateinit var multiViewComment: MultiFilesSelectView
    private lateinit var orderDetailsBean : OrderDetailsQualityTestingBean;
    private lateinit var etComment : RichEditText
    private val copyUsers = mutableListOf<CopyUserBean>()
    private val userModels : MutableList<UserModel> = mutableListOf()

    private val attachmentBoList : MutableList<HandoverBookAttachmentBo> = mutableListOf()
    private var isUploading = false

    companion object

    /**
     * 获取请求抄送人的list
     */
    private fun getCopyUsers(addSupplier: Boolean){
        // Rebuilt from scratch on every call, so repeated submits do not duplicate recipients.
        copyUsers.clear();

        for(user in userModels){
            val userId = user.user_id
            // Every entry in userModels gets a leading "@" in appendAtUsers, so the first
            // character is dropped to send the bare name. An empty user_name would throw here.
            val userName = user.user_name.substring(1);//去除@
            copyUsers.add(CopyUserBean(userId, userName))
        }

        // The supplier is added only when asked for and when a supplier code exists.
        if(addSupplier){
            if(!StringUtils.isEmpty(orderDetailsBean.supplierCode)){
                copyUsers.add(CopyUserBean(orderDetailsBean.supplierCode,orderDetailsBean.supplierName))
            }
        }
    }

    /**
     * 检查输入不能为空
     */
    private fun checkInputIsEmpty(etView: EditText, tips: String): Boolean {
        // Text that is only whitespace counts as empty and shows the prompt toast.
        if (!TextUtils.isEmpty(etView.text.toString().trim())) {
            return false
        }

        ToastUtil.showToast(this, getString(R.string.crm_pls_input, tips))
        return true
    }

    private fun getContact(text: String, isInput: Boolean) {
        ContactManager.openContact(this, text, false, false, true, null, object : OnContactResultCallback {
            override fun onResult(type: String?, list: List<User>?, isCheckAll: Boolean, taskType: Int) {
                val users: MutableList<User> = ArrayList()
                // A null or empty contact result becomes an empty list.
                if (list != null && !list.isEmpty()) {
                    users.addAll(list)
                }
                // When isInput is false, the picked contacts are discarded.
                if (isInput) {
                    appendAtUsers(users)
                }
            }
        })
    }

    /**
     * @选人回调
     */
    internal fun appendAtUsers(users: List<User>) {
        val oldContent = etComment.getRealText().toString();
        val sb = StringBuilder(oldContent)
        for (user in users) {
            val atUserName = "@" + user.showName
            userModels.add(UserModel(atUserName, user.userName))

            sb.append("$atUserName ")
        }
        // The full text is rebuilt from the real text plus the new mentions. The whole userModels
        // list is passed so earlier mentions resolve too.
        etComment.resolveInsertText(this, sb.toString(), userModels, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 0x11){
                // A null result Intent is ignored.
                data?.run {
                    val uri = data.data
                    multiViewComment.configFile(uri)
                }
            }
        }
    }

    private fun validateUploadData(viewList: List<AttachmentDisplayView>): Boolean {
        if (ListUtils.isEmpty(viewList)) {
            // No attachments always passes the size check.
            return true
        }
        var size = 0f
        for (attachmentDisplayView in viewList) {
            size += attachmentDisplayView.attachmentBo.size //附件总大小超过100MB则提示不能上传
        }
        //100M
        if (size > 100f * 1024 * 1024) {
            CommonUtils.showToast(this, getString(R.string.handover_attachment_oversize))
            return false
        }
        return true
    }

    /**
     * 获取当前的图片和附件信息
     */
    private fun getFileAndPicModels(multiView: MultiFilesSelectView, tag: String): List<OssFileModel> {
        val ossFileModels = mutableListOf<OssFileModel>()
        getPicModels(multiView.gridView, ossFileModels, tag)
        // Cleared so that calling this again does not repeat attachments from an earlier call.
        attachmentBoList.clear()
        if (multiView.attachmentDisplayViews.size > 0) {
            for (displayView in multiView.attachmentDisplayViews) {
                attachmentBoList.add(displayView.attachmentBo)
            }

            if (!ListUtils.isEmpty(attachmentBoList)) {
                for (boList in attachmentBoList) {
                    // Non-image attachments are uploaded as type 4. Their display name goes in
                    // extra.
                    val ossFileModel = OssFileModel(4, boList.path)
                    ossFileModel.extra = boList.name
                    ossFileModel.extra2 = tag
                    ossFileModels.add(ossFileModel)
                }
            }
        }
        return ossFileModels
    }

    private fun getPicModels(gridView: WorkCircleGridView, picList: MutableList<OssFileModel>, tag: String): MutableList<OssFileModel> {
        val images = gridView.images
        if (images != null && images.isNotEmpty()) {
            images.forEach { image ->
                var url = image.path
                var type = 0
                val typeOfPic: Int? = image.type
                // Type 99 marks an image that already has a remote URL. It is sent as type 3 with
                // image.url. Every other image goes as type 0 with its local path.
                if (typeOfPic != null && typeOfPic == 99) {
                    url = image.url
                    type = 3
                }
                val picFile = OssFileModel(type, url)
                // Filename is the text after the last "/", e.g. "/x/y/p.jpg" gives "p.jpg". With
                // no slash, the whole string is kept.
                val filename = url.substring(url.lastIndexOf("/") + 1, url.length)
                picFile.extra = filename
                picFile.extra2 = tag
                picList.add(picFile)
            }
        }
        return picList
    }

    private fun initUploadDataThread(picList: List<OssFileModel>?) {
        // Emits once on the io scheduler and observes on the main thread, so the upload is started
        // from the main thread.
        Flowable.create(FlowableOnSubscribe<Boolean> { emitter: FlowableEmitter<Boolean> -> emitter.onNext(true) }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aBoolean: Boolean ->
                    if (aBoolean) { //开启任务
                        OssManager.with(this)
                                .setPicList(picList)
                                .setVideoGif(false)
                                .setBusinessCode("teldatro-data-assets")
                                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                                    override fun onEvent(ossManagerEvent: OssManagerEvent) {
                                        // Only failure is handled here. Resetting isUploading and
                                        // closing the dialog lets the user submit again.
                                        if (ossManagerEvent.status == OssManagerEvent.STATUS_FAIL) {
                                            closeDialog()
                                            isUploading = false
                                            CommonUtils.showToast(this@OrderQualityTestingDetailsActivity, getString(R.string.handover_submit_fail))
                                        }
                                    }
                                }) //开始执行
                                .start()
                    } else {
                        closeDialog()
                        isUploading = false
                        CommonUtils.showToast(this, getString(R.string.handover_submit_fail))
                    }
                }
    }

    /**
     * 获取指定标签的工单附件列表
     */
    private fun getOrderAttachList(picList: List<OssFileModel>?, tag: String): List<OrderAttachmentBean> {
        val orderAttachmentBeans : MutableList<OrderAttachmentBean> = mutableListOf();

        if(!ListUtils.isEmpty(picList)){
            for (picFile in picList!!) {
                // extra2 carries the tag set when the models were built, so one combined upload
                // list can be split back into per-section attachment lists.
                if(picFile.extra2 == tag){
                    val orderAttachmentBean = OrderAttachmentBean();
                    orderAttachmentBean.filename = picFile.extra
                    orderAttachmentBean.fileurl = picFile.url
                    orderAttachmentBean.filetype= getOrderAttachmentBeanType(picFile.type);
                    // Suffix is the text after the last ".", e.g. "a/b.png" gives "png". With no
                    // dot, lastIndexOf returns -1 and the whole URL is used.
                    orderAttachmentBean.suffix = picFile.url.substring(picFile.url.lastIndexOf(".") + 1, picFile.url.length)

                    orderAttachmentBeans.add(orderAttachmentBean)
                }
            }
        }

        return orderAttachmentBeans;
    }
}
