/*
 * Holds a parent's integer id together with its name string.
 */
package com.teldatro.model.train

data class MaterialFloorBean(var parentId: Int, var parentName: String)
