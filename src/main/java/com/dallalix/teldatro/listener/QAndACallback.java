/*
 * Single-method callback that passes the tapped QAndAModel item and its position.
 */
package com.dallalix.teldatro.listener;

import com.teldatro.model.ungroup.QAndAModel;

public interface QAndACallback {
    void onItemClicked(QAndAModel qAndAModel, int position);
}
