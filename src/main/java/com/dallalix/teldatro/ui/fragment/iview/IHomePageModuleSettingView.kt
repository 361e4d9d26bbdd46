/*
 * Declares MVP view callbacks a presenter uses to report home-page module lists, recent-module
 * saves and common functions, with most results paired with an error callback carrying a message.
 */
package com.dallalix.teldatro.ui.fragment.iview

import android.util.SparseArray
import com.teldatro.result.ManagerItem
import com.teldatro.result.ManagerResult
import com.teldatro.ui.base.mvp.view.MvpView

interface IHomePageModuleSettingView : MvpView {

    fun getModulesSuccess(managerResult: ManagerResult?, allSelectItem: ManagerItem, selectItemList: List<ManagerItem>)

    fun getModulesError(errorMsg: String)

    fun saveRecentModulesSuccess()

    fun saveRecentModulesError(errorMsg: String)

    /**
     * Both the lists held in the SparseArray and their items may be null.
     */
    fun showList(newAllList: List<ManagerItem?>, mOtherList: List<ManagerItem>, mModuleSparseArray: SparseArray<List<ManagerItem?>?>)

    fun onGetCommonFunctionSuccess(list: List<ManagerItem?>?)

    fun onGetCommonFunctionError(errorMsg: String)
}
