/*
 * Takes the people picked in the contact selector and writes them into the filter fragment's
 * state. The sourceType fixed at construction (4, 12 or 13) chooses which fragment list is
 * replaced. The users' display names are joined by "/" and their ids by ",". Both strings are
 * stored on the contact of the allList row at getRealPos(selectId), and then the adapter is
 * refreshed. An empty result clears that list and blanks the row. selectId, that row and adapter
 * must all be set before the callback fires, because the row and adapter are dereferenced with !!.
 */
package com.teldatro.libproblem.fragment

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

/**
 * 筛选人员选择结果回调
 */
class ContactSelectCallback(
    private val sourceType: Int,
    private val fragment: ProblemDataManageFilterFragment
) : OnContactResultCallback {

    override fun onResult(
        type: String?,
        userList: List<User>?,
        isAtAll: Boolean,
        requestViewIndex: Int
    ) {
        // Any other sourceType matches no branch and leaves the fragment unchanged. The type,
        // isAtAll and requestViewIndex arguments are never read.
        when (sourceType) {
            // 选中人员
            4 -> {
                if (!ListUtils.isEmpty(userList)) {
                    // The list is cleared before adding, so it holds only this result and not
                    // earlier picks.
                    fragment.selectUsers.clear()
                    fragment.selectUsers.addAll(userList!!)

                    val name = StringBuilder()
                    val id = StringBuilder()
                    fragment.selectUsers.forEachIndexed { index, user ->
                        name.append(user.showName)
                        id.append(user.id)
                        // Separators go only between users, so users A, B, C with ids 1, 2, 3 give
                        // "A/B/C" and "1,2,3". A single user gives no separator.
                        if (index != fragment.selectUsers.size - 1) {
                            name.append("/")
                            id.append(",")
                        }
                    }

                    // The row is looked up again for each write. If its contact is null, the ?.
                    // skips both writes, but the adapter is still refreshed.
                    fragment.allList[fragment.getRealPos(fragment.selectId)]!!.contact?.name =
                        name.toString()
                    fragment.allList[fragment.getRealPos(fragment.selectId)]!!.contact?.id =
                        id.toString()
                    // Redraws every row so the new names appear in the filter list.
                    fragment.adapter!!.notifyDataSetChanged()
                } else {
                    // On an empty result the selection is dropped, and the row's name and id
                    // become empty strings, so the filter shows nothing chosen.
                    fragment.selectUsers.clear()
                    fragment.allList[fragment.getRealPos(fragment.selectId)]!!.contact?.name = ""
                    fragment.allList[fragment.getRealPos(fragment.selectId)]!!.contact?.id = ""
                    fragment.adapter!!.notifyDataSetChanged()
                }
            }

            // 创建人
            12 -> {
                // This is the same flow as case 4, but it replaces createrUsers instead of
                // selectUsers.
                if (!ListUtils.isEmpty(userList)) {
                    fragment.createrUsers.clear()
                    fragment.createrUsers.addAll(userList!!)

                    val name = StringBuilder()
                    val id = StringBuilder()
                    fragment.createrUsers.forEachIndexed { index, user ->
                        name.append(user.showName)
                        id.append(user.id)
                        if (index != fragment.createrUsers.size - 1) {
                            name.append("/")
                            id.append(",")
                        }
                    }

                    fragment.allList[fragment.getRealPos(fragment.selectId)]!!.contact?.name =
                        name.toString()
                    fragment.allList[fragment.getRealPos(fragment.selectId)]!!.contact?.id =
                        id.toString()
                    fragment.adapter!!.notifyDataSetChanged()
                } else {
                    fragment.createrUsers.clear()
                    fragment.allList[fragment.getRealPos(fragment.selectId)]!!.contact?.name = ""
                    fragment.allList[fragment.getRealPos(fragment.selectId)]!!.contact?.id = ""
                    fragment.adapter!!.notifyDataSetChanged()
                }
            }

            // 抄送人
            13 -> {
                // The same flow again for copyUsers. All three cases write to the one row picked
                // by selectId, so selectId alone decides which filter row shows the result.
                if (!ListUtils.isEmpty(userList)) {
                    fragment.copyUsers.clear()
                    fragment.copyUsers.addAll(userList!!)

                    val name = StringBuilder()
                    val id = StringBuilder()
                    fragment.copyUsers.forEachIndexed { index, user ->
                        name.append(user.showName)
                        id.append(user.id)
                        if (index != fragment.copyUsers.size - 1) {
                            name.append("/")
                            id.append(",")
                        }
                    }

                    fragment.allList[fragment.getRealPos(fragment.selectId)]!!.contact?.name =
                        name.toString()
                    fragment.allList[fragment.getRealPos(fragment.selectId)]!!.contact?.id =
                        id.toString()
                    fragment.adapter!!.notifyDataSetChanged()
                } else {
                    fragment.copyUsers.clear()
                    fragment.allList[fragment.getRealPos(fragment.selectId)]!!.contact?.name = ""
                    fragment.allList[fragment.getRealPos(fragment.selectId)]!!.contact?.id = ""
                    fragment.adapter!!.notifyDataSetChanged()
                }
            }
        }
    }
}
