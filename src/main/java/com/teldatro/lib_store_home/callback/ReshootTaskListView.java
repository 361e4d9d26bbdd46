/*
 * Empty MVP view contract; implementing classes owe nothing beyond MvpView.
 */
package com.teldatro.lib_store_home.callback;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface ReshootTaskListView extends MvpView {
}
