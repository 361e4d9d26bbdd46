/*
 * Entry screen for customer service work orders with three routes. The two rows open
 * OrderListActivity on the same path and differ only in the "type" extra, 0 or 1. The draggable
 * floating button opens SelectWOrderActivity to start a new order.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.DragFloatActionButton

class SelectWOrderListActivity  : ToolbarActivity(){


    private lateinit var rlMyOrder: RelativeLayout
    private lateinit var rlHandleOrder: RelativeLayout
    private lateinit var mCreate: DragFloatActionButton



    override fun provideContentViewId(): Int {
        return R.layout.activity_select_w_order_list
    }

    override fun addEvents() {
        rlMyOrder = findViewById(R.id.rl_my_order)
        rlHandleOrder = findViewById(R.id.rl_handle_order)

        mCreate = findViewById(R.id.dfabtn_create)
        rlMyOrder.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type",0)
            OvoRouter.build("/lib_crm_work_order/OrderListActivity")
                .with(bundle)
                .navigation()

        }
        rlHandleOrder.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type",1)
            OvoRouter.build("/lib_crm_work_order/OrderListActivity")
                .with(bundle)
                .navigation()
        }

        // No extras are passed here; SelectWOrderActivity loads its own order type configuration
        // when it starts.
        mCreate.setOnClickListener {
            OvoRouter.build("/lib_crm_work_order/SelectWOrderActivity")
                .navigation()
        }
    }

    override fun initViews() {
        title = getString(R.string.str_customer_service)

    }

    override fun onClick(v: View?) {

    }

}
