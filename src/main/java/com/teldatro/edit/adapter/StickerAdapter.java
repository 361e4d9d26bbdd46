/*
 * Adapts a list of path strings to a RecyclerView. Each position is inflated from
 * view_sticker_item into an ImageHolder. Binding stores that position's path as the image view's
 * tag and sends taps on the view to the callback, together with the path.
 */
package com.teldatro.edit.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.edit.R;
import com.teldatro.edit.callback.OnClickActionCallback;
import com.teldatro.edit.view.EditImageView;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setPathList is called.
     */
    private List<String> pathList = new ArrayList<>();
    private Activity mActivity;
    private OnClickActionCallback callback;
    private int mScreenWidth = 720;
    private int mScreenHeight = 1280;
    private Drawable mDefaultDrawable;

    public StickerAdapter(Activity activity, OnClickActionCallback callback) {
        mActivity = activity;
        this.callback = callback;
        mDefaultDrawable = activity.getResources().getDrawable(R.drawable.ic_gf_default_photo);
    }

    @Override
    public int getItemCount() {
        return pathList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            // getItemViewType returns 1 for every position, so this branch is always taken; the
            // fallback inflates the same layout.
            case 1: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sticker_item, parent, false);
                return new ImageHolder(view);
            }
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sticker_item, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                // Final, so the listener captures this position's path; rebinding a recycled
                // holder replaces its listener.
                final String path = pathList.get(position);
                ImageHolder imageHolder = (ImageHolder) holder;
                imageHolder.image.setTag(path);
                imageHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a null callback, taps do nothing.
                        if (callback != null)
                            callback.onClick(v, path);
                    }
                });
                break;
            default:
                break;
        }

    }

    public void setPathList(List<String> list) {
        // Keeps the passed list itself rather than a copy, so the caller's later edits change what
        // is counted and bound.
        this.pathList = list;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public EditImageView image;

        public ImageHolder(View itemView) {
            super(itemView);
            // Casts the img view to EditImageView; any other view class there throws
            // ClassCastException when the holder is created.
            this.image = (EditImageView) itemView.findViewById(R.id.img);
        }
    }

}
