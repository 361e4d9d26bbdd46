/*
 * Feeds the home banner carousel with advertisements, each shown either as a video or as a rounded
 * image. getItemCount reports Integer.MAX_VALUE so the carousel keeps scrolling. Both binding and
 * click reporting wrap the adapter position onto the real list with a modulo. Clicks go to the
 * optional IOnItemClickCallback set through setCallback.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.lib_video.widget.IjkPlayView;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.listener.IOnItemClickCallback;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.lib_utils.image.ImageOptions;
import com.teldatro.model.ungroup.Advertisements;
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter;
import com.teldatro.utils.DensityUtils;
import com.teldatro.utils.StringUtils;

public class HomePageBannerAdapter extends BaseSimpleRecyclerViewAdapter<Advertisements, HomePageBannerAdapter.HomePageBannerViewHolder> {
    private IOnItemClickCallback mCallback;

    public HomePageBannerAdapter(Activity activity) {
        super(activity);
    }

    public void setCallback(IOnItemClickCallback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    protected HomePageBannerViewHolder createViewHolder(View itemView) {
        return new HomePageBannerViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(HomePageBannerViewHolder holder, int position) {
        try {
            if (mList != null && !mList.isEmpty()) {
                // Wraps the unbounded position onto the ads: with three ads, position 7 gives 7 %
                // 3 = 1, the second ad. With a null or empty list nothing is bound.
                Advertisements advertisements = mList.get(position % mList.size());
                if (advertisements.isMediaTypeVideo()) {
                    holder.setVideoUrl(advertisements.getUrl());
                } else {
                    holder.setImageUrl(advertisements.getUrl());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // The count does not depend on mList, so the list never reaches an end, and what each
        // position shows depends entirely on the modulo in binding.
        return Integer.MAX_VALUE;
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.banner_video_item;
    }


    class HomePageBannerViewHolder extends RecyclerView.ViewHolder {
        IjkPlayView mVideoView;
        ImageView mImageView;

        HomePageBannerViewHolder(final View itemView) {
            super(itemView);
            mVideoView = itemView.findViewById(R.id.banner_item_video);
            mImageView = itemView.findViewById(R.id.image_view);

            // The listeners are attached once per holder and read getAdapterPosition at click
            // time, so a recycled holder reports the ad it currently shows, reduced to a list
            // index the same way as in binding.
            mVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null && mList != null && !mList.isEmpty()) {
                        mCallback.onItemClick(mVideoView, getAdapterPosition() % mList.size());
                    }
                }
            });

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null && mList != null && !mList.isEmpty()) {
                        mCallback.onItemClick(mImageView, getAdapterPosition() % mList.size());
                    }
                }
            });
        }


        public void setVideoUrl(String url) {
            // Only one of the two views is visible at a time; the other is hidden so that a
            // recycled holder does not show the previous ad's media.
            mVideoView.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.GONE);
            mVideoView.setVideoPath(url);
        }

        public void setImageUrl(String url) {
            mImageView.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.GONE);
            // A blank URL skips loading. Otherwise the image is center-cropped with all corners
            // rounded by 12 dp, converted to pixels for the current screen.
            if (!StringUtils.isBlank(url)) {
                ImageLoader.load(mActivity, url, mImageView,new ImageOptions.Builder()
                        .centerCrop()
                        .round(DensityUtils.dip2px(mActivity, 12.0f), ImageOptions.CornerType.ALL)
                        .build() );
            }
        }
    }

}
