/*
 * Holds one inflated row and caches its child views by id on first lookup. Its chained setters
 * skip silently when an id is not found. Clicks on the row, or on children registered through
 * setListener, go to the callback given at construction, which the adapter implements.
 */
package com.teldatro.ui.adapter.recyclerview.viewholder;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.ui.adapter.recyclerview.callback.OnClickListenerCallBack;

/**
 * 自定义ViewHolder
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Maps view ids to views already found, so findViewById runs once per id for each holder.
     */
    private SparseArray<View> mSparseArray = new SparseArray<>();
    private View mView;
    private OnClickListenerCallBack mCallBack;
    private Context mContext;
    private static final String TAG = "BaseRecyclerViewHolder";


    /**
     * Set once in the constructor and never updated on rebinding, so it can differ from
     * getAdapterPosition.
     */
    public int mPosition =-1;

    public BaseRecyclerViewHolder(View itemView, int position, int layoutId, Context context, OnClickListenerCallBack callBack) {
        super(itemView);
        itemView.setOnClickListener(this);
        mView = itemView;
        this.mCallBack = callBack;
        this.mPosition = position;
        this.mContext = context;
    }

    public <T extends View> T getView(int viewId) {
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException at
        // the caller's assignment.
        View view = mSparseArray.get(viewId);
        if (view != null) {
            return (T) view;
        } else {
            return (T) findView(viewId);
        }
    }

    /**
     * 查找控件，找到后放入缓存
     * @param viewId
     * @param <T>
     * @return
     */
    private <T extends View> T findView(int viewId) {
        if(mView!=null){
            View v = mView.findViewById(viewId);
            if(v!=null){
                // Only views that were found are cached, so a missing id is searched again on
                // every call.
                mSparseArray.put(viewId,v);
                return (T) v;
            }else{
                Log.e(TAG, "findView: this view is not found");
            }
        }
        // Also reached after the not-found branch, so a missing child logs both messages before
        // null is returned.
        Log.e(TAG, "findView: mView is null");
        return null;
    }

    public View getConVerView() {
        return mView;
    }

    public BaseRecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        if (tv != null) {
            // A null text is turned into an empty string so that stale text from a recycled row is
            // cleared.
            if(text==null){
                text = "";
            }
            tv.setText(text);
        }
        return this;
    }

    public BaseRecyclerViewHolder setText(int viewId, int strId) {
        TextView tv = getView(viewId);
        if (tv != null) {
            tv.setText(strId);
        }
        return this;
    }

    public BaseRecyclerViewHolder setImage(int viewId, int resourceId) {
        ImageView mImageView = this.getView(viewId);
        if (mImageView != null) {
            mImageView.setImageResource(resourceId);
        }
        return this;
    }

    public BaseRecyclerViewHolder setImage(int viewId, String url) {
        ImageView mImageView = this.getView(viewId);
        if (mImageView != null) {
           ImageLoader.load(mContext,url,mImageView);
        }
        return this;
    }
    public BaseRecyclerViewHolder setImageRound(int viewId, String url) {
        ImageView mImageView = this.getView(viewId);
        if (mImageView != null) {
            ImageLoader.loadRound(mContext,url,mImageView,15);
        }
        return this;
    }

    public BaseRecyclerViewHolder setVisibility(int viewId, boolean visibility) {
        View tv = getView(viewId);
        if (tv != null) {
            // false maps to GONE rather than INVISIBLE, so the hidden view also gives up its
            // space.
            tv.setVisibility(visibility? View.VISIBLE:View.GONE);
        }
        return this;
    }

    public BaseRecyclerViewHolder setVisibility(int viewId, int visibility) {
        View v = getView(viewId);
        if (v != null) {
            v.setVisibility(visibility);
        }

        return this;
    }

    public BaseRecyclerViewHolder setListener(int viewId) {
        View v = getView(viewId);
        if (v != null) {
            // The child shares the row's handler, so the callback receives the row view rather
            // than this child and cannot tell which one was clicked.
            v.setOnClickListener(this);
        }


        return this;
    }

    public BaseRecyclerViewHolder setTextColor(int viewId, int colorId) {
        TextView tv = getView(viewId);
        if (tv != null) {
            // colorId must be a color resource id, because ContextCompat.getColor resolves it; a
            // raw ARGB value would fail to resolve.
            tv.setTextColor(ContextCompat.getColor(mContext,colorId));
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Passes the creation-time position and the row view; the adapter reads the current
        // position from this holder instead.
        mCallBack.onClickListenerCallBack(mPosition,mView,this);
    }


}
