/*
 * Wraps the gold-coin and appreciation endpoints in one shared client. Each method joins a server
 * base from NewAddressUtils.getNewServerUrl with a fixed path, then hands the caller's prepared
 * params and callback to the inherited httpRequestLoader. Most calls go to the base for index 2
 * under "gold/", while the appreciation-info and can-appreciate calls use index 5 under
 * "workCircle/". Methods return nothing, and results arrive only through the callback, parsed from
 * the callback's generic type or from an explicit class given to the loader. Instances come only
 * from getInstance, since the constructor is private.
 */
package com.teldatro.api.goldcoin;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.gold.AppreciationTimesBean;
import com.teldatro.model.gold.CanAppreciationBean;
import com.teldatro.model.gold.GoldBalanceBean;
import com.teldatro.model.gold.GoldWorkCircleRankListBean;
import com.teldatro.model.ungroup.GoldGetBean;
import com.teldatro.model.ungroup.GoldLoginBean;
import com.teldatro.model.ungroup.GoldRankingBean;
import com.teldatro.utils.NewAddressUtils;

public class GoldCoinApi extends BaseApi {
    private static volatile GoldCoinApi goldCoinApi = null;

    private GoldCoinApi() {
    }

    /**
     * Returns the single lazily created instance; both the null check and the creation sit inside
     * the class lock, so two threads calling at once still share one object, at the cost of taking
     * the lock on every call.
     */
    public static GoldCoinApi getInstance() {
        synchronized (GoldCoinApi.class) {
            if (goldCoinApi == null) {
                goldCoinApi = new GoldCoinApi();
            }
        }

        return goldCoinApi;
    }

    /**
     * @Description 获取金币列表
     */
    public void getGoldRanking(OkHttpRequestParams params, final OnResponseCallback2<GoldRankingBean> onResponseCallback) {
        // Sent as a form POST; with OnResponseCallback2 no class is passed, so parsing into
        // GoldRankingBean is left to the loader overload that takes this callback type.
        String url = NewAddressUtils.getNewServerUrl(2) + "gold/getGoldRanking";
        httpRequestLoader.postFormParseRequest(url, params, onResponseCallback);
    }


    /**
     * 更新金币
     * @see GoldGetBean
     * @param params param
     * @param onResponseCallback callback
     */
    public void updateGold(OkHttpRequestParams params, OnResponseCallback<GoldGetBean> onResponseCallback) {
        // Uses the plain OnResponseCallback without a result class, unlike the other
        // OnResponseCallback methods here, which pass one.
        String url = NewAddressUtils.getNewServerUrl(2) + "gold/updateGold";
        httpRequestLoader.postFormParseRequest(url, params, onResponseCallback);
    }

    /**
     * 登入获得的金币
     * @param params param
     * @param onResponseCallback callback
     */
    public void updateLoginGold(OkHttpRequestParams params, final OnResponseCallback2<GoldLoginBean> onResponseCallback) {
        String url = NewAddressUtils.getNewServerUrl(2) + "gold/updateLoginGold";
        httpRequestLoader.postFormParseRequest(url, params, onResponseCallback);
    }

    /**
     * 获取总金币
     * @param params param
     * @param onResponseCallback callback
     */
    public void goldBalance(OkHttpRequestParams params, final OnResponseCallback2<GoldBalanceBean> onResponseCallback) {
        String url = NewAddressUtils.getNewServerUrl(2) + "gold/goldBalance";
        httpRequestLoader.postFormParseRequest(url, params, onResponseCallback);
    }


    /**
     * 点赞次数详情
     *
     * @param params   参数
     * @param callback rawData
     */
    public void goldAppreciationInfo(OkHttpRequestParams params, final OnResponseCallback<AppreciationTimesBean> callback) {
        // The only GET in this class; the loader is given AppreciationTimesBean.class to parse the
        // reply.
        String url = NewAddressUtils.getNewServerUrl(5) + "workCircle/getAppreciationInfo";
        httpRequestLoader.getFormParseRequest(url, params, AppreciationTimesBean.class, callback);
    }

    /**
     * 赞一下新接口
     *
     * @param params   参数
     * @param callback statuscode
     */
    public void goldCanAppreciation(OkHttpRequestParams params, final OnResponseCallback<CanAppreciationBean> callback) {
        // Goes to the index-5 base like goldAppreciationInfo, but as a POST, with
        // CanAppreciationBean.class naming the reply type.
        String url = NewAddressUtils.getNewServerUrl(5) + "workCircle/canAppreciation";
        httpRequestLoader.postFormParseRequest(url, params, CanAppreciationBean.class, callback);
    }

    /**
     * gold 赞一下新接口
     *
     * @param params   参数
     * @param callback rawData
     */
    public void goldAppreciate(OkHttpRequestParams params, final OnResponseCallback<String> callback) {
        // String.class asks the loader for the reply as text, so the callback gets it without
        // mapping into a bean.
        String url = NewAddressUtils.getNewServerUrl(2) + "gold/appreciate";
        httpRequestLoader.postFormParseRequest(url, params, String.class, callback);
    }

    /**
     * 点赞排名列表
     *
     * @param params   参数
     * @param callback callback
     */
    public void goldAppreciateLog(OkHttpRequestParams params, final OnResponseCallback2<GoldWorkCircleRankListBean> callback) {
        String url = NewAddressUtils.getNewServerUrl(2) + "gold/appreciateLog";
        httpRequestLoader.postFormParseRequest(url, params, callback);
    }
}
