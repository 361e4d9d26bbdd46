/*
 * Generic RecyclerView adapter base that keeps its items in a public list, returns them by
 * position, and inflates item views through the host Activity's inflater. setList appends rather
 * than replaces, then re-attaches the adapter to whatever RecyclerView was registered through
 * setListView, so setListView must be called first for that refresh to happen.
 */
package com.teldatro.gallery.gallery.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.edit.utils.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {

    public List<T> mList = new ArrayList<>();
    public RecyclerView mRecyclerView;
    public Activity mActivity;

    public BaseRecyclerViewAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 清空数据
     */
    public void clearList() {
        if (!ListUtil.isEmpty(mList)) {
            mList.clear();
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so an item's id shifts whenever items before it are
        // inserted or removed.
        return position;
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }


    /**
     * 设置数据，并在已绑定的 RecyclerView 上重新设置适配器
     *
     * @param mList
     */
    public void setList(List<T> mList) {
        if (!ListUtil.isEmpty(mList)) {
            // Appends to the existing data, so call clearList first to replace it; re-setting the
            // adapter rebinds every row instead of notifying changed ranges.
            this.mList.addAll(mList);
            RecyclerView recyclerView = getRecyclerView();
            if (recyclerView != null) {
                recyclerView.setAdapter(this);
            }
        }
    }

    public void setList(T[] array) {
        // A null array throws NullPointerException here because its length is read first.
        List<T> mList = new ArrayList(array.length);
        Collections.addAll(mList, array);
        setList(mList);
    }

    /**
     * 获取数据
     */
    public List<T> getList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }


    public void setListView(RecyclerView view) {
        if (view == null) {
            throw new NullPointerException("ListView view is null!");
        }
        mRecyclerView = view;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public View getView(int resId) {

        // Inflating with a null root means the layout parameters declared on the item's root
        // element are not applied.
        return getLayoutInflater().inflate(resId, null);
    }

    public LayoutInflater getLayoutInflater() {

        return mActivity.getLayoutInflater();
    }
}
