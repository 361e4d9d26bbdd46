/*
 * Holds RealPropertyModel items under list; reading it unset throws
 * UninitializedPropertyAccessException.
 */
package com.teldatro.model.realproperty

class RealPropertyListModel {
    lateinit var list: List<RealPropertyModel>
}
