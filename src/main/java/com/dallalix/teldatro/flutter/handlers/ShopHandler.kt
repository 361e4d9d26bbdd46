/*
 * Handles firstShopResult by posting an asynchronous shop-list request for the cached user's
 * enterprise. The channel call is answered with null right away. When the response contains at
 * least one shop, the first shop's id and name are pushed to Flutter as a "shops" event through
 * FlutterBoost. Only exceptions thrown while building or sending the request become
 * FIRST_SHOP_ERROR; network failures are just logged.
 */
package com.dallalix.teldatro.flutter.handlers

import android.content.Context
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.teldatro.flutter.handlers.base.BaseMethodHandler
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.api.OnResponseCallback2
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TLog
import com.socks.library.KLog
import io.flutter.plugin.common.MethodChannel

/**
 * 门店处理器
 * 负责处理门店相关功能，如获取门店信息
 */
class ShopHandler(
    context: Context
) : BaseMethodHandler(context) {
    
    companion object {
        /** 获取第一个门店 */
        const val METHOD_FIRST_SHOP = "firstShopResult"
    }
    
    override fun supportedMethods(): List<String> {
        return listOf(
            METHOD_FIRST_SHOP
        )
    }
    
    override fun onMethodCall(method: String, params: Map<String, Any>?, result: MethodChannel.Result) {
        when (method) {
            METHOD_FIRST_SHOP -> handleGetFirstShop(result)
        }
    }
    
    /**
     * 处理获取第一个门店请求
     */
    private fun handleGetFirstShop(result: MethodChannel.Result) {
        try {
            getFirstShop()
            // Sent before the network response arrives; the shop data reaches Flutter only through
            // the "shops" event, never through this result.
            result.success(null)
        } catch (e: Exception) {
            KLog.e(TAG, "获取门店失败", e)
            error(result, "FIRST_SHOP_ERROR", "获取门店失败: ${e.message}")
        }
    }

    private fun getFirstShop() {
        val params = OkHttpRequestParams()
        // Page 1 with size 1, so the response is read for at most its first shop.
        params.addBodyParameter("pageNumber", 1)
        params.addBodyParameter("pageSize", 1)
        params.addBodyParameter("shopClosedShop", false)
        val currentUser = LoginUtils.getCachedUser()
        // With no cached user, this throws, and handleGetFirstShop reports the exception as
        // FIRST_SHOP_ERROR.
        params.addBodyParameter("enterpriseId", currentUser!!.groupId)
        params.addBodyParameter("containDevice", 0)
        OkHttpToRetrofit.getInstance().postFormParseRequest("/teldatro-organize/departments/getUserShopList",
            params, FavorShop::class.java, object : OnResponseCallback2<List<FavorShop>>() {
            override fun onSuccess(favorStores: List<FavorShop>?) {
                super.onSuccess(favorStores)
                // A null or empty list sends no event, so Flutter gets no shop data for this
                // request.
                if (!favorStores.isNullOrEmpty()) {
                    val parameters  = mutableMapOf<String, Any>()
                    parameters["id"] = favorStores[0].id
                    parameters["name"] = favorStores[0].name
                    FlutterBoost.instance().sendEventToFlutter("shops", parameters)
                }
            }

            // Server-side status errors are only passed to the base callback; nothing is sent to
            // Flutter.
            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
            }

            // A transport failure is logged with its code and message; Flutter receives no event
            // or error for it.
            override fun onFailure(failureCode: Int, msg: String?) {
                super.onFailure(failureCode, msg)
                TLog.d(TAG, "code --> $failureCode msg --> $msg")
            }
        })
    }
}
