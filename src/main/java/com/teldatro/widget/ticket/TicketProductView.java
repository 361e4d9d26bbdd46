package com.teldatro.widget.ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldatro.lib_common.R;
import com.teldatro.model.ungroup.IposGoods;

/**
 * One goods row of a POS ticket (type 1) in TicketInfoDialog: name, guide price, discount,
 * discounted price and quantity.
 */
public class TicketProductView extends LinearLayout {

    // Filled by TicketProductView_ViewBinding.
    TextView mName;
    TextView mDiscount;
    TextView mPrice;
    TextView mDiscountPrice;
    TextView mQuantity;

    public TicketProductView(Context context, IposGoods goods) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_ticket_product, this, true);
        ButterKnife.bind(this);
        mName.setText(goods.getGoodsName());
        mPrice.setText(String.valueOf(goods.getGuidePrice()));
        mDiscount.setText(String.valueOf(goods.getDiscount()));
        mDiscountPrice.setText(String.valueOf(goods.getPrice()));
        mQuantity.setText(String.valueOf(goods.getQuantity()));
    }
}
