/*
 * Data class pairing a title with child Privileges and a mutable message name and count.
 */
package com.teldatro.model.crm

import com.teldatro.model.ungroup.Privileges

data class CrmCategoryModel(val title: String, val categoryChild: List<Privileges>, var msgName: String = "", var msgCount: Int = 0)
