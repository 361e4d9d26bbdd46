/*
 * Hosts the contract list fragment and a draggable add button that opens the add-contract dialog.
 * initViews attaches CrmContractListAllFragment to fl_root. onActivityResult forwards successful
 * results from screens started elsewhere to that fragment.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.view.View

import com.teldatro.crm.R
import com.teldatro.crm.fragment.CrmContractListAllFragment
import com.teldatro.crm.widgets.CrmAddContractDialog
import com.teldatro.framework.network.NetUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.FragmentUtils
import com.teldatro.widget.DragFloatActionButton

class CrmContractListActivity : ToolbarActivity() {

    /**
     * Assigned in initViews and used by onActivityResult to refresh the list.
     */
    private lateinit var crmContractListAllFragment: CrmContractListAllFragment
    private lateinit var addBtn: DragFloatActionButton
    private lateinit var crmAddDialog: CrmAddContractDialog

    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_contract_list
    }

    override fun addEvents() {
        crmAddDialog = CrmAddContractDialog(this, null)
        addBtn = findViewById(R.id.crm_btn_add)
        addBtn.setOnClickListener { view: View? ->
            crmAddDialog.show(supportFragmentManager,"dialog");
        }


    }

    override fun initViews() {
        crmContractListAllFragment = CrmContractListAllFragment.getInstance()
        FragmentUtils.add(supportFragmentManager, crmContractListAllFragment, R.id.fl_root)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, as are request codes other than 901 and 201.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Request 901 refreshes with the returned keyword. A missing intent or extra
                // refreshes with an empty keyword.
                901 -> {
                    crmContractListAllFragment.refreshData(
                        data?.getStringExtra("keyword") ?: ""
                    )
                }
                // Request 201 reloads the contract list without any keyword.
                201 -> {
                    crmContractListAllFragment.refreshContractList()
                }
                else -> {}
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }
}
