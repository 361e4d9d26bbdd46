package com.teldatro.model.membership;

/**
 * The reply of MemberShipApi.getMarketingReportData; nothing calls that request, so no field of it
 * is read.
 */
public class MarketingDataModel {
}
