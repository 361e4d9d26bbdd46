/*
 * Wraps a nullable, reassignable list of NewData roots, each possibly holding nested children.
 */
package com.teldatro.model.customermanager

class AreaNewModel {
    var data: MutableList<NewData>? = null
}
