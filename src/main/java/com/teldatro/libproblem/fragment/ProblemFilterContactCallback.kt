/*
 * Takes the users picked in the contact selector and writes them into the filter fragment's row at
 * getRealPos(selectId) in allList. sourceType picks which user list of the fragment is replaced: 4
 * uses selectUsers, 12 uses createrUsers and 13 uses copyUsers. Any other value does nothing. The
 * row's contact gets the show names joined by "/" and the ids joined by ",", or empty strings when
 * no users come back. The adapter is then told to redraw.
 */
package com.teldatro.libproblem.fragment

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.User

/**
 * ProblemFilterContactCallback
 *
 * The callback descend from contact module
 */
class ProblemFilterContactCallback (sourceType: Int, fragment: ProblemFilterFragment) : OnContactResultCallback {
    /**
     * Overwritten in init. Only 4, 12 and 13 have branches in onResult.
     */
    private var sourceType = -1
    /**
     * Declared nullable but assigned in init. Every use force-unwraps it, so a null here would
     * throw.
     */
    private var filterFragment: ProblemFilterFragment? = null
    
    init {
        this.sourceType = sourceType
        this.filterFragment = fragment
    }
    
    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        if(sourceType == 4) {
            // The empty branch clears the selection and blanks the row. Because of contact?.,
            // nothing is written if the row has no contact.
            if(ListUtils.isEmpty(userList)) {
                filterFragment!!.selectUsers.clear()
                (filterFragment!!.allList[filterFragment!!.getRealPos(filterFragment!!.selectId)] as ProblemFilterResult).contact?.name = ""
                (filterFragment!!.allList[filterFragment!!.getRealPos(filterFragment!!.selectId)] as ProblemFilterResult).contact?.id = ""
                filterFragment!!.adapter!!.notifyDataSetChanged()
            } else {
                filterFragment!!.selectUsers.clear()
                // The list is cast to MutableList only to pass it to addAll.
                filterFragment!!.selectUsers.addAll(userList as MutableList<User>)
                
                val names = StringBuilder()
                val ids = StringBuilder()
                
                // The separator is skipped after the last user. For example, users A (id 7) and B
                // (id 9) give names "A/B" and ids "7,9".
                for(i in 0 until filterFragment!!.selectUsers.size) {
                    names.append(filterFragment!!.selectUsers[i].showName)
                    ids.append(filterFragment!!.selectUsers[i].id)
                    if(i != filterFragment!!.selectUsers.size - 1) {
                        names.append("/")
                        ids.append(",")
                    }
                }
                
                (filterFragment!!.allList[filterFragment!!.getRealPos(filterFragment!!.selectId)] as ProblemFilterResult).contact?.name = names.toString()
                (filterFragment!!.allList[filterFragment!!.getRealPos(filterFragment!!.selectId)] as ProblemFilterResult).contact?.id = ids.toString()
                // Redraws the whole list so the row shows the new contact text.
                filterFragment!!.adapter!!.notifyDataSetChanged()
            }
        } else if(sourceType == 12) {
            // Same steps as the sourceType 4 branch, but the picked users are stored in
            // createrUsers.
            if(ListUtils.isEmpty(userList)) {
                filterFragment!!.createrUsers.clear()
                (filterFragment!!.allList[filterFragment!!.getRealPos(filterFragment!!.selectId)] as ProblemFilterResult).contact?.name = ""
                (filterFragment!!.allList[filterFragment!!.getRealPos(filterFragment!!.selectId)] as ProblemFilterResult).contact?.id = ""
                filterFragment!!.adapter!!.notifyDataSetChanged()
            } else {
                filterFragment!!.createrUsers.clear()
                filterFragment!!.createrUsers.addAll(userList as MutableList<User>)
                
                val names = StringBuilder()
                val ids = StringBuilder()
                
                for(i in 0 until filterFragment!!.createrUsers.size) {
                    names.append(filterFragment!!.createrUsers[i].showName)
                    ids.append(filterFragment!!.createrUsers[i].id)
                    if(i != filterFragment!!.createrUsers.size - 1) {
                        names.append("/")
                        ids.append(",")
                    }
                }
                
                (filterFragment!!.allList[filterFragment!!.getRealPos(filterFragment!!.selectId)] as ProblemFilterResult).contact?.name = names.toString()
                (filterFragment!!.allList[filterFragment!!.getRealPos(filterFragment!!.selectId)] as ProblemFilterResult).contact?.id = ids.toString()
                filterFragment!!.adapter!!.notifyDataSetChanged()
            }
        } else if (sourceType == 13) {
            // Same steps again for sourceType 13, this time storing the picked users in copyUsers.
            if(ListUtils.isEmpty(userList)) {
                filterFragment!!.copyUsers.clear()
                (filterFragment!!.allList[filterFragment!!.getRealPos(filterFragment!!.selectId)] as ProblemFilterResult).contact?.name = ""
                (filterFragment!!.allList[filterFragment!!.getRealPos(filterFragment!!.selectId)] as ProblemFilterResult).contact?.id = ""
                filterFragment!!.adapter!!.notifyDataSetChanged()
            } else {
                filterFragment!!.copyUsers.clear()
                filterFragment!!.copyUsers.addAll(userList as MutableList<User>)
                
                val names = StringBuilder()
                val ids = StringBuilder()
                
                // The join works the same way as in the other branches, so a single user gives its
                // name and id with no separator.
                for(i in 0 until filterFragment!!.copyUsers.size) {
                    names.append(filterFragment!!.copyUsers[i].showName)
                    ids.append(filterFragment!!.copyUsers[i].id)
                    if(i != filterFragment!!.copyUsers.size - 1) {
                        names.append("/")
                        ids.append(",")
                    }
                }
                
                (filterFragment!!.allList[filterFragment!!.getRealPos(filterFragment!!.selectId)] as ProblemFilterResult).contact?.name = names.toString()
                (filterFragment!!.allList[filterFragment!!.getRealPos(filterFragment!!.selectId)] as ProblemFilterResult).contact?.id = ids.toString()
                // Redraws the list after the copy contacts change.
                filterFragment!!.adapter!!.notifyDataSetChanged()
            }
        }
    }  
}
