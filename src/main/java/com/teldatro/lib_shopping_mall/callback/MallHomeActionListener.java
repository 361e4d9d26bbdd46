/*
 * Callback reporting a clicked home item's position and its data bean.
 */
package com.teldatro.lib_shopping_mall.callback;

import com.teldatro.lib_shopping_mall.beans.HomeModelDataBean;

public interface MallHomeActionListener {

    void onItemClick(int position, HomeModelDataBean itemBean);

}
