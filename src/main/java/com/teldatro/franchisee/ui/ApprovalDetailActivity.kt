/*
 * Shows one submitted record in a WebView and lets the user edit or delete it. The ApprovalBean
 * passed as the "INTENT_VALUE" extra supplies the header text, the location fields copied into
 * mShopStatus and the record id used in every page URL and delete request. Editing opens another
 * web view for result with request code 1004, and onActivityResult reloads the same detail URL
 * when it returns. Deleting asks for confirmation in a two-button dialog, then posts the record id
 * to the server; on success it returns RESULT_OK to the caller and closes. binding must be
 * inflated in onCreate before any view setup, since every view access goes through it.
 */
package com.teldatro.franchisee.ui

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.framework.network.NetUtils
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.ActivityApprovalDetailLayoutBinding
import com.teldatro.franchisee.model.ApprovalBean
import com.teldatro.lib_base_webview.ui.BaseWebViewActivity
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.presenter.MvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.CommonDialog

class ApprovalDetailActivity :
    BaseWebViewActivity<MvpView, MvpPresenter<MvpView>>() {
    private var infoBean: ApprovalBean? = null
    private var mLocationDialog: CommonDialog? = null
    private var mShopStatus = ShopStatus()
    private var clueId:Int? =null
    private var phoneNumber:String?=null
    private var clueName:String?=null
    private var intentUrl: String? = null

    private var binding: ActivityApprovalDetailLayoutBinding? = null
    /**
     * Detail pages are built as detailUrl + "/detail?recordId=" + the record id, both on first
     * load and on the 1004 reload.
     */
    private var detailUrl = WebViewIntentUtils.getBaseHttpsUrl() + "webview/evaluation"

    override fun getIntentUrl(): String? {
        return intentUrl
    }

    /**
     * The presenter's initialize is empty, so the screen has no presenter logic.
     */
    override fun createPresenter(): MvpPresenter<MvpView> {
        return object : BaseMvpPresenter<MvpView>() {
            override fun initialize() {
            }
        }
    }


    override fun onActivityResult(requestCode:Int,resultCode:Int,data:Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1003: location picked on the map
        if (resultCode == RESULT_OK && requestCode == 1003) {
            val address = data?.getStringExtra("result")
            val location = data?.getStringExtra("location")
            val locationName = data?.getStringExtra("locationName")
            val latitude = data?.getStringExtra("latitude")
            val longitude = data?.getStringExtra("longitude")
            mShopStatus.address = address
            mShopStatus.location = location
            mShopStatus.latitude = latitude
            mShopStatus.longitude = longitude
            mShopStatus.locationName = locationName
            mLocationDialog?.customView?.findViewById<TextView>(R.id.tv_location_name)?.text =
                mShopStatus.address
        }
        // 1004: back from editing the record, reload the detail page
        if (requestCode == 1004) {
            mWebView?.loadUrl(detailUrl + "/detail?recordId=" + infoBean?.id)
        }
    }


    /**
     * Null until onCreate has inflated the binding.
     */
    override fun provideViewBindingView(): View? = binding?.root

    override fun dealClickAction(v: View?) {

    }

    override fun getIntentData(bundle: Bundle?) {


    }

    override fun initViews() {
        super.initViews()
        // The extra is cast to ApprovalBean, so an extra of another type throws
        // ClassCastException.
        intent.getSerializableExtra("INTENT_VALUE")?.let { infoBean = it as ApprovalBean }
        // An intent without "INTENT_ID" gives clueId 0, not null.
        clueId =intent.getIntExtra("INTENT_ID",0)
        intent.getStringExtra("INTENT_PHONE")?.let { phoneNumber = it }
        intent.getStringExtra("INTENT_CONTENT")?.let { clueName = it }
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_FF9900)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.black, 0.2f)
            .navigationBarDarkIcon(true)
            .init()
        // The delete icon is only switched on here and never hidden, so without the privilege it
        // keeps the layout's own visibility.
        if(LoginUtils.isPrivileges("FRANCHISEE_PROJECT_EVALUATION_FORM_DEL")){
            binding?.ivDelete?.visibility = View.VISIBLE
        }

        binding?.ivEdit?.visibility = if(LoginUtils.isPrivileges("FRANCHISEE_PROJECT_EVALUATION_FORM_EDIT")) View.VISIBLE else View.GONE


        binding?.tvName?.text = infoBean?.templateName
        binding?.tvAddress?.text = infoBean?.address
        mShopStatus.address = infoBean?.address
        mShopStatus.location = infoBean?.location
        mShopStatus.locationName = infoBean?.locationName
        // toString on a nullable value gives the text "null" when infoBean or the coordinate is
        // null, so mShopStatus can hold "null" instead of null.
        mShopStatus.latitude = infoBean?.latitude.toString()
        mShopStatus.longitude = infoBean?.longitude.toString()
        mWebView = binding?.webProWebview
        mProgressBar = binding?.webProProgress
        // If infoBean is null, the URL ends in "recordId=null".
        mWebView?.loadUrl(detailUrl+"/detail?recordId=" + infoBean?.id)

    }
    override fun onResume() {
        super.onResume()
    }

    override fun addEvents() {
        binding?.ivBack?.setOnClickListener { finish() }
        binding?.ivEdit?.setOnClickListener {
            // A null infoBean makes this the string "null".
            val id = infoBean?.id.toString()
            WebViewIntentUtils.startNewWebViewForResult(
                this,101, null, id, infoBean?.templateName
                ,1004
            )
        }


        binding?.ivDelete?.setOnClickListener {
            val commonDialog = CommonDialog(
                this,
                CommonDialog.DlgStyle.TWO_BTN,
                getString(R.string.delete),
                getString(R.string.delete_tip2),
                object : CommonDialog.OnDlgClkListener {
                    override fun onDlgPositiveBtnClk() {
                        // The delete request is sent only from the positive button; the other
                        // callbacks do nothing.
                        deleteApproval()
                    }

                    override fun onCancel() {

                    }

                    override fun onDlgNegativeBtnClk() {

                    }

                    override fun onDlgOneBtnClk() {

                    }

                })


            commonDialog.setNegativeText(getString(R.string.cancel))
            commonDialog.setPositiveText(getString(R.string.delete))
            // With both cancel options off, the dialog can only be closed through its buttons.
            commonDialog.setIsCanCancel(false)
            commonDialog.setIsCanCancelOutSide(false)
            commonDialog.show()
        }

    }

    fun deleteApproval(){
        var json = JSONObject()
        // The !! throws NullPointerException when infoBean or its id is null, before any request
        // is made.
        json["templateUserId"] = infoBean?.id!!
        val params = OkHttpRequestParams()
        // The id is sent as a JSON body under the key "templateUserId".
        params.applicationJson(json)
        OkHttpRequest.post(
            "teldatro-franchise/template/deleteSubmitRecord",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // optBoolean returns false when "isError" is missing, so a reply without that
                    // key counts as success; a null or non-JSON body makes the JSONObject
                    // constructor throw.
                    if (!org.json.JSONObject(data).optBoolean("isError")) {
                        // RESULT_OK tells the calling screen that the record was deleted.
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        ToastUtil.showToast(this@ApprovalDetailActivity, R.string.delete_failed)
                    }
                }

                // Server-side errors and transport failures both show the same delete-failed
                // toast, and the screen stays open.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(this@ApprovalDetailActivity, R.string.delete_failed)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@ApprovalDetailActivity, R.string.delete_failed)
                }
            })
    }

    override fun initViewAfter() {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun handlerLocalMessage(message: Message?) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so that binding is already set if the base class asks for
        // provideViewBindingView during its own onCreate.
        binding = ActivityApprovalDetailLayoutBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun provideContentViewId(): Int = -1
}
