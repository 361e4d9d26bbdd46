package com.teldatro.gallery.gallery.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldatro.gallery.R;
import com.teldatro.gallery.gallery.FunctionConfig;
import com.teldatro.gallery.gallery.GalleryManager;
import com.teldatro.gallery.gallery.model.PhotoFolderInfo;
import com.teldatro.gallery.gallery.model.PhotoInfo;

import java.util.List;

/**
 * Album list of the picker: cover, name and count of each folder; the folder shown in the grid
 * ({@link #getSelectFolder()}, null = the first, "all") is marked.
 */
public class FolderListAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<PhotoFolderInfo> mFolderList;
    private final FunctionConfig mFunctionConfig;
    private PhotoFolderInfo mSelectFolder;

    public FolderListAdapter(Activity activity, List<PhotoFolderInfo> list, FunctionConfig config) {
        mActivity = activity;
        mFolderList = list;
        mFunctionConfig = config;
    }

    @Override
    public int getCount() {
        return mFolderList.size();
    }

    @Override
    public PhotoFolderInfo getItem(int position) {
        return mFolderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mActivity.getLayoutInflater().inflate(R.layout.gf_adapter_folder_list_item, parent, false);
        }
        PhotoFolderInfo folder = mFolderList.get(position);
        ImageView cover = view.findViewById(R.id.iv_cover);
        TextView name = view.findViewById(R.id.tv_folder_name);
        TextView count = view.findViewById(R.id.tv_photo_count);
        ImageView check = view.findViewById(R.id.iv_folder_check);
        name.setText(folder.getFolderName());
        count.setText(String.valueOf(folder.getPhotoList() == null ? 0 : folder.getPhotoList().size()));
        PhotoInfo coverPhoto = folder.getCoverPhoto();
        cover.setImageDrawable(null);
        if (coverPhoto != null && GalleryManager.getCoreConfig() != null) {
            GalleryManager.getCoreConfig().getImageLoader().displayImage(mActivity, coverPhoto.getPhotoPath(), cover,
                    null, 200, 200);
        }
        boolean selected = mSelectFolder == folder || (mSelectFolder == null && position == 0);
        check.setVisibility(selected ? View.VISIBLE : View.GONE);
        return view;
    }

    public PhotoFolderInfo getSelectFolder() {
        return mSelectFolder;
    }

    public void setSelectFolder(PhotoFolderInfo photoFolderInfo) {
        mSelectFolder = photoFolderInfo;
    }
}
