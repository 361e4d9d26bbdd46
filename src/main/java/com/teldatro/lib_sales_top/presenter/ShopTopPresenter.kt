/*
 * Fetches the shop sales ranking and hands the result to ShopTopView. getShopTopList builds
 * request parameters through SalesTopParamsSet and sends them with SalesTopApi. Each callback
 * outcome is routed to the view: a flagged error, a server error or a transport failure becomes a
 * message, and a good response becomes a parsed SalesTopBean list. Calls to view are skipped when
 * no view is attached.
 */
package com.teldatro.lib_sales_top.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.salestop.SalesTopApi
import com.teldatro.api.salestop.SalesTopParamsSet
import com.teldatro.lib_sales_top.R
import com.teldatro.lib_sales_top.view.ShopTopView
import com.teldatro.model.salestop.SalesTopBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

/**
 * 门店
 */
class ShopTopPresenter: BaseMvpPresenter<ShopTopView>() {
    override fun initialize() {
    }

    fun getShopTopList(httpCycleContext:HttpCycleContext,pageNumber:Int,pageSize:Int,startTime:String,endTime:String,deptIds:String){
        val params = SalesTopParamsSet.getSalesTopList(httpCycleContext,pageNumber,pageSize,startTime,endTime,deptIds)
        SalesTopApi.getInstance().getSalesShopTopList(params,object :OnResponseCallback<String>(){
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    // A true top-level isError flag is reported with the flow_none string
                    // resource, not with any text from the server.
                    if (JSONObject(t).optBoolean("isError")){
                        view?.getShopTopListFail(context.getString(R.string.flow_none))
                    }else{
                        // The list sits two levels down, and each level is parsed again as its own
                        // object: {"isError":false,"data":{"data":{"records":[...]}}} yields the
                        // records array text. A missing key gives an empty string, which
                        // JSONObject rejects with an exception caught below.
                        val dataStr = JSONObject(t).optString("data")
                        val dataInfo = JSONObject(dataStr).optString("data")
                        val records = JSONObject(dataInfo).optString("records")
                        val dataList = GsonUtils.fromJson<MutableList<SalesTopBean>>(records,object :
                            TypeToken<List<SalesTopBean>>(){}.type)
                        view?.getShopTopListSuccess(dataList)
                    }
                }catch (e:Exception){
                   // Any parsing failure ends in the same flow_none message as the isError case,
                   // including a missing layer or malformed records.
                   view?.getShopTopListFail(context.getString(R.string.flow_none))
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A null message becomes an empty string, because the view only accepts a non-null
                // String.
                view?.getShopTopListFail(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getShopTopListFail(msg ?: "")
            }
        })
    }
}
