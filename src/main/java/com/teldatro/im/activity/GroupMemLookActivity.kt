/*
 * Shows one piece of group text, either its name or its description, with the choice set by a
 * boolean flag. navToGroupMemLook packs the two strings and the flag into extras under the
 * companion keys. onCreate reads them into fields before calling super, and initViews picks the
 * title and the text from the flag.
 */
package com.teldatro.im.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.teldatro.im.R
import com.teldatro.im.databinding.ActivityGroupMemlookBinding
import com.teldatro.ui.base.ToolbarActivity

/**
 * 查看群资料
 */

class GroupMemLookActivity : ToolbarActivity() {

    companion object {

        /**
         * navToGroupMemLook writes these keys and onCreate reads them, so both sides must use the
         * same names.
         */
        const val GROUP_NAME = "GROUPNAME"
        const val GROUP_DES = "GROUPDES"
        const val GROUP_STATE = "GROUP_STATE"

        @JvmStatic
        fun navToGroupMemLook(context: Activity, groupName: String?, groupDes: String?, isGroupName: Boolean) {
            val intent = Intent(context, GroupMemLookActivity::class.java)
            val bundle = Bundle()
            bundle.putString(GROUP_NAME, groupName)
            bundle.putString(GROUP_DES, groupDes)
            bundle.putBoolean(GROUP_STATE, isGroupName)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var groupName: String? = null

    private var groupDes: String? = null

    private var isGroupName = false

    private lateinit var binding : ActivityGroupMemlookBinding
    override fun provideViewBindingView(): View {
        binding = ActivityGroupMemlookBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onClick(view: View) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        // With no extras the fields stay null and false, so the description branch runs with null
        // text.
        if (null != bundle) {
            groupName = bundle.getString(GROUP_NAME)
            groupDes = bundle.getString(GROUP_DES)
            isGroupName = bundle.getBoolean(GROUP_STATE)
        }
        // The extras are read first, so the fields are filled before the ToolbarActivity onCreate
        // runs.
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        // True shows the group-name title with the name; false shows the description title with
        // the description.
        if (isGroupName) {
            setTitle(R.string.chat_setting_change_group_name)
            binding.content.text = groupName
        } else {
            setTitle(R.string.group_chat_des)
            binding.content.text = groupDes
        }
    }

    override fun addEvents() {
    }
}
