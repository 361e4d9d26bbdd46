/*
 * Loads a paged list of subscriptions and deletes single subscriptions, passing each outcome to
 * the attached view. getSubscribeList keeps a page counter. A refresh resets it to 0 and a
 * load-more raises it before the request is sent. A failed load-more steps it back so that the
 * next load-more asks for the same page again. Deletion hands the list position back so the view
 * can remove that row. Server-reported errors on both paths show one generic error string through
 * queryError.
 */
package com.teldatro.lib_patrol_shop.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.iview.ICruiseSubscribeListView
import com.teldatro.result.CruiseDeleteSubscribeBean
import com.teldatro.result.CruiseSubscribeListBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CruiseSubscribeListPresenter : BaseMvpPresenter<ICruiseSubscribeListView>() {

    /**
     * Page size sent with every list request.
     */
    private val num=10
    /**
     * Zero-based index of the most recently requested page; it is shared across calls, so
     * overlapping requests see each other's changes.
     */
    private var index=0

    override fun initialize() {

    }
    /**
     * Sends position to the server only as part of nothing; it is kept in the callback and
     * returned to the view. Transport failures are not overridden here, so only server-reported
     * errors reach queryError.
     */
    fun deteleSubcribe(httpCycleContext: HttpCycleContext, taskid: String, position: Int){
        CruiseShopApi.getInstance().deleteSubscribe(CruiseShopParamsSet.getDeleteSubscribe(httpCycleContext,taskid),
            object : OnResponseCallback<CruiseDeleteSubscribeBean>(){
                override fun onSuccess(cruiseDeleteSubscribeBean: CruiseDeleteSubscribeBean?) {
                    super.onSuccess(cruiseDeleteSubscribeBean)
                    try {
                        // Exceptions thrown by the view are caught and printed so they do not
                        // escape the network callback.
                        view?.onDeleteItemSuccess(position)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    queryError()
                }

            })
    }

    /**
     * When isDown is true the list is refreshed from page 0; when it is false the next page is
     * loaded. For example, after a refresh index is 0, and two load-mores then send pages 1 and 2.
     */
    fun getSubscribeList(httpCycleContext: HttpCycleContext, isDown: Boolean){
        if(isDown){
            index=0
        }else{
            index++
        }
        // Records which page this request asked for, so the error handlers can tell whether a
        // later call has already moved index.
        val page=index
        CruiseShopApi.getInstance().getSubscribeList(CruiseShopParamsSet.getSubscribeList
            (httpCycleContext,index, num),object : OnResponseCallback2<List<CruiseSubscribeListBean>>(){

            override fun onSuccess(cruiseSubscribeListBeans: List<CruiseSubscribeListBean>?) {
                super.onSuccess(cruiseSubscribeListBeans)
                try {
                    // A null list makes the !! throw; the catch then reports it as a data error.
                    view?.onSuccess(cruiseSubscribeListBeans!!,isDown)
                }catch (e: Exception){
                    e.printStackTrace()
                    queryError()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Undoes the load-more increment so the next load-more retries this page. It is
                // skipped if another call changed index in the meantime, for example a refresh
                // that set it to 0.
                if(!isDown && index==page) index--
                queryError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if(!isDown && index==page) index--
                queryError()
            }

        })
    }

    /**
     * Shows the generic data-error string. Any exception, such as one caused by the context, is
     * swallowed without output.
     */
    private fun queryError(){
        try {
            view?.onError(context.getString(R.string.get_data_exception))
        }catch (e: Exception){

        }

    }
}
