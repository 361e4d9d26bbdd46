package com.dallalix.teldatro.ui

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.ui.activity.BindChangePhoneActivity
import com.dallalix.teldatro.ui.activity.BindVerifyPhoneActivity
import com.dallalix.teldatro.ui.activity.ModifyPwdActivity
import com.dallalix.teldatro.ui.activity.UserCredibleDevicesActivity
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.dallalix.teldatro.ui.fragment.ManagerFragment
import com.teldatro.dblib.DbService
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.model.ungroup.MyInfoData
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.BottomDialogTwoBtn
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.dialog.TextTitleContentDialog
import com.lorletia.business.data.modle.ExitEvent
import java.util.Date
import org.greenrobot.eventbus.EventBus

class HomeOldActivity : BaseMvpActivity<IHomeView, HomePresenter>(), IHomeView, UnsolveDialog.OnSureClickListener, AdExtensionDialog.OnAdExtensionClickListener {
    companion object

    private var dialogTwoBtn: BottomDialogTwoBtn? = null
    private var isManageEdit = false
    private var userDialog: MaterialDialog? = null
    private var managerFragment: ManagerFragment? = null

    private fun showUserDialog(title: String, isForce: Boolean?, isDelay: Boolean, hasNoPwd: Boolean? = false,
                               isWeakPwd: Boolean? = false, noPhoneWarning: Boolean? = false,
                               nextPeriodDays: Int? = null, afterPostpone: (() -> Unit)? = null) {
        // One MaterialDialog is reused by every branch below, so each branch sets its own title,
        // message and buttons before show().
        if (userDialog == null) {
            userDialog = MaterialDialog(this)
        }
        // The flags are tested in this fixed order and only the first true one shows a dialog. If
        // none is true, nothing is shown and afterPostpone never runs.
        if (hasNoPwd == true) {
            // the "set later" choice silences this reminder for one day
            val lastRemindTime = EasyDataStore.getData(this, "KEY_NO_PWD_REMIND_TIME", 0L)
            // 86400000 ms is 24 hours, so the reminder stays hidden for one day after "set later".
            // A stored 0 means it was never postponed, so the dialog shows and the chain does not
            // continue until a button is pressed.
            if (lastRemindTime != 0L && System.currentTimeMillis() - lastRemindTime <= 86400000L) {
                afterPostpone?.invoke()
            } else {
                userDialog?.setTitle(getString(R.string.set_pwd))
                        ?.setMessage(title)
                        ?.setCancelable(false)
                        ?.setNegativeButton(R.string.change_pwd_now) {
                            val bundle = Bundle()
                            bundle.putBoolean("INTENT_VALUE", true)
                            readyGo(ModifyPwdActivity::class.java, bundle)
                            userDialog?.dismiss()
                        }
                        ?.setPositiveButton(R.string.str_set_later) {
                            EasyDataStore.putData(this, "KEY_NO_PWD_REMIND_TIME", System.currentTimeMillis())
                            userDialog?.dismiss()
                            afterPostpone?.invoke()
                        }
                userDialog?.show()
            }
        } else if (isDelay) {
            userDialog?.setTitle(getString(R.string.prompt))
                    ?.setMessage(title)
                    ?.setCancelable(false)
                    ?.setNegativeButton(R.string.re_login) {
                        // Posting ExitEvent logs the user out, and this path alone sets an error
                        // code.
                        val resultEvent = BDMessage()
                        val cmd = ExitEvent(resultEvent)
                        cmd.setErrorFrom("HomeOldActivity,定期修改密码")
                        cmd.setErrorCode("taiji")
                        EventBus.getDefault().post(cmd)
                    }
                    ?.setPositiveButton(R.string.change_pwd_now) {
                        readyGo(ModifyPwdActivity::class.java, Bundle())
                        userDialog?.dismiss()
                    }
            userDialog?.show()
        } else if (isWeakPwd == true) {
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_weak_pwd_tip, null)
            val alertText = view.findViewById<TextView>(R.id.tv_weak_pwd_alert)
            setupAlertText(alertText!!)
            view.findViewById<TextView>(R.id.btn_modify).setOnClickListener {
                readyGo(ModifyPwdActivity::class.java, Bundle())
                userDialog?.dismiss()
            }
            val btnIgnore = view.findViewById<TextView>(R.id.btn_ignore)
            userDialog?.setContentView(view)?.setCancelable(false)
            if (isForce == true) {
                btnIgnore.setText(R.string.re_login)
                btnIgnore.setOnClickListener {
                    val resultEvent = BDMessage()
                    val cmd = ExitEvent(resultEvent)
                    cmd.setErrorFrom("HomeOldActivity,强制修改密码")
                    EventBus.getDefault().post(cmd)
                    userDialog?.dismiss()
                }
            } else {
                btnIgnore.setOnClickListener {
                    userDialog?.dismiss()
                    afterPostpone?.invoke()
                }
            }
            userDialog?.show()
        } else if (noPhoneWarning == true) {
            // Only 7 and 30 have their own labels. Null or any other value falls back to the
            // generic text.
            val laterText = when (nextPeriodDays) {
                7 -> R.string.no_remind_7_days
                30 -> R.string.no_remind_30_days
                else -> R.string.notice_no_more
            }
            userDialog?.setTitle(getString(R.string.kind_reminder))
                    ?.setMessage(title)
                    ?.setCancelable(false)
                    ?.setNegativeButton(R.string.str_go_to_bind) {
                        val bundle = Bundle()
                        bundle.putBoolean("toBindingPhone", true)
                        readyGo(BindChangePhoneActivity::class.java, bundle)
                        userDialog?.dismiss()
                    }
                    ?.setPositiveButton(laterText) {
                        presenter?.confirmNoPhone()
                        userDialog?.dismiss()
                        afterPostpone?.invoke()
                    }
            userDialog?.show()
        }
    }

    private fun showNeedBindSecurityDeviceDialog() {
        // The first action opens the trusted-device list. The second returns to login and closes
        // this screen. The third does nothing.
        val dialog = TextTitleContentDialog({
            readyGo(UserCredibleDevicesActivity::class.java)
        }, {
            readyGo(LoginActivity::class.java)
            finish()
        }) {
        }
        // The dialog cannot be cancelled, so the user must pick one of the two actions.
        dialog.setCancelable(false)
        dialog.show(this.supportFragmentManager, "TEXT_TITLE_CONTENT_DIALOG")
        dialog.setTitleAndContent(getString(R.string.str_black_list_remind_remind),
                getString(R.string.str_account_not_bind_plz_bind_first),
                getString(R.string.str_go_to_bind), getString(R.string.str_back_to_login), "", false)
    }

    /**
     * The reminders form a chain: initial password, then periodic change, weak password, unbound
     * phone, unverified phone, and finally the security device. A later step runs only through a
     * callback passed as afterPostpone, so it comes after the user defers the earlier one.
     * Choosing to act on a reminder ends the chain.
     */
    private fun showRefreshInfoDialogs(myInfoData: MyInfoData) {
        //首次创建账号的用户要优先设置初始密码
        val user = myInfoData.data
        if (null != user && 0 == user.hasSetPasswd) {
            showUserDialog(getString(R.string.have_no_pwd_tip), null, false, hasNoPwd = true) {
                showRefreshInfoDialogsAfterInitialPassword(myInfoData)
            }
            return
        }
        showRefreshInfoDialogsAfterInitialPassword(myInfoData)
    }

    private fun showRefreshInfoDialogsAfterInitialPassword(myInfoData: MyInfoData) {
            if (myInfoData.isDelay) {
                // No afterPostpone is passed here, so the periodic-change dialog ends the chain.
                showUserDialog(getString(R.string.password_is_delay_change_pwd_now_title), false, true)
                return
            }
            if (myInfoData.data != null) {
                if (myInfoData.data.isWeakPasswd) {
                    // A forced weak-password dialog has no continuation, and its ignore button is
                    // relabelled to log the user out.
                    if (myInfoData.data.isForceUpdateWeakPasswd) {
                        showUserDialog(getString(R.string.weak_pwd_tip), true, false, isWeakPwd = true)
                        return
                    } else {
                        val needRemind = DbService.getInstance(mContext).getWeakPromptDate(getCachedUser().userName)
                        // The optional weak-password prompt appears at most once per calendar day
                        // per user. It shows when no date is stored or the stored date is earlier
                        // than today (-1). Today's date is saved before the dialog opens.
                        if(StringUtils.isBlank(needRemind) || DateChangeUtils.compareTwoDate(needRemind, DateChangeUtils.getDate(Date()), DateChangeUtils.DateStyle.YYYY_MM_DD) == -1) {
                            DbService.getInstance(mContext).setWeakPromptDate(getCachedUser().userName, DateChangeUtils.getDate(Date())!!)
                            showUserDialog(getString(R.string.weak_pwd_tip), false, false, isWeakPwd = true) {
                                showRefreshInfoDialogsAfterWeakPassword(myInfoData)
                            }
                            return
                        }
                    }
                }
            }
        showRefreshInfoDialogsAfterWeakPassword(myInfoData)
    }

    /**
     * 弱密提示后继续走下面的逻辑，未绑定手机提示，需要绑定安全设备提示
     */
    private fun showRefreshInfoDialogsAfterWeakPassword(myInfoData: MyInfoData) {
        if (myInfoData.isNoPhoneWarning) {
            // hasNoPwd is null and isDelay is false, so the earlier branches of showUserDialog are
            // skipped.
            showUserDialog(getString(R.string.binding_phone_tip_2), null, false, hasNoPwd = null, noPhoneWarning = true, nextPeriodDays = myInfoData.nextPeriodDays) {
              showRefreshInfoDialogsAfterNoPhoneWarning(myInfoData)
            }
            return
        }
        showRefreshInfoDialogsAfterNoPhoneWarning(myInfoData)
    }

    /**
     * 未绑定手机提示完，继续走下面的逻辑，未需要绑定安全设备提示
     */
    private fun showRefreshInfoDialogsAfterNoPhoneWarning(myInfoData: MyInfoData) {
        // Verification is asked for only when a phone number is present and isPhoneActivate is 0.
        // Returning here means the security-device dialog is not shown in the same pass.
        if (!StringUtils.isBlank(myInfoData.data?.mobilePhone)) {
            if (myInfoData.data != null && 0 == myInfoData.data.isPhoneActivate) {
                dialogTwoBtn = BottomDialogTwoBtn(this as Context, object : BottomDialogTwoBtn.OnDialogClickListener {
                    override fun onAction1Click() {
                        dialogTwoBtn?.dismiss()
                        val bundle = Bundle()
                        bundle.putString("phoneNum", myInfoData.data.mobilePhone)
                        bundle.putBoolean("INTENT_TAG_TYPE", true)
                        readyGo(BindVerifyPhoneActivity::class.java, bundle)
                    }

                    override fun onAction2Click() {
                        dialogTwoBtn?.dismiss()
                        val resultEvent = BDMessage()
                        val cmd = ExitEvent(resultEvent)
                        cmd.setErrorFrom("HomeOldActivity,手机号未验证")
                        EventBus.getDefault().post(cmd)
                    }
                }).apply {
                    setCanceledOnTouchOutside(false)
                }
                dialogTwoBtn?.setCancelable(false)
                dialogTwoBtn?.show()
                dialogTwoBtn?.setTitle(getString(R.string.verify_phone_first_tip))
                return
            }
        }

        // This is the last step of the chain.
        if (myInfoData.isNeedBindSecurityDevice) {
            showNeedBindSecurityDeviceDialog()
        }
    }

    private fun setupAlertText(time: TextView) {
        val weakDate = resources.getString(R.string.weak_pwd_alert_dead_line)
        val builder = SpannableString(weakDate)

        val start = weakDate.indexOf('《')
        // The +1 makes the exclusive span end include the closing bracket. For example, in "see
        // 《A》", start is 4 and end is 7.
        val end = weakDate.indexOf('》') + 1

        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF9900)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url: String
                // The linked page depends on whether isOpretail is true.
                if(VersionUtil.getInstance(this@HomeOldActivity)?.isOpretail == true)
                    url = "https://gdpr-info.eu"
                else
                    url = "https://www.gov.cn/zhengce/2021-05/07/content_5273335.htm"
                WebViewIntentUtils.startNewWebView(0, "", "", url)
            }

            // The underline is dropped while the colour from the ForegroundColorSpan is kept.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        time.text = builder
        // Without LinkMovementMethod the ClickableSpan receives no taps.
        time.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onNavigationClick(): Boolean {
        // In edit mode the back action cancels editing instead of leaving. The method returns
        // false in both cases.
        if (this.isManageEdit) {
            this.managerFragment?.cancelEdit()
        } else {
            onBackFinsh()
        }
        return false
    }

}
