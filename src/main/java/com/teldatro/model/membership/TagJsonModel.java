package com.teldatro.model.membership;

/**
 * The reply of MemberShipApi.queryAllTags; nothing calls that request, so no field of it is read.
 */
public class TagJsonModel {
}
