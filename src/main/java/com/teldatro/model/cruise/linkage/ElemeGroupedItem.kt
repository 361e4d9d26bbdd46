/*
 * Builds the entries of a grouped list. Each entry is either a group header or a child. A header
 * is built from a SubscribeEntity or from a bare title, and a child wraps one
 * CruiseShopDBviewListObj. A header built from an entity copies that entity's counts, score text
 * and rule descriptions, while the other two constructors leave those fields at their defaults.
 */
package com.teldatro.model.cruise.linkage

import android.content.Context
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.SubscribeEntity
import java.io.Serializable

class ElemeGroupedItem : BaseGroupedItem<CruiseShopDBviewListObj>, Serializable {

    var categoryIcon: String? = null
    var categoryName: String? = null
    var scoreType: String? = null
    var score: String? = null
    var totalScore: String? = null
    var scoreStr: String? = ""

    var isHeaderItem = false
    /**
     * The fields ending in 2 are never assigned here, so they stay 0 until code outside this class
     * sets them.
     */
    var completeCount2: Int = 0
    var dbViewShopNum2: Int = 0
    var isRecommend: Boolean? = false
    var recommendCount: Int? = 0

    var completeCount: Int = 0
    var dbViewShopNum: Int = 0
    var ruleDescriptions: Array<String>? = null
    var id:String? = null

    //  构造为每一组中具体的元素 Item
    constructor(info: CruiseShopDBviewListObj) : super(info) {}

    //  构造为分组
    constructor(context: Context, input: SubscribeEntity) : super(true, input.name) {
        // Only these seven fields are copied from the entity, and the context argument is not
        // read.
        completeCount = input.completeCount
        dbViewShopNum = input.dbViewShopNum
        scoreStr = input.scoreStr
        ruleDescriptions = input.ruleDescriptions
        score = input.score
        totalScore = input.totalScore
        id = input.id
    }

    //  按标题构造
    constructor(isHeader: Boolean, header: String?) : super(isHeader, header)

}
