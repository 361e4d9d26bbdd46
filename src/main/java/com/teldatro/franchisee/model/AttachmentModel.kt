/*
 * Pairs an attachment's file name with its URL as a Serializable data class.
 */
package com.teldatro.franchisee.model

import java.io.Serializable

data class AttachmentModel(var fileName:String, var url:String):Serializable{
}
