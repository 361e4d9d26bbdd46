package com.teldatro.model.ungroup;

/**
 * The reply of MemberShipApi.getDictionaryList; nothing calls that request, so no field of it is
 * read.
 */
public class CustomerDictionaryBean {
}
