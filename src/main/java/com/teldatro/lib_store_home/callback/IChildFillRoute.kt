/*
 * Route hook that opens an address lookup from an Activity for a shop's status and reports back
 * through StoreInfoActivity.CallBack; every parameter is nullable.
 */
package com.teldatro.lib_store_home.callback

import android.app.Activity
import com.teldatro.lib_store_home.ui.StoreInfoActivity
import com.teldatro.model.ungroup.ShopStatus

interface IChildFillRoute {
    fun goToFindAddress(context: Activity?, shopStatus: ShopStatus?, callBack:StoreInfoActivity.CallBack?)
}
