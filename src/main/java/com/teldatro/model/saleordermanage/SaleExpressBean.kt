package com.teldatro.model.saleordermanage

import java.io.Serializable

/**
 * Implements Serializable, so any field added must also be serializable.
 */
class SaleExpressBean: Serializable {
    var id = 0 //id;
    var createTime = "" //创建时间
    var expressNo = "" //物流编号
    var name = "" //物流名称
}
