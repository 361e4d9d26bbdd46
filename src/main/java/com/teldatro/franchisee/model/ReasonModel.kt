/*
 * Mutable id and name pair with data-class equality and copy.
 */
package com.teldatro.franchisee.model

data class ReasonModel(var id:Int,var name:String)
