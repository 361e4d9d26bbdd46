package com.teldatro.model.crm

/** The brand tags of the CRM (getCrmBrandTagList): data, each a CrmBrandTagInfo (id, tagName). */
class CrmBrandTagListData {
    var data: List<CrmBrandTagInfo>? = null
}
