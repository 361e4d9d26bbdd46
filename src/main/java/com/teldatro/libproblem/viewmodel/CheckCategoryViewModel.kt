/*
 * Holds the selected-item count as LiveData, which stays null until first set.
 */
package com.teldatro.libproblem.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CheckCategoryViewModel :ViewModel(){

    //设置全局共享的  选中数量
    var checkSelectNum = MutableLiveData<Int>()
}
