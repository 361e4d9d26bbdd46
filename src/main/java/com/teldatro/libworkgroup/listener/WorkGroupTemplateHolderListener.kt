/*
 * Callbacks for module selection by position and string id, and group selection.
 */
package com.teldatro.libworkgroup.listener

interface WorkGroupTemplateHolderListener {
    fun onSelectModule(position: Int, moduleId: String)
    fun onSelectGroup(clearAll: Boolean)
}
