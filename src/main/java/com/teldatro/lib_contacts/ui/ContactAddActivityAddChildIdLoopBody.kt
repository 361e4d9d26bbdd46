/*
 * Walks a privilege tree and records each privilege id once in the activity's privilegeIds,
 * passing non-empty children lists on to addChildIdLoop.
 */
package com.teldatro.lib_contacts.ui

import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Privileges

internal fun ContactAddActivity.addChildIdLoopBody(children: List<Privileges>) {
    children.forEach {
        if (!privilegeIds.contains(it.id)) {
            privilegeIds.add(it.id)
        }
        if (!ListUtils.isEmpty(it.children)) {
            this.addChildIdLoop(it.children)
        }
    }
}
