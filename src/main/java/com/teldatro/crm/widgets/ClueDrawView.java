/*
 * A bare custom view that only gives BaseCustomView its layout resource and returns itself as the
 * child object; its click, initialize and destroy hooks do nothing.
 */
package com.teldatro.crm.widgets;

import android.app.Activity;
import android.view.View;

import com.teldatro.crm.R;
import com.teldatro.ui.base.BaseCustomView;

/**
 * 放入公海理由view
 */
public class ClueDrawView extends BaseCustomView{

	public ClueDrawView(Activity context) {
		super(context);
	}

	@Override
	protected int provideLayoutResourceID() {
		return R.layout.view_clue_draw;
	}

	@Override
	protected Object getThisChildObject() { 
		return this;
	} 
	
	@Override
	protected void dealClickAction(View v) {

	}

	@Override
	protected void initialize() {
		
	}

	@Override
	public void onDestory() {
		
	}

}
