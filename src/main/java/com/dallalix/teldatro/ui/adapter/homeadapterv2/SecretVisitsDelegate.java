/*
 * Renders the home card for tag type 31: a list of visit results filtered by three tabs and by a
 * score or score-rate mode. Each bind first fetches a review config. Its scoring rule either fixes
 * the mode or leaves it open, is stored under "scoringRule", and then selects tvTop, which sends
 * the list request. Tab taps go through clickChange and popup choices set the mode directly. Both
 * paths end in requestData, which sends the shared topLast60 and scoreRateType fields and refills
 * the adapter.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.oblaria.okhttplib.okhttp.platform.Stat;
import com.dallalix.teldatro.R;
import com.teldatro.api.commonapi.HomePageApi;
import com.teldatro.api.commonapi.HomePageParamsSet;
import com.teldatro.model.ungroup.ReviewConfig;
import com.teldatro.model.ungroup.SecretVisitsData;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.utils.JsonUtil;
import com.teldatro.utils.PopwindowUtils;
import com.teldatro.widget.CommonPopupWindow;
import com.teldatro.widget.SwipeItemLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SecretVisitsDelegate extends HomeCommonDelegate {

    private TextView tvTop;
    private TextView tvLast;
    private TextView tvBelow60;
    private TextView tvScoreRate;
    private TextView tvOnlyScore;
    private TextView tvOnlyScoreRate;
    private SecretVisitsAdapter adapter;
    private List<TextView> textViewList;
    private CommonPopupWindow popupWindow;

    /**
     * Filter code sent with the list request: the selected tab's index in textViewList plus one,
     * so 1 is tvBelow60, 2 is tvTop and 3 is tvLast.
     */
    private int topLast60 = 1;
    /**
     * Scoring mode sent with the list request: 0 for score rate, 1 for score only, set from the
     * config rule or from a popup choice.
     */
    private int scoreRateType = 0;

    private Context context;

    public SecretVisitsDelegate(Context context, List<SwipeItemLayout> mItemList) {
        super(context);
        this.context = context;
        this.ItemList = mItemList;
    }

    @Override
    public boolean isForViewType(UserShopTagModel item, int position) {
        return item.getTagType() == 31;
    }

    @Override
    protected void bindCustomView(ViewHolder holder, UserShopTagModel item, int position) {
        tvTop = holder.getView(R.id.tv_top);
        tvLast = holder.getView(R.id.tv_last);
        tvBelow60 = holder.getView(R.id.tv_below_60);
        tvScoreRate = holder.getView(R.id.tv_score_rate);

        // Every bind sends this config request, and the list is fetched only from its success
        // path. After an error flag, onSuccessError or onFailure, no list request is made until
        // the user taps a tab or a popup option.
        HomePageApi.getInstance().getReviewConfig(HomePageParamsSet.getReviewConfigParams(), new StringHttpRequestCallback(){
            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    boolean isError = jsonObject.optBoolean("isError");
                    if (!isError){
                        ReviewConfig reviewConfig = JsonUtil.jsonToBean(new JSONObject(responseInfo).optString("data"), ReviewConfig.class);
                        // The server rule is stored under the same "scoringRule" key the popup
                        // choices write, so the stored value follows whichever source set it last.
                        EasyDataStore.INSTANCE.putData(context, "scoringRule",reviewConfig.getScoringRule());
                        // Rules 0 and 1 lock the mode by disabling the label, and a disabled view
                        // does not fire its click listener, so the popup cannot open. Any other
                        // value falls back to score rate but leaves the label enabled so the user
                        // can switch.
                        switch (reviewConfig.getScoringRule()){
                            case 0:
                                scoreRateType = 0;
                                tvScoreRate.setText(context.getString(R.string.str_only_score_rate));
                                tvScoreRate.setEnabled(false);
                                break;
                            case 1:
                                scoreRateType = 1;
                                tvScoreRate.setText(context.getString(R.string.str_only_score));
                                tvScoreRate.setEnabled(false);
                                break;
                            default:
                                scoreRateType = 0;
                                tvScoreRate.setText(context.getString(R.string.str_only_score_rate));
                                tvScoreRate.setEnabled(true);
                                break;
                        }
                        // The list is requested after the switch, so it carries the mode just set.
                        clickChange(tvTop);
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged, and neither the mode nor the list is
                    // changed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(Stat responseInfo) {
                super.onSuccessError(responseInfo);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });

        // This order defines topLast60 in clickChange: indices 0, 1 and 2 become codes 1, 2 and 3.
        textViewList = new ArrayList<>();
        textViewList.add(tvBelow60);
        textViewList.add(tvTop);
        textViewList.add(tvLast);

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // A new adapter is made on every bind, and requestData writes into whichever adapter this
        // field holds when its response arrives.
        adapter = new SecretVisitsAdapter((Activity) context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        tvTop.setOnClickListener(view -> clickChange(tvTop));
        tvLast.setOnClickListener(view -> clickChange(tvLast));
        tvBelow60.setOnClickListener(view -> clickChange(tvBelow60));

        // The popup's option views live in its own inflated layout, so they are looked up in the
        // builder's view callback rather than through the holder.
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(R.layout.popwindow_score_rate)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener((view, layoutResId) -> {
                    // These two fields are assigned only here, and the listeners set at the end of
                    // this method dereference them. They therefore rely on this callback having
                    // run by the time create() returns.
                    tvOnlyScore = view.findViewById(R.id.tv_only_score);
                    tvOnlyScoreRate = view.findViewById(R.id.tv_only_score_rate);
                })
                .setOutsideTouchable(true)
                .create();

        tvScoreRate.setOnClickListener(v -> {
            // The popup has not been laid out yet, so its content is measured with UNSPECIFIED
            // specs to get a width for centring.
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
            // Centres the popup under the label: with a label 200 px wide and content measuring
            // 120 px, xoff = 100 - 60 = 40.
            int xoff = tvScoreRate.getWidth() / 2 - popupWindow.getContentView().getMeasuredWidth() / 2;
            int yoff = 0;
            PopwindowUtils.showAsDropDown(popupWindow , tvScoreRate , xoff , yoff );
        });

        // Choosing an option stores it under "scoringRule", closes the popup, relabels tvScoreRate
        // and reloads the list with the current tab kept.
        tvOnlyScoreRate.setOnClickListener(view -> {
            scoreRateType = 0;
            EasyDataStore.INSTANCE.putData(context, "scoringRule",scoreRateType);
            popupWindow.dismiss();
            tvScoreRate.setText(context.getString(R.string.str_only_score_rate));
            requestData();
        });

        tvOnlyScore.setOnClickListener(view -> {
            scoreRateType = 1;
            EasyDataStore.INSTANCE.putData(context, "scoringRule",scoreRateType);
            popupWindow.dismiss();
            tvScoreRate.setText(context.getString(R.string.str_only_score));
            requestData();
        });

    }

    /**
     * Restyles all three tabs, bolding the one passed in and setting topLast60 from its index. A
     * request is sent only when the view is found in textViewList; any other view just resets
     * every tab to the plain style.
     */
    private void clickChange(TextView textView){
        for (int i=0;i < textViewList.size();i++){
            if (textView == textViewList.get(i)){
                textView.setBackgroundResource(R.drawable.bg_radius_4_fff);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                // For example, tvLast sits at index 2, so tapping it sends topLast60 = 3.
                topLast60 = i+1;
                requestData();
            }else {
                textViewList.get(i).setBackgroundResource(R.drawable.bg_radius_6_f0f0f0);
                textViewList.get(i).setTypeface(Typeface.DEFAULT);
            }
        }
    }

    private void requestData(){
        // Reads topLast60 and scoreRateType at call time, so callers must update those fields
        // before calling, as every caller here does.
        HomePageApi.getInstance().getSecretVisits(HomePageParamsSet.getSecretVisitsParams(topLast60 , scoreRateType), new StringHttpRequestCallback(){
            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    boolean isError = jsonObject.optBoolean("isError");
                    if (!isError){
                        // The data field is parsed as a JSON array with fastjson, and the parsed
                        // list replaces the adapter's mList outright.
                        List<SecretVisitsData> secretVisitsDataList = JSON.parseArray(new JSONObject(responseInfo).optString("data"), SecretVisitsData.class);
                        adapter.clearList();
                        adapter.mList = secretVisitsDataList;
                        adapter.notifyDataSetChanged();
                    }else {
                        adapter.clearList();
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(Stat responseInfo) {
                // Server errors and network failures also clear the list, so results from the
                // previous filter are not left on screen.
                super.onSuccessError(responseInfo);
                adapter.clearList();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                adapter.clearList();
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.view_secret_visits;
    }




}
