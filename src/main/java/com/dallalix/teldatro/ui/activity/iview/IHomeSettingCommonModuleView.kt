/*
 * Declares paired success and error callbacks for loading common functions, loading modules and
 * saving recent modules, plus showList, which receives all items, the other items and item lists
 * keyed by integer in a SparseArray.
 */
package com.dallalix.teldatro.ui.activity.iview

import android.util.SparseArray
import com.teldatro.result.ManagerItem
import com.teldatro.result.ManagerResult
import com.teldatro.ui.base.mvp.view.MvpView

interface IHomeSettingCommonModuleView : MvpView {

    fun onGetCommonFunctionSuccess(list: List<ManagerItem>?)

    fun onGetCommonFunctionError(errorMsg: String?)

    fun getModulesSuccess(managerResult: ManagerResult?, allSelectItem: ManagerItem?, selectItemList: List<ManagerItem>?)

    fun getModulesError(errorMsg: String?)

    fun saveRecentModulesError(errorMsg: String?)

    fun saveRecentModulesSuccess()

    fun showList(
        newAllList: List<ManagerItem>?,
        mOtherList: List<ManagerItem>?,
        mModuleSparseArray: SparseArray<List<ManagerItem>>?
    )
}
