/*
 * Shows mSearchList: an empty list clears the adapter and reveals the no-data view, otherwise the
 * list goes to setManagerData and that view is hidden.
 */
package com.dallalix.teldatro.ui.fragment

import android.view.View
import com.teldatro.lib_utils.ListUtils

internal fun ManagerFragment.updateSearchResult() {
    if (ListUtils.isEmpty(mSearchList)) {
        adapter?.clearList() //清空列表
        adapter?.notifyDataSetChanged()
    } else {
        //设置数据
        setManagerData(mSearchList, true)
    }

    if (ListUtils.isEmpty(mSearchList)) {
        mBinding?.llNoSearchData?.visibility = View.VISIBLE
    } else {
        mBinding?.llNoSearchData?.visibility = View.GONE
    }
}
