/*
 * Wraps a nullable list of Records; callers must handle null before iterating.
 */
package com.teldatro.model.customermanager

class CustomerManageModel {
    var records: MutableList<Records>? = null
}
