/*
 * Backs a category screen: it fetches the category list, fetches one page of goods for a chosen
 * category, and adds a single item to the shopping cart. Each method builds request params, sends
 * one GET or POST, and reports back to ICategoryView through getView()?., so no callback runs if
 * no view is attached. Every response is first checked for an isError flag. A flagged error, any
 * exception while parsing, onSuccessError and onFailure all end in the same negative result,
 * either an empty list or false. The three methods share no state, so they can be called in any
 * order.
 */
package com.teldatro.lib_shopping_mall.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_shopping_mall.beans.CategoryBean
import com.teldatro.lib_shopping_mall.beans.CategoryGoods
import com.teldatro.lib_shopping_mall.iview.ICategoryView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.NewAddressUtils
import org.json.JSONObject

class CategoryPresenter : BaseMvpPresenter<ICategoryView>() {
    override fun initialize() {

    }

    /**
     *获取分类列表
     */
    fun getCategoryList(httpCycleContext:HttpCycleContext) {
        // No extra parameters are added; the whole category list comes back in a single call.
        val params = OkHttpRequestParams(httpCycleContext)

        OkHttpRequest.get(NewAddressUtils.getNewServerUrl(14) + "/mall/enterpriseCategory/getList", params, object : StringHttpRequestCallback() {
            public override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // A missing isError flag reads as false, so the response is treated as a
                    // success.
                    if (!JSONObject(data).optBoolean("isError")) {
                        val result:String =JSONObject(data).optString("data")
                        // Categories are parsed straight from data, unlike goods and addresses,
                        // which are read from a nested records field.
                        val list:MutableList<CategoryBean> = GsonUtils.fromJson(result, object : TypeToken<List<CategoryBean>?>() {}.getType())
                        // The boolean lets the view tell a failed load (false) apart from a
                        // successful load that found no categories (true with an empty list).
                        getView()?.getCategoryList(list,true)
                    } else {
                        getView()?.getCategoryList(emptyList(),false)
                    }
                } catch (e: Exception) {
                    getView()?.getCategoryList(emptyList(),false)
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.getCategoryList(emptyList(),false)
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getCategoryList(emptyList(),false)
            }
        })
    }

    /**
     * 获取当前分类下的商品列表 接口
     */
    fun getCategoryGoodsList(httpCycleContext: HttpCycleContext, pageNumber:Int, pageSize:Int, categoryId:Int) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        // isGrounding is always sent as true; callers cannot change it.
        params.addBodyParameter("isGrounding", true)
        // categoryId is passed through unchecked, so an ID that does not exist depends entirely on
        // the server's reply.
        params.addBodyParameter("categoryId", categoryId)

        OkHttpRequest.get(NewAddressUtils.getNewServerUrl(14) + "/mall/storeC/getGoodsList", params, object : StringHttpRequestCallback() {
            public override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        val result: String = JSONObject(data).optString("data")
                        val records:String = JSONObject(result).optString("records")
                        // A missing or empty records field yields an empty list without calling
                        // Gson at all.
                        if (TextUtils.isEmpty(records)) {
                            getView()?.getCategoryGoodsList(emptyList())
                        }else{
                            // records is read from result a second time instead of reusing the
                            // variable above; both reads give the same value.
                            val list: MutableList<CategoryGoods> = GsonUtils.fromJson(JSONObject(result).optString("records"), object : TypeToken<List<CategoryGoods>?>() {}.getType())
                            getView()?.getCategoryGoodsList(list)
                        }
                    } else getView()?.getCategoryGoodsList(emptyList())
                } catch (e: Exception) {
                    // A data value that is not an object, or records that are not a JSON array of
                    // goods, ends here as an empty list.
                    getView()?.getCategoryGoodsList(emptyList())
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.getCategoryGoodsList(emptyList())
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getCategoryGoodsList(emptyList())
            }
        })
    }

    /*添加商品到购物车*/
    fun addShopCart(httpCycleContext: HttpCycleContext, goodsId:Int,enterpriseSkuId:Int,shopId:Int, isSku:Boolean){
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("goodsId",goodsId)
        // Quantity is fixed at 1, so adding two of the same item takes two calls.
        params.addBodyParameter("quantity",1)
        // enterpriseSkuId is sent only when isSku is true; otherwise the caller's value is
        // dropped. For example, addShopCart(ctx, 5, 0, 3, false) sends goodsId=5, quantity=1 and
        // shopId=3.
        if (isSku) {
            params.addBodyParameter("enterpriseSkuId",enterpriseSkuId)
        }
        params.addBodyParameter("shopId",shopId)

        OkHttpRequest.post(NewAddressUtils.getNewServerUrl(14) + "/mall/ShopCartC/addToShopCart", params, object : StringHttpRequestCallback() {
            public override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        // Success is judged only by the isError flag; the response data is never
                        // read.
                        getView()?.addShopCart(true)
                    } else {
                        getView()?.addShopCart(false)
                    }
                } catch (e: Exception) {
                    getView()?.addShopCart(false)
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A server-side error reports false, exactly like a flagged error or a parse
                // exception.
                getView()?.addShopCart(false)
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.addShopCart(false)
            }
        })
    }
}
