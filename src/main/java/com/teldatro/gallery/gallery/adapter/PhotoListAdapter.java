package com.teldatro.gallery.gallery.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.teldatro.gallery.R;
import com.teldatro.gallery.gallery.GalleryManager;
import com.teldatro.gallery.gallery.model.PhotoInfo;

import java.util.List;

/**
 * Picker grid: square thumbnails, three a row, each with its check mark (the theme's icons); with
 * the camera tile on, the first cell is the camera. The holder is each cell's tag.
 */
public class PhotoListAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<PhotoInfo> mList;
    private final List<PhotoInfo> mSelectList;
    private final int mRowWidth;
    private final boolean mShowCamera;

    public PhotoListAdapter(Activity activity, List<PhotoInfo> list, List<PhotoInfo> selectList, int screenWidth,
                            boolean showCamera) {
        mActivity = activity;
        mList = list;
        mSelectList = selectList;
        mRowWidth = screenWidth / 3;
        mShowCamera = showCamera;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PhotoInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;
        if (convertView == null) {
            View view = mActivity.getLayoutInflater().inflate(R.layout.gf_adapter_photo_list_item, parent, false);
            view.setLayoutParams(new AbsListView.LayoutParams(mRowWidth, mRowWidth));
            holder = new PhotoViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        PhotoInfo photoInfo = mList.get(position);
        if (mShowCamera && position == 0) {
            holder.mIvThumb.setImageResource(android.R.drawable.ic_menu_camera);
            holder.mIvCheck.setVisibility(View.GONE);
            return holder.view;
        }
        holder.mIvThumb.setImageDrawable(null);
        if (GalleryManager.getCoreConfig() != null) {
            GalleryManager.getCoreConfig().getImageLoader().displayImage(mActivity, photoInfo.getPhotoPath(),
                    holder.mIvThumb, null, mRowWidth, mRowWidth);
        }
        boolean multi = GalleryManager.getFunctionConfig() != null && GalleryManager.getFunctionConfig().isMutiSelect();
        holder.mIvCheck.setVisibility(multi ? View.VISIBLE : View.GONE);
        if (GalleryManager.getGalleryTheme() != null) {
            holder.mIvCheck.setImageResource(isSelected(photoInfo)
                    ? GalleryManager.getGalleryTheme().getIconCheck()
                    : GalleryManager.getGalleryTheme().getIconUnCheck());
        }
        return holder.view;
    }

    private boolean isSelected(PhotoInfo photoInfo) {
        for (PhotoInfo selected : mSelectList) {
            if (selected != null && selected.getPhotoPath() != null
                    && selected.getPhotoPath().equals(photoInfo.getPhotoPath())) {
                return true;
            }
        }
        return false;
    }

    public static class PhotoViewHolder {
        public final View view;
        public final ImageView mIvThumb;
        public final ImageView mIvCheck;

        public PhotoViewHolder(View view) {
            this.view = view;
            mIvThumb = view.findViewById(R.id.iv_thumb);
            mIvCheck = view.findViewById(R.id.iv_check);
        }
    }
}
