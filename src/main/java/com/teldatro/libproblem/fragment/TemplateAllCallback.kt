/*
 * Turns the full template response into two lists on the fragment. newCruiseTemplateList receives
 * every non-null template. mListData is replaced with only the open, undeleted templates behind a
 * blank first entry. Handler message 3 is sent after both lists are filled. A null or empty
 * response, a server error or a failure leaves the fragment's state unchanged.
 */
package com.teldatro.libproblem.fragment

import android.app.Activity
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.problem.ProblemCategoryListObj

class TemplateAllCallback(
    private val fragment:CheckCategoryFragment,
    activity: Activity
):OnResponseCallback<List<CruiseTemplateResult>>(activity){
    override fun onSuccess(dataList: List<CruiseTemplateResult>?) {
        super.onSuccess(dataList)
        if (!ListUtils.isEmpty(dataList)) {
            //没有开启或者打开但删除的无法进行子类的分配
            fragment.newCruiseTemplateList.clear()
            // This local list holds only the assignable templates and is separate from the
            // fragment field of the same name.
            val newCruiseTemplateList = ArrayList<ProblemCategoryListObj>()
            if (dataList != null) {
                for (cruiseTemplateResult in dataList) {
                    val problemCategoryListObj = ProblemCategoryListObj()
                    problemCategoryListObj.id = cruiseTemplateResult?.id
                    problemCategoryListObj.name = cruiseTemplateResult?.name
                    problemCategoryListObj.isOpen = cruiseTemplateResult?.isOpen
                    problemCategoryListObj.deleted = cruiseTemplateResult?.deleted
                    // Only isOpen == 1 with deleted == 0 qualifies. For example, isOpen 1 with
                    // deleted 1 stays out of this list but still goes into the fragment's full
                    // list.
                    if (cruiseTemplateResult?.isOpen == 1 && cruiseTemplateResult?.deleted == 0) {
                        newCruiseTemplateList.add(problemCategoryListObj)
                    }
                    // A null entry yields an object with no fields set, and that object ends up in
                    // neither list.
                    if (cruiseTemplateResult != null) {
                        fragment.newCruiseTemplateList.add(problemCategoryListObj)
                    }
                }
            }
            // The placeholder is added even when no template qualifies, so mListData may hold just
            // this one item.
            newCruiseTemplateList.add(0, ProblemCategoryListObj())

            // If mListData is null, both calls do nothing and the filtered list is dropped, yet
            // message 3 is still sent.
            fragment.mListData?.clear()
            fragment.mListData?.addAll(newCruiseTemplateList)
            fragment.mHandler.sendEmptyMessage(3)
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
    }

    override fun onFailure(errorCode: Int, msg: String?) {
    }
}
