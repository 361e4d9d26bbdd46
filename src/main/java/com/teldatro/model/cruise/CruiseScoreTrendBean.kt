/*
 * Pairs a date with a department score and an enterprise score, both kept as nullable strings.
 */
package com.teldatro.model.cruise

data class CruiseScoreTrendBean(val date:String,val deptScore:String?,val enterpriseScore:String?)
