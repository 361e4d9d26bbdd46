/*
 * An activity on the toolbar base whose every hook is empty; it supplies 0 as its content layout
 * id and does nothing on clicks, network changes or local handler messages.
 */
package com.dallalix.teldatro.ui.activity;

import android.os.Message;
import android.view.View;

import com.teldatro.framework.network.NetUtils;
import com.teldatro.ui.base.ToolbarActivity;

public class NewPlayActivity extends ToolbarActivity {

	@Override
	protected int provideContentViewId() {
		return 0;
	}

	@Override
	protected void initViews() {
		
	}

	@Override
	protected void addEvents() {
		
	}

	@Override
	public void onNetConnected(NetUtils.NetType type) {
		
	}

	@Override
	public void onNetDisconnected() {
		
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void handlerLocalMessage(Message msg) {
		
	}

}
