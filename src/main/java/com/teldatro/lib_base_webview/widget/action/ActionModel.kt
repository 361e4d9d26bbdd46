/*
 * Holds one action entry: its shown name, instruction and optional extra instruction.
 */
package com.teldatro.lib_base_webview.widget.action

data class ActionModel(
    val actionName:String,
    val actionInstruct:String,
    val extraInstruct:String = ""
)
