/*
 * Loads the signed-in user's CRM privileges and sets the CRM screen's tab headers from them.
 * initialize stores the CRM ticket sent with the request. getCrmPersonInfo shows a loading dialog,
 * requests privileges, caches the result in CrmCache, and chooses the tabs from two flags. Every
 * callback path shown closes the dialog: the success path sets headers or shows a no-privilege
 * toast, and both error paths show a permission-error toast.
 */
package com.teldatro.crm.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.common.Constants
import com.teldatro.crm.R
import com.teldatro.crm.cache.CrmCache
import com.teldatro.crm.iview.ICrmView
import com.teldatro.crm.utils.CrmLoginUtil
import com.teldatro.model.ungroup.CrmUserPrivilegesBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.SharedPreferencesUtils
import com.socks.library.KLog

class CrmPresenter : BaseMvpPresenter<ICrmView>() {

    /**
     * CRM session ticket, null until initialize runs.
     */
    private var mCrmTicket: String? = null

    override fun initialize() {
        mCrmTicket = SharedPreferencesUtils.getString(context, Constants.CRM_TICKET, "")
    }

    /**
     * 获取crm人员信息
     */
    fun getCrmPersonInfo(activity: Activity?, httpCycleContext: HttpCycleContext?) {
        try {
            // A failure to show the dialog is logged but does not stop the request.
            view?.startLoadingDialog(context.getString(R.string.crm_get_person_info))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        CrmApi.getInstance().getUserPrivileges(CrmParamSet.getUserPrivileges(httpCycleContext, mCrmTicket), object : OnPlatformCallback<CrmUserPrivilegesBean>() {
            override fun onSuccess(crmUserPrivilegesBean: CrmUserPrivilegesBean?, stat: Stat?) {
                super.onSuccess(crmUserPrivilegesBean, stat)
                KLog.i("nole", "nole " + crmUserPrivilegesBean?.SALES_PERFORMANCE_GET)
                try {
                    view?.closeLoadingDialog()
                    // The bean is cached even when it is null or grants no privileges, replacing
                    // any earlier value.
                    CrmCache.getInstance()!!.crmUserPrivilegesBean = crmUserPrivilegesBean
                    // A null bean fails this comparison and takes the no-privilege branch; inside
                    // the branch the bean is smart-cast to non-null. With both flags true there
                    // are two tabs, person and enterprise; with only SALES_PERFORMANCE_GET true
                    // there is one.
                    if (crmUserPrivilegesBean?.SALES_PERFORMANCE_GET == true) {  //拥有权限
                        if (crmUserPrivilegesBean.SALES_PERFORMANCE_LIST) {  //拥有权限
                            val head = arrayOf(context.getString(R.string.crm_person), context.getString(R.string.crm_enterprise))
                            // A null activity makes activity!! throw; the catch absorbs it after
                            // the dialog has closed, so no header is set.
                            view?.setHeadTitle(head, CrmLoginUtil.getCrmLoginInfo(activity!!)?.username)

                        } else {
                            val head = arrayOf(context.getString(R.string.crm_person))
                            view?.setHeadTitle(head, CrmLoginUtil.getCrmLoginInfo(activity!!)?.username)
                        }

                    } else {
                        // A null header array with an empty name tells the view that no tabs are
                        // available.
                        view?.setHeadTitle(null, "")
                        view?.showToast(context.getString(R.string.crm_person_not_has_privileges))
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Both error callbacks close the dialog and show the same permission-error toast.
            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                try {
                    view?.closeLoadingDialog()
                    view?.showToast(context.getString(R.string.crm_get_permission_exception))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.closeLoadingDialog()
                    view?.showToast(context.getString(R.string.crm_get_permission_exception))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }
}
