/*
 * Hosts a store-selection fragment and returns its selection to the caller as the activity result.
 * initViews reads a map of Integer to FavorShop from the "list" extra, passes it to the fragment
 * when it is not empty, and attaches the fragment. The toolbar navigation and the back key both
 * put the fragment's current map under "list" with RESULT_OK. initViews must run first, since both
 * exit paths read the fragment it creates.
 */
package com.dallalix.teldatro.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.fragment.FragementMenDianPermission;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.ui.base.ToolbarActivity;

import java.util.HashMap;

public class StoreSelectActivity extends ToolbarActivity {

	private HashMap<Integer, FavorShop> mSelectMap;
	private FragementMenDianPermission fragementMenDianPermission;
	@Override
	protected int provideContentViewId() {
		return R.layout.activity_select_store;
	}
	private String TAG = StoreSelectActivity.class.getSimpleName();

	@Override
	protected void initViews() {
		setTitle(R.string.problem_edit_shop_name_hint);
		Intent intent = getIntent();
		// A missing extra yields null, which the check below handles by leaving the fragment
		// unseeded.
		mSelectMap = (HashMap<Integer, FavorShop>) intent.getSerializableExtra("list");
		fragementMenDianPermission= new FragementMenDianPermission();
		if(mSelectMap != null && mSelectMap.size() != 0){
			fragementMenDianPermission.setmSelectListMap(mSelectMap);
		}
		// All intent extras, including "list", also reach the fragment as its arguments.
		fragementMenDianPermission.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction()
		.add(R.id.fragement_store_select, fragementMenDianPermission)
		.commit();
	}

	@Override
	public boolean onNavigationClick() {
		// The map is read back from the fragment so its current selection reaches the caller;
		// returning true reports the click as handled.
		Intent intent = new Intent();
		intent.putExtra("list", fragementMenDianPermission.getmSelectListMap());
		setResult(RESULT_OK, intent);
		return true;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is intercepted. It sets the same result as the toolbar path and
		// finishes here, while other keys go to the base class.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent();
			intent.putExtra("list", fragementMenDianPermission.getmSelectListMap());
			setResult(RESULT_OK, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void addEvents() {
		
	}

	@Override
	protected void handlerLocalMessage(Message msg) {
		
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void onNetConnected(NetUtils.NetType type) {
		
	}

	@Override
	public void onNetDisconnected() {
		
	}

}
