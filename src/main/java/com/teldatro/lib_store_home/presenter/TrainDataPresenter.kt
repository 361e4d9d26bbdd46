/*
 * Fetches four kinds of training statistics (learn, exam, practice and growth) for a department
 * and hands each result to the attached TrainDataView. Every request method builds its parameters
 * the same way, through LiveParamSet.selectHomeTrainDataParams(httpCycleContext, depId, mode), and
 * sends them to its own LiveApi endpoint. Each callback unwraps a doubly nested "data" field and
 * turns it into a model with GsonUtils. Every outcome ends in exactly one call to the matching
 * view method: (model, true) on success, or (null, false) on an error flag, a parse exception,
 * onSuccessError or onFailure. The methods share no state besides view, so they can run in any
 * order or in parallel, and a result is dropped if view is null when it arrives.
 */
package com.teldatro.lib_store_home.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.lib_store_home.callback.TrainDataView
import com.teldatro.lib_store_home.model.ExamDataStaticModel
import com.teldatro.lib_store_home.model.GrowthDataStaticModel
import com.teldatro.lib_store_home.model.LearnDataStaticModel
import com.teldatro.lib_store_home.model.PracticeDataStaticModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class TrainDataPresenter:BaseMvpPresenter<TrainDataView>(){
    /**
     * Nothing is prepared here; all work starts from the four request methods below.
     */
    override fun initialize() {

    }

    /**
     * Requests the learn statistics and reports them through getLearnStaticData.
     */
    fun selectTrainTotalData(httpCycleContext: HttpCycleContext, depId:String,mode:Int){
        LiveApi.getInstance().selectTrainTotalData(LiveParamSet.selectHomeTrainDataParams(httpCycleContext,depId,mode),object:StringHttpRequestCallback(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // JSONObject(data) throws on a null or non-JSON body, and the catch then
                    // reports failure; a missing isError key reads as false, so the body is
                    // treated as a success.
                    if(!JSONObject(data).optBoolean("isError")){
                        // The payload is nested twice, as {"isError":false,"data":{"data":{...}}};
                        // if either "data" key is missing, optString gives an empty string and
                        // JSONObject("") throws into the catch.
                        val result=JSONObject(data).optString("data")
                        val learnResult=JSONObject(result).optString("data")
                        // The cast to a non-null type throws if fromJson yields null, so an empty
                        // payload also ends in the catch and reports (null, false).
                        val obj=GsonUtils.fromJson<Any>(learnResult,object:TypeToken<LearnDataStaticModel>(){}.type) as LearnDataStaticModel
                        view?.getLearnStaticData(obj,true)
                    }else{
                        view?.getLearnStaticData(null,false)
                    }
                }catch (e:Exception){
                    view?.getLearnStaticData(null,false)
                }
            }

            // A callback the HTTP library reports with a result code and message is handled the
            // same as a transport failure: the view only learns that it failed.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getLearnStaticData(null,false)
            }

            // Network or HTTP failure; errorCode and msg go only to the superclass and are not
            // passed on to the view.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getLearnStaticData(null,false)
            }

        })
    }

    /**
     * Same flow as selectTrainTotalData, but for the exam endpoint, ExamDataStaticModel and
     * getExamStaticData.
     */
    fun selectTrainExamData(httpCycleContext: HttpCycleContext, depId: String, mode: Int){
        LiveApi.getInstance().selectTrainExamData(LiveParamSet.selectHomeTrainDataParams(httpCycleContext,depId,mode),object:StringHttpRequestCallback(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if(!JSONObject(data).optBoolean("isError")){
                        val result=JSONObject(data).optString("data")
                        val examResult=JSONObject(result).optString("data")
                        val obj=GsonUtils.fromJson<Any>(examResult,object:TypeToken<ExamDataStaticModel>(){}.type) as ExamDataStaticModel
                        view?.getExamStaticData(obj,true)
                    }else{
                        view?.getExamStaticData(null,false)
                    }
                }catch (e:Exception){
                    view?.getExamStaticData(null,false)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getExamStaticData(null,false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getExamStaticData(null,false)
            }

        })
    }


    /**
     * Same flow for the practice endpoint, parsing PracticeDataStaticModel and reporting through
     * getPracticeStaticData.
     */
    fun selectPracticeData(httpCycleContext: HttpCycleContext, depId: String, mode: Int){
        LiveApi.getInstance().selectTrainPracticeData(LiveParamSet.selectHomeTrainDataParams(httpCycleContext,depId,mode),object:StringHttpRequestCallback(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if(!JSONObject(data).optBoolean("isError")){
                        val result=JSONObject(data).optString("data")
                        val practiceResult=JSONObject(result).optString("data")
                        val obj=GsonUtils.fromJson<Any>(practiceResult,object:TypeToken<PracticeDataStaticModel>(){}.type) as PracticeDataStaticModel
                        view?.getPracticeStaticData(obj,true)
                    }else{
                        view?.getPracticeStaticData(null,false)
                    }
                }catch (e:Exception){
                    view?.getPracticeStaticData(null,false)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getPracticeStaticData(null,false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getPracticeStaticData(null,false)
            }

        })
    }

    /**
     * Same flow for the growth endpoint, except that the inner payload is a JSON array and not an
     * object.
     */
    fun selectGrowthData(httpCycleContext: HttpCycleContext, depId: String, mode: Int){
        LiveApi.getInstance().selectTrainGrowthData(LiveParamSet.selectHomeTrainDataParams(httpCycleContext,depId,mode),object:StringHttpRequestCallback(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if(!JSONObject(data).optBoolean("isError")){
                        val result=JSONObject(data).optString("data")
                        val growthResult=JSONObject(result).optString("data")
                        // The TypeToken carries the generic List type so Gson builds
                        // GrowthDataStaticModel elements; an empty array gives an empty list that
                        // is still reported with true.
                        val obj=GsonUtils.fromJson<Any>(growthResult,object:TypeToken<List<GrowthDataStaticModel>>(){}.type) as List<GrowthDataStaticModel>
                        view?.getGrowthStaticData(obj,true)
                    }else{
                        view?.getGrowthStaticData(null,false)
                    }
                }catch (e:Exception){
                    view?.getGrowthStaticData(null,false)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getGrowthStaticData(null,false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getGrowthStaticData(null,false)
            }

        })
    }

}
