/*
 * Hosts the zero-page home with two fragments swapped in one container by a bottom bar whose
 * center icon opens ZeroAddActivity. On start it requests account info. A response flagged isError
 * with code INVALID_TOKEN or 9990003 opens RegisterInfoActivity for request 201, and a return from
 * it with 203 or RESULT_OK requests account info again. A flagged response with any other code has
 * its data field parsed into ZeroAccountModel, and the id is saved under ZERO_USER_ID.
 */
package com.teldatro.zeropage.activity

import android.app.Activity
import android.content.Intent
import android.os.Message
import android.view.View

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.R
import com.teldatro.lib_zero_page.databinding.ActivityMainBinding
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.zeropage.fragment.ZeroMainFragment
import com.teldatro.zeropage.fragment.ZeroMeFragment
import com.teldatro.zeropage.model.ZeroAccountModel
import com.teldatro.zeropage.widgets.BottomNavigationBar

import org.json.JSONObject

class ZeroPageHomeActivity : BaseActivity() {

    lateinit var mBinding: ActivityMainBinding
    /**
     * Both fragments are created once in initViews and the same instances are reused on every tab
     * switch.
     */
    private lateinit var zeroMain: ZeroMainFragment
    private lateinit var zeroMe: ZeroMeFragment

    override fun addContentView() {
        super.addContentView()
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun finish() {
        // The exit animation is set after super.finish() so it applies to this closing activity,
        // with no enter animation for the screen below.
        super.finish()
        overridePendingTransition(0, R.anim.left_out)
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.transparent)
            .navigationBarDarkIcon(true)
            .init()

        zeroMain = ZeroMainFragment()
        zeroMe = ZeroMeFragment()
        // The main fragment is shown first; the bar's positions 0 and 1 later swap between the two
        // instances.
        addFragment(
            mBinding.flContent.id,
            zeroMain,
            false
        )

        mBinding.bottomBar.setOnListener(object : BottomNavigationBar.onBottomNavClickListener {
            override fun onCenterIconClick() {
                readyGo(ZeroAddActivity::class.java)
            }

            override fun onChangePageClick(position: Int) {
                // Positions other than 0 and 1 are ignored.
                when (position) {
                    0 -> replaceFragment(mBinding.flContent.id, zeroMain, false)
                    1 -> replaceFragment(mBinding.flContent.id, zeroMe, false)
                }
            }
        })

        getAccountInfo()
    }

    /**
     * Sends a GET with empty params; only the onSuccess body reacts, and error or failure
     * callbacks defer to the base class.
     */
    private fun getAccountInfo() {
        val params = OkHttpRequestParams()

        OkHttpRequest.get(
            DataManager.ZeroPage.GET_ACCOUNT_INFO,
            params,
            object : StringHttpRequestCallback() {

                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (JSONObject(data).optBoolean("isError")) {
                        val code = JSONObject(data).optString("code")
                        // Either code opens registration with request code 201, which
                        // onActivityResult watches for.
                        if (code == "INVALID_TOKEN" || code == "9990003") {
                            // token过期
                            readyGoForResult(RegisterInfoActivity::class.java, 201)
                        } else {
                            // 保存用户id
                            val accountModel = GsonUtils.fromJson(
                                JSONObject(data).optString("data"),
                                ZeroAccountModel::class.java
                            )
                            // The id comes from the data field of the same response parsed through
                            // GsonUtils.
                            EasyDataStore.putData(
                                this@ZeroPageHomeActivity,
                                "ZERO_USER_ID",
                                accountModel.id
                            )
                        }

                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 201 is handled; result codes 203 and RESULT_OK both retry the account
        // request, and any other result is ignored.
        if (requestCode == 201 && resultCode == 203) {
            getAccountInfo()
        } else if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            getAccountInfo()
        }
    }

    override fun addEvents() {
    }

    override fun onClick(v: View?) {
    }

    override fun handlerLocalMessage(msg: Message?) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }
}
