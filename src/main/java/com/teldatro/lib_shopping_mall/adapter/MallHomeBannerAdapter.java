/*
 * Shows a list of HomeModelDataBean entries as rounded banner images in a RecyclerView and reports
 * taps through an optional callback. onBindViewHolder loads each entry's image URL into the
 * holder's ImageView. The holder's click listener turns the tapped adapter position into a list
 * index. Both map positions through modulo of the list size; because getItemCount equals that
 * size, positions 0 to size − 1 stay unchanged.
 */
package com.teldatro.lib_shopping_mall.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_shopping_mall.R;
import com.teldatro.lib_shopping_mall.beans.HomeModelDataBean;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter;

public class MallHomeBannerAdapter extends BaseSimpleRecyclerViewAdapter<HomeModelDataBean, MallHomeBannerAdapter.MallHomeBannerViewHolder> {

    public interface IOnItemClickCallback {
        void onItemClick(View view, int position);
    }

    /**
     * Null until setCallback is called; taps are ignored while it is null.
     */
    private IOnItemClickCallback mCallback;


    public MallHomeBannerAdapter(Activity activity) {
        super(activity);
    }

    public void setCallback(IOnItemClickCallback callback) {
        mCallback = callback;
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.mall_home_banner_item;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    protected MallHomeBannerViewHolder createViewHolder(View view) {
        return new MallHomeBannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MallHomeBannerViewHolder holder, int position) {
        try {
            // For position 3 in a 5-item list, 3 % 5 picks item 3; any exception from the lookup
            // or the image load is printed, and the row gets no new image.
            holder.setImageUrl(mList.get(position % mList.size()).getImgUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    class MallHomeBannerViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        MallHomeBannerViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.image_view);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mCallback) {
                        // NO_POSITION is reported while the holder has no adapter position, for
                        // example during removal, so the tap is dropped instead of passing −1 to
                        // the callback.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        mCallback.onItemClick(mImageView, position % mList.size());
                    }
                }
            });
        }

        public void setImageUrl(String url) {
            // Uses the view's own context, and the 35 is passed to ImageLoader.loadRound as given.
            ImageLoader.loadRound(mImageView.getContext(), url, mImageView, 35);
        }
    }
}
