/*
 * Holds a visibility flag and an action type; events compare by identity, not by their fields.
 */
package com.teldatro.lib_open_shop.bean

class FolderActionEvent(var isShow: Boolean, var actionType: Int) {
}
