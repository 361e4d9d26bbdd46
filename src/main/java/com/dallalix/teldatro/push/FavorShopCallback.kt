/*
 * Parses a favourite-shop reply. When isError is false, it reads the data field as a FavorShop,
 * wraps it in a one-element list and hands it to VideoIntentUtils.toSplitAllVideoByList. Otherwise
 * it shows a no-info toast.
 */
package com.dallalix.teldatro.push

import android.app.Activity
import android.content.Context

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VideoIntentUtils

import java.util.ArrayList

import org.json.JSONObject

class FavorShopCallback(val context: Context) : StringHttpRequestCallback() {

    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        // optBoolean yields false when isError is absent, so such a reply takes the success
        // branch.
        var jsonObject = JSONObject(data)
        var isError = jsonObject.optBoolean("isError")
        if (!isError) {
            var favorShop = GsonUtils.fromJson(
                JSONObject(data).optString("data"),
                FavorShop::class.java
            )
            var list = ArrayList<FavorShop>()
            list.add(favorShop)
            VideoIntentUtils.toSplitAllVideoByList(list);
        } else {
            // The context must be an Activity here, or the cast throws ClassCastException.
            ToastUtil.showToast(context as Activity, context.getString(R.string.store_home_noinfo))
        }
    }
}
