/*
 * Adapter for lists with one row kind, built on the header/footer adapter. Each non-header/footer
 * position gets TYPE_COMMON, and createCv supplies a custom view whose setData receives that
 * position's item from mList. Any other view type gets a blank row.
 */
package com.teldatro.ui.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_common.R;

/**
 * Object here is a type parameter name, not java.lang.Object, and it is the element type passed to
 * setData.
 */
public abstract class BaseSingleItemAdapter<CV extends BaseCustomViewWithSetData, Object> extends
		BaseFootHeadRecyclerViewAdapter<Object> {

	public final int TYPE_COMMON = 1;

	public BaseSingleItemAdapter(Activity activity) {
		super(activity);
	}

	@Override
	protected void onBindFooterView(View fv) {

	}

	@Override
	protected void onBindHeaderView(View hv) {
	}

	@Override
	protected RecyclerView.ViewHolder onCreateHolderExceptFH(ViewGroup parent, int viewType) {
		// getViewTypeExceptFH always returns TYPE_COMMON, so the blank layout is used only if a
		// subclass overrides it to return other types.
		if (viewType != TYPE_COMMON) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blank, parent, false);
			return new BlankViewHolder(view);
		} else {
			CV cv = createCv(mActivity, parent);
			CommonViewHolder cvh = new CommonViewHolder(cv);
			View v = cv.getRoot();
			if(v!=null){
				// Long clicks on each row's root go to the adapter itself. A null root simply gets
				// no listener.
				v.setOnLongClickListener(this);
			}
			return cvh;	}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onBindViewExceptFH(RecyclerView.ViewHolder holder, int position) {
		int viewType = getViewTypeExceptFH(position);
		switch (viewType) {
			// Only common rows are bound. Blank holders keep their inflated content.
			case TYPE_COMMON:
				CommonViewHolder commentHolder = (CommonViewHolder) holder;
				commentHolder.onBindView(mList.get(position));
				break;
		}
	}

	@Override
	protected int getViewTypeExceptFH(int position) {
		return TYPE_COMMON;
	}

	public abstract CV createCv(Activity activity, ViewGroup parent);

	private class CommonViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Keeps the custom view wrapper so binding can call setData. Its root view is what the
		 * holder passes to super as the row.
		 */
		private BaseCustomViewWithSetData itemView;

		@SuppressWarnings("unchecked")
		public CommonViewHolder(BaseCustomViewWithSetData itemView) {
			super(itemView.getRoot());
			this.itemView = itemView;
		}

		@SuppressWarnings("unchecked")
		public void onBindView(Object bean) {
			itemView.setData(bean);
		}
	}
}
