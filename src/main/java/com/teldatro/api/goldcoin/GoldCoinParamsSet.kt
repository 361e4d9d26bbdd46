/*
 * Builds request parameter objects for gold-coin calls. Four builders start from
 * BaseHttpParamsSet.getBaseParams and store the result in the inherited shared params field,
 * replacing whatever an earlier call put there. The other three build a bare OkHttpRequestParams
 * in a local variable and leave that field untouched. The current user's id is read from
 * AppDataAttach only when both user and id are non-null.
 */
package com.teldatro.api.goldcoin

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.utils.StringUtils

object GoldCoinParamsSet : BaseHttpParamsSet() {

    fun getGoldRanking(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = BaseHttpParamsSet.getBaseParams(httpCycleContext)
        return params
    }

    fun updateGold(httpCycleContext: HttpCycleContext?, type: String?,userIds:String?): OkHttpRequestParams {
        params = BaseHttpParamsSet.getBaseParams(httpCycleContext)
        params.addBodyParameter("type",type)
        // userId is added only when StringUtils.isBlank reports userIds as not blank; type is
        // added in every case.
        if(!StringUtils.isBlank(userIds)) {
            params.addBodyParameter("userId", userIds)
        }
        return params
    }

    fun updateLoginGold(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = BaseHttpParamsSet.getBaseParams(httpCycleContext)
        return params
    }

    fun getUserId(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        // This local val shadows the shared params field, so this builder leaves that field
        // unchanged and starts without the base setup.
        val params = OkHttpRequestParams()
        AppDataAttach.user?.id?.let {
            params.addBodyParameter("userId",it)
        }
        return params
    }

    /**
     * 查询是否可被金币点赞
     */
    fun goldCanAppreciation(admiredPerson:Int?): OkHttpRequestParams {
        val params = OkHttpRequestParams()

        // Each field is skipped when its value is missing: no user or id means no userId, and a
        // null admiredPerson is not sent.
        AppDataAttach.user?.id?.let {
            params.addBodyParameter("userId",it)
        }
        admiredPerson?.let {
            params.addBodyParameter("admiredPerson",it)
        }
        return params
    }


    /**
     * 金币点赞
     */
    fun goldAppreciate(goldNum:Int,targetUserIds:String?,type:Int,typeId:String?): OkHttpRequestParams {
        val params = OkHttpRequestParams()
        // All four fields are added in every case with no user id; nullable values go to
        // addBodyParameter as they are.
        params.addBodyParameter("goldNum",goldNum)
        params.addBodyParameter("targetUserIds",targetUserIds)
        params.addBodyParameter("type",type)
        params.addBodyParameter("typeId",typeId)
        return params
    }

    /**
     * 金币点赞记录查询
     */
    fun goldAppreciateLog(httpCycleContext: HttpCycleContext?,type:Int,typeId:String?,pageNum:Int,pageSize:Int,workUserCode:Int): OkHttpRequestParams {
        params = BaseHttpParamsSet.getBaseParams(httpCycleContext)
        params.addBodyParameter("type",type)
        params.addBodyParameter("typeId",typeId)
        params.addBodyParameter("pageNum",pageNum)
        params.addBodyParameter("pageSize",pageSize)
        params.addBodyParameter("workUserCode",workUserCode)
        return params
    }




}
