/*
 * Adds a ViewHolder pattern to RecyclingPagerAdapter pages. When no recycled view is offered,
 * getView creates a holder through the subclass's onCreateViewHolder and stores it as the view's
 * tag; on reuse it reads the holder back from the tag, and either way it calls onBindViewHolder.
 * The page count is the size of the list passed in, and inflate never attaches the new view to its
 * parent.
 */
package com.teldatro.gallery.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldatro.gallery.toolsfinal.adapter.RecyclingPagerAdapter;

import java.util.List;

/**
 * pager 通过 ViewHolder 复用 item 视图
 *
 * @param <VH>
 * @param <T>
 */
public abstract class ViewHolderRecyclingPagerAdapter<VH extends ViewHolderRecyclingPagerAdapter.ViewHolder, T> extends RecyclingPagerAdapter {

	private Context mContext;
	private List<T> mList;
	private LayoutInflater mInflater;

	public ViewHolderRecyclingPagerAdapter(Context context, List<T> list) {
		mContext = context;
		mList = list;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		VH holder;
		if (convertView == null) {
			holder = onCreateViewHolder(container, position);
			holder.view.setTag(holder);
		} else {
			// This relies on every recycled view having been created by this method, so that its
			// tag holds a holder of type VH; the cast is unchecked.
			holder = (VH) convertView.getTag();
		}
		onBindViewHolder(holder, position);
		return holder.view;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	public abstract void onBindViewHolder(VH holder, int position);

	public abstract VH onCreateViewHolder(ViewGroup parent, int position);


	public View inflate(int layout, ViewGroup parent) {
		return mInflater.inflate(layout, parent, false);
	}

	public List<T> getDatas() {
		return mList;
	}

	public Context getContext() {
		return mContext;
	}

	public LayoutInflater getLayoutInflater() {
		return mInflater;
	}

	public static class ViewHolder {
		View view;

		public ViewHolder(View view) {
			this.view = view;
		}
	}
}
