/*
 * Hosts a CrmPersonFragment for one person, identified by the userCode and userName extras, under
 * a titled toolbar.
 */
package com.teldatro.crm

import android.view.View

import com.teldatro.crm.fragment.CrmPersonFragment
import com.teldatro.framework.network.NetUtils
import com.teldatro.ui.base.ToolbarActivity

class CrmSalesActivity :ToolbarActivity() {
    private var fragment: CrmPersonFragment?=null
    private var userCode: String? = null
    private var userName: String? = null
    override fun provideContentViewId(): Int {
       return R.layout.activity_crm_sales
    }

    override fun addEvents() {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onClick(view: View) {
    }

    override fun initViews() {
        userCode = intent.getStringExtra("userCode")
        userName = intent.getStringExtra("userName")
        setTitle(getString(R.string.crm_person_sales_detail))
        fragment = CrmPersonFragment()
        // Both extras are required, and the !! throws if either is missing. The fragment receives
        // them before it is added and shown.
        fragment!!.setUserCode(userCode!!)
        fragment!!.setUserName(userName!!)
        // addFragment places the fragment in fl_crm_sales_detail, and showFragment then makes it
        // visible.
        addFragment(R.id.fl_crm_sales_detail, fragment!!, false)
        showFragment(fragment!!)

    }

}
