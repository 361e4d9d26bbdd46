/*
 * Replaces the fragment's mListData with every template from the response, converted and led by a
 * blank entry, and then sends handler message 3. Unlike TemplateAllCallback, it applies no open or
 * deleted filter and copies no deleted flag. An empty response, a server error or a failure
 * changes nothing.
 */
package com.teldatro.libproblem.fragment

import android.app.Activity
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.problem.ProblemCategoryListObj

//模版整合回调
class TemplateAllListCallback(
    private val fragment:CheckCategoryFragment,
    activity: Activity
):OnResponseCallback<List<CruiseTemplateResult>>(activity){
    override fun onSuccess(dataList: List<CruiseTemplateResult>?) {
        super.onSuccess(dataList)
        if (!ListUtils.isEmpty(dataList)) {
            val list = ArrayList<ProblemCategoryListObj>()
            if (dataList != null) {
                for (cruiseTemplateResult in dataList) {
                    val listObj = ProblemCategoryListObj()
                    listObj.id = cruiseTemplateResult?.id
                    listObj.name = cruiseTemplateResult?.name
                    listObj.isOpen = cruiseTemplateResult?.isOpen
                    // Null response entries are still added, as objects with null fields.
                    list.add(listObj)
                }
            }
            // The blank placeholder takes index 0, so the first template lands at index 1.
            list.add(0, ProblemCategoryListObj())

            fragment.mListData?.clear()
            fragment.mListData?.addAll(list)
            fragment.mHandler.sendEmptyMessage(3)
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
    }

    override fun onFailure(errorCode: Int, msg: String?) {
    }
}
