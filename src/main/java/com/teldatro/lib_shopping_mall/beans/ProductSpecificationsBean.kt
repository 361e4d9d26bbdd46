package com.teldatro.lib_shopping_mall.beans

/**
 * One specification group of a goods item (/mall/goodsC/get), e.g. colour, with its values.
 */
class ProductSpecificationsBean {
    var name: String? = null
    var childList: MutableList<Specification>? = null

    class Specification {
        var id: Int? = null
        var specId: Int? = null
        var value: String? = null
        private var choose: Boolean = false

        fun setChoose(choose: Boolean) {
            this.choose = choose
        }
    }
}
