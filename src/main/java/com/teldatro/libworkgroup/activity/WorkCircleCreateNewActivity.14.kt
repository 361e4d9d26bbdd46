package com.teldatro.libworkgroup.activity

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataProvider
import com.teldatro.event.ShareMessage
import com.teldatro.event.shop.ShopPaperShareSuccessEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.AcceptAddMoBean
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookMoudle
import com.teldatro.model.handover.HandoverSortModel
import com.teldatro.model.handover.ModuleWhoCanSeeListData
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssCreateManager
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil

import org.greenrobot.eventbus.EventBus

class WorkCircleCreateNewActivity : ToolbarActivity() {
    private lateinit var handoverBookBo: HandoverBookBo
    private var isUploading = false
    private var fixModuleId = false
    private var isGoldMo = false          // 金牌业务
    private var isGoldAppreciationMo = false // 金牌赏识	5
    private var itemCount = 0
    private var itemListCount = 0
    private var current = 0
    private var total = 0
    private var imageUploaded = false
    private var videoUploaded = false
    private var thumbUploaded = false
    private var sendMsg = 0
    private lateinit var llCommitSuccess: LinearLayout
    private lateinit var tvBottomCommit: TextView

    private var acceptAddMoBean: AcceptAddMoBean? = null

    private fun uploadAttachment() {
        if (!circleProgressDialog.isShowing) {
            DialogUtil.controlDialogShow(circleProgressDialog, this, true)
        }
        circleProgressDialog.setTitle(getString(R.string.update_file_start))
        circleProgressDialog.showCurrentNum(current, total, 0)

        // An attachment whose url already starts with "http" is on the server, so it posts the
        // same success event a finished upload would, instead of being uploaded again.
        if (!StringUtils.isBlank(handoverBookBo.attachments[itemCount].url)
            && handoverBookBo.attachments[itemCount].url.startsWith("http")
        ) {  //本来已经是网络图片了就不用处理了
            EventBus.getDefault()
                .post(
                    OssUploadEvent(
                        true, handoverBookBo.attachments[itemCount].tag,
                        handoverBookBo.attachments[itemCount].path
                    )
                )

        } else {
            // The tag joins the user id with nanoTime so that uploads from the same user get
            // distinct keys.
            handoverBookBo.attachments[itemCount].tag = cachedUser.id.toString() + "_" + System.nanoTime()

            if (OssCreateManager.instance.isAvailable) {
                OssCreateManager.instance.ossService.asyncPutImageEventBus(
                    handoverBookBo.attachments[itemCount].tag,
                    handoverBookBo.attachments[itemCount].path, "working-circle",
                    LoginUtils.getCachedUser()?.groupId, false, false
                )
            } else {
                // Without OSS the run is abandoned: the dialog closes, OSS is initialised for a
                // later try, and all counters and flags return to zero.
                closeDialog()
                OssCreateManager.instance.initOss(mContext)
                resetStatus()
                CommonUtils.showToast(this, resources.getString(R.string.upload_video_fail))
            }
        }
    }

