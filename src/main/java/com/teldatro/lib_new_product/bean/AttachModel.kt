/*
 * A file attachment record that is Serializable, so it can be written to a Bundle or stream.
 */
package com.teldatro.lib_new_product.bean

import java.io.Serializable

data class AttachModel (var fileName:String,var fileUrl:String,var fileSize:Long): Serializable{
    
}
