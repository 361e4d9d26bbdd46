/*
 * View callbacks for the order reminder setting: its current flag, plus open and close
 * confirmations.
 */
package com.teldatro.lib_sale_order.icruiseview;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface ISaleOrderSettingView extends MvpView {

    void getConfigResult(int result);

    void onOpenResult();

    void onCloseResult();

}
