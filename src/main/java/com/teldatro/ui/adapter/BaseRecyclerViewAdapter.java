/*
 * Generic RecyclerView adapter base that keeps items in a public list and adds helpers to append,
 * replace and remove them. onBindViewHolder stores the position as the item view's tag, and
 * onClick reads that tag back to report item clicks. Subclasses that use this adapter as a click
 * listener must therefore call super.onBindViewHolder. onCreateViewHolder returns null here, so
 * subclasses supply their own holders.
 */
package com.teldatro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @file BaseRecyclerViewAdapter adapter基础类
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The list is public and mutable, and getList hands out this same instance.
     */
    public List<T> mList = new ArrayList<T>();
    public Activity mActivity;
    public RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener = null;

    public BaseRecyclerViewAdapter(Activity activity) {
        this.mActivity = activity;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is the position that onClick later reports; a view bound without it gets no
        // click callback.
        holder.itemView.setTag(position);
    }

    /**
     * Clears without notifying the RecyclerView; callers refresh it afterwards.
     */
    public void clearList() {

        if (!ListUtils.isEmpty(mList)) {
            mList.clear();
        }
    }

    public T getItem(int position) {
        return mList.get(position);
    }


    @Override
    public int getItemCount() {
        if (null == mList) {
            return 0;
        }
        return mList.size();
    }

    /**
     * Appends rather than replaces, and ignores null or empty input. To redraw, it re-sets this
     * adapter on the stored RecyclerView; if none was set, nothing redraws.
     */
    public void setList(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mList.addAll(list);
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            recyclerView.setAdapter(this);
        }
    }

    /**
     * Null leaves the contents unchanged, while an empty list clears them; both other cases redraw
     * everything.
     */
    public void refreshList(List<T> list){
        if(list == null){
            return;
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Later rows shift down one place, so they are rebound to update their position tags. For
     * example, 5 items with pos 1 leave 4, and 3 rows from position 1 are rebound.
     */
    public void removeList(int pos){
        mList.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, getItemCount()-pos);
    }

    public void setList(T[] ts) {
        ArrayList<T> list = new ArrayList<T>(ts.length);
        for (T it : ts) {
            list.add(it);
        }
        setList(list);
    }

    /**
     * The object is cast to T unchecked, and null is ignored.
     */
    public void inInsertedEnd(Object o) {
        if (o == null) {
            return;
        }

        mList.add((T) o);
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * Requires a non-empty list, because pos would be -1 otherwise.
     */
    public void inRemoveEnd() {
        int pos = mList.size() - 1;
        mList.remove(pos);
        notifyItemRemoved(pos);
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * A null view is ignored and the previous one is kept.
     */
    public void setRecyclerView(RecyclerView view) {
        if (view != null) {
            mRecyclerView = view;
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Inflating with no parent drops the layout params of the XML root.
     */
    public View getView(int layoutId) {
        return this.getLayoutInflater().inflate(layoutId, null);
    }

    public LayoutInflater getLayoutInflater() {
        return mActivity.getLayoutInflater();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Only Integer tags set by onBindViewHolder are expected; a view with no tag is ignored.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            Object tag = v.getTag();
            if (tag != null) {
                mOnItemClickListener.onItemClick(v, (Integer) tag);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}
