/*
 * Data class whose fields are all nullable and mutable, holding one entry's URLs, ordering, push
 * flags and click count. The generated equals, hashCode and copy cover all twenty-two properties.
 */
package com.teldatro.model.cruise

data class CruiseEnter(
    var id :Int?,
    var adType :Int?,
    var url:String?,
    var linkUrl :String?,
    var isNew:Int?,
    var createTime :String?,
    var description :String?,
    var pictureOrder :Int?,
    var categoryId :Int?,
    var enterpriseId :Int?,
    var mediaType :Int?,
    var isCoerce :String?,
    var superAdId :String?,
    var superAdStatus :String?,
    var qrCodeUrl :String?,
    var userId :String?,
    var isStrongPush :String?,
    var templateType :String?,
    var templateId :String?,
    var state :String?,
    var showUrl :String?,
    var clickNum :Int?)
