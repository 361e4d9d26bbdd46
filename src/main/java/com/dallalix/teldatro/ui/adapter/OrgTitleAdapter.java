/*
 * Renders a row of ContactOrgObj names. Each entry after the first shows an arrow before its name,
 * and the last entry is drawn in gray while the others use the blue message color.
 */
package com.dallalix.teldatro.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalix.teldatro.R;
import com.teldatro.result.ContactOrgObj;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class OrgTitleAdapter extends CommonAdapter<ContactOrgObj> {
    public OrgTitleAdapter(Context context, int layoutId, List<ContactOrgObj> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ContactOrgObj contactOrgObj, int position) {

        ImageView arrowImageView = ((ImageView) holder.getView(R.id.item_org_title_iv_arrow));
        if (position > 0) {
            arrowImageView.setVisibility(View.VISIBLE);
        } else {
            arrowImageView.setVisibility(View.GONE);
        }
        TextView nameTextView = ((TextView) holder.getView(R.id.item_org_title_tv_name));
        nameTextView.setText(contactOrgObj.getName());
        // The last position in getDatas() is told apart by color; with three entries, position 2
        // is gray and positions 0 and 1 are blue.
        if (position == getDatas().size() - 1) {
            nameTextView
                    .setTextColor(mContext.getResources().getColor(
                            R.color.gray));
        } else {
            nameTextView
                    .setTextColor(mContext.getResources().getColor(
                            R.color.message_blue));
        }
    }
}
