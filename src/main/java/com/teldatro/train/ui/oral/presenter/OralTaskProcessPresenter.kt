/*
 * Handles one oral exam session for OralTaskProcessView: it loads a user record's questions, saves
 * each answered scene and saves the whole record. Each method sends one LiveApi request keyed by
 * ids the caller supplies, then reports through a matching view method with a success flag and,
 * where one exists, the parsed payload. The presenter keeps no state between calls, so the order
 * of the three requests is left to the caller. Every kind of failure reaches the view as false
 * with a null payload, or as false alone for saveUserRecord.
 */
package com.teldatro.train.ui.oral.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.OralTaskQuestion
import com.teldatro.model.train.UserRecordBean
import com.teldatro.train.ui.oral.view.OralTaskProcessView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class OralTaskProcessPresenter : BaseMvpPresenter<OralTaskProcessView>(){
    /**
     * This is an empty override; every request method is self-contained.
     */
    override fun initialize() {

    }

    //获取任务考试题
    fun getOralProjectQuestions(httpCycleContext: HttpCycleContext,projectId : Int,userRecordId : Int){
        // Both the project id and the user record id go into the parameters, and on success "data"
        // is parsed into a single UserRecordBean for the view.
        LiveApi.getInstance().getOralTaskQuestion(LiveParamSet.oralTaskQuestionParam(httpCycleContext,projectId,userRecordId),object : OnResponseCallback<String?>(){
            override fun onSuccess(originResponse: String?) {
                super.onSuccess(originResponse)
                try {
                    if (!JSONObject(originResponse).optBoolean("isError")) {
                        val result = JSONObject(originResponse).optString("data")
                        val data : UserRecordBean = GsonUtils.fromJson(result,object : TypeToken<UserRecordBean?>() {}.type)
                        if (view != null){
                            view.getProjectQuestions(true,data)
                        }
                    }else{
                        if (view != null){
                            view.getProjectQuestions(false,null)
                        }
                    }
                }catch (e : Exception){
                        // This reports the same false-and-null as the error branch, so the view
                        // cannot tell a server-reported error from a malformed body.
                        if (view != null){
                            view.getProjectQuestions(false,null)
                        }
                }
            }
            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
                if (view != null){
                    view.getProjectQuestions(false,null)
                }
            }

        })
    }

    //保存考试结果
    fun saveUserRecord(httpCycleContext: HttpCycleContext,userRecordId : Int){
        // Only the flag matters here. Any "data" in the response is ignored, and the view gets
        // true whenever "isError" is false or missing.
        LiveApi.getInstance().saveUserRecord(LiveParamSet.oralSaveRecordParam(httpCycleContext,userRecordId),object : OnResponseCallback<String?>(){
            override fun onSuccess(originResponse: String?) {
                super.onSuccess(originResponse)
                try{
                    if (!JSONObject(originResponse).optBoolean("isError")) {
                        if (view != null){
                            view.saveUserRecord(true)
                        }
                    }else{
                        if (view != null){
                            view.saveUserRecord(false)
                        }
                    }
                }catch (e : Exception){
                    if (view != null){
                        view.saveUserRecord(false)
                    }
                }
            }
            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
                if (view != null){
                    view.saveUserRecord(false)
                }
            }

        })
    }

    //保存考试场景记录
    fun saveUserScene(httpCycleContext: HttpCycleContext,id : Int,questionVoice : String,answer : String,
                       answerVoice : String,answerLength : Int){
        // Sends the scene id with the question voice, the answer text, the answer voice and the
        // answer length. On success the response "data" is parsed into an OralTaskQuestion and
        // passed to the view.
        LiveApi.getInstance().saveUserScene(LiveParamSet.oralSaveSceneParam(httpCycleContext,id, questionVoice ,answer ,
                answerVoice,answerLength),object : OnResponseCallback<String>(){
            override fun onSuccess(originResponse: String?) {
                super.onSuccess(originResponse)
                try {
                    if (!JSONObject(originResponse).optBoolean("isError")) {
                        val result = JSONObject(originResponse).optString("data")
                        val data : OralTaskQuestion  = GsonUtils.fromJson(result,object : TypeToken<OralTaskQuestion?>() {}.type)
                        if (view != null){
                            view.saveUserScene(true,data)
                        }
                    }else{
                        if (view != null){
                            view.saveUserScene(false,null)
                        }
                    }
                }catch (e : Exception){
                    if (view != null){
                        view.saveUserScene(false,null)
                    }
                }
            }
            // errorCode and errorMessage are dropped here, so the view only learns that the save
            // failed.
            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
                if (view != null){
                    view.saveUserScene(false,null)
                }
            }

        })
    }



}
