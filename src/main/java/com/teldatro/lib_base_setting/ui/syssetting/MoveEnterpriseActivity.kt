/*
 * Lets the signed-in user ask to move their enterprise into another one, found through a scanned
 * invitation code. initViews shows the current group name and loads account, shop and device
 * counts. A ScanSuccessEvent stores the code and looks up the target's name, which reveals the
 * target card and the confirm button. Confirming needs the retyped statement and a signature from
 * the signing screen (SignNameEvent); it uploads the image, and the OssUploadEvent with its URL
 * sends the merge request. inviteCode and mSignPath carry state between these event callbacks.
 */
package com.teldatro.lib_base_setting.ui.syssetting

import android.content.res.Configuration
import android.view.View
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.event.ScanSuccessEvent
import com.teldatro.event.shop.SignNameEvent
import com.teldatro.lib_base_setting.R
import com.teldatro.lib_base_setting.databinding.ActivityMoveEnterpriseBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.oss.OssCreateManager
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonDialog
import com.socks.library.KLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MoveEnterpriseActivity() : ToolbarActivity() {
    /**
     * Null until provideViewBindingView inflates it; every later access uses safe calls, so view
     * updates before inflation do nothing.
     */
    private var binding: ActivityMoveEnterpriseBinding? = null
    /**
     * Local path of the signature image. It is set by a SignNameEvent with a non-blank path,
     * cleared by ivClear, and btnSure refuses to continue while it is blank.
     */
    private var mSignPath: String? = null

    /**
     * Code from the last non-blank scan, later sent by applyMoveEnterprise; null until a scan
     * arrives.
     */
    private var inviteCode: String? = null
    override fun provideViewBindingView(): View {
        binding = ActivityMoveEnterpriseBinding.inflate(layoutInflater)
        return binding!!.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ScanSuccessEvent?) {
        // Null or blank scan results are ignored, so any earlier code is kept.
        if (StringUtils.isBlank(event?.result)) return
        // Stored before the lookup returns, so a newer scan replaces the code even if its lookup
        // then fails.
        inviteCode = event?.result.toString()
        queryEnterpriseInfo(event?.result.toString())
    }

    override fun addEvents() {
        binding?.llScanQrcode?.setOnClickListener(View.OnClickListener {
            // Clicks within 600 ms of the previous one are dropped; the same guard protects the
            // signature and confirm buttons.
            if (!CommonUtils.isFastRepeatClick(600)) {
                OvoRouter.build("/lib_scan/ScanCodeActivity")
                    .withString("INTENT_KEY_STRING_FROM_WHERE", "crm")
                    .navigation()
            }
        })
        binding?.tipsSignTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!CommonUtils.isFastRepeatClick(600)) {
                    // The "INTENT_FROM_OTHER" type must match the value checked in the
                    // SignNameEvent handler, or the returned signature is ignored.
                    OvoRouter.build("/lib_patrol_shop/SignNameActivity")
                        .withString("type", "INTENT_FROM_OTHER")
                        .withString(
                            "title",
                            getString(R.string.str_signature)
                        )
                        .navigation()
                }
            }
        })
        binding?.ivClear?.setOnClickListener {
            // Clearing the path as well as hiding the preview makes btnSure ask for a new
            // signature.
            mSignPath = null
            binding?.signIv?.visibility = View.GONE
        }
        binding?.btnSure?.setOnClickListener {
            // Checks run in order: the typed statement, then the signature, then the confirmation
            // dialog, so the dialog appears only when both are present.
            if (!CommonUtils.isFastRepeatClick(600)) {
                // The typed statement must match the shown template exactly
                if (binding?.tvInputModel?.text?.trim().toString() != binding?.etInputModel?.text?.trim().toString()) {
                    ToastUtil.showToast(this, getString(R.string.tip_input_statement))
                    return@setOnClickListener
                }
                if (StringUtils.isBlank(mSignPath)) {
                    ToastUtil.showToast(this, getString(R.string.tips_lost_person_sign))
                    return@setOnClickListener
                }
                CommonDialog.Builder()
                    .setActivity(this)
                    .setStyle(CommonDialog.DlgStyle.TWO_BTN)
                    .setTitle(getString(R.string.str_sure_move))
                    .setContent(getString(R.string.tip_move_confirm))
                    .setNegtiveBtnText(R.string.btn_cancel)
                    .setPosBtnText(R.string.btn_sure)
                    .setmOnDlgClkListener(object : CommonDialog.OnDlgClkListener {
                        override fun onDlgPositiveBtnClk() {
                            // Only starts the upload; the merge request is sent later, from the
                            // OssUploadEvent handler.
                            uploadSignature()
                        }

                        override fun onCancel() {
                        }

                        override fun onDlgNegativeBtnClk() {
                        }

                        override fun onDlgOneBtnClk() {
                        }
                    })
                    .builder().show()
            }
        }
    }

    /**
     * Uploads the local signature under the "basic" category with the cached user's groupId, which
     * may be null. No result is returned here; it arrives asynchronously as an OssUploadEvent.
     */
    fun uploadSignature() {
        OssCreateManager.getInstance().ossService.asyncPutImageEventBusNeedTransferHEIC(
            this,
            "basic",
            mSignPath,
            "teldatro-basic-platform",
            LoginUtils.getCachedUser()?.groupId
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SignNameEvent?) {
        if (event == null) return
        // Only results from a signing screen opened with this type are accepted, so signatures
        // meant for other screens are skipped.
        if (event.type == "INTENT_FROM_OTHER") {
            KLog.i("ToolbarActivity", "sign result personPath:" + event.imagePath)
            if (!StringUtils.isBlank(event.imagePath)) {
                mSignPath = event.imagePath
                binding?.signIv?.visibility = View.VISIBLE
                // Shows the signature preview with rounded corners (radius 15).
                ImageLoader.loadRound(this, event.imagePath, binding?.signIv, 15)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OssUploadEvent) {
        // A failed upload is dropped with no message and no merge request; each successful event
        // received here sends one request with its URL.
        if (event.isSuccess) {
            applyMoveEnterprise(event.url.toString())
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Copies the new orientation into the activity's own resources configuration.
        resources.configuration.orientation = newConfig.orientation
    }

    override fun initViews() {
        setTitle(getString(R.string.str_move_to_other_enterprise))
        binding?.tvCurrentEnterpriseName?.text = getCachedUser().groupName
        // The counts are loaded once, when the views are set up.
        getEnterpriseStatistic()
    }

    override fun onClick(v: View?) {

    }

    /**
     * If isError is set, all three counts become 0 and the server's data text is shown as a toast.
     * Otherwise they are read from data, and optInt gives 0 for any missing key: data
     * {"accountCount":3} shows 3, 0 and 0.
     */
    private fun getEnterpriseStatistic() {
        val requestParams = OkHttpRequestParams()
        OkHttpRequest.get("teldatro-organize/enterprise/getEnterpriseStatistics", requestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                val isError = JSONObject(response).optBoolean("isError")
                val data: String = JSONObject(response).optString("data")
                val accountCount: Int
                val shopNum: Int
                val cameraNum: Int
                if (isError) {
                    accountCount = 0
                    shopNum = 0
                    cameraNum = 0
                    ToastUtil.showToast(this@MoveEnterpriseActivity, data)
                } else {
                    accountCount = JSONObject(data).optInt("accountCount")
                    shopNum = JSONObject(data).optInt("shopCount")
                    cameraNum = JSONObject(data).optInt("deviceCount")
                }
                // Each count is put into its own string template, so the three tips always update
                // together.
                binding?.tvUserTip?.text = String.format(getString(R.string.move_enterprise_tip2), accountCount)
                binding?.tvStoreTip?.text = String.format(getString(R.string.move_enterprise_tip4), shopNum)
                binding?.tvDeviceTip?.text = String.format(getString(R.string.move_enterprise_tip5), cameraNum)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                // Server error codes and network failures are left to the base callback, and the
                // tips keep their layout text.
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorno: Int, strMsg: String?) {
                super.onFailure(errorno, strMsg)
            }

        })
    }

    /**
     * The target name is read from data.group.name: data {"group":{"name":"A"}} shows "A" and
     * fills the statement template with it.
     */
    private fun queryEnterpriseInfo(inviteCode: String) {
        val requestParams = OkHttpRequestParams()
        requestParams.addBodyParameter("enterpriseMergeInvitationCode", inviteCode)
        OkHttpRequest.get("teldatro-organize/enterprise/getEnterpriseMergeInvitationInfo", requestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                val isError = JSONObject(response).optBoolean("isError")
                val data: String = JSONObject(response).optString("data")
                if (isError) {
                    ToastUtil.showToast(this@MoveEnterpriseActivity, data)
                } else {
                    val optString = JSONObject(data).optString("group")
                    val targetName = JSONObject(optString).optString("name")
                    binding?.tvIntoEnterprise?.text = targetName
                    // This filled template is the exact sentence btnSure compares, after trimming,
                    // with what the user typed.
                    binding?.tvInputModel?.text = String.format(getString(R.string.str_input_model), targetName)
                    binding?.cvTargetEnterprise?.visibility = View.VISIBLE
                    binding?.btnSure?.visibility = View.VISIBLE
                    // Hiding the scan entry once a target is found stops the code from changing
                    // before the request is sent.
                    binding?.llScanQrcode?.visibility = View.GONE
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorno: Int, strMsg: String?) {
                super.onFailure(errorno, strMsg)
            }

        })
    }

    /**
     * Sends the stored invitation code together with the uploaded signature URL.
     */
    private fun applyMoveEnterprise(signPicUrl: String) {
        val requestParams = OkHttpRequestParams()
        requestParams.addBodyParameter("enterpriseMergeInvitationCode", inviteCode)
        requestParams.addBodyParameter("signatureUrl", signPicUrl)

        OkHttpRequest.post("teldatro-organize/enterprise/requestEnterpriseMerge", requestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                val isError = JSONObject(response).optBoolean("isError")
                val data: String = JSONObject(response).optString("data")
                if (!isError) {
                    // On success the activity closes. On an error flag the server message is shown
                    // and the screen stays open, so confirming again uploads the signature again
                    // and retries.
                    ToastUtil.showToast(this@MoveEnterpriseActivity, "申请成功")
                    finish()
                } else {
                    ToastUtil.showToast(this@MoveEnterpriseActivity, data)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorno: Int, strMsg: String?) {
                super.onFailure(errorno, strMsg)
            }

        })
    }
}
