/*
 * Requests one page of pictures for the picture center list and hands the result to the bound list
 * view. getPicList builds paging parameters through PicCenterParamsSet with the video flag off and
 * sends them with PicCenterApi.getPicList. The anonymous callback sends a parsed list to
 * getPicListSuccess. Server-reported errors and transport failures both go to getPicListError.
 * initialize does no setup.
 */
package com.teldatro.lib_picture_center.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.piccenter.PicCenterApi
import com.teldatro.api.piccenter.PicCenterParamsSet
import com.teldatro.lib_picture_center.iview.IPicCenterPictureListView
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.Pictures
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class PicCenterHomeListPresenter : BaseMvpPresenter<IPicCenterPictureListView>() {

    override fun initialize() {

    }

    /**
     * pageNumber and pageSize go to the parameter builder unchanged. The filter list may be null,
     * and deptId defaults to null so callers without a department filter can leave it out.
     */
    fun getPicList( httpCycleContext : HttpCycleContext?,
                    allList : List<ProblemFilterResult>?,
                    pageNumber : Int,
                    pageSize : Int,
                    deptId : String ?=null) {
        // The third argument, false, is the flag that PicCenterHomeVideoListPresenter sets to
        // true, so this builds the picture variant of the same paging query.
        var params = PicCenterParamsSet.getPicListByPage(httpCycleContext,allList,false,pageNumber,pageSize,deptId)
        PicCenterApi().getPicList(params,object : OnResponseCallback<List<Pictures>>(){
            override fun onStart() {
                super.onStart()
            }
            override fun onSuccess(data: List<Pictures>?) {
                super.onSuccess(data)
                // An exception thrown while reaching or updating the view is caught and printed,
                // so it does not leave the callback.
                try {
                    this@PicCenterHomeListPresenter.view.getPicListSuccess(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Only the message text is reported; resultCode is dropped, so the view cannot
                    // tell this case from a transport failure.
                    this@PicCenterHomeListPresenter.view.getPicListError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    this@PicCenterHomeListPresenter.view.getPicListError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })


    }
}
