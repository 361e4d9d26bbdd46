/*
 * Groups three sub-info objects, each defaulting to a fresh instance.
 */
package com.teldatro.model.homItemData

data class OAViewInfo(
        var oAViewInfo1: OAViewInfo1 = OAViewInfo1(),
        var oAViewInfo2: OAViewInfo2 = OAViewInfo2(),
        var oAViewInfo3: OAViewInfo3 = OAViewInfo3()
)
