/*
 * Looks up an organization's phone number by name and lets the user dial it. Views come from a
 * binding created in provideViewBindingView. addEvents wires the query button, the help text and
 * the phone text, and keeps mCompany in step with the trimmed input. A query posts mCompany to the
 * getOrgByOrgName endpoint; when the reply carries a phone, tvPhone shows it, and any later edit
 * hides it again. onResume focuses the input and opens the keyboard, onPause hides it, and each is
 * paired with Umeng page tracking under TAG.
 */
package com.dallalix.teldatro.ui.activity.pwd

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivitySearchManagerBinding
import com.teldatro.api.OkHttpRequest
import com.teldatro.framework.network.NetUtils
import com.teldatro.result.OrgByOrgNameResult
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.umeng.analytics.MobclickAgent

import org.json.JSONObject

class SearchManagerActivity : ToolbarActivity() {

    companion object {
        const val TAG: String = "SearchManagerActivity"
    }

    override fun onClick(view: View) {
        when (view) {
            // The query runs only when CommonUtils.isFastRepeatClick(600) returns false, and it
            // hides the keyboard before sending the request.
            mBinding?.btnQuery -> {
                if (!CommonUtils.isFastRepeatClick(600)) {
                    CommonUtils.hideInputMethod(this, mBinding?.etEnterprise)
                    searchPhone()

                }
            }
            mBinding?.tvMethod -> {
                if (!CommonUtils.isFastRepeatClick(600)) {
                    // The dialog is built on the first tap and reused after that. It wraps
                    // mImageView, so initViews must have run before this.
                    if (mDialog == null) {
                        mDialog = MaterialDialog(this)
                        mDialog?.setCancelable(true)?.setCanceledOnTouchOutside(true)?.setView(
                            mImageView
                        )
                    }
                    mDialog?.show()

                }
            }
            mBinding?.tvPhone -> {
                // The number is whatever tvPhone shows, which is the last lookup result.
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                val uri: Uri = Uri.parse("tel:${mBinding?.tvPhone?.text}")
                startActivity(Intent(Intent.ACTION_DIAL, uri))
            }
        }
    }

    /**
     * Trimmed content of etEnterprise, updated on every text change; searchPhone sends it as
     * orgName.
     */
    private var mCompany: String? = null

    private var mDialog: MaterialDialog? = null

    private var mImageView: ImageView? = null

    private var mBinding: ActivitySearchManagerBinding? = null

    override fun addEvents() {
        mBinding?.btnQuery?.setOnClickListener(this)
        mBinding?.tvMethod?.setOnClickListener(this)
        mBinding?.tvPhone?.setOnClickListener(this)
        mBinding?.etEnterprise?.let {
            // textChanges also emits the current text on subscribe, so the button state is set at
            // once. Each edit hides the previous phone result and enables the query only for
            // non-blank text; for example, "  " trims to "" and disables the button.
            RxTextView.textChanges(it).subscribe { text ->
                if (text != null) {
                    this.mCompany = text.toString().trim()
                    mBinding?.tvPhone?.visibility = View.GONE
                    mBinding?.btnQuery?.isEnabled = !StringUtils.isBlank(this.mCompany)
                }
            }
        }
    }

    /**
     * Every other member reaches the views through mBinding, which stays null until this runs; the
     * ?. calls turn any earlier use into a no-op.
     */
    override fun provideViewBindingView(): View? {
        mBinding = ActivitySearchManagerBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun initViews() {
        title = " "
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white, 0.2f)
            .navigationBarDarkIcon(true)
            .init()
        // Content for the help dialog opened from tvMethod.
        mImageView = ImageView(this).apply {
            setImageResource(R.drawable.find_compamy)
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(TAG)

        try {
            mBinding?.etEnterprise?.requestFocus()
            // The keyboard request is posted through mHandler 200 ms later, and it checks again
            // that the input exists when it runs.
            mHandler.postDelayed({
                if (null != mBinding?.etEnterprise)
                    CommonUtils.showInputMethod(this, mBinding?.etEnterprise)
            }, 200)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()

        // Ends the page started by onPageStart in onResume; both use TAG so the two calls match.
        MobclickAgent.onPageEnd(TAG)
        try {
            CommonUtils.hideInputMethod(this, mBinding?.etEnterprise)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun searchPhone() {
        val params: OkHttpRequestParams = OkHttpRequestParams()
        // mCompany is not blank here, because the button is disabled whenever the trimmed text is
        // blank.
        params.addBodyParameter("orgName", mCompany)
        OkHttpRequest.post("teldatro-organize/enterprise/getOrgByOrgName", params, object :
            StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // A body that cannot be parsed as a JSON object ends here with the "none found"
                // toast. A missing isError key reads as false.
                val isError = try {
                    JSONObject(result).optBoolean("isError")
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.showTopToast(
                        this@SearchManagerActivity,
                        getString(R.string.find_password_find_none)
                    )
                    return
                }
                if (!isError) {
                    // optString gives "" when data is absent, which takes the blank branch below
                    // and shows the "none found" toast.
                    val data = JSONObject(result).optString("data")
                    try {
                        if (!StringUtils.isBlank(data)) {
                            val userBean: OrgByOrgNameResult =
                                GsonUtils.fromJson(data, OrgByOrgNameResult::class.java)
                            // A result without a phone leaves tvPhone hidden and shows no message.
                            if (!StringUtils.isEmpty(userBean.phone)) {
                                mBinding?.tvPhone?.text = userBean.phone
                                mBinding?.tvPhone?.visibility = View.VISIBLE
                            }
                        } else {
                            ToastUtil.showTopToast(
                                this@SearchManagerActivity,
                                getString(R.string.find_password_find_none)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtil.showTopToast(
                            this@SearchManagerActivity,
                            getString(R.string.find_password_find_none)
                        )
                    }
                } else {
                    // On a server-side error the toast shows the reply's message field, or an
                    // empty string if the reply has none.
                    val message = JSONObject(result).optString("message")
                    ToastUtil.showTopToast(this@SearchManagerActivity, message)
                }
            }

        })
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

}
