package com.teldatro.lib_sale_order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.teldatro.model.saleorder.SpinnearBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a multiple-choice option list (resource: a row whose root is a CheckBox): each shows its
 * option's name and whether it is ticked; getSelecteIndex holds one flag per option, starting from
 * the options' selectedState.
 */
public class MySpinnerPopMultListArrayAdapter extends ArrayAdapter<SpinnearBean> {

    private final int resource;
    private final ArrayList<Boolean> selecteIndex = new ArrayList<>();
    private OnMyMultItemClickListener onMyMultItemClickListener;

    public MySpinnerPopMultListArrayAdapter(Context context, int resource, List<SpinnearBean> items) {
        super(context, resource, items);
        this.resource = resource;
        for (SpinnearBean item : items) {
            selecteIndex.add(item.isSelectedState());
        }
    }

    public void setOnMyItemClickListener(OnMyMultItemClickListener listener) {
        this.onMyMultItemClickListener = listener;
    }

    public ArrayList<Boolean> getSelecteIndex() {
        return selecteIndex;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        CheckBox row = (CheckBox) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false));
        row.setOnCheckedChangeListener(null);
        row.setText(getItem(position).getParaName());
        row.setChecked(selecteIndex.get(position));
        row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selecteIndex.set(position, isChecked);
            }
        });
        return row;
    }

    /** The ticked flags, one per option, when the choice is confirmed (empty when closed without). */
    public interface OnMyMultItemClickListener {
        void OnMyMultItemClick(ArrayList<Boolean> selected);
    }
}
