/*
 * Holds the string keys shared by the order-management screens: Bundle argument keys that the
 * fragments read in onCreate, fragment tags, and delivery parameter names. Every entry is a var,
 * so reassigning one changes the key for all readers.
 */
package com.teldatro.lib_order_manage.constant

object OrderManageConstants {
    /**
     * 订单id
     */
    @JvmStatic
    var ORDERID = "ORDER_ID"



    /**
     * 快递公司
     */
    var EXPRESS_TEXT_LIST = "EXPRESS_TEXT_LIST"


    /**
     * 客服选择的快递
     */
    var CUSTOMER_EXPRESS_TEXT_LIST = "CUSTOMER_EXPRESS_TEXT_LIST"


    /**
     * Argument key from which BottomPickUpFragment reads the id it later passes to onConfirm.
     */
    var ORDER_BEAD_ID = "ORDER_BEAD_ID"

    /**
     * Fragment tag标签
     */
    object FragmentTag {
        var BOTTOM_PICKUP_FRAGMENT = "BOTTOM_PICKUP_FRAGMENT"
        var EXPRESS_SELECT_FRAGMENT = "EXPRESS_SELECT_FRAGMENT"
        var CUSTOMER_EXPRESS_SELECT_FRAGMENT = "CUSTOMER_EXPRESS_SELECT_FRAGMENT"
    }

    object DeliverParameter {
        var ORDER_ID = "ORDER_ID"
        var ORDER_SN = "ORDER_SN"
        var PHONE = "PHONE"
        var NAME = "NAME"
        var ADDRESS = "ADDRESS"
    }
}
