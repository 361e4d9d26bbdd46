/*
 * Fetches labels and paged course lists through LiveApi and forwards the results to an
 * ICourseListView. Each request builds its params with the matching LiveParamSet helper. Only
 * onSuccess is handled, so failures leave the view untouched. The presenter keeps no page or label
 * state: the caller supplies the page number and the isUpdate flag, and setList receives both
 * unchanged.
 */
package com.teldatro.train.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.CollectListBean
import com.teldatro.model.train.TrainSecondLabelsBean
import com.teldatro.train.R
import com.teldatro.train.iview.ICourseListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CourseListPresenter : BaseMvpPresenter<ICourseListView>() {
    override fun initialize() {

    }

    /**
     * Prepends one entry to the server labels, built from navId, the R.string.all text and true.
     * Example: labels [A, B] give [all, A, B], and a null body gives only [all]. navId must parse
     * as an Int, because toInt() runs outside the try.
     */
    fun getLabel(activity: Activity, httpCycleContext: HttpCycleContext?, navId: String) {
        LiveApi.getInstance().getTrainingLabelByNavId(LiveParamSet.getTrainingLabelByNavId(httpCycleContext, navId),
                object : OnResponseCallback2<List<TrainSecondLabelsBean>>(activity, activity.getString(R.string.train_get_label_loading)) {
                    override fun onSuccess(data: List<TrainSecondLabelsBean>?) {
                        super.onSuccess(data)
                        val listBeans: MutableList<TrainSecondLabelsBean> = ArrayList()
                        listBeans.clear()
                        listBeans.add(TrainSecondLabelsBean(navId.toInt(), activity.getString(R.string.all), true))
                        listBeans.addAll(data ?: emptyList())
                        try {
                            // Any exception thrown by setLabel is printed and not rethrown.
                            view.setLabel(listBeans)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
        )
    }

    /**
     * 按导航标签分页获取课程列表
     * */
    fun getTrainingByNavId(httpCycleContext: HttpCycleContext?, labelId: String?, page: Int, isUpdate: Boolean) {
        LiveApi.getInstance().getTrainingByNavId(LiveParamSet.getTrainingByNavId(httpCycleContext, labelId, page),
                object : OnResponseCallback2<CollectListBean>() {
                    override fun onSuccess(data: CollectListBean?) {
                        super.onSuccess(data)
                        try {
                            // A null body throws at !! and is caught, so the view gets no call for
                            // that page.
                            view.setList(data!!.content, isUpdate)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
        )
    }

    /**
     * 按标签分页获取课程列表
     * */
    fun getTrainingByLabelIdByPage(httpCycleContext: HttpCycleContext?, labelId: String?, page: Int, isUpdate: Boolean) {
        // Handled the same way as getTrainingByNavId; only the API call and its params differ.
        LiveApi.getInstance().getTrainingByLabelIdByPage(LiveParamSet.getTrainingByLabelIdByPage(httpCycleContext, labelId, page),
                object : OnResponseCallback2<CollectListBean>() {
                    override fun onSuccess(data: CollectListBean?) {
                        super.onSuccess(data)
                        try {
                            view.setList(data!!.content, isUpdate)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
        )
    }

}
