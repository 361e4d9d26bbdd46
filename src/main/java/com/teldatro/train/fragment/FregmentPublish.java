/*
 * A publish fragment whose lifecycle, setup and message hooks from BaseChangeFragment are all
 * empty, and whose layout id is 0.
 */
package com.teldatro.train.fragment;

import android.os.Message;

import com.teldatro.ui.base.BaseChangeFragment;

/**
 * 直播发布页
 */
public class FregmentPublish extends BaseChangeFragment {
	
	@Override
	protected void onRealPause() {
		
	}

	@Override
	protected void onRealResume() {
		
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected void initViews() {
		
	}

	@Override
	protected void addEvents() {
		
	}

	@Override
	protected void handlerMessage(Message msg) {
		
	}

}
