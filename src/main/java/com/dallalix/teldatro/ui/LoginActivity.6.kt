package com.dallalix.teldatro.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityLoginNewBinding
import com.dallalix.teldatro.widgets.MultipleCheckView
import com.dallalix.teldatro.widgets.UserSpinnerPopWindow
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.UserPassWordCache
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.rootcheck.RootCheckUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.BottomCommonDialog
import com.teldatro.widget.MaterialDialog
import com.snail.antifake.deviceid.emulator.EmuCheckUtil
import java.util.ArrayList
import java.util.LinkedHashMap

class LoginActivity : BaseActivity() {

  companion object

  /**
   * 登录页面
   */
  @JvmField
  var mBinding: ActivityLoginNewBinding? = null

  /**
   * 是否是手机登录
   */
  @JvmField
  var isPhoneLogin = false
  private var mDataList: List<UserPassWordCache>? = ArrayList()
  private val userMap: MutableMap<String, String> = LinkedHashMap()
  var user: User? = null
  /**
   * 是否显示密码
   */
  private var isEyeVisible = false
  private var isOnClick = false

  private var dialog: MaterialDialog? = null
  @JvmField
  var mMultipleView: MultipleCheckView? = null
  private var popWindow: UserSpinnerPopWindow? = null
  private var checkCode: String? = null
  private var mMultipleCheck = false
  private var mPosition = 0
  private var mPasswdStr: String? = ""
  private var phoneNum: String? = null

