/*
 * Handles the template list response. An empty result shows a toast. Otherwise the entry matching
 * the activity's templateId is marked clicked, and the templateDialog opens with that index
 * preselected. The other overrides only call the base class.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.utils.ToastUtil

class CruiseTemplateCallback(private val activity: CruiseShopUnionActivity) : OnResponseCallback<List<CruiseTemplateResult?>?>() {
    override fun onStart() {
        super.onStart()
    }


    override fun onSuccess(dataList: List<CruiseTemplateResult?>?) {
        super.onSuccess(dataList)
        if (ListUtils.isEmpty(dataList)) {
            ToastUtil.showToast(activity, activity.getString(R.string.no_introspection_template))
            return
        }
        var defaultIndex = 0
        // Every entry whose id equals templateId is marked, and the last match sets the index. For
        // example, ids [a, b, b] with templateId b gives defaultIndex 2. With no match, index 0 is
        // used and nothing is marked.
        for (i in dataList!!.indices) {
            if (activity.templateId == dataList[i]?.id) {
                defaultIndex = i
                dataList[i]?.isClick = true
            }
        }
        activity.templateDialog?.setList(dataList, defaultIndex)
        activity.templateDialog?.showDialog()
    }

    override fun onSuccessError(resultCode: String?, exception: String?) {
        super.onSuccessError(resultCode, exception)
    }

    override fun onFailure(error: Int, exception: String?) {
        super.onFailure(error, exception)
    }
}
