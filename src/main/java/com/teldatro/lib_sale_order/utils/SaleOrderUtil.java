/*
 * Adds up the prices and quantities of an order's goods, and maps an order-type code to its label
 * drawable.
 */
package com.teldatro.lib_sale_order.utils;

import com.teldatro.lib_sale_order.R;
import com.teldatro.model.saleorder.GoodsInfoBean;

import java.util.List;

public class SaleOrderUtil {
    //计算商品总价格
    public static  float calculateTotalPrice(List<GoodsInfoBean> goodsInfo) {
        // Sums each good's total price as a float. An empty list gives 0.
        float total = 0;
        for (GoodsInfoBean good : goodsInfo) {
            total += good.getTotalPrice();
        }
        return total;
    }
    //计算商品总数量
    public static  int calculateTotalOrders(List<GoodsInfoBean> goodsInfo) {
        // Sums the quantities. Overflow past Integer.MAX_VALUE wraps around silently.
        int total = 0;
        for (GoodsInfoBean good : goodsInfo) {
            total += good.getQuantity();
        }
        return total;
    }

    /**
     * status - 0：跑腿单;1：快递单;
     * @return
     * @param status
     */
    public static int imgResource(int status) {
        // Any status other than 0 or 1 returns 0, which is not a drawable id.
        int imgResource=0;
        switch (status){
            case 1:
                imgResource = R.drawable.label_express;
                break;
            case 0:
                imgResource = R.drawable.label_errand;
                break;
            default:
                break;
        }
        return imgResource;
    }
}
