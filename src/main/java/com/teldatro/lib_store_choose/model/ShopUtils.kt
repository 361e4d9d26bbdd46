/*
 * Copy a source's name onto the receiver in place, so a null source nulls the name. OrgSelectModel
 * also copies selectType, but only when the source is non-null.
 */
package com.teldatro.lib_store_choose.model

import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.model.ungroup.FavorShop

fun FavorShop.update(bean: FavorShop?) {
    this.apply {
        this.name = bean?.name
    }

}

fun OrgSelectModel.update(bean: OrgSelectModel?) {
    this.apply {
        this.name = bean?.name
        this.selectType = if (bean != null) bean.selectType else this.selectType
    }
}
