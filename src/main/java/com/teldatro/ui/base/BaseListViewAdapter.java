package com.teldatro.ui.base;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView/GridView adapter over mList; subclasses write getView. setList shows a copy of the
 * given list, clearList empties it.
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {

    public List<T> mList = new ArrayList<>();
    public Activity mActivity;
    /** The owner's handler, for subclasses that post back to it. */
    protected Handler mHandler;

    public BaseListViewAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public BaseListViewAdapter(Activity activity, Handler handler) {
        this.mActivity = activity;
        this.mHandler = handler;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mActivity);
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void clearList() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
