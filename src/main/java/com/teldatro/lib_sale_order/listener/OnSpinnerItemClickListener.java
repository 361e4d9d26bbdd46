/*
 * Single-method listener whose OnFinished passes one int position.
 */
package com.teldatro.lib_sale_order.listener;

public interface OnSpinnerItemClickListener {

    void OnFinished(int position);

}
