/*
 * Mutable holder for a multi-store or organization selection, kept as parallel StringBuilders plus
 * lists of selected models and shop info.
 */
package com.teldatro.event.choose

import android.util.SparseArray
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.model.ungroup.SimpleShopInfo
import java.util.ArrayList

class MultipleStoreChooseEvent {
    @JvmField
    var type = "ORGANIZATION"
    @JvmField
    var from = -1
    @JvmField
    var array = SparseArray<Any>()
    @JvmField
    var ids = StringBuilder()
    @JvmField
    var names = StringBuilder()
    @JvmField
    var address = StringBuilder()
    @JvmField
    var latitude = StringBuilder()
    @JvmField
    var longitude = StringBuilder()
    @JvmField
    var organizeId = StringBuilder()
    var tagIds = StringBuilder()
    var tagNames = StringBuilder()
    var selectOrgModels = ArrayList<OrgSelectModel>()
    @JvmField
    var isAllChecked = false
    var selectShopInfoList: MutableList<SimpleShopInfo> = ArrayList()
    var tag = ""
}
