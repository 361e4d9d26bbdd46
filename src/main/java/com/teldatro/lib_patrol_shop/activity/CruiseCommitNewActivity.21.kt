package com.teldatro.lib_patrol_shop.activity

import android.text.TextUtils
import android.view.View
import com.teldatro.lib_patrol_shop.adapter.CruiseSignAdapter
import com.teldatro.lib_patrol_shop.beans.CruiseSignBean
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.ui.base.ToolbarActivity

class CruiseCommitNewActivity : ToolbarActivity() {
    companion object {
        val EXTRA_TASK_ID = ""
        val EXTRA_SHOP_ID = ""
        val EXTRA_IS_FINISH  = ""
        val EXTRA_IS_ITEM_UNCHECK_ERROR = ""
        val EXTRA_IS_COORDINATE = ""
        val TYPE_CRUSE_REMOTE = 0
        val TYPE_CRUSE_SHOP_PATROL = 0
    }

    lateinit var binding: ActivityCruiseCommitNewBinding
    private var signList: MutableList<CruiseSignBean> = mutableListOf()
    /**
     * Must be assigned before any of the list checks below run, or access throws.
     */
    private lateinit var signAdapter : CruiseSignAdapter

    override fun onClick(view: View) {

    }

    fun getTempSignList() : List<CruiseSignBean> {
        val tempList = mutableListOf<CruiseSignBean>()
        for (it in signAdapter.mList) {
            // Keeps signed entries in adapter order; the result is empty when none are signed.
            if (!it.path.isNullOrEmpty()){
                tempList.add(it)
            }
        }
        return tempList
    }

    // Sign types: 0 = manager, 1 = checker, 2 = accompanying
    fun filterSignList() : List<CruiseSignBean> {
        var filterList = mutableListOf<CruiseSignBean>()
        var hasEmpty = false
        signAdapter.mList.forEach {
            if (it.type == 2){
                if (!it.path.isNullOrEmpty()) {
                    filterList.add(it)
                }else
                {
                    // 陪同人员签字只保留一个空白项
                    if (!hasEmpty){
                        filterList.add(it)
                    }
                }
                // Set for every accompanying entry, filled or blank, so a blank one is kept only
                // when it is the first accompanying entry in the list.
                hasEmpty = true
            }else
            {
                filterList.add(it)
            }
        }
        return filterList
    }

    fun isSignListLessThan10(signList: List<CruiseSignBean>) : Boolean {
        var accompanyingNumber = 0
        signList.forEachIndexed { index, it ->
            if (it.type == 2){
                // Only the final list item is checked: a trailing blank, hidden accompanying entry
                // makes the result false whatever the count.
                if (index >= signList.size - 1){
                    if (it.path.isNullOrEmpty() && !it.isShow){
                        return false
                    }
                }
                accompanyingNumber++
            }
        }
        // The allowed range is 1 to 9 accompanying entries; for example, 0 or 10 gives false.
        return accompanyingNumber < 10 && accompanyingNumber > 0
    }

    private fun isCopyUserEmpty() : Boolean {
        return TextUtils.isEmpty(binding.copyToTv.text.toString())
    }

    private fun isManagerSignEmpty(): Boolean {
        signAdapter.mList.forEach {
            // Only shown or default manager entries must be signed; an empty list gives false.
            if (it.type == 0 && (it.isShow || it.isDefault)){
                if (TextUtils.isEmpty(it.path)){
                   return true
                }
            }
        }
        return false
    }

    private fun isCheckerSignEmpty(): Boolean{
        signAdapter.mList.forEach {
            if (it.type == 1 && (it.isShow || it.isDefault)){
                if (TextUtils.isEmpty(it.path)){
                    return true
                }
            }
        }
        return false
    }

    fun isAccompanyingSignEmpty(): Boolean{
        signAdapter.mList.forEach {
            if (it.type == 2 && (it.isShow || it.isDefault)){
                if (TextUtils.isEmpty(it.path)){
                    return true
                }
            }
        }
        return false
    }
}
