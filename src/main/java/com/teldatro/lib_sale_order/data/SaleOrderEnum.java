package com.teldatro.lib_sale_order.data;

import com.teldatro.lib_sale_order.R;

/**
 * The tabs of the sale order list (SaleOrderActivity), in their order: each names its label and the
 * order status its tab lists (the states of Constants.SALE_ORDER; -1 lists every state, as
 * SaleOrderParamSet.getOrdersList sends no status then).
 */
public enum SaleOrderEnum {
    ALL(R.string.sale_order_all, -1),
    WAIT_CONFIRM(R.string.sale_order_wait_confirm, 2),
    CONFIRM_PAYED(R.string.sale_order_confirm_payed, 3),
    SENDED_OR_PICKABLE(R.string.sale_order_sended_or_pickable, 5),
    FINISHED(R.string.sale_order_arrived, 6),
    NOT_AVALIABLE(R.string.sale_order_not_useful, 7),
    ORDER_CLOSE(R.string.sale_order_close_orders, 8);

    private final int name;
    private final int type;

    SaleOrderEnum(int name, int type) {
        this.name = name;
        this.type = type;
    }

    /** The tab's label (a string resource). */
    public int getName() {
        return name;
    }

    /** The order status the tab lists. */
    public int getType() {
        return type;
    }
}
