/*
 * Empty MVP view contract; implementers need only satisfy MvpView.
 */
package com.teldatro.lib_store_home.callback;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface ReshootDetailView extends MvpView {
}
