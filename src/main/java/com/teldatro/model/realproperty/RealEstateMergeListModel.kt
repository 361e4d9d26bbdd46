/*
 * Wraps a list of RealPropertyModel items under data; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.teldatro.model.realproperty

class RealEstateMergeListModel {
    lateinit var data : List<RealPropertyModel>
}
