/*
 * Loads pages of videos into the shared picture list view and deletes videos by id. getPicList
 * builds the same paging parameters as the picture list, but with the video flag on, and calls
 * getVideoList. It then marks every returned item with type 1 before handing the list to
 * getPicListSuccess, so videos travel as Pictures objects the view can tell apart. deleteVideos
 * reports through deleteVideoSuccess or deleteVideoError. Errors from either request reach the
 * view only as message text.
 */
package com.teldatro.lib_picture_center.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.piccenter.PicCenterApi
import com.teldatro.api.piccenter.PicCenterParamsSet
import com.teldatro.lib_picture_center.iview.IPicCenterPictureListView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.Pictures
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.socks.library.KLog

import org.json.JSONObject

class PicCenterHomeVideoListPresenter : BaseMvpPresenter<IPicCenterPictureListView>() {

    override fun initialize() {

    }

    fun getPicList( httpCycleContext : HttpCycleContext?,
                    allList : List<ProblemFilterResult>?,
                    pageNumber : Int,
                    pageSize : Int,
                    deptId : String?=null) {
        // deptId and the built params are logged before the request, so the filter actually sent
        // can be checked in the log.
        KLog.i("PicCenterHomeVideoListPresenter", "deptId = $deptId")
        var params = PicCenterParamsSet.getPicListByPage(httpCycleContext,allList,true,pageNumber,pageSize,deptId)
        KLog.i("PicCenterHomeVideoListPresenter", "params = $params")
        PicCenterApi().getVideoList(params,object : OnResponseCallback<List<Pictures>>(){
            override fun onStart() {
                super.onStart()
            }
            override fun onSuccess(data: List<Pictures>?) {
                super.onSuccess(data)
                try {
                    // A null or empty list skips the loop and is passed on as it is, so
                    // getPicListSuccess can receive null.
                    if(!ListUtils.isEmpty(data)){
                        val size = data!!.size
                        for(i in 0 until size){
                            // Every item gets type 1. For example, a page of three videos becomes
                            // three Pictures with type 1. This is what separates these entries
                            // from those loaded by PicCenterHomeListPresenter, which leaves type
                            // as delivered.
                            data[i].type = 1
                        }
                    }
                    this@PicCenterHomeVideoListPresenter.view.getPicListSuccess(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    this@PicCenterHomeVideoListPresenter.view.getPicListError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    this@PicCenterHomeVideoListPresenter.view.getPicListError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Success is reported only when the body parses as JSON and isError is false or absent,
     * because optBoolean gives false for a missing key. When isError is true, the view receives
     * deleteVideoError.
     */
    fun deleteVideos(httpCycleContext: HttpCycleContext?, ids : String?){
        PicCenterApi().deleteVideo(PicCenterParamsSet.deleteVideos(httpCycleContext,ids), object  : OnResponseCallback<String>(){

            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // The parse is not inside a try, so a body that is not valid JSON throws out of
                // onSuccess and neither view method is called.
                val obj = JSONObject(s)
                if(!obj.optBoolean("isError")){
                    view?.deleteVideoSuccess()
                } else {
                    // The body's own message is not read on this branch, so the view gets null as
                    // the error text.
                    view?.deleteVideoError(null)
                }
            }



            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // view is reached with a safe call, so no method runs when no view is attached.
                view?.deleteVideoError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.deleteVideoError(msg)
            }
        })
    }
}
