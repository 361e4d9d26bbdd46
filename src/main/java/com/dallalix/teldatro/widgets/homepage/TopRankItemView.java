/*
 * Shows one shop row of a sales ranking and lets the user toggle the shop as a favourite or open
 * its store page. The constructor inflates the binding, fills it from the TopRank, then wires the
 * clicks; this order matters because the later steps read the binding. The favourite button posts
 * to an add or delete endpoint, chosen by the rank's attention flag. On success the row updates
 * its icon and flag and reports through OnFavorClickListener, passing isTop10 through unchanged.
 * setFavor lets outside code set the flag and icon without sending a request.
 */
package com.dallalix.teldatro.widgets.homepage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.jakewharton.rxbinding2.view.RxView;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.databinding.ItemSalerankListBinding;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.api.gson.BaseOperateEntity;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.model.ungroup.TopRank;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

public class TopRankItemView extends LinearLayout {

    private ItemSalerankListBinding binding;

    private Context context;
    private TopRank topRank;
    private int position;
    private String token;
    /**
     * Called only after a successful add or delete, and called without a null check, so it must be
     * set by then.
     */
    private OnFavorClickListener onFavorClickListener;
    private Activity activity;
    private boolean isTop10;

    public TopRankItemView(Activity activity, Context context, TopRank rank, int position, String token, OnFavorClickListener listener, boolean isTop10) {
        super(context);
        this.context = context;
        this.topRank = rank;
        this.position = position;
        this.token = token;
        this.activity = activity;
        this.isTop10 = isTop10;
        this.onFavorClickListener = listener;
        initView();
        initData();
        setListener();
    }

    /**
     * id is the shop id, isFavor is the new state, and isTop10 is the flag this row was built
     * with.
     */
    public interface OnFavorClickListener {
        void onFavorClick(int id, boolean isFavor, boolean isTop10);
    }

    private void initView() {
        binding = ItemSalerankListBinding.inflate(LayoutInflater.from(context),this,true);
    }

    private void initData(){
        // position is zero-based, so the shown rank is position+1; position 0 shows "1".
        binding.tvRanknumber.setText((position+1)+"");
        // Positions 0 to 2 (ranks 1 to 3) get the top-three background. Every other position gets
        // the second background, negatives included.
        if(position>=0&&position<=2){
            binding.tvRanknumber.setBackgroundResource(R.drawable.bg_rank_number_top3);
        }else{
            binding.tvRanknumber.setBackgroundResource(R.drawable.bg_rank_number_four2ten);
        }
        binding.tvShopname.setText(topRank.getName());
        binding.tvNumberPerDay.setText(MessageFormat.format(context.getResources().getString(R.string.homepage_toprank_num_per_day),String.valueOf(topRank.getIncount())));
        binding.tvSales.setText(StringUtils.formatPrice(topRank.getSale(),context)+ context.getResources().getString(R.string.yuan));
        binding.tvAddress.setText(topRank.getAddress());
        // attention 1 means favoured and 0 means not. Any other value leaves the button background
        // as inflated, and taps on it do nothing.
        if(topRank.getAttention() == 1){
            binding.ibFavor.setBackgroundResource(R.drawable.videopark_collection_pressed);
        }else if(topRank.getAttention() == 0){
            binding.ibFavor.setBackgroundResource(R.drawable.videopark_collection);
        }
    }

    private void setListener(){

        binding.ibCamera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap sends only one request.
        RxView.clicks(binding.ibFavor).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The flag is read at tap time, and setFavor and the callbacks keep it current, so
                // each tap asks for the opposite of the present state.
                if(topRank.getAttention() == 1){
                    unFavor(topRank.getId(),binding.ibFavor);
                }else if (topRank.getAttention() == 0){
                    addFavor(topRank.getId(),binding.ibFavor);
                }
            }
        });
        binding.rlGotoshop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShop();
            }
        });
        binding.ibGotoShop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShop();
            }
        });
    }

    /**
     * Changes only the local flag and icon. It sends no request and does not call the listener.
     */
    public void setFavor(boolean favor){
        if (favor){
            topRank.setAttention(1);
            binding.ibFavor.setBackgroundResource(R.drawable.videopark_collection_pressed);
        }else{
            topRank.setAttention(0);
            binding.ibFavor.setBackgroundResource(R.drawable.videopark_collection);
        }
    }

    private void goToShop(){
        // Only the id and name are passed on, inside a FavorShop stored under "INTENT_PARCEL_TAG"
        // for the store home route.
        if(topRank != null){
            FavorShop shop = new FavorShop();
            shop.setId(topRank.getId());
            shop.setName(topRank.getName());
            Bundle bundle = new Bundle();
            bundle.putParcelable("INTENT_PARCEL_TAG",shop);
            OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle).navigation();
        }
    }

    private void unFavor(int id, final ImageButton mIb) {
        OkHttpRequestParams params = new OkHttpRequestParams();
        // The shop id goes in the request body as "id", the same way for both endpoints.
        params.addBodyParameter("id", id);

        OkHttpRequest.post("teldatro-organize/departments/deleteFavorShop",
                params,
                new StringHttpRequestCallback() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(String response) {
                        ResponseData<BaseOperateEntity> data = DataProvider.getInstance().providerOperateData(context,response);
                        if(data!=null) {
                            // 24577 is handled as success and 24578 gets its own failure toast.
                            // Other codes and a null parse result show nothing and change nothing.
                            if (data.getStatusCode() == 24577) {
                                // The toast, icon, flag and listener call all sit inside this
                                // check, so a null button skips every one of them.
                                if (mIb != null) {
                                    ToastUtil.showToast(activity, context.getResources().getString(R.string.homepage_toprank_unfavor));
                                    mIb.setBackgroundResource(R.drawable.videopark_collection);
                                    topRank.setAttention(0);
                                    onFavorClickListener.onFavorClick(topRank.getId(),false,isTop10);
                                }
                            } else if (data.getStatusCode() == 24578) {
                                ToastUtil.showToast(activity, activity.getResources().getString(R.string.unfavor_fail_message));
                            }
                        }
                    }
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // A request failure shows the callback's message and leaves the flag
                        // alone, so the next tap tries the same action again.
                        ToastUtil.showToast(activity,msg);
                    }
                });
    }

    /**
     * Mirrors unFavor against the addFavorShop endpoint, but has no null check on mIb and no
     * separate toast for a failure status.
     */
    private void addFavor(int id, final ImageButton mIb) {
        OkHttpRequestParams params = new OkHttpRequestParams();
        params.addBodyParameter("id", id);

        OkHttpRequest.post("teldatro-organize/departments/addFavorShop",
                params,
                new StringHttpRequestCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Only status 24577 counts as favoured. Any other code, or a null parse
                        // result, changes nothing.
                        ResponseData<BaseOperateEntity> data = DataProvider.getInstance().providerOperateData(context,response);
                        if (data != null && data.getStatusCode() == 24577) {
                            ToastUtil.showToast(activity,context.getResources().getString(R.string.homepage_toprank_favor));
                            mIb.setBackgroundResource(R.drawable.videopark_collection_pressed);
                            topRank.setAttention(1);
                            onFavorClickListener.onFavorClick(topRank.getId(),true,isTop10);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        ToastUtil.showToast(activity,msg);
                    }
                });
    }
}
