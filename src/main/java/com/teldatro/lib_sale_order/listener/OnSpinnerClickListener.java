/*
 * Single-method listener whose OnFinished carries no data.
 */
package com.teldatro.lib_sale_order.listener;

public interface OnSpinnerClickListener {
    void OnFinished();
}
