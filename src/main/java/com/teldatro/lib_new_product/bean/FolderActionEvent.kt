/*
 * A mutable event object holding a visibility flag and an integer action type.
 */
package com.teldatro.lib_new_product.bean

class FolderActionEvent(var isShow:Boolean,var actionType:Int) {
}
