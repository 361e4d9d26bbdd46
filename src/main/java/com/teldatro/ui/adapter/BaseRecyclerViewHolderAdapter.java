/*
 * Generic base for RecyclerView adapters with a typed ViewHolder, keeping items in a public list.
 * It offers helpers to replace and append items, plus bounds-checked update and removal. Some
 * helpers send fine-grained change notifications. setList and addList instead re-attach the
 * adapter to the RecyclerView given through setListView to force a full redraw. Subclasses supply
 * view holder creation and binding.
 */
package com.teldatro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.TLog;

import java.util.ArrayList;
import java.util.List;

public abstract  class BaseRecyclerViewHolderAdapter<T,S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private static final String TAG = "BaseRecyclerViewHolderAdapter";
    public Activity mActivity;
    public List<T> mList = new ArrayList<T>();
    public RecyclerView mRecyclerView;

    public BaseRecyclerViewHolderAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void clearList() {
        if (!ListUtils.isEmpty(mList)) {
            mList.clear();
        }
    }

    /**
     * Unlike setList, null or empty input clears the list, and the redraw goes through
     * notifyDataSetChanged.
     */
    public void  refreshList(List<T> list){
        mList.clear();
        if(list!=null){
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }


    /**
     * Reports the swap as removal of every old row followed by insertion of every new one. For
     * example, 3 old and 5 new items give remove(0,3) then insert(0,5). Null clears the list and
     * reports only the removal.
     */
    public void notifyDataSetChanged(List<T> list) {
        int preSize = mList.size();
        if (null == list) {
            mList.clear();
            notifyItemRangeRemoved(0, preSize);
            return;
        }

        mList.clear();
        mList.addAll(list);

        notifyItemRangeRemoved(0, preSize);
        notifyItemRangeInserted(0, list.size());

    }


    /**
     * Out-of-range positions return null instead of throwing.
     */
    public T getItem(int position) {
        if (position < 0 || position >= mList.size()) {
            return null;
        }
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
     * Positions outside 0 to count-1 are ignored, and exceptions are printed rather than thrown.
     */
    public void toNotifyItemChanged(int position){
        try {
            if (position >= 0 && position < getItemCount()) {
                notifyItemChanged(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes and notifies only for a valid position; only the removal itself is reported.
     */
    public void toRemoveItemChanged(int position){
        try {
            if (position >= 0 && position < getItemCount()) {
                mList.remove(position);
                notifyItemRemoved(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Null or empty input is logged and ignored, so the old contents stay. Otherwise the list is
     * replaced and the adapter is re-attached.
     */
    public void setList(List<T> list) {
        if (ListUtils.isEmpty(list)) {
           TLog.e(TAG,"list is null");
            return;
        }
        mList.clear();
        mList.addAll(list);

        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            recyclerView.setAdapter(this);
        }
    }

    /**
     * Same rules as setList, but the new items are appended after the existing ones.
     */
    public void addList(List<T> list) {
        if (ListUtils.isEmpty(list)) {
            TLog.e(TAG,"list is null");
            return;
        }
        mList.addAll(list);

        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            recyclerView.setAdapter(this);
        }
    }
    /**
     * The array is copied into a list, so an empty array is ignored just as an empty list is.
     */
    public void setList(T[] houses) {
        ArrayList<T> list = new ArrayList<T>(houses.length);
        for (T house : houses) {
            list.add(house);
        }
        setList(list);
    }

    /**
     * Recreates the list if a subclass has set it to null, so callers never receive null.
     */
    public List<T> getList() {
        if (null == mList) {
            mList = new ArrayList<T>();
        }
        return mList;
    }

    /**
     * Unlike the other base adapter, a null view throws here instead of being ignored.
     */
    public void setListView(RecyclerView recyclerView) {
        if (null == recyclerView) {
            throw new NullPointerException("ListView view is null!");
        }
        mRecyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public View getView(int layoutId) {
        return this.getLayoutInflater().inflate(layoutId, null);
    }

    public LayoutInflater getLayoutInflater() {
        return mActivity.getLayoutInflater();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
