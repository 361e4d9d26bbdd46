/*
 * Handles the response for one template's detail list. On success it stores the list on the
 * fragment, caches it in detailListMap under templateId, and then signals the fragment's handler.
 * On a server error or a failure it shows the retry view.
 */
package com.teldatro.libproblem.fragment

import android.app.Activity
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.socks.library.KLog

//获取单个模版具体内容回调
class SingleCheckTemplateCallback(
    private val fragment:CheckCategoryFragment,
    private val templateId:String,
    activity: Activity
): OnResponseCallback<List<ProblemCategoryDetailListObj>>(activity) {
    override fun onSuccess(dataList: List<ProblemCategoryDetailListObj>?) {
        super.onSuccess(dataList)
        KLog.i(CheckCategoryFragment.TAG, "onSuccess~list："+dataList)
        // The response list itself becomes the fragment's detail list, so the insert below changes
        // that same list.
        fragment.mDetailListData = dataList as MutableList<ProblemCategoryDetailListObj?>?
        if (fragment.isSupportMultiple()) {
            // When isSupportMultiple() is true, an empty item is placed first, which shifts the
            // real entries to start at index 1.
            fragment.mDetailListData?.add(0, ProblemCategoryDetailListObj())
        }
        // Caching happens after the insert, so a cached list already holds any leading empty item.
        fragment.detailListMap.put(templateId,fragment.mDetailListData)
        fragment.mHandler.sendEmptyMessage(1)
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        KLog.i(CheckCategoryFragment.TAG, "onSuccessError~resultCode："+resultCode+",errorMessage："+errorMessage)
        fragment.binding.checkStateView.showRetry()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        KLog.i(CheckCategoryFragment.TAG, "onSuccessError~errorCode："+errorCode+",msg："+msg)
        fragment.binding.checkStateView.showRetry()
    }
}
