package com.teldatro.model.membership;

/**
 * The reply of MemberShipApi.getVipMarketingInfo; nothing calls that request, so no field of it is
 * read.
 */
public class PrecisionMarketingVo {
}
