/*
 * Renders categories as name rows, colouring the row at mSelectedPos yellow and every other row
 * black. setSelection only stores the position, so callers refresh the list to show the change.
 * Rows reuse a ViewHolder kept in the view's tag.
 */
package com.teldatro.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldatro.lib_common.R;
import com.teldatro.model.ungroup.Category;
import com.teldatro.ui.base.BaseListViewAdapter;

public class CategoryListAdapter extends BaseListViewAdapter<Category> {
    /**
     * Defaults to 0, so the first row is highlighted until setSelection is called.
     */
    private int mSelectedPos;

    public CategoryListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (null == convertView) {
            mViewHolder = new ViewHolder();
            // Inflating with a null parent drops the layout params of the XML root.
            convertView = this.getLayoutInflater().inflate(R.layout.list_item_shop_popupwindow2, null);
            mViewHolder.item = (TextView) convertView.findViewById(R.id.list_item_shop_popupwindow_name);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        Category category = mList.get(position);
        mViewHolder.item.setText(category.getName());
        // Both branches set a colour, so a recycled row never keeps the wrong highlight.
        if (position == mSelectedPos) {
            // 被选中
            mViewHolder.item.setTextColor(mActivity.getResources().getColor(
                    R.color.main_text_yellow_color));
        } else {
            // 未选中
            mViewHolder.item.setTextColor(Color.parseColor("#FF000000"));
        }
        return convertView;
    }

    public void setSelection(int position) {
        this.mSelectedPos = position;
    }

    class ViewHolder {
        TextView item;
    }
}
