/*
 * Fetches a filtered, paged clue list through CrmApi. Depending on isSearchCount, it either
 * delivers the list to IClueView or only reports whether the given clueType has any records. The
 * callback is created with the activity. Server errors and network failures both reach the view's
 * getErrorList. Every view call is wrapped so that an exception thrown by the view is printed
 * rather than propagated.
 */
package com.teldatro.crm.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.IClueView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmMyClueData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CluePresenter:BaseMvpPresenter<IClueView>(){
    override fun initialize() {
    }

    /**
     * 获取线索列表
     */
    fun getList(activity: Activity?, cycleContext: HttpCycleContext?, industryId: Int, startTime: String?,
                endTime: String?, clueLevel: Int, status: Int,
                clueFrom: Int, pageSize: Int, pageNum: Int, clueType: Int, other: String?, isSearchCount: Boolean,stages:    String,userName: String) {
        // The filters go to CrmParamSet.getClueList in parameter order, with an empty string
        // inserted between other and stages.
        CrmApi.getInstance().getClueList(CrmParamSet.getClueList(cycleContext, industryId, startTime, endTime, clueLevel,
            status, clueFrom, pageSize, pageNum, clueType, other, "",stages,userName), object : OnResponseCallback<CrmMyClueData>(activity) {
            override fun onSuccess(data: CrmMyClueData?) {
                super.onSuccess(data)
                try {
                    // In count mode only presence matters. For example, null data or empty records
                    // gives getSearchCount(clueType, false), and one or more records gives true.
                    if (isSearchCount) {
                        // 只统计该类型是否有数据
                        view?.getSearchCount(clueType, !ListUtils.isEmpty(data?.records))
                    } else {
                        view?.let { it.getList(data) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Server errors and network failures both end up in getErrorList, so the view treats
            // them alike.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getErrorList(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getErrorList(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }
}
