/*
 * Fetches temperature or humidity history for one device channel and time range, and hands the
 * parsed result to the history view. Both methods build the same request from the activity, start,
 * end, device id and channel. They differ only in which model the response is parsed into and
 * which view callbacks run. Each callback catches any exception from parsing or from the view and
 * only prints it, so a parse failure ends with neither a success nor a failure call on the view.
 */
package com.teldatro.intelligentcontrol.presenter;

import com.oblaria.okhttplib.okhttp.platform.Stat;
import com.teldatro.api.OnResponseStringCallback;
import com.teldatro.api.intelligent.IntelligentApi;
import com.teldatro.api.intelligent.IntelligentParamsSet;
import com.teldatro.intelligentcontrol.iview.IHistoryView;
import com.teldatro.intelligentcontrol.ui.HistoryActivity;
import com.teldatro.model.intelligent.HumidityHistoryModel;
import com.teldatro.model.intelligent.TemperatureHistoryModel;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.GsonUtils;

public class IHistoryPresenter extends BaseMvpPresenter<IHistoryView> {
    @Override
    public void initialize() {
    }

    /**
     * 获取温度历史曲线 数据
     * @param activity HistoryActivity
     */
    public void getTemperatureData(HistoryActivity activity, String start, String end, String deviceId, String deviceChannel) {
        // The request parameters are identical to getHumidityData, so which history is wanted is
        // decided only by which method the caller uses and how the reply is parsed.
        IntelligentApi.getInstance().getHistory(IntelligentParamsSet.getHistory(activity, start, end, deviceId, deviceChannel), new OnResponseStringCallback() {
            @Override
            public void onFailure(int what, String msg) {
                super.onFailure(what, msg);
                try {
                    getView().getTemperatureHistoryFailed();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    // Parses the whole response body as a temperature model; if parsing throws,
                    // the catch below swallows it and the view is not told.
                    TemperatureHistoryModel modelInfo = GsonUtils.fromJson(data, TemperatureHistoryModel.class);
                    getView().getTemperatureSuccess(modelInfo);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(Stat stat) {
                // Routed to the same failed callback as onFailure, so the view cannot tell the two
                // failure paths apart.
                super.onSuccessError(stat);
                try {
                    getView().getTemperatureHistoryFailed();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取湿度历史曲线 数据
     * @param activity HistoryActivity
     */
    public void getHumidityData(HistoryActivity activity, String start, String end, String deviceId, String deviceChannel) {
        IntelligentApi.getInstance().getHistory(IntelligentParamsSet.getHistory(activity, start, end, deviceId, deviceChannel), new OnResponseStringCallback() {
            @Override
            public void onFailure(int what, String msg) {
                super.onFailure(what, msg);
                try {
                    getView().getHumidityHistoryFailed();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    // Same flow as the temperature success path, but the body is parsed as a
                    // humidity model and delivered to getHumiditySuccess.
                    HumidityHistoryModel modelInfo = GsonUtils.fromJson(data, HumidityHistoryModel.class);
                    getView().getHumiditySuccess(modelInfo);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(Stat stat) {
                super.onSuccessError(stat);
                try {
                    getView().getHumidityHistoryFailed();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
