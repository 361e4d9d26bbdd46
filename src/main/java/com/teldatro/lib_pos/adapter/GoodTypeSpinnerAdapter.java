/*
 * Supplies a spinner with one text row per GoodType, showing its category name. The list is kept
 * by reference, so setData swaps it and redraws, and getData hands back that same list object.
 */
package com.teldatro.lib_pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldatro.lib_pos.R;
import com.teldatro.model.ungroup.GoodType;

import java.util.ArrayList;
import java.util.List;

public class GoodTypeSpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<GoodType> goodTypeList = new ArrayList<>();

    public GoodTypeSpinnerAdapter(Context context, List<GoodType> goodTypes) {
        this.context = context;
        this.goodTypeList = goodTypes;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged so the spinner asks getCount and getView
     * again; a null list would make getCount throw.
     */
    public void setData(List<GoodType> goodTypes) {
        this.goodTypeList = goodTypes;
        notifyDataSetChanged();
    }

    public List<GoodType> getData() {
        return goodTypeList;
    }

    @Override
    public int getCount() {
        return goodTypeList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goodtype_spinner, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView = (TextView) convertView.findViewById(R.id.tvgoodtypename);
        holder.textView.setText(goodTypeList.get(position).getCategoryName());

        return convertView;
    }

    class ViewHolder {
        TextView textView;
    }
}
