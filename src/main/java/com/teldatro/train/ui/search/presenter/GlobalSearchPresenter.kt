/*
 * Runs a global keyword search through LiveApi and reports the outcome to the attached
 * ISearchView. The response body is JSON whose "isError" flag decides success, and the search
 * result sits two levels down, under "data" inside "data", where Gson parses it into SearchData.
 * Every outcome (an error flag, a parse exception or a network failure) calls view.searchData with
 * the original keywords, passing null data on failure. Calls on view are null-safe, so a detached
 * view receives nothing.
 */
package com.teldatro.train.ui.search.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.SearchData
import com.teldatro.train.ui.search.view.ISearchView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class GlobalSearchPresenter:BaseMvpPresenter<ISearchView>(){

      override fun initialize() {}

      fun searchGlobalData(httpCycleContext: HttpCycleContext, keyWords: String){
            LiveApi.getInstance().allSearch(LiveParamSet.getAllSearchParam(httpCycleContext,keyWords), object :OnResponseCallback<String>(){
                  override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                              // A missing "isError" key reads as false, so the response is treated
                              // as a success and parsed.
                              if(!JSONObject(data).optBoolean("isError")){
                                    val jsonData=JSONObject(data).optString("data")
                                    // The outer "data" value is itself JSON text, so it is parsed
                                    // again before its own "data" field is handed to Gson; a
                                    // missing or malformed level throws and lands in the catch
                                    // below.
                                    val searchData= GsonUtils.fromJson<SearchData>(org.json.JSONObject(jsonData).optString("data"), object : TypeToken<SearchData>() {}.type)
                                    view?.searchData(true,searchData,keyWords)
                              }else  view?.searchData(false,null,keyWords)
                        }catch (e:java.lang.Exception){
                              // Any parse or mapping failure is reported the same way as a
                              // server-side error.
                              view?.searchData(false,null,keyWords)
                        }
                  }
                  override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.searchData(false,null,keyWords)
                  }
            })
      }
}
