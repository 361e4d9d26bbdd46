/*
 * Shows a fixed page built from the shop_no_open layout, whose return text closes the screen.
 * Views are bound in addEvents, and the return view's listener then finishes the activity. The
 * onClick override does nothing.
 */
package com.teldatro.lib_sale_order.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldatro.lib_sale_order.R;
import com.teldatro.lib_sale_order.R2;
import com.teldatro.ui.base.ToolbarActivity;

public class SaleOrderAuthorityActivity extends ToolbarActivity {

    @BindView(R2.id.tv_return)
    TextView tvReturn;

    @Override
    protected int provideContentViewId() {
        return R.layout.shop_no_open;
    }

    @Override
    protected void addEvents() {
        // Binding has to come before the listener is set, because tvReturn stays null until then.
        ButterKnife.bind(this);
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaleOrderAuthorityActivity.this.finish();
            }
        });
    }

    @Override
    protected void initViews() {
        setTitle(R.string.btn_manage_wdyj_order);
    }

    @Override
    public void onClick(View v) {

    }
}
