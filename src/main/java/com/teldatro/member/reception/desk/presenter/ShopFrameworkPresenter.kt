/*
 * Requests the organization structure for a group id and parses the raw JSON reply by hand into
 * ShopFrameworkModel items for the view. The list sits two levels deep: the reply's data field
 * holds an object whose own data field is the array, as in
 * {"isError":false,"data":{"data":[...]}}. Server errors, network failures, parse exceptions and
 * replies flagged as errors all call the view's error method instead.
 */
package com.teldatro.member.reception.desk.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IShopFrameworkView
import com.teldatro.model.membership.ShopFrameworkModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class ShopFrameworkPresenter : BaseMvpPresenter<IShopFrameworkView?>() {
    override fun initialize() {}
    fun getOrganizeByGroupId(context: HttpCycleContext, id: String?) {
        MemberShipApi.getInstance().getOrganizeByGroupId(MemberShipParamsSet.getOrganizeByGroupId(context, id), object : OnResponseCallback2<String>() {
            public override fun onSuccess(string: String?) {
                super.onSuccess(string)
                try {
                    val jsonObject = JSONObject(string)
                    // optBoolean yields false when isError is absent, so a reply without the flag
                    // is treated as a success.
                    val isError = jsonObject.optBoolean("isError")
                    // When isError is true or the outer data is empty, the view gets the error
                    // callback.
                    if (!isError) {
                        val dataJson = JSONObject(string).optString("data")
                        if (!TextUtils.isEmpty(dataJson)) {
                            // optString turns the nested outer data object back into text, which
                            // is parsed again to reach the inner data array; Gson then maps that
                            // array using the TypeToken's list type.
                            val shopFrameworkModels: List<ShopFrameworkModel> = GsonUtils.fromJson(JSONObject(dataJson).optString("data"), object : TypeToken<List<ShopFrameworkModel?>?>() {}.type)
                            view!!.getOrganizeByGroupId(shopFrameworkModels)
                        } else {
                            view!!.getOrganizeByGroupIdError()
                        }
                    } else {
                        view!!.getOrganizeByGroupIdError()
                    }
                } catch (e: Exception) {
                    // Malformed JSON ends here; it is logged and reported to the view as an error.
                    e.printStackTrace()
                    // The safe call keeps a null view from throwing a second time inside the catch
                    // block.
                    view?.getOrganizeByGroupIdError()
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getOrganizeByGroupIdError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getOrganizeByGroupIdError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