    private fun createNewHandoverBook1() {
        //处理签字数据，签名图片的url写入sign
        for (sub in handoverBookBo.subItems) {
            for (value in sub.childs) {
                // Type 20 items are signatures: the first picture's url moves into sign and
                // showPics is emptied, so the image is sent as the signature and not as pictures.
                if (value.confAttributeType != null && value.confAttributeType == 20) {
                    if (!ListUtils.isEmpty(value.showPics)) {
                        value.sign=value.showPics[0].url
                        value.showPics.clear()
                    }
                }
            }
        }
        //looks 去除重复项
        val looks = handoverBookBo.looks
        if (!StringUtils.isBlank(looks)) {
            val strings: Array<String> =
                looks!!.split(",".toRegex()).toTypedArray()
            if (strings.isNotEmpty()) {
                val strings1: MutableList<String> = ArrayList()
                for (s in strings) {
                    if (!strings1.contains(s)) {
                        strings1.add(s)
                    }
                }
                // Rebuilds looks in first-seen order, e.g. "3,5,3" becomes "3,5"; the loop leaves
                // a trailing comma, which is cut off below.
                val st = StringBuilder()
                for (s in strings1) {
                    st.append(s).append(",")
                }
                if (st.toString().endsWith(",")) {
                    handoverBookBo.looks = st.toString().substring(0, st.toString().length - 1)
                } else {
                    handoverBookBo.looks = st.toString()
                }
            }
        }

        mHandler.sendEmptyMessage(33)
        var params = OkHttpRequestParams(this)
        params.applicationJson(
            JSON.parseObject(
                handoverBookBo.getJsonValue(
                    sendMsg,
                    acceptAddMoBean,
                    isGoldMo
                )
            )
        )
        // 60 * 1000 ms gives the save request a 60-second timeout.
        OkHttpRequest.post("workCircle/saveSpecificHandoverBookBo", params, 60 * 1000.toLong(),
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String) {
                    val providerHandoverBookPost =
                        DataProvider.getInstance().handoverBookCommonPost(result)
                    // Only this status code counts as a successful save; any other value takes the
                    // failure branch.
                    if (providerHandoverBookPost.statusCode == 24577) {
                        CommonUtils.showToast(
                            this@WorkCircleCreateNewActivity,
                            getString(R.string.handover_submit_success)
                        )
                        EventBus.getDefault().post(ShareMessage(true))
                        setResult(Activity.RESULT_OK)
                        closeDialog()
                        //发布成功，发送纸卡分享成功事件
                        EventBus.getDefault().post(ShopPaperShareSuccessEvent())
                        //固定模块时显示提交成功布局
                        if (fixModuleId) {
                            llCommitSuccess.visibility = View.VISIBLE
                            //隐藏底部提交按钮
                            tvBottomCommit.visibility = View.GONE

                        } else {
                            //发布成功，关闭当前Activity
                            finish()
                        }
                    } else {
                        isUploading = false
                        closeDialog()
                        DialogUtil.controlDialogShow(
                            circleProgressDialog,
                            this@WorkCircleCreateNewActivity,
                            false
                        )
                        isUploading = false
                        val obj = JSONObject.parseObject(result)
                        // The server's own message is shown only for the gold modules and only
                        // when it is non-empty; every other case gets the generic failure text.
                        if ((isGoldMo || isGoldAppreciationMo) && obj.containsKey("message") && obj.getString(
                                "message"
                            ).isNotEmpty()
                        ) {
                            CommonUtils.showToast(
                                this@WorkCircleCreateNewActivity,
                                obj.getString("message")
                            )
                        } else {
                            CommonUtils.showToast(
                                this@WorkCircleCreateNewActivity,
                                getString(R.string.handover_submit_fail)
                            )
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    super.onFailure(errorCode, msg)
                    closeDialog()
                    DialogUtil.controlDialogShow(
                        circleProgressDialog,
                        this@WorkCircleCreateNewActivity,
                        false
                    )
                    isUploading = false
                    CommonUtils.showToast(
                        this@WorkCircleCreateNewActivity,
                        getString(R.string.handover_submit_fail)
                    )
                }
            }
        )
    }

    private fun resetStatus() {
        // Returns every upload counter and flag to its start value, so a new run begins at the
        // first attachment with nothing marked uploaded.
        isUploading = false
        imageUploaded = false
        videoUploaded = false
        thumbUploaded = false
        itemCount = 0
        itemListCount = 0
        current = 0
        total = 0
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps a still-showing progress dialog from outliving
        // the activity's window.
        DialogUtil.controlDialogShow(circleProgressDialog, this, false)
        super.onDestroy()
    }

