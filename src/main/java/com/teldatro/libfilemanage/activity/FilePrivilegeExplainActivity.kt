/*
 * Shows a static permission-explanation screen: it inflates its layout and sets the toolbar title,
 * and it handles no clicks or network changes.
 */
package com.teldatro.libfilemanage.activity

import android.view.View
import com.teldatro.framework.network.NetUtils
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.databinding.ActivityFilePrivilegeExplainBinding
import com.teldatro.ui.base.ToolbarActivity

/**
 * des:文档管理-权限说明
 */
class FilePrivilegeExplainActivity : ToolbarActivity() {

    private lateinit var binding: ActivityFilePrivilegeExplainBinding

    override fun addContentView() {
        binding = ActivityFilePrivilegeExplainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        title = getString(R.string.filemanage_privilege_explain)
    }

    /**
     * No listeners are attached, so onClick is never triggered by this screen's views.
     */
    override fun addEvents() {

    }

    override fun onClick(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }
}
