/*
 * A Serializable user with a display name and phone number, both nullable and defaulting to empty
 * strings.
 */
package com.teldatro.lib_new_product.bean

data class ExecuteUser(var showName:String?="",var mobilePhone:String?=""):java.io.Serializable
