/*
 * Shows a list of cached user credentials in a popup below an anchor view, using
 * UserSpinnerAdapter for the rows. The constructor inflates the layout, builds the adapter with
 * the callback and loads the initial list. refresh() replaces the adapter's rows, and show() sizes
 * the popup to the anchor's width and a height based on the item count.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.adapter.UserSpinnerAdapter;
import com.teldatro.dblib.database.model.UserPassWordCache;
import com.teldatro.lib_utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class UserSpinnerPopWindow {
	private Activity activity;

	private PopupWindow popupWindow;

	/**
	 * Set in the constructor and read by show() for the height; refresh() loads rows into the
	 * adapter but does not change this field.
	 */
	private List<UserPassWordCache> list = new ArrayList<>();

	private ListView mListView = null;

	private UserSpinnerAdapter adapter = null;

	/**
	 * Handed to the adapter, which reports row taps and deletions through onItemClick and
	 * onDelete.
	 */
	private IUserSpinnerActionCallBack callBack;

	public UserSpinnerPopWindow(Activity activity,
			List<UserPassWordCache> list, IUserSpinnerActionCallBack callBack) {
		this.activity = activity;
		this.list = list;
		this.callBack = callBack;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.pop_window_user, null);
		popupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		// With a background drawable set and outside touch enabled in init, a tap outside the
		// popup dismisses it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		init(contentView);
	}

	private void init(View contentView) {
		mListView = (ListView) contentView.findViewById(R.id.pop_window_user_list);
		adapter = new UserSpinnerAdapter(activity, callBack);
		// A null or empty list leaves the adapter with no rows.
		if (!ListUtils.isEmpty(list)) {
			adapter.setList(list);
		}
		mListView.setAdapter(adapter);
		popupWindow.setOutsideTouchable(true);
	}

	public void dismiss() {
		if (popupWindow != null) {
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		}
	}

	public boolean isShowing() {
		return popupWindow.isShowing();
	}

	public interface IUserSpinnerActionCallBack {
		void onItemClick(int position);
		
		void onDelete(int position);
	}

	public void refresh(List<UserPassWordCache> list){
		// Clears first so that an empty or null list leaves the list blank instead of showing old
		// rows.
		adapter.clearList();
		if (!ListUtils.isEmpty(list)) {
			adapter.setList(list);
		}
		adapter.notifyDataSetChanged();
	}
	
	public void show(View view) {
		try {
	        int width = view.getWidth();
	        int currentHeight = 0 ;
	        if(!ListUtils.isEmpty(list)){
	        	// Height is one row of button_height_low per item, e.g. 3 items at 96 px give 288
	        	// px.
	        	currentHeight = list.size() * activity.getResources().getDimensionPixelOffset(R.dimen.button_height_low);
	        }
	        int maxHeight = activity.getResources().getDisplayMetrics().heightPixels/2 ;
	        // Capped at half the screen, e.g. 20 items at 96 px give 1920 px, but on a 1920 px
	        // screen the cap is 960 px; an empty list gives height 0.
	        int height = Math.min(currentHeight, maxHeight);
	        popupWindow.setWidth(width);
	        popupWindow.setHeight(height);
	        popupWindow.update();
	        popupWindow.showAsDropDown(view, 0, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}
