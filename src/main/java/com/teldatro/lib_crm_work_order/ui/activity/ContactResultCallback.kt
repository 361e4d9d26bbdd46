package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

class ContactResultCallback(private val isInput: Boolean,private val activity: DynamicFormDetailsActivity) :
    OnContactResultCallback {

    override fun onResult(type: String, userList: MutableList<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        if (ListUtils.isEmpty(userList)) return
        // The picked users go into a new list before being handed to appendAtUsers.
        val opUserList = ArrayList<User>()
        opUserList.addAll(userList!!)
        if (isInput) {
            if (!ListUtils.isEmpty(userList)) {

                //去掉@字符
                var edStr = activity.etComment.realText
                // Drops the last character, so the text must end with the typed "@". An empty text
                // would make substring throw.
                edStr = edStr.substring(0, activity.etComment.realText.length - 1)
                activity.etComment.setText(edStr)
            }
        }
        activity.appendAtUsers(opUserList)
    }

    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {

        // A null or empty selection leaves the comment text unchanged.
        if(ListUtils.isEmpty(userList)){
            return
        }

        val list = ArrayList<User>()
        list.addAll(userList as MutableList<User>)

        // The trailing character is removed only when typing opened the picker. A picker opened
        // any other way leaves the text as it is.
        if(isInput){
            if(!ListUtils.isEmpty(userList)){
                // 去掉输入框末尾触发选人的字符
                activity.etComment.setText(activity.etComment.realText.substring(0, activity.etComment.realText.length-1))
            }
        }

        activity.appendAtUsers(list)
    }

}
