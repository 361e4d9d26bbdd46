/*
 * View callbacks for one sale order's details: the loaded details, two error forms for loading
 * them, and the outcome of adding a remark or changing its status.
 */
package com.teldatro.lib_sale_order.icruiseview;

import com.teldatro.model.saleorder.OrderDetailsBean;
import com.teldatro.ui.base.mvp.view.MvpView;

public interface ISaleOrderDetailsView extends MvpView {

    void OrderDetailsSuccessError(String msg);

    void getOrderDetailsSucess(OrderDetailsBean.DataBean result);

    void OrderDetailsFailure(String e);

    void addOrderRemarkSucess();

    void addOrderModifySucess();

    void onSuccessError(String msg);

    void onFailure(String e);

}
