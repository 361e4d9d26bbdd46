/*
 * Callbacks for a dictionary selection screen, delivering filter tree data with its Stat, brand
 * tag lists and specific-industry lists.
 */
package com.teldatro.crm.iview

import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.model.crm.CrmBrandTagListData
import com.teldatro.model.crmworkorder.SpecificIndustryModel
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.ui.base.mvp.view.MvpView

interface IClueDictSelectView:MvpView {
    fun getDictTreeResults(beans: List<ProblemFilterData>?, stat: Stat?)
    fun getTagList(crmBrandTagListData: CrmBrandTagListData?)
    /**
     * Unlike the other two callbacks, this one takes a non-null list, so an empty result must
     * arrive as an empty list.
     */
    fun onGetSpecificIndustrySuccess(list: List<SpecificIndustryModel>)
}
