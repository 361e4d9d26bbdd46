package com.teldatro.model.crm

/**
 * The brand tags of the tag dictionary (data).
 */
class CrmBrandTagListData {
    var data: List<CrmBrandTagInfo>? = null
}
