package com.dallalix.teldatro.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityLoginNewBinding
import com.teldatro.dblib.database.model.UserPassWordCache
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.libworkgroup.event.RefreshEvent
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.MaterialDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.LinkedHashMap

class LoginActivity : BaseActivity() {

    companion object

    private var dialog: MaterialDialog? = null

    private var isOnClick = false

    private var isPhoneLogin = false

    private var isPrivacyAgreementChecked = false

    private var mBinding: ActivityLoginNewBinding? = null

    private var whereFrom //数据来自哪里
            = 0

    private var mDataList: MutableList<UserPassWordCache>? = ArrayList()

    /**
     * Keeps user to password pairs in insertion order.
     */
    private val userMap: MutableMap<String, String?> = LinkedHashMap()
    private var mEmailStr: String? = ""
    private var mPasswdStr: String? = ""

    private fun setUserSelection(position: Int) {
        mEmailStr = mDataList?.get(position)?.user
        mBinding?.loginEmail?.setXEditTextContent(mEmailStr)
        // position must be a valid index into mDataList, and a cached entry with a null user
        // throws here.
        mBinding?.loginEmail?.xEditText?.setSelection(mEmailStr?.length!!)
        mBinding?.loginEmail?.hideXButton(true)
        mPasswdStr = userMap[mEmailStr]
        mBinding?.loginPassword?.setXEditTextContent(mPasswdStr)
        if (isPrivacyAgreementChecked) {
            mBinding?.loginPassword?.xEditText?.requestFocus()
        }

        // Throws if userMap has no password for the chosen user, so every cached user needs an
        // entry here, even an empty one.
        mBinding?.loginPassword?.setXEditTextSelection(mPasswdStr?.length!!)
    }

    private fun showDeleteDialog() {
        // One dialog is created and then reused on later calls.
        if (null == dialog) {
            dialog = MaterialDialog(this)
        }
        dialog?.let {
            it.setMessage(R.string.message_delete_user_infor)
                ?.setCancelable(true)
                ?.setNegativeButton(R.string.cancel) { v -> dialog?.dismiss() }
                ?.setPositiveButton(R.string.commit) { v ->
                    dialog?.dismiss()
                    deleteUserInfo()
                }
                ?.show()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isPhoneLogin) {
            isOnClick = false

            lifecycleScope.launch(Dispatchers.IO) {
            }

            if (isPrivacyAgreementChecked) {
                // The keyboard opens only when both fields are empty; with saved input, focus goes
                // to the password field instead.
                val isShowSofeInput = StringUtils.isEmpty(mBinding?.loginEmail?.xEditTextContent) &&
                        StringUtils.isEmpty(mBinding?.loginPassword?.xEditTextContent)
                if (isShowSofeInput) {
                    mBinding?.loginEmail?.xEditText?.requestFocus()
                    mHandler.postDelayed({
                        // This runs 200 ms later, when mBinding may already be null; the keyboard
                        // is not shown then.
                        if (null == mBinding?.loginEmail) return@postDelayed
                        CommonUtils.showInputMethod(this@LoginActivity, mBinding?.loginEmail?.xEditText)
                    }, 200)
                } else {
                    mBinding?.loginPassword?.xEditText?.requestFocus()
                    mBinding?.loginEmail?.hideXButton(true)
                }
            }

            // Every resume outside phone login clears the stored push user id.
            EasyDataStore.putData(this@LoginActivity, "PUSH_INFO_USER_ID", "")

            mBinding?.btnMobileLogin?.isEnabled = false

            // Re-enable mobile login shortly after the page is shown
            lifecycleScope.launch(Dispatchers.IO) {
                // Sleeping on the IO dispatcher keeps the 500 ms wait off the main thread; the
                // button change then switches back to Main.
                Thread.sleep(500)
                withContext(Dispatchers.Main) {
                    mBinding?.btnMobileLogin?.isEnabled = true
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        lifecycleScope.launch(Dispatchers.IO) {
        }

        if (mBinding?.loginEmail != null) {
            CommonUtils.hideInputMethod(this, mBinding?.loginEmail?.xEditText)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebViewShowEvent?) {
        if (null != event) {
            // Only type 2 is handled, and a whereFrom other than 0 or 1 does nothing.
            if (event.type == 2) {
                when (whereFrom) {
                    0 -> {
                        if (!StringUtils.isEmpty(event.name)) {
                            mEmailStr = event.name
                            mBinding?.loginEmail?.setXEditTextContent(mEmailStr)
                        }
                        // The password is cleared even when the event carries no name.
                        mPasswdStr = ""
                        mBinding?.loginPassword?.setXEditTextContent(mPasswdStr)
                        mBinding?.loginPassword?.xEditText?.requestFocus()
                        SnackbarUtils.showCommit(
                            mBinding?.loginInputLayout,
                            R.string.message_register_success
                        )
                    }
                    1 -> {
                        SnackbarUtils.showCommit(
                            mBinding?.loginInputLayout,
                            R.string.message_register_audit
                        )
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshEvent?) {
        event?.let {
            if (event.isRefresh) {
                initGT3()
            }
        }
    }

    private fun loginText() {
        // The spinner appears and the button text is cleared only when both fields have text.
        if (!StringUtils.isEmpty(mBinding?.loginEmail?.xEditTextContent) &&
            !StringUtils.isEmpty(mBinding?.loginPassword?.xEditTextContent)
        ) {
            mBinding?.loginLoading?.visibility = View.VISIBLE
            mBinding?.loginBtnLogin?.text = ""
        }
    }

}
