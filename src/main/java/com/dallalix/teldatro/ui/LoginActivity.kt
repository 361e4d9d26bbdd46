package com.dallalix.teldatro.ui

import android.os.CountDownTimer
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3GeetestUtils
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityLoginNewBinding
import com.dallalix.teldatro.widgets.MultipleCheckView
import com.dallalix.teldatro.widgets.UserSpinnerPopWindow
import com.teldatro.dblib.database.model.UserPassWordCache
import com.teldatro.model.ungroup.User
import com.teldatro.retrofits.RequestSender
import com.teldatro.ui.base.BaseActivity
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.MaterialDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class LoginActivity : BaseActivity(){



    /**
     * 微信
     */
    private var api: WXAPIFactory? = null
    private var req: WXLaunchMiniProgram.Req? = null

    internal var user: User? = null
    private var mRequestSender: RequestSender? = null
    /**
     * Nullable, so null stays distinct from the starting value 0.
     */
    internal var userId: Int? = 0
    private var phoneNum: String? = ""
    private var mobilePhone: String? = ""
    private var mCountryPosition: Int? = 0
    internal var mEmailStr = ""  // 保存用户账号-字符串
    private var mPasswdStr = ""
    private var checkCode: String? = null
    internal var mMultipleView: MultipleCheckView? = null
    private var mMultipleCheck: Boolean = false
    internal var isPhoneLogin: Boolean = false // 保存当前页面是否为手机号登录页面

    private var mCountryCode = "86" //国家编号
    private var mCountrySort: String? = null
    private val EDIT_OK = 1001

    private var countDownTimer: CountDownTimer? = null
    // dialog
    private var dialog: MaterialDialog? = null
    private var exitDialog: CommonDialog? = null
    // 保存密码
    private val userMap: MutableMap<String, String> = mutableMapOf()
    private var mDataList: MutableList<UserPassWordCache> = mutableListOf()
    private var popWindow: UserSpinnerPopWindow? = null
    private var mPosition: Int = 0
    private var mPwdChange: Boolean = false

    private var gt3ConfigBean: GT3ConfigBean? = null
    private var gt3GeetestUtils: GT3GeetestUtils? = null

    private var isEyeVisible: Boolean = false
    private var isFirstClick: Boolean = false
    private var isOnClick: Boolean = false
    private var isPrivacyAgreementChecked: Boolean = false
    private var whereFrom: Int = 0


    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var mBinding: ActivityLoginNewBinding // 视图类

    override fun initImmersionBar() {
        ImmersionBar
            .with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.transparent).statusBarDarkFont(true)
            .navigationBarColor(R.color.white, 0.2f).navigationBarDarkIcon(true).transparentBar().init()
    }

    companion object {
        const val TAG = "LoginActivity"
        /**
         * Message codes must stay distinct from each other and from MSG_GET_USERSIGN, or one
         * message would be handled as the other.
         */
        const val MSG_INIT_APP = 0x1011
        const val MSG_GET_USERSIGN = 0x1010
        /**
         * Held in the companion object, so one value is shared by every LoginActivity instance and
         * outlives recreation of the screen while the process lives.
         */
        private var DOUBLE_CLICK_TIME: Long = 0
    }
}
