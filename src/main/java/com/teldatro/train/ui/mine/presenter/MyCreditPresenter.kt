/*
 * Fetches credit records for a given type and month and delivers them to the view as a
 * UserCreditByMonth list with a success flag. Unlike the paged lists, the top-level "data" is
 * itself the JSON array, with no "content" wrapper. A true isError flag, an empty data value or a
 * failed request all produce an empty list with false.
 */
package com.teldatro.train.ui.mine.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.UserCreditByMonth
import com.teldatro.train.ui.mine.view.IMyCreditView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

/**
 *  我的学院分数
 */
class MyCreditPresenter: BaseMvpPresenter<IMyCreditView>() {


    override fun initialize() {

    }

    /**
     * type and month are passed unchanged to getUserCreditByMonthParams.
     */
    fun getCreditInfo(httpCycleContext: HttpCycleContext,type: Int,month: String) {

        LiveApi.getInstance().getUserCreditByMonth(
            LiveParamSet.getUserCreditByMonthParams(httpCycleContext, type, month),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)

                    // The body is parsed here without a try/catch. A missing isError counts as
                    // false.
                    val objectIsError = JSONObject(data).optBoolean("isError")

                    if(!objectIsError) {
                        val content = JSONObject(data).optString("data")

                        // Only an absent or empty data value takes the else branch. A JSON null
                        // arrives from optString as the text "null" and is passed on to Gson.
                        if(!TextUtils.isEmpty(content)) {
                            val creditByMonthList = GsonUtils.fromJson<List<UserCreditByMonth>>(content,object: TypeToken<List<UserCreditByMonth>>(){}.type)
                            view?.myCreditList(creditByMonthList,true)
                        } else {
                            view?.myCreditList(listOf(),false)
                        }

                    } else {
                        view?.myCreditList(listOf(),false)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.myCreditList(listOf(),false)
                }
            }
        )
    }
}
