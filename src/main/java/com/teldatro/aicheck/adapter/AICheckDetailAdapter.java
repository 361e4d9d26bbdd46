/*
 * Shows each ShopSceneModel as a row with its scene name, and reports a tap on the row's frame to
 * the Callback together with that row's model. The adapter does nothing else on a tap.
 */
package com.teldatro.aicheck.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.aicheck.R;
import com.teldatro.model.videosetting.ShopSceneModel;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;

public class AICheckDetailAdapter extends BaseRecyclerViewAdapter<ShopSceneModel> {

    /**
     * May be null; taps are then ignored.
     */
    private Callback mCallback;


    public AICheckDetailAdapter(Activity activity, Callback callback) {
        super(activity);
        this.mCallback = callback;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item layout's own layout_width and layout_height
        // attributes are not applied as parent layout params.
        View view = View.inflate(mActivity, R.layout.ai_check_detail_item, null);
        return new SenceViewHolder(view);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast holds because onCreateViewHolder only ever creates SenceViewHolder.
        onBindContent((SenceViewHolder) holder, mList.get(position), position);

    }
    private void onBindContent(SenceViewHolder holder, ShopSceneModel bean, int position) {
        holder.tvScene.setText(bean.getSceneName());
        // The listener is set again on each bind and captures this row's bean, so a recycled
        // holder reports the model it currently shows.
        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mCallback){
                    mCallback.onItemClick(bean);
                }
            }
        });
    }

    /**
     * Caches the scene label and the clickable root frame, so binding does not search the view
     * tree again.
     */
    public class SenceViewHolder extends RecyclerView.ViewHolder {

        private TextView tvScene;
        private FrameLayout frameLayout;
        public SenceViewHolder(@NonNull View itemView) {
            super(itemView);
            tvScene = itemView.findViewById(R.id.tv_scene);
            frameLayout = itemView.findViewById(R.id.fl_ai_root);
        }
    }

    /**
     * Implemented by the host to receive the model of the tapped row.
     */
    public interface Callback {
        /**
         * 点击item事件
         * @param bean
         */
        void onItemClick(ShopSceneModel bean);
    }
}
