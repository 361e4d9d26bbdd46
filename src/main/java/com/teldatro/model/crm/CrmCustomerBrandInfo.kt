/*
 * Serializable brand entry: an id, a name and a selection flag starting false.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmCustomerBrandInfo: Serializable {

    var id:Int=0

    var selected:Boolean=false

    var  brandName:String=""
}
