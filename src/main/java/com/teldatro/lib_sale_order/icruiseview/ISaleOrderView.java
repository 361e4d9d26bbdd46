/*
 * View callbacks for the sale order list: a page of orders with an update flag, and integer
 * outcomes of remark and status requests.
 */
package com.teldatro.lib_sale_order.icruiseview;

import com.teldatro.model.saleorder.SaleOderListBean;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface ISaleOrderView extends MvpView {

    void getOrderListSuccess(List<SaleOderListBean> dataBean , boolean update);

    void addRemarkResult(int result);

    void modifyStatus(int result);

}
