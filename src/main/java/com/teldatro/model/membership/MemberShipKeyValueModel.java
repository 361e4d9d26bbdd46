package com.teldatro.model.membership;

/**
 * The reply of MemberShipApi.getVipType and getCouponType; nothing calls those requests, so no
 * field of it is read.
 */
public class MemberShipKeyValueModel {
}
