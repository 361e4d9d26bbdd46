package com.dallalix.teldatro.ui

import android.os.Bundle
import android.view.View
import com.geetest.onelogin.OneLoginHelper
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3GeetestUtils
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityLoginNewBinding
import com.teldatro.im.service.WebNettyService
import com.teldatro.retrofits.RequestSender
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.UIAdapterUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.ViewCalculateUtil
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.dialog.SweetAlertDialog
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class LoginActivity : BaseActivity() {

    internal var mBinding: ActivityLoginNewBinding? = null

    private var dialog: MaterialDialog? = null
    private var exitDialog: CommonDialog? = null
    private var mRequestSender: RequestSender? = null

    private var gt3GeetestUtils: GT3GeetestUtils? = null

    private var gt3ConfigBean: GT3ConfigBean? = null

    private var mPwdChange = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 一键登录在进入登录页时初始化并注册
        if (VersionUtil.getInstance(mContext)?.isTeldaTro == true
                && !OneLoginHelper.with().isInitSuccess()) {
            // Init and register run only while the SDK is not yet initialised, so returning to
            // this page does not repeat them.
            OneLoginHelper.with().setLogEnable(false).init(this, "YOUR_ONELOGIN_APP_ID")
                    .register("YOUR_ONELOGIN_APP_ID")
        }

        // When this flag is set, a notice that cannot be cancelled shows the pushed message until
        // the user confirms.
        mPwdChange = intent.getBooleanExtra("INTENT_BOOLEAN", false)
        if (mPwdChange) {
            val message = intent.getStringExtra("PUSH_CONTENT_KEY")

            val pDialog = SweetAlertDialog(mContext)
            pDialog.setCancelable(false)
            pDialog.setTitleText(resources.getString(R.string.str_offline_notice))
            pDialog.setContentText(message)
            pDialog.setConfirmText(resources.getString(R.string.homev2_dialog_neg))
            pDialog.setConfirmClickListener { pDialog.dismiss() }
            pDialog.show()
        }

        // The flag is read before it is cleared, so this launch still sees true while every later
        // launch reads false.
        var firstInstall = EasyDataStore.getData(this@LoginActivity, "First_Install", true)
        if (firstInstall) {
            EasyDataStore.putData(this@LoginActivity, "First_Install", false)
        }
        if (firstInstall) {
            EasyDataStore.putData(this@LoginActivity, "First_Install", false)
        }

        val agreementChecked = EasyDataStore.getData(mContext, "PRIVACY_AGREEMENT", false)

        // 判断是否第一次安装，是则需要接受隐私协议才能下一步
        if (agreementChecked && !firstInstall) {
            // The privacy box is pre-checked only when the agreement was stored and this is not
            // the first launch, so a fresh install always has to accept it again.
            updatePrivacyAgreementChecked(true)
        } else {
            // The stored agreement is still passed on even though the box starts unchecked.
            updatePrivacyAgreementChecked(false, agreementChecked)
        }

        mRequestSender = RequestSender.getInstance()

        if (VersionUtil.getInstance(this@LoginActivity)?.isOpretail == true) {
            mRequestSender?.setmDefaultServiceError(getString(R.string.toast_fail_message))
        }

        val kicked = intent.getStringExtra("push_kicked")
        val title = intent.getStringExtra("push_title")

        if (!StringUtils.isBlank(kicked)) {
            // Any previous kick dialog is dismissed first, so only one is ever shown.
            if (exitDialog != null) {
                exitDialog?.dismiss()
                exitDialog = null
            }
            exitDialog = CommonDialog(this@LoginActivity, CommonDialog.DlgStyle.ONE_BTN, title, kicked, object : CommonDialog.OnDlgClkListener {
                override fun onDlgPositiveBtnClk() {
                }

                override fun onDlgNegativeBtnClk() {
                }
            })
            // The kick notice cannot be closed with back or by tapping outside it.
            exitDialog!!.setIsCanCancel(false)
            exitDialog?.setIsCanCancelOutSide(false)
            exitDialog?.show()
        }

        /**
         * 默认禁用 其余 enable
         */
        if (!StringUtils.isBlank(mBinding?.loginEmail?.xEditText.toString()) && !StringUtils.isBlank(mBinding?.loginPassword?.xEditText.toString())) {
            // The button is enabled only when both fields are non-blank. At 0.8 alpha it reads as
            // disabled.
            mBinding?.loginBtnLogin?.isEnabled = true
            mBinding?.loginBtnLogin?.alpha = 1f
        } else {
            mBinding?.loginBtnLogin?.alpha = 0.8f
            mBinding?.loginBtnLogin?.isEnabled = false
        }

        // 按版本调整Logo尺寸
        if (VersionUtil.getInstance(mContext)?.isTaiJi == true) {
            UIAdapterUtils.getInstance(mContext)
            ViewCalculateUtil.setViewConstraintLayoutParam(mBinding!!.loginLogo, 110, 110, 0, 0, 0, 0)
        }
        if (VersionUtil.getInstance(mContext)?.isMiniSo == true) {
            UIAdapterUtils.getInstance(mContext)
            ViewCalculateUtil.setViewConstraintLayoutParam(mBinding!!.loginLogo, 110, 110, 0, 0, 0, 0)
        }

        if (VersionUtil.getInstance(mContext)?.isWisdomeye == true) {
            UIAdapterUtils.getInstance(mContext)
            // WisdomEye's logo is 220 by 110, twice as wide as the 110 by 110 square used by the
            // other flavours.
            ViewCalculateUtil.setViewConstraintLayoutParam(mBinding!!.loginLogo, 220, 110, 0, 0, 0, 0)
        }

        if (VersionUtil.getInstance(mContext)?.isHeacad == true) {
            UIAdapterUtils.getInstance(mContext)
            ViewCalculateUtil.setViewConstraintLayoutParam(mBinding!!.loginLogo, 110, 110, 0, 0, 0, 0)
        }
        // Visibility is set in layers and later blocks override earlier ones. For example, a
        // non-TeldaTro build hides llLoginChange here, but the next block shows it again for TaiJi,
        // Common, Opretail and Ym.
        if (VersionUtil.getInstance(mContext)?.isTeldaTro == true) {
            gt3GeetestUtils = GT3GeetestUtils(this@LoginActivity)
            gt3ConfigBean = GT3ConfigBean()
        } else {
            mBinding?.llLoginChange?.visibility = View.GONE
            mBinding?.llMobileLogin?.visibility = View.GONE
            mBinding?.loginBtnRegister?.visibility = View.GONE
            mBinding?.viewLineRegister?.visibility = View.GONE
            mBinding?.llLoginPrivateCheck?.visibility = View.INVISIBLE
            mBinding?.loginLlPwdAndRegister?.visibility = View.GONE
        }

        if (VersionUtil.getInstance(mContext)?.isTaiJi == true
                || VersionUtil.getInstance(mContext)?.isCommon == true
                || VersionUtil.getInstance(mContext)?.isOpretail == true
                || VersionUtil.getInstance(mContext)?.isYm == true) {
            mBinding?.llLoginChange?.visibility = View.VISIBLE

            // Opretail and Ym show the login switch but keep the password and register row hidden.
            if (VersionUtil.getInstance(mContext)?.isOpretail != true && VersionUtil.getInstance(mContext)?.isYm != true) {
                mBinding?.loginLlPwdAndRegister?.visibility = View.VISIBLE
            }

            // These flavours also need the captcha objects, not only TeldaTro.
            gt3GeetestUtils = GT3GeetestUtils(this@LoginActivity)
            gt3ConfigBean = GT3ConfigBean()
        }

        // This shows the privacy check again after the non-TeldaTro branch made it INVISIBLE.
        if (VersionUtil.getInstance(mContext)?.isStoreManage == true) {
            mBinding?.llLoginPrivateCheck?.visibility = View.VISIBLE
            mBinding?.loginChangeServer?.visibility = View.VISIBLE
        }

        // The server switch is hidden for KLTD, SPS, Common, Ym and DSYY, even when StoreManage
        // has just shown it.
        if (VersionUtil.getInstance(mContext)?.isKLTD != true
                        && VersionUtil.getInstance(mContext)?.isSPS != true
                        && VersionUtil.getInstance(mContext)?.isCommon != true
                        && VersionUtil.getInstance(mContext)?.isYm != true
                        && VersionUtil.getInstance(mContext)?.isDSYY != true) {
        } else {
            mBinding?.loginChangeServer?.visibility = View.GONE
        }

        // JiuKuaiDao and MiniSo show the password and register row, overriding the earlier GONE.
        if (VersionUtil.getInstance(mContext)?.isJiuKuaiDao == true
                || VersionUtil.getInstance(mContext)?.isMiniSo == true) {
            mBinding?.loginLlPwdAndRegister?.visibility = View.VISIBLE
        }

        if (VersionUtil.getInstance(mContext)?.isYqb == true
                || VersionUtil.getInstance(mContext)?.isZHLS == true
                || VersionUtil.getInstance(mContext)?.isOpretail == true
        ) {
            mBinding?.llLoginPrivateCheck?.visibility = View.VISIBLE
        }

        ServiceUtils.stopWorkingService(this@LoginActivity, WebNettyService::class.java)
        // The mini-program entry and its divider are shown only when WeChat is installed.
        if (!UMShareAPI.get(this@LoginActivity).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            mBinding?.tvJumpMiniProgram?.visibility = View.GONE
            mBinding?.viewLineJumpMiniProgram?.visibility = View.GONE
        } else {
            mBinding?.tvJumpMiniProgram?.visibility = View.VISIBLE
            mBinding?.viewLineJumpMiniProgram?.visibility = View.VISIBLE
        }
    }

}
