/*
 * Loads two pick lists for a clue selection screen: an industry list and a paged brand tag list.
 * Each method builds request parameters with CrmParamSet, calls the matching CrmApi endpoint and
 * hands the result to the attached IClueDictSelectView. The view is reached through the nullable
 * `view`, so a result that arrives after the view is gone is dropped. Error callbacks only run the
 * base class handling.
 */
package com.teldatro.crm.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.IClueDictSelectView
import com.teldatro.model.crm.CrmBrandTagListData
import com.teldatro.model.crmworkorder.SpecificIndustryModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ClueDictSelectPresenter: BaseMvpPresenter<IClueDictSelectView>()  {
    override fun initialize() {

    }

    /**
     * 行业列表接口
     */
    fun getSpecificIndustry(context: HttpCycleContext) {
        val params = CrmParamSet.getSpecificIndustryParams(context)
        CrmApi.getInstance()
            .getSpecificIndustry(
                params,
                object : OnResponseCallback<List<SpecificIndustryModel>>() {
                    override fun onSuccess(crmModelList: List<SpecificIndustryModel>?) {
                        super.onSuccess(crmModelList)
                        // A null list is replaced by an empty ArrayList, so the view always gets a
                        // non-null list, possibly empty.
                        view?.onGetSpecificIndustrySuccess(crmModelList ?: arrayListOf())
                    }

                    // Only the base handling runs here, so the view receives no callback when the
                    // server reports an error.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                })
    }

    /**
     *  获取品牌标签列表
     */
    fun getBrandTagList(cycleContext: HttpCycleContext?,pageSize:Int,pageNum:Int){
        // pageSize and pageNum are passed through unchanged, so paging is driven entirely by the
        // caller.
        val params = CrmParamSet.getCrmBrandTagList(cycleContext,pageSize,pageNum)
        CrmApi.getInstance().getCrmBrandTagList(params,object : OnResponseCallback<CrmBrandTagListData>() {
            override fun onSuccess(data: CrmBrandTagListData?) {
                super.onSuccess(data)
                try {
                    // The data may be null. Exceptions thrown by the view while handling it are
                    // printed and go no further than this callback.
                    view?.getTagList(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)

            }

            // As with the industry request, a network failure is handled only by the base callback
            // and never reaches the view.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

            }
        })
    }



    fun getTree(activity: Activity?, cycleContext: HttpCycleContext?,systemid:String?) {
    }
}
