/*
 * Wraps the reward and punishment endpoints behind one shared object. Each method hands a fixed
 * relative path, the caller's params and the callback to the inherited httpRequestLoader and
 * returns at once, so results arrive only through the callback. Most calls post form data, while
 * the default copy-user and item lookups use GET. Where a model class is passed, the loader gets
 * it together with a callback typed to that model.
 */
package com.teldatro.api.rewardpunishment

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.rewardpunishment.RPCopyUser
import com.teldatro.model.rewardpunishment.RPListBean
import com.teldatro.model.rewardpunishment.RPRankBean
import com.teldatro.model.rewardpunishment.RPSource
import com.teldatro.model.rewardpunishment.RpAmountBean

class RewardPunishmentApi : BaseApi() {

    companion object {
        /**
         * Created on first use under a lock, so concurrent first calls still share one instance.
         */
        @get:JvmName("instanceValue") private val instance : RewardPunishmentApi by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED){
            RewardPunishmentApi()
        }
        @JvmStatic
        fun getInstance(): RewardPunishmentApi = instance
    }

    /**
     * 奖惩列表
     */
    fun getRPList(params : OkHttpRequestParams? ,  callback : OnResponseCallback<RPListBean>?){
        httpRequestLoader.postFormParseRequest("shopweb-check/rp/list",params,RPListBean::class.java,callback)
    }

    /**
     * 添加 奖惩
     */
    fun addRP(params : OkHttpRequestParams? , callback: OnResponseCallback<String>?) {
        // No model class is given, and the callback is typed to String.
        httpRequestLoader.postFormParseRequest("shopweb-check/rp/add",params,callback)
    }

    /**
     * 奖惩排行榜
     */
    fun getRankList(params : OkHttpRequestParams? ,  callback : OnResponseCallback<RPRankBean>?){
        httpRequestLoader.postFormParseRequest("shopweb-check/rp/ranking",params,RPRankBean::class.java,callback)
    }

    /**
     * 奖惩来源
     */
    fun getRPSource(params : OkHttpRequestParams? ,  callback : OnResponseCallback<List<RPSource>>?){
        // Passes the element class RPSource while the callback expects a List of it.
        httpRequestLoader.postFormParseRequest("shopweb-check/rpSource/getSource",params,RPSource::class.java,callback)
    }

    /**
     * 获取默认抄送人
     */
    fun getDefaultCcUserIds(params : OkHttpRequestParams? ,  callback : OnResponseCallback<List<RPCopyUser>>){
        httpRequestLoader.getFormParseRequest("shopweb-check/dbviewshop/getRpCcUser",params,RPCopyUser::class.java,callback)
    }

    /**
     * 获取奖惩项
     */
    fun getItemRp(params : OkHttpRequestParams? , callback: OnResponseCallback<RpAmountBean>) {
        httpRequestLoader.getFormParseRequest("shopweb-check/dbviewshop/getItemById",params,RpAmountBean::class.java,callback)
    }
}
