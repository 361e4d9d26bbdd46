/*
 * Reusable view component bound to one data item: the constructors inflate
 * provideLayoutResourceID() and nothing else, and setData stores the item and then calls
 * initialize so the subclass can redraw from itemBean. No constructor calls initialize, so the
 * view stays unfilled until setData is called. Clicks go through the same repeat filter as
 * BaseCustomView before reaching dealClickAction.
 */
package com.teldatro.ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldatro.lib_common.R;
import com.teldatro.utils.CommonUtils;

public abstract class BaseCustomViewWithSetData<T> implements View.OnClickListener {

	public Context mContext;
	public Activity mActivity;
	private LayoutInflater inflater;
	private View rootView;
	public T itemBean;

	public View getRoot() {
		return rootView;
	}

	public BaseCustomViewWithSetData(Activity mActivity) {
		super();
		this.mActivity = mActivity;
		this.mContext = mActivity.getApplicationContext();
		// This inflater is built from the application context, not from the activity.
		this.inflater = LayoutInflater.from(this.mContext);
		// With no parent, the root element's layout attributes are not applied.
		rootView = inflater.inflate(provideLayoutResourceID(), null);
	}

	public BaseCustomViewWithSetData(Context mContext) {
		super();
		this.mContext = mContext;
		this.inflater = LayoutInflater.from(mContext);
		rootView = inflater.inflate(provideLayoutResourceID(), null);
	}

	public BaseCustomViewWithSetData(Context mContext, ViewGroup container) {
		super();
		this.mContext = mContext;
		this.inflater = LayoutInflater.from(mContext);
		this.rootView = inflater.inflate(provideLayoutResourceID(), container, false);
	}

	protected abstract int provideLayoutResourceID();

	protected abstract void initialize();

	protected abstract void dealClickAction(View v);

	protected abstract Object getThisChildObject();

	public abstract void onDestory();

	@Override
	public void onClick(View v) {
		// Drops the click when the view is not tagged for fast clicks and isFastRepeatClick(600L)
		// reports a repeat.
		if (!CommonUtils.getSupportFastClick(v) && CommonUtils.isFastRepeatClick(600L)) {// 快速重复
			return;
		}
		dealClickAction(v);
	}

	/**
	 * 设置一系列视图的点击事件，本类的onClick()方法将会被调用，
	 * 子类需实现 dealClickAction(View v)
	 */
	public void setSomeOnClickListeners(View... views) {
		CommonUtils.setSomeOnClickListeners(this, views);
	}

	/**
	 * 设置View支持快速点击
	 */
	public void setSupportFastClick(View... views) {
		if (views != null && views.length > 0) {
			for (View view : views) {
				view.setTag(R.id.is_support_fast_click, true);
			}
		}
	}

	/**
	 * 调用该方法，设置相关数据 刷新界面
	 * 
	 * @param t 要显示的数据
	 */
	public void setData(T t) {
		// Set itemBean before initialize, because initialize reads it.
		this.itemBean = t;
		initialize();
	}

}
