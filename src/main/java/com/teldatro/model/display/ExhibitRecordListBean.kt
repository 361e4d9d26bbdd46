/*
 * Wraps a nullable, mutable list of ExhibitRecordBean; the list reference is also reassignable.
 */
package com.teldatro.model.display

data class ExhibitRecordListBean(
        var list : MutableList<ExhibitRecordBean>?
)
