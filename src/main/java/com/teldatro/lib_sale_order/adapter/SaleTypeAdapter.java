/*
 * Shows the order types as a list of buttons, with the one at posSelect highlighted. A tap reports
 * the position and type to OnTypeClickListener and then redraws every row. The adapter never moves
 * the highlight itself, so the listener has to call setSelectedPos during onTypeClick for the new
 * choice to appear.
 */
package com.teldatro.lib_sale_order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_sale_order.R;
import com.teldatro.model.saleorder.SaleOrderTypeBean;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;

public class SaleTypeAdapter extends BaseRecyclerViewAdapter<SaleOrderTypeBean> {
    private OnTypeClickListener mListener;
    /**
     * Starts at 0, so the first type is highlighted until setSelectedPos changes it; a value
     * outside the list highlights nothing.
     */
    private int posSelect = 0;

    public SaleTypeAdapter(Activity activity, OnTypeClickListener listener) {
        super(activity);
        this.mListener = listener;
    }

    public void setSelectedPos(int pos) {
        this.posSelect = pos;
    }

    public int getPosSelect() {
        return posSelect;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_type, parent, false);
        return new OrderTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OrderTypeViewHolder holder1 = (OrderTypeViewHolder) holder;
        // Every row is restyled on each bind, so recycled buttons never keep a stale highlight.
        if (getPosSelect() == position) {
            holder1.orderTypeBtn.setTextColor(mActivity.getResources().getColor(R.color.color_FFFF5300));
            holder1.orderTypeBtn.setBackground(mActivity.getDrawable(R.drawable.shape_sale_type_selected));
        } else {
            holder1.orderTypeBtn.setTextColor(mActivity.getResources().getColor(R.color.black_30));
            holder1.orderTypeBtn.setBackground(mActivity.getDrawable(R.drawable.shape_sale_type_un_select));
        }
        holder1.orderTypeBtn.setText(mList.get(position).getName());
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the full refresh, which lets it update posSelect in
                // time; the position is the one captured when this row was bound.
                mListener.onTypeClick(position, mList.get(position).getType());
                SaleTypeAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Applies to a given button the same selected and unselected colour and background pair that
     * onBindViewHolder uses.
     */
    private void setSelected(Button btn, boolean selected) {
        if (selected) {
            btn.setTextColor(mActivity.getResources().getColor(R.color.color_FFFF5300));
            btn.setBackground(mActivity.getDrawable(R.drawable.shape_sale_type_selected));
        } else {
            btn.setTextColor(mActivity.getResources().getColor(R.color.black_30));
            btn.setBackground(mActivity.getDrawable(R.drawable.shape_sale_type_un_select));
        }
    }

    private class OrderTypeViewHolder extends RecyclerView.ViewHolder {
        TextView orderTypeBtn;

        public OrderTypeViewHolder(@NonNull View view) {
            super(view);
            orderTypeBtn = view.findViewById(R.id.btn_sale_type);
        }
    }

    public interface OnTypeClickListener {
        void onTypeClick(int pos, int type);
    }
}
