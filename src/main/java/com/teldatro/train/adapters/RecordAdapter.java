/*
 * Fills list rows for RecordInfo items: getView reuses or inflates the row layout given to the
 * constructor, finds its child views through ViewHolderUtils, then sets the cover image, a title
 * cut out of the record name and a duration converted from seconds. It also shows a fixed state
 * icon and hides the member count.
 */
package com.teldatro.train.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldatro.model.train.CurLiveInfo;
import com.teldatro.model.train.RecordInfo;
import com.teldatro.train.R;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.ViewHolderUtils;
import com.teldatro.utils.glide.GlideUtils;

import java.util.ArrayList;

public class RecordAdapter extends ArrayAdapter<RecordInfo>{
	private int resourceId;
	
	private static  String TAG = RecordAdapter.class.getSimpleName();
	
	private Activity mActivity;
	
	public RecordAdapter(Activity mActivity ,int textViewResourceId, ArrayList<RecordInfo> objects) {
		super(mActivity, textViewResourceId, objects);
		// resourceId is the layout inflated for each new row in getView.
		resourceId = textViewResourceId;
		this.mActivity = mActivity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The list passes in a recycled row when it has one, and inflation happens only when it
		// has none. The same lookup code below then rebinds either kind of row.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(resourceId, null);
		}
		
		ImageView liveStartPic = ViewHolderUtils.get(convertView, R.id.list_item_minelivelist_livepic);
		ImageView liveState = ViewHolderUtils.get(convertView, R.id.list_item_minelivelist_livestate);
		TextView liveTitle = ViewHolderUtils.get(convertView, R.id.list_item_minelivelist_livetitle);
		TextView liveTime = ViewHolderUtils.get(convertView, R.id.list_item_minelivelist_livetime);
		TextView liveMemberCount = ViewHolderUtils.get(convertView, R.id.list_item_minelivelist_livemembers);
		RecordInfo item = getItem(position);

		GlideUtils.create(getContext(), CurLiveInfo.getCoverurl(), liveStartPic);
		
		int length = item.getStrName().length();
		// Takes the 19 characters that end 20 characters before the end of the name, so a
		// 50-character name gives substring(11, 30). A name shorter than 39 characters makes the
		// start index negative, and substring throws StringIndexOutOfBoundsException.
		liveTitle.setText(item.getStrName().substring(length-20-19,length-20));
		// getStrDuring must hold a whole number of seconds as text, because parseInt throws
		// NumberFormatException on anything else; the parsed value is passed to secToTime.
		liveTime.setText(DateChangeUtils.INSTANCE.secToTime(Integer.parseInt(item.getStrDuring())));
		liveState.setBackgroundResource(R.drawable.zsxy_hf);
		// Both visibility settings are applied on every bind, so a recycled row never keeps a
		// state from its earlier use.
		liveState.setVisibility(View.VISIBLE);
		liveMemberCount.setVisibility(View.GONE);
		
		return convertView;
	}
}
