package com.teldatro.widget.ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldatro.lib_common.R;
import com.teldatro.model.ungroup.ListNumberGoods;

/**
 * One goods row of a sales-list ticket (type 2) in TicketInfoDialog: goods id, name and quantity.
 */
public class TicketItemView extends LinearLayout {

    // Filled by TicketItemView_ViewBinding.
    TextView mId;
    TextView mIName;
    TextView mINum;

    public TicketItemView(Context context, ListNumberGoods goods) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_ticket_item, this, true);
        ButterKnife.bind(this);
        mId.setText(goods.getGoodsId());
        mIName.setText(goods.getGoodsName());
        mINum.setText(goods.getGoodsNum());
    }
}
