/*
 * Holds two mutable indexes and a mutable image path; imagePath cannot be null.
 */
package com.teldatro.libworkgroup.event

class SignatureFinishEvent(var index: Int, var moduleViewIndex: Int, var imagePath: String)
