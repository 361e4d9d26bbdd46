/*
 * Supplies pages for a photo and video preview pager, building each page from one layout that
 * holds a zoomable image view, a cover image and a play button. Binding chooses by file type:
 * videos show a cover loaded at half screen size with a play button that hands the file to an
 * external viewer, and other files load into the subsampling view. Taps on that view are forwarded
 * to an optional callback. Overriding notifyDataSetChanged together with getItemPosition makes the
 * pager drop the pages it already built after a data refresh.
 */
package com.teldatro.gallery.gallery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.teldatro.gallery.R;
import com.teldatro.gallery.gallery.GalleryManager;
import com.teldatro.gallery.gallery.model.PhotoInfo;
import com.teldatro.gallery.gallery.utils.Utils;
import com.teldatro.gallery.gallery.widget.GFImageView;
import com.teldatro.gallery.gallery.widget.zoomview.PhotoView;
import com.teldatro.gallery.toolsfinal.DeviceUtils;

import java.io.File;
import java.util.List;

public class PhotoPreviewAdapter extends ViewHolderRecyclingPagerAdapter<PhotoPreviewAdapter.PreviewViewHolder, PhotoInfo> {

    private Activity mActivity;

    private DisplayMetrics mDisplayMetrics;

    private IPhotoPreviewCallback callback;

    private int mChildCount = 0;

    public PhotoPreviewAdapter(Activity activity, List<PhotoInfo> datas) {
        super(activity, datas);
        this.mActivity = activity;
        // Screen size is read once here; the video cover is requested at half of each dimension,
        // so 1080x1920 becomes 540x960.
        mDisplayMetrics = DeviceUtils.getScreenPix(activity);
    }

    public void setCallback(IPhotoPreviewCallback callback) {
        this.callback = callback;
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = getLayoutInflater().inflate(R.layout.gf_adapter_preview_viewpgaer_item, null);

        PreviewViewHolder holder = new PreviewViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(PreviewViewHolder holder, int position) {

        final PhotoInfo photoInfo = getDatas().get(position);

        if (photoInfo != null) {
            String coverPath = photoInfo.getPhotoPath();

            // 1002: 视频文件
            if (photoInfo.getFileType() == 1002) {
                holder.mPlayBtn.setVisibility(View.VISIBLE);
                holder.mImageView.setVisibility(View.VISIBLE);
                holder.mPhotoView.setVisibility(View.GONE);
                holder.mScaleView.setVisibility(View.GONE);
                GalleryManager.getCoreConfig().getImageLoader().displayImage(mActivity, coverPath, holder.mImageView, null, mDisplayMetrics.widthPixels / 2, mDisplayMetrics.heightPixels / 2);
            } else {
                holder.mPlayBtn.setVisibility(View.GONE);
                holder.mImageView.setVisibility(View.GONE);
                holder.mScaleView.setVisibility(View.VISIBLE);
                // The image is loaded by its path through the subsampling view, which decodes
                // large images in tiles as the user zooms.
                holder.mScaleView.setImage(ImageSource.uri(coverPath));
            }

            // Listeners are set again on every bind, replacing the ones left by the item this
            // recycled holder showed before.
            holder.mScaleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        callback.onTouch();
                    }
                }
            });

            holder.mPlayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Utils.getFileProvider(mActivity, new File(photoInfo.getPhotoPath()));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, "video/*");
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Records how many pages exist at refresh time so that getItemPosition can invalidate
        // exactly that many.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // 数据刷新后强制重建所有页面
        if (mChildCount > 0) {
            // Counts down one call per page: with 3 items, the next 3 calls return POSITION_NONE,
            // after which the superclass answer is used again.
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    static class PreviewViewHolder extends ViewHolder {
        PhotoView mPhotoView;
        GFImageView mImageView;
        ImageView mPlayBtn;
        SubsamplingScaleImageView mScaleView;

        public PreviewViewHolder(View itemView) {
            super(itemView);
            mPhotoView = (PhotoView) itemView.findViewById(R.id.photo_preview_photoview);
            mImageView = (GFImageView) itemView.findViewById(R.id.photo_preview_cover_image);
            mScaleView = itemView.findViewById(R.id.sub_sampling_scale_view);
            mPlayBtn = (ImageView) itemView.findViewById(R.id.photo_preview_video_play);
        }
    }

    public interface IPhotoPreviewCallback {

        void onTouch();
    }
}
