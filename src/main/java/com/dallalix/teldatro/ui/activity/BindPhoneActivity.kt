/*
 * Shows the user's bound phone number and starts the flow for changing it. onCreate reads the
 * phone number from the extras. initViews checks that number against the cached user's national
 * code, shows it only if it is valid, and prepares a bottom confirmation dialog. When the change
 * button is clicked, the LOGIN_TYPE_PHONE flag decides the next step: go straight to
 * BindChangePhoneActivity, or show the dialog, which leads to BindVerifyPhoneActivity. Both routes
 * finish this screen.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.view.View
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityBindPhoneBinding
import com.teldatro.framework.network.NetUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.AccountCheckUtil
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.BottomDialogTwoBtn

/**
 * 绑定手机界面
 */
class  BindPhoneActivity : ToolbarActivity() {

    private var phoneNum : String?= ""
    private var mBottomDialog: BottomDialogTwoBtn ?= null
    private var mBinding: ActivityBindPhoneBinding ?= null

    override fun onCreate(savedInstanceState: Bundle?) {

        // The extras are read before super.onCreate, so phoneNum is already set for anything the
        // base onCreate triggers. If the key is missing, the value defaults to "".
        val extras = intent.extras
        extras?.let {
            phoneNum = it.getString("phoneNum","")

        }
        super.onCreate(savedInstanceState)
    }
    override fun addEvents() {
        mBinding?.btnPhoneChange?.setOnClickListener(this)
    }

    override fun initViews() {

        setTitle(" ")

        //检测手机号是否合法
        AccountCheckUtil.isMobileNumNew(LoginUtils.getCachedUser()?.nationalCode, phoneNum, object : AccountCheckUtil.ICheckMobilePhoneCallback {
            override fun isMobileNum(isLegal: Boolean) {
                // An invalid number only raises a toast and leaves tvPhoneNum unchanged.
                if (isLegal) {
                    mBinding?.tvPhoneNum?.text = phoneNum
                } else {
                    ToastUtil.showToast(this@BindPhoneActivity, getString(R.string.phone_number_not_correct))
                }
            }
        });
        // The dialog is built once here and is only shown later from onClick.
        mBottomDialog = BottomDialogTwoBtn(this, object : BottomDialogTwoBtn.OnDialogClickListener
        {

            override fun onAction1Click() {
                mBottomDialog?.dismiss()
                // The old number and the national code go to the verification screen, and
                // finishing removes this screen from the back stack.
                val bundle = Bundle()
                bundle.putString("phoneNum",phoneNum)
                bundle.putString("nationalCode",LoginUtils.getCachedUser()?.nationalCode)
                this@BindPhoneActivity.readyGo(BindVerifyPhoneActivity::class.java,bundle)
                this@BindPhoneActivity.finish()
            }


            override fun onAction2Click() {
                mBottomDialog?.dismiss()
            }
        })

        mBottomDialog?.setTitle( getString(R.string.verify_older_phone_number))
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onClick(view: View) {
        when (view) {
            // The view is compared with the binding's button, so nothing matches while mBinding is
            // null.
            mBinding?.btnPhoneChange ->
            //校验旧手机，是否可解绑，和可以解绑的话，提示是否解绑
                if ( EasyDataStore.getData(this,"LOGIN_TYPE_PHONE",false)){
                    readyGo(BindChangePhoneActivity::class.java)
                    finish()
                }
                else{
                    mBottomDialog?.show()
                }
        }
    }

    override fun provideViewBindingView(): View? {
        mBinding=ActivityBindPhoneBinding.inflate(layoutInflater)
        return mBinding?.root
    }
}
