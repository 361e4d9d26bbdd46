/*
 * Click handler for the search box that opens the device search screen through ARouter by route
 * path, with no extras.
 */
package com.teldatro.reception.list.activity

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 搜索框
 */
internal object MemberShipDeviceSearchClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity").navigation()
    }

}
