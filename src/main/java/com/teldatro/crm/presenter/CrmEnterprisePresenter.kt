/*
 * Loads enterprise sales figures and the area list for the enterprise tab of the CRM screen.
 * initialize stores the CRM ticket, which both requests carry. getEnterpriseSalesList normalises
 * the area filter, requests one page of ten rows, and hands the rows plus four formatted totals to
 * the view. getCrmArea fetches the selectable areas and gives them to the view to build its area
 * dialog. Callback errors are caught and printed rather than reaching the view.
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
import com.teldatro.crm.iview.ICrmEnterpriseView
import com.teldatro.model.ungroup.CrmSaleListBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils

class CrmEnterprisePresenter : BaseMvpPresenter<ICrmEnterpriseView>() {

    /**
     * CRM session ticket read in initialize; it is null before that.
     */
    private var mCrmTicket: String? = null

    override fun initialize() {
        mCrmTicket = SharedPreferencesUtils.getString(context, Constants.CRM_TICKET, "")
    }

    fun getEnterpriseSalesList(activity: Activity, httpCycleContext: HttpCycleContext?, year: String?, month: String?, area: String, pageNum: Int, isUpate: Boolean) {
        // Shadows the parameter so the "all areas" label can be replaced.
        var area = area

        try {
            // The localized "all" label is sent as an empty area, and the code treats that as no
            // area filter; if the string lookup throws, the area is also cleared.
            if (area == activity.getString(R.string.crm_all)) {
                area = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            area = ""
        }

        // Requests page pageNum with a fixed page size of 10; isUpate is only passed through to
        // the view.
        CrmApi.getInstance().getSalesList(CrmParamSet.getSalesList(httpCycleContext, pageNum, 10, year, month, area, mCrmTicket), object : OnPlatformCallback<CrmSaleListBean>() {
            override fun onSuccess(data: CrmSaleListBean?, stat: Stat?) {
                super.onSuccess(data, stat)
                try {
                    // If any one of the four totals is null, all four are sent as empty strings,
                    // even when the others are present.
                    if (data!!.total.all_month_complete == null || data.total.all_month_target == null || data.total.all_year_complete == null || data.total.all_year_target == null) {

                        view?.updateList(data.page.list, isUpate, "", "", "", "")
                    } else {
                        // Each total goes to Float and then to a string; Float's toString uses
                        // scientific form such as 1.2E7 for magnitudes of ten million and up, and
                        // that string is passed through deleteRedundancyZero and then
                        // formatENotationString with 2.
                        view?.updateList(data.page.list, isUpate, StringUtils.formatENotationString(StringUtils.deleteRedundancyZero("" + data.total.all_month_complete.toFloat())?.toFloat(), 2),
                                StringUtils.formatENotationString(StringUtils.deleteRedundancyZero("" + data.total.all_month_target.toFloat())?.toFloat(), 2),
                                StringUtils.formatENotationString(StringUtils.deleteRedundancyZero("" + data.total.all_year_complete.toFloat())?.toFloat(), 2),
                                StringUtils.formatENotationString(StringUtils.deleteRedundancyZero("" + data.total.all_year_target.toFloat())?.toFloat(), 2))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Only delegates to the base callback; the view gets no update on these paths.
            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }


    fun getCrmArea(activity: Activity, httpCycleContext: HttpCycleContext?) {
        // The second constructor argument passes the area-selection string resource to the
        // callback alongside the activity.
        CrmApi.getInstance().getAreas(CrmParamSet.getAreas(httpCycleContext, mCrmTicket), object : OnPlatformCallback<List<String>>(activity, activity.getString(R.string.crm_area_select)) {
            override fun onSuccess(data: List<String>?, stat: Stat?) {
                super.onSuccess(data, stat)
                try {
                    view?.initAreaSelectDialog(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }
}