    private fun getModules(moduleId: Int, moduleName: String?, moduleType:String?,findGoldAppreciationModule:Boolean=false) {
        startDialog(getString(R.string.waiting))
        val params = OkHttpRequestParams(this)
        // One page of up to 999 modules is fetched, and the wanted module is looked for in that
        // page only.
        params.addBodyParameter("pageSize", 999)
        params.addBodyParameter("pageNumber", 1)
        OkHttpRequest.get(
            "workCircle/getMoudlesByEnterpriseId",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String) {
                    try {
                        if (!JSONObject.parseObject(data).getBoolean("isError")) {
                            val resp = DataProvider.getInstance().providerHandoverBookModule(
                                this@WorkCircleCreateNewActivity,
                                data
                            )
                            val mosEntity = resp.responseEntity
                            val modules: List<HandoverBookMoudle> =
                                mosEntity.successList

                            // In gold-appreciation mode the match is the first module with
                            // moudleType 5, not moduleId, and that module's own name and type
                            // replace the passed ones.
                            val moModule = modules.firstOrNull {
                                val id = it.id
                                (if(findGoldAppreciationModule){
                                    it.moudleType == 5
                                } else {
                                    null != id && id == moduleId
                                })
                            }
                            moModule?.let {
                                val name = (if(findGoldAppreciationModule)moModule.name else moduleName) ?: ""
                                // Outside that mode a null moduleType falls back to "0", and a
                                // null name above becomes an empty string.
                                val finalType = if(findGoldAppreciationModule)moModule.moudleType.toString() else moduleType ?: "0"
                                queryWhoCanSeeList(it, name,finalType)
                            } ?: run {
                                // When nothing matches, the dialog closes; only the
                                // gold-appreciation lookup tells the user and closes the screen.
                                closeDialog()
                                if (findGoldAppreciationModule){
                                    ToastUtil.showToast(this@WorkCircleCreateNewActivity,getString(R.string.workgroup_gold_appreciation_template_not_found))
                                    finish()
                                }
                            }
                        } else {
                            closeDialog()
                            ToastUtil.showToast(
                                this@WorkCircleCreateNewActivity,
                                getString(R.string.service_error)
                            )
                        }
                    } catch (e: Exception) {
                        // A parse failure closes the dialog and is only logged, with no message to
                        // the user.
                        closeDialog()
                        TLog.e("Exception", e.toString())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    super.onFailure(errorCode, msg)
                    closeDialog()
                    ToastUtil.showToast(this@WorkCircleCreateNewActivity, msg)
                }
            })
    }

    private fun queryWhoCanSeeList(moduleModel: HandoverBookMoudle,moduleName: String, moduleType:String) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("moduleId", moduleModel.id.toInt())
        OkHttpRequest.get("workCircle/getMoudleCanSeeList", params,
            object : OnResponseCallback<ModuleWhoCanSeeListData>() {
                override fun onSuccess(data: ModuleWhoCanSeeListData?) {
                    super.onSuccess(data)
                    closeDialog()
                    // The three visibility lists are copied onto the module before it is passed
                    // on; null data leaves all three null.
                    moduleModel.whoCanSeeList = data?.whoCanSeeList
                    moduleModel.roleCanSeeList = data?.roleCanSeeList
                    moduleModel.remindSeeList = data?.remindSeeList
                    // moduleType must be an integer string here, since toInt() throws on anything
                    // else.
                    val temCat = HandoverSortModel(moduleModel.id.toString(),moduleName,moduleType.toInt())
                    handleSelectModule(temCat, false, moduleModel)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(
                        this@WorkCircleCreateNewActivity,
                        errorMessage
                    )
                    closeDialog()
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@WorkCircleCreateNewActivity, msg)
                    closeDialog()
                }
            })
    }

    companion object {
        val TAG = WorkCircleCreateNewActivity::class.java.simpleName


        /**
         * 处理重复人员
         */
        fun removeDuplicate(list: MutableList<User>): List<User> {
            for (i in 0 until list.size - 1) {
                // Walking j downward means removeAt(j) only shifts items already checked, so none
                // is skipped; for [a, b, a, c, b] the first of each stays, leaving [a, b, c].
                for (j in list.size - 1 downTo i + 1) {
                    if (list[j] == list[i]) {
                        list.removeAt(j)
                    }
                }
            }
            return list
        }

    }

}
