/*
 * Turns the first-shop response into navigation. With a non-empty list it keeps only the first
 * shop, wraps that shop's id and name in a one-entry list of string maps, and starts
 * WdzFlutterActivity for result using the page name and request code of the route options it was
 * built with. A null or empty list only reaches the superclass, as does every failure, so nothing
 * opens in those cases.
 */
package com.dallalix.teldatro.flutter

import android.content.Intent
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.teldatro.api.OnResponseCallback2
import com.teldatro.model.ungroup.FavorShop
import java.io.Serializable

class GetFristShopCallback(private val options: FlutterBoostRouteOptions) :
    OnResponseCallback2<List<FavorShop>>() {


    override fun onSuccess(data: List<FavorShop>?) {
        super.onSuccess(data)
        if (!data.isNullOrEmpty()) {
            val list = mutableListOf<Map<String, String>>()
            val map: Map<String, String> =
                mapOf(Pair("id", data[0].id.toString()), Pair("name", data[0].name))
            list.add(map)
            val currentActivity = FlutterBoost.instance().currentActivity()
            val intent0 = Intent(currentActivity, WdzFlutterActivity::class.java)
            intent0.putExtra("type", options.pageName())
            intent0.putExtra("data", list as Serializable)
            FlutterBoost.instance().currentActivity()
                .startActivityForResult(intent0, options.requestCode())
        }
    }

    override fun onFailure(failureCode: Int, msg: String?) {
        super.onFailure(failureCode, msg)
    }
}
