/*
 * Confirms a web login requested by a scanned QR code. initViews reads the qrCodeId and an
 * AppInfoBean from the intent extras, then shows the client's icon and name. A tap on loginTv
 * sends the scanLogin request with that id. A successful response shows a toast and closes the
 * screen, whether the server accepted or rejected the login.
 */
package com.teldatro.scan.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.teldatro.api.OnResponseCallback
import com.teldatro.api.scancode.ScanCodeApi
import com.teldatro.api.scancode.ScanCodeParamSet
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.AppInfoBean
import com.teldatro.model.ungroup.ScanRestBean
import com.teldatro.scan.R
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.ToastUtil

class WebLoginActivity:ToolbarActivity() {

    private lateinit var mLogo: ImageView

    private lateinit var appName:TextView

    private lateinit var loginTv:TextView

    /**
     * Provides the client icon URL and name shown on screen; it is not sent with the login
     * request.
     */
    private var bean:AppInfoBean? = null

    /**
     * Kept until the user taps login, then passed into the request parameters.
     */
    private var qrCodeId:String? = null

    override fun provideContentViewId(): Int = R.layout.activity_web_login

    override fun addEvents() {

        mLogo = findViewById(R.id.img_app_logo)

        appName = findViewById(R.id.tv_app_name)

        loginTv = findViewById(R.id.tv_login)

    }

    override fun initViews() {

        setTitle(getString(R.string.web_login))

        qrCodeId = intent?.extras?.getString("qrCodeId")

        bean = intent?.extras?.getSerializable("webApp") as AppInfoBean

        ImageLoader.loadCircle(this,bean?.clientIconUrl,mLogo,R.drawable.my_face)

        appName.text = getString(R.string.web_confirm_permission,bean?.clientName)

        // The request is sent only on this tap, not when the screen opens.
        loginTv.setOnClickListener {
           getLoginResult(qrCodeId)
        }

    }

    override fun onClick(v: View) {
    }

    private fun getLoginResult(qrCode:String?){

        val api = ScanCodeApi.getInstance()

        api.scanLogin(ScanCodeParamSet.getScanRest(this,qrCode),object:OnResponseCallback<String>(){
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                val scanRestBean:ScanRestBean = JsonUtil.jsonToBean(s, ScanRestBean::class.java) as ScanRestBean

                // On a server-side rejection, the server's message is toasted instead of the
                // success text; both branches finish the activity.
                if (scanRestBean.isError){

                    ToastUtil.showToast(applicationContext,scanRestBean.message)
                    finish()
                    return
                }

                ToastUtil.showToast(applicationContext,getString(R.string.login_succ))
                finish()


            }

            // Only the base handling runs here, so on these errors the activity stays open and the
            // user can tap login again.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })

    }


}
