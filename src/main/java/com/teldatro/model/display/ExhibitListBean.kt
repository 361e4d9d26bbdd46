/*
 * Wraps a nullable, reassignable, mutable ExhibitBean list, so callers must null-check it before
 * use.
 */
package com.teldatro.model.display

data class ExhibitListBean(
    var list: MutableList<ExhibitBean>?
)
