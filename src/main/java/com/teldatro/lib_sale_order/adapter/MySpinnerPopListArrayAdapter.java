package com.teldatro.lib_sale_order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldatro.model.saleorder.SpinnearBean;

import java.util.List;

/**
 * Rows of a drop-down option list (resource: a row whose root is a TextView): each shows its
 * option's name, the checked one is drawn selected, and a tap reports the row's position.
 */
public class MySpinnerPopListArrayAdapter extends ArrayAdapter<SpinnearBean> {

    private final int resource;
    private final int checkedPosition;
    private OnMyItemClickListener onMyItemClickListener;

    public MySpinnerPopListArrayAdapter(Context context, int resource, List<SpinnearBean> items, int checkedPosition) {
        super(context, resource, items);
        this.resource = resource;
        this.checkedPosition = checkedPosition;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.onMyItemClickListener = listener;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false));
        row.setText(getItem(position).getParaName());
        row.setSelected(position == checkedPosition);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyItemClickListener != null) {
                    onMyItemClickListener.OnMyItemClick(position);
                }
            }
        });
        return row;
    }

    /** position of the tapped row; -1 when the list closes without a pick. */
    public interface OnMyItemClickListener {
        void OnMyItemClick(int position);
    }
}
