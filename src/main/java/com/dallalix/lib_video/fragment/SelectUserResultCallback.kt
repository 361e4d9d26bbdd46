/*
 * Receives the members picked in the contact selector and stores them in the item detection
 * fragment's selectList. Their names are then shown together in tvWarnMembers. A null or empty
 * result clears both the list and the shown text.
 */
package com.dallalix.lib_video.fragment

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

// 添加多个成员回调
class SelectUserResultCallback(private val fragment: ItemDetectionConfigFragment) :
    OnContactResultCallback {
    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        if (!ListUtils.isEmpty(userList)) {
            fragment.selectList.clear() // 此处必须防止复用
            fragment.selectList.addAll(userList as MutableList<User>)
            val mShowName = StringBuilder()
            val mId = StringBuilder()
            val size: Int = fragment.selectList.size
            // The separator goes only between entries, so [A, B] is shown as "A、B".
            for (i in 0 until size) {
                mShowName.append(fragment.selectList[i].showName)
                mId.append(fragment.selectList[i].id)
                if (i != fragment.selectList.size - 1) {
                    mShowName.append("、")
                    mId.append(",")
                }
            }
            fragment.binding.tvWarnMembers.text = mShowName.toString()
        } else {
            fragment.selectList.clear()
            fragment.binding.tvWarnMembers.text = ""
        }
    }
}
