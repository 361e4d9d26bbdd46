package com.teldatro.model.membership;

/**
 * The reply of MemberShipApi.getPreventionList; nothing calls that request, so no field of it is
 * read.
 */
public class PreventionResult {
}
