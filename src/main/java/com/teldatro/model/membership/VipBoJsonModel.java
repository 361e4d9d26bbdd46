package com.teldatro.model.membership;

/**
 * The reply of MemberShipApi.getVipByDepId and getvipsTypebyId; nothing calls those requests, so no
 * field of it is read.
 */
public class VipBoJsonModel {
}
