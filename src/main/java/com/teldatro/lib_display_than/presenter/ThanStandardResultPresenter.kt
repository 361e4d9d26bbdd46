/*
 * Drives the standard-library shelf screen: fetching one shelf record, saving a new one, deleting
 * one and renaming one. Each method builds parameters through DisplayThanParamsSet, calls the
 * matching DisplayThanApi method and maps the three callback outcomes onto the view. The methods
 * keep no shared state of their own, so they can be called in any order. Errors go to msgFailure,
 * except in addExhibit, which reports through addExhibitFailure together with its fromGoback flag.
 */
package com.teldatro.lib_display_than.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.displaythan.DisplayThanApi
import com.teldatro.api.displaythan.DisplayThanParamsSet
import com.teldatro.lib_display_than.iview.IStandardResultView
import com.teldatro.model.display.ExhibitAddBean
import com.teldatro.model.display.ExhibitInfoBean
import com.teldatro.model.display.Product
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ThanStandardResultPresenter : BaseMvpPresenter<IStandardResultView?>(){
    override fun initialize() {
    }

    /**
     * （标准库）货架数据详情
     */
    fun getExhibitInfo(httpCycleContext: HttpCycleContext, id:Int){
        DisplayThanApi.getInstance().getExhibitInfo(DisplayThanParamsSet.getExhibitInfo(httpCycleContext,id), object : OnResponseCallback<ExhibitInfoBean>() {
            override fun onSuccess(data: ExhibitInfoBean?) {
                super.onSuccess(data)
                view?.getExhibitInfo(data!!)

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // errorMessage!! requires the server to supply a message text before it is passed
                // to the view.
                view?.msgFailure(errorMessage!!)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.msgFailure(msg!!)
            }
        })
    }

    /**
     * （标准库）保存货架数据
     */
    fun addExhibit(httpCycleContext: HttpCycleContext, exhibitName: String?, exhibitUrl: String?, exhibitResult: String?,
                   validArea: String?, quaArea: String?, productList :List<Product>?,fromGoback :Boolean){
        // toMutableList builds a new list from the given products, while a null productList stays
        // null through the safe call.
        DisplayThanApi.getInstance().addExhibit(DisplayThanParamsSet.addExhibit(httpCycleContext,exhibitName,exhibitUrl,exhibitResult,validArea,quaArea,productList?.toMutableList()), object : OnResponseCallback<ExhibitAddBean>() {
            override fun onSuccess(data: ExhibitAddBean?) {
                super.onSuccess(data)
                // fromGoback is captured by the callback and returned unchanged on success and on
                // both failure paths, so the view can tell which path started the save; the new
                // record's id comes from the response body.
                view?.addExhibit(data!!.id,fromGoback)

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.addExhibitFailure(errorMessage!!,fromGoback)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.addExhibitFailure(msg!!,fromGoback)
            }
        })
    }

    /**
     * （标准库）删除货架数据
     */
    fun delExhibit(httpCycleContext: HttpCycleContext, id:Int){
        // The String body is not used: any success only tells the view that the record was
        // deleted.
        DisplayThanApi.getInstance().delExhibit(DisplayThanParamsSet.delExhibit(httpCycleContext,id), object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                view?.delExhibit()

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.msgFailure(errorMessage!!)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.msgFailure(msg!!)
            }
        })
    }

    /**
     * （标准库）修改货架名称
     */
    fun updateExhibitName(httpCycleContext: HttpCycleContext, id:Int, name:String?){
        // Follows the same pattern as delExhibit: success carries no data to the view, only the
        // signal that the rename was accepted.
        DisplayThanApi.getInstance().updateExhibitName(DisplayThanParamsSet.updateExhibitName(httpCycleContext,id,name), object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                view?.updateExhibit()

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.msgFailure(errorMessage!!)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.msgFailure(msg!!)
            }
        })
    }
}
