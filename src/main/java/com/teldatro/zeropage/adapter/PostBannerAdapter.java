/*
 * Shows a banner list in which each item is either a video or an image, chosen per item by its
 * media type. The base adapter supplies the item list and layout, each position is bound to a view
 * holder, and the holder switches which of its two views is visible before loading the URL. Video
 * items start playing as soon as they are bound, and tapping the video view calls start again.
 */
package com.teldatro.zeropage.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.lib_video.widget.IjkPlayView;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.lib_zero_page.R;
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter;
import com.teldatro.zeropage.model.ImageModel;

/**
 * @Description 公告banner适配器
 */
public class PostBannerAdapter extends BaseSimpleRecyclerViewAdapter<ImageModel, PostBannerAdapter.HomePageBannerViewHolder> {

    public PostBannerAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.banner_video_item;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    protected HomePageBannerViewHolder createViewHolder(View view) {
        return new HomePageBannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomePageBannerViewHolder holder, int position) {
        try {
            // The modulo maps the position onto the list, so with three items position 4 would
            // read index 1. Any exception thrown while binding, such as a null model, is caught
            // and printed, and the holder keeps showing whatever it showed before.
            final ImageModel ImageModel = mList.get(position % mList.size());
            // Media type 1 means video, and any other value is treated as an image.
            if (ImageModel.getMediaType() == 1) {
                holder.setVideoUrl(ImageModel.getUrl());
            } else {
                holder.setImageUrl(ImageModel.getUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not static, so the constructor can read the adapter's mActivity to resolve the white
     * background color.
     */
    class HomePageBannerViewHolder extends RecyclerView.ViewHolder {

        IjkPlayView mVideoView;
        ImageView mImageView;

        HomePageBannerViewHolder(View itemView) {
            super(itemView);
            mVideoView = itemView.findViewById(R.id.banner_item_video);
            mVideoView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
            mImageView = itemView.findViewById(R.id.image_view);

            mVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVideoView.start();
                }
            });
        }

        /**
         * Playback begins at bind time, not when the item scrolls into view.
         */
        public void setVideoUrl(String videoUrl) {
            mVideoView.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.GONE);
            mVideoView.setVideoPath(videoUrl);
            mVideoView.start();
        }

        public void setImageUrl(String imageUrl) {
            mVideoView.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);
            ImageLoader.loadThumbnail(mImageView.getContext(), imageUrl, mImageView);
        }
    }

}