  /**
   * 点击密码前的小眼睛的点击事件 隐藏或显示密码
   */
  private fun pwdVisible() {
    if (!isEyeVisible) {
      isEyeVisible = true
      //显示密码 选择为显示密码
      mBinding?.loginEyeImg?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ico_eye_open, null))
      mBinding?.loginPassword?.setXEditPwdIsVisible(true)
    } else {
      isEyeVisible= false
      //隐藏密码 选择为隐藏密码
      mBinding?.loginPassword?.setXEditPwdIsVisible(false)
      mBinding?.loginEyeImg?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ico_eye_close, null))
    }
    // Moves the cursor to the end after the input type changes. mPasswdStr must be non-null here.
    mBinding?.loginPassword?.setXEditTextSelection(mPasswdStr?.length!!)
  }

  /**
   * 为文本中的隐私协议和服务协议设置可点击的链接
   */
  private fun getClickString(content: String): SpannableString {
    val spannableString = SpannableString(content)
    val obscure = getString(R.string.word_private)
    val privateService = getString(R.string.word_service)
    // 隐私协议
    val privateIndex = content.indexOf(obscure)
    // 服务协议
    val serviceIndex = content.indexOf(privateService)
    spannableString.setSpan(object : ClickableSpan() {
      override fun onClick(widget: View) {
        // The first tap sets isOnClick, so further taps on either link do nothing while it stays
        // true.
        if (!isOnClick) {
          isOnClick = true
          WebViewIntentUtils.startNewWebView(2019, "", "")
        }
      }

      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(mContext, R.color.black_60)
      }
    }, privateIndex, privateIndex + obscure.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(object : ClickableSpan() {
      override fun onClick(widget: View) {
        if (!isOnClick) {
          isOnClick = true
          WebViewIntentUtils.startNewWebView(2020, "", "")
        }
      }

      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ResourcesCompat.getColor(resources, R.color.black_60, null)
      }
    }, serviceIndex, serviceIndex + privateService.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
  }


  override fun initViews() {
    val manager = packageManager
    val appName = manager.getApplicationLabel(applicationInfo).toString()
    mBinding?.helloUser?.text = appName + getString(R.string.user)
    mBinding?.tvUserPrivateCheck?.movementMethod = LinkMovementMethod.getInstance()
    // The transparent highlight stops a colored background from appearing on a tapped link.
    mBinding?.tvUserPrivateCheck?.highlightColor = ResourcesCompat.getColor(resources, R.color.transparent, null)
    try {
      // setSpan throws when either protocol word is absent from the text, because indexOf then
      // gives -1. The catch leaves the view without the clickable text instead of crashing.
      mBinding?.tvUserPrivateCheck?.text = getClickString(getString(R.string.login_private))
    } catch (e: Exception) {
      e.printStackTrace()
    }
    /*
     * 取出数据库中存储的账号密码缓存表
     */
    try {
      // If the query throws, mDataList keeps its earlier value, the empty list, and the cache
      // block below is skipped.
      mDataList = DbService.getInstance(this).findUserPassWordCache("")
    } catch (e: Exception) {
      e.printStackTrace()
    }
    if (!ListUtils.isEmpty(mDataList)) {
      for (userPassWordCache in mDataList!!) {
        // A user listed twice keeps the password of the later row but the position of the first
        // insertion.
        userMap[userPassWordCache.user] = userPassWordCache.passWord //将缓存密码添加进map
      }
      // When this flag is set, the cached user's password is cleared both in the map and in
      // storage, so it cannot be used to fill the form.
      val isForce = intent.getBooleanExtra("USER_NAME", false)
      val isAutoLogin = intent.getBooleanExtra("AUTO_LOGIN", false)
      val cacheUser = EasyDataStore.getData(this, "USER_NAME", "")
      val cachePwd = userMap[cacheUser]
      // A null result means the stored user name has no cached row, so the first row is selected.
      // An empty password still counts as a match.
      if (cachePwd != null) {
        if (isForce) {
          userMap[cacheUser] = "" //将缓存密码清空
          saveUserInfo(cacheUser, "")
        }
        // The loop does not stop at the first match, so the last row with this user name is the
        // one selected.
        for (i in mDataList!!.indices) {
          val position = i
          val curUser = mDataList?.get(i)?.user
          /**
           * 设置为列表中获取的用户
           */
          if (cacheUser == curUser) {
            setUserSelection(position)
          }
        }
      } else {
        setUserSelection(0)
      }
      /*
       * 自动登录
       */
      if (isAutoLogin) {
        if (isPhoneLogin) {
          onPhoneLogin(null)
        } else {
          onLogin(false)
        }
      }
    }
    mBinding?.tvLoginVersionname?.setText("5.51.01")
    /**
     * 初始化多重校验view
     */
    mMultipleView = MultipleCheckView(this@LoginActivity)
    mMultipleView?.setGoBackListener(object : MultipleCheckView.goBackListener {
      // Leaving multiple verification resets its state and hides the overlay, so the next login
      // starts over.
      override fun justBack() {
        errorInformation()
        phoneNum = ""
        mMultipleCheck = false
        mMultipleView?.clearContent()
        mBinding?.flMultiple?.visibility = View.GONE
      }

      override fun backRetry() {
        mMultipleView?.clearContent()
        initGT3()
      }
    })
    mMultipleView?.setLoginCheckListener(object : MultipleCheckView.loginCheckListener {
      override fun msgCheck(code: String?) {
        // mMultipleCheck is set before the login call so that call runs as the second verification
        // step.
        mMultipleCheck = true
        checkCode = code
        onLogin(true)
      }

      override fun pwdCheck(multiple: Boolean, pwd: String?) {
        mMultipleCheck = true
        mPasswdStr = pwd
        onPhoneLogin(null)
      }
    })
    mBinding?.flMultiple?.addView(mMultipleView)
    /**
     * 屏蔽view的事件及焦点
     */
    mBinding?.flMultiple?.setOnTouchListener { view, motionEvent -> true }
    mBinding?.flEmpty?.setOnTouchListener { view, motionEvent -> true }

    /**
     * 系列版本控制
     */
    val userEntryUtil = VersionUtil.getInstance(mContext)
    if (userEntryUtil !== null && userEntryUtil.isTeldaTro) {
      mBinding?.tvExperienceEntry?.visibility = View.VISIBLE
      mBinding?.viewLineRegister?.visibility = View.VISIBLE
    } else {
      mBinding?.tvExperienceEntry?.visibility = View.GONE
      mBinding?.viewLineRegister?.visibility = View.GONE
    }
    val apkSign = DeviceUtils.getApplicationSignature(this)
    // The app's signing certificate, as a hex string, must match this value exactly, or the page
    // is closed. finish() does not return early, so the rest of initViews still runs.
    if (apkSign != "3082036d30820255a003020102020444bd60d4300d06092a864886f70d01010b05003066310b30090603550406130238363110300e060355040813074a69616e675375310f300d0603550407130653755a686f753110300e060355040a13074b656461636f6d3110300e060355040b13074b656461636f6d3110300e060355040313075461754368656e3020170d3134303630393037353734305a180f32313134303531363037353734305a3066310b30090603550406130238363110300e060355040813074a69616e675375310f300d0603550407130653755a686f753110300e060355040a13074b656461636f6d3110300e060355040b13074b656461636f6d3110300e060355040313075461754368656e30820122300d06092a864886f70d01010105000382010f003082010a028201010094b6ae7548e3e3797d29ef83d16847c58e05ea6d5e74419951fb61251812bb6c91b2daf5d480f8e52918587bf5a2059495ced52a0c4ad13cf130e1a08fa40689e0a4ee30ce93621074af7ed434f6941e48b72ce7eca6c3644ff3c6ce7b83f094c897681e8851eaa6556e4ad356e1198348449105c1ddef967c143b673aacb6b872d2760779678d80d2dc5ac1a2baaca53cb4c0d2bdc7962545288f9bb277766bba3f1b13c14554ccff10a6f6eb8e3ee58a3fe36f6c615274f5e43a03202f7bd05128073229f75947db9c9901ea45beba53e29cb8e3baa2e123f36f60557f3a4660e8fd5c6559cb34f685b4c545cb60eecbc51ea67bb5affa6dc5c72ec5d0c3650203010001a321301f301d0603551d0e0416041480b8c683b2c5233e1d7a3b911fc09e0eb8af77c3300d06092a864886f70d01010b0500038201010045e9424abcb46ccd7cb450e9524cba739a58fdc411549e5f409c9fc055357c381301c8caa32430def06f80fd006f1f2ce3b37594fe15e9812ae3528044f43a7eb234d7f11003898d0728ea9e2564b818168ffe0dca8afb6f70a566d71511850eb141b878a9e7152a797fa61fa2be98d5b5113820eea15ee63ee337f813878bdeac529beaeb72e1902380ce8bed21024a9815543a606e922ee3be1ea91ad7a1466a6f76ce8f358cf12b3c73da79d55c9fc3e643efc78d8a8db031986d9555614b7fb186e5bdd5c9b786b23f1020ce08ba576d4f03d9ecd337282fbf61ebdefff0afdb37b2b6373388173eca394e67e513acac587195b0855760da9a10193cc820") {
      // 应用签名与发布签名不一致时关闭页面
      finish()
    }
    // This is only a warning. Both buttons do nothing and confirm is hidden, so login stays
    // available on a rooted device.
    if (RootCheckUtils.hasRootPrivilege()) {
      val bottomCommonDialog = BottomCommonDialog(this, object : BottomCommonDialog.OnDialogClickListener {
        override fun onCancel() {}

        override fun onConfirm() {}
      })
      bottomCommonDialog.setDialogStyle("检测到您的设备已经Root，这有可能会泄露您的信息，请谨慎使用！",
        ContextCompat.getColor(this, R.color.red), getString(R.string.btn_sure),
        ContextCompat.getColor(this, R.color.text_333333), getString(R.string.btn_sure),
        ContextCompat.getColor(this, R.color.text_333333))
      bottomCommonDialog.isShowConfirm(false)
      bottomCommonDialog.showDialog()
    }
    // The result arrives in a callback. Only a positive emulator result closes the page; a failed
    // check changes nothing.
    EmuCheckUtil.checkEmulatorFromCache(this@LoginActivity, object : EmuCheckUtil.CheckEmulatorCallBack {
      override fun onCheckSuccess(isEmulator: Boolean) {
        if (isEmulator) {
          finish()
        }
      }

      override fun onCheckFaild() {}
    })
  }

  private fun initPopWindow(isShow: Boolean, view: View) {
    // The window is built once and reused. A call with isShow false only creates it.
    if (popWindow == null) {
      popWindow = UserSpinnerPopWindow(this@LoginActivity, mDataList, object : UserSpinnerPopWindow.IUserSpinnerActionCallBack {
        override fun onItemClick(position: Int) {
          setUserSelection(position)
          if (popWindow != null) {
            popWindow!!.dismiss()
          }
        }

        override fun onDelete(position: Int) {
          popWindow?.dismiss()
          // The position is kept in mPosition for showDeleteDialog, because the dialog does not
          // receive it.
          mPosition = position
          showDeleteDialog()
        }
      })
    }
    if (isShow && popWindow != null) {
      popWindow?.show(view)
    }
  }
}
