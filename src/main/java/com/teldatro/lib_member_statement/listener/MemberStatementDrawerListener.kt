/*
 * Lets a drawer hand back its chosen time range and open flag.
 */
package com.teldatro.lib_member_statement.listener

interface MemberStatementDrawerListener {
    fun submit(startTime: String, endTime: String, isOpen: Boolean)
}
