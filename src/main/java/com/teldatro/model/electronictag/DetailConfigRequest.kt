/*
 * Identifies user, store and enterprise; unlike BindTagRequest, storeId cannot be null here.
 */
package com.teldatro.model.electronictag

data class DetailConfigRequest(

    /**
     * 用户id
     */
    var userId: String,

    /**
     * 门店id
     */
    var storeId: String,

    /**
     * 企业id
     */
    var sid: String
)
