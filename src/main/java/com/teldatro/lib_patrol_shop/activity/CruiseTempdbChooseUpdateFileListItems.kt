/*
 * Fills the adapter with a deep copy of unRelevanceList or of the given fileList, chosen by
 * isFristUnRelevance, then redraws it.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.result.listobj.CruiseShopParentListPic

internal fun CruiseTempdbChooseActivity.updateFileListItems(
    isFristUnRelevance: Boolean,
    fileList: MutableList<CruiseShopParentListPic>
) {
    adapter.mList = ListUtils.deepCopy(if (isFristUnRelevance) unRelevanceList else fileList)
    adapter.notifyDataSetChanged()
    // The selection counter is reset to 0 beside residueNum whenever the list is reloaded.
    binding.tvSelectNum.text =
        getString(R.string.cruise_tempdb_already_select, 0, residueNum)
}
