/*
 * Fills each row of the given layout with a TV device's MAC name and MAC address; CommonAdapter
 * does the inflating and holder handling.
 */
package com.dallalix.teldatro.ui.adapter;

import android.content.Context;

import com.dallalix.teldatro.R;
import com.teldatro.model.ungroup.TvDeviceModel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 显示TV设备名称和mac
 */
public class TvDevListAdapter extends CommonAdapter<TvDeviceModel> {

	public TvDevListAdapter(Context context, int layoutId, List<TvDeviceModel> models) {
		super(context, layoutId, models);
	}

	@Override
	protected void convert(ViewHolder holder, TvDeviceModel model, int position) {
		holder.setText(R.id.item_tvdevlist_tv_name, model.getMacName());
		holder.setText(R.id.item_tvdevlist_tv_mac, model.getMac());
	}

}
