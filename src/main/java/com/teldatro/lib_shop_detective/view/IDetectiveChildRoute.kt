/*
 * Routing provider contract that opens an address-finding screen from an Activity and reports the
 * result through the add-task screen's CallBack.
 */
package com.teldatro.lib_shop_detective.view

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.teldatro.lib_shop_detective.activity.AddDetectiveTaskActivity

interface IDetectiveChildRoute : IProvider{


    fun goToFindAddress(context: Activity, callBack: AddDetectiveTaskActivity.CallBack)
}
