package com.teldatro.widget.ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldatro.lib_common.R;
import com.teldatro.model.ungroup.IposPayment;

/**
 * One payment row of a POS ticket in TicketInfoDialog: payment method and amount.
 */
public class TicketPaymentView extends LinearLayout {

    // Filled by TicketPaymentView_ViewBinding.
    TextView mMethod;
    TextView mTotal;

    public TicketPaymentView(Context context, IposPayment payment) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_ticket_payment, this, true);
        ButterKnife.bind(this);
        mMethod.setText(payment.getPaymentName());
        mTotal.setText(String.valueOf(payment.getPrice()));
    }
}
