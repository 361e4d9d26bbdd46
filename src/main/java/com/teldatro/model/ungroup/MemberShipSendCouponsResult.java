package com.teldatro.model.ungroup;

/**
 * The reply of MemberShipApi.sendCoupon; nothing calls that request, so no field of it is read.
 */
public class MemberShipSendCouponsResult {
}
