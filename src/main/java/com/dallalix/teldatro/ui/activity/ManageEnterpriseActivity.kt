/*
 * Lists the enterprises the current user belongs to and lets them leave one, or open a web page to
 * register or join one. initViews sets up the RecyclerView and adapter, then loads the list
 * through getEnterprise, which runs again whenever a type 79 WebViewShowEvent arrives. Tapping
 * exit on a row branches on adminUser: admins only get a notice dialog, while others confirm and
 * then exitEnterprise sends the withdrawal. A successful withdrawal posts an ExitEvent that asks
 * for a return to login, then closes this screen. mEnterpriseList is the one backing list that
 * each load refills and hands to the adapter.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.adapter.ManageEnterpriseAdapter
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.event.webview.WebViewShowEvent
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.lib_data_board.databinding.ActivityManageEnterpriseBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.EnterpriseListData
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.BottomCommonDialog
import com.lorletia.business.data.modle.ExitEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ManageEnterpriseActivity : ToolbarActivity() {

    /**
     * Set only in provideViewBindingView and null before then, so every view access goes through
     * safe calls.
     */
    private var mBinding: ActivityManageEnterpriseBinding? = null
    private var mAdapter: ManageEnterpriseAdapter? = null
    /**
     * The same list instance is reused across loads and is cleared and refilled rather than
     * replaced.
     */
    private val mEnterpriseList = mutableListOf<EnterpriseListData>()

    override fun provideViewBindingView(): View? {
        mBinding = ActivityManageEnterpriseBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    /**
     * MAIN delivery means the reload and its adapter refresh start on the UI thread, whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebViewShowEvent) {
        // web view event type 79 asks for the enterprise list to be reloaded
        if (79 == event.type) {
            getEnterprise()
        }
    }

    override fun addEvents() {
        // web view type 2002: register an enterprise
        mBinding?.llRegisterEnterprise?.setOnClickListener {
            OvoRouter.build("/lib_base_webview/WebViewWithToolbarActivity").with(Bundle().apply {
                putInt("WEBVIEW_TYPE", 2002)
            }).navigation()
        }
        // web view type 2026: join an enterprise
        mBinding?.llJoinEnterprise?.setOnClickListener {
            OvoRouter.build("/lib_base_webview/WebViewWithToolbarActivity").with(Bundle().apply {
                putInt("WEBVIEW_TYPE", 2026)
            }).navigation()
        }
    }

    override fun initViews() {
        title = getString(R.string.manage_enterprise)
        mBinding?.rvEnterprise?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // 16f is in dp, converted to pixels before it is used as the vertical gap between rows.
        mBinding?.rvEnterprise?.addItemDecoration(SpacesItemDecoration(DensityUtils.dp2px(16f), RecyclerView.VERTICAL))
        mAdapter = ManageEnterpriseAdapter(this, object : ManageEnterpriseAdapter.ExitClickInterface {
            override fun onExit(position: Int, data: EnterpriseListData) {
                // For an admin the confirm button is hidden and the dialog callback is empty, so
                // leaving cannot be started from this screen.
                if (data.adminUser) {
                    val dialog = BottomCommonDialog(this@ManageEnterpriseActivity
                    ) {}
                    dialog.setDialogStyle(getString(R.string.admin_exit_enterprise_tip), "", 0, getString(R.string.homev2_dialog_neg), ContextCompat.getColor(this@ManageEnterpriseActivity, R.color.text_333333))
                    dialog.isShowConfirm(false)
                    dialog.showDialog()
                } else {
                    val dialog = BottomCommonDialog(this@ManageEnterpriseActivity
                    ) { exitEnterprise(data.id) }
                    dialog.setDialogStyle(getString(R.string.exit_enterprise_tip), getString(R.string.exit_heartless), ContextCompat.getColor(this@ManageEnterpriseActivity, R.color.color_FFFF1111))
                    dialog.showDialog()
                }
            }
        })
        mBinding?.rvEnterprise?.adapter = mAdapter
        getEnterprise()
    }

    override fun onClick(view: View) {}

    fun exitEnterprise(enterpriseId: String?) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("enterpriseId", enterpriseId)
        OkHttpApiManager.Builder()
                .setUrl("teldatro-organize/enterprise/withdrawEnterprise").setParams(params).setOkHttpMethod(OkHttpMethod.POST).setCallback(object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        // The body is read as JSON, and isError true marks a failed withdrawal.
                        // Only a data value of exactly NO_PRIVILEGE shows the permission message.
                        // Any other data value, including a missing one, shows the generic failure
                        // toast.
                        if (JSONObject(result).optBoolean("isError")) {
                            if (JSONObject(result).optString("data") == "NO_PRIVILEGE") {
                                ToastUtil.showToast(this@ManageEnterpriseActivity, getString(R.string.no_permissions))
                            } else {
                                ToastUtil.showToast(this@ManageEnterpriseActivity, getString(R.string.exit_enterprise_failed))
                            }
                        } else {
                            // On success the user is sent toward login without clearing the saved
                            // password (isClearPwd false, isGoLogin true). The event is tagged
                            // with errorFrom, posted on the default EventBus, and then this
                            // activity finishes.
                            val message = BDMessage()
                            message.isClearPwd = false
                            message.isGoLogin = true
                            val event = ExitEvent(message)
                            event.errorFrom = "ToolbarActivity,exit enterprise"
                            EventBus.getDefault().post(event)
                            finish()
                        }
                    }
                }).build().start()
    }

    private fun getEnterprise() {
        val params = OkHttpRequestParams()
        // showAudit is sent as 1 with the list request.
        params.addBodyParameter("showAudit", 1)
        OkHttpRequest.get("", true, EnterpriseListData::class.java, "/teldatro-organize/enterprise/getUserEnterpriseList", params, object : OnResponseCallback<List<EnterpriseListData>>() {
            override fun onSuccess(data: List<EnterpriseListData>?) {
                super.onSuccess(data)
                // A null response becomes an empty list through orEmpty, so the adapter is
                // refreshed to show no rows instead of keeping the old ones.
                mEnterpriseList.clear()
                mEnterpriseList.addAll(data.orEmpty())
                mAdapter?.refreshList(mEnterpriseList)
            }
        })
    }

}
