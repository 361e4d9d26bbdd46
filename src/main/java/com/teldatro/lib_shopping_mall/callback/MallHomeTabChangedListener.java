/*
 * Callback reporting a tab switch as its id plus an integer list.
 */
package com.teldatro.lib_shopping_mall.callback;

import java.util.List;

public interface MallHomeTabChangedListener {
    void onTabChanged(String tabId, List<Integer> data);
}
